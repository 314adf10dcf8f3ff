/*
 * Binds the dialoglayout layout to two TextView fields, cancelButton and okButton, beneath a
 * LinearLayout root. The inflate overloads build the view tree and pass it to bind, which resolves
 * both ids, cancel first, and constructs the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.renbetec.rongtongzgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetec.rongtongzgf.R;

/**
 * 弹窗布局
 */
public final class DialoglayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView okButton;

    /**
     * Private; bind calls it only after both buttons were found.
     */
    private DialoglayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
                                @NonNull TextView okButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialoglayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialoglayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the view returned is the layout's root even when a parent
        // is given.
        View root = inflater.inflate(R.layout.dialoglayout, parent, false);
        // Requires a non-null parent when true; a null one makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialoglayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so if both buttons are absent the message names cancel_button.
            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.ok_button;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups, so a root that is not a LinearLayout
            // is reported by ClassCastException rather than by the missing-view message.
            return new DialoglayoutBinding((LinearLayout) rootView, cancelButton, okButton);
        }
        // id still holds the failed lookup's id, for example "com.renbetec.rongtongzgf:id/ok_button"
        // when only the OK button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
