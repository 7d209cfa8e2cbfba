/*
 * Turns the activity_three_dimensional_create2 layout into a typed holder of its root
 * RelativeLayout and 21 child views. Either inflate overload builds the view tree and hands it to
 * bind, which looks up each child by id in a fixed order and only then calls the private
 * constructor, so a returned object always carries every reference. bind can also be called on a
 * tree inflated elsewhere, provided its root is a RelativeLayout and it contains every id.
 * Instances share no state; each call produces a new object over whatever views it was given.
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
 * Instances exist only through bind, since the constructor is private; both inflate methods also
 * end in bind.
 */
public final class ActivityThreeDimensionalCreate2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the top of the tree, which the caller sets as
   * content or adds to a container.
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
  public final TextView fdBt1;

  @NonNull
  public final TextView fdBt2;

  @NonNull
  public final TextView historyBt;

  @NonNull
  public final TextView hospitalAddressText;

  @NonNull
  public final TextView hospitalPhoneText;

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
  public final TextView selectDoctorBt;

  @NonNull
  public final RecyclerView selectTitleRecyclerView;

  @NonNull
  public final TextView subscribeNullText;

  @NonNull
  public final LinearLayout subscribeNullView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references as given, without checks of its own; bind is the only caller and
   * guarantees none is null.
   */
  private ActivityThreeDimensionalCreate2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout bottomView,
      @NonNull LinearLayout consultationView1, @NonNull LinearLayout consultationView2,
      @NonNull ImageView createBt, @NonNull TextView fdBt1, @NonNull TextView fdBt2,
      @NonNull TextView historyBt, @NonNull TextView hospitalAddressText,
      @NonNull TextView hospitalPhoneText, @NonNull LabelsView labelsTime,
      @NonNull TextView nameText, @NonNull TextView nextStepBt,
      @NonNull QMUIRadiusImageView photoImg, @NonNull RecyclerView recyclerViewTime,
      @NonNull TextView selectDoctorBt, @NonNull RecyclerView selectTitleRecyclerView,
      @NonNull TextView subscribeNullText, @NonNull LinearLayout subscribeNullView,
      @NonNull TextView title, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.bottomView = bottomView;
    this.consultationView1 = consultationView1;
    this.consultationView2 = consultationView2;
    this.createBt = createBt;
    this.fdBt1 = fdBt1;
    this.fdBt2 = fdBt2;
    this.historyBt = historyBt;
    this.hospitalAddressText = hospitalAddressText;
    this.hospitalPhoneText = hospitalPhoneText;
    this.labelsTime = labelsTime;
    this.nameText = nameText;
    this.nextStepBt = nextStepBt;
    this.photoImg = photoImg;
    this.recyclerViewTime = recyclerViewTime;
    this.selectDoctorBt = selectDoctorBt;
    this.selectTitleRecyclerView = selectTitleRecyclerView;
    this.subscribeNullText = subscribeNullText;
    this.subscribeNullView = subscribeNullView;
    this.title = title;
    this.titleText = titleText;
  }

  /**
   * Returns the same object that was passed to bind, narrowed from View by the cast made there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityThreeDimensionalCreate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the code calls parent.addView on
   * it.
   */
  @NonNull
  public static ActivityThreeDimensionalCreate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent type, while false keeps
    // it from attaching. Attaching by hand below keeps root as the layout's own top view; with
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_three_dimensional_create2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view turns out to be missing, bind throws after root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Stops at the first id not found under rootView, so only one missing id is reported even if
   * several are absent. Each result is assigned to a typed local, so a view of a type that does
   * not fit, such as a plain ImageView where photoImg expects QMUIRadiusImageView, throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityThreeDimensionalCreate2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The labelled block works as a forward jump: each lookup either succeeds and falls through to
    // the next, or jumps past the return to the throw.
    missingId: {
      id = R.id.back;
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

      id = R.id.fdBt1;
      TextView fdBt1 = ViewBindings.findChildViewById(rootView, id);
      if (fdBt1 == null) {
        break missingId;
      }

      id = R.id.fdBt2;
      TextView fdBt2 = ViewBindings.findChildViewById(rootView, id);
      if (fdBt2 == null) {
        break missingId;
      }

      id = R.id.historyBt;
      TextView historyBt = ViewBindings.findChildViewById(rootView, id);
      if (historyBt == null) {
        break missingId;
      }

      id = R.id.hospitalAddressText;
      TextView hospitalAddressText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAddressText == null) {
        break missingId;
      }

      id = R.id.hospitalPhoneText;
      TextView hospitalPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalPhoneText == null) {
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

      id = R.id.selectDoctorBt;
      TextView selectDoctorBt = ViewBindings.findChildViewById(rootView, id);
      if (selectDoctorBt == null) {
        break missingId;
      }

      id = R.id.selectTitleRecyclerView;
      RecyclerView selectTitleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleRecyclerView == null) {
        break missingId;
      }

      // The resource id keeps its underscores (subscribe_null_Text) while the field is
      // subscribeNullText, so a rename of the id in the XML must be matched here and not by the
      // field name.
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

      // Reached only after all 21 lookups returned non-null. The root's type is checked only by
      // this cast, so a root that is not a RelativeLayout fails here with ClassCastException after
      // every child has been found.
      return new ActivityThreeDimensionalCreate2Binding((RelativeLayout) rootView, back, bottomView,
          consultationView1, consultationView2, createBt, fdBt1, fdBt2, historyBt,
          hospitalAddressText, hospitalPhoneText, labelsTime, nameText, nextStepBt, photoImg,
          recyclerViewTime, selectDoctorBt, selectTitleRecyclerView, subscribeNullText,
          subscribeNullView, title, titleText);
    }
    // id still holds the last id tried, which is the missing one. getResourceName gives the
    // package-qualified form, e.g. "com.mivonex.android:id/back" if back was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, and the exception type is NullPointerException, so a caller
    // that wants to handle a layout lacking one of these ids must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
