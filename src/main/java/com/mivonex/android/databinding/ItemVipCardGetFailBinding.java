/*
 * Binds the item_vip_card_get_fail layout by finding its one required ImageView, qrCodeImg, under
 * a RelativeLayout root. inflate produces the tree, and bind either wraps root and image in a
 * holder or throws a NullPointerException naming the missing id.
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

public final class ItemVipCardGetFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qrCodeImg;

  private ItemVipCardGetFailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView qrCodeImg) {
    this.rootView = rootView;
    this.qrCodeImg = qrCodeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCardGetFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardGetFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vip_card_get_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardGetFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no descendant carries the id, which sends control to
      // the error path.
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, R.id.qrCodeImg);
      if (qrCodeImg == null) {
        id = R.id.qrCodeImg;
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even though
      // the lookup succeeded.
      return new ItemVipCardGetFailBinding((RelativeLayout) rootView, qrCodeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
