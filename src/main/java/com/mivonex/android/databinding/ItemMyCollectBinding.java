/*
 * Binds the item_my_collect layout, a RelativeLayout root with two name texts, a price text, a
 * rounded QMUI image and a LinearLayout field named l. As in the sibling binding classes,
 * instances are built only by bind. bind walks the five ids in a fixed order and returns a binding
 * whose fields are all non-null, or throws a NullPointerException naming the first missing view.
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

public final class ItemMyCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final QMUIRadiusImageView img;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * Private and called only from bind, so the non-null guarantee on each field rests on bind's
   * checks, not on the annotations, which are not enforced at runtime.
   */
  private ItemMyCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hospitalNameText, @NonNull QMUIRadiusImageView img,
      @NonNull LinearLayout l, @NonNull TextView nameText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.hospitalNameText = hospitalNameText;
    this.img = img;
    this.l = l;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_collect, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws for a missing id, the root has
      // already been attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.hospitalNameText;
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.l;
      LinearLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list, not the lookup order; both list
      // hospitalNameText, img, l, nameText, priceText.
      return new ItemMyCollectBinding((RelativeLayout) rootView, hospitalNameText, img, l, nameText,
          priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
