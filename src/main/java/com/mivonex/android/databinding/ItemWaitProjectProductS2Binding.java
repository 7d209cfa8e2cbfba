/*
 * Binds the item_wait_project_product_s_2 layout to five final fields: four TextViews and the
 * LinearLayout projectBt. Its root is a RelativeLayout. The two inflate overloads create the tree
 * and pass its root to bind, which resolves each child by ID and fails fast on the first one
 * absent. Callers that inflate the layout themselves can call bind directly.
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

public final class ItemWaitProjectProductS2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView doctorHint;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final LinearLayout projectBt;

  private ItemWaitProjectProductS2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView doctorHint, @NonNull TextView doctorName, @NonNull TextView nameText,
      @NonNull TextView numText, @NonNull LinearLayout projectBt) {
    this.rootView = rootView;
    this.doctorHint = doctorHint;
    this.doctorName = doctorName;
    this.nameText = nameText;
    this.numText = numText;
    this.projectBt = projectBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind was given, so the fields and this root always belong to the same
    // tree.
    return rootView;
  }

  @NonNull
  public static ItemWaitProjectProductS2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitProjectProductS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent, but never letting it attach, lets the root's layout attributes
    // be read against parent, and the attach decision stays with the flag below.
    View root = inflater.inflate(R.layout.item_wait_project_product_s_2, parent, false);
    // parent must be non-null when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitProjectProductS2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The lookups run in a fixed order, from doctorHint through projectBt, and id is updated
    // before each one. A null result jumps past the constructor call with id still holding that
    // view's ID, which the exception then reports by resource name.
    missingId: {
      id = R.id.doctorHint;
      TextView doctorHint = ViewBindings.findChildViewById(rootView, id);
      if (doctorHint == null) {
        break missingId;
      }

      id = R.id.doctorName;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numText;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.projectBt;
      LinearLayout projectBt = ViewBindings.findChildViewById(rootView, id);
      if (projectBt == null) {
        break missingId;
      }

      // The root is cast here rather than checked, so a root of another type throws
      // ClassCastException.
      return new ItemWaitProjectProductS2Binding((RelativeLayout) rootView, doctorHint, doctorName,
          nameText, numText, projectBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
