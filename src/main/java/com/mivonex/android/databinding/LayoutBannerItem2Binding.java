/*
 * Binds the layout_banner_item2 layout, rooted in a LinearLayout, to its one ImageView,
 * pagerImageview. The inflate overloads create the tree and pass its root to bind. bind finds the
 * image by ID or throws with the missing ID's resource name.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class LayoutBannerItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pagerImageview;

  private LayoutBannerItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView pagerImageview) {
    this.rootView = rootView;
    this.pagerImageview = pagerImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reads R.layout.layout_banner_item2 specifically. parent lends layout parameters, but
    // attaching is left to the flag below.
    View root = inflater.inflate(R.layout.layout_banner_item2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerItem2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // With a single lookup, any break leaves id equal to R.id.pager_imageview.
    missingId: {
      id = R.id.pager_imageview;
      ImageView pagerImageview = ViewBindings.findChildViewById(rootView, id);
      if (pagerImageview == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutBannerItem2Binding((LinearLayout) rootView, pagerImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
