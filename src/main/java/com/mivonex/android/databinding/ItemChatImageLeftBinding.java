/*
 * Gives typed access to the two named radius image views of the item_chat_image_left layout.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up imageView and
 * then photoView, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the id that failed.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemChatImageLeftBinding implements ViewBinding {
  /**
   * Root view, cast to RelativeLayout in bind. Any other root type raises ClassCastException
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final QMUIRadiusImageView photoView;

  private ItemChatImageLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView imageView, @NonNull QMUIRadiusImageView photoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation, and attachment follows through
    // addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_image_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // imageView is checked first, so if both views are missing the message names imageView.
      id = R.id.imageView;
      // A view under this id of a type other than QMUIRadiusImageView fails the implied cast with
      // ClassCastException.
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photoView;
      QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ItemChatImageLeftBinding((RelativeLayout) rootView, imageView, photoView);
    }
    // Turns the stored id into the resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
