/*
 * Binds a title bar layout that uses its LinearLayout root as titleBarBgcolor, like
 * TitleBarBinding, but has no close text view. bind therefore requires four children, checked in
 * this order: back image, right image, right text and title text. The first absent one ends
 * binding with an exception naming its id. Otherwise all references go into final fields set by
 * the private constructor.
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
public final class TitleBarPatternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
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

  private TitleBarPatternBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleBarBgcolor, @NonNull ImageView titleBarGoback,
      @NonNull ImageView titleBarRight, @NonNull TextView titleBarRightTxt,
      @NonNull TextView titleBarTitleName) {
    this.rootView = rootView;
    this.titleBarBgcolor = titleBarBgcolor;
    this.titleBarGoback = titleBarGoback;
    this.titleBarRight = titleBarRight;
    this.titleBarRightTxt = titleBarRightTxt;
    this.titleBarTitleName = titleBarTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must place getRoot() in a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarPatternBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path after the block can name whichever view was
    // missing.
    int id;
    missingId: {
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

      // Two of these arguments are the same view: rootView backs getRoot and titleBarBgcolor backs
      // the public field.
      return new TitleBarPatternBinding((LinearLayout) rootView, titleBarBgcolor, titleBarGoback,
          titleBarRight, titleBarRightTxt, titleBarTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
