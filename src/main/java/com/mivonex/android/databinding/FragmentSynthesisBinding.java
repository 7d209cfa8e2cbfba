/*
 * Gives typed, final references to the root RelativeLayout and seven child views of the
 * fragment_synthesis layout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by ID in a fixed order, then either returns a new binding or
 * throws, naming the first ID it could not find. The private constructor only stores what bind
 * found, so every instance comes from a complete lookup.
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

public final class FragmentSynthesisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caseTotalBt;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final TextView projectTotalBt;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  private FragmentSynthesisBinding(@NonNull RelativeLayout rootView, @NonNull TextView caseTotalBt,
      @NonNull RelativeLayout noData, @NonNull TextView projectTotalBt,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull LinearLayout view1, @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.caseTotalBt = caseTotalBt;
    this.noData = noData;
    this.projectTotalBt = projectTotalBt;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root comes back detached.
   */
  @NonNull
  public static FragmentSynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that the inflater returns the new root, not the
    // parent, and that root is what bind receives. Supplying parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_synthesis, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynthesisBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block, and the return below runs only when all
    // seven views are found. If noData and view2 were both absent, the checks stop at noData and
    // that is the name reported.
    missingId: {
      id = R.id.caseTotalBt;
      TextView caseTotalBt = ViewBindings.findChildViewById(rootView, id);
      if (caseTotalBt == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.projectTotalBt;
      TextView projectTotalBt = ViewBindings.findChildViewById(rootView, id);
      if (projectTotalBt == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown.
      return new FragmentSynthesisBinding((RelativeLayout) rootView, caseTotalBt, noData,
          projectTotalBt, recyclerView1, recyclerView2, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
