/*
 * Binds the views of the item_my_reservation layout to typed final fields, including a
 * QMUIRadiusImageView from the QMUI library. inflate builds the tree from that layout and forwards
 * its root to bind. bind checks each of twenty-one required children by ID in a fixed order and
 * passes them all to the private constructor in a single call. An instance exists only if every
 * one of them is present and the root is a RelativeLayout; otherwise bind throws before any
 * binding is made. Fields never change after construction, so the binding always refers to the
 * tree it came from.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemMyReservationBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appointmentTime;

  @NonNull
  public final TextView appointmentTimeText;

  /**
   * Typed as LinearLayout, so the view under this ID in the layout must be one; bind's lookup is
   * an unchecked cast that fails with a ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout appointmentTimeView;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView hospitalAddressText;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final TextView hospitalPhoneText;

  /**
   * A QMUIRadiusImageView from the QMUI library, so the layout must declare that exact class (or a
   * subclass) under photoImg.
   */
  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final TextView reservationNameText;

  @NonNull
  public final TextView seeDoctorTime;

  @NonNull
  public final TextView seeDoctorTimeText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeoutText;

  @NonNull
  public final LinearLayout timeoutView;

  @NonNull
  public final TextView treatProjectText;

  @NonNull
  public final LinearLayout treatProjectView;

  @NonNull
  public final ImageView typeState;

  /**
   * Private, so bind is the sole entry. With twenty-one parameters, mostly TextViews, a swapped
   * pair in bind's call would compile and still bind views to the wrong fields; keep the order
   * identical to that call.
   */
  private ItemMyReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appointmentTime, @NonNull TextView appointmentTimeText,
      @NonNull LinearLayout appointmentTimeView, @NonNull TextView bt1, @NonNull TextView bt2,
      @NonNull TextView doctorName, @NonNull TextView hintText,
      @NonNull TextView hospitalAddressText, @NonNull TextView hospitalNameText,
      @NonNull TextView hospitalPhoneText, @NonNull QMUIRadiusImageView photoImg,
      @NonNull TextView reservationNameText, @NonNull TextView seeDoctorTime,
      @NonNull TextView seeDoctorTimeText, @NonNull TextView stateText, @NonNull TextView timeText,
      @NonNull TextView timeoutText, @NonNull LinearLayout timeoutView,
      @NonNull TextView treatProjectText, @NonNull LinearLayout treatProjectView,
      @NonNull ImageView typeState) {
    this.rootView = rootView;
    this.appointmentTime = appointmentTime;
    this.appointmentTimeText = appointmentTimeText;
    this.appointmentTimeView = appointmentTimeView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.doctorName = doctorName;
    this.hintText = hintText;
    this.hospitalAddressText = hospitalAddressText;
    this.hospitalNameText = hospitalNameText;
    this.hospitalPhoneText = hospitalPhoneText;
    this.photoImg = photoImg;
    this.reservationNameText = reservationNameText;
    this.seeDoctorTime = seeDoctorTime;
    this.seeDoctorTimeText = seeDoctorTimeText;
    this.stateText = stateText;
    this.timeText = timeText;
    this.timeoutText = timeoutText;
    this.timeoutView = timeoutView;
    this.treatProjectText = treatProjectText;
    this.treatProjectView = treatProjectView;
    this.typeState = typeState;
  }

  /**
   * Returns the same object bind was given, already typed by its RelativeLayout cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes in the XML produce no LayoutParams until a
   * container adds it.
   */
  @NonNull
  public static ItemMyReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies matching LayoutParams during inflation; attaching is a separate
   * addView call. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemMyReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, not the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_my_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every required ID must be found below rootView. The first missing one is named in a
   * NullPointerException; the RelativeLayout cast runs only after all lookups pass, so a root of
   * another type fails there.
   */
  @NonNull
  public static ItemMyReservationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // A break from this label skips the constructor and reaches the throw with id still set to the
    // ID that was not found.
    missingId: {
      id = R.id.appointmentTime;
      TextView appointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTime == null) {
        break missingId;
      }

      id = R.id.appointmentTimeText;
      TextView appointmentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimeText == null) {
        break missingId;
      }

      id = R.id.appointmentTimeView;
      LinearLayout appointmentTimeView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimeView == null) {
        break missingId;
      }

      id = R.id.bt1;
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.doctorName;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hospitalAddressText;
      TextView hospitalAddressText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAddressText == null) {
        break missingId;
      }

      id = R.id.hospitalNameText;
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
        break missingId;
      }

      id = R.id.hospitalPhoneText;
      TextView hospitalPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalPhoneText == null) {
        break missingId;
      }

      // QMUIRadiusImageView is inferred from the assignment, since findChildViewById casts to
      // whatever type the variable declares.
      id = R.id.photoImg;
      QMUIRadiusImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.reservationNameText;
      TextView reservationNameText = ViewBindings.findChildViewById(rootView, id);
      if (reservationNameText == null) {
        break missingId;
      }

      id = R.id.seeDoctorTime;
      TextView seeDoctorTime = ViewBindings.findChildViewById(rootView, id);
      if (seeDoctorTime == null) {
        break missingId;
      }

      id = R.id.seeDoctorTimeText;
      TextView seeDoctorTimeText = ViewBindings.findChildViewById(rootView, id);
      if (seeDoctorTimeText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timeoutText;
      TextView timeoutText = ViewBindings.findChildViewById(rootView, id);
      if (timeoutText == null) {
        break missingId;
      }

      // Checked after timeoutText and before treatProjectText; if several views are absent, the
      // earliest in this order is the one reported.
      id = R.id.timeoutView;
      LinearLayout timeoutView = ViewBindings.findChildViewById(rootView, id);
      if (timeoutView == null) {
        break missingId;
      }

      id = R.id.treatProjectText;
      TextView treatProjectText = ViewBindings.findChildViewById(rootView, id);
      if (treatProjectText == null) {
        break missingId;
      }

      id = R.id.treatProjectView;
      LinearLayout treatProjectView = ViewBindings.findChildViewById(rootView, id);
      if (treatProjectView == null) {
        break missingId;
      }

      id = R.id.typeState;
      ImageView typeState = ViewBindings.findChildViewById(rootView, id);
      if (typeState == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view.
      return new ItemMyReservationBinding((RelativeLayout) rootView, appointmentTime,
          appointmentTimeText, appointmentTimeView, bt1, bt2, doctorName, hintText,
          hospitalAddressText, hospitalNameText, hospitalPhoneText, photoImg, reservationNameText,
          seeDoctorTime, seeDoctorTimeText, stateText, timeText, timeoutText, timeoutView,
          treatProjectText, treatProjectView, typeState);
    }
    // Resolves the numeric ID to its resource name for the message. Example: with hintText absent,
    // appointmentTime through doctorName are found, id is left as R.id.hintText, and the text ends
    // with the name in package:id/hintText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
