/*
 * Binds an empty-state view rooted in a RelativeLayout and exposes its text and image children.
 * bind resolves the text first and the image second, and builds the binding only when both exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing ID.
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

public final class NullDataView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nullText;

  @NonNull
  public final ImageView nullViewImg;

  private NullDataView2Binding(@NonNull RelativeLayout rootView, @NonNull TextView nullText,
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
  public static NullDataView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NullDataView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params can come from parent; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.null_data_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NullDataView2Binding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new NullDataView2Binding((RelativeLayout) rootView, nullText, nullViewImg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
