/*
 * Copies a bundled wgt package from assets into the external cache, then asks the DCUniMPSDK to
 * release it to its run path under Configs.WGTId and open it. The host activity is finished
 * shortly after the mini-program opens. copyWgtFromAssetsToExternalCache returns the path
 * ExtractOpenWgt takes, or an empty string if the copy failed.
 */
package com.example.unimpdemo.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.unimpdemo.util.MyToast.ToastAlone;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class WgtUtils {
    private static Activity mActivity;
    private String TAG = "WgtUtils";


    /*
     * 将 assets 中的 wgt 文件复制到外部缓存目录下
     * */
    public static String copyWgtFromAssetsToExternalCache(Context context) {
        String fileName = Configs.WGTName;
        // requireNonNull throws NullPointerException when the external cache directory is
        // unavailable.
        File wgtDir = new File(Objects.requireNonNull(context.getExternalCacheDir()).getPath() + "/wgt");
        // 创建目标目录
        if (!wgtDir.exists()) {
            wgtDir.mkdirs();
        }
        // 创建目标文件
        File destinationFile = new File(wgtDir, fileName);
        // try-with-resources closes both streams, and FileOutputStream overwrites any earlier copy
        // of the file.
        try (InputStream inputStream = context.getAssets().open("apps/" + fileName);
             OutputStream outputStream = new FileOutputStream(destinationFile)) {
            byte[] buffer = new byte[8192];
            int bytesRead;
            // Copies in 8 KB chunks until read returns -1, so a 20000-byte file is written as
            // 8192, 8192 and 3616 bytes.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            Log.d("CopyWgt", "WGT 文件已成功复制到: " + destinationFile.getAbsolutePath());
            return destinationFile.getPath(); // 返回 WGT 文件路径
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("CopyWgt", "复制 WGT 文件失败: " + e.getMessage());
        }
        // An empty string signals failure, so callers should check it before releasing.
        return "";
    }

    /*
     * 解压wgt文件，释放uniapp资源到手机内，并打开uniapp小程序
     * filePath：wgt文件的路径
     * Activity：activity对象
     * */
    public static void ExtractOpenWgt(String filePath, Context context, Activity activity) {
        Log.i("aaaaaa", "ExtractOpenWgt+filePath：" + filePath);
        // Bound to the calling thread's looper, so the release starts after the current message
        // finishes.
        Handler handler1 = new Handler();
        UniMPReleaseConfiguration configuration = new UniMPReleaseConfiguration();
        configuration.wgtPath = filePath;
        //开始释放资源
        handler1.post(new Runnable() {
            @Override
            public void run() {
                DCUniMPSDK.getInstance().releaseWgtToRunPath(Configs.WGTId ,configuration, new IUniMPReleaseCallBack() {
                    @Override
                    public void onCallBack(int pType, Object pArgs) {
                        // Only pType 1 is treated as a successful release, and every other value
                        // shows the failure toast.
                        if (pType == 1) {
                            try {
                                UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
                                uniMPOpenConfiguration.extraData.put("darkmode", "auto");
                                // The mini-program opens first, and only then is the version read
                                // and the host activity closed.
                                DCUniMPSDK.getInstance().openUniMP(context, Configs.WGTId, uniMPOpenConfiguration);
                                MyUtil.getWgtVersion(context);
                                closeMainActivity(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastAlone.showToastError(context, "资源启动失败，请切掉重试" + e.getMessage());
                            }


                        } else {
                            ToastAlone.showToastError(context, "资源释放失败，请切掉重试");
                        }
                    }
                });
            }
        });
    }

    // 延迟 500ms 关闭主界面
    private static void closeMainActivity(Activity activity) {
        // The main looper runs finish on the UI thread whatever thread calls this, after a 500 ms
        // delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        }, 500);
    }

}
