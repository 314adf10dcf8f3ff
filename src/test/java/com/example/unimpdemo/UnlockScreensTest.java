/*
 * Tests the fingerprint and face unlock screens, both when AppStart's lock routing opens them and
 * when they are launched directly. setUp stores first_open and a local token and serves a
 * BOOT_AD.json answer with empty data. routeTo then steps the main looper until AppStart finishes
 * and builds whichever screen it started. Device state is set only through shadows: whether the
 * lock screen is secure, the fingerprint feature and enrolment, and BiometricManager's answers.
 * pwdDialog finds the screen's own dialog by its cancel label. Each refusal or result is read from
 * the latest toast.
 */
package com.example.unimpdemo;

import static com.example.unimpdemo.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.TextView;

import com.example.unimpdemo.Ysactivity.FaceRecognitionActivity;
import com.example.unimpdemo.Ysactivity.FingerprintOpenActivity;
import com.example.unimpdemo.util.MainUtil;
import com.renbetec.rongtongzgf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import backend.BackendServer;

/** Fingerprint and face unlock screens (jobs 9, 10), reached through AppStart's lock routing. */
@RunWith(RobolectricTestRunner.class)
public class UnlockScreensTest {
    /**
     * Gives each test a fresh folder for the backend's answer files, which JUnit deletes
     * afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Started in setUp and stopped in tearDown, so no server is left running between tests.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Clearing first drops PWDIS and FACEIS from an earlier test, which would otherwise steer
        // the routing.
        prefs().edit().clear().putBoolean("first_open", true).putString(MainUtil.LOCAL_TOKEN, "token").commit();
        server = backend(files(tmp.getRoot(), "BOOT_AD.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void secure(boolean secure) {
        // Both screens check for a secure lock screen before they authenticate. This flag is what
        // that check reads.
        shadowOf(app().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(secure);
    }

    /** The device's fingerprint reader: the system feature FingerprintManagerCompat checks, the lock screen, enrolment. */
    private static ShadowFingerprintManager finger(boolean feature, boolean secure, boolean enrolled) {
        // The feature flag is the first thing checked. Hardware detection is always reported
        // present, so only the three arguments vary between cases.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, feature);
        secure(secure);
        ShadowFingerprintManager fm = Shadow.extract(app().getSystemService(FingerprintManager.class));
        fm.setIsHardwareDetected(true);
        fm.setHasEnrolledFingerprints(enrolled);
        return fm;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which is where the biometric prompt's
        // callbacks arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches AppStart as the launcher does, lets it take the no-banner answer and the lock routing. */
    private <T extends Activity> T routeTo(Class<T> screen) {
        // Uses the same MAIN and LAUNCHER intent that the home screen sends.
        Activity start = Robolectric.buildActivity(AppStart.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Each pass moves the clock forward 100 ms so that delayed work in AppStart runs. The wait
        // ends once AppStart is finishing.
        assertTrue(loopUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return start.isFinishing();
        }));
        // The screen is built from this exact intent so that any extras the routing added reach
        // it.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static Dialog pwdDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only if it is showing and its tv_quxiao view reads the cancel
        // label. Otherwise it returns null, so tests can assert that no dialog opened.
        return d != null && d.isShowing() && "取消".equals(((TextView) d.findViewById(R.id.tv_quxiao)).getText().toString()) ? d : null;
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Gives for example "com.example.unimpdemo.MainActivity from FingerprintOpen". Each call
        // consumes one started intent and returns null when none is left.
        return i == null ? null : i.getComponent().getClassName() + (i.hasExtra("from") ? " from " + i.getStringExtra("from") : "");
    }

    @Test
    public void fingerprintScreenFromRoutingUnlocksAfterMismatch() {
        ShadowFingerprintManager fm = finger(true, true, true);
        // PWDIS "1" makes the routing choose the fingerprint screen. The three device checks pass,
        // so the dialog opens at once.
        prefs().edit().putString(MainUtil.PWDIS, "1").commit();
        FingerprintOpenActivity screen = routeTo(FingerprintOpenActivity.class);
        Dialog dialog = pwdDialog();
        assertNotNull(dialog);

        // A mismatch only shows the failure toast. The dialog and the screen both stay.
        fm.authenticationFails();
        assertEquals("解锁失败", toastText());
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());

        // A match closes the dialog, starts MainActivity and finishes the screen.
        fm.authenticationSucceeds();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fingerprintRefusalsThenIconRetriesAndCancelStops() {
        // With the feature off, the screen refuses as it is created. Each later icon click checks
        // again, first lock-screen security and then enrolment, and no refusal opens the dialog.
        ShadowFingerprintManager fm = finger(false, true, true);
        ActivityController<FingerprintOpenActivity> c = Robolectric.buildActivity(FingerprintOpenActivity.class).setup();
        FingerprintOpenActivity screen = c.get();
        assertEquals("当前设备不支持指纹", toastText());
        finger(true, false, true);
        screen.findViewById(R.id.zhiwen).performClick();
        assertEquals("当前设备未处于安全保护中", toastText());
        finger(true, true, false);
        screen.findViewById(R.id.zhiwen).performClick();
        assertEquals("请到设置中设置指纹", toastText());
        assertNull(pwdDialog());

        finger(true, true, true);
        screen.findViewById(R.id.zhiwen).performClick();
        Dialog dialog = pwdDialog();
        // Cancel closes the dialog and ends the session, so the shadow has nothing pending and
        // reporting a success throws IllegalStateException.
        dialog.findViewById(R.id.tv_quxiao).performClick();
        assertFalse(dialog.isShowing());
        assertThrows(IllegalStateException.class, fm::authenticationSucceeds);

        // another login: MainActivity from=FingerprintOpen, once for a double tap
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        screen.findViewById(R.id.zhiwen_login_other).performClick();
        screen.findViewById(R.id.zhiwen_login_other).performClick();
        // The second tap started nothing, so only one intent is waiting here.
        assertEquals(MainActivity.class.getName() + " from FingerprintOpen", next(screen));
        assertNull(next(screen));
        c.destroy();
    }

    @Test
    public void faceScreenFromRoutingUnlocksAfterMismatch() {
        // The face path needs a secure lock screen and a BiometricManager that can authenticate.
        // FACEIS "1" routes to the face screen.
        secure(true);
        ((ShadowBiometricManager) Shadow.extract(app().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        prefs().edit().putString("FACEIS", "1").commit();
        FaceRecognitionActivity screen = routeTo(FaceRecognitionActivity.class);
        // The prompt is shown only after the looper runs. The screen's dialog sits beside it.
        idle();
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        Dialog dialog = pwdDialog();
        assertNotNull(dialog);

        // One failed attempt shows the failure toast and leaves both the dialog and the screen
        // open.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        idle();
        assertEquals("解锁失败", toastText());
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());

        // A success then closes the dialog, starts MainActivity and finishes the screen.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void faceRefusals() {
        secure(true);
        ShadowBiometricManager bm = Shadow.extract(app().getSystemService(BiometricManager.class));
        // With canAuthenticate false, the screen refuses as it is created. Each click after that
        // checks again.
        bm.setCanAuthenticate(false);
        ActivityController<FaceRecognitionActivity> c = Robolectric.buildActivity(FaceRecognitionActivity.class).setup();
        FaceRecognitionActivity screen = c.get();
        assertEquals("当前设备不支持人脸识别", toastText());
        bm.setCanAuthenticate(true);
        secure(false);
        screen.findViewById(R.id.zhiwen).performClick();
        assertEquals("当前设备未处于安全保护中", toastText());
        secure(true);
        bm.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED); // the shadow answers a non-zero type as is
        // The none-enrolled answer gives the enrolment toast and no prompt.
        screen.findViewById(R.id.zhiwen).performClick();
        assertEquals("请到设置中设置人脸", toastText());
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());

        // the icon starts the prompt again; an error shows its text and closes the dialog
        bm.setAuthenticatorType(0);
        // With an authenticator type of 0 the check passes, so the click starts a prompt and opens
        // the dialog.
        screen.findViewById(R.id.zhiwen).performClick();
        idle();
        Dialog dialog = pwdDialog();
        assertNotNull(dialog);
        // The error's message string is what gets toasted, and the error also closes the dialog.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "尝试次数过多");
        idle();
        assertEquals("尝试次数过多", toastText());
        assertFalse(dialog.isShowing());
        c.destroy();
    }
}
