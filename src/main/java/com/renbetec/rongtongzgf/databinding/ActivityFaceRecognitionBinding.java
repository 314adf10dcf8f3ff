/*
 * Binds the activity_face_recognition layout, a LinearLayout root with two ImageViews and a
 * TextView. inflate builds the tree and passes it to bind, which finds each child by id in a fixed
 * order and returns a holder of final references. A missing child stops bind with a
 * NullPointerException carrying that child's resource name.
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

public final class ActivityFaceRecognitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView zhiwen;

  @NonNull
  public final TextView zhiwenLoginOther;

  private ActivityFaceRecognitionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView zhiwen,
      @NonNull TextView zhiwenLoginOther) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.zhiwen = zhiwen;
    this.zhiwenLoginOther = zhiwenLoginOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so parent only supplies layout parameters; the addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the missing view can be reported.
    int id;
    missingId: {
      // Each lookup searches the views below rootView; the result is assigned to the declared
      // type, so a view with this id of another type throws ClassCastException rather than taking
      // the missing-id path.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.zhiwen;
      ImageView zhiwen = ViewBindings.findChildViewById(rootView, id);
      if (zhiwen == null) {
        break missingId;
      }

      id = R.id.zhiwen_login_other;
      // Last of three checks; if imageView2 and zhiwen are found but this one is not, id still
      // holds zhiwen_login_other and that is the name reported.
      TextView zhiwenLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (zhiwenLoginOther == null) {
        break missingId;
      }

      return new ActivityFaceRecognitionBinding((LinearLayout) rootView, imageView2, zhiwen,
          zhiwenLoginOther);
    }
    // Only reached by a break, so id always names the first view, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
