/*
 * Binds the layout_biometric_prompt_dialog layout, rooted in a RelativeLayout, to final fields for
 * its controls and status text. The root itself is also exposed as the public field rootView.
 * inflate creates the tree and hands its root to bind. bind finds the four TextViews and one
 * ImageView by ID, reuses the root for rootView, and only then constructs the binding.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class LayoutBiometricPromptDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final TextView gestureBt;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView usePasswordBtn;

  private LayoutBiometricPromptDialogBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView cancelBtn, @NonNull ImageView closeBt, @NonNull TextView gestureBt,
      @NonNull RelativeLayout rootView, @NonNull TextView stateTv,
      @NonNull TextView usePasswordBtn) {
    this.rootView_ = rootView_;
    this.cancelBtn = cancelBtn;
    this.closeBt = closeBt;
    this.gestureBt = gestureBt;
    this.rootView = rootView;
    this.stateTv = stateTv;
    this.usePasswordBtn = usePasswordBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootView_, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static LayoutBiometricPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBiometricPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only helps resolve the root's layout attributes here. Attaching is decided below, and
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_biometric_prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBiometricPromptDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each search, so a break reports the first absent view. For example, if
    // cancel_btn, closeBt and gestureBt are found but state_tv is not, id is R.id.state_tv, and
    // use_password_btn is never searched for.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.gestureBt;
      TextView gestureBt = ViewBindings.findChildViewById(rootView, id);
      if (gestureBt == null) {
        break missingId;
      }

      // rootView needs no lookup, because it is the root view itself, cast and stored for the
      // public field.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.use_password_btn;
      TextView usePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (usePasswordBtn == null) {
        break missingId;
      }

      // Both the first and the fifth arguments are the same root, and the cast throws
      // ClassCastException if that root is not a RelativeLayout.
      return new LayoutBiometricPromptDialogBinding((RelativeLayout) rootView, cancelBtn, closeBt,
          gestureBt, rootView_, stateTv, usePasswordBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
