/*
 * Reads a share payload from the shareJson extra and a type extra, which defaults to 1. It builds
 * a ShareSdkUtil from the payload's title, description, image URL and link, then shows ShareDiaog,
 * whose buttons each call one method of shareClickListener. For any type other than 1, the base64
 * image is first written to a uniquely named JPEG under the cache directory, and image sharing
 * uses that file. Dismissing the dialog ends the activity.
 */
package com.example.unimpdemo.Ysactivity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import com.example.unimpdemo.Bean.ShareBean;
import com.example.unimpdemo.dialogMsg.ShareDiaog;
import com.example.unimpdemo.util.FileUtil;
import com.example.unimpdemo.util.JsonUtil;
import com.example.unimpdemo.util.MyToast.ToastAlone;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.util.ShareSdkUtil;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * The mini program's share sheet (shareMethod): type 1 shares the link, other types the base64 image.
 * Closes with the sheet.
 */
public class ShareDialogActivity extends Activity {
    private Context context;
    private ShareBean shareBean;
    private ShareSdkUtil shareSdkUtil;
    private File shareFile;
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        shareBean = JsonUtil.parserGsonToObject(getIntent().getStringExtra("shareJson"), ShareBean.class);
        int type = getIntent().getIntExtra("type", 1);
        shareSdkUtil = new ShareSdkUtil(context, shareBean.getShareTitle(), shareBean.getShareDes(),
                shareBean.getShareImgUrl(), shareBean.getShareUrl());
        if (type != 1) {
            // A random name per opening keeps files from earlier shares from being overwritten;
            // the same name is passed on to the image share calls.
            fileName = UUID.randomUUID().toString();
            File dir = new File(getCacheDir(), "cachehiabao");
            dir.mkdirs();
            File file = new File(dir, "haibao_" + fileName + ".jpg");
            // shareFile is set only when base64ToFile reports success; otherwise it stays null and
            // both image handlers show a toast instead of sharing.
            if (FileUtil.base64ToFile(shareBean.getBase64image(), file.getPath())) {
                shareFile = file;
            }
        }
        ShareDiaog shareDiaog = new ShareDiaog(context, type).builder();
        shareDiaog.setShareClickListener(shareClickListener);
        // Every dismissal, after a share or a plain close, finishes the activity.
        shareDiaog.setOnDismissListener(dialog -> finish());
    }

    private final ShareDiaog.ShareClickListener shareClickListener = new ShareDiaog.ShareClickListener() {
        @Override
        public void shareWechat() {
            // The link and image handlers each check that the target client is installed first and
            // only show a toast when it is not.
            if (MyUtil.isWeChatAppInstalled(context)) {
                shareSdkUtil.Wechat_share();
            } else {
                ToastAlone.showToast(context, "未发现微信软件");
            }
        }

        @Override
        public void shareWechatMoments() {
            if (MyUtil.isWeChatAppInstalled(context)) {
                shareSdkUtil.WechatMoments_share();
            } else {
                ToastAlone.showToast(context, "未发现微信软件");
            }
        }

        @Override
        public void Wechat_share_Img() {
            if (!MyUtil.isWeChatAppInstalled(context)) {
                ToastAlone.showToast(context, "未发现微信软件");
            } else if (shareFile == null) {
                ToastAlone.showToast(context, "暂无生成图片");
            } else {
                shareSdkUtil.UmShare_Img(context, shareFile, fileName);
            }
        }

        @Override
        public void WechatMoments_share_img() {
            if (!MyUtil.isWeChatAppInstalled(context)) {
                ToastAlone.showToast(context, "未发现微信软件");
            } else if (shareFile == null) {
                ToastAlone.showToast(context, "暂无生成图片");
            } else {
                shareSdkUtil.WechatMoments_share_img(context, shareFile, fileName);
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
        public void shareSaveImg() {
            try {
                // Decodes the base64 image again rather than using shareFile, so saving does not
                // depend on the type or on the earlier file write; only an IOException leads to
                // the failure toast.
                FileUtil.saveImage29(context, FileUtil.base64ToBitmap(shareBean.getBase64image()));
                ToastAlone.showToast(context, "海报下载成功");
            } catch (IOException e) {
                ToastAlone.showToastError(context, "海报下载失败");
            }
        }

        @Override
        public void shareSaveLink() {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies only the share URL, as plain text.
            cm.setPrimaryClip(ClipData.newPlainText("Label", shareBean.getShareUrl()));
            ToastAlone.showToast(context, "复制成功");
        }
    };
}
