/*
 * Gives typed access to the two named child views of the item_chat_avchat_right layout: a radius
 * image view and a text view. inflate creates the tree and passes its root to bind. bind builds
 * the binding only when both ids resolve, and otherwise throws a NullPointerException naming the
 * first missing one.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemChatAvchatRightBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. bind casts it to RelativeLayout, so another root type causes
   * a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView photoView;

  @NonNull
  public final TextView text;

  private ItemChatAvchatRightBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView photoView, @NonNull TextView text) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAvchatRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAvchatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment waits for the explicit addView. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_avchat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAvchatRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup, so when text alone is missing, id holds R.id.text at
      // the break.
      id = R.id.photoView;
      QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemChatAvchatRightBinding((RelativeLayout) rootView, photoView, text);
    }
    // The resource name of the failing id becomes the message of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
