/*
 * Shows a non-cancelable generic prompt with a caller-given title, message and two button labels,
 * routing both button clicks to one listener supplied at construction.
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
 * 自定义弹框公用类
 */

public class MyDialog {
    Context context;

    View.OnClickListener onClickListener;

    Dialog noticeDialog;

    public MyDialog(Context context, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.context = context;
    }

    /**
     * @param title        提示消息
     * @param content      内容
     * @param cancle_str   取消
     * @param confirm_str 确认
     */
    public void Create(String title, String content, String cancle_str, String confirm_str) {
        // Each call builds and shows a new dialog and replaces noticeDialog, so dissmis closes
        // only the latest one and needs a prior Create.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_my, null);
        noticeDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        noticeDialog.show();
        noticeDialog.setCancelable(false);
        // Set after show() so that the custom layout replaces the AlertDialog's default content.
        noticeDialog.getWindow().setContentView(v);

        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tvConfirm = v.findViewById(R.id.tv_confirm);//确定
        TextView tvCancle = v.findViewById(R.id.tv_cancle);//取消
        TextView tv_content = v.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tvCancle.setText(cancle_str);
        tv_content.setText(content);
        tvConfirm.setText(confirm_str);
        // Confirm and cancel share the listener; the caller tells them apart by view id
        // (R.id.tv_confirm or R.id.tv_cancle).
        tvConfirm.setOnClickListener(onClickListener);
        tvCancle.setOnClickListener(onClickListener);

    }

    public void dissmis() {
        noticeDialog.dismiss();
    }
}
