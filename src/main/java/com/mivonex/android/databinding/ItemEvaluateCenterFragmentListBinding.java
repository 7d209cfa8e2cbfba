/*
 * Holds typed references to the views of the item_evaluate_center_fragment_list layout, whose
 * top-level view is a RelativeLayout containing a RecyclerView. inflate inflates the layout and
 * passes the root to bind, which can also be called with a root from elsewhere. bind looks up
 * seven children by ID in a fixed order, casts the root and calls the private constructor. If any
 * child is missing it throws a NullPointerException naming the first ID not found. Callers then
 * read the views through the final fields and getRoot.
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

public final class ItemEvaluateCenterFragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout, so it can hold children and take click listeners like any View.
   */
  @NonNull
  public final LinearLayout hospitalBt;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final QMUIRadiusImageView img;

  /**
   * bind only locates this list; any adapter or layout manager must be set on it by whoever holds
   * the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView serviceTimeText;

  @NonNull
  public final TextView subscribeBt;

  /**
   * A separate TextView from subscribeBt with its own ID, so both must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final TextView subscribeBt2;

  private ItemEvaluateCenterFragmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hospitalBt, @NonNull TextView hospitalNameText,
      @NonNull QMUIRadiusImageView img, @NonNull RecyclerView recyclerView,
      @NonNull TextView serviceTimeText, @NonNull TextView subscribeBt,
      @NonNull TextView subscribeBt2) {
    this.rootView = rootView;
    this.hospitalBt = hospitalBt;
    this.hospitalNameText = hospitalNameText;
    this.img = img;
    this.recyclerView = recyclerView;
    this.serviceTimeText = serviceTimeText;
    this.subscribeBt = subscribeBt;
    this.subscribeBt2 = subscribeBt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateCenterFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateCenterFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only yields layout parameters for the root; if
    // attachToParent is true and parent is null, the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_evaluate_center_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateCenterFragmentListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The first missing view breaks out with its ID still in id, and the constructor call runs
    // only after all seven lookups succeed. If every view up to recyclerView is found but
    // serviceTimeText is not, the message names serviceTimeText.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.serviceTimeText;
      TextView serviceTimeText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeText == null) {
        break missingId;
      }

      id = R.id.subscribeBt;
      TextView subscribeBt = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBt == null) {
        break missingId;
      }

      id = R.id.subscribeBt2;
      TextView subscribeBt2 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBt2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when all seven
      // children were found.
      return new ItemEvaluateCenterFragmentListBinding((RelativeLayout) rootView, hospitalBt,
          hospitalNameText, img, recyclerView, serviceTimeText, subscribeBt, subscribeBt2);
    }
    // getResourceName maps the failing ID to its package:type/entry name so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
