/*
 * Inflates or wraps the view_slide_my layout, whose root LinearLayout is exposed both through
 * getRoot and as baseView. bind casts the root first, then finds four required children by id in a
 * fixed order. The first missing one ends the search and its resource name goes into a
 * NullPointerException; otherwise all five references are stored and never reassigned.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ViewSlideMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root itself rather than from a lookup.
   */
  @NonNull
  public final LinearLayout baseView;

  @NonNull
  public final ImageView floatImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout slideView;

  @NonNull
  public final View slidesBgView;

  private ViewSlideMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseView,
      @NonNull ImageView floatImg, @NonNull ImageView img, @NonNull RelativeLayout slideView,
      @NonNull View slidesBgView) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.floatImg = floatImg;
    this.img = img;
    this.slideView = slideView;
    this.slidesBgView = slidesBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlideMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below and only when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_slide_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlideMyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class throws ClassCastException
      // even when every child exists.
      LinearLayout baseView = (LinearLayout) rootView;

      id = R.id.floatImg;
      ImageView floatImg = ViewBindings.findChildViewById(rootView, id);
      if (floatImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.slideView;
      RelativeLayout slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.slidesBgView;
      // Typed as plain View, so a view of any class under slidesBgView passes. The other lookups
      // throw ClassCastException if the view found is not of their declared type.
      View slidesBgView = ViewBindings.findChildViewById(rootView, id);
      if (slidesBgView == null) {
        break missingId;
      }

      return new ViewSlideMyBinding((LinearLayout) rootView, baseView, floatImg, img, slideView,
          slidesBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
