/*
 * Binds a LinearLayout-rooted message item with an inner content layout and two text views, one
 * for a message and one for a price. bind resolves the three children by ID in order and throws
 * with the first missing ID's name. messageItemAvchatContent is the root, not a child.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class NimMessageItemRedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentView;

  public final LinearLayout messageItemAvchatContent;

  public final TextView redMsg;

  public final TextView redPriceText;

  private NimMessageItemRedBinding(LinearLayout rootView, LinearLayout contentView,
      LinearLayout messageItemAvchatContent, TextView redMsg, TextView redPriceText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.messageItemAvchatContent = messageItemAvchatContent;
    this.redMsg = redMsg;
    this.redPriceText = redPriceText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NimMessageItemRedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NimMessageItemRedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; attaching on request needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_message_item_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NimMessageItemRedBinding bind(View rootView) {
    int id;
    // Lookups run in the order contentView, redMsg, redPriceText; if contentView is present but
    // redMsg is missing, the message names redMsg and redPriceText is never looked up.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so id is left unchanged and a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout messageItemAvchatContent = (LinearLayout) rootView;

      id = R.id.redMsg;
      TextView redMsg = ViewBindings.findChildViewById(rootView, id);
      if (redMsg == null) {
        break missingId;
      }

      id = R.id.redPriceText;
      TextView redPriceText = ViewBindings.findChildViewById(rootView, id);
      if (redPriceText == null) {
        break missingId;
      }

      return new NimMessageItemRedBinding((LinearLayout) rootView, contentView,
          messageItemAvchatContent, redMsg, redPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
