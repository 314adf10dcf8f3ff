/*
 * Checks how MainActivity answers mini-program events, each raised through DCUniMPSDK.fireEvent
 * with a callback that appends to answers. setUp builds MainActivity with cleared preferences and
 * drains the started intents, so each test sees only the effects of its own events. Those effects
 * are answers, preferences, push alias and tags, started intents, toasts, cache folders and
 * dialogs. Tests needing the version check start a backend serving a config, and tearDown stops it
 * and clears the backend.url property.
 */
package com.example.unimpdemo;

import static com.example.unimpdemo.AppTestSupport.app;
import static com.example.unimpdemo.AppTestSupport.backend;
import static com.example.unimpdemo.AppTestSupport.files;
import static com.example.unimpdemo.AppTestSupport.loopUntil;
import static com.example.unimpdemo.AppTestSupport.prefs;
import static com.example.unimpdemo.AppTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.unimpdemo.Bean.invokeBean;
import com.example.unimpdemo.Ysactivity.ShareDialogActivity;
import com.example.unimpdemo.Ysactivity.UpdateDialogActivity;
import com.example.unimpdemo.dialogMsg.IssLoadingDialog;
import com.example.unimpdemo.util.CacheDataManager;
import com.example.unimpdemo.util.Configs;
import com.example.unimpdemo.util.MainUtil;
import com.example.unimpdemo.webview.BannerWebViewActivity;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.renbetec.rongtongzgf.R;

import org.json.JSONObject;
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
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.dcloud.feature.sdk.DCUniMPSDK;

/** MainActivity's mini-program events, raised through the engine stand-in as the mini program would. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramEventsTest {
    /**
     * Fresh per test; backendWithAppVersion serves its config from a folder made here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Kept as a controller so tearDown can destroy the activity.
     */
    private ActivityController<MainActivity> main;
    private BackendServer server;
    /**
     * Callback results in the order events were answered; tests index them by firing order.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void startMain() {
        prefs().edit().clear().commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // started() removes each queued intent, so this empties the queue and later checks see
        // only intents raised by events.
        while (started() != null) {
            // drop the permission request MainActivity makes at start
        }
    }

    @After
    public void stop() {
        main.destroy();
        if (server != null) {
            server.stop();
        }
        // Cleared so no backend address carries into the next test.
        System.clearProperty("backend.url");
    }

    private void fire(String event, String json) throws Exception {
        // answers::add is the callback, so an event that answers adds exactly what it passes back.
        DCUniMPSDK.getInstance().fireEvent(Configs.WGTId, event, new JSONObject(json), answers::add);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void backendWithAppVersion(String version) throws Exception {
        // The log reaches the app as text with literal backslash-n sequences, which the update
        // dialog shows as real line breaks.
        server = backend(files(tmp.newFolder(), "APP_VERSION_CONFIG.json", "{\"code\":200,\"data\":{\"configs\":{"
                + "\"andAppVersion\":\"" + version + "\",\"andAppLog\":\"1. fixes\\\\n2. speed\",\"andAppFlag\":0,"
                + "\"androidDownApk\":\"${base}files/rongtongApp.apk\",\"andName\":\"2.0.0\",\"andCode\":\"35\"}}}"));
    }

    @Test
    public void appVersionAnswersTheAppsVersion() throws Exception {
        fire("APP_Version", "{}");
        // The answer is a JSON string, not an object, so it is parsed before reading version.
        assertEquals("1.0.0", new JSONObject((String) answers.get(0)).getString("version"));
    }

    @Test
    public void bindAliasAndBindTagsGoToThePushClient() throws Exception {
        fire("bindAlias", "{\"alias\":\"user-7\"}");
        // Tag order must be kept: the tags come back in the order the JSON array lists them.
        fire("bindTags", "{\"tags\":[\"vip\",\"north\"]}");
        assertEquals("user-7", PushManager.getInstance().getAlias());
        Tag[] tags = PushManager.getInstance().getTags();
        assertEquals(2, tags.length);
        assertEquals("vip", tags[0].getName());
        assertEquals("north", tags[1].getName());
    }

    @Test
    public void jumpWebViewOpensTheWebScreenOnlyWithThePermissions() throws Exception {
        // The params and headersArr parts are not unpacked by the test; the whole object is
        // expected to reach the web screen unchanged.
        String json = "{\"url\":\"https://h5.example/pay\",\"method\":\"POST\",\"params\":{\"signMsg\":\"s\"},"
                + "\"headersArr\":[{\"key\":\"k\",\"value\":\"v\"}]}";
        fire("jumpWebView", json);
        // Without the four permissions the event only toasts and asks again, starting nothing
        // else.
        assertEquals("请同意相关权限", toastText());
        while (started() != null) {
            // the permission request asked again
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        fire("jumpWebView", json);
        Intent web = started();
        assertEquals(BannerWebViewActivity.class.getName(), web.getComponent().getClassName());
        // Compared after a JSONObject round trip so the key order matches what the app writes into
        // WebJson.
        assertEquals(new JSONObject(json).toString(), web.getStringExtra("WebJson"));
    }

    @Test
    public void loginDataSavesTheToken() throws Exception {
        fire("loginData", "{\"token\":\"tk-1\"}");
        assertEquals("tk-1", prefs().getString(MainUtil.LOCAL_TOKEN, null));
    }

    @Test
    public void deleteCacheEmptiesTheCacheFolders() throws Exception {
        // Nested and flat files in both the internal and the external cache check that clearing
        // recurses.
        files(app().getCacheDir(), "a/b.txt", "12345");
        files(app().getExternalCacheDir(), "wgt/x.wgt", "123");
        fire("deleteCache", "{}");
        assertTrue(loopUntil(() -> "清除缓存成功".equals(toastText())));
        // Both folders must end up fully empty, subfolders included, not merely without files.
        assertEquals(0, app().getCacheDir().list().length);
        assertEquals(0, app().getExternalCacheDir().list().length);
    }

    @Test
    public void cacheSizeCountsNestedFilesAndIsZeroAfterClearing() throws Exception {
        // Cleared first so the sum below counts only these two files.
        CacheDataManager.clearAllCache(app());
        files(app().getCacheDir(), "a/b/c.bin", "x".repeat(1024));
        files(app().getExternalCacheDir(), "d.bin", "x".repeat(512));
        // 1024 bytes in a nested folder plus 512 bytes gives 1536 bytes, which is 1.50KB.
        assertEquals("1.50KB", CacheDataManager.getTotalCacheSize(app()));
        CacheDataManager.clearAllCache(app());
        // Only the leading zero is checked, not the unit written after it.
        assertTrue(CacheDataManager.getTotalCacheSize(app()).startsWith("0"));
    }

    @Test
    public void checkUpdateWithANewerAppOpensTheUpdateScreen() throws Exception {
        // 9.0.0 is newer than the app's 1.0.0 reported by APP_Version, so the check should lead to
        // the update screen.
        backendWithAppVersion("9.0.0");
        fire("checkUpdate", "{}");
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is up while the request runs and must be gone once the update screen
        // is queued.
        assertTrue(loading instanceof IssLoadingDialog && loading.isShowing());
        assertTrue(loopUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertFalse(loading.isShowing());
        Intent intent = started();
        assertEquals(UpdateDialogActivity.class.getName(), intent.getComponent().getClassName());
        // Shows that ${base} in the config becomes the server's URL.
        assertEquals(server.url() + "files/rongtongApp.apk", intent.getStringExtra("getAndroidDownApk"));
        assertEquals("rongtongApp.apk", intent.getStringExtra("apkName"));
        assertEquals(0, intent.getIntExtra("getAndAppFlag", -1));

        // The update screen builds its dialog from the extras, so the queued intent is replayed
        // here.
        Activity update = Robolectric.buildActivity(UpdateDialogActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1. fixes\n2. speed", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Idle so the dialog is measured before its width is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Math.round(300 * app().getResources().getDisplayMetrics().density), dialog.findViewById(R.id.root_login).getMeasuredWidth());
        dialog.findViewById(R.id.tv_cancle).performClick();
        assertTrue(update.isFinishing());
    }

    @Test
    public void checkUpdateSaysAlreadyNewestOrRequestFailed() throws Exception {
        backendWithAppVersion("1.0.0");
        fire("checkUpdate", "{}");
        // The same version gives a toast with a V prefix, and the loading dialog still closes.
        assertTrue(loopUntil(() -> "已是最新版本：V1.0.0".equals(toastText())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Without a server the request fails, the failure toast shows, and no screen starts.
        server.stop();
        server = null;
        fire("checkUpdate", "{}");
        assertTrue(loopUntil(() -> "请求失败，请重试".equals(toastText())));
        assertNull(started());
    }

    @Test
    public void sendNativeEventOpensTheDialer() throws Exception {
        fire("sendNativeEvent", "{}");
        assertEquals(Intent.ACTION_DIAL, started().getAction());
    }

    @Test
    public void androidOpenBankLaunchesAnInstalledAppAndAnswersZeroForAMissingOne() throws Exception {
        // Registers a launcher entry for one package only, so the second call finds none.
        ResolveInfo bank = new ResolveInfo();
        bank.activityInfo = new ActivityInfo();
        bank.activityInfo.packageName = "com.bank.demo";
        bank.activityInfo.name = "com.bank.demo.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.bank.demo"), bank);
        fire("androidOpenBank", "{\"packageName\":\"com.bank.demo\"}");
        assertEquals("com.bank.demo.Main", started().getComponent().getClassName());
        // The answer is an invokeBean whose success is 1 after a launch and 0 when the package has
        // none.
        assertEquals(1, ((invokeBean) answers.get(0)).success());

        fire("androidOpenBank", "{\"packageName\":\"com.bank.absent\"}");
        assertEquals(0, ((invokeBean) answers.get(1)).success());
        assertNull(started());
    }

    @Test
    public void shareMethodShowsTheSheetOfItsTypeAndClosesWithIt() throws Exception {
        // Type 1 carries a link: its sheet shows the URL row, and saving the link copies shareUrl
        // to the clipboard and closes the screen.
        fire("shareMethod", "{\"shareType\":1,\"shareUrl\":\"https://h5.example/s\",\"shareTitle\":\"T\"}");
        Intent intent = started();
        assertEquals(ShareDialogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        Activity share = Robolectric.buildActivity(ShareDialogActivity.class, intent).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_share_url).getVisibility());
        sheet.findViewById(R.id.share_save_link).performClick();
        assertTrue(loopUntil(share::isFinishing));
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://h5.example/s", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Type 2 carries base64 image data: its sheet shows the image row, and the image is
        // written as one file in the cachehiabao cache folder.
        fire("shareMethod", "{\"shareType\":2,\"base64image\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\"}");
        Robolectric.buildActivity(ShareDialogActivity.class, started()).setup();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_img).getVisibility());
        assertEquals(1, new File(app().getCacheDir(), "cachehiabao").list().length);
    }
}
