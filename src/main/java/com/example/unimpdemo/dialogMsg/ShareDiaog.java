/*
 * Builds a bottom share sheet that offers either link-sharing or image-sharing options, depending
 * on the type given at construction, and forwards each tapped option to a ShareClickListener.
 * builder() must run first, because it creates, shows and wires the dialog that show, cancle and
 * setOnDismissListener all use. Each option tap closes the sheet before calling the listener, and
 * a tap with no listener set just closes it.
 */
package com.example.unimpdemo.dialogMsg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renbetec.rongtongzgf.R;

public class ShareDiaog implements View.OnClickListener {
    private Context context;

    private AlertDialog alertDialog;

    /**
     * 1 selects the link section; any other value selects the image section.
     */
    private int type;


    public ShareDiaog(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    private LinearLayout ll_share_wechat, ll_share_wechat_img;

    private LinearLayout ll_share_pyq, ll_share_pyq_img;

    private LinearLayout share_save_link, share_save_img;

    private LinearLayout ll_share_img, ll_share_url;
    private LinearLayout rl_menu_cancle;

    public ShareDiaog builder() {
        // The dialog is shown here, so builder() both builds and displays the sheet; show() is
        // only needed to reopen it after cancle().
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.MyDialogStyleBottom)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(lp);
        // The layout is set after show(), replacing the default AlertDialog content, and the views
        // below are looked up from the window.
        window.setContentView(R.layout.dialog_share);
        ll_share_img = window.findViewById(R.id.ll_share_img);
        ll_share_url = window.findViewById(R.id.ll_share_url);
        rl_menu_cancle = window.findViewById(R.id.rl_menu_cancle);
        ll_share_wechat = window.findViewById(R.id.ll_share_wechat);
        ll_share_pyq = window.findViewById(R.id.ll_share_pyq);
        ll_share_wechat_img = window.findViewById(R.id.ll_share_wechat_img);
        ll_share_pyq_img = window.findViewById(R.id.ll_share_pyq_img);
        share_save_link = window.findViewById(R.id.share_save_link);
        share_save_img = window.findViewById(R.id.share_save_img);
        // For example, type 1 shows ll_share_url and hides ll_share_img, while type 2 does the
        // reverse.
        if (type == 1) {
            ll_share_url.setVisibility(View.VISIBLE);
            ll_share_img.setVisibility(View.GONE);
        } else {
            ll_share_url.setVisibility(View.GONE);
            ll_share_img.setVisibility(View.VISIBLE);
        }
        // This class is the click listener for all seven views, and onClick routes each tap by
        // view id.
        rl_menu_cancle.setOnClickListener(this);
        ll_share_wechat.setOnClickListener(this);
        ll_share_wechat_img.setOnClickListener(this);
        ll_share_pyq_img.setOnClickListener(this);
        ll_share_pyq.setOnClickListener(this);
        share_save_link.setOnClickListener(this);
        share_save_img.setOnClickListener(this);
        return this;
    }

    /**
     * Only valid after builder(); it reopens the same sheet with its current section and
     * listeners.
     */
    public void show() {
        alertDialog.show();
    }

    public void cancle() {
        alertDialog.dismiss();
    }

    /**
     * Called however the sheet closes: an option, cancel, back or a tap outside.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        alertDialog.setOnDismissListener(listener);
    }

    @Override
    public void onClick(View v) {
        // Each option branch dismisses the sheet before invoking its callback, so a callback
        // cannot rely on the sheet still being visible.
        int id = v.getId();
        if (id == R.id.rl_menu_cancle) {
            cancle();
        } else if (id == R.id.ll_share_wechat) {
            cancle();
            if (shareClickListener != null) {
                shareClickListener.shareWechat();
            }
        } else if (id == R.id.ll_share_pyq) {
            cancle();
            if (shareClickListener != null) {
                shareClickListener.shareWechatMoments();
            }
        } else if (id == R.id.ll_share_wechat_img) {
            cancle();
            if (shareClickListener != null) {
                shareClickListener.Wechat_share_Img();
            }
        } else if (id == R.id.ll_share_pyq_img) {
            cancle();
            if (shareClickListener != null) {
                shareClickListener.WechatMoments_share_img();
            }
        } else if (id == R.id.share_save_link) {
            cancle();
            if (shareClickListener != null) {
                shareClickListener.shareSaveLink();
            }
        } else if (id == R.id.share_save_img) {
            cancle();
            if (shareClickListener != null) {
                shareClickListener.shareSaveImg();
            }
        }
    }

    /**
     * 设置Dialog点击事件回调
     */
    public ShareClickListener shareClickListener;

    /**
     * May be set before or after builder(), since onClick reads the field at tap time.
     */
    public void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    /**
     * Dialog点击事件回调接口
     */
    public interface ShareClickListener {
        /**
         * onClick maps the option views to these methods: ll_share_wechat to shareWechat,
         * ll_share_pyq to shareWechatMoments, ll_share_wechat_img to Wechat_share_Img,
         * ll_share_pyq_img to WechatMoments_share_img, share_save_link to shareSaveLink and
         * share_save_img to shareSaveImg.
         */
        void shareWechat();

        void shareWechatMoments();

        void shareQQ();

        void shareQzone();

        void shareSaveLink();//复制链接

        void shareSaveImg();//保存图片

        void Wechat_share_Img();

        void WechatMoments_share_img();
    }


}
