/*
 * Holds typed references to the views of the item_doctor_home layout, whose top-level view is a
 * RelativeLayout. It looks up the same ten IDs, with the same view types, as the item_doctor
 * binding. inflate inflates the layout and passes the root to bind, or a caller hands bind a root
 * it inflated itself. bind finds each child in a fixed order and builds the object through the
 * private constructor. Failure to find any child ends in a NullPointerException naming that ID.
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

/**
 * Only bind creates instances, since the constructor is private; the public fields are final and
 * are assigned once there.
 */
public final class ItemDoctorHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; its RelativeLayout type is guaranteed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Declared as a plain View, so callers get only View methods on it without casting.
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

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final TextView typeText;

  private ItemDoctorHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText,
      @NonNull View gradeBg, @NonNull ImageView gradeIcon, @NonNull LinearLayout gradeLinear,
      @NonNull TextView gradeText, @NonNull TextView hospitalNameText, @NonNull LabelsView labels,
      @NonNull TextView nameText, @NonNull QMUIRadiusImageView photoImg,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.gradeBg = gradeBg;
    this.gradeIcon = gradeIcon;
    this.gradeLinear = gradeLinear;
    this.gradeText = gradeText;
    this.hospitalNameText = hospitalNameText;
    this.labels = labels;
    this.nameText = nameText;
    this.photoImg = photoImg;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent serves only to produce the root's layout parameters, and
    // inflate returns the inflated root itself.
    View root = inflater.inflate(R.layout.item_doctor_home, parent, false);
    if (attachToParent) {
      // Attachment happens here instead of inside the inflater; a true flag with a null parent
      // makes this addView call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first missing view, so only the earliest absent ID
    // in this order is reported. If the first eight are found but photoImg is not, id holds
    // R.id.photoImg at the throw, even if typeText is also missing.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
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

      // Throws ClassCastException if the supplied root is not a RelativeLayout, even when all ten
      // IDs were found beneath it.
      return new ItemDoctorHomeBinding((RelativeLayout) rootView, contentText, gradeBg, gradeIcon,
          gradeLinear, gradeText, hospitalNameText, labels, nameText, photoImg, typeText);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
