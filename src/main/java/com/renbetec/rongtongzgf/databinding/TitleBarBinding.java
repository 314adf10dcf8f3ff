/*
 * Binds the shared title bar layout, whose LinearLayout root is also exposed as titleBarBgcolor.
 * bind takes the root first, then looks up the back image, right image, right text, title text and
 * close text in that order. It ends with an exception naming the first one missing.
 * SetPatternActivityBinding also calls this bind on its included title bar, so changing the
 * required views here changes what that layout must contain as well.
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
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns the root to both.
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

  private TitleBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBarBgcolor,
      @NonNull ImageView titleBarGoback, @NonNull ImageView titleBarRight,
      @NonNull TextView titleBarRightTxt, @NonNull TextView titleBarTitleName,
      @NonNull TextView titleBarWebClose) {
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
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's root, which bind
    // needs; with the flag true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup; a root that is not a LinearLayout fails here with
      // ClassCastException before any child is searched.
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

      id = R.id.title_bar_web_close;
      TextView titleBarWebClose = ViewBindings.findChildViewById(rootView, id);
      if (titleBarWebClose == null) {
        break missingId;
      }

      return new TitleBarBinding((LinearLayout) rootView, titleBarBgcolor, titleBarGoback,
          titleBarRight, titleBarRightTxt, titleBarTitleName, titleBarWebClose);
    }
    // Reached after any break, with id holding the failed lookup; for example,
    // R.id.title_bar_right when the back image was found but the right image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
