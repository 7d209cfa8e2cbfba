/*
 * Binds a LinearLayout-rooted message item with a single image child, also exposing the root as
 * messageItemAvchatContent. Inflation passes the detached root to bind, which finds the image by
 * ID or throws with that ID's resource name.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class NimMessageItemOperationVideoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final LinearLayout messageItemAvchatContent;

  private NimMessageItemOperationVideoBinding(LinearLayout rootView, ImageView imageView,
      LinearLayout messageItemAvchatContent) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.messageItemAvchatContent = messageItemAvchatContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NimMessageItemOperationVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NimMessageItemOperationVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and in that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.nim_message_item_operation_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NimMessageItemOperationVideoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // The one lookup that can fail; a missing image is the only cause of the
      // NullPointerException below.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reuses the root through a cast, so the root must be a LinearLayout; it is the same object
      // as rootView.
      LinearLayout messageItemAvchatContent = (LinearLayout) rootView;

      return new NimMessageItemOperationVideoBinding((LinearLayout) rootView, imageView,
          messageItemAvchatContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
