/*
 * Binds the forget_pattern_pass_activity layout: a Button, a LinearLayout, an EditText and an
 * included title bar under a LinearLayout root. bind resolves the three plain views and then the
 * title bar's view, in that order. It passes the title bar's view to TitleBarBinding.bind and
 * stores the nested binding rather than the raw view. The private constructor runs only after all
 * four lookups succeed, and the first missing id ends in a NullPointerException.
 */
package com.renbetec.rongtongzgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetec.rongtongzgf.R;

public final class ForgetPatternPassActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final LinearLayout llBar;

    @NonNull
    public final EditText realNameEt;

    /**
     * A nested binding built from the view found under title_bar_layout, not the view itself.
     */
    @NonNull
    public final TitleBarBinding titleBarLayout;

    private ForgetPatternPassActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
                                             @NonNull LinearLayout llBar, @NonNull EditText realNameEt,
                                             @NonNull TitleBarBinding titleBarLayout) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.llBar = llBar;
        this.realNameEt = realNameEt;
        this.titleBarLayout = titleBarLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgetPatternPassActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPatternPassActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached here, so bind always receives this layout's own top view.
        View root = inflater.inflate(R.layout.forget_pattern_pass_activity, parent, false);
        // A null parent with this flag set throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgetPatternPassActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the failure path can report the right one.
        int id;
        missingId: {
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ll_bar;
            LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
            if (llBar == null) {
                break missingId;
            }

            id = R.id.real_name_et;
            EditText realNameEt = ViewBindings.findChildViewById(rootView, id);
            if (realNameEt == null) {
                break missingId;
            }

            id = R.id.title_bar_layout;
            // Fetched as a plain View because only its presence is tested here; its finer handling
            // is left to TitleBarBinding.bind.
            View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missingId;
            }
            // Runs after the null check, so it is never handed a null view; anything it throws is
            // not caught and passes straight out of this method.
            TitleBarBinding binding_titleBarLayout = TitleBarBinding.bind(titleBarLayout);

            return new ForgetPatternPassActivityBinding((LinearLayout) rootView, btnNext, llBar,
                    realNameEt, binding_titleBarLayout);
        }
        // For example "com.renbetec.rongtongzgf:id/title_bar_layout" when the included title bar
        // is absent but the three views before it were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
