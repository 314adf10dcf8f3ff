/*
 * Binds one item row of the permission dialog list: two text views under a LinearLayout root. bind
 * looks up the content view, then the title view, and throws naming whichever is absent first. The
 * linearDialog field is not looked up but taken from the root itself. Each inflate call produces a
 * fresh view tree and binding, so each row holds its own references.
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

/**
 * @noinspection ALL
 */
public final class PermissionAimDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aimTipIdItemContent;

  @NonNull
  public final TextView aimTipIdItemTitle;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout linearDialog;

  private PermissionAimDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aimTipIdItemContent, @NonNull TextView aimTipIdItemTitle,
      @NonNull LinearLayout linearDialog) {
    this.rootView = rootView;
    this.aimTipIdItemContent = aimTipIdItemContent;
    this.aimTipIdItemTitle = aimTipIdItemTitle;
    this.linearDialog = linearDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionAimDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionAimDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates a new row tree on every call; a supplied parent only provides layout params unless
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.permission_aim_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionAimDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aim_tip_id_item_content;
      TextView aimTipIdItemContent = ViewBindings.findChildViewById(rootView, id);
      if (aimTipIdItemContent == null) {
        break missingId;
      }

      id = R.id.aim_tip_id_item_title;
      TextView aimTipIdItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (aimTipIdItemTitle == null) {
        break missingId;
      }

      // No lookup is needed here: the root view fills this field, so it can never cause a
      // missing-id exception, though a non-LinearLayout root would throw ClassCastException.
      LinearLayout linearDialog = (LinearLayout) rootView;

      return new PermissionAimDialogItemBinding((LinearLayout) rootView, aimTipIdItemContent,
          aimTipIdItemTitle, linearDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
