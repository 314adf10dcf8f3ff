/*
 * Drives the app's real screens under Robolectric. start builds and resumes an activity from an
 * intent, and next takes the app's following started intent and starts it the same way. show
 * prints a screen's visible texts and renders it to a PNG. Time moves only when the main looper is
 * idled, so idleFor is what lets delays and countdowns run. The step field numbers the printed
 * lines and file names in call order.
 */
package com.example.unimpdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbetec.rongtongzgf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What a user sees: a first launch (privacy dialog, accept, permissions, the bundled mini program
 * opening), then a later launch (boot ad, countdown, the released mini program). Each step prints the
 * screen in front, its texts and toasts, and saves a PNG under target/start/. Run by StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartRun {
    private int step;

    @Test
    public void run() throws Exception {
        // The manifest's launcher activity, started as a home-screen tap would start it.
        Intent launch = AppTestSupport.app().getPackageManager().getLaunchIntentForPackage(AppTestSupport.app().getPackageName());
        System.out.println("== first launch");
        Activity appStart = start(launch);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // AT_MOST lets the dialog take its content's height instead of the full 1280 pixels.
        show("privacy dialog", privacy.getWindow().getDecorView(), View.MeasureSpec.AT_MOST);
        privacy.findViewById(R.id.tv_confirm).performClick();
        // Advances the main looper's clock by one second so that work the accept posted within
        // that time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity main = next();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        System.out.println("asks for permissions: " + String.join(", ", asked) + " -> the user allows them");
        // No user can answer the system prompt here, so the permissions are granted in the shadow
        // application and the result is delivered by hand. The call uses code 88, as
        // MyUtil.getPhoneAndWritePower does.
        shadowOf(main.getApplication()).grantPermissions(asked);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED.
        int[] granted = new int[asked.length];
        main.onRequestPermissionsResult(88, asked, granted);
        next();

        System.out.println("== later launch");
        start(launch);
        Activity ad = next();
        // The screen is captured one second into the countdown; two more seconds let it finish and
        // start the screen that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("ad screen a second later", ad.getWindow().getDecorView(), View.MeasureSpec.EXACTLY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next();
        next();
    }

    /** Starts the intent's activity as Android would and shows it. */
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, as a real launch does.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        show(cls.getSimpleName(), activity.getWindow().getDecorView(), View.MeasureSpec.EXACTLY);
        return activity;
    }

    /** Waits for the next screen the app starts, starts it and shows it. */
    private Activity next() throws Exception {
        // A one-element array, so the lambda can store the intent it found.
        Intent[] next = new Intent[1];
        // (the system's permission screen has no component of the app: passed over)
        if (!AppTestSupport.loopUntil(() -> (next[0] = shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null
                && next[0].getComponent() != null)) {
            throw new AssertionError("no next screen; last toast: " + AppTestSupport.toastText());
        }
        return start(next[0]);
    }

    private void show(String what, View root, int heightMode) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[" + (++step) + "] " + what + ": " + texts
                + (AppTestSupport.toastText() == null ? "" : "  toast: " + AppTestSupport.toastText()));
        int w = 720;
        int h = 1280;
        // 720 x 1280 pixels is the configured 360 x 640 dp at the xhdpi factor of 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, heightMode));
        // Kept at least 1, because createBitmap rejects a zero height.
        root.layout(0, 0, w, Math.max(root.getMeasuredHeight(), 1));
        Bitmap bitmap = Bitmap.createBitmap(w, Math.max(root.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new java.io.File("target/start").mkdirs();
        // Spaces become dashes; for example, step 7, "ad screen a second later", writes
        // target/start/7-ad-screen-a-second-later.png.
        String file = "target/start/" + step + "-" + what.replace(' ', '-') + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    " + file);
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Line breaks become spaces so that each text prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
