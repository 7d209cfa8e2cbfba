/*
 * Binds the fragment_my_order layout, exposing a RelativeLayout noData, a TextView orderTitleHint,
 * a RecyclerView and a SmartRefreshLayout from the SmartRefresh library below a RelativeLayout
 * root. The inflate overloads create the tree and forward the root to bind. bind looks the four
 * ids up in that order and throws a NullPointerException with the first missing id's resource
 * name; otherwise it builds the binding.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final TextView orderTitleHint;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshLayout and recyclerView are separate fields; bind finds each by its own id anywhere
   * below the root, so how they are nested in the layout does not matter here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyOrderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout noData,
      @NonNull TextView orderTitleHint, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noData = noData;
    this.orderTitleHint = orderTitleHint;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root, while false keeps the returned view
    // the root itself so that bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.orderTitleHint;
      TextView orderTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleHint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The layout must declare SmartRefreshLayout or a subclass under refreshLayout, or this
      // assignment throws ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentMyOrderBinding((RelativeLayout) rootView, noData, orderTitleHint,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
