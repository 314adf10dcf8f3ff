/*
 * Binds the set-pattern activity layout: a LinearLayout root with two arrows, three RelativeLayout
 * rows, a bar, a checkbox, a text view and an included title bar. bind looks up the nine children
 * in the order listed and breaks out at the first absent one, so the exception names that id. The
 * included title bar is found as a plain View and then bound by TitleBarBinding.bind, which checks
 * its own children too. A failure inside it throws with the inner view's id instead. Callers get
 * either a complete binding with a nested title-bar binding or an exception.
 */
package com.renbetec.rongtongzgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetec.rongtongzgf.R;

/**
 * @noinspection ALL
 */
public final class SetPatternActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final RelativeLayout cashRl;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final RelativeLayout pwdRl;

  @NonNull
  public final CheckBox pwdSb;

  @NonNull
  public final TextView showTv;

  @NonNull
  public final RelativeLayout telRl;

  /**
   * A nested binding rather than a view: the title bar's widgets are reached through this object,
   * and its root through titleBarLayout.getRoot().
   */
  @NonNull
  public final TitleBarBinding titleBarLayout;

  private SetPatternActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow2,
      @NonNull ImageView arrow3, @NonNull RelativeLayout cashRl, @NonNull LinearLayout llBar,
      @NonNull RelativeLayout pwdRl, @NonNull CheckBox pwdSb, @NonNull TextView showTv,
      @NonNull RelativeLayout telRl, @NonNull TitleBarBinding titleBarLayout) {
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.cashRl = cashRl;
    this.llBar = llBar;
    this.pwdRl = pwdRl;
    this.pwdSb = pwdSb;
    this.showTv = showTv;
    this.telRl = telRl;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPatternActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPatternActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_pattern_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPatternActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved. For example, if arrow2 and arrow3 are found but cash_rl is
    // not, id still holds R.id.cash_rl when the break reaches the error path.
    int id;
    missingId: {
      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.cash_rl;
      RelativeLayout cashRl = ViewBindings.findChildViewById(rootView, id);
      if (cashRl == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.pwd_rl;
      RelativeLayout pwdRl = ViewBindings.findChildViewById(rootView, id);
      if (pwdRl == null) {
        break missingId;
      }

      id = R.id.pwd_sb;
      CheckBox pwdSb = ViewBindings.findChildViewById(rootView, id);
      if (pwdSb == null) {
        break missingId;
      }

      id = R.id.show_tv;
      TextView showTv = ViewBindings.findChildViewById(rootView, id);
      if (showTv == null) {
        break missingId;
      }

      id = R.id.tel_rl;
      RelativeLayout telRl = ViewBindings.findChildViewById(rootView, id);
      if (telRl == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // Looked up as a plain View because the included root's type is checked only by
      // TitleBarBinding.bind, which casts it to LinearLayout.
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // Runs the title bar's own lookups; a view missing inside the include throws from there,
      // before this binding is built.
      TitleBarBinding binding_titleBarLayout = TitleBarBinding.bind(titleBarLayout);

      return new SetPatternActivityBinding((LinearLayout) rootView, arrow2, arrow3, cashRl, llBar,
          pwdRl, pwdSb, showTv, telRl, binding_titleBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
