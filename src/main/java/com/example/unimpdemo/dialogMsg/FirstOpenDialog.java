/*
 * Shows a non-cancelable first-launch agreement dialog whose confirm, cancel, terms and
 * privacy-policy texts all report to one caller-supplied click listener. Create must run before
 * dissmis, because the dialog is only built there.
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
 * 首次弹框隐私协议
 */

public class FirstOpenDialog {
    Context context;

    View.OnClickListener onClickListener;

    Dialog noticeDialog;

    public FirstOpenDialog(Context context, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.context = context;
    }

    public void Create() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_first_open, null);
        noticeDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        noticeDialog.show();
        noticeDialog.setCancelable(false);
        // Setting the window content after show() replaces the standard AlertDialog content with
        // the custom layout.
        noticeDialog.getWindow().setContentView(v);
        TextView tvConfirm = v.findViewById(R.id.tv_confirm);//确定
        TextView tvCancle = v.findViewById(R.id.tv_cancle);//取消
        TextView tiaokuan_tv = v.findViewById(R.id.tiaokuan_text);//条款
        TextView yh_tv = v.findViewById(R.id.yinsizhengce_text);//隐私政策
        // All four share one listener, so the caller tells them apart by view id, for example
        // R.id.tv_confirm.
        tvConfirm.setOnClickListener(onClickListener);
        tvCancle.setOnClickListener(onClickListener);
        tiaokuan_tv.setOnClickListener(onClickListener);
        yh_tv.setOnClickListener(onClickListener);

    }

    public void dissmis() {
        noticeDialog.dismiss();
    }
}
