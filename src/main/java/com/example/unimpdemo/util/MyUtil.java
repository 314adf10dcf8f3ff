/*
 * Collects unrelated helpers used across screens: status bar layout, saved login and gesture
 * state, runtime permissions, version strings, network state, launching other apps and saving a
 * view as a PNG. The helpers share no state with each other. Those that touch preferences go
 * through SharePreferencesUtils with the keys GESTURE_KEY, MainUtil.LOCAL_TOKEN, "PATTERNIS",
 * "WgtVersionName" and "WgtVersionCode".
 */
package com.example.unimpdemo.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.unimpdemo.aim_tip.impl.TRSTipShowController;
import com.example.unimpdemo.aim_tip.impl.adatper.RawAimTipAdapter;
import com.renbetec.rongtongzgf.R;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.dcloud.feature.sdk.DCUniMPSDK;

public class MyUtil {
    // 手势密码（ChaosGestureView 保存的点序）
    public static final String GESTURE_KEY = "GesturePassword";

    /**
     * @param changeColor 是否改变状态栏颜色：true 时状态栏为白色，false 时透明、内容延伸到状态栏下（ll_bar 由 initState 撑开）
     * @param darkFont    状态栏是否用深色字体
     */
    public static void setStatusBar(Activity activity, boolean changeColor, boolean darkFont) {
        Window window = activity.getWindow();
        // LAYOUT_STABLE keeps insets steady as bars show and hide. For example, changeColor false
        // with darkFont true gives LAYOUT_STABLE | LAYOUT_FULLSCREEN | LIGHT_STATUS_BAR: a
        // transparent bar drawn over the content, with dark icons.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (changeColor) {
            window.setStatusBarColor(Color.WHITE);
        } else {
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 沉浸式状态栏下把 ll_bar 撑开为状态栏的高度
     */
    public static void initState(View view, Activity activity) {
        // getIdentifier returns 0 when the platform has no status_bar_height resource, and the
        // view then gets height 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    /**
     * 是否保存过手势密码
     */
    public static boolean MylocalSave(Context context) {
        // A missing key and an empty value both read as no gesture, because the default is "".
        return !SharePreferencesUtils.getString(context, GESTURE_KEY, "").isEmpty();
    }

    /**
     * 清除登录信息和手势密码锁
     */
    public static void Deleteinformation(Context context) {
        // Blanks the values rather than removing the keys; MylocalSave then returns false because
        // GESTURE_KEY is empty.
        SharePreferencesUtils.save(context, MainUtil.LOCAL_TOKEN, "");
        SharePreferencesUtils.save(context, "PATTERNIS", "0");
        SharePreferencesUtils.save(context, GESTURE_KEY, "");
    }

    /**
     * true when the camera and media permissions are granted; otherwise shows what they are for,
     * then asks for the missing ones with request code 88, and returns false.
     */
    public static boolean getPhoneAndWritePower(Activity activity) {
        String[] permissions;
        // Android 14 adds READ_MEDIA_VISUAL_USER_SELECTED for partial photo access. Android 13
        // splits storage into READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. Older versions ask for
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        List<String> missing = new ArrayList<>();
        // Only missing permissions are asked for. For example, with CAMERA already granted on
        // Android 13, the request holds just the two READ_MEDIA permissions.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        String[] ask = missing.toArray(new String[0]);
        new TRSTipShowController(new RawAimTipAdapter(activity, R.raw.permission_aim_description))
                .showTipDialog(activity, ask, 88, () -> ActivityCompat.requestPermissions(activity, ask, 88));
        return false;
    }

    public static String getNowVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionCodeName(Context context) {
        return getNowVersion(context);
    }

    /**
     * -1, 0 or 1 as version1 is older than, equal to or newer than version2; dot-separated numbers
     * compare as numbers, a missing part counts as 0 ("1.10" > "1.9", "36" > "35").
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        // Loops up to the longer part count. For "1.10" against "1.9", part 0 is 1 and 1, then
        // part 1 is 10 and 9, so 1 is returned. "1.0" against "1" reaches the end equal and gives
        // 0.
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            long v1 = i < parts1.length ? parseNumber(parts1[i]) : 0;
            long v2 = i < parts2.length ? parseNumber(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 < v2 ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parseNumber(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            // A part that isn't a whole number counts as 0, so "1.2-beta" compares equal to "1.0".
            return 0;
        }
    }

    /**
     * Saves the opened mini program's version under the keys getUpVersion reads.
     */
    public static void getWgtVersion(Context context) {
        JSONObject info = DCUniMPSDK.getInstance().getAppVersionInfo(Configs.WGTId);
        if (info != null) {
            // optString yields "" for a missing key, so a partial info object still writes both
            // keys.
            SharePreferencesUtils.save(context, "WgtVersionName", info.optString("name"));
            SharePreferencesUtils.save(context, "WgtVersionCode", info.optString("code"));
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both read as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 打开拨号界面
     */
    public static void CallPhone(Context context, Activity activity, String phone) {
        // ACTION_DIAL only fills in the dialer and the user still places the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Starts the launcher screen of the app with that package; false when it isn't installed.
     */
    public static boolean openBankApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // NEW_TASK lets the launch work from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Opens the app that handles the link (weixin://, alipays://, tel://).
     */
    public static void openApp(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app handles the link's scheme, startActivity throws
        // ActivityNotFoundException to the caller.
        context.startActivity(intent);
    }

    public static boolean isWeChatAppInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package the PackageManager can't
            // see, and that becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Draws the view into a PNG under the external cache and returns its path ("" when it can't).
     */
    public static String viewSaveToImage(View view, Context context) {
        // createBitmap rejects a zero width or height, so a view that hasn't been laid out still
        // yields a 1 x 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled with white first, so see-through parts of the view come out white in the PNG, not
        // transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // A random UUID per call keeps earlier images from being overwritten; the share folder is
        // created on first use.
        File file = new File(context.getExternalCacheDir(), "share/" + UUID.randomUUID() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
