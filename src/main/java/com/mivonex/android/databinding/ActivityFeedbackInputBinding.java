/*
 * Gives typed access to the six views of the activity_feedback_input layout: hospitalNameText, the
 * inputText field, leaveBottomBt, recyclerView, selectHospital and totalCountText. inflate builds
 * the tree and passes its root to bind. bind finds each child by id in declaration order and
 * builds the instance only if all are present. Otherwise it throws a NullPointerException naming
 * the first one absent.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityFeedbackInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView leaveBottomBt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout selectHospital;

  @NonNull
  public final TextView totalCountText;

  private ActivityFeedbackInputBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hospitalNameText, @NonNull EditText inputText,
      @NonNull TextView leaveBottomBt, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout selectHospital, @NonNull TextView totalCountText) {
    this.rootView = rootView;
    this.hospitalNameText = hospitalNameText;
    this.inputText = inputText;
    this.leaveBottomBt = leaveBottomBt;
    this.recyclerView = recyclerView;
    this.selectHospital = selectHospital;
    this.totalCountText = totalCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields the layout's own root with params from parent. The attach
    // step follows only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_feedback_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // Every lookup sets id before testing for null, so the throw below always sees the view that
    // failed. If selectHospital is absent, hospitalNameText through recyclerView were found,
    // totalCountText is never searched, and selectHospital is reported.
    missingId: {
      id = R.id.hospitalNameText;
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
        break missingId;
      }

      id = R.id.inputText;
      // The result is cast to EditText on assignment; a view with this id of a type that isn't
      // EditText throws ClassCastException here.
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.leaveBottomBt;
      TextView leaveBottomBt = ViewBindings.findChildViewById(rootView, id);
      if (leaveBottomBt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectHospital;
      RelativeLayout selectHospital = ViewBindings.findChildViewById(rootView, id);
      if (selectHospital == null) {
        break missingId;
      }

      id = R.id.totalCountText;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new ActivityFeedbackInputBinding((RelativeLayout) rootView, hospitalNameText, inputText,
          leaveBottomBt, recyclerView, selectHospital, totalCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
