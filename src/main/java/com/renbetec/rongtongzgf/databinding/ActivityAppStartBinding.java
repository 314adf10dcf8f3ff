/*
 * Wraps the activity_app_start layout in a view binding whose only view is its LinearLayout root.
 * Both inflate overloads build the view tree and pass it to bind, which casts the root once and
 * stores it in both rootView and appStartView, so the two fields always hold the same object.
 */
package com.renbetec.rongtongzgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbetec.rongtongzgf.R;

public final class ActivityAppStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appStartView;

  private ActivityAppStartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appStartView) {
    this.rootView = rootView;
    this.appStartView = appStartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so parent only supplies layout parameters; when attachToParent is
    // true the root is added here instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppStartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so past the null check the only failure is a ClassCastException
    // when the root is not a LinearLayout.
    LinearLayout appStartView = (LinearLayout) rootView;

    return new ActivityAppStartBinding((LinearLayout) rootView, appStartView);
  }
}
