/*
 * Gives typed access to the layout_organization_view2 layout: a RelativeLayout root with an arrow
 * image, a QMUIRadiusImageView and five text views. Their ids name a doctor's address, name,
 * speciality and type, and a scheme count. inflate builds the view tree and passes its root to
 * bind, and bind may also be called on its own for a tree inflated elsewhere. Either way, bind
 * checks all seven children before constructing, so it never returns a partly filled binding.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class LayoutOrganizationView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView doctorAddressText;

  @NonNull
  public final QMUIRadiusImageView doctorImg;

  @NonNull
  public final TextView doctorNameText;

  @NonNull
  public final TextView doctorSpecialityText;

  @NonNull
  public final TextView doctorTypeText;

  @NonNull
  public final TextView schemeCountText;

  /**
   * The constructor is private, so every instance comes from bind, the only caller, which first
   * proves that all seven views exist.
   */
  private LayoutOrganizationView2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImg, @NonNull TextView doctorAddressText,
      @NonNull QMUIRadiusImageView doctorImg, @NonNull TextView doctorNameText,
      @NonNull TextView doctorSpecialityText, @NonNull TextView doctorTypeText,
      @NonNull TextView schemeCountText) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.doctorAddressText = doctorAddressText;
    this.doctorImg = doctorImg;
    this.doctorNameText = doctorNameText;
    this.doctorSpecialityText = doctorSpecialityText;
    this.doctorTypeText = doctorTypeText;
    this.schemeCountText = schemeCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizationView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizationView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment is done by the explicit addView below. A
    // true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_organization_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizationView2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first absent view in the order arrowImg, doctorAddressText, doctorImg, doctorNameText,
    // doctorSpecialityText, doctorTypeText, schemeCountText is the one reported. Views later in
    // the list are not checked once a break happens.
    missingId: {
      id = R.id.arrowImg;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.doctorAddressText;
      TextView doctorAddressText = ViewBindings.findChildViewById(rootView, id);
      if (doctorAddressText == null) {
        break missingId;
      }

      id = R.id.doctorImg;
      // The doctor image must be a QMUIRadiusImageView. A view of another class under this id
      // throws ClassCastException at this assignment.
      QMUIRadiusImageView doctorImg = ViewBindings.findChildViewById(rootView, id);
      if (doctorImg == null) {
        break missingId;
      }

      id = R.id.doctorNameText;
      TextView doctorNameText = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameText == null) {
        break missingId;
      }

      id = R.id.doctorSpecialityText;
      TextView doctorSpecialityText = ViewBindings.findChildViewById(rootView, id);
      if (doctorSpecialityText == null) {
        break missingId;
      }

      id = R.id.doctorTypeText;
      TextView doctorTypeText = ViewBindings.findChildViewById(rootView, id);
      if (doctorTypeText == null) {
        break missingId;
      }

      id = R.id.schemeCountText;
      TextView schemeCountText = ViewBindings.findChildViewById(rootView, id);
      if (schemeCountText == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned views. The cast also requires the root
      // to be a RelativeLayout.
      return new LayoutOrganizationView2Binding((RelativeLayout) rootView, arrowImg,
          doctorAddressText, doctorImg, doctorNameText, doctorSpecialityText, doctorTypeText,
          schemeCountText);
    }
    // If doctorTypeText and schemeCountText are both missing, id still holds R.id.doctorTypeText,
    // so the message names only doctorTypeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
