package com.example.unimpdemo;

import static android.os.Looper.getMainLooper;
import static com.example.unimpdemo.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.Request;
import com.example.unimpdemo.Bean.GuangGaoBean;
import com.example.unimpdemo.Ysactivity.FaceRecognitionActivity;
import com.example.unimpdemo.Ysactivity.FingerprintOpenActivity;
import com.example.unimpdemo.Ysactivity.Gesture.CheckActivity;
import com.example.unimpdemo.Ysactivity.GuangGaoActivity;
import com.example.unimpdemo.util.MainUtil;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.webview.BannerWebViewActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;

import backend.BackendServer;

/** Launch flow from the launcher AppStart: privacy dialog, boot ad, ad screen, lock routing. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * The banner link: expected from the stub data and set on hand-built banners, and passed on to
     * MainActivity as guagngao_url.
     */
    private static final String AD_URL = "https://www.host.example/activity";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;

    @Before public void clearPrefs() {
        prefs().edit().clear().commit();
    }

    /**
     * Clearing the property too means no later test is pointed at a stopped server.
     */
    @After public void stopBackend() {
        if (server != null) server.stop();
        System.clearProperty("backend.url");
    }

    /** Starts the launcher activity the manifest names, with the launcher's intent. */
    private static Activity launch() throws Exception {
        // Resolving the launcher through the package manager tests the manifest's launcher entry
        // instead of naming AppStart directly.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Later launch (first_open saved): waits for AppStart to start its next screen and returns its intent. */
    private static Intent laterLaunch() throws Exception {
        prefs().edit().putBoolean("first_open", true).commit();
        Activity start = launch();
        // Each poll advances 50 ms of virtual time; AppStart must also finish itself once it hands
        // off.
        assertTrue(loopUntil(() -> { idle(50); return shadowOf(start).peekNextStartedActivity() != null; }));
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Robolectric records which resource a drawable was created from; any value other than
     * start_img1 means the placeholder has been replaced.
     */
    private static int placeholderOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test public void firstLaunchShowsPrivacyDialogAcceptOpensMainDeclineCloses() throws Exception {
        Activity start = launch();
        // With empty preferences the first launch shows the privacy dialog straight away.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Both links open BannerWebViewActivity with a fixed page URL while the dialog stays open.
        dialog.findViewById(R.id.yinsizhengce_text).performClick();
        Intent web = shadowOf(start).getNextStartedActivity();
        assertEquals(BannerWebViewActivity.class.getName(), target(web));
        assertEquals("https://admin.host.example/prod/app/page/privacy", web.getStringExtra("url"));
        dialog.findViewById(R.id.tiaokuan_text).performClick();
        assertEquals("https://admin.host.example/prod/app/page/reg_protocol",
                shadowOf(start).getNextStartedActivity().getStringExtra("url"));

        // Accepting saves first_open and SubmitPolicyGrant, but MainActivity starts only after a 1
        // s delay, which is why nothing has started before idle(1000).
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean("first_open", false) && prefs().getBoolean("SubmitPolicyGrant", false));
        assertNull(shadowOf(start).peekNextStartedActivity());
        idle(1000);
        assertEquals(MainActivity.class.getName(), target(shadowOf(start).getNextStartedActivity()));
        assertTrue(start.isFinishing());

        // Declining from a fresh state stores first_open as false and finishes AppStart, and
        // nothing starts even 2 s later.
        prefs().edit().clear().commit();
        Activity again = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertFalse(prefs().getBoolean("first_open", true));
        assertTrue(again.isFinishing());
        idle(2000);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test public void laterLaunchOpensAdScreenWithTheBootAdBanner() throws Exception {
        // The stub directory is resolved from the working directory; the banner fields asserted
        // below come from its boot-ad answer.
        server = backend(new File("stubs/backend"));
        Intent ad = laterLaunch();
        assertEquals(GuangGaoActivity.class.getName(), target(ad));
        GuangGaoBean.DataBean.BannerBean banner = (GuangGaoBean.DataBean.BannerBean) ad.getSerializableExtra("DataBean");
        assertEquals(AD_URL, banner.getUrl());
        assertEquals(server.url() + "files/boot_ad.png", banner.getFilepath());
        assertEquals(3, banner.getCountdown());
    }

    /** GuangGao_P's other outcomes: no banner, a non-success code (even with a banner), a failed request. */
    @Test public void bootAdWithoutBannerOrFailingGoesToLockRouting() throws Exception {
        File dir = tmp.getRoot();
        server = backend(dir);
        // Success without a banner, a non-success code despite a banner, and no file at all; with
        // no token saved, each must end at MainActivity.
        String[] answers = {"{\"code\":200,\"msg\":\"ok\",\"data\":{}}",
                "{\"code\":500,\"msg\":\"no\",\"data\":{\"banner\":{\"url\":\"u\",\"filepath\":\"f\",\"countdown\":3}}}",
                null};
        for (String answer : answers) {
            // Deleting the file every round keeps the previous answer from leaking into the null
            // case.
            new File(dir, "BOOT_AD.json").delete();
            if (answer != null) files(dir, "BOOT_AD.json", answer);
            // The answer doubles as the assertion message, so a failure names its case.
            assertEquals(answer, MainActivity.class.getName(), target(laterLaunch()));
        }
    }

    @Test public void adScreenShowsBannerCountsDownAndHandsUrlToMain() throws Exception {
        server = backend(new File("stubs/backend"));
        // Only create() runs at first, so the first countdown tick is checked before start and
        // resume.
        ActivityController<GuangGaoActivity> controller = Robolectric.buildActivity(GuangGaoActivity.class, laterLaunch()).create();
        GuangGaoActivity ad = controller.get();
        TextView skip = ad.findViewById(R.id.tv_gg);
        ImageView image = ad.findViewById(R.id.guanggao_img_bg);
        ShadowSystemClock.advanceBy(Duration.ofMillis(5)); // the first tick comes a few ms after the start
        // idle() runs only the messages already due, so the tick fires without any of the 1 s
        // steps that follow.
        shadowOf(getMainLooper()).idle();
        assertEquals("跳过(3)", skip.getText().toString());
        controller.start().resume().visible();
        // Waits for the loaded image to replace the start_img1 placeholder; the PNG arrives as a
        // BitmapDrawable.
        assertTrue(loopUntil(() -> placeholderOf(image) != R.mipmap.start_img1));
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // Each virtual second lowers the count by one; only at zero does the label change and
        // MainActivity start with the banner URL.
        idle(1000);
        assertEquals("跳过(2)", skip.getText().toString());
        idle(1000);
        assertEquals("跳过(1)", skip.getText().toString());
        assertNull(shadowOf(ad).peekNextStartedActivity());
        idle(1000);
        assertEquals("正在跳转", skip.getText().toString());
        Intent main = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), target(main));
        assertEquals(AD_URL, main.getStringExtra("guagngao_url"));
        assertTrue(ad.isFinishing());
    }

    @Test public void adImageIsGifForGifPathsAndPlaceholderForEmptyOrFailing() throws Exception {
        File dir = tmp.getRoot();
        File gif = new File(dir, "files/ad.gif");
        gif.getParentFile().mkdirs();
        // The decoded bytes are saved as files/ad.gif in the backend's data directory, so the .gif
        // path can be fetched.
        Files.write(gif.toPath(), Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAAAAAAALAAAAAABAAEAAAICRAEAOw=="));
        server = backend(dir);
        // An existing GIF, an empty path and a PNG the server does not have.
        for (String path : new String[]{server.url() + "files/ad.gif", "", server.url() + "files/missing.png"}) {
            GuangGaoActivity ad = adScreen(path);
            ImageView image = ad.findViewById(R.id.guanggao_img_bg);
            // Before any load finishes, every case shows the start_img1 placeholder.
            assertEquals(path, R.mipmap.start_img1, placeholderOf(image));
            // The image request is read from the view tag where Glide keeps it and polled until it
            // stops running.
            Request request = (Request) image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            assertTrue(loopUntil(() -> !request.isRunning()));
            // Only the GIF path ends with a GifDrawable; the empty and missing paths keep the
            // placeholder.
            assertEquals(path, path.contains(".gif"), image.getDrawable() instanceof GifDrawable);
            if (!path.contains(".gif")) assertEquals(path, R.mipmap.start_img1, placeholderOf(image));
            ad.finish();
        }
    }

    /** The ad screen as AppStart starts it, with a banner of that image path and a 5 s countdown. */
    private static GuangGaoActivity adScreen(String filepath) {
        GuangGaoBean.DataBean.BannerBean banner = new GuangGaoBean.DataBean.BannerBean();
        banner.setUrl(AD_URL);
        banner.setFilepath(filepath);
        banner.setCountdown(5);
        // Uses the same extra key, DataBean, that AppStart puts the serializable banner under.
        Intent intent = new Intent(app(), GuangGaoActivity.class).putExtra("DataBean", banner);
        return Robolectric.buildActivity(GuangGaoActivity.class, intent).setup().get();
    }

    /** Both lock routings (AppStart after a failed boot ad, the ad screen on a tap) for each saved state. */
    @Test public void lockRoutingFollowsTokenAndFlags() throws Exception {
        server = backend(tmp.getRoot());
        // The table shows the rules: without a token it is always MainActivity; fingerprint is
        // checked before face, face before pattern; the pattern screen needs both PATTERNIS "1"
        // and a non-empty saved pattern.
        Object[][] cases = {
                // token, fingerprint, face, pattern flag, saved pattern, expected screen
                {"", "1", "1", "1", "0,1,2", MainActivity.class},
                {"t", "1", "1", "1", "0,1,2", FingerprintOpenActivity.class},
                {"t", "0", "1", "1", "0,1,2", FaceRecognitionActivity.class},
                {"t", "0", "0", "1", "0,1,2", CheckActivity.class},
                {"t", "0", "0", "1", "", MainActivity.class},
                {"t", "0", "0", "0", "0,1,2", MainActivity.class},
        };
        for (Object[] c : cases) {
            String name = ((Class<?>) c[5]).getName();
            // An editor's clear() is applied before its puts on commit, so each row starts without
            // the previous row's keys.
            prefs().edit().clear().putString(MainUtil.LOCAL_TOKEN, (String) c[0]).putString(MainUtil.PWDIS, (String) c[1])
                    .putString("FACEIS", (String) c[2]).putString("PATTERNIS", (String) c[3])
                    .putString(MyUtil.GESTURE_KEY, (String) c[4]).commit();
            String label = Arrays.toString(c);
            assertEquals(label, name, target(laterLaunch()));

            // With an empty image path, the skip tap is the only thing that routes the screen.
            GuangGaoActivity ad = adScreen("");
            ad.findViewById(R.id.tv_gg).performClick();
            Intent next = shadowOf(ad).getNextStartedActivity();
            assertEquals(label, name, target(next));
            // Only the route to MainActivity carries the banner URL; the lock screens get none.
            assertEquals(label, c[5] == MainActivity.class ? AD_URL : null, next.getStringExtra("guagngao_url"));
            assertTrue(ad.isFinishing());
            // Idling past the 5 s countdown shows the skip tap stopped it, so no second screen
            // starts.
            idle(6000);
            assertNull(label, shadowOf(ad).getNextStartedActivity());
        }
    }
}
