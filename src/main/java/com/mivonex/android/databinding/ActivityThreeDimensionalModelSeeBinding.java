/*
 * Wraps the activity_three_dimensional_model_see layout in a typed holder of its root
 * RelativeLayout and seven child views. inflate creates the tree, adds it to a parent if asked,
 * and passes it to bind. bind checks each id in turn and builds the object only if all seven are
 * found. The holder keeps no other state, so each inflate or bind call yields a new, independent
 * object over the given views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityThreeDimensionalModelSeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final ImageView broadsideBt;

  /**
   * broadsideBt and broadsideView are separate lookups with different types (ImageView and
   * LinearLayout); a layout that swapped them would fail in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout broadsideView;

  /**
   * The field is containerView but the id it comes from is container_view, so searching for the
   * field name will not find the R.id constant.
   */
  @NonNull
  public final RelativeLayout containerView;

  /**
   * Here noData is a LinearLayout, while the main binding's noData is a RelativeLayout; both use
   * R.id.noData, and only the view type differs between the two layouts.
   */
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout topBt;

  private ActivityThreeDimensionalModelSeeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBt, @NonNull ImageView broadsideBt,
      @NonNull LinearLayout broadsideView, @NonNull RelativeLayout containerView,
      @NonNull LinearLayout noData, @NonNull TextView timeText, @NonNull RelativeLayout topBt) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.broadsideBt = broadsideBt;
    this.broadsideView = broadsideView;
    this.containerView = containerView;
    this.noData = noData;
    this.timeText = timeText;
    this.topBt = topBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeDimensionalModelSeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call always passes false, so the returned root is this layout's top view. addView
   * follows only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityThreeDimensionalModelSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_three_dimensional_model_see, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeDimensionalModelSeeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.broadsideBt;
      ImageView broadsideBt = ViewBindings.findChildViewById(rootView, id);
      if (broadsideBt == null) {
        break missingId;
      }

      id = R.id.broadsideView;
      LinearLayout broadsideView = ViewBindings.findChildViewById(rootView, id);
      if (broadsideView == null) {
        break missingId;
      }

      id = R.id.container_view;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.topBt;
      RelativeLayout topBt = ViewBindings.findChildViewById(rootView, id);
      if (topBt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven children exist, so a different
      // root type fails here with ClassCastException, not with the missing-view message.
      return new ActivityThreeDimensionalModelSeeBinding((RelativeLayout) rootView, backBt,
          broadsideBt, broadsideView, containerView, noData, timeText, topBt);
    }
    // With only timeText absent, id is R.id.timeText at this point and the message ends in
    // ":id/timeText"; topBt, which comes later, is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
