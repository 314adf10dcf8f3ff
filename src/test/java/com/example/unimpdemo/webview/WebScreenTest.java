/*
 * Drives BannerWebViewActivity through ShadowWebView. The tests read which URL was loaded and with
 * which extra headers, and they call the screen's "Android" JavaScript interface by reflection, as
 * page script would. A screen comes either from start, with a "url" extra, or from jump, which
 * fires the jumpWebView event at a running MainActivity and builds the screen from the intent that
 * MainActivity started. Every controller goes into started and is torn down after the test, and
 * the static MainActivity.iUniMP is reset too. Share tests install a package with weChat, read
 * dialogs through sheet, and check the outgoing intent with next.
 */
package com.example.unimpdemo.webview;

import static com.example.unimpdemo.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.*;
import android.widget.*;

import androidx.core.content.FileProvider;

import com.example.unimpdemo.MainActivity;
import com.example.unimpdemo.util.Configs;
import com.example.unimpdemo.util.FileUtil;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renbetec.rongtongzgf.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.net.HttpURLConnection;
import java.lang.reflect.*;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.*;

import io.dcloud.feature.sdk.DCUniMPSDK;

/** BannerWebViewActivity started as AppStart ("url") and jumpWebView ("WebJson") start it. */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    /**
     * A PNG data URL that the save and share paths accept, used against "x", which they refuse.
     */
    static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    /**
     * The class-name prefix of the target app's share screens. Tests append ShareImgUI or
     * ShareToTimeLineUI.
     */
    static final String WX = "com.tencent.mm.ui.tools.";
    /**
     * Controllers are kept here so tearDown can close every screen a test built, including ones
     * built inside jump.
     */
    final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The stored token shows up as the token header "T1" and as Authorization "Bearer T1".
        prefs().edit().clear().putString("LOCAL_TOKEN", "T1").commit();
        Field roots = FileProvider.class.getDeclaredField("sCache"); // holds an earlier test's folders
        // The field is private and static. Emptying it makes FileProvider read its path roots
        // again for the current test's application directories.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        // Runs each screen through the rest of its lifecycle so none stays resumed into the next
        // test.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        // iUniMP is static and pageAndCloseCallsCloseTheScreen sets it, so it is cleared here.
        MainActivity.iUniMP = null;
    }

    /**
     * The extra key chooses how the screen gets its page, for example "url" for a plain address.
     */
    BannerWebViewActivity start(String key, String value) {
        ActivityController<BannerWebViewActivity> c = Robolectric.buildActivity(BannerWebViewActivity.class,
                new Intent(app(), BannerWebViewActivity.class).putExtra(key, value)).setup();
        started.add(c);
        return c.get();
    }

    BannerWebViewActivity page() {
        return start("url", "https://h5.example/page");
    }

    static WebView web(Activity a) {
        return a.findViewById(R.id.my_webview);
    }

    static ShadowWebView sw(Activity a) {
        return shadowOf(web(a));
    }

    static String header(Activity a, String key) {
        // Reads the header map from the most recent loadUrl that was given one. A missing key
        // gives null.
        return sw(a).getLastAdditionalHttpHeaders().get(key);
    }

    /** Calls a method of the "Android" interface as the page's script does. */
    static void js(Activity a, String name, Object... args) throws Exception {
        // Matches on the method name only, so the first declared method with that name is called
        // with args as given. setAccessible lets it call a bridge class that is not public. The
        // test fails when no method has that name.
        Object bridge = sw(a).getJavascriptInterface("Android");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        fail(name);
    }

    static Dialog sheet() {
        // Returns the latest dialog even if it is already dismissed, which is why some tests also
        // check isShowing.
        return ShadowDialog.getLatestDialog();
    }

    static void tap(int id) {
        sheet().findViewById(id).performClick();
    }

    static void weChat() {
        // A PackageInfo with only a package name is enough for the screen's check that the app is
        // installed.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    static Intent next(Activity a) {
        // Each call removes one started intent, so a following call returns the next intent or
        // null.
        return shadowOf(a).getNextStartedActivity();
    }

    static String nextClass(Activity a) {
        return next(a).getComponent().getClassName();
    }

    @Test
    public void urlLoadsWithTokenFollowsProgressGoesBackAndCloses() {
        BannerWebViewActivity a = page();
        assertEquals("https://h5.example/page", sw(a).getLastLoadedUrl());
        assertEquals("T1", header(a, "token"));
        assertEquals("Bearer T1", header(a, "Authorization"));

        ProgressBar bar = a.findViewById(R.id.pb_yitoiuzi);
        // A value below 100 shows the bar with that progress. 100 hides it.
        sw(a).getWebChromeClient().onProgressChanged(web(a), 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        sw(a).getWebChromeClient().onProgressChanged(web(a), 100);
        assertEquals(View.GONE, bar.getVisibility());

        // Two history entries let the first back press go back one page. The second press, with no
        // history left, finishes the screen with RESULT_OK.
        sw(a).pushEntryToHistory("https://h5.example/page");
        sw(a).pushEntryToHistory("https://h5.example/two");
        a.findViewById(R.id.title_bar_goback).performClick();
        assertFalse(a.isFinishing());
        assertFalse(web(a).canGoBack());
        a.findViewById(R.id.title_bar_goback).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        a = page();
        // The close button finishes the screen whatever the history holds.
        a.findViewById(R.id.title_bar_web_close).performClick();
        assertTrue(a.isFinishing());
    }

    /** The web screen as MainActivity's jumpWebView event starts it. */
    BannerWebViewActivity jump(String json) throws Exception {
        // The event reaches MainActivity only if a MainActivity is running, which the calling test
        // arranges first.
        DCUniMPSDK.getInstance().fireEvent(Configs.WGTId, "jumpWebView", new JSONObject(json), null);
        Intent intent;
        // The condition pops one application-level started intent per pass and stops at the web
        // screen, so the body is empty.
        while (!BannerWebViewActivity.class.getName().equals((intent = shadowOf(app()).getNextStartedActivity()).getComponent().getClassName())) {
            // the permission request MainActivity made at start
        }
        ActivityController<BannerWebViewActivity> c = Robolectric.buildActivity(BannerWebViewActivity.class, intent).setup();
        started.add(c);
        return c.get();
    }

    @Test
    public void jumpWebViewPageGetsWithItsHeadersOrPostsItsParamsOnce() throws Exception {
        List<String> got = new ArrayList<>();
        // Port 0 picks a free port. Each request's method, content type, token, Authorization,
        // X-Shop and body are recorded in order into got.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            com.sun.net.httpserver.Headers h = ex.getRequestHeaders();
            got.add(ex.getRequestMethod() + " " + h.getFirst("Content-Type") + " " + h.getFirst("token") + "/" + h.getFirst("Authorization")
                    + "/" + h.getFirst("X-Shop") + " " + new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
            // The content length 2 matches the two bytes of "ok".
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("ok".getBytes());
            ex.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pay";
            started.add(Robolectric.buildActivity(MainActivity.class).setup());
            shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            // The loginData token tok-7A replaces T1 in the headers of the GET screen that
            // follows.
            DCUniMPSDK.getInstance().fireEvent(Configs.WGTId, "loginData", new JSONObject("{\"token\":\"tok-7A\"}"), null);
            BannerWebViewActivity a = jump("{\"url\":\"" + url + "\",\"method\":\"GET\",\"headersArr\":[{\"key\":\"X-Shop\",\"value\":\"s-001\"}]}");
            assertEquals(url, sw(a).getLastLoadedUrl());
            // A null interception means the WebView fetches a GET page itself.
            assertNull(sw(a).getWebViewClient().shouldInterceptRequest(web(a), url));
            // the WebView's own request: the loaded URL with the headers it was given
            HttpURLConnection get = (HttpURLConnection) new URL(sw(a).getLastLoadedUrl()).openConnection();
            sw(a).getLastAdditionalHttpHeaders().forEach(get::setRequestProperty);
            // Reading the response code forces the request to be sent, so the server's record is
            // in got before the POST screen starts.
            assertEquals(200, get.getResponseCode());

            // For POST the screen answers the first interception of the URL itself, with the
            // server's body. A second interception of the same URL returns null. The params go as
            // the JSON body with the given content type, and the server sees no token,
            // Authorization or custom headers.
            a = jump("{\"url\":\"" + url + "\",\"method\":\"POST\",\"contentType\":\"application/json\","
                    + "\"params\":{\"requestXml\":\"支付\",\"signMsg\":\"s\"},\"headersArr\":[{\"key\":\"k1\",\"value\":\"v1\"}]}");
            assertEquals("v1", header(a, "k1"));
            WebViewClient client = sw(a).getWebViewClient();
            assertEquals("ok", new String(client.shouldInterceptRequest(web(a), url).getData().readAllBytes()));
            assertNull(client.shouldInterceptRequest(web(a), url));
            assertEquals(List.of("GET null tok-7A/Bearer tok-7A/s-001 ",
                    "POST application/json null/null/null {\"requestXml\":\"支付\",\"signMsg\":\"s\"}"), got);
        } finally {
            // A delay of 0 frees the port at once, even when an assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void linkShareOpensTheSheetAndItsLinkOptionsWork() throws Exception {
        weChat();
        BannerWebViewActivity a = page();
        // With an empty link and no image, both share calls toast that there is nothing to share,
        // and no sheet opens.
        js(a, "android_Share", "T", "V", "", "");
        assertEquals("暂无分享内容", toastText());
        js(a, "_toAppShare", "{\"shareTitle\":\"T\"}");
        assertEquals("暂无分享内容", toastText());
        assertNull(sheet());

        js(a, "android_Share", "T", "V", "https://s.example/1", "");
        assertEquals(View.VISIBLE, sheet().findViewById(R.id.ll_share_url).getVisibility());
        // The link goes out as text to the installed app's ShareImgUI, and the page is told
        // through _shareCallback with type 1. The timeline row uses type 2.
        tap(R.id.ll_share_wechat);
        Intent sent = next(a);
        assertEquals(WX + "ShareImgUI", sent.getComponent().getClassName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://s.example/1"));
        assertEquals("javascript:_shareCallback({type:1})", sw(a).getLastLoadedUrl());

        js(a, "_toAppShare", "{\"shareUrl\":\"https://s.example/2\"}");
        assertTrue(sheet().isShowing());
        tap(R.id.ll_share_pyq);
        assertEquals(WX + "ShareToTimeLineUI", nextClass(a));
        assertEquals("javascript:_shareCallback({type:2})", sw(a).getLastLoadedUrl());

        js(a, "_toAppShare", "{\"shareUrl\":\"https://s.example/3\"}");
        // Copying puts the link on the clipboard as the first item and shows the copy toast.
        tap(R.id.share_save_link);
        assertEquals("复制成功", toastText());
        ClipboardManager cm = app().getSystemService(ClipboardManager.class);
        assertEquals("https://s.example/3", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sheetWithoutWeChatOrWithoutImage() throws Exception {
        BannerWebViewActivity a = page();
        js(a, "android_Share", "T", "V", "https://s.example/1", "");
        // With nothing installed, the chat row toasts that the app is missing. Once it is
        // installed, the image rows still refuse because no image was made, and no intent is
        // started.
        tap(R.id.ll_share_wechat);
        assertEquals("未发现微信软件", toastText());
        weChat();
        tap(R.id.ll_share_wechat_img);
        assertEquals("暂无生成图片", toastText());
        tap(R.id.ll_share_pyq_img);
        assertEquals("暂无生成图片", toastText());
        assertNull(next(a));
    }

    @Test
    public void imageShareSaveAndDownload() throws Exception {
        weChat();
        BannerWebViewActivity a = page();
        // "x" does not decode, so a failure toast is shown and no sheet opens.
        js(a, "_nbShareImg", "{\"img\":\"x\"}");
        assertEquals("失败请重试", toastText());
        assertNull(sheet());
        js(a, "_nbShareImg", "{\"img\":\"" + PNG + "\"}");
        // A valid image is written as exactly one file under cache/cachehiabao before the sheet
        // opens with its image row.
        File[] saved = new File(a.getCacheDir(), "cachehiabao").listFiles();
        assertEquals(1, saved.length);
        assertEquals(View.VISIBLE, sheet().findViewById(R.id.ll_share_img).getVisibility());
        tap(R.id.ll_share_wechat_img);
        Intent sent = next(a);
        assertEquals(WX + "ShareImgUI", sent.getComponent().getClassName());
        // The image goes out as a content Uri from this FileProvider authority rather than as a
        // file path.
        assertEquals("io.dcloud.common.dc.fileprovider", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        js(a, "_nbShareImg", "{\"img\":\"" + PNG + "\"}");
        tap(R.id.ll_share_pyq_img);
        assertEquals(WX + "ShareToTimeLineUI", nextClass(a));

        // The list is read once and then checked after later inserts, so it is the shadow's live
        // list.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(a.getContentResolver()).getInsertStatements();
        js(a, "_nbShareImg", "{\"img\":\"" + PNG + "\"}");
        tap(R.id.share_save_img);
        assertEquals("海报下载成功", toastText());
        // Saving from the sheet inserts into external MediaStore images. _nbDownload adds a second
        // insert, and undecodable data adds none.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        js(a, "_nbDownload", "{\"img\":\"" + PNG + "\"}");
        assertEquals("海报下载成功", toastText());
        assertEquals(2, inserts.size());
        js(a, "_nbDownload", "{\"img\":\"x\"}");
        assertEquals("海报下载失败", toastText());
        assertEquals(2, inserts.size());

        String path = a.getCacheDir() + "/bad.jpg";
        // base64ToFile refuses both inputs and leaves no file behind.
        assertFalse(FileUtil.base64ToFile("x", path));
        assertFalse(FileUtil.base64ToFile("", path));
        assertFalse(new File(path).exists());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void posterShowsItsQrCodeAndLongPressSharesIt() throws Exception {
        weChat();
        BannerWebViewActivity a = page();
        // The arguments are the title, the text, an empty third value and the address to encode as
        // a QR code.
        js(a, "_creatImgToShare", "Title", "Text", "", "https://code.example/1");
        // Lets the work the call posted run so the poster dialog exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog poster = sheet();
        assertEquals("Title", ((TextView) poster.findViewById(R.id.dialog_share_title)).getText().toString());
        assertEquals("Text", ((TextView) poster.findViewById(R.id.dialog_share_value)).getText().toString());
        // The QR image is set later than the dialog, so the test waits until the view has a
        // drawable.
        assertTrue(loopUntil(() -> ((ImageView) poster.findViewById(R.id.dialog_share_img)).getDrawable() != null));
        // 600 px is 300 dp at this density. The title still fits on one line at that width.
        assertEquals(600, poster.findViewById(R.id.root_login).getMeasuredWidth());
        assertEquals(1, ((TextView) poster.findViewById(R.id.dialog_share_title)).getLineCount());

        // A long press writes the rendered poster to externalCacheDir/share and opens a separate
        // share sheet. Decoding the saved pixels with zxing gives back the address, so the QR code
        // survived rendering.
        poster.findViewById(R.id.dialog_share_rl).performLongClick();
        File[] saved = new File(a.getExternalCacheDir(), "share").listFiles();
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        int[] px = new int[image.getWidth() * image.getHeight()];
        image.getPixels(px, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        assertEquals("https://code.example/1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), px)))).getText());
        assertNotSame(poster, sheet());
        tap(R.id.ll_share_wechat_img);
        assertEquals(WX + "ShareImgUI", nextClass(a));
    }

    @Test
    public void pageAndCloseCallsCloseTheScreen() throws Exception {
        List<String> sent = new ArrayList<>();
        // Records each event the bridge forwards to the mini program.
        MainActivity.iUniMP = (event, data) -> sent.add(event + ": " + data);
        BannerWebViewActivity a = page();
        // APP_Page passes its JSON on unchanged as "APP_Page" and finishes the screen.
        js(a, "APP_Page", "{\"to\":\"home\"}");
        assertEquals(List.of("APP_Page: {\"to\":\"home\"}"), sent);
        assertTrue(a.isFinishing());

        a = page();
        js(a, "APP_Close");
        assertTrue(a.isFinishing());
        a = page();
        js(a, "CloseView");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        a = page();
        // Android_Page finishes with RESULT_OK and returns its number as the face extra, here 2.
        js(a, "Android_Page", "d", 2);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(2, shadowOf(a).getResultIntent().getIntExtra("face", 0));
    }

    @Test
    public void callPhoneAndOpenActivityClass() throws Exception {
        BannerWebViewActivity a = page();
        // An empty number starts nothing. Otherwise ACTION_DIAL opens with a tel: URI.
        js(a, "GoCallPhone", "");
        assertNull(next(a));
        js(a, "GoCallPhone", "10086");
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // The class name is relative to com.example.unimpdemo. The screen starts it and finishes
        // itself.
        js(a, "OpenActivityClass", "Ysactivity.Gesture.PatternSetActivity");
        assertEquals("com.example.unimpdemo.Ysactivity.Gesture.PatternSetActivity", nextClass(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void appLinksOpenTheirAppsAndWebLinksKeepTheToken() {
        BannerWebViewActivity a = page();
        WebViewClient client = sw(a).getWebViewClient();
        // A link on the screen's own host is loaded in place with the token and keeps the bridge.
        // Going to another host removes the "Android" interface.
        assertTrue(client.shouldOverrideUrlLoading(web(a), "https://h5.example/two"));
        assertEquals("https://h5.example/two", sw(a).getLastLoadedUrl());
        assertEquals("T1", header(a, "token"));
        assertNotNull(sw(a).getJavascriptInterface("Android"));
        client.shouldOverrideUrlLoading(web(a), "https://other.example/");
        assertNull("the bridge is for the screen's own host", sw(a).getJavascriptInterface("Android"));

        assertTrue(client.shouldOverrideUrlLoading(web(a), "weixin://pay/1"));
        assertNull(next(a));
        // Each app scheme is consumed, with true returned, and opened by a single ACTION_VIEW
        // intent carrying the exact URL.
        for (String url : new String[]{"weixin://pay/1", "alipays://pay/2", "tel://10086"}) {
            assertTrue(client.shouldOverrideUrlLoading(web(a), url));
            Intent open = next(a);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(url, open.getDataString());
            assertNull(next(a));
        }
    }

    @Test
    public void photoAndVideoChooserAskForTheCameraAndAnswerThePage() {
        BannerWebViewActivity a = page();
        ShadowActivity sa = shadowOf(a);
        List<Uri[]> answers = new ArrayList<>();
        WebChromeClient chrome = sw(a).getWebChromeClient();
        // Without camera permission, the image chooser first asks for it with request code 88.
        assertTrue(chrome.onShowFileChooser(web(a), answers::add, params("image/*")));
        assertEquals(88, sa.getNextStartedActivityForResult().requestCode);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 0 is PERMISSION_GRANTED, and getting it opens the chooser.
        a.onRequestPermissionsResult(88, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        Intent chooser = sa.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri photo = Uri.parse("content://media/1");
        sa.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, answers.get(0));
        chrome.onShowFileChooser(web(a), answers::add, params("image/*"));
        chooser = sa.getNextStartedActivityForResult().intent;
        // An OK result with no data is answered with the output Uri from the camera intent that
        // the chooser offered first. Removing that answer puts the video answer at index 1.
        sa.receiveResult(chooser, Activity.RESULT_OK, new Intent()); // the camera wrote to its output
        Intent capture = ((Intent[]) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))[0];
        assertArrayEquals(new Uri[]{capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, answers.remove(1));

        // The camera permission is already granted, so video goes straight to VIDEO_CAPTURE.
        chrome.onShowFileChooser(web(a), answers::add, params("video/*"));
        Intent camera = sa.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        Uri video = Uri.parse("content://media/2");
        sa.receiveResult(camera, Activity.RESULT_OK, new Intent().setData(video));
        assertArrayEquals(new Uri[]{video}, answers.get(1));

        List<String> asked = new ArrayList<>();
        // A request from the screen's own host is granted the resource it asked for. One from
        // another host is denied.
        for (String origin : new String[]{"https://h5.example/", "https://other.example/"}) {
            chrome.onPermissionRequest(new PermissionRequest() {
                public Uri getOrigin() { return Uri.parse(origin); }
                public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
                public void grant(String[] resources) { asked.add(origin + " " + resources[0]); }
                public void deny() { asked.add(origin + " denied"); }
            });
        }
        assertEquals(List.of("https://h5.example/ " + PermissionRequest.RESOURCE_VIDEO_CAPTURE, "https://other.example/ denied"), asked);
    }

    static WebChromeClient.FileChooserParams params(String type) {
        // Only the accepted type changes between calls. The other members return fixed values.
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{type}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }
}
