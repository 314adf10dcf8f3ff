/*
 * Shows a web page inside the app and lets pages from its starting host call back into native
 * code. initView takes the start URL from the "url" extra, or from the JSON in the "WebJson"
 * extra. That JSON can also supply a POST body, a method, a content type and extra headers.
 * initView then attaches the stored login token as headers, sets up the WebView, and installs two
 * clients: one routes navigations and enables the "Android" bridge only on the starting host; the
 * other handles full-screen video, file choosers, progress, titles and permission requests. File
 * uploads go from the chooser callback, through the camera-permission prompt, to a picker or
 * camera intent, and end in onActivityResult. Share requests from the page fill shared fields that
 * the ShareDiaog listener later reads through ShareSdkUtil.
 */
package com.example.unimpdemo.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.example.unimpdemo.Base.BaseActivity;
import com.example.unimpdemo.Bean.DCUniBean;
import com.example.unimpdemo.Bean.DowloadImgBean;
import com.example.unimpdemo.Bean.ShareBean;
import com.example.unimpdemo.MainActivity;
import com.example.unimpdemo.dialogMsg.ShareDiaog;
import com.example.unimpdemo.dialogMsg.ShareImgDialog;
import com.example.unimpdemo.util.FileUtil;
import com.example.unimpdemo.util.JsonUtil;
import com.example.unimpdemo.util.MainUtil;
import com.example.unimpdemo.util.MyToast.ToastAlone;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.util.SharePreferencesUtils;
import com.example.unimpdemo.util.ShareSdkUtil;
import com.google.gson.Gson;
import com.renbetec.rongtongzgf.R;
import com.renbetec.rongtongzgf.databinding.ActivityBannerWebViewBinding;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class BannerWebViewActivity extends BaseActivity<ActivityBannerWebViewBinding> {

    /**
     * Starting URL, and also the reference host used by ownHost. It therefore decides which pages
     * get the bridge and which permission requests are granted.
     */
    private String baseurl = "";
    /**
     * Raw JSON from the "WebJson" extra. When it is empty, dcUniBean stays null and no body,
     * method or extra headers apply.
     */
    private String WebJson = "";
    private DCUniBean dcUniBean;
    /**
     * JSON of the request params, sent as the body of the first intercepted request.
     * shouldInterceptRequest sets it to null, so at most one request carries it.
     */
    private String dateBody = "";
    /**
     * Holds the token plus any headersArr pairs. onResume adds the Authorization header when it
     * reloads.
     */
    private Map<String, String> header;
    /**
     * Read only by the login-URL check in shouldOverrideUrlLoading. While it is false, that check
     * depends only on isLogin.
     */
    private boolean istoJs = false;
    /**
     * Stays 0 until the first onStart. After that it is 1, so a reload can happen only when the
     * screen comes back, not on first display.
     */
    private int isoneOpen = 0;                      //是否已打开过
    /**
     * When true, onResume clears it and reloads baseurl with fresh token headers.
     */
    private boolean isrefresh = false;          //是否刷新接口
    /**
     * True when baseurl contains "Repeat". onStart uses it to decide on a reload when the screen
     * is shown again.
     */
    private boolean isstartrefresh = false;     //是否一进入页面就刷新

    private Context context;
    private ActivityBannerWebViewBinding binding;
    /**
     * Copied from the JSON description, and only when no plain "url" extra was given.
     */
    private int alwaysAppearClose = 0;      //是否一直显示关闭按钮

    private boolean isVideo = false;
    /**
     * Non-null while a page's full-screen view is shown. onShowCustomView uses it to refuse a
     * second one.
     */
    private View mCustomView = null;
    private WebChromeClient.CustomViewCallback mCustomViewCallback = null;
    /**
     * With 1, the first app-scheme link is swallowed and later ones are opened. With 0, every such
     * link is opened at once. open_weixin records that the first link has been swallowed.
     */
    private int is_intercept_redirect = 1;    //是否拦截跳转
    private boolean open_weixin = false;
    /**
     * Same object as context, kept for runOnUiThread and for MyUtil.CallPhone.
     */
    private Activity banner_activity;

    @Override
    protected void onResume() {
        super.onResume();
        if (isrefresh) {                                    //刷新接口页面
            isrefresh = false;
            if (header == null) {
                header = new HashMap<>();
            }
            // The token is read again here so that a login made while away is used. For example,
            // token "abc" yields "token: abc" and "Authorization: Bearer abc".
            header.put("token",SharePreferencesUtils.getString(context,MainUtil.LOCAL_TOKEN,""));
            header.put("Authorization", "Bearer " + SharePreferencesUtils.getString(context, MainUtil.LOCAL_TOKEN,""));
            binding.myWebview.loadUrl(baseurl,header);
        }
    }

    @Override
    protected ActivityBannerWebViewBinding getViewBinding() {
        return ActivityBannerWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first onStart only sets isoneOpen. Later ones reload only when the URL contained
        // "Repeat".
        if(isoneOpen == 1){                 //判断刷新
            if(binding.myWebview != null){
                if(isstartrefresh){
                    binding.myWebview.reload();
                }
            }
        }
        isoneOpen = 1;
    }

    @Override
    protected void initView() {
        binding = getBinding();
        MyUtil.setStatusBar(this,false,false);           //是否改变状态栏颜色，深色字体
        defaultState(this,"加载中...",true,true,false);
        context = this;
        banner_activity = this;
        // A non-empty "url" extra wins for the address. Any WebJson is still parsed, so its params
        // and headers apply either way.
        String urlBase = (getIntent().getStringExtra("url") == null) ? "" : getIntent().getStringExtra("url");
        WebJson = (getIntent().getStringExtra("WebJson") == null) ? "" : getIntent().getStringExtra("WebJson");
        if(!WebJson.equals("")){
            // dcUniBean is non-null from here on whenever WebJson was given.
            // shouldInterceptRequest relies on that when it reads the method and content type.
            dcUniBean = JsonUtil.parserGsonToObject(WebJson,DCUniBean.class);
            dateBody = JsonUtil.parserObjectToGson(dcUniBean.getParams());
        }
        if(urlBase.isEmpty()){
            if(dcUniBean != null){
                baseurl = dcUniBean.getUrl();
                alwaysAppearClose = dcUniBean.getAlwaysAppearClose();
                if(alwaysAppearClose == 1){
                    binding.titleBarLayout.titleBarWebClose.setVisibility(View.VISIBLE);
                }else{
                    binding.titleBarLayout.titleBarWebClose.setVisibility(View.VISIBLE);
                }
            }
        }else{
            baseurl = urlBase;
        }

        if (header == null) {                                   //假如没有自定义请求头，添加请求头
            header = new HashMap<>();
        }
        // headersArr entries are put after the token, so an entry keyed "token" replaces it here.
        // The initial load still uses the stored token, because map re-puts it below.
        header.put("token",SharePreferencesUtils.getString(context,MainUtil.LOCAL_TOKEN,""));
        if(dcUniBean != null){
            if(dcUniBean.getHeadersArr() != null){
                for (DCUniBean.HeadersArrBean item : dcUniBean.getHeadersArr()) {
                    header.put(item.getKey(), item.getValue());
                }
            }
        }


        if (baseurl.indexOf("Repeat") != -1) {           //判断刷新
            isstartrefresh = true;
        } else {
            isstartrefresh = false;
        }


//        加载进度条
        binding.pbYitoiuzi.setMax(100);
        // Copies header so that Authorization is added only to the first load's map. header itself
        // gains Authorization only in onResume.
        Map<String, String> map = new HashMap<>(header);
        map.put("token",SharePreferencesUtils.getString(context,MainUtil.LOCAL_TOKEN,""));
        map.put("Authorization", "Bearer " + SharePreferencesUtils.getString(context, MainUtil.LOCAL_TOKEN,""));
        final WebSettings settings = binding.myWebview.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);    // 开启 DOM storage API 功能
        settings.setAllowFileAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // This later call replaces the LOAD_NO_CACHE set above, so the default cache mode is the
        // one in effect.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式

        //启用或禁用页面放大和缩小
        settings.setBuiltInZoomControls(true);

        //加载界面适应屏幕大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //使页面自适应缩放宽度
        settings.setUseWideViewPort(true);

        // 设置是否自适应屏幕
        settings.setLoadWithOverviewMode(true);


        //设置与js交互的权限
        settings.setJavaScriptEnabled(true);
        //加载js方法，"Android"是指定在JS里面使用的对象，就像window.Android.login(uname,pwd);
        binding.myWebview.addJavascriptInterface(new JSInterface(), "Android");
        binding.myWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {//页面加载开始
                super.onPageStarted(view, url, favicon);
                Log.i("BannerView", "url:" + url);
                // Sets up the bridge for the host of the page now loading, before any of its
                // script runs.
                bridgeFor(view, url);
                binding.pbYitoiuzi.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {//页面加载失败
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so such a page never displays.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成
                super.onPageFinished(view, url);
                // Makes sure automatic image loading is on once a page has finished.
                if (settings.getLoadsImagesAutomatically() == false) {
                    settings.setLoadsImagesAutomatically(true);
                }
                binding.pbYitoiuzi.setVisibility(View.GONE);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The first request seen while dateBody is non-empty is fetched here instead of by
                // the WebView. It uses the JSON's method and content type and returns the response
                // as HTML. Because dateBody is cleared before connecting, every later request
                // takes the default path. On an exception the user gets a toast and the request
                // falls through to the default.
                if (!TextUtils.isEmpty(dateBody)) {
                    String data = dateBody;
                    dateBody = null;
                    HttpURLConnection urlConnection = null;
                    try {
                        urlConnection = (HttpURLConnection) new URL(url).openConnection();
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);
                        urlConnection.setUseCaches(false);
                        // Safe to dereference here, because dateBody is only non-empty after
                        // dcUniBean was parsed in initView.
                        urlConnection.setRequestMethod(dcUniBean.getMethod());
                        urlConnection.setRequestProperty("Content-Type", dcUniBean.getContentType());
                        urlConnection.setRequestProperty("Connection", "keep-alive");
                        urlConnection.setRequestProperty("Accept", "*/*");
                        DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                        // The body is sent as UTF-8 bytes of the params JSON.
                        os.write(data.getBytes(StandardCharsets.UTF_8));
                        os.flush();
                        dateBody = null;
                        // No charset given: the page's own, else the default text encoding.
                        return new WebResourceResponse("text/html", null, urlConnection.getInputStream());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastAlone.showToastError(context, "请求失败，请重试");
                    } finally {
                        dateBody = null;
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        if ("http://www.portal.example/login.sh".equals(url)) {  //假如是登录页面而且token为空则跳转到登录页面
                            // When no token is stored, the app's main screen opens with
                            // from=bannerWebView and this one finishes. Either way, control
                            // continues to the loadUrl at the end.
                            if (!istoJs && !isLogin()) {
                                Intent intent1 = new Intent(context, MainActivity.class);
                                intent1.putExtra("from", "bannerWebView");
                                startActivity(intent1);
                                finish();
                            }
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", SharePreferencesUtils.getString(context, MainUtil.LOCAL_TOKEN, ""));
                            bridgeFor(view, url);
                            // This map carries only the token, not the Authorization header used
                            // on the first load.
                            view.loadUrl(url, map);
                            view.getSettings().setJavaScriptEnabled(true);
                            return true;
                        }
                    } else if (!url.startsWith("weixin://") && !url.startsWith("alipays://") && !url.startsWith("tel://")) {
                        // For a custom scheme, the intent is sent and the code then still reaches
                        // the loadUrl at the end with the same URL.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (url == null) return false;
                try {
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("tel://")) { //电话
                        if (is_intercept_redirect == 1) {//1 拦截 0 不拦截
                            if (!open_weixin) {
                                // 拦截
                                open_weixin = true;
                            } else {
                                MyUtil.openApp(context, url);
                            }
                        } else {
                            // 跳转 url
                            MyUtil.openApp(context, url);
                        }
                        // Returning true keeps the WebView from trying to load the app scheme
                        // itself.
                        return true;
                    }
                } catch (Exception e) {
                    //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
                // Reached for the login URL and for custom schemes that are not app schemes.
                binding.myWebview.loadUrl(url);
                return true;
            }
        });
        binding.myWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only one custom view can be shown at a time; a second one is hidden straight
                // away through its callback. The first one replaces the WebView and title bar and
                // forces landscape.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                binding.titleBarLayout.titleBarBgcolor.setVisibility(View.GONE);
                mCustomView = view;
                binding.myWebviewParent.addView(mCustomView);
                mCustomViewCallback = callback;
                binding.myWebview.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                // Undoes onShowCustomView: the WebView and title bar come back, the view is
                // removed, the callback is told, and the screen returns to portrait.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                binding.myWebview.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                }
                binding.titleBarLayout.titleBarBgcolor.setVisibility(View.VISIBLE);
                mCustomView.setVisibility(View.GONE);
                binding.myWebviewParent.removeView(mCustomView);
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();

            }

            // Not part of the public WebChromeClient API. PermissionType records which action
            // onRequestPermissionsResult should resume: 1 for the photo chooser, 2 for video
            // capture.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                if("video/*".equals(acceptType)){
                    PermissionType = 2;
                    if(MyUtil.getPhoneAndWritePower(BannerWebViewActivity.this)){
                        recordVideo();
                    }
                }else{
                    PermissionType = 1;
                    if(MyUtil.getPhoneAndWritePower(BannerWebViewActivity.this)){
                        showPhotoChooser();
                    }
                }
            }

            // This overload leaves PermissionType unchanged. After a permission prompt, whatever
            // value was last set decides what resumes.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                if ("video/*".equals(acceptType)) {
                    recordVideo();
                } else {
                    requestPermissions();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                acceptType = fileChooserParams.getAcceptTypes()[0];
                if ("video/*".equals(acceptType)) {
                    PermissionType = 2;
                    recordVideo();
                } else {
                    PermissionType = 1;
                    requestPermissions();
                }

                // Returning true commits this activity to answering filePathCallback.
                // cancelCallback or onActivityResult must deliver a value, or the page cannot open
                // another chooser.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The page's title is shown in the native title bar.
                BasesetTitle(title);    //设置标题
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides at 100 and otherwise shows the current value. For example, 40
                // shows the bar at 40 of the max of 100.
                if (newProgress == 100) {    //====当进度条的进度为100时，让它消失（隐藏）
                    binding.pbYitoiuzi.setVisibility(View.GONE);
                } else {    //========当它的值不为100时，需要赋值，同时让它显示
                    binding.pbYitoiuzi.setVisibility(View.VISIBLE);
                    binding.pbYitoiuzi.setProgress(newProgress);
                }

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                //不显示默认的提示框
                result.confirm();
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Only the pages of the host that this screen was opened on get the camera or microphone.
                if (ownHost(request.getOrigin())) {
                    // Everything the page asked for is granted, but only after the host check
                    // above.
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

        });

        Log.i("aaa", "链接：" + baseurl);
        binding.myWebview.loadUrl(baseurl, map);
    }

    /** Whether a page is on the host that this screen was opened on. */
    private boolean ownHost(Uri page) {
        return Objects.equals(page.getHost(), Uri.parse(baseurl).getHost());
    }

    /** The "Android" bridge is only for the pages of the screen's own host. */
    private void bridgeFor(WebView view, String url) {
        // Runs at each page start and on each overridden http(s) link, so the bridge follows the
        // current page's host.
        if (ownHost(Uri.parse(url))) {
            view.addJavascriptInterface(new JSInterface(), "Android");
        } else {
            view.removeJavascriptInterface("Android");
        }
    }

    /**
     * A Handler created as a field binds to the activity's main thread. Bridge calls arrive on a
     * WebView background thread, so message 0 moves poster dialog creation onto the main thread.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {                        //创建分享图片-0
                shareImgDialog = new ShareImgDialog(context, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // A long press on the poster saves the view as an image. That file becomes
                        // the one the image-share actions send, and a type-2 share dialog opens
                        // with the current text fields.
                        shareImgView  = view;
                        String path = MyUtil.viewSaveToImage(shareImgView,context);
                        sharehaibaofile = new File(path);
                        shareSdkUtil = new ShareSdkUtil(context, title, postData, imgurl, shareurl);
                        shareDiaog = new ShareDiaog(context, 2);
                        shareDiaog.builder().show();
                        shareDiaog.setShareClickListener(shareClickListener);
                        return false;
                    }
                });
                // The four values were set by _creatImgToShare just before the delayed message.
                shareImgDialog.Create(haibao_title, haibao_value, haibao_imgurl, haibao_codeurl);
            }
            super.handleMessage(msg);
        }
    };

    private void setListener() {
        binding.titleBarLayout.titleBarGoback.setOnClickListener(new View.OnClickListener() {       //返回上层界面
            @Override
            public void onClick(View view) {
                // Web history is stepped back first. Only when there is none does the screen
                // return RESULT_OK with its own intent, hide the keyboard and close.
                if (binding.myWebview.canGoBack()) {
                    binding.myWebview.goBack();
                } else {
                    if (getIntent() != null) {
                        Intent intent = getIntent();
                        setResult(RESULT_OK, intent);
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    /*关闭键盘*/
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(BannerWebViewActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                    }

                    finish();
                }
            }
        });
        binding.titleBarLayout.titleBarWebClose.setOnClickListener(new View.OnClickListener() {     //关闭本层界面
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        setListener();
    }

    public boolean isLogin() {//判断是否登录
        // Logged in means a non-empty stored token.
        return !("").equals(SharePreferencesUtils.getString(context, MainUtil.LOCAL_TOKEN, ""));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {       //返回上层界面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves through web history first; with no history left, the keyboard is hidden
            // and the activity finishes.
            if (binding.myWebview.canGoBack()) {
                binding.myWebview.goBack();
                return true;
            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                /*关闭键盘*/
                if (imm != null) {
                    imm.hideSoftInputFromWindow(BannerWebViewActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.myWebview != null) {
            binding.myWebview.destroy();
        }
    }

    public void requestPermissions() {//请求相机权限
        // Only the camera permission is checked. If it is already granted the chooser opens at
        // once; otherwise onRequestPermissionsResult continues the flow.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);//请求权限
        } else {
            showPhotoChooser();
        }
    }
    /**
     * One code serves both photo and video prompts, and PermissionType tells them apart.
     */
    private static final int PERMISSION_REQUEST_CODE = 88;

    private int PermissionType;

    private void recordVideo() {
        // After the camera permission is in place, video capture starts at high quality with a
        // 10-second limit.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);//请求权限
        } else {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(intent, VIDEO_REQUEST);
        }
    }

    private static final int PHOTO_REQUEST = 100;
    private static final int VIDEO_REQUEST = 110;
    /**
     * Single-URI callback set by the openFileChooser overloads.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * URI-array callback set by onShowFileChooser.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private String acceptType;
    /**
     * Content URI the camera writes a photo to. It is returned when the result intent carries no
     * data.
     */
    private Uri imageUri;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only CAMERA and READ_MEDIA_VISUAL_USER_SELECTED entries are checked, and others are
        // ignored. Any denial among them shows a warning and answers the pending callback with
        // null.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            List<Integer> permissionDenieds = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if(Objects.equals(permissions[i], android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) || Objects.equals(permissions[i], Manifest.permission.CAMERA)){
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                        permissionDenieds.add(i);
                    }
                }
            }
            if(permissionDenieds.isEmpty()){
                if(PermissionType == 1){
                    showPhotoChooser();
                }else if(PermissionType == 2){
                    recordVideo();
                }
            } else {
                ToastAlone.ShowToastWarning(context,context.getString(R.string.imgOrVideoPermission));
                cancelCallback();
            }
        }
    }


    private void showPhotoChooser() {
        Intent pickerIntent = new Intent(Intent.ACTION_PICK);
        pickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The name uses the calling thread's CPU time in milliseconds, not wall-clock time.
        File file = new File(context.getExternalCacheDir() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(file);
        // Replaces the file URI with a FileProvider content URI that the camera app can write to.
        // The authority must match a provider declared for the app.
        imageUri = FileProvider.getUriForFile(this, "io.dcloud.common.dc.fileprovider", file);
        Intent captureIntent = new Intent();
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The gallery pick is the main intent, and camera capture is offered as an extra choice.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Photo Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INTENT, pickerIntent);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});
        startActivityForResult(chooserIntent, PHOTO_REQUEST);
    }

    /**
     * Answers any pending chooser callback with null and clears it, so the page can open a new
     * chooser.
     */
    public void cancelCallback() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }

        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for request 10006 reloads the page, independently of the upload
        // handling below.
        if (resultCode == RESULT_OK && requestCode == 10006) {
            if (binding.myWebview != null) {
                binding.myWebview.reload();
            }
        }

        if (requestCode == PHOTO_REQUEST) {

            // Nothing is delivered when no chooser is waiting, for example after cancelCallback
            // has already run.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }

            // The array callback takes the fuller path in onActivityResultAboveL. The single
            // callback gets the data URI, or null on cancel.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(uri);
                mUploadMessage = null;
            }
        } else if (requestCode == VIDEO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = null;
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            // On success the URI is wrapped in a one-element array, which may hold null. On cancel
            // the callback gets an empty array or Uri.EMPTY.
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        }
        // On any non-OK result, callbacks not already answered above get null. Those answered were
        // set to null, so nothing is delivered twice.
        if (resultCode != RESULT_OK) {
            cancelCallback();
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode == PHOTO_REQUEST) {
            if (mUploadCallbackAboveL == null) {
                return;
            }
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                // With no data string and no clip data, the photo came from the camera, so the
                // prepared imageUri is returned.
                if (intent == null || intent.getDataString() == null && intent.getClipData() == null) {
                    results = new Uri[]{imageUri};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // A multi-item result becomes one URI per clip item.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            } else if (requestCode == VIDEO_REQUEST) {
                if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                    return;
                }
                Uri result = null;
                if (intent != null && resultCode == RESULT_OK) {
                    result = intent.getData();
                }
                if (mUploadCallbackAboveL != null) {
                    if (resultCode == RESULT_OK) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                        mUploadCallbackAboveL = null;
                    } else {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                        mUploadCallbackAboveL = null;
                    }
                } else if (mUploadMessage != null) {

                    if (resultCode == RESULT_OK) {
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    } else {
                        mUploadMessage.onReceiveValue(Uri.EMPTY);
                        mUploadMessage = null;
                    }
                }
            }
            // On a non-OK result, results stays null and the callback gets null.
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * Share text used by ShareSdkUtil. The defaults apply until a page supplies values.
     */
    private String imgurl = "";
    private String title = "暂无标题";
    private String postData = "暂无文章内容";
    private String shareurl = "";
    File sharehaibaofile = null;
    private View shareImgView = null;

    /**
     * Base64 image from the last _nbShareImg call, kept for the save-image action of the share
     * dialog.
     */
    private String shareImgSave = "";
    /**
     * Poster inputs held until the delayed handler message builds the poster.
     */
    private String haibao_title;
    private String haibao_value;
    private String haibao_imgurl;
    private String haibao_codeurl;

    /**
     * Methods exposed to page script as window.Android. WebView calls them on a background thread,
     * so dialogs from here rely on the classes they call.
     */
    private class JSInterface {
        @JavascriptInterface
        public void android_Share(String newTitle, String value, String shareUrl, String newImgUrl) {
            Log.i("aaa", "newtitle:" + newTitle + "\nvalue:" + value + "\nshareUrl:" + shareUrl + "\nnewimgurl:" + newImgUrl);
            // Empty arguments keep earlier values. For example, a second call with an empty title
            // reuses the first title.
            if (!newTitle.equals("")) {
                title = newTitle;
            }
            if (!value.equals("")) {
                postData = value;
            }
            if (!newImgUrl.equals("")) {
                imgurl = newImgUrl;
            }
            if (!shareUrl.equals("")) {
                shareurl = shareUrl;
            }
            // The decision uses this call's shareUrl, so an empty one shows a toast even when an
            // earlier URL is stored.
            if (shareUrl.equals("")) {
                ToastAlone.showToast(context, "暂无分享内容");
            } else {
                shareSdkUtil = new ShareSdkUtil(context, title, postData, imgurl, shareurl);
                shareDiaog = new ShareDiaog(context, 1);
                shareDiaog.builder().show();
                shareDiaog.setShareClickListener(shareClickListener);
            }
        }

        @JavascriptInterface //将要试用js调用本地方法xxx,这里就有个xxx的方法，一定要写这个注解
        public void APP_Page(String data) {
            // The page data is forwarded as an "APP_Page" event when MainActivity.iUniMP is set,
            // and the screen closes either way.
            if (MainActivity.iUniMP != null) {
                MainActivity.iUniMP.sendUniMPEvent("APP_Page",data);             //发送给uni-app
            }
            finish();
        }

        @JavascriptInterface //将要试用js调用本地方法xxx,这里就有个xxx的方法，一定要写这个注解
        public void APP_Close() {                            //返回至上层界面
            finish();
        }

        @JavascriptInterface //将要试用js调用本地方法xxx,这里就有个xxx的方法，一定要写这个注解
        public void _toAppShare(String local_json) {         //分享内容
            Log.i("kkk", "local_json:" + local_json);
            Gson gson = new Gson();
            // Every field of the parsed JSON replaces the stored text, including missing ones.
            // This variant also hands the WebView to ShareSdkUtil.
            ShareBean shareBean = gson.fromJson(local_json, ShareBean.class);       //Gson转换格式
            if (shareBean != null) {
                title = shareBean.getShareTitle();
                postData = shareBean.getShareDes();
                imgurl = shareBean.getShareImgUrl();
                shareurl = shareBean.getShareUrl();
            }
            if (shareurl.equals("")) {
                ToastAlone.showToast(context, "暂无分享内容");
            } else {
                shareSdkUtil = new ShareSdkUtil(context, title, postData, imgurl, shareurl,binding.myWebview);
                shareDiaog = new ShareDiaog(context, 1);
                shareDiaog.builder().show();
                shareDiaog.setShareClickListener(shareClickListener);
            }
        }

        @JavascriptInterface
        public void _nbDownload(String local_json) {         //保存图片
            DowloadImgBean dowloadImgBean;
            Log.i("kkk", "img:" + local_json);
            Gson gson = new Gson();
            dowloadImgBean = gson.fromJson(local_json, DowloadImgBean.class);
            try {
                // Decodes the base64 image and saves it through FileUtil.saveImage29. An
                // IOException shows a failure toast.
                FileUtil.saveImage29(context,FileUtil.base64ToBitmap(dowloadImgBean.getImg()));     //base64图片数据转换为bitmap，并保存至本地
                ToastAlone.showToast(context,"海报下载成功");
            } catch (IOException e) {
                ToastAlone.showToastError(context,"海报下载失败");
                e.printStackTrace();
            }
        }

        @JavascriptInterface //将要试用js调用本地方法xxx,这里就有个xxx的方法，一定要写这个注解
        public void _nbShareImg(String local_json) {
            DowloadImgBean dowloadImgBean;
            Log.i("kkk","shareImg:"+local_json);
            Gson gson = new Gson();
            dowloadImgBean = gson.fromJson(local_json,DowloadImgBean.class);
            shareImgSave = dowloadImgBean.getImg();         //保存起来，当开启权限后能够进入保存
            File zip_dir = new File(context.getCacheDir() + "/" + "cachehiabao"+"/");
            if(!zip_dir.exists()){
                zip_dir.mkdir();
            }
            // A random UUID per call gives each poster its own cache file. fileName is reused
            // later by the image-share actions.
            fileName = UUID.randomUUID().toString(); //图片文件名称
            String localImgPath = context.getCacheDir() + "/" + "cachehiabao" + "/" + "haibao_" + fileName + ".jpg";      //保存文件路径和文件名称  可以使用随机数来保存，不然不同图片会覆盖原来的。
            boolean isok = FileUtil.base64ToFile(dowloadImgBean.getImg(), localImgPath);
            if (isok) {
                sharehaibaofile = new File(localImgPath);
                shareSdkUtil = new ShareSdkUtil(context,binding.myWebview);
                shareDiaog = new ShareDiaog(context, 2);
                shareDiaog.builder().show();
                shareDiaog.setShareClickListener(shareClickListener);
            }else {
                ToastAlone.showToast(context,"失败请重试");
            }
        }

        @JavascriptInterface
        public void CloseView() {                                 //返回上层
            // Returns RESULT_OK with the screen's own intent, then closes.
            if (getIntent() != null) {
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
            }
            finish();
        }

        @JavascriptInterface
        public void GoCallPhone(String phone) {                    //面板的客服电话（联系我们），拨打电话
            // Empty numbers are ignored.
            if (!phone.equals("")) {
                MyUtil.CallPhone(context,banner_activity,phone);
            }
        }

        @JavascriptInterface
        public void _creatImgToShare(String newtitle,String value,String imgUrl,String codeUrl) {   //生成海报图
            Log.i("aaa", "title:" + newtitle + "\nvalue:" + value + "\nimgurl:" + imgUrl + "\ncodeUrl:" + codeUrl);
            haibao_title = newtitle;
            haibao_value = value;
            haibao_imgurl = imgUrl;
            haibao_codeurl = codeUrl;
            // Posts message 0 after 100 ms, so the poster dialog is built on the handler's thread.
            mhandler.sendEmptyMessageDelayed(0,100);                  //延迟后创建海报
        }

        @JavascriptInterface
        public void Android_Page(String data,int face) {
            // Returns the int as the "face" extra of a RESULT_OK result, then closes.
            Intent intent = getIntent();
            intent.putExtra("face",face);
            setResult(RESULT_OK,intent);
            finish();
        }

        @JavascriptInterface
        public void OpenActivityClass(String className) {            //当前页面跳转
            // The name is resolved under com.example.unimpdemo. For example, "ui.Foo" becomes
            // com.example.unimpdemo.ui.Foo. An unknown class leaves this screen open.
            String className_path = "com.example.unimpdemo." + className;
            try {
                Class<?> mClass = Class.forName(className_path);
                Intent intent = new Intent(context,mClass);
                startActivity(intent);
                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }

    }

    private String fileName;
    private ShareSdkUtil shareSdkUtil;
    private ShareDiaog shareDiaog;
    private ShareImgDialog shareImgDialog;
    /**
     * Every action uses shareSdkUtil and the fields set by the last share call. Link actions come
     * from type-1 dialogs and image actions from type-2 dialogs.
     */
    private ShareDiaog.ShareClickListener shareClickListener = new ShareDiaog.ShareClickListener() {
        @Override
        public void shareWechat() {
            if (MyUtil.isWeChatAppInstalled(context)) {
                shareSdkUtil.Wechat_share();
                // Tells the page type 1 right after starting the share, not when the share
                // finishes. loadUrl needs the UI thread.
                banner_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.myWebview.loadUrl("javascript:_shareCallback({type:1})");       //分享结果回调
                    }
                });
            } else {
                ToastAlone.showToast(context, "未发现微信软件");
            }
        }

        @Override
        public void shareWechatMoments() {                              //微信朋友圈
            if (MyUtil.isWeChatAppInstalled(context)) {
                shareSdkUtil.WechatMoments_share();
                banner_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Tells the page type 2 in the same way, on the UI thread.
                        binding.myWebview.loadUrl("javascript:_shareCallback({type:2})");       //分享结果回调
                    }
                });
            } else {
                ToastAlone.showToast(context, "未发现微信软件");
            }
        }

        @Override
        public void Wechat_share_Img() {            //分享好友
            if (MyUtil.isWeChatAppInstalled(context)) {
                // Needs a file from _nbShareImg or from a poster long press; otherwise a toast is
                // shown.
                if (sharehaibaofile != null) {
                    shareSdkUtil.UmShare_Img(context,sharehaibaofile,fileName);
                } else {
                    ToastAlone.showToast(context, "暂无生成图片");
                }
            } else {
                ToastAlone.showToast(context, "未发现微信软件");
            }
        }

        @Override
        public void WechatMoments_share_img() {         //分享朋友圈
            if (MyUtil.isWeChatAppInstalled(context)) {
                if (sharehaibaofile != null) {
                    // Same file rule as the previous image share.
                    shareSdkUtil.WechatMoments_share_img(context,sharehaibaofile,fileName);
                } else {
                    ToastAlone.showToast(context, "暂无生成图片");
                }
            } else {
                ToastAlone.showToast(context, "未发现微信软件");
            }
        }

        @Override
        public void shareQQ() {
            if (MyUtil.isQQClientAvailable(context)) {
                shareSdkUtil.QQShare();
            } else {
                ToastAlone.showToast(context, "未发现QQ软件");
            }
        }

        @Override
        public void shareQzone() {
            if (MyUtil.isQQClientAvailable(context)) {
                shareSdkUtil.QZoneShare();
            } else {
                ToastAlone.showToast(context, "未发现QQ软件");
            }
        }

        @Override
        public void shareSaveImg() {                         //保存图片
            try {
                // Decodes whatever _nbShareImg stored last. After a poster long press only, that
                // string is still empty.
                FileUtil.saveImage29(context,FileUtil.base64ToBitmap(shareImgSave));
                ToastAlone.showToast(context,"海报下载成功");
            } catch (IOException e) {
                ToastAlone.showToastError(context,"海报下载失败");
                e.printStackTrace();
            }
        }

        @Override
        public void shareSaveLink() {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);   // 获取系统剪贴板
            // Copies the current share URL as plain text.
            ClipData mClipData = ClipData.newPlainText("Label", shareurl);      //创建一个剪贴对象
            cm.setPrimaryClip(mClipData);       // 将ClipData内容放到系统剪贴板里。
            ToastAlone.showToast(context,"复制成功");
        }
    };

}
