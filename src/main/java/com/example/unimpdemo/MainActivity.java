/*
 * Acts as the launch screen that decides whether to install an app update, fetch a newer
 * mini-program resource (wgt) or open the installed one. onCreate starts the push and share SDKs
 * and, if MyUtil.getPhoneAndWritePower passes, calls getUpVersion. getUpVersion compares the
 * installed version and the cached wgt version with the server config, then goes on to the APK
 * update dialog, updateWgt, startWgt or openUni. Every successful open stores the handle in iUniMP
 * and finishes this activity after a delay. A callback registered in onCreate also serves events
 * sent by the running mini-program.
 */
package com.example.unimpdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.example.unimpdemo.Base.BaseObserver;
import com.example.unimpdemo.Bean.BaseBean;
import com.example.unimpdemo.Bean.ShareBean;
import com.example.unimpdemo.Bean.UpVersionBean;
import com.example.unimpdemo.Bean.UserInfoBean;
import com.example.unimpdemo.Bean.invokeBean;
import com.example.unimpdemo.Ysactivity.ShareDialogActivity;
import com.example.unimpdemo.Ysactivity.UpdateDialogActivity;
import com.example.unimpdemo.dialogMsg.DownloadDialog;
import com.example.unimpdemo.dialogMsg.LoadingDialogShow;
import com.example.unimpdemo.httpManage.HttpEngine;
import com.example.unimpdemo.util.CacheDataManager;
import com.example.unimpdemo.util.Configs;
import com.example.unimpdemo.util.DownloadUtil;
import com.example.unimpdemo.util.JsonUtil;
import com.example.unimpdemo.util.MainUtil;
import com.example.unimpdemo.util.MyToast.ToastAlone;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.util.SharePreferencesUtils;
import com.example.unimpdemo.util.VersionUpdataUtils;
import com.example.unimpdemo.util.WgtUtils;
import com.example.unimpdemo.webview.BannerWebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.mob.MobSDK;
import com.renbetec.rongtongzgf.R;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    /**
     * Handle returned by the most recent successful openUniMP call, from either openUni or the
     * post-release branch of updateWgt.
     */
    public static IUniMP iUniMP;
    /**
     * Image URL taken from the launch intent in onCreate and passed to the mini-program as the
     * APP_AD extra on every open.
     */
    private String guanggao_url = "";
    Context mContext;
    Handler mHandler;
    private TextView main_try_again;
    private LoadingDialogShow loadingDialogShow;

    /**
     * Created on the thread that builds the activity, the main thread, so ClearCache can post
     * message 0 from its worker thread and the toast still shows on the UI thread; other message
     * codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                ToastAlone.showToast(mContext, "清除缓存成功");
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mHandler = new Handler();
        setContentView(R.layout.main);
        // Must run before initClick, which attaches the listener to the view found here.
        initView();
        MyUtil.setStatusBar(MainActivity.this,false,false);


        PushManager.getInstance().initialize(this);
        //初始化推送及分享服务
        MobSDK.submitPolicyGrantResult(true);

        //获取启动页开屏广告图片
        guanggao_url = getIntent().getStringExtra("guagngao_url");
       // Created before any update check, so getUpVersionFromUni can show it; that method still
       // checks it for null.
       loadingDialogShow = new LoadingDialogShow(mContext);
       initClick();

        // When this returns false, the check is started again either by onRequestPermissionsResult
        // after request 88 is granted or by the retry button.
        if (MyUtil.getPhoneAndWritePower(MainActivity.this)){
            getUpVersion();
        }

        //获取uni事件通道信息
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new IOnUniMPEventCallBack() {
            @Override
            public void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback) {
                // Calls toString on data, so every event is expected to carry a non-null payload.
                Log.i("onUniMPEventReceive", "event=" + event + "data:" + data.toString());

                // Re-serialised with Gson so org.json can read single fields; only bindAlias,
                // bindTags and androidOpenBank use this string.
                String msg_json = new Gson().toJson(data);
                // Reply bean; only APP_Version and androidOpenBank fill it and send it back
                // through the JS callback.
                invokeBean iv = new invokeBean();

                switch (event) {
                    case "APP_Version":
                        //获取打包版本号和名称
                        iv.setVersion(MyUtil.getVersionCodeName(mContext));
                        // APP_Version replies with a JSON string, while androidOpenBank passes the
                        // bean object itself to invoke.
                        String s = JsonUtil.parserObjectToGson(iv);
                        callback.invoke(s);
                        Log.i("aaaaaa", "aaa" + s);
                        break;
                    case "bindAlias":
                        //绑定用户别名

                        try {
                            JSONObject jsonObject = new JSONObject(msg_json);
                            // A payload without "alias" makes getString throw, and the catch
                            // rethrows it as an unchecked exception on the SDK's callback thread.
                            String alias = jsonObject.getString("alias");
                            if (PushManager.getInstance() != null) {//绑定一个用户的别名
                                PushManager.getInstance().bindAlias(mContext, alias, "bind_alias");
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        break;
                    case "bindTags":
                        //绑定用户标签
                        try {
                            JSONObject jsonObject = new JSONObject(msg_json);
                            JSONArray jsonArray = jsonObject.getJSONArray("tags");
                            // One Tag per array element, named by its toString; for example
                            // ["vip","new"] gives two tags, and an empty array sends an empty tag
                            // set.
                            Tag[] tags = new Tag[jsonArray.length()];

                            for (int i = 0; i < jsonArray.length(); i++) {
                                tags[i] = new Tag().setName(jsonArray.get(i).toString());
                            }


                            if (PushManager.getInstance() != null) {
                                //设置多个用户标签
                                PushManager.getInstance().setTag(mContext, tags, "bind_tag");
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        break;


                    case "jumpWebView":
                        // 跳转H5 页面
                        if (MyUtil.getPhoneAndWritePower(MainActivity.this)){
                            Intent webIntent = new Intent(mContext, BannerWebViewActivity.class);
                            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            webIntent.putExtra("WebJson",data.toString());
                            DCUniMPSDK.getInstance().startActivityForUniMPTask(appid,webIntent);
                        }else {
                            ToastAlone.ShowToastWarning(mContext,"请同意相关权限");
                        }
                        break;
                    case "loginData":
                        //登录成功后，将用户信息拿去出来
                        UserInfoBean ub = JsonUtil.parserGsonToObject(data.toString(), UserInfoBean.class);
                        SharePreferencesUtils.save(mContext, MainUtil.LOCAL_TOKEN, ub.getToken());
                        break;
                    case "deleteCache":
                      //删除缓存
                        new Thread(new ClearCache()).start();

                        break;
                    case "checkUpdate":
                        //检查更新
                        getUpVersionFromUni(appid);
                        break;
                    case "sendNativeEvent":
                     //获取H5端电话请求

                        MyUtil.CallPhone(mContext, MainActivity.this, "");
                        break;
                    case "androidOpenBank"://打开银行APP
                        try {
                            JSONObject jsonObject = new JSONObject(msg_json);
                            String packageName = jsonObject.getString("packageName");
                           // Reports 1 if MyUtil.openBankApp returned true, otherwise 0.
                           boolean openBoolean = MyUtil.openBankApp(mContext,packageName);

                            iv.setSuccess(openBoolean ? 1 : 0);
                            callback.invoke(iv);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        break;
                    case "shareMethod":
                        //分享事件

                        ShareBean shareBean = JsonUtil.parserGsonToObject(data.toString(), ShareBean.class);

                        Intent shareIntent = new Intent(mContext, ShareDialogActivity.class);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.putExtra("shareJson", data.toString());
                        shareIntent.putExtra("type", shareBean.getShareType());
                        DCUniMPSDK.getInstance().startActivityForUniMPTask(appid,shareIntent);

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 说明：读取assets下得wgt文件，根据本地缓存判断是否进行热更（据更新版本），然后启动UNI
     */
    private void startWgt(String downloadUrl) {
        //先判断本地是否已经保存该资源
        if (!SharePreferencesUtils.getBoolean(mContext, "")) {
            // The flag is set before the copy, so a failed copy is not tried again on the next
            // launch; that launch goes straight to openUni instead.
            SharePreferencesUtils.save(mContext, "", true);
            String wgtFilePath = WgtUtils.copyWgtFromAssetsToExternalCache(mContext);
            // An empty path means the bundled wgt could not be copied, so control falls back to
            // openUni, which downloads the resource if none is installed.
            if (!wgtFilePath.isEmpty()) {
                WgtUtils.ExtractOpenWgt(wgtFilePath, mContext, MainActivity.this);
            } else {
                openUni(downloadUrl);
            }
        } else {
            openUni(downloadUrl);
        }
    }


    private void getUpVersion() {

        // The decision order is: native version first, then wgt name, then wgt code. Example:
        // installed 1.2.0 against server 1.3.0 makes compareVersion return -1, so the APK dialog
        // opens and the wgt is not checked. With equal app versions and local wgt 2.0.0/35 against
        // server 2.0.0/36, the names compare 0 and the codes -1, so updateWgt runs.
        HttpEngine.UpVersion("APP_VERSION_CONFIG", "YOUR_APP_KEY", "YOUR_APP_SECRET", new BaseObserver<JsonObject>(mContext) {
            @Override
            protected void onSuccees(Object o) throws Exception {
                BaseBean baseBean = new Gson().fromJson(o.toString(), BaseBean.class);
                if (baseBean.getCode() == MainUtil.SUCCESS_CODE) {
                    UpVersionBean upVersionBean = new Gson().fromJson(o.toString(), UpVersionBean.class);
                    String netWgtCode = upVersionBean.getData().getConfigs().getAndCode();
                    String netWgtName = upVersionBean.getData().getConfigs().getAndName();
                    String nowVersion = MyUtil.getNowVersion(mContext);
                    // When no wgt version has been stored, the defaults 2.0.0 and 35 are compared
                    // against the server values.
                    String localWgtName = SharePreferencesUtils.getString(mContext, "WgtVersionName", "2.0.0");
                    String localWgtCode = SharePreferencesUtils.getString(mContext, "WgtVersionCode", "35");

                    if (MyUtil.compareVersion(nowVersion, upVersionBean.getData().getConfigs().getAndAppVersion()) == -1) {
                        // The flag is cleared so that if the app restarts without the update
                        // finishing, startWgt copies the bundled wgt again; cancelling the dialog
                        // sets it back to true.
                        SharePreferencesUtils.save(mContext, "", false);
                        new VersionUpdataUtils(mContext, MainActivity.this, 2, new VersionUpdataUtils.btnClickListen() {
                            @Override
                            public void DialogCancel() {
                                // Declining the APK update still opens the mini-program,
                                // downloading it from the wgt URL if it is not installed.
                                openUni(upVersionBean.getData().getConfigs().getAndroidDown());
                                SharePreferencesUtils.save(mContext, "", true);
                            }
                        }).alertVersion(upVersionBean.getData().getConfigs().getAndroidDownApk(),
                                upVersionBean.getData().getConfigs().getAndAppLog(), "rongtongApp.apk",
                                upVersionBean.getData().getConfigs().getAndAppFlag());
                    } else {
                        /*这里开始判断是不是WGT的版本更新*/
                        if (MyUtil.compareVersion(localWgtName, netWgtName) == -1) {
                            // A newer server wgt name is downloaded and released by updateWgt
                            // rather than opened directly.
                            updateWgt(upVersionBean.getData().getConfigs().getAndroidDown());
                        } else if (MyUtil.compareVersion(localWgtName, netWgtName) == 0){
                            if (MyUtil.compareVersion(localWgtCode, netWgtCode) == -1) {
                                updateWgt(upVersionBean.getData().getConfigs().getAndroidDown());
                            }else {
                                // Names equal and local code not older, so the installed or
                                // bundled wgt is used.
                                startWgt(upVersionBean.getData().getConfigs().getAndroidDown());
                            }
                        } else {
                            /*本地wgt版本高于服务器，直接进去*/
                            startWgt(upVersionBean.getData().getConfigs().getAndroidDown());
                        }
                    }
                } else {
                    // A non-success response code falls back to opening what is installed, with no
                    // download URL.
                    openUni("");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                ToastAlone.showToastError(mContext, "请求失败，请重试");
                // Network or parse failures take the same fallback as a bad response code, after
                // an error toast.
                openUni("");
            }
        });
    }


    private void initView() {
        main_try_again = findViewById(R.id.main_try_again);
    }

    private void initClick() {

        main_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reruns the whole startup check, including the wgt comparison.
                getUpVersion();
            }
        });
    }


    /**
     * Update check requested by the mini-program: it shows the loading dialog, and both callbacks
     * dismiss it before doing anything else.
     */
    private void getUpVersionFromUni(String appid) {
       if(loadingDialogShow != null){
           loadingDialogShow.LogindShow();
       }

        HttpEngine.UpVersion("APP_VERSION_CONFIG", "YOUR_APP_KEY", "YOUR_APP_SECRET", new BaseObserver<JsonObject>(mContext) {
            @Override
            protected void onSuccees(Object o) throws Exception {

                if (loadingDialogShow != null) {
                    loadingDialogShow.LoginDimiss();
                }

                BaseBean baseBean = new Gson().fromJson(o.toString(), BaseBean.class);
                if (baseBean.getCode() == MainUtil.SUCCESS_CODE) {
                    UpVersionBean upVersionBean = new Gson().fromJson(o.toString(), UpVersionBean.class);
                    String nowVersion = MyUtil.getNowVersion(mContext);

                    if (MyUtil.compareVersion(nowVersion, upVersionBean.getData().getConfigs().getAndAppVersion()) == -1) {
                        // Clears the same flag getUpVersion clears before offering a native
                        // update.
                        SharePreferencesUtils.save(mContext, "", false);

                        // Carries the same four values that getUpVersion passes to alertVersion,
                        // as extras of an activity launched inside the mini-program's task.
                        Intent intent = new Intent(mContext, UpdateDialogActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("getAndroidDownApk", upVersionBean.getData().getConfigs().getAndroidDownApk());
                        intent.putExtra("getAndAppLog", upVersionBean.getData().getConfigs().getAndAppLog());
                        intent.putExtra("apkName", "rongtongApp.apk");
                        intent.putExtra("getAndAppFlag", upVersionBean.getData().getConfigs().getAndAppFlag());
                        DCUniMPSDK.getInstance().startActivityForUniMPTask(appid,intent);
                    } else {
                        // Shows the installed version when no newer native build exists; the wgt
                        // version is not compared here.
                        ToastAlone.showToastError(mContext, "已是最新版本：V" + nowVersion);
                    }
                } else {
                    ToastAlone.showToastError(mContext, "请求失败，请重试");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
              ToastAlone.showToastError(mContext, "请求失败，请重试");
                if (loadingDialogShow != null) {
                    loadingDialogShow.LoginDimiss();
                }
            }
        });
    }


    /**
     * Opens the installed mini-program with the custom splash and the APP_AD extra, or downloads
     * it through updateWgt when it is missing.
     */
    private void openUni(String downloadUrl) {

        if (DCUniMPSDK.getInstance().isExistsApp(Configs.WGTId)) {

            Log.i("aaa", "已经有了 直接打开");
            try {
                UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
                // 自定义启动页
                configuration.splashClass = MySplashView.class;

                // 设置传递给小程序的参数数据，在应用内可以通过 [uni.getLaunchOptionsSync] 获取
                configuration.extraData.put("APP_AD", guanggao_url);
                iUniMP = DCUniMPSDK.getInstance().openUniMP(MainActivity.this, Configs.WGTId, configuration);

                // Called only after openUniMP returns without throwing.
                MyUtil.getWgtVersion(mContext);

                //关闭启动页
                closeMainActivity();


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //如果本地没有，则下载
            updateWgt(downloadUrl);
        }

    }

    private void updateWgt(String downloadUrl) {
        // The dialog's progress is driven by the static DownloadDialog.setProgress call in
        // onDownloading.
        DownloadDialog dialog = new DownloadDialog(this, 1);
        File externalCacheDir = getExternalCacheDir();
        // Files go to the external cache "wgt" folder; requireNonNull throws at once if
        // getExternalCacheDir returns null.
        String downFilePath = Objects.requireNonNull(externalCacheDir).getPath() + "/wgt";

        // Bound to the thread that calls updateWgt; dismissing the dialog and releasing the wgt
        // are posted through it because the download listener may call back on another thread.
        final Handler uiHandler = new Handler();
        //还未加载，此时，下载好wgt,然后使用解压并启动
        DownloadUtil.get().download(this, downloadUrl, downFilePath, Configs.WGTName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File filePaht) {
                UniMPReleaseConfiguration releaseConfiguration = new UniMPReleaseConfiguration();
                releaseConfiguration.wgtPath = filePaht.getPath();
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        DCUniMPSDK.getInstance().releaseWgtToRunPath(Configs.WGTId, releaseConfiguration, new IUniMPReleaseCallBack() {
                            @Override
                            public void onCallBack(int code, Object pArgs) {
                                // Code 1 is treated as a successful release; the flag is set so
                                // startWgt will not copy the bundled wgt over this download on
                                // later launches.
                                if (code == 1) {
                                    SharePreferencesUtils.save(mContext, "", true);
                                    try {
                                        UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
                                        // 自定义启动页
                                        configuration.splashClass = MySplashView.class;
                                        configuration.extraData.put("APP_AD", guanggao_url);
                                        iUniMP = DCUniMPSDK.getInstance().openUniMP(MainActivity.this, Configs.WGTId, configuration);
                                        MyUtil.getWgtVersion(mContext);
                                        // As in openUni, this activity closes only after openUniMP
                                        // succeeds; on failure the error message is appended to
                                        // the toast.
                                        closeMainActivity();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastAlone.showToastError(mContext, "资源启动失败，请切掉重试" + e.getMessage());
                                    }

                                } else {
                                    ToastAlone.showToastError(mContext, "资源释放失败，请切掉重试");
                                }
                            }
                        });

                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                DownloadDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                Log.e("unimp", "downFilePath  ===  onDownloadFailed");
                uiHandler.post(dialog::dismiss);
                ToastAlone.showToastError(mContext, "资源下载失败，请重试");
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 88 is handled, and only its first result is checked; granting it restarts
        // the update check.
        if (requestCode == 88) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getUpVersion();
            } else {
                ToastAlone.showToastError(mContext, "权限被拒绝，请手动打开相关权限");
            }
        }
    }



    //判断多个权限是否被赋予
    private boolean checkPermissionAllGranted(String[] Permissions) {
        for (String p : Permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void closeMainActivity() {
        // Uses the main looper, so this works no matter which callback thread calls it.
        Handler handler = new Handler(Looper.getMainLooper());
        // finish is delayed 3000 ms, so this activity stays in place while the mini-program starts
        // above it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Clears the cache on a worker thread and then measures it again; the success toast is sent
     * only when the new size string starts with "0". Any exception is swallowed, so a failed clear
     * shows no message.
     */
    class ClearCache implements Runnable
    {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(mContext);
                String cache = CacheDataManager.getTotalCacheSize(mContext);
                if(cache.startsWith("0")){
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
            }
        }
    }

}
