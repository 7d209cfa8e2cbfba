/*
 * Binds the item_vip_card_detail layout, five TextViews and one ImageView under a RelativeLayout
 * root, into a holder of public final fields. inflate creates the tree and passes its root to
 * bind. bind looks up the six ids in field order and builds the holder only if every one is found;
 * otherwise it throws, naming the first absent id.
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

public final class ItemVipCardDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView cardMessageText;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView vipCodeText;

  /**
   * Private so that the only way to get an instance is through bind's checks, which make every
   * argument non-null.
   */
  private ItemVipCardDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView bt1,
      @NonNull TextView bt2, @NonNull TextView cardMessageText, @NonNull ImageView qrCodeImg,
      @NonNull TextView textView, @NonNull TextView vipCodeText) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.cardMessageText = cardMessageText;
    this.qrCodeImg = qrCodeImg;
    this.textView = textView;
    this.vipCodeText = vipCodeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply the root's layout attributes
    // against that parent. The root is then added separately when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every break, which is why the statements after the block can use it.
    // For example, a layout lacking cardMessageText passes bt1 and bt2, sets id to
    // R.id.cardMessageText, and skips qrCodeImg, textView and vipCodeText.
    missingId: {
      TextView bt1 = ViewBindings.findChildViewById(rootView, R.id.bt1);
      if (bt1 == null) {
        id = R.id.bt1;
        break missingId;
      }
      TextView bt2 = ViewBindings.findChildViewById(rootView, R.id.bt2);
      if (bt2 == null) {
        id = R.id.bt2;
        break missingId;
      }
      TextView cardMessageText = ViewBindings.findChildViewById(rootView, R.id.cardMessageText);
      if (cardMessageText == null) {
        id = R.id.cardMessageText;
        break missingId;
      }
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, R.id.qrCodeImg);
      if (qrCodeImg == null) {
        id = R.id.qrCodeImg;
        break missingId;
      }
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      TextView vipCodeText = ViewBindings.findChildViewById(rootView, R.id.vipCodeText);
      if (vipCodeText == null) {
        id = R.id.vipCodeText;
        break missingId;
      }
      return new ItemVipCardDetailBinding((RelativeLayout) rootView, bt1, bt2, cardMessageText,
          qrCodeImg, textView, vipCodeText);
    }
    // The thrown message is the fixed text followed by this resource name, so the first absent id
    // can be read straight from the crash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
