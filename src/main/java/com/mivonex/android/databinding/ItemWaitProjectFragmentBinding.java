/*
 * Binds the item_wait_project_fragment layout, whose root is a RelativeLayout, to final fields
 * that hold its five child views, so callers reach them without repeated lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each child by ID and then
 * calls the private constructor, and it can also wrap a root that was inflated elsewhere. Every
 * field is set once, so a binding always reflects the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemWaitProjectFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hospitalBt;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final QMUIRadiusImageView img;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView serviceTimeText;

  private ItemWaitProjectFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hospitalBt, @NonNull TextView hospitalNameText,
      @NonNull QMUIRadiusImageView img, @NonNull RecyclerView recyclerView,
      @NonNull TextView serviceTimeText) {
    this.rootView = rootView;
    this.hospitalBt = hospitalBt;
    this.hospitalNameText = hospitalNameText;
    this.img = img;
    this.recyclerView = recyclerView;
    this.serviceTimeText = serviceTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind received, now typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ItemWaitProjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters cannot be resolved against a container, and the
    // root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitProjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout attributes
    // as if inside parent, while attaching stays a separate step below.
    View root = inflater.inflate(R.layout.item_wait_project_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitProjectFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if hospitalBt and hospitalNameText are found but img is not, id is
    // R.id.img, and the exception message ends with its resource name in the form package:id/img.
    missingId: {
      id = R.id.hospitalBt;
      LinearLayout hospitalBt = ViewBindings.findChildViewById(rootView, id);
      if (hospitalBt == null) {
        break missingId;
      }

      id = R.id.hospitalNameText;
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.serviceTimeText;
      TextView serviceTimeText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all five children exist.
      return new ItemWaitProjectFragmentBinding((RelativeLayout) rootView, hospitalBt,
          hospitalNameText, img, recyclerView, serviceTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
