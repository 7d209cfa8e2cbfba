/*
 * Exposes the six required child views of the dialog_img_verify layout, with its RelativeLayout
 * root, as final fields. inflate creates the tree and bind fills the fields. bind searches for
 * each id in turn and, at the first one not found, throws a NullPointerException naming that id
 * instead of returning a partly filled binding.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class DialogImgVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView img;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final ImageView refreshBt;

  @NonNull
  public final TextView rightBt;

  private DialogImgVerifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBt,
      @NonNull TextView hintText, @NonNull ImageView img, @NonNull EditText inputCode,
      @NonNull ImageView refreshBt, @NonNull TextView rightBt) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.hintText = hintText;
    this.img = img;
    this.inputCode = inputCode;
    this.refreshBt = refreshBt;
    this.rightBt = rightBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is left unattached for the caller
   * to place.
   */
  @NonNull
  public static DialogImgVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent during inflation; the attachToParent branch does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_img_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgVerifyBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out with id set to the view just searched for, so at most one
    // missing view is reported, the earliest in order. A layout missing both img and rightBt is
    // reported as missing img.
    missingId: {
      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.inputCode;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.refreshBt;
      ImageView refreshBt = ViewBindings.findChildViewById(rootView, id);
      if (refreshBt == null) {
        break missingId;
      }

      id = R.id.rightBt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      // All six lookups succeeded here; the root cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new DialogImgVerifyBinding((RelativeLayout) rootView, closeBt, hintText, img, inputCode,
          refreshBt, rightBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
