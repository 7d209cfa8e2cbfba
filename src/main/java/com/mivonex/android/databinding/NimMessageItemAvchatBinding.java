/*
 * Wraps a LinearLayout root that is also the only exposed view, so messageItemAvchatContent and
 * getRoot() return the same object. bind makes no child lookups, so it cannot fail on a missing
 * ID.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.mivonex.android.R;

import java.util.Objects;

public final class NimMessageItemAvchatBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout messageItemAvchatContent;

  private NimMessageItemAvchatBinding(LinearLayout rootView, LinearLayout messageItemAvchatContent) {
    this.rootView = rootView;
    this.messageItemAvchatContent = messageItemAvchatContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NimMessageItemAvchatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NimMessageItemAvchatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true adds the root after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_message_item_avchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NimMessageItemAvchatBinding bind(View rootView) {
    // A null root is rejected with a NullPointerException labeled rootView; a root that is not a
    // LinearLayout fails the cast below instead.
    Objects.requireNonNull(rootView, "rootView");
    LinearLayout messageItemAvchatContent = (LinearLayout) rootView;
    return new NimMessageItemAvchatBinding(messageItemAvchatContent, messageItemAvchatContent);
  }
}
