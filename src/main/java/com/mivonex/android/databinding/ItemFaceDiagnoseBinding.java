/*
 * Gives a doctor-style item layout, item_face_diagnose, a binding with ten required children:
 * eight text views, a labels view and a rounded photo, all under a RelativeLayout root. The two
 * inflate methods inflate the layout and hand the root to bind. bind looks up the children one by
 * one in declaration order and creates the binding only when all ten are present, so its public
 * fields are never null. If any child is absent, bind stops at the first absent one and throws a
 * NullPointerException carrying that child's resource name.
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
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemFaceDiagnoseBinding implements ViewBinding {
  /**
   * The item root, exposed through getRoot and typed to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView faceDiagnoseTimeText;

  @NonNull
  public final TextView hospitalNameText;

  /**
   * Label group from the LabelsView library; the binding only holds the reference.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final TextView makeBt;

  @NonNull
  public final TextView nameText;

  /**
   * Rounded-corner image view from the QMUI library; this class does not load images into it.
   */
  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView versionNameText;

  @NonNull
  public final TextView workTimeText;

  /**
   * Private, so every instance comes from bind after all ten lookups have returned non-null.
   */
  private ItemFaceDiagnoseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView faceDiagnoseTimeText, @NonNull TextView hospitalNameText,
      @NonNull LabelsView labels, @NonNull TextView makeBt, @NonNull TextView nameText,
      @NonNull QMUIRadiusImageView photoImg, @NonNull TextView timeText, @NonNull TextView typeText,
      @NonNull TextView versionNameText, @NonNull TextView workTimeText) {
    this.rootView = rootView;
    this.faceDiagnoseTimeText = faceDiagnoseTimeText;
    this.hospitalNameText = hospitalNameText;
    this.labels = labels;
    this.makeBt = makeBt;
    this.nameText = nameText;
    this.photoImg = photoImg;
    this.timeText = timeText;
    this.typeText = typeText;
    this.versionNameText = versionNameText;
    this.workTimeText = workTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root; the parent, if given, is used only to
    // build matching layout parameters.
    View root = inflater.inflate(R.layout.item_face_diagnose, parent, false);
    // A null parent with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceDiagnoseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Checks run in field order, from faceDiagnoseTimeText through workTimeText. For example, if
    // the first five resolve and photoImg does not, id is left at R.id.photoImg and the last four
    // are skipped.
    missingId: {
      id = R.id.faceDiagnoseTimeText;
      TextView faceDiagnoseTimeText = ViewBindings.findChildViewById(rootView, id);
      if (faceDiagnoseTimeText == null) {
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

      id = R.id.makeBt;
      TextView makeBt = ViewBindings.findChildViewById(rootView, id);
      if (makeBt == null) {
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

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.versionNameText;
      TextView versionNameText = ViewBindings.findChildViewById(rootView, id);
      if (versionNameText == null) {
        break missingId;
      }

      id = R.id.workTimeText;
      TextView workTimeText = ViewBindings.findChildViewById(rootView, id);
      if (workTimeText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all ten children are found; a root of any other
      // type throws ClassCastException here.
      return new ItemFaceDiagnoseBinding((RelativeLayout) rootView, faceDiagnoseTimeText,
          hospitalNameText, labels, makeBt, nameText, photoImg, timeText, typeText, versionNameText,
          workTimeText);
    }
    // Converts the failing id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
