/*
 * Wraps the dialog_give_vip_card layout's RelativeLayout root together with three required child
 * views found by id. inflate produces the tree and forwards it to bind. bind checks bt, then
 * closeBt, then inputText, and throws a NullPointerException naming the first one absent.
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

public final class DialogGiveVipCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bt;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final EditText inputText;

  private DialogGiveVipCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView bt,
      @NonNull ImageView closeBt, @NonNull EditText inputText) {
    this.rootView = rootView;
    this.bt = bt;
    this.closeBt = closeBt;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards means parent only shapes
    // layout params during inflation.
    View root = inflater.inflate(R.layout.dialog_give_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveVipCardBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id holding the failed lookup's id; for instance, a layout
    // lacking only inputText passes the first two checks and reports inputText.
    missingId: {
      id = R.id.bt;
      TextView bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      return new DialogGiveVipCardBinding((RelativeLayout) rootView, bt, closeBt, inputText);
    }
    // The resource name is in package:type/entry form, so the message ends in id/ followed by the
    // view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
