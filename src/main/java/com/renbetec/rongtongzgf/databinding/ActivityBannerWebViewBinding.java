/*
 * Binds the activity_banner_web_view layout: a LinearLayout root holding a bar, a WebView inside a
 * RelativeLayout, a ProgressBar and an included title bar. inflate builds the tree and passes it
 * to bind, which looks up each required child in a fixed order, wraps the included title bar in
 * its own TitleBarBinding, and returns one holder of final references. The first child it cannot
 * find ends the bind with a NullPointerException naming that id.
 */
package com.renbetec.rongtongzgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetec.rongtongzgf.R;

public final class ActivityBannerWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final WebView myWebview;

  @NonNull
  public final RelativeLayout myWebviewParent;

  @NonNull
  public final ProgressBar pbYitoiuzi;

  @NonNull
  public final LinearLayout rogntongWebView;

  @NonNull
  public final TitleBarBinding titleBarLayout;

  private ActivityBannerWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBar, @NonNull WebView myWebview,
      @NonNull RelativeLayout myWebviewParent, @NonNull ProgressBar pbYitoiuzi,
      @NonNull LinearLayout rogntongWebView, @NonNull TitleBarBinding titleBarLayout) {
    this.rootView = rootView;
    this.llBar = llBar;
    this.myWebview = myWebview;
    this.myWebviewParent = myWebviewParent;
    this.pbYitoiuzi = pbYitoiuzi;
    this.rogntongWebView = rogntongWebView;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so parent only supplies layout parameters; the optional addView
    // below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_banner_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerWebViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the missing view can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in the
      // sequence, starting with ll_bar, is named in the exception.
      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.my_webview;
      WebView myWebview = ViewBindings.findChildViewById(rootView, id);
      if (myWebview == null) {
        break missingId;
      }

      id = R.id.my_webview_parent;
      RelativeLayout myWebviewParent = ViewBindings.findChildViewById(rootView, id);
      if (myWebviewParent == null) {
        break missingId;
      }

      id = R.id.pb_yitoiuzi;
      ProgressBar pbYitoiuzi = ViewBindings.findChildViewById(rootView, id);
      if (pbYitoiuzi == null) {
        break missingId;
      }

      // The root itself serves as rogntongWebView, so this field and getRoot() return the same
      // object; this step cannot take the missing-id path and fails only by ClassCastException.
      LinearLayout rogntongWebView = (LinearLayout) rootView;

      id = R.id.title_bar_layout;
      // Fetched as a plain View because the included layout is bound separately below; a null here
      // reports title_bar_layout, while checks on the title bar's own children are left to
      // TitleBarBinding.bind.
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBarLayout = TitleBarBinding.bind(titleBarLayout);

      return new ActivityBannerWebViewBinding((LinearLayout) rootView, llBar, myWebview,
          myWebviewParent, pbYitoiuzi, rogntongWebView, binding_titleBarLayout);
    }
    // Reached only through a break, with id holding the lookup that returned null; getResourceName
    // turns it into a package:type/entry name, so a missing progress bar gives a message ending in
    // id/pb_yitoiuzi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
