/*
 * Binds the item_usable_hospital layout into one holder whose fields are set once in the private
 * constructor. The layout has a RelativeLayout root holding four text views, a QMUIRadiusImageView
 * and a LinearLayout. Both inflate overloads create the tree and delegate to bind. bind is also
 * the entry point for a view inflated elsewhere. It checks each id in declaration order and throws
 * on the first one absent, so a partly filled holder is never built.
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

public final class ItemUsableHospitalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final LinearLayout rightView;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each field can be marked
   * non-null.
   */
  private ItemUsableHospitalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressText, @NonNull TextView distanceText, @NonNull TextView nameText,
      @NonNull TextView phoneText, @NonNull QMUIRadiusImageView photoImg,
      @NonNull LinearLayout rightView) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.distanceText = distanceText;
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
  public static ItemUsableHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsableHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root itself is always returned, then adds it by
    // hand when asked. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_usable_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsableHospitalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path,
    // with id holding the absent view's id. For example, if phoneText is missing, addressText,
    // distanceText and nameText are found first, then id becomes R.id.phoneText, and photoImg and
    // rightView are never looked up.
    missingId: {
      TextView addressText = ViewBindings.findChildViewById(rootView, R.id.addressText);
      if (addressText == null) {
        id = R.id.addressText;
        break missingId;
      }
      TextView distanceText = ViewBindings.findChildViewById(rootView, R.id.distanceText);
      if (distanceText == null) {
        id = R.id.distanceText;
        break missingId;
      }
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
      if (nameText == null) {
        id = R.id.nameText;
        break missingId;
      }
      TextView phoneText = ViewBindings.findChildViewById(rootView, R.id.phoneText);
      if (phoneText == null) {
        id = R.id.phoneText;
        break missingId;
      }
      QMUIRadiusImageView photoImg = ViewBindings.findChildViewById(rootView, R.id.photoImg);
      if (photoImg == null) {
        id = R.id.photoImg;
        break missingId;
      }
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, R.id.rightView);
      if (rightView == null) {
        id = R.id.rightView;
        break missingId;
      }
      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemUsableHospitalBinding((RelativeLayout) rootView, addressText, distanceText,
          nameText, phoneText, photoImg, rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
