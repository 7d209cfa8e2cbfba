/*
 * Inflates or wraps the null_data_view layout and keeps typed references to its text and image
 * children. Both inflate paths end in bind, which finds each required child by id in a fixed order
 * and then either builds an instance or throws, naming the first missing id.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class NullDataViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nullText;

  @NonNull
  public final ImageView nullViewImg;

  private NullDataViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView nullText,
      @NonNull ImageView nullViewImg) {
    this.rootView = rootView;
    this.nullText = nullText;
    this.nullViewImg = nullViewImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NullDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NullDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take the parent's layout params
    // without adding the view. Attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.null_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NullDataViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.nullText;
      TextView nullText = ViewBindings.findChildViewById(rootView, id);
      if (nullText == null) {
        break missingId;
      }

      id = R.id.nullViewImg;
      ImageView nullViewImg = ViewBindings.findChildViewById(rootView, id);
      if (nullViewImg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after both
      // lookups have succeeded.
      return new NullDataViewBinding((RelativeLayout) rootView, nullText, nullViewImg);
    }
    // id keeps the last id tried, so if nullText exists but nullViewImg does not, the message
    // names nullViewImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
