/*
 * Holds typed references to the two child views of the item_evaluate_img layout, whose top-level
 * view is a RelativeLayout. inflate inflates the layout and passes its root to bind, which can
 * also take a root inflated elsewhere. bind finds both children by ID, casts the root and calls
 * the private constructor. It throws a NullPointerException naming whichever ID is missing first.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemEvaluateImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView img;

  /**
   * A plain ImageView, unlike img, which uses the library's QMUIRadiusImageView.
   */
  @NonNull
  public final ImageView videoPlayBt;

  private ItemEvaluateImgBinding(@NonNull RelativeLayout rootView, @NonNull QMUIRadiusImageView img,
      @NonNull ImageView videoPlayBt) {
    this.rootView = rootView;
    this.img = img;
    this.videoPlayBt = videoPlayBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies the root's layout parameters; a true
    // attachToParent with a null parent makes the addView below throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_evaluate_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateImgBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // img is checked before videoPlayBt, so if both are missing only img is named in the message.
    missingId: {
      id = R.id.img;
      QMUIRadiusImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.videoPlayBt;
      ImageView videoPlayBt = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemEvaluateImgBinding((RelativeLayout) rootView, img, videoPlayBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
