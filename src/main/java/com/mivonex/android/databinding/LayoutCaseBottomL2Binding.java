/*
 * Binds the three child views of the layout_case_bottom_l2 layout, an image view and two text
 * views, to final fields beneath a RelativeLayout root. Both inflate overloads end in bind, which
 * can also be called on a view tree built elsewhere. When an id is absent, bind throws an
 * exception naming the first one missing instead of returning a partly filled binding.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class LayoutCaseBottomL2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productTips;

  private LayoutCaseBottomL2Binding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView productImg, @NonNull TextView productName,
      @NonNull TextView productTips) {
    this.rootView = rootView;
    this.productImg = productImg;
    this.productName = productName;
    this.productTips = productTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCaseBottomL2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaseBottomL2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_case_bottom_l2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaseBottomL2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    // Lookups run productImg, productName, productTips; if productName is missing, for instance,
    // productTips is never searched and the message names productName.
    missingId: {
      id = R.id.productImg;
      QMUIRadiusImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productTips;
      TextView productTips = ViewBindings.findChildViewById(rootView, id);
      if (productTips == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutCaseBottomL2Binding((RelativeLayout) rootView, productImg, productName,
          productTips);
    }
    // id holds whichever lookup returned null last, since each id is assigned just before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
