/*
 * Binds the dialog_cancel_reservation layout to four TextViews, bt1 to bt4, and an ImageView,
 * closeBt, under a RelativeLayout root. Either inflate method builds the tree and passes the root
 * to bind, which also accepts a tree inflated elsewhere. bind checks the five views in that order
 * and throws on the first absent one, so every field of a returned binding is set.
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

public final class DialogCancelReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView bt3;

  @NonNull
  public final TextView bt4;

  @NonNull
  public final ImageView closeBt;

  private DialogCancelReservationBinding(@NonNull RelativeLayout rootView, @NonNull TextView bt1,
      @NonNull TextView bt2, @NonNull TextView bt3, @NonNull TextView bt4,
      @NonNull ImageView closeBt) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.closeBt = closeBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params; the view is added to it only on request below,
    // which fails if attachToParent is true and parent is null.
    @NonNull View root = inflater.inflate(R.layout.dialog_cancel_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelReservationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt1;
      // Assigning to TextView casts the found view, so a non-TextView with this id throws
      // ClassCastException rather than breaking out.
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      TextView bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      TextView bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      return new DialogCancelReservationBinding((RelativeLayout) rootView, bt1, bt2, bt3, bt4,
          closeBt);
    }
    // With bt1 to bt4 found but closeBt absent, id is left at R.id.closeBt, whose resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
