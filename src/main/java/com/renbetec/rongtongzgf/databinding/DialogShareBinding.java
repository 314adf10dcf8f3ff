/*
 * Holds typed references to the views of the dialog_share layout, so callers can reach its root
 * and eleven LinearLayout children without repeated lookups. Either inflate overload inflates the
 * layout and passes the root to bind, which resolves each child id in turn and is the only caller
 * of the private constructor. A binding therefore exists only when every required child was found,
 * and the first missing id aborts with a NullPointerException that names it. All fields are final
 * and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.renbetec.rongtongzgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetec.rongtongzgf.R;

public final class DialogShareBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the root view it was given, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView: bind casts the root and passes it for both
     * parameters, so no child lookup is made for this field.
     */
    @NonNull
    public final RelativeLayout llDialogMainBottom;

    @NonNull
    public final LinearLayout llShareImg;

    @NonNull
    public final LinearLayout llSharePyq;

    @NonNull
    public final LinearLayout llSharePyqImg;

    @NonNull
    public final LinearLayout llShareQq;

    @NonNull
    public final LinearLayout llShareQzone;

    @NonNull
    public final LinearLayout llShareUrl;

    @NonNull
    public final LinearLayout llShareWechat;

    @NonNull
    public final LinearLayout llShareWechatImg;

    @NonNull
    public final LinearLayout rlMenuCancle;

    @NonNull
    public final LinearLayout shareSaveImg;

    @NonNull
    public final LinearLayout shareSaveLink;

    private DialogShareBinding(@NonNull RelativeLayout rootView,
                               @NonNull RelativeLayout llDialogMainBottom, @NonNull LinearLayout llShareImg,
                               @NonNull LinearLayout llSharePyq, @NonNull LinearLayout llSharePyqImg,
                               @NonNull LinearLayout llShareQq, @NonNull LinearLayout llShareQzone,
                               @NonNull LinearLayout llShareUrl, @NonNull LinearLayout llShareWechat,
                               @NonNull LinearLayout llShareWechatImg, @NonNull LinearLayout rlMenuCancle,
                               @NonNull LinearLayout shareSaveImg, @NonNull LinearLayout shareSaveLink) {
        this.rootView = rootView;
        this.llDialogMainBottom = llDialogMainBottom;
        this.llShareImg = llShareImg;
        this.llSharePyq = llSharePyq;
        this.llSharePyqImg = llSharePyqImg;
        this.llShareQq = llShareQq;
        this.llShareQzone = llShareQzone;
        this.llShareUrl = llShareUrl;
        this.llShareWechat = llShareWechat;
        this.llShareWechatImg = llShareWechatImg;
        this.rlMenuCancle = rlMenuCancle;
        this.shareSaveImg = shareSaveImg;
        this.shareSaveLink = shareSaveLink;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Gives the top view to hand to a dialog or container; it is the same view that was passed
        // to bind.
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from a parent and nothing is attached,
        // so the caller must add the view somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent only supplies the root's
        // LayoutParams; this keeps the returned view the layout's own top view, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, after a break, it still holds the id that failed
        // and the error path can name it.
        int id;
        // Labeled block used as a jump target: each missing view breaks out to the error path, and
        // success returns from inside, so the code after the block runs only on failure.
        missingId: {
            // This cast happens before any lookup, so a root that is not a RelativeLayout fails
            // with ClassCastException rather than with the missing-view message.
            RelativeLayout llDialogMainBottom = (RelativeLayout) rootView;

            id = R.id.ll_share_img;
            // Lookups run in the order written; if several ids are absent, only the first one met,
            // here ll_share_img, is reported.
            LinearLayout llShareImg = ViewBindings.findChildViewById(rootView, id);
            if (llShareImg == null) {
                break missingId;
            }

            id = R.id.ll_share_pyq;
            LinearLayout llSharePyq = ViewBindings.findChildViewById(rootView, id);
            if (llSharePyq == null) {
                break missingId;
            }

            id = R.id.ll_share_pyq_img;
            LinearLayout llSharePyqImg = ViewBindings.findChildViewById(rootView, id);
            if (llSharePyqImg == null) {
                break missingId;
            }

            id = R.id.ll_share_qq;
            LinearLayout llShareQq = ViewBindings.findChildViewById(rootView, id);
            if (llShareQq == null) {
                break missingId;
            }

            id = R.id.ll_share_qzone;
            LinearLayout llShareQzone = ViewBindings.findChildViewById(rootView, id);
            if (llShareQzone == null) {
                break missingId;
            }

            id = R.id.ll_share_url;
            LinearLayout llShareUrl = ViewBindings.findChildViewById(rootView, id);
            if (llShareUrl == null) {
                break missingId;
            }

            id = R.id.ll_share_wechat;
            LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
            if (llShareWechat == null) {
                break missingId;
            }

            id = R.id.ll_share_wechat_img;
            LinearLayout llShareWechatImg = ViewBindings.findChildViewById(rootView, id);
            if (llShareWechatImg == null) {
                break missingId;
            }

            id = R.id.rl_menu_cancle;
            LinearLayout rlMenuCancle = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuCancle == null) {
                break missingId;
            }

            id = R.id.share_save_img;
            LinearLayout shareSaveImg = ViewBindings.findChildViewById(rootView, id);
            if (shareSaveImg == null) {
                break missingId;
            }

            id = R.id.share_save_link;
            LinearLayout shareSaveLink = ViewBindings.findChildViewById(rootView, id);
            if (shareSaveLink == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter, so rootView and
            // llDialogMainBottom end up as two fields on one object.
            return new DialogShareBinding((RelativeLayout) rootView, llDialogMainBottom, llShareImg,
                    llSharePyq, llSharePyqImg, llShareQq, llShareQzone, llShareUrl, llShareWechat,
                    llShareWechatImg, rlMenuCancle, shareSaveImg, shareSaveLink);
        }
        // Example message: "Missing required view with ID: com.renbetec.rongtongzgf:id/ll_share_qq".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException although nothing was dereferenced; a caller that catches it
        // gets the full resource name of the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
