/*
 * Wraps the dialog_share_img layout: a LinearLayout root holding close and code ImageViews, an
 * image ImageView, a CardView, a RelativeLayout, and title and value TextViews. The inflate
 * overloads create the tree and hand it to bind, which checks seven child ids in order and builds
 * the binding only if all are present. rootLogin is not looked up: it is the root itself, so
 * getRoot() and rootLogin return the same view. A missing child ends binding with a
 * NullPointerException naming its id.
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

public final class DialogShareImgBinding implements ViewBinding {
    /**
     * Returned by getRoot and also stored as rootLogin, so both refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dialogShareClose;

    @NonNull
    public final ImageView dialogShareCode;

    @NonNull
    public final ImageView dialogShareImg;

    @NonNull
    public final CardView dialogShareImgCard;

    @NonNull
    public final RelativeLayout dialogShareRl;

    @NonNull
    public final TextView dialogShareTitle;

    @NonNull
    public final TextView dialogShareValue;

    /**
     * Not a child found by id: bind stores the cast root here.
     */
    @NonNull
    public final LinearLayout rootLogin;

    /**
     * Called only from bind, once all seven lookups have succeeded.
     */
    private DialogShareImgBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView dialogShareClose, @NonNull ImageView dialogShareCode,
                                  @NonNull ImageView dialogShareImg, @NonNull CardView dialogShareImgCard,
                                  @NonNull RelativeLayout dialogShareRl, @NonNull TextView dialogShareTitle,
                                  @NonNull TextView dialogShareValue, @NonNull LinearLayout rootLogin) {
        this.rootView = rootView;
        this.dialogShareClose = dialogShareClose;
        this.dialogShareCode = dialogShareCode;
        this.dialogShareImg = dialogShareImg;
        this.dialogShareImgCard = dialogShareImgCard;
        this.dialogShareRl = dialogShareRl;
        this.dialogShareTitle = dialogShareTitle;
        this.dialogShareValue = dialogShareValue;
        this.rootLogin = rootLogin;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareImgBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only provides LayoutParams for the root; attaching, if asked for, is done
        // below so that root stays this layout's own top view for bind.
        View root = inflater.inflate(R.layout.dialog_share_img, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareImgBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the failure path can name the id that was not found.
        int id;
        missingId: {
            // Checked first, so when several views are absent the error names dialog_share_close.
            id = R.id.dialog_share_close;
            ImageView dialogShareClose = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareClose == null) {
                break missingId;
            }

            id = R.id.dialog_share_code;
            ImageView dialogShareCode = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareCode == null) {
                break missingId;
            }

            id = R.id.dialog_share_img;
            ImageView dialogShareImg = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareImg == null) {
                break missingId;
            }

            id = R.id.dialog_share_img_card;
            // findChildViewById returns its result typed by the variable it is assigned to, so a
            // view of another class under this id fails here with ClassCastException, not with the
            // missing-view message.
            CardView dialogShareImgCard = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareImgCard == null) {
                break missingId;
            }

            id = R.id.dialog_share_rl;
            RelativeLayout dialogShareRl = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareRl == null) {
                break missingId;
            }

            id = R.id.dialog_share_title;
            TextView dialogShareTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareTitle == null) {
                break missingId;
            }

            id = R.id.dialog_share_value;
            TextView dialogShareValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareValue == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass, so a root of the wrong type raises
            // ClassCastException late, after every child was found.
            LinearLayout rootLogin = (LinearLayout) rootView;

            return new DialogShareImgBinding((LinearLayout) rootView, dialogShareClose, dialogShareCode,
                    dialogShareImg, dialogShareImgCard, dialogShareRl, dialogShareTitle, dialogShareValue,
                    rootLogin);
        }
        // getResourceName returns "package:type/entry", for example
        // "com.renbetec.rongtongzgf:id/dialog_share_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
