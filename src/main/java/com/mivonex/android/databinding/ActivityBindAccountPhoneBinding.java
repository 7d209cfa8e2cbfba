/*
 * Binds the activity_bind_account_phone layout: a RelativeLayout root and five child views, among
 * them two EditText inputs. inflate builds the tree and passes it to bind. bind finds each child
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find. It
 * builds the binding through the private constructor only when all five are present.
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

public final class ActivityBindAccountPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bindingBt;

  @NonNull
  public final ImageView deleteBt1;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView sendCodeBt;

  /**
   * Arguments arrive in bind's lookup order; the two EditText parameters share a type, so swapping
   * them would compile but bind the wrong inputs.
   */
  private ActivityBindAccountPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bindingBt, @NonNull ImageView deleteBt1, @NonNull EditText inputCode,
      @NonNull EditText inputPhone, @NonNull TextView sendCodeBt) {
    this.rootView = rootView;
    this.bindingBt = bindingBt;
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
  public static ActivityBindAccountPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_account_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each found view is cast to the type of its local variable, so a view with this id but
      // another class throws ClassCastException instead of being treated as missing.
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

      id = R.id.sendCodeBt;
      TextView sendCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBt == null) {
        break missingId;
      }

      // The root is only cast, never searched, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityBindAccountPhoneBinding((RelativeLayout) rootView, bindingBt, deleteBt1,
          inputCode, inputPhone, sendCodeBt);
    }
    // Example: if inputPhone is absent, the first three checks pass, id holds R.id.inputPhone, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
