/*
 * Binds the dialog_complimentary layout to closeBt, an ImageView, and a RecyclerView beneath a
 * RelativeLayout root. The inflate methods build the tree and defer to bind, which also accepts a
 * tree inflated elsewhere and throws at the first of the two views it cannot find, so no field is
 * null.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class DialogComplimentaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogComplimentaryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBt,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComplimentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplimentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment is left to the addView below, which requires
    // a non-null parent when requested.
    @NonNull View root = inflater.inflate(R.layout.dialog_complimentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplimentaryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both views were found; the root must be a RelativeLayout or this cast throws.
      return new DialogComplimentaryBinding((RelativeLayout) rootView, closeBt, recyclerView);
    }
    // When closeBt is absent, recyclerView is never looked up and the message names closeBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
