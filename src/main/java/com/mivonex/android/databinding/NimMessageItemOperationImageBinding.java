/*
 * Binds a LinearLayout-rooted message item holding one image view; the root is exposed again as
 * messageItemAvchatContent. bind looks the image up by ID and, if it is absent, throws with that
 * ID's resource name.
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

public final class NimMessageItemOperationImageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final LinearLayout messageItemAvchatContent;

  private NimMessageItemOperationImageBinding(LinearLayout rootView, ImageView imageView,
      LinearLayout messageItemAvchatContent) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.messageItemAvchatContent = messageItemAvchatContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NimMessageItemOperationImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NimMessageItemOperationImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent then adds the root and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.nim_message_item_operation_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NimMessageItemOperationImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // This is the only lookup that can fail, so the error path can only report the imageView ID.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root, not a child, is cast and reused, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout messageItemAvchatContent = (LinearLayout) rootView;

      return new NimMessageItemOperationImageBinding((LinearLayout) rootView, imageView,
          messageItemAvchatContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
