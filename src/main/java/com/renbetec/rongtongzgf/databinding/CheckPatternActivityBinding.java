/*
 * Binds the check_pattern_activity layout, a LinearLayout root holding an icon, a ChaosGestureView
 * and a TextView. inflate builds the tree, bind resolves the three children by id in a fixed
 * order, and the result holds them with the root as final references. A missing child ends bind
 * with a NullPointerException naming the first id not found.
 */
package com.renbetec.rongtongzgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unimpdemo.Ysactivity.Gesture.ChaosGestureView;
import com.renbetec.rongtongzgf.R;

public final class CheckPatternActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ChaosGestureView patternLockView;

  @NonNull
  public final TextView tvForgetPwd;

  private CheckPatternActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ChaosGestureView patternLockView, @NonNull TextView tvForgetPwd) {
    this.rootView = rootView;
    this.icon = icon;
    this.patternLockView = patternLockView;
    this.tvForgetPwd = tvForgetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckPatternActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckPatternActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so parent only supplies layout parameters; the optional addView
    // below attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.check_pattern_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckPatternActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the missing view can be reported.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      // The view with this id must be a ChaosGestureView or a subclass; another type fails at this
      // assignment with ClassCastException instead of the missing-view message.
      ChaosGestureView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      // Checked last, so its id is reported only when icon and pattern_lock_view were both found.
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      return new CheckPatternActivityBinding((LinearLayout) rootView, icon, patternLockView,
          tvForgetPwd);
    }
    // Reached only through a break, with id still set to the lookup that returned null, so the
    // message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
