/*
 * Typed references for the register guidance layout: a RelativeLayout root and ten required
 * children, including boy and girl images with texts, name and phone inputs, a commit text and a
 * time area with a WheelPicker and a WheelDatePicker. inflate builds the tree from
 * activity_register_guidance and passes it to bind. bind looks each id up in declaration order,
 * throws naming the first one not found, and only then constructs the binding. Two of the ids use
 * underscores while their fields use camelCase, so the field name does not always match the layout
 * id.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.mivonex.android.R;

/**
 * Immutable: each field is final and assigned once, and instances come only from inflate or bind.
 */
public final class ActivityRegisterGuidanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView boyBt;

  @NonNull
  public final TextView boyText;

  @NonNull
  public final TextView commitBt;

  @NonNull
  public final ImageView girlBt;

  @NonNull
  public final TextView girlText;

  @NonNull
  public final EditText inputNameText;

  @NonNull
  public final EditText inputPhoneText;

  /**
   * Found under the id main_wheel_left, not mainWheelLeft, so renaming the layout id means
   * changing the lookup in bind, not this field.
   */
  @NonNull
  public final WheelPicker mainWheelLeft;

  @NonNull
  public final RelativeLayout timeView;

  /**
   * Looked up as wheel_date in bind; the library date picker type must match the view in the
   * layout, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final WheelDatePicker wheelDate;

  /**
   * Stores the views in bind's lookup order without checking them, since bind calls it only after
   * all ten lookups returned non-null.
   */
  private ActivityRegisterGuidanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView boyBt, @NonNull TextView boyText, @NonNull TextView commitBt,
      @NonNull ImageView girlBt, @NonNull TextView girlText, @NonNull EditText inputNameText,
      @NonNull EditText inputPhoneText, @NonNull WheelPicker mainWheelLeft,
      @NonNull RelativeLayout timeView, @NonNull WheelDatePicker wheelDate) {
    this.rootView = rootView;
    this.boyBt = boyBt;
    this.boyText = boyText;
    this.commitBt = commitBt;
    this.girlBt = girlBt;
    this.girlText = girlText;
    this.inputNameText = inputNameText;
    this.inputPhoneText = inputPhoneText;
    this.mainWheelLeft = mainWheelLeft;
    this.timeView = timeView;
    this.wheelDate = wheelDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout parameters; attaching is done with addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityRegisterGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and which contains all ten ids, whatever
   * layout it came from.
   */
  @NonNull
  public static ActivityRegisterGuidanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so a break leaves id naming the view that was missing. If
    // the first seven resolve but main_wheel_left does not, the exception names main_wheel_left
    // and timeView and wheel_date are never searched.
    missingId: {
      id = R.id.boyBt;
      ImageView boyBt = ViewBindings.findChildViewById(rootView, id);
      if (boyBt == null) {
        break missingId;
      }

      id = R.id.boyText;
      TextView boyText = ViewBindings.findChildViewById(rootView, id);
      if (boyText == null) {
        break missingId;
      }

      id = R.id.commitBt;
      TextView commitBt = ViewBindings.findChildViewById(rootView, id);
      if (commitBt == null) {
        break missingId;
      }

      id = R.id.girlBt;
      ImageView girlBt = ViewBindings.findChildViewById(rootView, id);
      if (girlBt == null) {
        break missingId;
      }

      id = R.id.girlText;
      TextView girlText = ViewBindings.findChildViewById(rootView, id);
      if (girlText == null) {
        break missingId;
      }

      id = R.id.inputNameText;
      EditText inputNameText = ViewBindings.findChildViewById(rootView, id);
      if (inputNameText == null) {
        break missingId;
      }

      id = R.id.inputPhoneText;
      EditText inputPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneText == null) {
        break missingId;
      }

      // The id constant uses the layout's underscore name; the result is stored in the camelCase
      // local mainWheelLeft.
      id = R.id.main_wheel_left;
      WheelPicker mainWheelLeft = ViewBindings.findChildViewById(rootView, id);
      if (mainWheelLeft == null) {
        break missingId;
      }

      id = R.id.timeView;
      RelativeLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.wheel_date;
      WheelDatePicker wheelDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelDate == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root of another class throws
      // ClassCastException here.
      return new ActivityRegisterGuidanceBinding((RelativeLayout) rootView, boyBt, boyText,
          commitBt, girlBt, girlText, inputNameText, inputPhoneText, mainWheelLeft, timeView,
          wheelDate);
    }
    // getResourceName produces the package:type/entry name, so the message shows the underscore
    // form for the two picker ids, for example ending in id/wheel_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
