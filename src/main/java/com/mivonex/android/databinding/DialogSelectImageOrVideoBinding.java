/*
 * Turns the dialog_select_image_or_video layout into typed view references. inflate builds the
 * tree from that layout and passes its root to bind. bind resolves bt1, bt2 and closeBt in that
 * order and builds an immutable holder for them. getRoot returns the root view given to bind.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class DialogSelectImageOrVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final ImageView closeBt;

  private DialogSelectImageOrVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView bt1,
      @NonNull TextView bt2, @NonNull ImageView closeBt) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.closeBt = closeBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is a separate addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_image_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageOrVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt1;
      // The target type decides the cast, so bt1 must be a TextView; another view class here
      // throws ClassCastException.
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      // All three lookups succeeded; a root that is not a RelativeLayout fails this cast.
      return new DialogSelectImageOrVideoBinding((RelativeLayout) rootView, bt1, bt2, closeBt);
    }
    // Only the first missing view is reported: if bt2 and closeBt are both absent, the block exits
    // at bt2 and the message names bt2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
