/*
 * Runs an in-app APK update. alertVersion shows a notice dialog, and its cancel button is hidden
 * when the update is compulsory. Confirming, once unknown-source installs are allowed, opens a
 * progress dialog and downloads through DownloadUtil into file_path. On success, the downloaded
 * file is installed only if its package name and signing certificates match the running app. When
 * install permission is missing, a prompt leads to the system's unknown-sources settings for this
 * package. The noticeDialog field shares the progress dialog with the download callbacks, and
 * file_path is set only when the network is available at construction.
 */
package com.example.unimpdemo.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.unimpdemo.dialogMsg.MyDialog;
import com.example.unimpdemo.util.MyToast.ToastAlone;
import com.renbetec.rongtongzgf.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Description 版本更新工具类
 */
public class VersionUpdataUtils {

    /**
     * context serves resources, preferences and the package manager, while activity supplies
     * window metrics and starts the installer and settings screens.
     */
    private Context context;
    private String jsonstr = "";//json文本字符串
    private String apkURL = "";// 最新APK更新地址
    private String noticeMessage = "";//更新内容
    private String file_path = "";//系统保存地址
    private boolean cancelUpdate = false;//是否取消更新
    /**
     * Holds the progress dialog created by showDownloadDialog so the download callbacks can
     * dismiss it.
     */
    private Dialog noticeDialog;//等待对话框
    private Dialog mDownloadDialog;//下载对话框
    private ProgressBar mProgress;
    private TextView mProgress_tv;
    private int newVersion;
    private int localVersion;
    private int type = 0;
    private Activity activity = null;
    MyDialog dialog = null;
    private btnClickListen clickListen;


    /**
     * file_path is assigned only when the network check passes, and downFile and installApk both
     * resolve the APK against it.
     */
    public VersionUpdataUtils(Context context, Activity activity, int type, btnClickListen listen) {
        this.context = context;
        this.activity = activity;
        this.clickListen = listen;
        this.type = type;
        cancelUpdate = false;
        if (!MyUtil.isNetworkAvailable(context)) {
            ToastAlone.ShowToastWarning(context, "请打开网络连接");
        } else {
            file_path = context.getExternalCacheDir() + "/downloadfile/apk";
        }
    }


    /**
     * Called when a non-compulsory update notice is closed with its cancel button.
     */
    public interface btnClickListen {
        void DialogCancel();
    }

    //是否是强制更新
    public void alertVersion(String apkUrl, String noticeMessage, String apkname, int Compulsory) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_up, null);
        final Dialog noticeDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        noticeDialog.show();
        // Non-cancelable, so back or an outside touch does not close it and only the two buttons
        // end the dialog.
        noticeDialog.setCancelable(false);
        noticeDialog.getWindow().setContentView(view);
        TextView btnconfim = view.findViewById(R.id.tv_confirm);
        ImageView btncancle = view.findViewById(R.id.tv_cancle);
        TextView tv = view.findViewById(R.id.tv_content);
        // Turns the two-character sequence backslash-n into a real line break, so a message "a\nb"
        // sent as escaped text shows on two lines.
        tv.setText(noticeMessage.replace("\\n", "\n").replace("\\r", "\r") + "");

        if (Compulsory == 1) {
            /*CompulsoryUpdate=1,表示app强制更新*/
            btncancle.setVisibility(View.GONE);
        } else {
            /*CompulsoryUpdate!=1,表示app不是强制更新*/
            btncancle.setVisibility(View.VISIBLE);
        }
        btnconfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If installs are not yet permitted, the notice stays open so the user can grant
                // the permission and tap confirm again.
                if (context.getPackageManager().canRequestPackageInstalls()) {
                    noticeDialog.dismiss();
                    try {
                        showDownloadDialog(apkUrl, apkname, Compulsory);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    openQuanxian();
                }
            }
        });
        btncancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isCloseUp is saved as true in both branches before the dialog closes.
                SharePreferencesUtils.save(context, "isCloseUp", true);
                if (Compulsory == 1) {
                    noticeDialog.dismiss();
                    // For a compulsory update, declining ends the whole process.
                    exit();
                } else {
                    noticeDialog.dismiss();
                    if (clickListen != null) {
                        clickListen.DialogCancel();
                    }
                }
            }
        });
    }

    private void exit() {
        try {
            SharePreferencesUtils.save(context, "isCloseUp", false);
            System.exit(0);//正常退出App
        } catch (Exception e) {
            System.exit(0);
        }
    }

    //显示更新程序对话框
    public void showDownloadDialog(final String apkUrl, final String apkname, int Compulsory) throws Exception {
        View view = LayoutInflater.from(activity).inflate(R.layout.softupdate_progress, null);
        // Assigns the field, so later download callbacks dismiss this progress dialog.
        noticeDialog = new AlertDialog.Builder(activity).create();
        noticeDialog.setCancelable(false);
        try {
            noticeDialog.show();
            noticeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Display display = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = noticeDialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;//弹窗出现的位置，居中
            // On a 1080 by 2340 display this gives a 648 by 702 dialog.
            params.width = ((int) (display.getWidth() * 0.6));//弹窗的宽，为屏幕的60%
            params.height = ((int) (display.getHeight() * 0.3));//弹窗的高，为屏幕的30%
            noticeDialog.getWindow().setAttributes(params);//设置弹窗
            noticeDialog.getWindow().setContentView(view);//把View加载到弹窗里
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mProgress = view.findViewById(R.id.update_progress);
        mProgress.setMax(100);
        mProgress_tv = view.findViewById(R.id.tv_progress);
        downFile(apkUrl, apkname);
    }

    //下载过程
    public void downFile(String apkURL, String apkname) {
        // Bound to the calling thread's looper, which is the main thread when called from the
        // confirm button, so posted work runs there.
        final Handler uiHandler = new Handler();
        DownloadUtil.get().download(context, apkURL, file_path, apkname, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                /*
                 * 下载完成后判断安装权限是否打开，
                 * 已打开则安装，否则引导去开启
                 * */
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (noticeDialog != null) {
                            noticeDialog.dismiss();
                        }

                        // cancelUpdate is checked here, and when it is true the file stays
                        // downloaded but is not installed.
                        if (!cancelUpdate) {
                            if (context.getPackageManager().canRequestPackageInstalls()) {
                                installApk(apkname);
                            } else {
                                openQuanxian();
                                // If permission was revoked during the download, the flag is reset
                                // and the user is sent to grant it.
                                SharePreferencesUtils.save(context, "isCloseUp", false);
                            }
                        }
                    }
                });

            }

            @Override
            public void onDownloading(final int progress) {
                // Progress is expected in the 0 to 100 range to match setMax(100), e.g. 42 shows
                // "42%".
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.setProgress(progress);
                        mProgress_tv.setText(progress + "%");
                    }
                });

            }

            @Override
            public void onDownloadFailed() {
                if (noticeDialog != null) {
                    noticeDialog.dismiss();
                }
                ToastAlone.showToastError(context, "版本下载失败");
            }
        });
    }

    /*
     * 打开 安装APK权限
     * */
    public void openQuanxian() {
        // Kept in a field so dailogClicer can dismiss this prompt.
        dialog = new MyDialog(context, dailogClicer);
        dialog.Create("温馨提示", "安装应用需要打开未知来源权限，\n请去设置中开启权限", "取消", "确定");
    }


    /**
     * Tells the prompt's buttons apart by view id: confirm opens the settings screen, cancel only
     * closes the prompt.
     */
    private View.OnClickListener dailogClicer = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_confirm) {
                dialog.dissmis();
                startInstallPermissionSettingActivity();
            } else if (view.getId() == R.id.tv_cancle) {
                dialog.dissmis();
            }
        }
    };

    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};//权限列表 注意：要先声明权限才可以申请
    private static final int REQUEST_EXTERNAL_STORAGE = 1;//申请权限结果回调用的参数

    private void startInstallPermissionSettingActivity() {
        // The "package:" URI limits the settings screen to this app's own install permission.
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The result returns to the activity's onActivityResult with request code 10086, and this
        // class does not read it.
        activity.startActivityForResult(intent, 10086);
    }


    //安装APK
    public void installApk(String name) {
        // name must be the same apkname passed to downFile, or the file will not be found.
        File apkfile = new File(file_path, name);
        // Refuses to install a missing file, or an archive whose package or signatures differ from
        // the installed app.
        if (!apkfile.exists() || !matchesInstalledApp(apkfile)) {
            ToastAlone.showToastError(context, "APP安装文件不存在或已损坏");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the package installer read the content URI that FileProvider creates.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FileProvider needs this authority to match a provider declared by the app whose paths
        // cover file_path, or getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(activity, "io.dcloud.common.dc.fileprovider", apkfile);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastAlone.showToastError(context, "解析安装包出了问题哦");
        }
    }

    //安装包须与当前应用包名相同且签名一致
    private boolean matchesInstalledApp(File apkfile) {
        try {
            PackageManager pm = context.getPackageManager();
            // GET_SIGNATURES makes the parsed archive info include its signing certificates.
            PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getPath(), PackageManager.GET_SIGNATURES);
            // Fails when the archive cannot be parsed, carries no signatures, or belongs to
            // another package.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Compares the certificates as sets, so order does not matter: one equal certificate
            // on each side returns true, and an extra certificate on either side returns false.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
