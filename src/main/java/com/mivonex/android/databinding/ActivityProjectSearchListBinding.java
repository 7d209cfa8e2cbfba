/*
 * Gives typed access to the project search results layout: a RelativeLayout root and fourteen
 * required children, among them a SmartRefreshLayout, a recycler list, selector texts and icons.
 * inflate builds the tree from the activity_project_search_list layout and hands it to bind; bind
 * can also be called on an existing tree. bind walks the ids in declaration order, stops at the
 * first one that has no matching child, and throws with that id's resource name. Only when all
 * fourteen resolve does it call the private constructor.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Immutable holder: the constructor is private and only reached from bind after every lookup has
 * succeeded.
 */
public final class ActivityProjectSearchListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same view it searched, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final ImageView priceIcon1;

  @NonNull
  public final ImageView priceIcon2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The lookup in bind is assigned to this library type, so a view with the refreshLayout id that
   * is some other class fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchBt;

  @NonNull
  public final TextView searchValueText;

  @NonNull
  public final TextView selectBt1;

  @NonNull
  public final TextView selectBt2;

  @NonNull
  public final TextView selectBt3;

  @NonNull
  public final LinearLayout selectBt3L;

  @NonNull
  public final LinearLayout selectView1;

  /**
   * Takes the views in the same order bind finds them and does no checks of its own, since bind
   * calls it only after all fourteen lookups returned non-null.
   */
  private ActivityProjectSearchListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout noData,
      @NonNull ImageView priceIcon1, @NonNull ImageView priceIcon2,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout searchBt, @NonNull TextView searchValueText,
      @NonNull TextView selectBt1, @NonNull TextView selectBt2, @NonNull TextView selectBt3,
      @NonNull LinearLayout selectBt3L, @NonNull LinearLayout selectView1) {
    this.rootView = rootView;
    this.back = back;
    this.linearLayout = linearLayout;
    this.noData = noData;
    this.priceIcon1 = priceIcon1;
    this.priceIcon2 = priceIcon2;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchBt = searchBt;
    this.searchValueText = searchValueText;
    this.selectBt1 = selectBt1;
    this.selectBt2 = selectBt2;
    this.selectBt3 = selectBt3;
    this.selectBt3L = selectBt3L;
    this.selectView1 = selectView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is built without parent layout parameters and is left
   * detached.
   */
  @NonNull
  public static ActivityProjectSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by a separate addView rather than by the inflater, so the inflated
   * root is also what bind receives. When attachToParent is true the parent must be non-null.
   */
  @NonNull
  public static ActivityProjectSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_project_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A tree built from a different layout passes only if it has a RelativeLayout root and all
   * fourteen ids.
   */
  @NonNull
  public static ActivityProjectSearchListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so breaking out leaves id naming the failing view. If
    // back and linearLayout are found but noData is not, id is R.id.noData at the throw and the
    // remaining eleven lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.priceIcon1;
      ImageView priceIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon1 == null) {
        break missingId;
      }

      id = R.id.priceIcon2;
      ImageView priceIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon2 == null) {
        break missingId;
      }

      // R.id.recyclerView is one app-wide constant shared with other layouts; the search is scoped
      // to the children of this rootView, so it finds this layout's list.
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

      id = R.id.searchBt;
      LinearLayout searchBt = ViewBindings.findChildViewById(rootView, id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.searchValueText;
      TextView searchValueText = ViewBindings.findChildViewById(rootView, id);
      if (searchValueText == null) {
        break missingId;
      }

      id = R.id.selectBt1;
      TextView selectBt1 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt1 == null) {
        break missingId;
      }

      id = R.id.selectBt2;
      TextView selectBt2 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt2 == null) {
        break missingId;
      }

      id = R.id.selectBt3;
      TextView selectBt3 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt3 == null) {
        break missingId;
      }

      id = R.id.selectBt3L;
      LinearLayout selectBt3L = ViewBindings.findChildViewById(rootView, id);
      if (selectBt3L == null) {
        break missingId;
      }

      id = R.id.selectView1;
      LinearLayout selectView1 = ViewBindings.findChildViewById(rootView, id);
      if (selectView1 == null) {
        break missingId;
      }

      // The root cast happens only here, after all children are found; a non-RelativeLayout root
      // throws ClassCastException at this point.
      return new ActivityProjectSearchListBinding((RelativeLayout) rootView, back, linearLayout,
          noData, priceIcon1, priceIcon2, recyclerView, refreshLayout, searchBt, searchValueText,
          selectBt1, selectBt2, selectBt3, selectBt3L, selectView1);
    }
    // Converts the failing int id to its package:type/entry name so the exception names the view,
    // for example ending in id/noData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
