/*
 * Holds typed references to the views of the item_doctor_select_hospital layout, whose top-level
 * view is a RelativeLayout. inflate inflates that layout and hands the root to bind, which can
 * also take a root from any other source. bind finds five children by ID in order, casts the root
 * and calls the private constructor. A missing child ends in a NullPointerException naming the
 * first absent ID.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Instances exist only through bind, since the constructor is private; fields are final and set
 * once.
 */
public final class ItemDoctorSelectHospitalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hospitalAddressText;

  @NonNull
  public final TextView hospitalCaseCount;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final QMUIRadiusImageView hospitalPhotoImg;

  /**
   * Declared as a plain View, so it offers only View methods unless a caller casts it.
   */
  @NonNull
  public final View lineView;

  private ItemDoctorSelectHospitalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hospitalAddressText, @NonNull TextView hospitalCaseCount,
      @NonNull TextView hospitalNameText, @NonNull QMUIRadiusImageView hospitalPhotoImg,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.hospitalAddressText = hospitalAddressText;
    this.hospitalCaseCount = hospitalCaseCount;
    this.hospitalNameText = hospitalNameText;
    this.hospitalPhotoImg = hospitalPhotoImg;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorSelectHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorSelectHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here because attachToRoot is false; a true
    // attachToParent with a null parent makes the following addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_doctor_select_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorSelectHospitalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, leaving its ID in id. If hospitalAddressText and
    // hospitalCaseCount are found but hospitalNameText is not, the message names hospitalNameText,
    // whatever follows it.
    missingId: {
      id = R.id.hospitalAddressText;
      TextView hospitalAddressText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAddressText == null) {
        break missingId;
      }

      id = R.id.hospitalCaseCount;
      TextView hospitalCaseCount = ViewBindings.findChildViewById(rootView, id);
      if (hospitalCaseCount == null) {
        break missingId;
      }

      id = R.id.hospitalNameText;
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
        break missingId;
      }

      id = R.id.hospitalPhotoImg;
      QMUIRadiusImageView hospitalPhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (hospitalPhotoImg == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemDoctorSelectHospitalBinding((RelativeLayout) rootView, hospitalAddressText,
          hospitalCaseCount, hospitalNameText, hospitalPhotoImg, lineView);
    }
    // Builds the exception message from the failing ID's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
