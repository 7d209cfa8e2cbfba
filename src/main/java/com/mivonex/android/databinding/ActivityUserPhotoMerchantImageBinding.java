/*
 * Binds the activity_user_photo_merchant_image layout. inflate creates the tree, and bind gathers
 * five required children (two ImageViews, two TextViews and an ImageViewTouch) into one instance
 * alongside the RelativeLayout root. Both inflate overloads end in bind, so an instance exists
 * only when every child was found; otherwise bind throws a NullPointerException naming the first
 * missing id.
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

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ActivityUserPhotoMerchantImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView selectBt;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageViewTouch zoomImageView;

  /**
   * Reached only from bind, after all five lookups have succeeded, so no field is ever null.
   */
  private ActivityUserPhotoMerchantImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageView ivMain, @NonNull TextView selectBt,
      @NonNull TextView titleText, @NonNull ImageViewTouch zoomImageView) {
    this.rootView = rootView;
    this.back = back;
    this.ivMain = ivMain;
    this.selectBt = selectBt;
    this.titleText = titleText;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPhotoMerchantImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPhotoMerchantImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches because false is passed; addView below does it only when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_photo_merchant_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPhotoMerchantImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so at any break id holds the missing view. For example, if
    // back and iv_main are found but selectBt is absent, the error path resolves R.id.selectBt and
    // reports it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The R constants iv_main and zoom_image_view differ in form from the fields ivMain and
      // zoomImageView, so a text search for one name will not find the other.
      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.selectBt;
      TextView selectBt = ViewBindings.findChildViewById(rootView, id);
      if (selectBt == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.zoom_image_view;
      // The declared type is ImageViewTouch, so the view with this id must be that class; another
      // type throws ClassCastException at this assignment rather than leaving the result null.
      ImageViewTouch zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      return new ActivityUserPhotoMerchantImageBinding((RelativeLayout) rootView, back, ivMain,
          selectBt, titleText, zoomImageView);
    }
    // The resource name is built only on failure, so successful binds never perform this lookup;
    // the message shows the id's name, such as id/zoom_image_view, instead of its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
