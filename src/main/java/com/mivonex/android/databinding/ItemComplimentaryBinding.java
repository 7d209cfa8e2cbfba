/*
 * Wraps the item_complimentary layout, a RelativeLayout root with a single text view, in a typed
 * binding. It can be created by inflating through either inflate overload or by binding an
 * existing root. bind succeeds only when it finds the complimentaryName view under that root.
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

public final class ItemComplimentaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView complimentaryName;

  private ItemComplimentaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView complimentaryName) {
    this.rootView = rootView;
    this.complimentaryName = complimentaryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplimentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplimentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_complimentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplimentaryBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any failure here always reports complimentaryName as the missing view.
    missingId: {
      id = R.id.complimentaryName;
      TextView complimentaryName = ViewBindings.findChildViewById(rootView, id);
      if (complimentaryName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a different root type throws
      // ClassCastException.
      return new ItemComplimentaryBinding((RelativeLayout) rootView, complimentaryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
