/*
 * Binds the dialog_all_city layout to typed references for its bg, recyclerView2 and topView views
 * under a RelativeLayout root. Both inflate methods build the view tree and pass its root to bind,
 * which can also take a tree inflated elsewhere. bind either returns a binding with every field
 * set or throws.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class DialogAllCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final View topView;

  private DialogAllCityBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull RecyclerView recyclerView2, @NonNull View topView) {
    this.rootView = rootView;
    this.bg = bg;
    this.recyclerView2 = recyclerView2;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater take layout params from it, while false keeps the view
    // detached so attaching happens only on request; a true flag with a null parent fails at
    // addView.
    @NonNull View root = inflater.inflate(R.layout.dialog_all_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllCityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogAllCityBinding((RelativeLayout) rootView, bg, recyclerView2, topView);
    }
    // Turns the numeric id into its resource name; with bg found but recyclerView2 absent, the
    // message names recyclerView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
