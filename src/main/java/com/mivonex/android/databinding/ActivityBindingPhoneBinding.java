/*
 * Binds the activity_binding_phone layout: a RelativeLayout root and six child views. inflate
 * builds the tree and passes it to bind. bind finds each child by id in field order, throws a
 * NullPointerException naming the first id it cannot find, and otherwise stores all of them
 * through the private constructor. The fields are final, so each binding stays tied to one tree.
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

public final class ActivityBindingPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bindingBt;

  /**
   * Here bottomView is an ImageView, while the binding for activity_affirm_order uses a
   * RelativeLayout under the same id, so the declared class in each layout decides the type.
   */
  @NonNull
  public final ImageView bottomView;

  @NonNull
  public final ImageView deleteBt1;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView sendCodeBt;

  private ActivityBindingPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bindingBt, @NonNull ImageView bottomView, @NonNull ImageView deleteBt1,
      @NonNull EditText inputCode, @NonNull EditText inputPhone, @NonNull TextView sendCodeBt) {
    this.rootView = rootView;
    this.bindingBt = bindingBt;
    this.bottomView = bottomView;
    this.deleteBt1 = deleteBt1;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.sendCodeBt = sendCodeBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply without attaching; the root is added below
    // only if requested, and a null parent then fails.
    View root = inflater.inflate(R.layout.activity_binding_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bindingBt;
      TextView bindingBt = ViewBindings.findChildViewById(rootView, id);
      if (bindingBt == null) {
        break missingId;
      }

      // The search covers views beneath the root at any depth, so bottomView may sit inside nested
      // groups.
      id = R.id.bottomView;
      ImageView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      id = R.id.sendCodeBt;
      TextView sendCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBt == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the root is cast rather than searched, so it must be
      // a RelativeLayout or ClassCastException follows.
      return new ActivityBindingPhoneBinding((RelativeLayout) rootView, bindingBt, bottomView,
          deleteBt1, inputCode, inputPhone, sendCodeBt);
    }
    // Example: with only sendCodeBt absent, the five earlier checks pass, id holds
    // R.id.sendCodeBt, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
