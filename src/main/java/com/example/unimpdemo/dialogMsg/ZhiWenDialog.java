/*
 * Shows a non-cancelable prompt whose single wired control is one text view, which displays the
 * caller's message and reports clicks to the caller's listener.
 */
package com.example.unimpdemo.dialogMsg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renbetec.rongtongzgf.R;

/**
 * 指纹弹窗
 */

public class ZhiWenDialog {
    Context context;

    View.OnClickListener onClickListener;

    Dialog noticeDialog;

    public ZhiWenDialog(Context context, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.context = context;
    }

    public void Create(String message) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_pwd, null);
        noticeDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        noticeDialog.show();
        noticeDialog.setCancelable(false);
        noticeDialog.getWindow().setContentView(v);
        TextView tv_quxiao = v.findViewById(R.id.tv_quxiao);
        // The message is written into tv_quxiao itself, so that view serves as both the label and
        // the clickable control.
        tv_quxiao.setText(message);
        tv_quxiao.setOnClickListener(onClickListener);

    }


    public void dissmis() {
        // The null check lets dissmis be called before Create without error.
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
    }
}
