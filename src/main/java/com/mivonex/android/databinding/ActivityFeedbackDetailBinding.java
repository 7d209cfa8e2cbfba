/*
 * Gives typed access to the leaveBottomBt and recyclerView views of the activity_feedback_detail
 * layout. inflate builds the tree and defers to bind. bind requires both children, looked up in
 * order, and throws naming the first one absent.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.view.XCRecyclerView;

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout leaveBottomBt;

  @NonNull
  public final XCRecyclerView recyclerView;

  private ActivityFeedbackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout leaveBottomBt, @NonNull XCRecyclerView recyclerView) {
    this.rootView = rootView;
    this.leaveBottomBt = leaveBottomBt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root;
    // addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // If leaveBottomBt is missing, the block exits before recyclerView is searched, so only
    // leaveBottomBt is reported.
    missingId: {
      id = R.id.leaveBottomBt;
      LinearLayout leaveBottomBt = ViewBindings.findChildViewById(rootView, id);
      if (leaveBottomBt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      XCRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityFeedbackDetailBinding((RelativeLayout) rootView, leaveBottomBt,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
