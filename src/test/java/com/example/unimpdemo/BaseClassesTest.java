/*
 * Robolectric tests for the base screen and fragment classes. Each test builds a real activity or
 * fragment and drives it through its lifecycle with the fragment manager or with clicks. It then
 * reads back views, the newest dialog from ShadowDialog, or the newest toast from ShadowToast. The
 * title-bar tests check text, gravity, background colour and the back arrow, and the loading
 * checks pair showLoading with cancelLoading on the same object. The lazy-load test counts hook
 * calls across hide, show, detach and attach. The toast test checks that each new toast cancels
 * the one before it and that the three toast kinds differ in background colour.
 */
package com.example.unimpdemo;

import static com.example.unimpdemo.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.example.unimpdemo.Base.BaseFragment;
import com.example.unimpdemo.Base.BaseNewFragment;
import com.example.unimpdemo.Ysactivity.Gesture.ForgetPatternActivity;
import com.example.unimpdemo.dialogMsg.IssLoadingDialog;
import com.example.unimpdemo.util.MyToast.ToastAlone;
import com.renbetec.rongtongzgf.R;
import com.renbetec.rongtongzgf.databinding.TitleBarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The base classes the screens build on: title bar, loading dialog, fragments, toasts. */
@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

    @Test
    public void activityTitleBarAndLoadingDialog() {
        // setup() runs create, start and resume, so the title bar is already bound when its views
        // are read.
        ForgetPatternActivity activity = Robolectric.buildActivity(ForgetPatternActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.title_bar_titleName);
        assertEquals("修改手势密码", title.getText().toString());
        assertEquals(Gravity.CENTER, title.getGravity());
        // The cast needs the bar's background to be a ColorDrawable; the activity's bar is
        // expected to be white.
        assertEquals(activity.getColor(R.color.white),
                ((ColorDrawable) activity.findViewById(R.id.title_bar_layout).getBackground()).getColor());

        // The dialog reference is taken once and checked again after cancelLoading, so both calls
        // must act on the same dialog object.
        activity.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof IssLoadingDialog && loading.isShowing());
        activity.cancelLoading();
        assertFalse(loading.isShowing());

        // The back arrow is expected to finish the activity itself.
        activity.findViewById(R.id.title_bar_goback).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Inflates only the shared title bar layout so FdefaultState can run without a real screen;
     * the view root is the bar itself, which is why the test reads the background straight from
     * getView().
     */
    public static class TitledFragment extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.title_bar, container, false);
            // The test below expects this call to set the title, make the back arrow INVISIBLE and
            // paint the bgColor1 background.
            FdefaultState(view, "我的", false, false, true);
            return view;
        }
    }

    @Test
    public void fragmentTitleBarAndLoadingDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TitledFragment fragment = new TitledFragment();
        // commitNow runs the transaction synchronously, so getView() is already non-null on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View bar = fragment.getView();
        assertEquals("我的", ((TextView) bar.findViewById(R.id.title_bar_titleName)).getText().toString());
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.title_bar_goback).getVisibility());
        assertEquals(activity.getColor(R.color.bgColor1), ((ColorDrawable) bar.getBackground()).getColor());

        fragment.showLoading();
        assertTrue(ShadowDialog.getLatestDialog() instanceof IssLoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        fragment.cancelLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Counts the two BaseNewFragment hooks: the test expects initData once per created view and
     * initDataByLazy once per view, on its first time visible.
     */
    public static class LazyFragment extends BaseNewFragment<TitleBarBinding> {
        int data;
        int lazy;

        @Override
        protected int initLayout() {
            return R.layout.title_bar;
        }

        @Override
        protected TitleBarBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            return TitleBarBinding.inflate(inflater, container, false);
        }

        @Override
        protected void initDataByLazy() {
            lazy++;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
            data++;
        }
    }

    @Test
    public void lazyLoadRunsOncePerViewWhenFirstVisible() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LazyFragment fragment = new LazyFragment();
        // Added hidden, so the view is created and data becomes 1, but the lazy hook must not run
        // yet.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).hide(fragment).commitNow();
        assertEquals(1, fragment.data);
        assertEquals(0, fragment.lazy);
        // Show, hide, show: the second show must not run the lazy hook again for the same view, so
        // lazy stays 1.
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertEquals(1, fragment.lazy);

        // Detach destroys the view and attach creates a new one; both counters reaching 2 shows
        // the lazy flag is reset per view, not per fragment instance.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        assertNull(fragment.getView());
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(2, fragment.data);
        assertEquals(2, fragment.lazy);
    }

    /**
     * Reads the background colour of the newest toast's custom view, which is how the plain,
     * warning and error kinds are told apart.
     */
    private static int toastColor() {
        return ((ColorDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor();
    }

    @Test
    public void threeToastsShowOneAtATimeFromAnyThread() throws Exception {
        ToastAlone.showToast(app(), "好");
        Toast first = ShadowToast.getLatestToast();
        int plain = toastColor();
        ToastAlone.ShowToastWarning(app(), "注意");
        // Showing a new ToastAlone toast cancels the previous one, so only one is on screen at a
        // time.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("注意", toastText());
        int warning = toastColor();
        // The error toast is requested from a worker thread and is only expected to appear once
        // the main looper has run its queued work.
        Thread worker = new Thread(() -> ToastAlone.showToastError(app(), "失败"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("失败", toastText());
        // A set of three distinct colours means each toast kind has its own background.
        assertEquals(3, new java.util.HashSet<>(java.util.List.of(plain, warning, toastColor())).size());
    }
}
