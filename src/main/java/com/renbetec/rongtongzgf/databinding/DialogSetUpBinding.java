/*
 * Binds the dialog_set_up layout, a LinearLayout root holding a CardView, a RelativeLayout, an
 * ImageView and two TextViews. inflate builds the tree and passes it to bind, which resolves the
 * children by id in a fixed order, using the root itself as rootLogin between the first and second
 * lookups. A missing child ends bind with a NullPointerException naming the first id not found.
 */
package com.renbetec.rongtongzgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetec.rongtongzgf.R;

public final class DialogSetUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView dialogShareImgCard;

  @NonNull
  public final LinearLayout rootLogin;

  @NonNull
  public final ImageView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RelativeLayout updateRl;

  private DialogSetUpBinding(@NonNull LinearLayout rootView,
      @NonNull CardView dialogShareImgCard, @NonNull LinearLayout rootLogin,
      @NonNull ImageView tvCancle, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull RelativeLayout updateRl) {
    this.rootView = rootView;
    this.dialogShareImgCard = dialogShareImgCard;
    this.rootLogin = rootLogin;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.updateRl = updateRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so parent only supplies layout parameters; attaching happens in the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetUpBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the missing view can be reported.
    int id;
    missingId: {
      id = R.id.dialog_share_img_card;
      // Looked up first, so if dialog_share_img_card is absent it is the only id reported,
      // whatever else is missing.
      CardView dialogShareImgCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareImgCard == null) {
        break missingId;
      }

      // The root serves as rootLogin, so rootView and rootLogin are the same object; this step
      // never breaks out.
      LinearLayout rootLogin = (LinearLayout) rootView;

      id = R.id.tv_cancle;
      // Here tv_cancle must be an ImageView, not a TextView; a TextView with this id fails at the
      // assignment with ClassCastException.
      ImageView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.update_rl;
      // Last lookup; update_rl is reported only when the card, tv_cancle, tv_confirm and
      // tv_content were all found.
      RelativeLayout updateRl = ViewBindings.findChildViewById(rootView, id);
      if (updateRl == null) {
        break missingId;
      }

      return new DialogSetUpBinding((LinearLayout) rootView, dialogShareImgCard, rootLogin,
          tvCancle, tvConfirm, tvContent, updateRl);
    }
    // Reached only by a break; getResourceName expands id, so a missing update_rl gives a message
    // ending in id/update_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
