/*
 * Inflates or wraps the zoom_image_layout and exposes a plain ImageView and an ImageViewTouch from
 * the imagezoom library as final fields. bind checks iv_main, then zoom_image_view, and throws
 * with the resource name of the first one absent. Only after both are found does it cast the root
 * to RelativeLayout and build the binding.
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

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ZoomImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMain;

  /**
   * Bound from R.id.zoom_image_view; field and id names differ in style, as do ivMain and
   * R.id.iv_main.
   */
  @NonNull
  public final ImageViewTouch zoomImageView;

  private ZoomImageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMain,
      @NonNull ImageViewTouch zoomImageView) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. When attachToParent is true it must be non-null, since
    // the view is added to it here by hand.
    View root = inflater.inflate(R.layout.zoom_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomImageLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      // Reached only after ivMain was found, so if both views are absent the message names iv_main
      // alone.
      id = R.id.zoom_image_view;
      ImageViewTouch zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      return new ZoomImageLayoutBinding((RelativeLayout) rootView, ivMain, zoomImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
