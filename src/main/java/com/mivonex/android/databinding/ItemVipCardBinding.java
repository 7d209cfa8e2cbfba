/*
 * Binds the item_vip_card layout, a RelativeLayout root with an ImageView and four TextViews, into
 * a holder whose fields never change once bind sets them. Both inflate overloads lead into bind.
 * bind can also wrap a view tree inflated by other code, as long as it contains all five ids. A
 * missing id stops the lookup and raises a NullPointerException carrying that id's resource name.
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

public final class ItemVipCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vipExplainText;

  @NonNull
  public final ImageView vipIconImg;

  @NonNull
  public final TextView vipNameText;

  @NonNull
  public final TextView vipPriceText;

  @NonNull
  public final TextView vipTimeText;

  private ItemVipCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView vipExplainText,
      @NonNull ImageView vipIconImg, @NonNull TextView vipNameText, @NonNull TextView vipPriceText,
      @NonNull TextView vipTimeText) {
    this.rootView = rootView;
    this.vipExplainText = vipExplainText;
    this.vipIconImg = vipIconImg;
    this.vipNameText = vipNameText;
    this.vipPriceText = vipPriceText;
    this.vipTimeText = vipTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root to add
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, starting with vipExplainText, and a null result records that id
    // and breaks out. For example, with vipIconImg absent, vipExplainText is found and id becomes
    // R.id.vipIconImg.
    missingId: {
      TextView vipExplainText = ViewBindings.findChildViewById(rootView, R.id.vipExplainText);
      if (vipExplainText == null) {
        id = R.id.vipExplainText;
        break missingId;
      }
      ImageView vipIconImg = ViewBindings.findChildViewById(rootView, R.id.vipIconImg);
      if (vipIconImg == null) {
        id = R.id.vipIconImg;
        break missingId;
      }
      TextView vipNameText = ViewBindings.findChildViewById(rootView, R.id.vipNameText);
      if (vipNameText == null) {
        id = R.id.vipNameText;
        break missingId;
      }
      TextView vipPriceText = ViewBindings.findChildViewById(rootView, R.id.vipPriceText);
      if (vipPriceText == null) {
        id = R.id.vipPriceText;
        break missingId;
      }
      TextView vipTimeText = ViewBindings.findChildViewById(rootView, R.id.vipTimeText);
      if (vipTimeText == null) {
        id = R.id.vipTimeText;
        break missingId;
      }
      // The cast of rootView comes after the lookups, so a root that is not a RelativeLayout still
      // passes all five checks and fails only here with ClassCastException.
      return new ItemVipCardBinding((RelativeLayout) rootView, vipExplainText, vipIconImg,
          vipNameText, vipPriceText, vipTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
