/*
 * Gives typed access to the views of the activity_video_consultation_create2 layout, so the
 * screen's code needs no findViewById calls or casts. An instance comes from inflate or from bind.
 * inflate builds the layout and hands its root to bind. bind takes a root that is already
 * inflated. bind looks up 26 child ids in a fixed order and either returns a binding whose fields
 * point at those views or throws, naming the first id it could not find. The fields are final and
 * set once, in the private constructor, so a binding never holds a partly filled set of views.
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
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Each public field is named after its view id, and each view is typed as its class in the layout.
 */
public final class ActivityVideoConsultationCreate2Binding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final LinearLayout consultationView1;

  @NonNull
  public final LinearLayout consultationView2;

  @NonNull
  public final ImageView createBt;

  @NonNull
  public final ImageView doctAddBt;

  @NonNull
  public final TextView doctText;

  /**
   * Typed as plain View, so callers can use only View methods on it unless they cast.
   */
  @NonNull
  public final View gradeBg;

  @NonNull
  public final ImageView gradeIcon;

  @NonNull
  public final LinearLayout gradeLinear;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView historyBt;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LabelsView labelsTime;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nextStepBt;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final RecyclerView recyclerViewTime;

  @NonNull
  public final RecyclerView selectTitleRecyclerView;

  /**
   * Bound from the snake-case id subscribe_null_Text, while the field name is camel case;
   * subscribeNullView likewise comes from subscribe_null_view.
   */
  @NonNull
  public final TextView subscribeNullText;

  @NonNull
  public final LinearLayout subscribeNullView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  private ActivityVideoConsultationCreate2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout bottomView,
      @NonNull LinearLayout consultationView1, @NonNull LinearLayout consultationView2,
      @NonNull ImageView createBt, @NonNull ImageView doctAddBt, @NonNull TextView doctText,
      @NonNull View gradeBg, @NonNull ImageView gradeIcon, @NonNull LinearLayout gradeLinear,
      @NonNull TextView gradeText, @NonNull TextView historyBt, @NonNull TextView hospitalNameText,
      @NonNull LabelsView labels, @NonNull LabelsView labelsTime, @NonNull TextView nameText,
      @NonNull TextView nextStepBt, @NonNull QMUIRadiusImageView photoImg,
      @NonNull RecyclerView recyclerViewTime, @NonNull RecyclerView selectTitleRecyclerView,
      @NonNull TextView subscribeNullText, @NonNull LinearLayout subscribeNullView,
      @NonNull TextView timeText, @NonNull TextView title, @NonNull TextView titleText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.back = back;
    this.bottomView = bottomView;
    this.consultationView1 = consultationView1;
    this.consultationView2 = consultationView2;
    this.createBt = createBt;
    this.doctAddBt = doctAddBt;
    this.doctText = doctText;
    this.gradeBg = gradeBg;
    this.gradeIcon = gradeIcon;
    this.gradeLinear = gradeLinear;
    this.gradeText = gradeText;
    this.historyBt = historyBt;
    this.hospitalNameText = hospitalNameText;
    this.labels = labels;
    this.labelsTime = labelsTime;
    this.nameText = nameText;
    this.nextStepBt = nextStepBt;
    this.photoImg = photoImg;
    this.recyclerViewTime = recyclerViewTime;
    this.selectTitleRecyclerView = selectTitleRecyclerView;
    this.subscribeNullText = subscribeNullText;
    this.subscribeNullView = subscribeNullView;
    this.timeText = timeText;
    this.title = title;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to create LayoutParams from, so the root's
   * layout_* attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityVideoConsultationCreate2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or the addView call below throws; when
   * false, parent is only used to build the root's LayoutParams.
   */
  @NonNull
  public static ActivityVideoConsultationCreate2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, because with true LayoutInflater.inflate returns the
    // parent instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_video_consultation_create2, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, after the root already carries LayoutParams from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from any source, for example a layout inflated elsewhere, as long as that root
   * is a RelativeLayout holding every id listed below.
   */
  @NonNull
  public static ActivityVideoConsultationCreate2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // A break out of this labeled block skips the return and goes straight to the throw, with id
    // still set to the lookup that failed. For example, if back is found but bottomView is not,
    // the thrown message names bottomView.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // with the right id but the wrong class throws ClassCastException here instead of being
      // reported as missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.consultationView1;
      LinearLayout consultationView1 = ViewBindings.findChildViewById(rootView, id);
      if (consultationView1 == null) {
        break missingId;
      }

      id = R.id.consultationView2;
      LinearLayout consultationView2 = ViewBindings.findChildViewById(rootView, id);
      if (consultationView2 == null) {
        break missingId;
      }

      id = R.id.createBt;
      ImageView createBt = ViewBindings.findChildViewById(rootView, id);
      if (createBt == null) {
        break missingId;
      }

      id = R.id.doctAddBt;
      ImageView doctAddBt = ViewBindings.findChildViewById(rootView, id);
      if (doctAddBt == null) {
        break missingId;
      }

      id = R.id.doctText;
      TextView doctText = ViewBindings.findChildViewById(rootView, id);
      if (doctText == null) {
        break missingId;
      }

      id = R.id.gradeBg;
      View gradeBg = ViewBindings.findChildViewById(rootView, id);
      if (gradeBg == null) {
        break missingId;
      }

      id = R.id.gradeIcon;
      ImageView gradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (gradeIcon == null) {
        break missingId;
      }

      id = R.id.gradeLinear;
      LinearLayout gradeLinear = ViewBindings.findChildViewById(rootView, id);
      if (gradeLinear == null) {
        break missingId;
      }

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.historyBt;
      TextView historyBt = ViewBindings.findChildViewById(rootView, id);
      if (historyBt == null) {
        break missingId;
      }

      id = R.id.hospitalNameText;
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.labelsTime;
      LabelsView labelsTime = ViewBindings.findChildViewById(rootView, id);
      if (labelsTime == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nextStepBt;
      TextView nextStepBt = ViewBindings.findChildViewById(rootView, id);
      if (nextStepBt == null) {
        break missingId;
      }

      id = R.id.photoImg;
      QMUIRadiusImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.recyclerViewTime;
      RecyclerView recyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTime == null) {
        break missingId;
      }

      id = R.id.selectTitleRecyclerView;
      RecyclerView selectTitleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleRecyclerView == null) {
        break missingId;
      }

      // The id keeps its mixed snake case in R.id even though the field is camel case.
      id = R.id.subscribe_null_Text;
      TextView subscribeNullText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNullText == null) {
        break missingId;
      }

      id = R.id.subscribe_null_view;
      LinearLayout subscribeNullView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNullView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with ClassCastException after every lookup has succeeded.
      return new ActivityVideoConsultationCreate2Binding((RelativeLayout) rootView, back,
          bottomView, consultationView1, consultationView2, createBt, doctAddBt, doctText, gradeBg,
          gradeIcon, gradeLinear, gradeText, historyBt, hospitalNameText, labels, labelsTime,
          nameText, nextStepBt, photoImg, recyclerViewTime, selectTitleRecyclerView,
          subscribeNullText, subscribeNullView, timeText, title, titleText, typeText);
    }
    // getResourceName gives the full name, for example com.mivonex.android:id/back, so the message
    // points to the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so inflate and bind either
    // hand back a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
