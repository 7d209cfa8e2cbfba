/*
 * Binds the activity_three_dimensional_main layout: inflate builds the tree, and bind finds four
 * child views by id and wraps them together with the root RelativeLayout. The lookups run in a
 * fixed order, and the first absent id stops the search and throws, so a returned object always
 * holds four non-null views. bind also accepts a tree inflated elsewhere whose root is a
 * RelativeLayout containing these ids.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityThreeDimensionalMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imgBt;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view in the layout must be a SmartRefreshLayout or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityThreeDimensionalMainBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView imgBt, @NonNull RelativeLayout noData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imgBt = imgBt;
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
  public static ActivityThreeDimensionalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityThreeDimensionalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_three_dimensional_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeDimensionalMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The order of the checks decides which id is reported: with both imgBt and noData absent, the
    // error names imgBt.
    missingId: {
      id = R.id.imgBt;
      QMUIRadiusImageView imgBt = ViewBindings.findChildViewById(rootView, id);
      if (imgBt == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityThreeDimensionalMainBinding((RelativeLayout) rootView, imgBt, noData,
          recyclerView, refreshLayout);
    }
    // id holds the last constant assigned before the break; for example, if only refreshLayout is
    // missing, it is R.id.refreshLayout and the message ends in ":id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
