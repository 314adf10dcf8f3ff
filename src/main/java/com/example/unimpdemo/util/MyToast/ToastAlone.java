/*
 * The three public methods differ only in the layout they pass to show. show inflates that layout,
 * sets the message into tv_toast_text and displays it as a short custom toast. The static toast
 * field is read and replaced only inside the runnable, which always runs on the main thread.
 */
package com.example.unimpdemo.util.MyToast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renbetec.rongtongzgf.R;

/**
 * One toast at a time: a new one replaces the one showing. Callable from any thread; the toast is
 * shown on the main thread.
 */
public class ToastAlone {
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        show(context, R.layout.item_toast_bg, msg);
    }

    public static void showToastError(Context context, String msg) {
        show(context, R.layout.item_toast_bg_false, msg);
    }

    public static void ShowToastWarning(Context context, String msg) {
        show(context, R.layout.item_toast_bg_warning, msg);
    }

    private static void show(Context context, int layoutId, String msg) {
        // The application context keeps the toast from holding on to an activity.
        Context appContext = context.getApplicationContext();
        Runnable show = () -> {
            if (toast != null) {
                // Cancels the toast still on screen so that the new one appears at once instead of
                // queueing behind it.
                toast.cancel();
            }
            View view = LayoutInflater.from(appContext).inflate(layoutId, null);
            ((TextView) view.findViewById(R.id.tv_toast_text)).setText(msg);
            toast = new Toast(appContext);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            // When posted from another thread, the toast appears after the main thread's pending
            // work.
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
