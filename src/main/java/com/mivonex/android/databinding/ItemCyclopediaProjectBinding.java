/*
 * Gives typed access to the item_cyclopedia_project layout: a RelativeLayout root with name and
 * description text views and three OrganizationView instances from the app's organizationCase
 * package. Inflating through either factory ends in bind. bind finds all five children by id in
 * order and constructs the binding only when none is missing. A failed lookup raises an exception
 * naming that view's resource id instead of leaving a null field.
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
import com.mivonex.android.organizationCase.view.OrganizationView;

public final class ItemCyclopediaProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final OrganizationView level1View;

  @NonNull
  public final OrganizationView level2View;

  @NonNull
  public final OrganizationView level3View;

  @NonNull
  public final TextView nameText;

  private ItemCyclopediaProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionText, @NonNull OrganizationView level1View,
      @NonNull OrganizationView level2View, @NonNull OrganizationView level3View,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.level1View = level1View;
    this.level2View = level2View;
    this.level3View = level3View;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCyclopediaProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root stays detached with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCyclopediaProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but not permission to attach; the addView below attaches
    // instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cyclopedia_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCyclopediaProjectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before the search so that a break leaves id on the failing view.
    // Example: if level1View is found but level2View is not, id stays R.id.level2View and
    // level3View and nameText are never searched.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.level1View;
      // The generic lookup's result is assigned as an OrganizationView, so a view of another type
      // under this id fails with ClassCastException at this assignment.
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

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast unchecked to RelativeLayout; a different root type throws
      // ClassCastException here.
      return new ItemCyclopediaProjectBinding((RelativeLayout) rootView, descriptionText,
          level1View, level2View, level3View, nameText);
    }
    // Reached only after a break, so id is the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
