/*
 * Binds the dialog_attribute layout to its one required ImageView, broadsideBt, beneath a
 * RelativeLayout root. inflate builds the tree and defers to bind, which throws when broadsideBt
 * is absent instead of returning a binding with a null field.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class DialogAttributeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView broadsideBt;

  private DialogAttributeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView broadsideBt) {
    this.rootView = rootView;
    this.broadsideBt = broadsideBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so it happens only on request; a true flag then
    // requires a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.dialog_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttributeBinding bind(@NonNull View rootView) {
    // The lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.broadsideBt;
      ImageView broadsideBt = ViewBindings.findChildViewById(rootView, id);
      if (broadsideBt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogAttributeBinding((RelativeLayout) rootView, broadsideBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
