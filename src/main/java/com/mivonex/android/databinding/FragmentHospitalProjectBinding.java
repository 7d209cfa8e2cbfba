/*
 * Binds the nine required child views of the fragment_hospital_project layout to public final
 * fields; these include app bar, toolbar, label, list and refresh views. inflate creates the
 * layout and passes its root to bind. bind looks up each child by ID, stops at the first missing
 * one and throws. Otherwise it constructs the binding with the root cast to RelativeLayout. The
 * nesting of these views comes from the layout, not from this code: each lookup searches the whole
 * tree under the root.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.view.MyLabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHospitalProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout labelView;

  @NonNull
  public final RelativeLayout labelViewBt;

  @NonNull
  public final ImageView labelViewImg;

  /**
   * findChildViewById returns a generic view that is cast on assignment. A view of another class
   * under R.id.labels would therefore fail with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final MyLabelsView labels;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The field name is camel case, but its lookup uses R.id.toolbar_layout, so renaming that layout
   * ID affects bind, not this field.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentHospitalProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout labelView,
      @NonNull RelativeLayout labelViewBt, @NonNull ImageView labelViewImg,
      @NonNull MyLabelsView labels, @NonNull RelativeLayout noData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.labelView = labelView;
    this.labelViewBt = labelViewBt;
    this.labelViewImg = labelViewImg;
    this.labels = labels;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHospitalProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHospitalProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the optional parent is used only for layout params. The addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hospital_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHospitalProjectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in the constructor's argument order, appBarLayout first and toolbar_layout last.
    // If labelViewImg and toolbar_layout are both missing, id is R.id.labelViewImg when the block
    // breaks, so only that one is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.labelView;
      FrameLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.labelViewBt;
      RelativeLayout labelViewBt = ViewBindings.findChildViewById(rootView, id);
      if (labelViewBt == null) {
        break missingId;
      }

      id = R.id.labelViewImg;
      ImageView labelViewImg = ViewBindings.findChildViewById(rootView, id);
      if (labelViewImg == null) {
        break missingId;
      }

      id = R.id.labels;
      MyLabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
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

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached after all nine views are found; it fails with ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentHospitalProjectBinding((RelativeLayout) rootView, appBarLayout, labelView,
          labelViewBt, labelViewImg, labels, noData, recyclerView, refreshLayout, toolbarLayout);
    }
    // Converts the failing ID still stored in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
