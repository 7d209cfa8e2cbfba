/*
 * Binds the item_top layout to typed references. inflate builds the view tree and hands its root
 * to bind. bind finds the single nameText child by id and wraps it, with the RelativeLayout root,
 * in a holder whose fields never change. bind throws a NullPointerException naming the missing id,
 * so callers get either a fully populated binding or none.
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

public final class ItemTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  private ItemTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout attributes resolve against it, and leaves attaching
    // to the attachToParent branch, which needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
      if (nameText == null) {
        id = R.id.nameText;
        break missingId;
      }

      return new ItemTopBinding((RelativeLayout) rootView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
