/*
 * Binds the dialog_img_verify2 layout, giving direct references to its RelativeLayout root and
 * three required children, one of them a MySlideView. bind looks them up by id in the order
 * closeBt, mySlideView, refreshBt and throws a NullPointerException naming the first one missing.
 * Both inflate overloads end in bind.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.user.dialog.MySlideView;

public final class DialogImgVerify2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final MySlideView mySlideView;

  @NonNull
  public final ImageView refreshBt;

  private DialogImgVerify2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBt,
      @NonNull MySlideView mySlideView, @NonNull ImageView refreshBt) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.mySlideView = mySlideView;
    this.refreshBt = refreshBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgVerify2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgVerify2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent as a
    // separate step.
    View root = inflater.inflate(R.layout.dialog_img_verify2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgVerify2Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.mySlideView;
      // The lookup result is assigned to the MySlideView type, so the view with this id must be
      // that class or a subclass, otherwise the assignment throws ClassCastException.
      MySlideView mySlideView = ViewBindings.findChildViewById(rootView, id);
      if (mySlideView == null) {
        break missingId;
      }

      id = R.id.refreshBt;
      ImageView refreshBt = ViewBindings.findChildViewById(rootView, id);
      if (refreshBt == null) {
        break missingId;
      }

      // Reached only after all three lookups found a view; the root must be a RelativeLayout for
      // the cast to succeed.
      return new DialogImgVerify2Binding((RelativeLayout) rootView, closeBt, mySlideView, refreshBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
