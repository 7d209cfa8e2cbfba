/*
 * Binds the layout_banner_item layout, rooted in a LinearLayout, to its one ImageView,
 * pagerImageview. inflate creates the tree and passes its root to bind. bind finds the image by ID
 * or throws an exception that names the missing ID.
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

public final class LayoutBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pagerImageview;

  private LayoutBannerItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reads R.layout.layout_banner_item specifically. parent only shapes layout parameters, and
    // attachment is handled after inflation.
    View root = inflater.inflate(R.layout.layout_banner_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Only one view is looked up, so a break always leaves id at R.id.pager_imageview.
    missingId: {
      id = R.id.pager_imageview;
      ImageView pagerImageview = ViewBindings.findChildViewById(rootView, id);
      if (pagerImageview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutBannerItemBinding((LinearLayout) rootView, pagerImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
