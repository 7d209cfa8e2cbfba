/*
 * Binds the item_wait_evaluate_product_s layout into a holder of public final fields. The layout
 * has a RelativeLayout root holding a QMUIRadiusImageView, two TextViews and a LinearLayout.
 * inflate builds the tree, and bind looks up the four ids in order, returning the holder only when
 * each is found. The first missing id ends the lookup with a NullPointerException carrying its
 * resource name.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemWaitEvaluateProductSBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the QMUI radius image view, so the layout's img element must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final QMUIRadiusImageView img;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout projectBt;

  @NonNull
  public final TextView skuName;

  private ItemWaitEvaluateProductSBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView img, @NonNull TextView nameText,
      @NonNull LinearLayout projectBt, @NonNull TextView skuName) {
    this.rootView = rootView;
    this.img = img;
    this.nameText = nameText;
    this.projectBt = projectBt;
    this.skuName = skuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitEvaluateProductSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitEvaluateProductSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wait_evaluate_product_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitEvaluateProductSBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup stores the id and breaks to the shared throw. For example, a layout without
    // projectBt finds img and nameText, sets id to R.id.projectBt and never looks up skuName.
    missingId: {
      QMUIRadiusImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
      if (nameText == null) {
        id = R.id.nameText;
        break missingId;
      }
      LinearLayout projectBt = ViewBindings.findChildViewById(rootView, R.id.projectBt);
      if (projectBt == null) {
        id = R.id.projectBt;
        break missingId;
      }
      TextView skuName = ViewBindings.findChildViewById(rootView, R.id.skuName);
      if (skuName == null) {
        id = R.id.skuName;
        break missingId;
      }
      // Every argument is a successful lookup result, so each field is non-null once this returns.
      return new ItemWaitEvaluateProductSBinding((RelativeLayout) rootView, img, nameText,
          projectBt, skuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
