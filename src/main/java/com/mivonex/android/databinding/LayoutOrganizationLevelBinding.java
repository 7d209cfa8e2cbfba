/*
 * Holds typed references to the five child views level1 to level5 of the layout_organization_level
 * layout, whose root is a LinearLayout. Both inflate overloads inflate that layout and pass the
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves the
 * children in a fixed order and either builds the holder or throws, so every returned instance has
 * all five fields set.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class LayoutOrganizationLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View level1;

  @NonNull
  public final View level2;

  @NonNull
  public final View level3;

  @NonNull
  public final View level4;

  @NonNull
  public final View level5;

  private LayoutOrganizationLevelBinding(@NonNull LinearLayout rootView, @NonNull View level1,
      @NonNull View level2, @NonNull View level3, @NonNull View level4, @NonNull View level5) {
    this.rootView = rootView;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.level5 = level5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static LayoutOrganizationLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizationLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always done separately below. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_organization_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizationLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it still holds the first missing id. The
    // exception names it by resource name, e.g. "com.mivonex.android:id/level3".
    missingId: {
      id = R.id.level1;
      View level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      View level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level3;
      View level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level4;
      View level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level5;
      View level5 = ViewBindings.findChildViewById(rootView, id);
      if (level5 == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than earlier.
      return new LayoutOrganizationLevelBinding((LinearLayout) rootView, level1, level2, level3,
          level4, level5);
    }
    // If both level2 and level4 are absent, the break happens at level2, so only that id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
