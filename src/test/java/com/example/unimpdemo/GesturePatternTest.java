/*
 * Robolectric tests for the gesture-lock screens: setting a pattern, checking it at launch, the
 * lockout after too many failures, the on/off switch and reset rows, and swipe-back. Helpers turn
 * cell indexes 0..8 into touch events over a lock view, advance the main looper by virtual time,
 * and take the next started intent from the activity's shadow. All state passes through the shared
 * preferences file, which is cleared before each test. Every activity AppManager still tracks is
 * finished after each test, so the next one starts from an empty stack.
 */
package com.example.unimpdemo;

import static com.example.unimpdemo.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.unimpdemo.Base.AppManager;
import com.example.unimpdemo.Ysactivity.Gesture.*;
import com.example.unimpdemo.util.MainUtil;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.webview.BannerWebViewActivity;
import com.renbetec.rongtongzgf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.lang.reflect.Method;
import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GesturePatternTest {
    /**
     * The stored form of the pattern through cells 0, 1, 2 and 5, exactly as the tests read it
     * back under GESTURE_KEY after drawing those cells.
     */
    static final String P = "[0, 1, 2, 5]";

    @Before
    public void clean() {
        // commit writes synchronously, so nothing saved by the previous test is visible when the
        // next activity reads preferences.
        prefs().edit().clear().commit();
    }

    @After
    public void finishAll() {
        // The loop ends only when getActivity returns null, so it depends on finishActivity
        // dropping each activity from the manager.
        for (Activity a; (a = AppManager.getAppManager().getActivity()) != null; ) {
            AppManager.getAppManager().finishActivity(a);
        }
    }

    /**
     * idleFor advances the virtual clock, so messages posted with a delay of up to ms run at once,
     * without real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        // The 10 ms idle lets messages posted during create and resume run before the test starts
        // drawing.
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle(10);
        return a;
    }

    /** The next screen the activity starts (waiting for the network and delayed messages). */
    static Intent next(Activity a, Class<?> expected) {
        // Each poll advances 100 ms of virtual time, and loopUntil also sleeps for real between
        // polls, covering both delayed messages and replies from other threads; peek leaves the
        // intent in place for the get below.
        assertTrue(loopUntil(() -> {
            idle(100);
            return shadowOf(a).peekNextStartedActivity() != null;
        }));
        // getNextStartedActivity removes the intent it returns, so a later call yields the
        // activity started after this one.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static void touch(Activity a, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        // Dispatched through the activity rather than the view, so layouts wrapping the content,
        // such as the swipe-back layout, receive the event too.
        a.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Draws through the points (0..8, row by row) over their centres, as a finger would. */
    static void draw(Activity a, int viewId, int... points) {
        View v = a.findViewById(viewId);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The lock view is treated as square with three equal cells. For a 900 px view each cell
        // is 300 px, and cell 5 (column 2, row 1) is touched at (750, 450) from the view's corner.
        float cell = v.getWidth() / 3f;
        // The loop runs points.length + 1 times: DOWN at the first point, MOVE at each following
        // one, then an extra step that Math.min pins to the last point for UP.
        for (int i = 0; i <= points.length; i++) {
            int p = points[Math.min(i, points.length - 1)];
            touch(a, i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    at[0] + (p % 3 + .5f) * cell, at[1] + (p / 3 + .5f) * cell);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A missing key reads as empty, which the asserts use to mean "cleared".
     */
    static String pref(String key) {
        return prefs().getString(key, "");
    }

    @Test
    public void patternActivityAsksTwiceThenSaves() {
        // An old pattern is saved first to show that opening PatternActivity erases it before
        // anything is drawn.
        prefs().edit().putString(MyUtil.GESTURE_KEY, P).commit();
        PatternActivity a = start(PatternActivity.class, null);
        assertEquals("", pref(MyUtil.GESTURE_KEY));
        // Three points is below the minimum of four, so this attempt is rejected and does not
        // count as the first drawing.
        draw(a, R.id.pattern_lock_view111, 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", text(a, R.id.show_tv));
        draw(a, R.id.pattern_lock_view111, 0, 1, 2, 5);
        assertEquals("请再次绘制手势密码", text(a, R.id.show_tv));
        // A mismatching second drawing restarts the flow, which is why the same pattern must be
        // drawn twice more before it is saved.
        draw(a, R.id.pattern_lock_view111, 0, 1, 2, 4);
        assertEquals("与上次绘制不一致，请重新绘制", text(a, R.id.show_tv));
        draw(a, R.id.pattern_lock_view111, 0, 1, 2, 5);
        assertFalse(a.isFinishing());
        draw(a, R.id.pattern_lock_view111, 0, 1, 2, 5);
        assertEquals(P, pref(MyUtil.GESTURE_KEY));
        assertEquals("1", pref("PATTERNIS"));
        assertEquals("设置成功", toastText());
        assertTrue(a.isFinishing());
        // RESULT_OK is what PatternSetActivity needs back to turn its switch on, as the switch
        // test feeds it back.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void checkActivityFromLockRouting() throws Exception {
        // first_open skips the privacy dialog, and a token, PATTERNIS "1" and a saved pattern
        // together route AppStart to CheckActivity.
        prefs().edit().putBoolean("first_open", true).putString(MainUtil.LOCAL_TOKEN, "tk")
                .putString("PATTERNIS", "1").putString(MyUtil.GESTURE_KEY, P).commit();
        // With an empty data directory the boot-ad request finds no data, so AppStart goes on to
        // lock routing; the server is stopped in finally so a failed assertion does not leave it
        // running.
        BackendServer server = backend(Files.createTempDirectory("noad").toFile());
        Intent check;
        try {
            // The intent AppStart built is kept and used to start CheckActivity twice, once for
            // each path below.
            check = next(start(AppStart.class, null), CheckActivity.class);
        } finally {
            server.stop();
        }
        CheckActivity c = start(CheckActivity.class, check);
        // A too-short drawing counts as a wrong attempt; five are allowed, so four remain.
        draw(c, R.id.pattern_lock_view, 0, 1, 2);
        assertEquals("手势密码错误，还可以再输入4次", toastText());
        assertFalse(c.isFinishing());
        draw(c, R.id.pattern_lock_view, 0, 1, 2, 5);
        next(c, MainActivity.class);
        assertTrue(c.isFinishing());

        // A second screen from the same intent tests the forget link. It is expected to log out by
        // clearing token and pattern, set PATTERNIS to "0" and open MainActivity.
        CheckActivity forgot = start(CheckActivity.class, check);
        forgot.findViewById(R.id.tv_forget_pwd).performClick();
        next(forgot, MainActivity.class);
        assertTrue(forgot.isFinishing());
        // The concatenation is empty only if both values are empty.
        assertEquals("", pref(MainUtil.LOCAL_TOKEN) + pref(MyUtil.GESTURE_KEY));
        assertEquals("0", pref("PATTERNIS"));
    }

    @Test
    public void checkWaitsAfterTooManyFailures() {
        prefs().edit().putString(MyUtil.GESTURE_KEY, P).commit();
        // No intent or token is needed here; the screen checks drawings against the saved pattern
        // alone.
        CheckActivity c = start(CheckActivity.class, null);
        // Four wrong drawings leave one attempt; the fifth starts a 30 second lockout.
        for (int i = 0; i < 4; i++) {
            draw(c, R.id.pattern_lock_view, 3, 4, 5, 8);
        }
        assertEquals("手势密码错误，还可以再输入1次", toastText());
        draw(c, R.id.pattern_lock_view, 3, 4, 5, 8);
        assertEquals("错误次数过多，请30秒后再试", toastText());
        // During the lockout even the correct pattern is refused and no screen starts.
        draw(c, R.id.pattern_lock_view, 0, 1, 2, 5);
        assertEquals("请30秒后再试", toastText());
        assertNull(shadowOf(c).getNextStartedActivity());
        // Advancing virtual time by the full 30 s ends the lockout, after which the correct
        // pattern opens MainActivity.
        idle(30000);
        draw(c, R.id.pattern_lock_view, 0, 1, 2, 5);
        next(c, MainActivity.class);
    }

    @Test
    public void patternSetSwitchesOnAndOff() throws Exception {
        // PatternSetActivity is reached the way web pages reach it, through the JavaScript
        // interface the web screen registers under the name "Android".
        BannerWebViewActivity web = start(BannerWebViewActivity.class,
                new Intent(app(), BannerWebViewActivity.class).putExtra("url", "about:blank"));
        Object js = shadowOf((WebView) web.findViewById(R.id.my_webview)).getJavascriptInterface("Android");
        // Looked up by reflection on the runtime class, since only an Object is at hand;
        // setAccessible allows the call even if that class is not public.
        Method open = js.getClass().getMethod("OpenActivityClass", String.class);
        open.setAccessible(true);
        // The argument is a class path below the app package; next() below checks which screen it
        // opened.
        open.invoke(js, "Ysactivity.Gesture.PatternSetActivity");
        // The controller is kept so the screen can be paused and resumed at the end.
        ActivityController<PatternSetActivity> ctl = Robolectric.buildActivity(PatternSetActivity.class,
                next(web, PatternSetActivity.class)).setup();
        PatternSetActivity s = ctl.get();
        CheckBox sw = s.findViewById(R.id.pwd_sb);
        View cash = s.findViewById(R.id.cash_rl), tel = s.findViewById(R.id.tel_rl);
        // With empty preferences the switch starts off and the rows below it are hidden.
        assertFalse(sw.isChecked());
        assertEquals(View.GONE, cash.getVisibility());

        sw.performClick();
        // Turning the switch on starts PatternActivity for a result instead of changing the
        // setting at once.
        ShadowActivity.IntentForResult on = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(PatternActivity.class.getName(), on.intent.getComponent().getClassName());
        PatternActivity p = start(PatternActivity.class, on.intent);
        draw(p, R.id.pattern_lock_view111, 0, 1, 2, 5);
        draw(p, R.id.pattern_lock_view111, 0, 1, 2, 5);
        // Robolectric does not pass results between activities, so PatternActivity's result is
        // handed to PatternSetActivity by hand.
        shadowOf(s).receiveResult(on.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertTrue(sw.isChecked());
        assertEquals(View.VISIBLE, cash.getVisibility());
        assertEquals(View.VISIBLE, tel.getVisibility());
        assertEquals("1", pref("PATTERNIS"));

        sw.performClick();
        ShadowActivity.IntentForResult off = shadowOf(s).getNextStartedActivityForResult();
        // Turning the switch off asks ColsePatternCheckActivity with gestureFlg 1; the reset test
        // shows the two rows using 2 and 3.
        assertEquals(1, off.intent.getIntExtra("gestureFlg", 0));
        ColsePatternCheckActivity c = start(ColsePatternCheckActivity.class, off.intent);
        // One correct drawing is enough here, and it clears the saved pattern before the result
        // goes back.
        draw(c, R.id.pattern_lock_view111, 0, 1, 2, 5);
        assertEquals("清空手势密码成功", toastText());
        assertEquals("", pref(MyUtil.GESTURE_KEY));
        shadowOf(s).receiveResult(off.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals(View.GONE, cash.getVisibility());
        assertEquals(View.GONE, tel.getVisibility());
        assertEquals("0", pref("PATTERNIS"));

        // The flag is changed outside the screen, and a pause and resume must be enough for the
        // switch and rows to follow it.
        prefs().edit().putString("PATTERNIS", "1").commit();
        ctl.pause().resume();
        assertTrue(sw.isChecked());
        assertEquals(View.VISIBLE, tel.getVisibility());
    }

    @Test
    public void resetRowsVerifyTheOldPatternFirst() {
        prefs().edit().putString("PATTERNIS", "1").putString(MyUtil.GESTURE_KEY, P).commit();
        PatternSetActivity s = start(PatternSetActivity.class, null);
        // With the lock on, the heading shows the reset text and each row opens the check screen
        // with its own gestureFlg.
        assertEquals("重置手势密码", text(s, R.id.show_tv));
        s.findViewById(R.id.tel_rl).performClick();
        assertEquals(3, next(s, ColsePatternCheckActivity.class).getIntExtra("gestureFlg", 0));
        s.findViewById(R.id.cash_rl).performClick();
        Intent reset = next(s, ColsePatternCheckActivity.class);
        assertEquals(2, reset.getIntExtra("gestureFlg", 0));

        ColsePatternCheckActivity c = start(ColsePatternCheckActivity.class, reset);
        assertEquals("请输入原手势密码", text(c, R.id.show_tv));
        // On this screen the remaining-attempts message appears in show_tv.
        draw(c, R.id.pattern_lock_view111, 0, 1, 2, 4);
        assertEquals("手势密码错误，还可以再输入4次", text(c, R.id.show_tv));
        assertFalse(c.isFinishing());
        draw(c, R.id.pattern_lock_view111, 0, 1, 2, 5);
        assertEquals("验证手势密码成功,请重新设置", toastText());
        // After the old pattern is verified, the screen moves on to PatternActivity to set a new
        // one, and PATTERNIS is already "0" by then.
        next(c, PatternActivity.class);
        assertTrue(c.isFinishing());
        assertEquals("0", pref("PATTERNIS"));
    }

    /**
     * Starts at x = 5, next to the left edge, moves to toX in two steps, then lets 500 ms of
     * animation run.
     */
    static void drag(Activity a, float y, float toX) {
        touch(a, MotionEvent.ACTION_DOWN, 5, y);
        touch(a, MotionEvent.ACTION_MOVE, toX / 2, y);
        touch(a, MotionEvent.ACTION_MOVE, toX, y);
        touch(a, MotionEvent.ACTION_UP, toX, y);
        idle(500);
    }

    @Test
    public void swipeFromLeftEdgeClosesScreen() {
        // The controller is kept so pause() can later make the screen apply its pending
        // transition.
        ActivityController<ForgetPatternActivity> forget = Robolectric.buildActivity(ForgetPatternActivity.class).setup();
        ForgetPatternActivity f = forget.get();
        idle(10);
        assertEquals("修改手势密码", text(f, R.id.title_bar_titleName));
        assertTrue(f.findViewById(R.id.real_name_et).isShown());
        assertTrue(f.findViewById(R.id.btn_next).isShown());
        // The first child of the swipe-back layout is the content that follows the finger.
        View content = f.getSwipeBackLayout().getChildAt(0);
        int w = content.getWidth(), h = content.getHeight();
        touch(f, MotionEvent.ACTION_DOWN, 5, h - 10);
        touch(f, MotionEvent.ACTION_MOVE, w / 5f, h - 10);
        // A drag to a fifth of the width moves the content by the finger's travel: for a 1000 px
        // width, 200 - 5 = 195 px, within 1 px.
        assertEquals(w / 5f - 5, content.getTranslationX(), 1);
        touch(f, MotionEvent.ACTION_UP, w / 5f, h - 10);
        idle(500);
        // Released short of the threshold, the content springs back to 0 and the screen stays; the
        // drag to 60 % of the width below finishes it.
        assertEquals(0, content.getTranslationX(), 0);
        assertFalse(f.isFinishing());
        drag(f, h - 10, w * .6f);
        assertTrue(f.isFinishing());
        forget.pause(); // the slide transition the screen passes on
        // loadAnimation throws for an unknown resource id, so both ids must name real animations.
        assertNotNull(AnimationUtils.loadAnimation(f, shadowOf(f).getPendingTransitionEnterAnimationResourceId()));
        assertNotNull(AnimationUtils.loadAnimation(f, shadowOf(f).getPendingTransitionExitAnimationResourceId()));

        prefs().edit().putString("PATTERNIS", "1").commit();
        PatternSetActivity s = start(PatternSetActivity.class, null);
        View cash = s.findViewById(R.id.cash_rl);
        int[] at = new int[2];
        cash.getLocationInWindow(at);
        float y = at[1] + cash.getHeight() / 2f;
        // A 2 px move is small enough for the row to still take it as a click, as the next
        // assertion shows.
        touch(s, MotionEvent.ACTION_DOWN, 5, y);
        touch(s, MotionEvent.ACTION_MOVE, 7, y);
        touch(s, MotionEvent.ACTION_UP, 7, y);
        next(s, ColsePatternCheckActivity.class);
        // A swipe that starts on a clickable row still closes the screen, and the row does not
        // start a second screen.
        drag(s, y, w * .6f);
        assertTrue(s.isFinishing());
        assertNull(shadowOf(s).getNextStartedActivity());
    }
}
