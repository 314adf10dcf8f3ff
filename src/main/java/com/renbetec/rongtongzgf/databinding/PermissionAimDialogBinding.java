/*
 * Binds the permission dialog layout, whose FrameLayout root holds a text view, a RecyclerView and
 * an inner LinearLayout. inflate creates the tree and delegates to bind. bind resolves the three
 * children one after another and stops at the first missing one, throwing with that view's
 * resource name. The returned object keeps the root and the three views in final public fields.
 */
package com.renbetec.rongtongzgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetec.rongtongzgf.R;

/**
 * @noinspection ALL
 */
public final class PermissionAimDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aimTipIdRecycleView;

  @NonNull
  public final RecyclerView dialogRv;

  @NonNull
  public final LinearLayout linearDialog;

  private PermissionAimDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aimTipIdRecycleView, @NonNull RecyclerView dialogRv,
      @NonNull LinearLayout linearDialog) {
    this.rootView = rootView;
    this.aimTipIdRecycleView = aimTipIdRecycleView;
    this.dialogRv = dialogRv;
    this.linearDialog = linearDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionAimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionAimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, which bind needs; the root is then added by hand only when requested.
    View root = inflater.inflate(R.layout.permission_aim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionAimDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup: a break skips the constructor
    // call and falls through to the exception below.
    missingId: {
      id = R.id.aim_tip_id_recycle_view;
      TextView aimTipIdRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (aimTipIdRecycleView == null) {
        break missingId;
      }

      id = R.id.dialog_rv;
      RecyclerView dialogRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRv == null) {
        break missingId;
      }

      id = R.id.linear_dialog;
      LinearLayout linearDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearDialog == null) {
        break missingId;
      }

      return new PermissionAimDialogBinding((FrameLayout) rootView, aimTipIdRecycleView, dialogRv,
          linearDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
