/*
 * Binds the dialog_pwd layout, a LinearLayout root holding a TextView and an ImageView. inflate
 * builds the tree and bind uses the root as rootLogin, then resolves tv_quxiao and zhiwen in that
 * order. The first missing child ends bind with a NullPointerException that names its id.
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

public final class DialogPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLogin;

  @NonNull
  public final TextView tvQuxiao;

  @NonNull
  public final ImageView zhiwen;

  private DialogPwdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLogin,
      @NonNull TextView tvQuxiao, @NonNull ImageView zhiwen) {
    this.rootView = rootView;
    this.rootLogin = rootLogin;
    this.tvQuxiao = tvQuxiao;
    this.zhiwen = zhiwen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so parent only sets layout parameters; the addView below attaches
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPwdBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the missing view can be reported.
    int id;
    missingId: {
      // The root doubles as rootLogin, so this field and getRoot() return the same object; no
      // lookup is involved, so only a non-LinearLayout root fails here.
      LinearLayout rootLogin = (LinearLayout) rootView;

      id = R.id.tv_quxiao;
      TextView tvQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvQuxiao == null) {
        break missingId;
      }

      id = R.id.zhiwen;
      // Unlike the TextView above, the view with this id must be an ImageView, or the assignment
      // throws ClassCastException.
      ImageView zhiwen = ViewBindings.findChildViewById(rootView, id);
      if (zhiwen == null) {
        break missingId;
      }

      return new DialogPwdBinding((LinearLayout) rootView, rootLogin, tvQuxiao, zhiwen);
    }
    // id names whichever of the two lookups returned null first; tv_quxiao is reported when both
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
