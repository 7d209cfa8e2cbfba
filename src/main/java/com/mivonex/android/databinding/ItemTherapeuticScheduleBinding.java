/*
 * Binds the item_therapeutic_schedule layout, a RelativeLayout root whose children are a
 * QMUIRadiusImageView photo and five TextViews for hospital name, name, a general text, time and
 * type. inflate builds the layout and passes its root to bind. bind resolves the six children in
 * alphabetical order and returns a binding only when all are present; otherwise it throws, naming
 * the first id it could not find.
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

public final class ItemTherapeuticScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  /**
   * Bound to R.id.text, the plainly named TextView beside nameText, timeText and typeText.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  private ItemTherapeuticScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hospitalNameText, @NonNull TextView nameText,
      @NonNull QMUIRadiusImageView photoImg, @NonNull TextView text, @NonNull TextView timeText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.hospitalNameText = hospitalNameText;
    this.nameText = nameText;
    this.photoImg = photoImg;
    this.text = text;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTherapeuticScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTherapeuticScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The root is added by hand below, so bind
    // always receives the inflated layout root.
    View root = inflater.inflate(R.layout.item_therapeutic_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTherapeuticScheduleBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.hospitalNameText;
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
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

      // Looked up after photoImg and before timeText; if it is missing, the exception names
      // R.id.text even though three children were already found.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      // Succeeds only when the root is a RelativeLayout; any other type throws a
      // ClassCastException here.
      return new ItemTherapeuticScheduleBinding((RelativeLayout) rootView, hospitalNameText,
          nameText, photoImg, text, timeText, typeText);
    }
    // Reached only by a break, with id holding the last id tried, whose full resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
