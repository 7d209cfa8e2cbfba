/*
 * Binds the item_vip_card2 layout into a holder with one public final field per view. Its
 * RelativeLayout root holds eleven named descendants: seven TextViews, two ImageViews and two
 * LinearLayouts. Creation runs inflate, then bind. bind resolves the ids one by one in a fixed
 * order and either returns a holder built from all eleven or throws, naming the first id it could
 * not find. Afterwards callers reach the views only through the fields and getRoot.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ItemVipCard2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the ViewBinding accessor for the top of the
   * inflated tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * useBt is typed TextView, so the layout element with this id must be a TextView or a subclass.
   * Otherwise the assignment of the lookup result in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView useBt;

  @NonNull
  public final LinearLayout vipBg;

  @NonNull
  public final ImageView vipIconImg;

  @NonNull
  public final TextView vipNameText;

  @NonNull
  public final TextView vipPriceDecimalsText;

  @NonNull
  public final TextView vipPriceText;

  @NonNull
  public final TextView vipPriceTitleText;

  @NonNull
  public final ImageView vipStateIcon;

  @NonNull
  public final TextView vipStateText;

  @NonNull
  public final LinearLayout vipStateView;

  @NonNull
  public final TextView vipTimeText;

  private ItemVipCard2Binding(@NonNull RelativeLayout rootView, @NonNull TextView useBt,
      @NonNull LinearLayout vipBg, @NonNull ImageView vipIconImg, @NonNull TextView vipNameText,
      @NonNull TextView vipPriceDecimalsText, @NonNull TextView vipPriceText,
      @NonNull TextView vipPriceTitleText, @NonNull ImageView vipStateIcon,
      @NonNull TextView vipStateText, @NonNull LinearLayout vipStateView,
      @NonNull TextView vipTimeText) {
    this.rootView = rootView;
    this.useBt = useBt;
    this.vipBg = vipBg;
    this.vipIconImg = vipIconImg;
    this.vipNameText = vipNameText;
    this.vipPriceDecimalsText = vipPriceDecimalsText;
    this.vipPriceText = vipPriceText;
    this.vipPriceTitleText = vipPriceTitleText;
    this.vipStateIcon = vipStateIcon;
    this.vipStateText = vipStateText;
    this.vipStateView = vipStateView;
    this.vipTimeText = vipTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root's layout attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCard2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup has its own null check so the error names exactly which id is absent. The order
    // of the checks decides which id is reported when more than one is missing: with both vipBg
    // and vipTimeText gone, only vipBg is named.
    missingId: {
      TextView useBt = ViewBindings.findChildViewById(rootView, R.id.useBt);
      if (useBt == null) {
        id = R.id.useBt;
        break missingId;
      }
      LinearLayout vipBg = ViewBindings.findChildViewById(rootView, R.id.vipBg);
      if (vipBg == null) {
        id = R.id.vipBg;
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
      TextView vipPriceDecimalsText = ViewBindings.findChildViewById(rootView, R.id.vipPriceDecimalsText);
      if (vipPriceDecimalsText == null) {
        id = R.id.vipPriceDecimalsText;
        break missingId;
      }
      TextView vipPriceText = ViewBindings.findChildViewById(rootView, R.id.vipPriceText);
      if (vipPriceText == null) {
        id = R.id.vipPriceText;
        break missingId;
      }
      TextView vipPriceTitleText = ViewBindings.findChildViewById(rootView, R.id.vipPriceTitleText);
      if (vipPriceTitleText == null) {
        id = R.id.vipPriceTitleText;
        break missingId;
      }
      ImageView vipStateIcon = ViewBindings.findChildViewById(rootView, R.id.vipStateIcon);
      if (vipStateIcon == null) {
        id = R.id.vipStateIcon;
        break missingId;
      }
      TextView vipStateText = ViewBindings.findChildViewById(rootView, R.id.vipStateText);
      if (vipStateText == null) {
        id = R.id.vipStateText;
        break missingId;
      }
      LinearLayout vipStateView = ViewBindings.findChildViewById(rootView, R.id.vipStateView);
      if (vipStateView == null) {
        id = R.id.vipStateView;
        break missingId;
      }
      TextView vipTimeText = ViewBindings.findChildViewById(rootView, R.id.vipTimeText);
      if (vipTimeText == null) {
        id = R.id.vipTimeText;
        break missingId;
      }
      // Reached only when all eleven lookups returned non-null, so no field of the holder is ever
      // null.
      return new ItemVipCard2Binding((RelativeLayout) rootView, useBt, vipBg, vipIconImg,
          vipNameText, vipPriceDecimalsText, vipPriceText, vipPriceTitleText, vipStateIcon,
          vipStateText, vipStateView, vipTimeText);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message. It runs
    // only on the failure path, so a successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
