package com.example.unimpdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.renbetec.rongtongzgf.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** What the app's tests share: the backend stand-in, the main looper, toasts and preferences. */
public final class AppTestSupport {
    private AppTestSupport() {}

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return app().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds (work from Rx, OkHttp, Glide arrives later); false after 10 s. */
    public static boolean loopUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The text of the newest ToastAlone toast, or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_toast_text)).getText().toString();
    }

    /** Writes name -> content files into dir and returns dir. */
    public static File files(File dir, String... nameThenContent) throws IOException {
        for (int i = 0; i < nameThenContent.length; i += 2) {
            File f = new File(dir, nameThenContent[i]);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), nameThenContent[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        return dir;
    }

    /** Starts the backend stand-in on a free port over dataDir and points the app's setting backend.url at it. */
    public static BackendServer backend(File dataDir) throws IOException {
        BackendServer server = new BackendServer(0, dataDir);
        System.setProperty("backend.url", server.url());
        return server;
    }
}
