/*
 * Binds the activity_evaluate_list_main layout into an object holding its RelativeLayout root and
 * eleven typed descendants. inflate produces the tree from the layout resource and hands it to
 * bind, and bind may also be called on its own with an existing tree. bind checks each id in
 * declaration order, from appBarLayout to toolbar_layout, and runs the private constructor only
 * once every view is found, so no field of a returned binding is null. A missing view makes it
 * throw NullPointerException naming the first absent id, and a root that is not a RelativeLayout
 * makes it throw ClassCastException.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class ActivityEvaluateListMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView evaluateTotalText;

  /**
   * Checked before labelViewBt and labelViewImg, so it is the one reported when several of these
   * are absent.
   */
  @NonNull
  public final FrameLayout labelView;

  @NonNull
  public final RelativeLayout labelViewBt;

  @NonNull
  public final ImageView labelViewImg;

  /**
   * The view carrying the labels id must be a MyLabelsView or a subclass, because bind casts the
   * generic lookup result on assignment.
   */
  @NonNull
  public final MyLabelsView labels;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view with this id must be a SmartRefreshLayout or subclass for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView satisfactionText;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityEvaluateListMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView evaluateTotalText,
      @NonNull FrameLayout labelView, @NonNull RelativeLayout labelViewBt,
      @NonNull ImageView labelViewImg, @NonNull MyLabelsView labels,
      @NonNull RelativeLayout noData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView satisfactionText,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.evaluateTotalText = evaluateTotalText;
    this.labelView = labelView;
    this.labelViewBt = labelViewBt;
    this.labelViewImg = labelViewImg;
    this.labels = labels;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.satisfactionText = satisfactionText;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the root passed to bind, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params for the root; attaching is done
    // separately below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaluate_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateListMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: with a tree that has every id except noData and refreshLayout, the lookups stop at
    // noData, the seventh check, and the message names noData only; refreshLayout is never
    // searched for.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.evaluateTotalText;
      TextView evaluateTotalText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTotalText == null) {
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

      id = R.id.satisfactionText;
      TextView satisfactionText = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionText == null) {
        break missingId;
      }

      // This lookup uses the resource id toolbar_layout, so the error message shows that name
      // rather than the field name.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the cast needs a RelativeLayout root.
      return new ActivityEvaluateListMainBinding((RelativeLayout) rootView, appBarLayout,
          evaluateTotalText, labelView, labelViewBt, labelViewImg, labels, noData, recyclerView,
          refreshLayout, satisfactionText, toolbarLayout);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
