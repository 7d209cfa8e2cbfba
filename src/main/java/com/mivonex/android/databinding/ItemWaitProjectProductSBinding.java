/*
 * Binds the item_wait_project_product_s layout, rooted in a RelativeLayout, to five final fields:
 * three TextViews, a QMUIRadiusImageView and the LinearLayout projectBt. inflate creates the tree
 * and passes its root to bind. bind looks up each child by ID, stopping on the first that is
 * missing, and only then calls the private constructor. A binding is fixed to one tree for its
 * lifetime.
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

public final class ItemWaitProjectProductSBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final QMUIRadiusImageView img;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout projectBt;

  @NonNull
  public final TextView skuName;

  private ItemWaitProjectProductSBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountText, @NonNull QMUIRadiusImageView img, @NonNull TextView nameText,
      @NonNull LinearLayout projectBt, @NonNull TextView skuName) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.img = img;
    this.nameText = nameText;
    this.projectBt = projectBt;
    this.skuName = skuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the root passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ItemWaitProjectProductSBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root is detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitProjectProductSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters, and attaching
    // happens, if at all, on the next lines.
    View root = inflater.inflate(R.layout.item_wait_project_product_s, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitProjectProductSBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is assigned just before each search, so after a break it names the view that was not
    // found. For example, a root holding amountText and img but no nameText leaves id at
    // R.id.nameText, and the message reports that ID's resource name.
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.projectBt;
      LinearLayout projectBt = ViewBindings.findChildViewById(rootView, id);
      if (projectBt == null) {
        break missingId;
      }

      id = R.id.skuName;
      TextView skuName = ViewBindings.findChildViewById(rootView, id);
      if (skuName == null) {
        break missingId;
      }

      // All five children were found by this point, and the cast requires the root itself to be a
      // RelativeLayout, or a ClassCastException follows.
      return new ItemWaitProjectProductSBinding((RelativeLayout) rootView, amountText, img,
          nameText, projectBt, skuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
