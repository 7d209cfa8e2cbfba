/*
 * Gives typed access to the activity_update_phone layout: a RelativeLayout root plus six views,
 * namely three TextViews, two EditTexts and one ImageView. Callers get an instance from inflate,
 * which creates the tree and delegates to bind, or call bind directly on a tree already inflated.
 * bind finds each id under the root and stops at the first missing one with a
 * NullPointerException, so the constructor only ever receives non-null views.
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

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bindingBt;

  /**
   * R.id.deleteBt1 is also used by the password binding; each class resolves it in its own
   * inflated tree, so the two fields point at different view objects.
   */
  @NonNull
  public final ImageView deleteBt1;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView oldPhoneStr;

  @NonNull
  public final TextView sendCodeBt;

  private ActivityUpdatePhoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView bindingBt,
      @NonNull ImageView deleteBt1, @NonNull EditText inputCode, @NonNull EditText inputPhone,
      @NonNull TextView oldPhoneStr, @NonNull TextView sendCodeBt) {
    this.rootView = rootView;
    this.bindingBt = bindingBt;
    this.deleteBt1 = deleteBt1;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.oldPhoneStr = oldPhoneStr;
    this.sendCodeBt = sendCodeBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Lookups run from bindingBt to sendCodeBt; each null result jumps straight to the throw,
    // skipping the lookups after it.
    missingId: {
      id = R.id.bindingBt;
      TextView bindingBt = ViewBindings.findChildViewById(rootView, id);
      if (bindingBt == null) {
        break missingId;
      }

      id = R.id.deleteBt1;
      ImageView deleteBt1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt1 == null) {
        break missingId;
      }

      id = R.id.inputCode;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.oldPhoneStr;
      TextView oldPhoneStr = ViewBindings.findChildViewById(rootView, id);
      if (oldPhoneStr == null) {
        break missingId;
      }

      id = R.id.sendCodeBt;
      TextView sendCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must also be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new ActivityUpdatePhoneBinding((RelativeLayout) rootView, bindingBt, deleteBt1,
          inputCode, inputPhone, oldPhoneStr, sendCodeBt);
    }
    // If inputPhone is absent but inputCode exists, id is R.id.inputPhone here and the message
    // ends in ":id/inputPhone"; oldPhoneStr and sendCodeBt are not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
