/*
 * Binds the activity_test layout, exposing its RelativeLayout root and two children held as plain
 * View references. Creation goes from inflate to bind to the private constructor. bind throws,
 * naming the missing id, if either child is absent.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, so any widget class under this id binds without a type check; callers
   * needing a narrower type must cast it themselves.
   */
  @NonNull
  public final View rotateOutView;

  @NonNull
  public final View rotateView;

  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull View rotateOutView,
      @NonNull View rotateView) {
    this.rootView = rootView;
    this.rotateOutView = rotateOutView;
    this.rotateView = rotateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.rotateOutView;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // class mismatch.
      View rotateOutView = ViewBindings.findChildViewById(rootView, id);
      if (rotateOutView == null) {
        break missingId;
      }

      id = R.id.rotateView;
      View rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast is the one type check that can still
      // fail here.
      return new ActivityTestBinding((RelativeLayout) rootView, rotateOutView, rotateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
