/*
 * Binds a title bar layout with the same five required children as TitleBarBinding: back and right
 * images plus right, title and close text views. They sit under a LinearLayout root that doubles
 * as titleBarBgcolor. bind resolves them in that order and throws at the first one not found,
 * naming its resource. The result is either fully populated or not returned at all. The checks
 * apply only to the layout this class inflates, not to the other title bar layouts.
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

/**
 * @noinspection ALL
 */
public final class TitleBarTouMingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root view, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout titleBarBgcolor;

  @NonNull
  public final ImageView titleBarGoback;

  @NonNull
  public final ImageView titleBarRight;

  @NonNull
  public final TextView titleBarRightTxt;

  @NonNull
  public final TextView titleBarTitleName;

  @NonNull
  public final TextView titleBarWebClose;

  private TitleBarTouMingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleBarBgcolor, @NonNull ImageView titleBarGoback,
      @NonNull ImageView titleBarRight, @NonNull TextView titleBarRightTxt,
      @NonNull TextView titleBarTitleName, @NonNull TextView titleBarWebClose) {
    this.rootView = rootView;
    this.titleBarBgcolor = titleBarBgcolor;
    this.titleBarGoback = titleBarGoback;
    this.titleBarRight = titleBarRight;
    this.titleBarRightTxt = titleBarRightTxt;
    this.titleBarTitleName = titleBarTitleName;
    this.titleBarWebClose = titleBarWebClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarTouMingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarTouMingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view must be the layout's own root, so attaching is left to the explicit
    // addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.title_bar_tou_ming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarTouMingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before the lookups, so a wrong root type surfaces as ClassCastException rather than
      // as a missing-id error.
      LinearLayout titleBarBgcolor = (LinearLayout) rootView;

      id = R.id.title_bar_goback;
      ImageView titleBarGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGoback == null) {
        break missingId;
      }

      id = R.id.title_bar_right;
      ImageView titleBarRight = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRight == null) {
        break missingId;
      }

      id = R.id.title_bar_right_txt;
      TextView titleBarRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRightTxt == null) {
        break missingId;
      }

      id = R.id.title_bar_titleName;
      TextView titleBarTitleName = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitleName == null) {
        break missingId;
      }

      // Last of the five lookups; if the first four succeed and this one fails, id still equals
      // R.id.title_bar_web_close and that name appears in the message.
      id = R.id.title_bar_web_close;
      TextView titleBarWebClose = ViewBindings.findChildViewById(rootView, id);
      if (titleBarWebClose == null) {
        break missingId;
      }

      return new TitleBarTouMingBinding((LinearLayout) rootView, titleBarBgcolor, titleBarGoback,
          titleBarRight, titleBarRightTxt, titleBarTitleName, titleBarWebClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
