/*
 * Gives typed access to the views of the activity_expert_doctor_list layout so callers don't look
 * them up by id themselves. Either inflate overload builds the view tree and passes its root to
 * bind. bind also works on a tree inflated elsewhere, finding the six required children in a fixed
 * order. An instance is built only when all six are found, so no public field is ever null; the
 * first child missing raises a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.view.XCRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityExpertDoctorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final XCRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectBt4;

  @NonNull
  public final TextView selectBt5;

  private ActivityExpertDoctorListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout noData,
      @NonNull XCRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView selectBt4, @NonNull TextView selectBt5) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectBt4 = selectBt4;
    this.selectBt5 = selectBt5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent, yet returns the inflated root itself rather than parent, which is the view
    // bind needs. With attachToParent true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_expert_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertDoctorListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // A break leaves this block with id still set to the view just missed, skipping the
    // constructor. For example, if refreshLayout is absent, the search stops there, selectBt4 and
    // selectBt5 are never looked up, and the message names refreshLayout.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      XCRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectBt4;
      TextView selectBt4 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt4 == null) {
        break missingId;
      }

      id = R.id.selectBt5;
      TextView selectBt5 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt5 == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type throws ClassCastException
      // at this cast.
      return new ActivityExpertDoctorListBinding((RelativeLayout) rootView, linearLayout, noData,
          recyclerView, refreshLayout, selectBt4, selectBt5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
