/*
 * Binds the main layout to typed view references: inflate builds the view tree and passes it to
 * bind, which looks up the one required child and stores it with the root. If that child is
 * missing, binding stops with an exception naming its resource, so callers never receive a
 * half-filled binding.
 */
package com.renbetec.rongtongzgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class MainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mainTryAgain;

  private MainBinding(@NonNull RelativeLayout rootView, @NonNull TextView mainTryAgain) {
    this.rootView = rootView;
    this.mainTryAgain = mainTryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_try_again;
      TextView mainTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (mainTryAgain == null) {
        break missingId;
      }

      return new MainBinding((RelativeLayout) rootView, mainTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
