/*
 * Binds the item_toast_bg_warning layout: a LinearLayout root and the TextView found by
 * tv_toast_text. inflate creates the tree and calls bind, which builds the binding when that view
 * is present. When it is absent, bind throws a NullPointerException naming the id.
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

public final class ItemToastBgWarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvToastText;

    /**
     * Private; bind calls it only after the TextView lookup succeeded.
     */
    private ItemToastBgWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToastText) {
        this.rootView = rootView;
        this.tvToastText = tvToastText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToastBgWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToastBgWarningBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only provides the root's LayoutParams.
        View root = inflater.inflate(R.layout.item_toast_bg_warning, parent, false);
        // When true, a null parent causes a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToastBgWarningBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_toast_text;
            // Uses the same id as the other two toast bindings; the search covers only the tree
            // passed to bind.
            TextView tvToastText = ViewBindings.findChildViewById(rootView, id);
            if (tvToastText == null) {
                break missingId;
            }

            return new ItemToastBgWarningBinding((LinearLayout) rootView, tvToastText);
        }
        // Gives "package:type/entry", for example "com.renbetec.rongtongzgf:id/tv_toast_text", for
        // the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
