/*
 * Binds the item_hospital layout, a RelativeLayout root with eight required children, among them
 * text fields, a rounded QMUI image, a LinearLayout and lineView, which is held only as a plain
 * View. Callers get an instance from either inflate overload or by passing an already inflated
 * view to bind. All three paths meet in bind, which checks the eight ids in a fixed order and
 * either returns a fully populated binding or throws.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemHospitalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView doctorCountText;

  /**
   * Typed as plain View, so no widget-specific methods are reachable through it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView makeBt;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final LinearLayout rightView;

  private ItemHospitalBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressText,
      @NonNull TextView doctorCountText, @NonNull View lineView, @NonNull TextView makeBt,
      @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull QMUIRadiusImageView photoImg, @NonNull LinearLayout rightView) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.doctorCountText = doctorCountText;
    this.lineView = lineView;
    this.makeBt = makeBt;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.photoImg = photoImg;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout params from, so this
    // overload suits callers that set params themselves or add the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hospital, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly; with the
    // single-argument overload this branch is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHospitalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.addressText;
      // ViewBindings.findChildViewById searches the children under rootView and returns null on no
      // match, which is what the null check after each lookup relies on.
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.doctorCountText;
      TextView doctorCountText = ViewBindings.findChildViewById(rootView, id);
      if (doctorCountText == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.photoImg;
      QMUIRadiusImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The cast means the inflated or supplied root must be a RelativeLayout; otherwise a
      // ClassCastException is thrown even after all eight children were found.
      return new ItemHospitalBinding((RelativeLayout) rootView, addressText, doctorCountText,
          lineView, makeBt, nameText, phoneText, photoImg, rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
