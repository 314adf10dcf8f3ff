/*
 * Binds the activity_guang_gao layout, a LinearLayout root holding an ImageView and a TextView.
 * inflate creates the tree and bind resolves both children in order, returning them with the root
 * in a holder of final references. The first child not found stops bind with a
 * NullPointerException naming its id.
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

public final class ActivityGuangGaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guanggaoImgBg;

  @NonNull
  public final TextView tvGg;

  private ActivityGuangGaoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guanggaoImgBg, @NonNull TextView tvGg) {
    this.rootView = rootView;
    this.guanggaoImgBg = guanggaoImgBg;
    this.tvGg = tvGg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuangGaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuangGaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so parent only sets layout parameters; the addView below attaches
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_guang_gao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuangGaoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the missing view can be reported.
    int id;
    missingId: {
      id = R.id.guanggao_img_bg;
      // Searched before tv_gg, so if both are missing only guanggao_img_bg appears in the message.
      ImageView guanggaoImgBg = ViewBindings.findChildViewById(rootView, id);
      if (guanggaoImgBg == null) {
        break missingId;
      }

      id = R.id.tv_gg;
      TextView tvGg = ViewBindings.findChildViewById(rootView, id);
      if (tvGg == null) {
        break missingId;
      }

      return new ActivityGuangGaoBinding((LinearLayout) rootView, guanggaoImgBg, tvGg);
    }
    // Reached only by a break; id holds the lookup that returned null, and getResourceName expands
    // it to the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
