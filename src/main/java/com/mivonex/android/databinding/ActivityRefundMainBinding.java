/*
 * Typed access to the refund list layout: a RelativeLayout root holding a noData view, a recycler
 * list and a SmartRefreshLayout, all required. inflate builds the tree from activity_refund_main
 * and hands it to bind. bind finds the three children by id in that order and returns a binding,
 * or throws naming the first id with no match.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivityRefundMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityRefundMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; attaching is a separate
   * addView when attachToParent is true, so the parent must then be non-null.
   */
  @NonNull
  public static ActivityRefundMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundMainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that returned null. If noData and
    // recyclerView resolve but refreshLayout does not, the exception names refreshLayout.
    missingId: {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException here even
      // though all three children were found.
      return new ActivityRefundMainBinding((RelativeLayout) rootView, noData, recyclerView,
          refreshLayout);
    }
    // getResourceName maps the int id to its package:type/entry name, so the message ends in
    // something like id/refreshLayout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
