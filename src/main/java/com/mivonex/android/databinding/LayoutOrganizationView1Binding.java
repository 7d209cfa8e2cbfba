/*
 * Binds the layout_organization_view1 layout to typed fields: a RelativeLayout root holding an
 * arrow image, three OrganizationView children, a QMUIRadiusImageView and two text views. Both
 * inflate overloads inflate that layout and hand the root to bind. bind resolves the seven
 * children in field order and stops at the first one that is absent. A built instance only keeps
 * references and sets no text, images or listeners.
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
import com.mivonex.android.organizationCase.view.OrganizationView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class LayoutOrganizationView1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final OrganizationView level1View;

  @NonNull
  public final OrganizationView level2View;

  @NonNull
  public final OrganizationView level3View;

  @NonNull
  public final TextView schemeDescribeText;

  @NonNull
  public final QMUIRadiusImageView schemeImg;

  @NonNull
  public final TextView schemeNameText;

  private LayoutOrganizationView1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImg, @NonNull OrganizationView level1View,
      @NonNull OrganizationView level2View, @NonNull OrganizationView level3View,
      @NonNull TextView schemeDescribeText, @NonNull QMUIRadiusImageView schemeImg,
      @NonNull TextView schemeNameText) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.level1View = level1View;
    this.level2View = level2View;
    this.level3View = level3View;
    this.schemeDescribeText = schemeDescribeText;
    this.schemeImg = schemeImg;
    this.schemeNameText = schemeNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizationView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizationView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. When attachToParent is true, addView puts the root
    // after parent's existing children, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_organization_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizationView1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its search, and the return at the end of the block skips the
    // throw. Any failed lookup therefore leaves the block with id naming the view that was not
    // found.
    missingId: {
      id = R.id.arrowImg;
      // findChildViewById searches the views under rootView, and its result is cast to the
      // declared type at this assignment. A view with this id but of another class throws
      // ClassCastException here.
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.level1View;
      // The three OrganizationView lookups need the layout to declare views of that custom class.
      // A plain view under these ids fails the same cast.
      OrganizationView level1View = ViewBindings.findChildViewById(rootView, id);
      if (level1View == null) {
        break missingId;
      }

      id = R.id.level2View;
      OrganizationView level2View = ViewBindings.findChildViewById(rootView, id);
      if (level2View == null) {
        break missingId;
      }

      id = R.id.level3View;
      OrganizationView level3View = ViewBindings.findChildViewById(rootView, id);
      if (level3View == null) {
        break missingId;
      }

      id = R.id.schemeDescribeText;
      TextView schemeDescribeText = ViewBindings.findChildViewById(rootView, id);
      if (schemeDescribeText == null) {
        break missingId;
      }

      id = R.id.schemeImg;
      QMUIRadiusImageView schemeImg = ViewBindings.findChildViewById(rootView, id);
      if (schemeImg == null) {
        break missingId;
      }

      id = R.id.schemeNameText;
      TextView schemeNameText = ViewBindings.findChildViewById(rootView, id);
      if (schemeNameText == null) {
        break missingId;
      }

      // Every reference is non-null by this point, which matches the @NonNull fields. The root
      // cast needs a RelativeLayout root.
      return new LayoutOrganizationView1Binding((RelativeLayout) rootView, arrowImg, level1View,
          level2View, level3View, schemeDescribeText, schemeImg, schemeNameText);
    }
    // getResourceName turns the numeric id into package:type/name form. For example, it gives
    // com.mivonex.android:id/schemeImg when only the radius image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
