/*
 * Shows a non-cancelable progress dialog as soon as it is constructed and lets any thread update
 * its bar and percentage text. The progress views and the activity sit in static fields, so
 * setProgress targets the most recently constructed dialog. setProgress needs at least one
 * construction first, since before that the activity is null.
 */
package com.example.unimpdemo.dialogMsg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renbetec.rongtongzgf.R;

public class DownloadDialog {

    private static ProgressBar mProgress;//进度条

    private static TextView tv_progress;//进度数字

    private static Activity activity;

    private Dialog noticeDialog;

    public DownloadDialog(Activity activity, int style) {
        DownloadDialog.activity = activity;
        View v = LayoutInflater.from(activity).inflate(R.layout.softupdate_progress, null);// 更新弹出窗布局
        noticeDialog = new AlertDialog.Builder(activity).create();
        noticeDialog.setCancelable(false);
        try {
            noticeDialog.show();
            noticeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            //获取屏幕宽高
            Display d = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = noticeDialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            //设置dialog宽度为屏幕的60%
            params.width = (int) (d.getWidth() * 0.6);
            //设置dialog高度为屏幕的30%
            params.height = (int) (d.getHeight() * 0.3);
            noticeDialog.getWindow().setAttributes(params);
            // The content is set after show() so that it replaces the AlertDialog's default
            // content.
            noticeDialog.getWindow().setContentView(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The views are looked up on the inflated view even if showing failed above.
        mProgress = v.findViewById(R.id.update_progress);
        mProgress.setMax(100);
        tv_progress = v.findViewById(R.id.tv_progress);
    }

    public void dismiss() {
        noticeDialog.dismiss();
    }


    public static void setProgress(final int progress) {
        //直接在主线程执行
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The max is 100, so the value reads directly as a percentage: for example, 42
                // shows "42%".
                mProgress.setProgress(progress);
                tv_progress.setText(progress + "%");
            }
        });
    }
}
