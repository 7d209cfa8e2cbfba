/*
 * Holds the back ImageView and the titleText TextView of layout_head1, found beneath its
 * RelativeLayout root. Either inflate overload inflates and then calls bind. bind checks back
 * first, then titleText, and throws a NullPointerException naming the first missing ID.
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

public final class LayoutHead1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView titleText;

  private LayoutHead1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHead1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given; the parent only informs its
    // layout params. Attachment happens below when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_head1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHead1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, which also
      // applies when bind is called directly on another view.
      return new LayoutHead1Binding((RelativeLayout) rootView, back, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
