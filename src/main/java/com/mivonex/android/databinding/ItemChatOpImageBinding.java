/*
 * Gives typed access to the two named child views of the item_chat_op_image layout: a plain image
 * view and a radius image view. inflate builds the tree and passes its root to bind. bind requires
 * both ids to resolve and throws a NullPointerException naming the first one that does not.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemChatOpImageBinding implements ViewBinding {
  /**
   * Holds the root after bind casts it to RelativeLayout. Another root type fails that cast with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QMUIRadiusImageView photoView;

  private ItemChatOpImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull QMUIRadiusImageView photoView) {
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
  public static ItemChatOpImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOpImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params, then attaches explicitly. This requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_op_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOpImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      // imageView is typed as plain ImageView here, so any ImageView subclass under this id is
      // accepted.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photoView;
      QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ItemChatOpImageBinding((RelativeLayout) rootView, imageView, photoView);
    }
    // The resource name of the last stored id becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
