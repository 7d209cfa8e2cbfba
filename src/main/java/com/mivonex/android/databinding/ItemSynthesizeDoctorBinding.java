/*
 * Binds the item_synthesize_doctor layout, a RelativeLayout root with ten children: TextViews for
 * name, hospital name, type, grade and work time, a QMUIRadiusImageView photo, a LabelsView, and
 * the views gradeBg, gradeIcon and gradeLinear. inflate creates the tree and forwards its root to
 * bind, which resolves the ten ids in alphabetical field order and throws at the first one
 * missing. An instance is built only once every child has been found, so callers can use each
 * field without null checks.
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
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemSynthesizeDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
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
  public final TextView hospitalNameText;

  /**
   * LabelsView comes from the com.donkingliang.labels library. The child under R.id.labels must be
   * of that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView workTimeText;

  /**
   * Private, so instances exist only through bind after all ten lookups have succeeded.
   */
  private ItemSynthesizeDoctorBinding(@NonNull RelativeLayout rootView, @NonNull View gradeBg,
      @NonNull ImageView gradeIcon, @NonNull LinearLayout gradeLinear,
      @NonNull TextView gradeText, @NonNull TextView hospitalNameText,
      @NonNull LabelsView labels, @NonNull TextView nameText,
      @NonNull QMUIRadiusImageView photoImg, @NonNull TextView typeText,
      @NonNull TextView workTimeText) {
    this.rootView = rootView;
    this.gradeBg = gradeBg;
    this.gradeIcon = gradeIcon;
    this.gradeLinear = gradeLinear;
    this.gradeText = gradeText;
    this.hospitalNameText = hospitalNameText;
    this.labels = labels;
    this.nameText = nameText;
    this.photoImg = photoImg;
    this.typeText = typeText;
    this.workTimeText = workTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthesizeDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthesizeDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root passed to bind. The
    // parent, if given, is used only for layout parameters until the manual addView below.
    View root = inflater.inflate(R.layout.item_synthesize_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthesizeDoctorBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.photoImg;
      QMUIRadiusImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.workTimeText;
      TextView workTimeText = ViewBindings.findChildViewById(rootView, id);
      if (workTimeText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and runs only after all ten children
      // were found.
      return new ItemSynthesizeDoctorBinding((RelativeLayout) rootView, gradeBg, gradeIcon,
          gradeLinear, gradeText, hospitalNameText, labels, nameText, photoImg, typeText,
          workTimeText);
    }
    // If the first nine children exist but workTimeText does not, id is still R.id.workTimeText
    // here, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
