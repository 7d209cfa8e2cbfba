/*
 * Binds the fragment_synthesize layout to typed fields for its RelativeLayout root, a LinearLayout
 * and a NestedScrollView. inflate creates the tree and hands it to bind. bind finds the two
 * children by ID and throws a NullPointerException naming the first one missing.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class FragmentSynthesizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentSynthesizeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSynthesizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent; the result is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynthesizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView rather than by the inflater, so the returned view is
    // always the root that bind expects.
    View root = inflater.inflate(R.layout.fragment_synthesize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynthesizeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // linearLayout is checked before nestedScrollView, so if both are missing the message names
    // linearLayout.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a RelativeLayout.
      return new FragmentSynthesizeBinding((RelativeLayout) rootView, linearLayout,
          nestedScrollView);
    }
    // getResourceName gives the full resource name for the stored ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
