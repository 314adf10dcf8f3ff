/*
 * Binds the item_toast_bg_false layout, a LinearLayout root holding one TextView found by
 * tv_toast_text. The inflate overloads create the tree and pass it to bind. bind creates the
 * binding only when that TextView exists and otherwise throws a NullPointerException naming the
 * id.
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

public final class ItemToastBgFalseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvToastText;

    /**
     * Private; reached only from bind once tvToastText was found.
     */
    private ItemToastBgFalseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToastText) {
        this.rootView = rootView;
        this.tvToastText = tvToastText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToastBgFalseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToastBgFalseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Builds the tree without attaching it, so the view handed to bind is the layout's own
        // root.
        View root = inflater.inflate(R.layout.item_toast_bg_false, parent, false);
        // parent must be non-null whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToastBgFalseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_toast_text;
            // With a single lookup, id can only be tv_toast_text if the error path is reached.
            TextView tvToastText = ViewBindings.findChildViewById(rootView, id);
            if (tvToastText == null) {
                break missingId;
            }

            return new ItemToastBgFalseBinding((LinearLayout) rootView, tvToastText);
        }
        // For example "com.renbetec.rongtongzgf:id/tv_toast_text" when the layout lacks the text
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
