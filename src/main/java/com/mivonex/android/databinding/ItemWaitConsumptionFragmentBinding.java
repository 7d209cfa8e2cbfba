/*
 * Binds the item_wait_consumption_fragment layout, a RelativeLayout root holding a LinearLayout,
 * two TextViews and a nested RecyclerView. inflate creates the tree, and bind resolves the four
 * ids in order. bind builds the holder only when all four are present; otherwise it throws with
 * the first missing id's name. The RecyclerView is returned as found, with nothing here
 * configuring it.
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

public final class ItemWaitConsumptionFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hospitalBt;

  @NonNull
  public final TextView hospitalNameText;

  /**
   * Exposed as the plain RecyclerView from the layout. Nothing in this holder sets an adapter on
   * it, so a caller must supply one before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView serviceTimeText;

  private ItemWaitConsumptionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hospitalBt, @NonNull TextView hospitalNameText,
      @NonNull RecyclerView recyclerView, @NonNull TextView serviceTimeText) {
    this.rootView = rootView;
    this.hospitalBt = hospitalBt;
    this.hospitalNameText = hospitalNameText;
    this.recyclerView = recyclerView;
    this.serviceTimeText = serviceTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitConsumptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitConsumptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root view is returned rather than the parent, then
    // attached with addView only on request.
    View root = inflater.inflate(R.layout.item_wait_consumption_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitConsumptionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks follow field order. If hospitalNameText and recyclerView are both absent, hospitalBt
    // passes and the error names only hospitalNameText.
    missingId: {
      LinearLayout hospitalBt = ViewBindings.findChildViewById(rootView, R.id.hospitalBt);
      if (hospitalBt == null) {
        id = R.id.hospitalBt;
        break missingId;
      }
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, R.id.hospitalNameText);
      if (hospitalNameText == null) {
        id = R.id.hospitalNameText;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      TextView serviceTimeText = ViewBindings.findChildViewById(rootView, R.id.serviceTimeText);
      if (serviceTimeText == null) {
        id = R.id.serviceTimeText;
        break missingId;
      }
      return new ItemWaitConsumptionFragmentBinding((RelativeLayout) rootView, hospitalBt,
          hospitalNameText, recyclerView, serviceTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
