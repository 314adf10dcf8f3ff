/*
 * Gives typed access to the dialog_up layout: a LinearLayout root with a CardView, an ImageView,
 * two TextViews and a RelativeLayout below it. inflate creates the tree and calls bind, which
 * looks up each child id in a fixed order and calls the private constructor only when all five are
 * found. The root is also exposed as rootLogin, so that field and getRoot() return the same view.
 * The first missing child stops binding with a NullPointerException that carries its resource
 * name.
 */
package com.renbetec.rongtongzgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetec.rongtongzgf.R;

public final class DialogUpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView dialogShareImgCard;

    /**
     * Holds the root itself, not a child found by id.
     */
    @NonNull
    public final LinearLayout rootLogin;

    /**
     * Typed as ImageView, unlike the two TextViews that follow; bind's typed lookup needs the view
     * under tv_cancle to be an ImageView.
     */
    @NonNull
    public final ImageView tvCancle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final RelativeLayout updateRl;

    /**
     * Reached only from bind, after all five lookups returned non-null views.
     */
    private DialogUpBinding(@NonNull LinearLayout rootView,
                            @NonNull CardView dialogShareImgCard, @NonNull LinearLayout rootLogin,
                            @NonNull ImageView tvCancle, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
                            @NonNull RelativeLayout updateRl) {
        this.rootView = rootView;
        this.dialogShareImgCard = dialogShareImgCard;
        this.rootLogin = rootLogin;
        this.tvCancle = tvCancle;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.updateRl = updateRl;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates without attaching; a non-null parent only shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.dialog_up, parent, false);
        // When true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.dialog_share_img_card;
            CardView dialogShareImgCard = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareImgCard == null) {
                break missingId;
            }

            // The cast sits between lookups: a root that is not a LinearLayout passes the
            // dialog_share_img_card check and then fails here with ClassCastException.
            LinearLayout rootLogin = (LinearLayout) rootView;

            id = R.id.tv_cancle;
            ImageView tvCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.update_rl;
            RelativeLayout updateRl = ViewBindings.findChildViewById(rootView, id);
            if (updateRl == null) {
                break missingId;
            }

            return new DialogUpBinding((LinearLayout) rootView, dialogShareImgCard, rootLogin, tvCancle,
                    tvConfirm, tvContent, updateRl);
        }
        // Reached only through a break; getResourceName turns the int into "package:type/entry",
        // for example "com.renbetec.rongtongzgf:id/update_rl" when only the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
