/*
 * Holds typed references to the dialog_msg_verify layout: a RelativeLayout root, an ImageView
 * closeBt, an EditText inputCode and three TextViews. bind searches for the five ids in field
 * order and throws a NullPointerException for the first one it cannot find, so any returned
 * instance has every child view resolved. The inflate overloads only create the tree and call
 * bind.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class DialogMsgVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final TextView leftBt;

  @NonNull
  public final TextView rightBt;

  @NonNull
  public final TextView sendCodeBt;

  private DialogMsgVerifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBt,
      @NonNull EditText inputCode, @NonNull TextView leftBt, @NonNull TextView rightBt,
      @NonNull TextView sendCodeBt) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.inputCode = inputCode;
    this.leftBt = leftBt;
    this.rightBt = rightBt;
    this.sendCodeBt = sendCodeBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root below keeps attaching separate from inflation; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_msg_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgVerifyBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The labeled block ends at the first null lookup with id set to that view's id; a layout
    // without sendCodeBt passes the first four checks and reports sendCodeBt.
    missingId: {
      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.inputCode;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.leftBt;
      TextView leftBt = ViewBindings.findChildViewById(rootView, id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.rightBt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.sendCodeBt;
      TextView sendCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBt == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast needs the root to be a
      // RelativeLayout.
      return new DialogMsgVerifyBinding((RelativeLayout) rootView, closeBt, inputCode, leftBt,
          rightBt, sendCodeBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
