/*
 * Wraps the recommend-gift layout: a RelativeLayout root with an invite container, a noData view
 * and a recycler list, each required. inflate builds the tree and passes it to bind, and bind
 * either returns all three children found by id or throws naming the first one missing.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

/**
 * Built only through inflate or bind; all fields are final and never change after construction.
 */
public final class ActivityRecommendGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout inviteBt;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityRecommendGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout inviteBt, @NonNull RelativeLayout noData,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.inviteBt = inviteBt;
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation, while attaching happens through
   * addView only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityRecommendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommend_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendGiftBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run inviteBt, noData, recyclerView; id always holds the one being searched, so a
    // break reports exactly that view. If inviteBt is found but noData is not, the exception names
    // noData and recyclerView is never searched.
    missingId: {
      id = R.id.inviteBt;
      LinearLayout inviteBt = ViewBindings.findChildViewById(rootView, id);
      if (inviteBt == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityRecommendGiftBinding((RelativeLayout) rootView, inviteBt, noData,
          recyclerView);
    }
    // getResourceName yields a readable package:type/entry name for the message instead of the raw
    // int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
