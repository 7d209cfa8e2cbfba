/*
 * Gives typed access to the two named child views of the item_chat_avchat_left layout: a radius
 * image view and a text view. inflate builds the tree and passes its root to bind. bind requires
 * both children and throws a NullPointerException naming the first missing id.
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

public final class ItemChatAvchatLeftBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to RelativeLayout and fails with ClassCastException for any
   * other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView photoView;

  @NonNull
  public final TextView text;

  private ItemChatAvchatLeftBinding(@NonNull RelativeLayout rootView,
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
  public static ItemChatAvchatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAvchatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_chat_avchat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAvchatLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // photoView is checked before text, so if both are absent the error names photoView.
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

      return new ItemChatAvchatLeftBinding((RelativeLayout) rootView, photoView, text);
    }
    // Converts the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
