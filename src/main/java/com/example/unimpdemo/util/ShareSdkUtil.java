/*
 * Builds ACTION_SEND intents, one for text and one for an image file, and start aims each at a
 * fixed package. The target is either a named activity (WECHAT_FRIEND, WECHAT_MOMENTS) or the
 * package alone (QQ, QZONE). Link shares use the title, text and url held by the instance; image
 * shares take the file and context on each call.
 */
package com.example.unimpdemo.util;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a link or a picture to WeChat (friend or Moments) and QQ through Android's share intents;
 * pictures go through the FileProvider io.dcloud.common.dc.fileprovider.
 */
public class ShareSdkUtil {
    private static final String WECHAT = "com.tencent.mm";
    private static final String WECHAT_FRIEND = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WECHAT_MOMENTS = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String QZONE = "com.qzone";

    private final Context context;
    /**
     * These start as "", so a share made through the WebView-only constructor carries empty
     * values, not "null".
     */
    private String title = "";
    private String text = "";
    private String url = "";

    public ShareSdkUtil(Context context, String title, String text, String imageUrl, String url) {
        this.context = context;
        this.title = title;
        this.text = text;
        this.url = url;
    }

    public ShareSdkUtil(Context context, String title, String text, String imageUrl, String url, WebView webView) {
        this(context, title, text, imageUrl, url);
    }

    public ShareSdkUtil(Context context, WebView webView) {
        this.context = context;
    }

    private Intent linkIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // One message of three lines; for example, title "Hi", text "Read" and url "u" give
        // "Hi\nRead\nu".
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + url);
        return intent;
    }

    private Intent imageIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // getUriForFile throws IllegalArgumentException unless a provider with that authority is
        // declared with a path that covers the file.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "io.dcloud.common.dc.fileprovider", file));
        // Lets the receiving app read the content Uri without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static void start(Context context, Intent intent, String packageName, String className) {
        // With no class name, the system picks a matching activity inside the package; with one,
        // the intent targets that activity directly.
        if (className == null) {
            intent.setPackage(packageName);
        } else {
            intent.setClassName(packageName, className);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when the package or activity isn't installed or doesn't
        // accept the intent.
        context.startActivity(intent);
    }

    public void Wechat_share() {
        start(context, linkIntent(), WECHAT, WECHAT_FRIEND);
    }

    public void WechatMoments_share() {
        start(context, linkIntent(), WECHAT, WECHAT_MOMENTS);
    }

    public void UmShare_Img(Context context, File file, String fileName) {
        start(context, imageIntent(context, file), WECHAT, WECHAT_FRIEND);
    }

    public void WechatMoments_share_img(Context context, File file, String fileName) {
        start(context, imageIntent(context, file), WECHAT, WECHAT_MOMENTS);
    }

    public void QQShare() {
        start(context, linkIntent(), QQ, null);
    }

    public void QZoneShare() {
        start(context, linkIntent(), QZONE, null);
    }
}
