/*
 * Binds the activity_select_address layout, exposing its RelativeLayout root and seven children,
 * among them a RecyclerView and the project's SideIndexBar. Creation goes from inflate to bind to
 * the private constructor. bind checks the children one by one and throws on the first missing id,
 * so a returned binding always holds all seven references. The fields are final, so a binding
 * keeps pointing at the views it was built with even if the tree is later changed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.utils.SideIndexBar;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout locationBt;

  @NonNull
  public final TextView locationCityNameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchBt;

  @NonNull
  public final TextView selectAddressNameText;

  /**
   * Looked up under its project type, so the layout entry with this id must be a SideIndexBar or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final SideIndexBar sideIndexBar;

  private ActivitySelectAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout locationBt, @NonNull TextView locationCityNameText,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchBt,
      @NonNull TextView selectAddressNameText, @NonNull SideIndexBar sideIndexBar) {
    this.rootView = rootView;
    this.back = back;
    this.locationBt = locationBt;
    this.locationCityNameText = locationCityNameText;
    this.recyclerView = recyclerView;
    this.searchBt = searchBt;
    this.selectAddressNameText = selectAddressNameText;
    this.sideIndexBar = sideIndexBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; adding the root is a
    // separate step so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // Lookup order: back, locationBt, locationCityNameText, recyclerView, searchBt,
      // selectAddressNameText, sideIndexBar. Only the first missing one is reported. If both
      // searchBt and sideIndexBar are absent, the error names searchBt.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.locationBt;
      LinearLayout locationBt = ViewBindings.findChildViewById(rootView, id);
      if (locationBt == null) {
        break missingId;
      }

      id = R.id.locationCityNameText;
      TextView locationCityNameText = ViewBindings.findChildViewById(rootView, id);
      if (locationCityNameText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBt;
      LinearLayout searchBt = ViewBindings.findChildViewById(rootView, id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.selectAddressNameText;
      TextView selectAddressNameText = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressNameText == null) {
        break missingId;
      }

      id = R.id.sideIndexBar;
      SideIndexBar sideIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (sideIndexBar == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, not the lookup order, and the cast
      // requires the layout's top element to be a RelativeLayout.
      return new ActivitySelectAddressBinding((RelativeLayout) rootView, back, locationBt,
          locationCityNameText, recyclerView, searchBt, selectAddressNameText, sideIndexBar);
    }
    // id still holds whichever lookup broke out of the block, because each assignment happens
    // before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
