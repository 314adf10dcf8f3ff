/*
 * Binds the dialog_first_open layout, a LinearLayout root holding five TextViews. inflate builds
 * the tree and passes it to bind, which takes the root as rootLogin and then resolves the
 * TextViews by id in a fixed order. The holder it returns keeps the root twice, as rootView and
 * rootLogin, and a missing TextView ends bind with a NullPointerException naming its id.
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

public final class DialogFirstOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLogin;

  @NonNull
  public final TextView tiaokuanText;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yinsizhengceText;

  private DialogFirstOpenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLogin, @NonNull TextView tiaokuanText,
      @NonNull TextView tvCancle, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull TextView yinsizhengceText) {
    this.rootView = rootView;
    this.rootLogin = rootLogin;
    this.tiaokuanText = tiaokuanText;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.yinsizhengceText = yinsizhengceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so parent only gives layout parameters; the addView below does the
    // attaching when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_first_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstOpenBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the missing view can be reported.
    int id;
    missingId: {
      // rootLogin is the root itself, not a child lookup, so it cannot take the missing-id path; a
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout rootLogin = (LinearLayout) rootView;

      id = R.id.tiaokuan_text;
      // Five lookups follow in this order; id is set before each one so a break always carries the
      // id of the view that returned null.
      TextView tiaokuanText = ViewBindings.findChildViewById(rootView, id);
      if (tiaokuanText == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yinsizhengce_text;
      // Last check; its id is reported only if tiaokuan_text, tv_cancle, tv_confirm and tv_title
      // were all found first.
      TextView yinsizhengceText = ViewBindings.findChildViewById(rootView, id);
      if (yinsizhengceText == null) {
        break missingId;
      }

      return new DialogFirstOpenBinding((LinearLayout) rootView, rootLogin, tiaokuanText,
          tvCancle, tvConfirm, tvTitle, yinsizhengceText);
    }
    // For example, with tv_confirm absent, the break leaves id as tv_confirm and the message ends
    // in id/tv_confirm, even if views later in the order are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
