/*
 * Holds typed references to the views of the item_doctor layout, whose top-level view is a
 * RelativeLayout, so callers read fields instead of searching the tree themselves. Both inflate
 * overloads inflate that layout and hand its root to bind. bind can also be called directly on a
 * view inflated elsewhere. It looks up ten child views by ID in a fixed order and passes them,
 * with the root, to the private constructor. The result exposes the root through getRoot and the
 * children through final fields set only in that constructor.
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
 * Instances come only from bind, because the constructor is private, and all fields are final, so
 * a binding stays tied to the one view tree it was built from.
 */
public final class ItemDoctorBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it to RelativeLayout, so it has
   * that type whenever construction succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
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
   * A LabelsView from an outside library; bind only locates it, and filling it with labels is up
   * to the holder of the binding.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final TextView typeText;

  private ItemDoctorBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText,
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
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asked to attach, so LayoutInflater uses
    // parent only to build layout parameters for the root and returns the root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_doctor, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; if attachToParent is true while parent is null,
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    // Binding the fresh root means a layout that lacks any expected ID fails at inflation time
    // rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ItemDoctorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still holding the ID that failed, and the
    // return inside runs only when all ten lookups succeed. For example, if contentText is found
    // but gradeBg is not, id equals R.id.gradeBg when control reaches the throw below.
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, such as a view
      // from another layout that happens to contain these IDs.
      return new ItemDoctorBinding((RelativeLayout) rootView, contentText, gradeBg, gradeIcon,
          gradeLinear, gradeText, hospitalNameText, labels, nameText, photoImg, typeText);
    }
    // getResourceName turns the numeric ID into its full name of the form package:type/entry, so
    // the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
