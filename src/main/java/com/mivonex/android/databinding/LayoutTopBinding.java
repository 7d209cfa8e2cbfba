/*
 * Wraps the layout_top layout, whose root is a RelativeLayout, without binding any child views.
 * The inflate overloads inflate the layout and call bind, which only checks for null and casts the
 * root.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivonex.android.R;

public final class LayoutTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutTopBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation. A null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a RelativeLayout throws ClassCastException here.
    return new LayoutTopBinding((RelativeLayout) rootView);
  }
}
