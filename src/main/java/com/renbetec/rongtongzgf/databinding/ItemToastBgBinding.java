/*
 * Binds the item_toast_bg layout, a LinearLayout root holding one TextView under tv_toast_text.
 * inflate builds the tree and hands it to bind, which fetches that TextView and constructs the
 * binding only when it exists. Otherwise it throws a NullPointerException with the id's resource
 * name.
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

public final class ItemToastBgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by tv_toast_text, the same id that ItemToastBgFalseBinding and
     * ItemToastBgWarningBinding look up; each bind searches only the tree it is given, so the
     * shared id does not clash.
     */
    @NonNull
    public final TextView tvToastText;

    private ItemToastBgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToastText) {
        this.rootView = rootView;
        this.tvToastText = tvToastText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToastBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToastBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // With attachToRoot false, root is always this layout's top view, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.item_toast_bg, parent, false);
        // A null parent here makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToastBgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_toast_text;
            TextView tvToastText = ViewBindings.findChildViewById(rootView, id);
            if (tvToastText == null) {
                break missingId;
            }

            // The cast follows the lookup, so a root of the wrong type surfaces as
            // ClassCastException.
            return new ItemToastBgBinding((LinearLayout) rootView, tvToastText);
        }
        // Example message: "Missing required view with ID: com.renbetec.rongtongzgf:id/tv_toast_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
