/*
 * Holds typed references to the views of the item_doctor_organization layout, whose top-level view
 * is a LinearLayout. inflate inflates the layout and passes its root to bind, and bind can also be
 * called on a root obtained elsewhere. bind finds six children by ID in a fixed order, then casts
 * the root and calls the private constructor. If any child is missing it throws a
 * NullPointerException naming the first one not found. getRoot then returns the root and the
 * fields expose the children.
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

/**
 * The private constructor leaves bind as the only way to create an instance, and every field is
 * final.
 */
public final class ItemDoctorOrganizationBinding implements ViewBinding {
  /**
   * A LinearLayout here, unlike the RelativeLayout roots of the other item bindings; getRoot
   * returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView navBt;

  @NonNull
  public final TextView organizationAddressText;

  @NonNull
  public final TextView organizationDescribeText;

  @NonNull
  public final QMUIRadiusImageView organizationImg;

  @NonNull
  public final TextView organizationNameText;

  /**
   * A RelativeLayout inside the LinearLayout root, found by ID like the other children.
   */
  @NonNull
  public final RelativeLayout relativeLayoutView;

  private ItemDoctorOrganizationBinding(@NonNull LinearLayout rootView, @NonNull TextView navBt,
      @NonNull TextView organizationAddressText, @NonNull TextView organizationDescribeText,
      @NonNull QMUIRadiusImageView organizationImg, @NonNull TextView organizationNameText,
      @NonNull RelativeLayout relativeLayoutView) {
    this.rootView = rootView;
    this.navBt = navBt;
    this.organizationAddressText = organizationAddressText;
    this.organizationDescribeText = organizationDescribeText;
    this.organizationImg = organizationImg;
    this.organizationNameText = organizationNameText;
    this.relativeLayoutView = relativeLayoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout parameters for the root;
    // attaching, if requested, follows as a separate addView that throws a NullPointerException
    // when parent is null.
    View root = inflater.inflate(R.layout.item_doctor_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorOrganizationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id still holding that ID; the constructor call at
    // the end runs only if all six lookups return views. For example, if navBt and
    // organizationAddressText are found but organizationDescribeText is not, the message names
    // organizationDescribeText.
    missingId: {
      id = R.id.navBt;
      TextView navBt = ViewBindings.findChildViewById(rootView, id);
      if (navBt == null) {
        break missingId;
      }

      id = R.id.organizationAddressText;
      TextView organizationAddressText = ViewBindings.findChildViewById(rootView, id);
      if (organizationAddressText == null) {
        break missingId;
      }

      id = R.id.organizationDescribeText;
      TextView organizationDescribeText = ViewBindings.findChildViewById(rootView, id);
      if (organizationDescribeText == null) {
        break missingId;
      }

      id = R.id.organizationImg;
      QMUIRadiusImageView organizationImg = ViewBindings.findChildViewById(rootView, id);
      if (organizationImg == null) {
        break missingId;
      }

      id = R.id.organizationNameText;
      TextView organizationNameText = ViewBindings.findChildViewById(rootView, id);
      if (organizationNameText == null) {
        break missingId;
      }

      id = R.id.relativeLayoutView;
      RelativeLayout relativeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when bind receives a root of another
      // type that still contains these six IDs.
      return new ItemDoctorOrganizationBinding((LinearLayout) rootView, navBt,
          organizationAddressText, organizationDescribeText, organizationImg,
          organizationNameText, relativeLayoutView);
    }
    // getResourceName maps the failing ID to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
