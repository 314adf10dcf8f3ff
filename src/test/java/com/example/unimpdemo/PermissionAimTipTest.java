/*
 * Checks when permission requests come with an explanatory tip and when they do not. MainActivity
 * asks with code 88 at once and shows no tip, while BannerWebViewActivity's file chooser first
 * shows a tip dialog tagged top built from the raw permission_aim_description resource, and asks
 * only once that dialog is dismissed. TRSTipShowController gives one row per distinct description,
 * in first-seen order, and runs its callback directly when the activity is not a FragmentActivity
 * or no permission has a description.
 */
package com.example.unimpdemo;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.unimpdemo.Base.AppManager;
import com.example.unimpdemo.aim_tip.bean.AimData;
import com.example.unimpdemo.aim_tip.impl.TRSTipShowController;
import com.example.unimpdemo.aim_tip.impl.adatper.RawAimTipAdapter;
import com.example.unimpdemo.webview.BannerWebViewActivity;
import com.renbetec.rongtongzgf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionAimTipTest {
    /**
     * The exact permissions and order every request here is expected to carry with code 88.
     */
    private static final String[] ASKED = {CAMERA, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_VISUAL_USER_SELECTED};

    @Test
    public void mainScreenWithoutPermissionsAsksAtOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(88, request.requestCode);
        assertArrayEquals(ASKED, request.requestedPermissions);
        // MainActivity asks straight away, with no tip dialog in front.
        assertNull(ShadowDialog.getLatestDialog());
        main.finish();
    }

    @Test
    public void webPhotoChooserShowsTipThenAsks() throws Exception {
        Intent intent = new Intent(AppTestSupport.app(), BannerWebViewActivity.class).putExtra("url", "about:blank");
        BannerWebViewActivity web = Robolectric.buildActivity(BannerWebViewActivity.class, intent).setup().get();
        WebChromeClient chrome = shadowOf((WebView) web.findViewById(R.id.my_webview)).getWebChromeClient();
        // getMethod finds the public method on the client's runtime class, and setAccessible lets
        // the call through even if that class itself is not public.
        Method chooser = chrome.getClass().getMethod("openFileChooser", ValueCallback.class, String.class);
        chooser.setAccessible(true);
        chooser.invoke(chrome, (ValueCallback<?>) v -> { }, "image/*");
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment tip = (DialogFragment) web.getSupportFragmentManager().findFragmentByTag("top");
        // The tip comes first: no permission has been requested yet.
        assertNull(shadowOf(web).getLastRequestedPermission());
        RawAimTipAdapter raw = new RawAimTipAdapter(web, R.raw.permission_aim_description);
        // Four permissions give only two rows, so the media permissions share one description.
        assertEquals(Arrays.asList(raw.getDescriptionForPermission(CAMERA, web),
                raw.getDescriptionForPermission(READ_MEDIA_IMAGES, web)), rows(tip));

        // Back does not dismiss the tip.
        tip.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.getDialog().isShowing());

        // Tapping the list closes the tip and only then sends the request.
        tip.getDialog().findViewById(R.id.aim_tip_id_recycle_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(web.getSupportFragmentManager().findFragmentByTag("top"));
        PermissionsRequest request = shadowOf(web).getLastRequestedPermission();
        assertEquals(88, request.requestCode);
        assertArrayEquals(ASKED, request.requestedPermissions);
        AppManager.getAppManager().finishActivity(web);
    }

    @Test
    public void sharedDescriptionShowsOnceInFirstSeenOrder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RawAimTipAdapter raw = new RawAimTipAdapter(activity, R.raw.permission_aim_description);
        new TRSTipShowController(raw).showTipDialog(activity,
                new String[]{READ_MEDIA_VIDEO, CAMERA, READ_MEDIA_IMAGES, WRITE_EXTERNAL_STORAGE}, 88, () -> { });
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment tip = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("top");
        assertEquals(Arrays.asList(raw.getDescriptionForPermission(READ_MEDIA_VIDEO, activity),
                raw.getDescriptionForPermission(CAMERA, activity)), rows(tip));
        activity.finish();
    }

    @Test
    public void noTipWithoutFragmentActivityOrDescription() {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RawAimTipAdapter raw = new RawAimTipAdapter(activity, R.raw.permission_aim_description);
        // No description exists for this permission, which the second call below relies on.
        assertNull(raw.getDescriptionForPermission(POST_NOTIFICATIONS, activity));

        int[] runs = {0};
        TRSTipShowController controller = new TRSTipShowController(raw);
        // A plain Activity cannot host the tip, so the callback runs right away, once.
        controller.showTipDialog(plain, new String[]{CAMERA}, 88, () -> runs[0]++);
        assertEquals(1, runs[0]);
        // With no description to show, the callback runs and no fragment is added.
        controller.showTipDialog(activity, new String[]{POST_NOTIFICATIONS}, 88, () -> runs[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs[0]);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        plain.finish();
        activity.finish();
    }

    /** The name and purpose each row of the tip's list shows. */
    private static List<AimData> rows(DialogFragment tip) {
        // Only rows the RecyclerView has laid out as children are read.
        RecyclerView list = tip.getDialog().findViewById(R.id.dialog_rv);
        List<AimData> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(new AimData(((TextView) row.findViewById(R.id.aim_tip_id_item_title)).getText().toString(),
                    ((TextView) row.findViewById(R.id.aim_tip_id_item_content)).getText().toString()));
        }
        return rows;
    }
}
