/*
 * Wraps the layout_organization_view3 layout, a RelativeLayout root holding an arrow image, a
 * QMUIRadiusImageView and three text views for an organization's address, description and name.
 * The inflate overloads create the view tree and delegate to bind. bind resolves the five children
 * in order and throws on the first absent one. A returned instance therefore always has every
 * field set and getRoot returns the same RelativeLayout.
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

/**
 * Instances are immutable holders. The fields are final and assigned once in the private
 * constructor.
 */
public final class LayoutOrganizationView3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView organizationAddressText;

  @NonNull
  public final TextView organizationDescribeText;

  @NonNull
  public final QMUIRadiusImageView organizationImg;

  @NonNull
  public final TextView organizationNameText;

  /**
   * Only bind calls this constructor, after checking that every argument is non-null.
   */
  private LayoutOrganizationView3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImg, @NonNull TextView organizationAddressText,
      @NonNull TextView organizationDescribeText, @NonNull QMUIRadiusImageView organizationImg,
      @NonNull TextView organizationNameText) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.organizationAddressText = organizationAddressText;
    this.organizationDescribeText = organizationDescribeText;
    this.organizationImg = organizationImg;
    this.organizationNameText = organizationNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizationView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizationView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding happens below. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_organization_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizationView3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block stands in for nested ifs. Any null lookup breaks out with id still set, so
    // the thrown message names the missing view, e.g. "com.mivonex.android:id/organizationImg".
    missingId: {
      id = R.id.arrowImg;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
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
      // The image must be a QMUIRadiusImageView. Another view class under this id throws
      // ClassCastException at this assignment, not a NullPointerException.
      QMUIRadiusImageView organizationImg = ViewBindings.findChildViewById(rootView, id);
      if (organizationImg == null) {
        break missingId;
      }

      id = R.id.organizationNameText;
      TextView organizationNameText = ViewBindings.findChildViewById(rootView, id);
      if (organizationNameText == null) {
        break missingId;
      }

      // All five views were found, so none of the @NonNull fields receives null. The cast fails
      // with ClassCastException if the root is not a RelativeLayout.
      return new LayoutOrganizationView3Binding((RelativeLayout) rootView, arrowImg,
          organizationAddressText, organizationDescribeText, organizationImg, organizationNameText);
    }
    // Runs only after a break. getResources resolves the id still held in id to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
