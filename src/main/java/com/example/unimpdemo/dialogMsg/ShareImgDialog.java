/*
 * Shows a non-cancelable share card with a title, a text, a remote image and a QR code generated
 * from a link. The close icon dismisses the card by itself, while a long press anywhere on the
 * card layout goes to the caller's listener.
 */
package com.example.unimpdemo.dialogMsg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.unimpdemo.util.ImageLoader;
import com.example.unimpdemo.util.Qrutils;
import com.renbetec.rongtongzgf.R;

/**
 * 分享長按保存图片弹窗公用类
 */
public class ShareImgDialog {
    Context context;

    View.OnLongClickListener onLongClickListener;

    Dialog noticeDialog;

    public ShareImgDialog(Context context, View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        this.context = context;
    }


    public void Create(String title, String value, String imgUrl, String code_url) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_share_img, null);
        noticeDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        noticeDialog.show();
        noticeDialog.setCancelable(false);
        noticeDialog.getWindow().setContentView(v);

        RelativeLayout dialog_share_rl = v.findViewById(R.id.dialog_share_rl);
        ImageView dialog_share_close = v.findViewById(R.id.dialog_share_close);//关闭dialog
        ImageView dialog_share_img = v.findViewById(R.id.dialog_share_img);//分享的图片
        ImageView dialog_share_code = v.findViewById(R.id.dialog_share_code);//分享二维码
        TextView dialog_share_title = v.findViewById(R.id.dialog_share_title);//标题
        TextView dialog_share_value = v.findViewById(R.id.dialog_share_value);//内容

        dialog_share_title.setText(title);
        dialog_share_value.setText(value);
        // The remote image is loaded through ImageLoader, with a default mipmap resource passed
        // alongside the URL.
        ImageLoader.ShowByUrlCenterCrop(context, imgUrl, dialog_share_img, R.mipmap.hd_default_img);
        //通过图片生成二维码
        Bitmap logo = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_rongtong)).getBitmap();
        // The code is requested at 160 by 160, and the resulting bitmap is set directly on the
        // code view.
        Bitmap qr_codeBitmap = Qrutils.createImage(code_url, 160, 160, logo);
        dialog_share_code.setImageBitmap(qr_codeBitmap);
        dialog_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        // Only the long press is delegated; no short-click handler is set on the card.
        dialog_share_rl.setOnLongClickListener(onLongClickListener);

    }


    public void dissmis() {
        noticeDialog.dismiss();
    }
}
