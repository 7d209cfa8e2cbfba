/*
 * Binds the item_already_project_fragment layout's RelativeLayout root to seven typed child
 * references, among them a QMUIRadiusImageView, a nested RecyclerView and two TextViews with
 * subscribe IDs. The inflate overloads build the tree and hand it to bind. bind checks each child
 * ID in a fixed order and either constructs the binding or throws a NullPointerException naming
 * the first missing ID.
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

public final class ItemAlreadyProjectFragmentBinding implements ViewBinding {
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

  @NonNull
  public final TextView subscribeBt;

  @NonNull
  public final TextView subscribeBt2;

  /**
   * Only bind calls this, and only once all seven views are found.
   */
  private ItemAlreadyProjectFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hospitalBt, @NonNull TextView hospitalNameText,
      @NonNull QMUIRadiusImageView img, @NonNull RecyclerView recyclerView,
      @NonNull TextView serviceTimeText, @NonNull TextView subscribeBt,
      @NonNull TextView subscribeBt2) {
    this.rootView = rootView;
    this.hospitalBt = hospitalBt;
    this.hospitalNameText = hospitalNameText;
    this.img = img;
    this.recyclerView = recyclerView;
    this.serviceTimeText = serviceTimeText;
    this.subscribeBt = subscribeBt;
    this.subscribeBt2 = subscribeBt2;
  }

  /**
   * Returns the stored root with the narrower RelativeLayout type rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyProjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyProjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the inflated layout itself; a non-null parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.item_already_project_fragment, parent, false);
    // Attaching on request calls addView on parent, so parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyProjectFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is hospitalBt, hospitalNameText, img, recyclerView, serviceTimeText,
    // subscribeBt, subscribeBt2. A layout lacking both subscribeBt and subscribeBt2 fails at
    // subscribeBt, after five successful lookups.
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

      id = R.id.subscribeBt;
      TextView subscribeBt = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBt == null) {
        break missingId;
      }

      id = R.id.subscribeBt2;
      TextView subscribeBt2 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBt2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ItemAlreadyProjectFragmentBinding((RelativeLayout) rootView, hospitalBt,
          hospitalNameText, img, recyclerView, serviceTimeText, subscribeBt, subscribeBt2);
    }
    // Reached only through a break, where id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
