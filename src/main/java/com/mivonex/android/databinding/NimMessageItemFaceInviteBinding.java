/*
 * Binds a LinearLayout-rooted item that shows a user name and a time, exposing both text views
 * and, as linearLayout, the root again. bind performs two ID lookups and throws, naming the first
 * ID not found.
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

public final class NimMessageItemFaceInviteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout linearLayout;

  public final TextView timeText;

  public final TextView userName;

  private NimMessageItemFaceInviteBinding(LinearLayout rootView, LinearLayout linearLayout,
      TextView timeText, TextView userName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.timeText = timeText;
    this.userName = userName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NimMessageItemFaceInviteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NimMessageItemFaceInviteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent set to true adds the detached root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_message_item_face_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NimMessageItemFaceInviteBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID is assigned, so a root of the wrong type throws
      // ClassCastException here and never reaches the missing-ID path.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // linearLayout and rootView are the same object, so either field reaches the root.
      return new NimMessageItemFaceInviteBinding((LinearLayout) rootView, linearLayout, timeText,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
