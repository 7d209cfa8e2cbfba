/*
 * Gives typed access to the leaveBottomBt, leaveBt, noData and recyclerView views of the
 * activity_feedback_list layout. The inflate overloads build the tree and hand its root to bind.
 * bind looks up the four children in order and returns an instance only if all exist; otherwise it
 * throws naming the first missing one.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout leaveBottomBt;

  @NonNull
  public final LinearLayout leaveBt;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFeedbackListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout leaveBottomBt, @NonNull LinearLayout leaveBt, @NonNull LinearLayout noData,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.leaveBottomBt = leaveBottomBt;
    this.leaveBt = leaveBt;
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not parent; parent only shapes its layout params until
    // addView attaches it.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // A null result breaks out with id on that view, so if leaveBt and noData are both missing,
    // only leaveBt is reported.
    missingId: {
      id = R.id.leaveBottomBt;
      LinearLayout leaveBottomBt = ViewBindings.findChildViewById(rootView, id);
      if (leaveBottomBt == null) {
        break missingId;
      }

      id = R.id.leaveBt;
      LinearLayout leaveBt = ViewBindings.findChildViewById(rootView, id);
      if (leaveBt == null) {
        break missingId;
      }

      id = R.id.noData;
      // In this layout noData is bound as a LinearLayout, and the cast on assignment throws
      // ClassCastException if the view with that id is another type.
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityFeedbackListBinding((RelativeLayout) rootView, leaveBottomBt, leaveBt,
          noData, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
