/*
 * Binds the item_my_order layout, the largest of these item bindings, with eleven required
 * children under a RelativeLayout root. They are a LinearLayout hospitalBt, a rounded QMUI image,
 * a nested RecyclerView and eight TextViews covering hospital name, state, late state, time, three
 * price strings and subscribeBt. Both inflate overloads produce the root and pass it to bind,
 * which checks the ids one at a time in a fixed order and breaks out at the first one missing, so
 * a returned binding has every field populated.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hospitalBt;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final QMUIRadiusImageView img;

  @NonNull
  public final TextView lateStateText;

  /**
   * priceStrText1 to priceStrText3 are three separate views, each looked up and required on its
   * own, so removing one id from the layout breaks bind even if the other two remain.
   */
  @NonNull
  public final TextView priceStrText1;

  @NonNull
  public final TextView priceStrText2;

  @NonNull
  public final TextView priceStrText3;

  /**
   * Only the reference is stored; bind sets no adapter or layout manager on this list, so anything
   * it shows is configured by the caller or by the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView subscribeBt;

  @NonNull
  public final TextView timeText;

  private ItemMyOrderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout hospitalBt,
      @NonNull TextView hospitalNameText, @NonNull QMUIRadiusImageView img,
      @NonNull TextView lateStateText, @NonNull TextView priceStrText1,
      @NonNull TextView priceStrText2, @NonNull TextView priceStrText3,
      @NonNull RecyclerView recyclerView, @NonNull TextView stateText,
      @NonNull TextView subscribeBt, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.hospitalBt = hospitalBt;
    this.hospitalNameText = hospitalNameText;
    this.img = img;
    this.lateStateText = lateStateText;
    this.priceStrText1 = priceStrText1;
    this.priceStrText2 = priceStrText2;
    this.priceStrText3 = priceStrText3;
    this.recyclerView = recyclerView;
    this.stateText = stateText;
    this.subscribeBt = subscribeBt;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; a caller that later adds it to a container does so itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.hospitalBt;
      LinearLayout hospitalBt = ViewBindings.findChildViewById(rootView, id);
      if (hospitalBt == null) {
        break missingId;
      }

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

      id = R.id.lateStateText;
      TextView lateStateText = ViewBindings.findChildViewById(rootView, id);
      if (lateStateText == null) {
        break missingId;
      }

      id = R.id.priceStrText1;
      TextView priceStrText1 = ViewBindings.findChildViewById(rootView, id);
      if (priceStrText1 == null) {
        break missingId;
      }

      id = R.id.priceStrText2;
      TextView priceStrText2 = ViewBindings.findChildViewById(rootView, id);
      if (priceStrText2 == null) {
        break missingId;
      }

      id = R.id.priceStrText3;
      TextView priceStrText3 = ViewBindings.findChildViewById(rootView, id);
      if (priceStrText3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById returns the first match it reaches while walking rootView's children in
      // order, so if two views shared this id, only that first one would be bound.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.subscribeBt;
      TextView subscribeBt = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBt == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // With eleven arguments, swapping two of the same type such as priceStrText1 and
      // priceStrText2 would still compile, so their order must stay matched to the constructor's.
      return new ItemMyOrderBinding((RelativeLayout) rootView, hospitalBt, hospitalNameText, img,
          lateStateText, priceStrText1, priceStrText2, priceStrText3, recyclerView, stateText,
          subscribeBt, timeText);
    }
    // For example, if the lookups up to priceStrText3 succeed but no recyclerView id exists, id
    // holds R.id.recyclerView here and the last three children are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
