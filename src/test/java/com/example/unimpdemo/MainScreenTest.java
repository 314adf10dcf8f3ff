/*
 * Drives MainActivity's launch sequence under Robolectric against a local backend that serves a
 * version config, the bundled wgt and an apk from a temporary folder. Each test writes a config
 * with config(), optionally grants permissions or releases the wgt, starts MainActivity, and then
 * waits with loopUntil for one outcome. The outcomes are an engine intent caught by opened(), a
 * dialog reached through dialogView(), or a toast. The shared preferences, the SDK's released apps
 * and ShadowDialog carry state between launches, so tests reset opened and the dialog shadow
 * before each relaunch.
 */
package com.example.unimpdemo;

import static com.example.unimpdemo.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.unimpdemo.util.Configs;
import com.example.unimpdemo.util.DownloadUtil;
import com.example.unimpdemo.util.MyUtil;
import com.renbetec.rongtongzgf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import backend.BackendServer;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.DCUniMPActivity;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

/** MainActivity's start: permissions, version check, app and mini-program updates, opening. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Relative path, so it resolves against the working directory the tests run in; setUp copies
     * it for the backend to serve, and release() reads it directly.
     */
    private static final String WGT = "src/main/assets/apps/" + Configs.WGTName;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;
    /**
     * Root the backend serves; the files/ subfolder holds what the config's download links point
     * at.
     */
    private File data;
    /**
     * Sticky: once opened() stores an engine intent it keeps returning true, so every relaunch
     * sets this back to null first.
     */
    private Intent opened;

    @Before
    public void setUp() throws Exception {
        // Cleared preferences make each test start with no saved wgt version, as on a first
        // install.
        prefs().edit().clear().commit();
        data = tmp.newFolder();
        new File(data, "files").mkdirs();
        // Puts the bundled wgt where ${base}files/WGTName in the config resolves, so a download
        // returns the same package unless a test overwrites it.
        Files.copy(Paths.get(WGT), new File(data, "files/" + Configs.WGTName).toPath());
        server = backend(data);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * code is the response code (500 is tested as a failure), app is compared with the installed
     * app's version, name and wgtCode are the mini program's version, and flag 1 hides the update
     * dialog's cancel button. The log value reaches the JSON as a literal backslash followed by n,
     * and the dialog shows it as a real line break (see the a\nb check).
     */
    private void config(int code, String app, String name, String wgtCode, int flag) throws Exception {
        files(data, "APP_VERSION_CONFIG.json", "{\"code\":" + code + ",\"data\":{\"configs\":{\"andAppVersion\":\"" + app
                + "\",\"andAppLog\":\"a\\\\nb\",\"andAppFlag\":" + flag + ",\"androidDownApk\":\"${base}files/app.apk\","
                + "\"andName\":\"" + name + "\",\"andCode\":\"" + wgtCode + "\",\"androidDown\":\"${base}files/" + Configs.WGTName + "\"}}}");
    }

    /**
     * The same four permissions MainActivity asks for; without them a launch stops at the request
     * with code 88.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    /**
     * Places the bundled wgt in the SDK's run path up front, so the test begins with the mini
     * program already present; the callback asserts code 1.
     */
    private static void release() {
        UniMPReleaseConfiguration c = new UniMPReleaseConfiguration();
        c.wgtPath = WGT;
        DCUniMPSDK.getInstance().releaseWgtToRunPath(Configs.WGTId, c, (code, reason) -> assertEquals(1, code));
    }

    /** MainActivity as AppStart starts it (the ad screen hands over guagngao_url). */
    private static MainActivity start() {
        // setup() runs create, start and resume; the extra comes back inside the engine intent's
        // extraData on a later run.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("guagngao_url", "ad.png")).setup().get();
    }

    /**
     * Each call removes the intent it returns, so an intent read here is gone for opened().
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** True once the engine's screen was started (kept in opened). */
    private boolean opened() {
        // Drains every queued start and keeps the last one aimed at DCUniMPActivity; other
        // intents, such as a settings screen, are dropped, so tests read those with next() before
        // calling this.
        for (Intent i; (i = next()) != null; ) {
            if (i.getComponent() != null && DCUniMPActivity.class.getName().equals(i.getComponent().getClassName())) {
                opened = i;
            }
        }
        return opened != null;
    }

    private static View dialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is searched; null when none has been shown since the last
        // ShadowDialog.reset().
        return d == null ? null : d.findViewById(id);
    }

    private static void later(long ms) {
        // Advances the main looper's clock, running tasks posted with delays up to ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void firstRunOpensBundledWgtAndSavesItsVersion() throws Exception {
        // App version 1.0.0 gives no app update here; the wgt name and code 2.0.0/35 are what
        // should be saved.
        config(200, "1.0.0", "2.0.0", "35", 0);
        grant();
        MainActivity main = start();
        assertTrue(loopUntil(this::opened));
        // A first run opens without the custom splash.
        assertFalse(opened.hasExtra("splashClass"));
        assertEquals("2.0.0", prefs().getString("WgtVersionName", null));
        assertEquals("35", prefs().getString("WgtVersionCode", null));
        // MainActivity finishes itself only after a delay, so the clock is moved on before
        // checking.
        later(500);
        assertTrue(main.isFinishing());
    }

    @Test
    public void laterRunsOpenTheReleasedCopyOrDownloadIt() throws Exception {
        config(200, "1.0.0", "2.0.0", "35", 0);
        // With this preset flag the launch fetches the wgt from the backend and shows a progress
        // dialog, unlike the first test.
        prefs().edit().putBoolean("", true).commit();
        grant();
        MainActivity main = start();
        // Waits until the progress text reads exactly 100% and the engine intent has been queued.
        assertTrue(loopUntil(() -> dialogView(R.id.tv_progress) != null
                && "100%".equals(((TextView) dialogView(R.id.tv_progress)).getText().toString()) && opened()));
        assertTrue(DCUniMPSDK.getInstance().isExistsApp(Configs.WGTId));
        later(3000);
        assertTrue(main.isFinishing());

        // Both resets are needed so the second launch is judged on its own intent and on whether
        // it shows any dialog at all.
        opened = null;
        ShadowDialog.reset();
        start();
        assertTrue(loopUntil(this::opened));
        // From the second launch on, the engine gets MySplashView and the ad extra handed to
        // MainActivity.
        assertEquals(MySplashView.class.getName(), opened.getStringExtra("splashClass"));
        assertTrue(opened.getStringExtra("extraData").contains("ad.png"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A newer wgt downloaded on a first launch stays in use: the bundled one is not released over it later. */
    @Test
    public void downloadedNewerWgtIsKeptOnLaterLaunches() throws Exception {
        // Replaces the served wgt with a minimal zip whose manifest.json gives code 36, matching
        // the config's andCode, so the check below can tell which copy runs.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(data, "files/" + Configs.WGTName)))) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write("{\"version\":{\"name\":\"2.0.0\",\"code\":\"36\"}}".getBytes(StandardCharsets.UTF_8));
        }
        config(200, "1.0.0", "2.0.0", "36", 0);
        grant();
        // Only launch 1 may show a dialog (the download); launches 2 and 3 must open at once and
        // still run code 36.
        for (int launch = 1; launch <= 3; launch++) {
            ShadowDialog.reset();
            opened = null;
            start();
            assertTrue(loopUntil(this::opened));
            assertEquals("launch " + launch, launch == 1, ShadowDialog.getLatestDialog() != null);
            assertEquals("launch " + launch, "36", DCUniMPSDK.getInstance().getAppVersionInfo(Configs.WGTId).optString("code"));
            assertEquals("launch " + launch, "36", prefs().getString("WgtVersionCode", null));
        }
    }

    @Test
    public void getUpVersionBranchesReadTheSavedVersionKeys() throws Exception {
        release();
        prefs().edit().putBoolean("", true).commit();
        grant();
        // Saved version is 3.0.0/40 and the app is 1.0.0. Row 1 has a newer app, so it should show
        // the app dialog. Row 2 has a newer name with a lower code, and row 3 has the same name
        // with code 41; both should show the wgt dialog. Rows 4 (equal) and 5 (all older) should
        // simply open.
        String[][] cases = {{"1.0.1", "3.0.0", "40", "app"}, {"1.0.0", "3.1.0", "1", "wgt"},
                {"1.0.0", "3.0.0", "41", "wgt"}, {"1.0.0", "3.0.0", "40", "open"}, {"0.9", "2.9.9", "99", "open"}};
        for (String[] c : cases) {
            // Rewritten each round because a wgt update could overwrite the saved keys.
            prefs().edit().putString("WgtVersionName", "3.0.0").putString("WgtVersionCode", "40").commit();
            config(200, c[0], c[1], c[2], 0);
            ShadowDialog.reset();
            opened = null;
            start();
            // Waits for either outcome, then the two checks tell which one happened.
            assertTrue(c[3], loopUntil(() -> dialogView(R.id.tv_content) != null || opened()));
            assertEquals(c[3], c[3].equals("app"), dialogView(R.id.tv_content) != null);
            assertEquals(c[3], c[3].equals("wgt"), dialogView(R.id.update_progress) != null);
        }
    }

    @Test
    public void appUpdateDialogShowsLogAndCloseOpensMiniProgram() throws Exception {
        release();
        grant();
        // Flag 1 is a forced update: the cancel button is present but GONE.
        config(200, "9.0", "2.0.0", "35", 1);
        start();
        assertTrue(loopUntil(() -> dialogView(R.id.tv_cancle) != null));
        assertEquals(View.GONE, dialogView(R.id.tv_cancle).getVisibility());

        // A relaunch with flag 0 shows cancel, so the wait also requires it to be shown.
        config(200, "9.0", "2.0.0", "35", 0);
        start();
        assertTrue(loopUntil(() -> dialogView(R.id.tv_cancle) != null && dialogView(R.id.tv_cancle).isShown()));
        assertEquals("a\nb", ((TextView) dialogView(R.id.tv_content)).getText().toString());
        // Idling lets layout run, so the root's measured width is 300dp scaled by the display
        // density.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Math.round(300 * app().getResources().getDisplayMetrics().density), dialogView(R.id.root_login).getMeasuredWidth());
        dialogView(R.id.tv_cancle).performClick();
        assertTrue(loopUntil(this::opened));
    }

    @Test
    public void appUpdateAsksInstallPermissionThenInstallsOnlyAMatchingApk() throws Exception {
        // The served apk holds only three bytes of text, so the first download cannot be read as a
        // package.
        files(data, "files/app.apk", "apk");
        config(200, "9.0", "2.0.0", "35", 0);
        grant();
        start();
        assertTrue(loopUntil(() -> dialogView(R.id.tv_confirm) != null));
        // Kept so later clicks reuse the first update dialog's button after the tip dialog
        // replaces it as the latest.
        View update = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        update.performClick();
        // Without install permission the click shows a tip titled 温馨提示, and confirming it leads to
        // the unknown-sources settings screen.
        assertEquals("温馨提示", ((TextView) dialogView(R.id.tv_title)).getText().toString());
        dialogView(R.id.tv_confirm).performClick();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next().getAction());

        PackageManager pm = app().getPackageManager();
        shadowOf(pm).setCanRequestPackageInstalls(true);
        // Once installs are allowed, the download reaches 100% but the file yields no package
        // info, so a damaged-file toast shows and the dialog closes.
        update.performClick();
        assertTrue(loopUntil(() -> "APP安装文件不存在或已损坏".equals(toastText())));
        assertEquals("100%", ((TextView) dialogView(R.id.tv_progress)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Signature sig = new Signature("0102");
        // Giving the installed package and the archive at the app's download path the same name
        // and signature lets the third attempt produce an install intent.
        shadowOf(pm).getInternalMutablePackageInfo(app().getPackageName()).signatures = new Signature[]{sig};
        PackageInfo apk = new PackageInfo();
        apk.packageName = app().getPackageName();
        apk.signatures = new Signature[]{sig};
        shadowOf(pm).setPackageArchiveInfo(app().getExternalCacheDir() + "/downloadfile/apk/rongtongApp.apk", apk);
        start();
        assertTrue(loopUntil(() -> dialogView(R.id.tv_cancle) != null));
        dialogView(R.id.tv_confirm).performClick();
        AtomicReference<Intent> install = new AtomicReference<>();
        // next() consumes intents, so the reference holds the first one found across polling
        // rounds.
        assertTrue(loopUntil(() -> install.updateAndGet(i -> i != null ? i : next()) != null));
        assertEquals("application/vnd.android.package-archive", install.get().getType());
    }

    @Test
    public void failedOrRefusedRequestOpensMiniProgram() throws Exception {
        release();
        grant();
        // A 500 response still opens the mini program, without a toast.
        config(500, "1.0.0", "2.0.0", "35", 0);
        start();
        assertTrue(loopUntil(this::opened));
        assertNull(toastText());

        // With the server gone the request fails, the failure toast shows, and the mini program
        // still opens.
        server.stop();
        opened = null;
        start();
        assertTrue(loopUntil(this::opened));
        assertEquals("请求失败，请重试", toastText());
    }

    @Test
    public void missingPermissionsAreAskedWithCode88() throws Exception {
        release();
        config(200, "1.0.0", "2.0.0", "35", 0);
        MainActivity main = start();
        // Nothing was granted, so starting asks at once with code 88.
        assertEquals(88, shadowOf(main).getLastRequestedPermission().requestCode);
        // A denial only toasts; the later grant result continues the launch to the engine.
        main.onRequestPermissionsResult(88, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝，请手动打开相关权限", toastText());
        main.onRequestPermissionsResult(88, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(loopUntil(this::opened));
    }

    @Test
    public void tryAgainRunsTheCheck() throws Exception {
        release();
        config(200, "1.0.0", "2.0.0", "35", 0);
        MainActivity main = start();
        // The retry button starts the same check again, and here it leads to the engine opening.
        main.findViewById(R.id.main_try_again).performClick();
        assertTrue(loopUntil(this::opened));
    }

    @Test
    public void splashShowsWhileOpeningAndIsRemoved() throws Exception {
        release();
        grant();
        config(200, "1.0.0", "2.0.0", "35", 0);
        // The flag makes this a later run, so the engine intent carries the splash class.
        prefs().edit().putBoolean("", true).commit();
        start();
        assertTrue(loopUntil(this::opened));
        ActivityController<DCUniMPActivity> engine = Robolectric.buildActivity(DCUniMPActivity.class, opened).create();
        ViewGroup root = (ViewGroup) ((ViewGroup) engine.get().findViewById(android.R.id.content)).getChildAt(0);
        // After create, the content root holds the splash on top of the engine's view.
        assertEquals(2, root.getChildCount());
        engine.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // Once visible and idle, the splash is taken off, leaving one child.
        assertEquals(1, root.getChildCount());
    }

    @Test
    public void compareVersion() {
        // Segments compare as numbers (1.10 beats 1.9), a missing segment counts as zero (2.0
        // equals 2.0.0), and results are -1, 0 or 1.
        assertEquals(-1, MyUtil.compareVersion("1.9", "1.10"));
        assertEquals(1, MyUtil.compareVersion("1.10", "1.9"));
        assertEquals(1, MyUtil.compareVersion("36", "35"));
        assertEquals(-1, MyUtil.compareVersion("9", "10"));
        assertEquals(0, MyUtil.compareVersion("2.0", "2.0.0"));
        assertEquals(-1, MyUtil.compareVersion("2.0.0", "2.0.1"));
    }

    @Test
    public void downloadHttpErrorIsAFailure() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        File dir = new File(data, "out");
        // The file does not exist on the backend, so the HTTP error must end in onDownloadFailed.
        DownloadUtil.get().download(app(), server.url() + "files/none.apk", dir.getPath(), "none.apk", new DownloadUtil.OnDownloadListener() {
            public void onDownloadSuccess(File file) { result.set("success"); }
            public void onDownloading(int progress) { }
            public void onDownloadFailed() { result.set("failed"); }
        });
        assertTrue(loopUntil(() -> result.get() != null));
        assertEquals("failed", result.get());
        // No partial file may be left where a success would have written it.
        assertFalse(new File(dir, "none.apk").exists());
    }

    @Test
    public void releaseRefusingAMissingWgtIsReported() throws Exception {
        // Name 2.1.0 is newer than anything saved in the cleared preferences, so the check should
        // start a wgt download into external cache wgt/.
        config(200, "1.0.0", "2.1.0", "1", 0);
        MainActivity main = start();
        File wgt = new File(app().getExternalCacheDir(), "wgt/" + Configs.WGTName);
        main.findViewById(R.id.main_try_again).performClick();
        // the main looper runs only the answer (updateWgt starts the download) until the file is gone
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            // Polls up to 1000 times at 10 ms until the backend's answer is queued on the main
            // looper.
            Thread.sleep(10);
        }
        // Runs just that answer, which starts the download, without letting later main-looper
        // tasks such as the release run yet.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Waits, with the same cap, for the downloaded file to appear.
        for (int i = 0; i < 1000 && !wgt.exists(); i++) {
            Thread.sleep(10);
        }
        // Removing it before the release runs makes the release fail, which must toast and keep
        // the engine closed.
        assertTrue(wgt.delete());
        assertTrue(loopUntil(() -> "资源释放失败，请切掉重试".equals(toastText())));
        assertFalse(opened());
    }
}
