/*
 * Wraps the item_hospital_account layout, a RelativeLayout root holding a name text, a rounded
 * QMUI image and two price texts, so callers reach each child through a final field instead of
 * repeated lookups. Both inflate overloads end in bind, which resolves every child by id and
 * throws on the first one missing, so any instance that exists has all four fields set.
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

public final class ItemHospitalAccountBinding implements ViewBinding {
  /**
   * Private so the root is exposed only through getRoot, typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final TextView price1Text;

  @NonNull
  public final TextView price2Text;

  private ItemHospitalAccountBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText,
      @NonNull QMUIRadiusImageView photoImg, @NonNull TextView price1Text,
      @NonNull TextView price2Text) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.photoImg = photoImg;
    this.price1Text = price1Text;
    this.price2Text = price2Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHospitalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHospitalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params against it, while attach
    // stays false so attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_hospital_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHospitalAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view not found.
    int id;
    missingId: {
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

      id = R.id.price1Text;
      TextView price1Text = ViewBindings.findChildViewById(rootView, id);
      if (price1Text == null) {
        break missingId;
      }

      id = R.id.price2Text;
      TextView price2Text = ViewBindings.findChildViewById(rootView, id);
      if (price2Text == null) {
        break missingId;
      }

      return new ItemHospitalAccountBinding((RelativeLayout) rootView, nameText, photoImg,
          price1Text, price2Text);
    }
    // Reached only by a break, with id left at the first lookup that returned null; if photoImg is
    // absent, nameText was already found and price1Text and price2Text are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
