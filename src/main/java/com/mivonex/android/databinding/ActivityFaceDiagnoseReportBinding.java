/*
 * Gives typed access to the eleven views of the activity_face_diagnose_report layout, including
 * two lists (cureRecyclerView and recyclerView), the labels view, photoImg and several text views.
 * inflate builds the tree from the layout and hands its root to bind. bind looks up every child by
 * id in declaration order and passes them all to the private constructor. The first child not
 * found ends the lookup with a NullPointerException naming it, so a returned instance has every
 * field set.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityFaceDiagnoseReportBinding implements ViewBinding {
  /**
   * The same view bind received; callers reach it only through getRoot, for example to set as an
   * activity's content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView cureRecyclerView;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView time1Text;

  @NonNull
  public final TextView time2Text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userAgeText;

  @NonNull
  public final TextView userNameText;

  private ActivityFaceDiagnoseReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RecyclerView cureRecyclerView, @NonNull LabelsView labels,
      @NonNull TextView orderText, @NonNull QMUIRadiusImageView photoImg,
      @NonNull RecyclerView recyclerView, @NonNull TextView time1Text, @NonNull TextView time2Text,
      @NonNull TextView title, @NonNull TextView userAgeText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.back = back;
    this.cureRecyclerView = cureRecyclerView;
    this.labels = labels;
    this.orderText = orderText;
    this.photoImg = photoImg;
    this.recyclerView = recyclerView;
    this.time1Text = time1Text;
    this.time2Text = time2Text;
    this.title = title;
    this.userAgeText = userAgeText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDiagnoseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDiagnoseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it, so the returned view is
    // the layout's own root, not the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_diagnose_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDiagnoseReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // Each lookup first stores its id, then breaks out on null, so when control reaches the throw
    // below, id names exactly the view that was missing. For example, with time1Text absent, back
    // through recyclerView are found, the block exits at time1Text, and time2Text onward are never
    // searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cureRecyclerView;
      RecyclerView cureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cureRecyclerView == null) {
        break missingId;
      }

      id = R.id.labels;
      // The lookup's result is cast to the declared type on assignment. If the view with this id
      // is not a LabelsView, a ClassCastException is thrown here instead of the missing-view
      // error.
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.orderText;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.photoImg;
      QMUIRadiusImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time1Text;
      TextView time1Text = ViewBindings.findChildViewById(rootView, id);
      if (time1Text == null) {
        break missingId;
      }

      id = R.id.time2Text;
      TextView time2Text = ViewBindings.findChildViewById(rootView, id);
      if (time2Text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userAgeText;
      TextView userAgeText = ViewBindings.findChildViewById(rootView, id);
      if (userAgeText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout must use that class as its top element
      // or this throws ClassCastException.
      return new ActivityFaceDiagnoseReportBinding((RelativeLayout) rootView, back,
          cureRecyclerView, labels, orderText, photoImg, recyclerView, time1Text, time2Text, title,
          userAgeText, userNameText);
    }
    // Reached only through a break, so id always holds a real view id whose full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
