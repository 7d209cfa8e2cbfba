/*
 * Binds the item_hospital_main layout, whose RelativeLayout root carries seven required children:
 * address, doctor count, name and phone texts, makeBt, a rounded QMUI image and a LinearLayout
 * named rightView. It has the same field set as the item_hospital binding minus lineView, and the
 * same flow, with inflate delegating to bind and bind resolving children in order. A layout change
 * that drops any of the seven ids therefore makes every inflate fail at runtime.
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

public final class ItemHospitalMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView doctorCountText;

  @NonNull
  public final TextView makeBt;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  /**
   * Typed as LinearLayout, so the child with this id must be a LinearLayout, or the assignment of
   * the lookup result inside bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout rightView;

  private ItemHospitalMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressText, @NonNull TextView doctorCountText,
      @NonNull TextView makeBt, @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull QMUIRadiusImageView photoImg, @NonNull LinearLayout rightView) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.doctorCountText = doctorCountText;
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
  public static ItemHospitalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHospitalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here even when attachToParent is true; the branch below
    // does that, so bind receives the new item root and not the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.item_hospital_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHospitalMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.doctorCountText;
      TextView doctorCountText = ViewBindings.findChildViewById(rootView, id);
      if (doctorCountText == null) {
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

      // Only reached when all seven lookups succeeded; the argument order must match the private
      // constructor, which assigns each one to its field.
      return new ItemHospitalMainBinding((RelativeLayout) rootView, addressText, doctorCountText,
          makeBt, nameText, phoneText, photoImg, rightView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
