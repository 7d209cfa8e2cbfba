/*
 * Binds a message-card item rooted in a LinearLayout and exposes its title, content, time and
 * button text views plus a separator line view. bind resolves five children by ID in order and
 * throws with the resource name of the first one missing. messageItemAvchatContent is the root
 * itself rather than a looked-up child.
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

public final class NimMessageItemCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btText;

  public final TextView contentText;

  public final View lineView;

  public final LinearLayout messageItemAvchatContent;

  public final TextView timeText;

  public final TextView titleText;

  private NimMessageItemCardBinding(LinearLayout rootView, TextView btText, TextView contentText,
      View lineView, LinearLayout messageItemAvchatContent, TextView timeText, TextView titleText) {
    this.rootView = rootView;
    this.btText = btText;
    this.contentText = contentText;
    this.lineView = lineView;
    this.messageItemAvchatContent = messageItemAvchatContent;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NimMessageItemCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NimMessageItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_message_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NimMessageItemCardBinding bind(View rootView) {
    // id tracks the last ID tried so the shared error path can name it; if btText and contentText
    // resolve but lineView does not, the exception names lineView and timeText and titleText are
    // never searched.
    int id;
    missingId: {
      id = R.id.btText;
      TextView btText = ViewBindings.findChildViewById(rootView, id);
      if (btText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // This view is taken from the root by a cast, not a lookup, so the root must be a
      // LinearLayout; the same object is passed as rootView below.
      LinearLayout messageItemAvchatContent = (LinearLayout) rootView;

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new NimMessageItemCardBinding((LinearLayout) rootView, btText, contentText, lineView,
          messageItemAvchatContent, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
