/*
 * Binds the dialog_inform layout: its RelativeLayout root plus the content, leftBt and tittleText
 * text views. bind requires all three to exist below the root and otherwise throws a
 * NullPointerException with the missing view's resource name. Both inflate overloads route through
 * bind.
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

public final class DialogInformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView leftBt;

  @NonNull
  public final TextView tittleText;

  private DialogInformBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView leftBt, @NonNull TextView tittleText) {
    this.rootView = rootView;
    this.content = content;
    this.leftBt = leftBt;
    this.tittleText = tittleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing parent only gives the root layout params, and the branch
    // below adds it when asked.
    View root = inflater.inflate(R.layout.dialog_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id naming it, so a layout lacking leftBt fails before
    // tittleText is searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.leftBt;
      TextView leftBt = ViewBindings.findChildViewById(rootView, id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.tittleText;
      TextView tittleText = ViewBindings.findChildViewById(rootView, id);
      if (tittleText == null) {
        break missingId;
      }

      return new DialogInformBinding((RelativeLayout) rootView, content, leftBt, tittleText);
    }
    // getResourceName yields the package:type/entry form, so a missing leftBt gives a message
    // ending in id/leftBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
