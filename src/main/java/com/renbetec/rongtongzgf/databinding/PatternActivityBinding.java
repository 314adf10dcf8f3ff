/*
 * Binds the pattern activity layout, whose LinearLayout root holds an icon, a bar, a custom
 * gesture view and a text view. Both inflate overloads end in bind. bind looks up the four
 * children in a fixed order and builds the binding only when every one is present; the first
 * missing one raises an exception naming its id. The fields are final and set once in the private
 * constructor, so a binding keeps the views found at bind time.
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

/**
 * @noinspection ALL
 */
public final class PatternActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llBar;

  /**
   * The lookup is assigned to this project-specific type, so the layout element with this id must
   * be that class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ChaosGestureView patternLockView111;

  @NonNull
  public final TextView showTv;

  private PatternActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout llBar, @NonNull ChaosGestureView patternLockView111,
      @NonNull TextView showTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.llBar = llBar;
    this.patternLockView111 = patternLockView111;
    this.showTv = showTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pattern_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the code below reports
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view111;
      ChaosGestureView patternLockView111 = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView111 == null) {
        break missingId;
      }

      id = R.id.show_tv;
      TextView showTv = ViewBindings.findChildViewById(rootView, id);
      if (showTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // fails here with ClassCastException rather than a missing-id error.
      return new PatternActivityBinding((LinearLayout) rootView, icon, llBar, patternLockView111,
          showTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
