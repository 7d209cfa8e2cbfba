/*
 * Exposes the eleven required child views of the activity_my_center layout as typed final fields,
 * including a QMUIRadiusImageView, alongside the RelativeLayout root. inflate creates the tree
 * without attaching it during inflation, optionally adds it to a parent, and hands the root to
 * bind. bind checks each id in declaration order and stops at the first child that cannot be
 * found, then throws with that id's resource name. A binding is therefore only ever built when
 * every listed view exists under the root.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityMyCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bindingPhoneBt;

  @NonNull
  public final RelativeLayout bt1;

  @NonNull
  public final RelativeLayout bt2;

  @NonNull
  public final RelativeLayout bt3;

  @NonNull
  public final TextView countText1;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout userMessageBt;

  @NonNull
  public final TextView userPhoneText;

  @NonNull
  public final QMUIRadiusImageView userPhoto;

  private ActivityMyCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bindingPhoneBt, @NonNull RelativeLayout bt1, @NonNull RelativeLayout bt2,
      @NonNull RelativeLayout bt3, @NonNull TextView countText1, @NonNull TextView nameText,
      @NonNull ImageView setting, @NonNull LinearLayout userMessageBt,
      @NonNull TextView userPhoneText, @NonNull QMUIRadiusImageView userPhoto) {
    this.rootView = rootView;
    this.back = back;
    this.bindingPhoneBt = bindingPhoneBt;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.countText1 = countText1;
    this.nameText = nameText;
    this.setting = setting;
    this.userMessageBt = userMessageBt;
    this.userPhoneText = userPhoneText;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container, such as an activity that passes the root on to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding the view manually afterwards keeps the
    // binding's root as the inflated view even when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCenterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all eleven checks: any null lookup jumps past the
    // constructor call to the shared error path, with id still holding the failing lookup's value.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bindingPhoneBt;
      LinearLayout bindingPhoneBt = ViewBindings.findChildViewById(rootView, id);
      if (bindingPhoneBt == null) {
        break missingId;
      }

      id = R.id.bt1;
      RelativeLayout bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      RelativeLayout bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      RelativeLayout bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.countText1;
      TextView countText1 = ViewBindings.findChildViewById(rootView, id);
      if (countText1 == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.userMessageBt;
      LinearLayout userMessageBt = ViewBindings.findChildViewById(rootView, id);
      if (userMessageBt == null) {
        break missingId;
      }

      id = R.id.userPhoneText;
      TextView userPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneText == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      // The lookup result is assigned straight to the declared field type, so the view found under
      // this id must be a QMUIRadiusImageView or the assignment fails with a ClassCastException.
      QMUIRadiusImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new ActivityMyCenterBinding((RelativeLayout) rootView, back, bindingPhoneBt, bt1, bt2,
          bt3, countText1, nameText, setting, userMessageBt, userPhoneText, userPhoto);
    }
    // Example: if only userPhoto is absent, ten lookups succeed and the eleventh breaks with id
    // set to R.id.userPhoto. getResourceName then gives a name of the form package:id/userPhoto,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
