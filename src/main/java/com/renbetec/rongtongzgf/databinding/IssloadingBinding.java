/*
 * Binds the issloading layout, a RelativeLayout root with a single ProgressBar under it. inflate
 * builds the tree and calls bind, which looks up loading_progress and creates the binding only if
 * it is found. Otherwise it throws a NullPointerException that names the id.
 */
package com.renbetec.rongtongzgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetec.rongtongzgf.R;

public final class IssloadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Only bind calls this, with a ProgressBar it has already checked for null.
     */
    private IssloadingBinding(@NonNull RelativeLayout rootView,
                              @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IssloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IssloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated detached; a non-null parent only supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.issloading, parent, false);
        // addView runs on parent directly, so parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IssloadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is only one required view, so the failure path can only ever report
            // loading_progress.
            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            // The root is cast after the lookup; a root of another type raises ClassCastException
            // instead of the missing-view message.
            return new IssloadingBinding((RelativeLayout) rootView, loadingProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
