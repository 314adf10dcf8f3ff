/*
 * Binds the activity_fingerprint_open layout, a LinearLayout root with two ImageViews and a
 * TextView. inflate creates the tree and passes it to bind, which resolves the three children by
 * id in order and wraps them with the root in a holder of final references. If any child is
 * absent, bind throws a NullPointerException that names the first missing id.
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

import com.renbetec.rongtongzgf.R;

public final class ActivityFingerprintOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView zhiwen;

  @NonNull
  public final TextView zhiwenLoginOther;

  private ActivityFingerprintOpenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView zhiwen,
      @NonNull TextView zhiwenLoginOther) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.zhiwen = zhiwen;
    this.zhiwenLoginOther = zhiwenLoginOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so parent only provides layout parameters; attaching happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fingerprint_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintOpenBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the missing view can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, on a break, it names exactly the view that
      // was not found.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.zhiwen;
      ImageView zhiwen = ViewBindings.findChildViewById(rootView, id);
      if (zhiwen == null) {
        break missingId;
      }

      id = R.id.zhiwen_login_other;
      // A view with this id that is not a TextView fails at this assignment with
      // ClassCastException, not with the missing-view message.
      TextView zhiwenLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (zhiwenLoginOther == null) {
        break missingId;
      }

      return new ActivityFingerprintOpenBinding((LinearLayout) rootView, imageView2, zhiwen,
          zhiwenLoginOther);
    }
    // Converts the failed id into its package:type/entry resource name; with only zhiwen absent
    // the message ends in id/zhiwen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
