/*
 * Binds the encyclopedia project layout, R.layout.activity_cyclopedia_project, to typed references
 * for three required children. inflate creates the root and may attach it, then bind checks
 * noData, recyclerView and refreshLayout in that order and builds the binding. A missing child
 * aborts with a NullPointerException.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCyclopediaProjectBinding implements ViewBinding {

  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the child with this id must be that class.
   */
  public final RelativeLayout noData;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  private ActivityCyclopediaProjectBinding(RelativeLayout rootView, RelativeLayout noData,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCyclopediaProjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCyclopediaProjectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind. Any attaching
    // happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cyclopedia_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCyclopediaProjectBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // If noData is found but recyclerView is not, the break leaves id at R.id.recyclerView, and
    // that name ends up in the message.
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

      // Reached only when all three children resolved. The cast fails if the root is not a
      // RelativeLayout.
      return new ActivityCyclopediaProjectBinding((RelativeLayout) rootView, noData, recyclerView,
          refreshLayout);
    }
    // Resolves the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
