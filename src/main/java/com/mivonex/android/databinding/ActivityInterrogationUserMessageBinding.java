/*
 * Holds typed, final references to the views of the activity_interrogation_user_message layout, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. Bind resolves
 * every required id against an already inflated tree and only then calls the private constructor.
 * As a result, every instance has passed bind's checks, and all twenty-two public view fields are
 * non-null for the object's whole life.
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

public final class ActivityInterrogationUserMessageBinding implements ViewBinding {
  /**
   * Root of the tree that bind was given; kept private and exposed only through getRoot, which is
   * the ViewBinding root contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView birthdayText;

  /**
   * Declared as a RelativeLayout here, while the login layout's bottomView is an ImageView; each
   * binding's field types follow its own layout, not the shared id name.
   */
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final LinearLayout boyBt;

  @NonNull
  public final ImageView boyImg;

  @NonNull
  public final TextView boyText;

  @NonNull
  public final RelativeLayout bt1;

  @NonNull
  public final RelativeLayout bt2;

  @NonNull
  public final RelativeLayout bt3;

  @NonNull
  public final RelativeLayout bt4;

  @NonNull
  public final RelativeLayout bt5;

  @NonNull
  public final LinearLayout girlBt;

  @NonNull
  public final ImageView girlImg;

  @NonNull
  public final TextView girlText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneVerifyHintText;

  @NonNull
  public final TextView pinyinText;

  @NonNull
  public final TextView submitBt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView weightText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   * The argument order must match the order bind passes them in, since several share a type and a
   * swap would still compile.
   */
  private ActivityInterrogationUserMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView birthdayText, @NonNull RelativeLayout bottomView,
      @NonNull LinearLayout boyBt, @NonNull ImageView boyImg, @NonNull TextView boyText,
      @NonNull RelativeLayout bt1, @NonNull RelativeLayout bt2, @NonNull RelativeLayout bt3,
      @NonNull RelativeLayout bt4, @NonNull RelativeLayout bt5, @NonNull LinearLayout girlBt,
      @NonNull ImageView girlImg, @NonNull TextView girlText, @NonNull TextView nickNameText,
      @NonNull TextView phoneText, @NonNull TextView phoneVerifyHintText,
      @NonNull TextView pinyinText, @NonNull TextView submitBt, @NonNull TextView title,
      @NonNull TextView titleText, @NonNull TextView weightText) {
    this.rootView = rootView;
    this.back = back;
    this.birthdayText = birthdayText;
    this.bottomView = bottomView;
    this.boyBt = boyBt;
    this.boyImg = boyImg;
    this.boyText = boyText;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.girlBt = girlBt;
    this.girlImg = girlImg;
    this.girlText = girlText;
    this.nickNameText = nickNameText;
    this.phoneText = phoneText;
    this.phoneVerifyHintText = phoneVerifyHintText;
    this.pinyinText = pinyinText;
    this.submitBt = submitBt;
    this.title = title;
    this.titleText = titleText;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterrogationUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterrogationUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent;
    // a non-null parent only lends its layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_interrogation_user_message, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException. The view is attached before bind runs, so it is already in the parent
    // if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. It checks ids in field order and stops at
   * the first one missing, so only that one is reported even when several are absent.
   */
  @NonNull
  public static ActivityInterrogationUserMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById returns the found view cast to the declared type, so a view with this id
      // but a different class fails here with ClassCastException instead of being reported as
      // missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.boyBt;
      LinearLayout boyBt = ViewBindings.findChildViewById(rootView, id);
      if (boyBt == null) {
        break missingId;
      }

      id = R.id.boyImg;
      ImageView boyImg = ViewBindings.findChildViewById(rootView, id);
      if (boyImg == null) {
        break missingId;
      }

      id = R.id.boyText;
      TextView boyText = ViewBindings.findChildViewById(rootView, id);
      if (boyText == null) {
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

      id = R.id.bt4;
      RelativeLayout bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt5;
      RelativeLayout bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.girlBt;
      LinearLayout girlBt = ViewBindings.findChildViewById(rootView, id);
      if (girlBt == null) {
        break missingId;
      }

      id = R.id.girlImg;
      ImageView girlImg = ViewBindings.findChildViewById(rootView, id);
      if (girlImg == null) {
        break missingId;
      }

      id = R.id.girlText;
      TextView girlText = ViewBindings.findChildViewById(rootView, id);
      if (girlText == null) {
        break missingId;
      }

      id = R.id.nickNameText;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.phoneVerifyHintText;
      TextView phoneVerifyHintText = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyHintText == null) {
        break missingId;
      }

      id = R.id.pinyinText;
      TextView pinyinText = ViewBindings.findChildViewById(rootView, id);
      if (pinyinText == null) {
        break missingId;
      }

      id = R.id.submitBt;
      TextView submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two lookups pass; a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityInterrogationUserMessageBinding((RelativeLayout) rootView, back,
          birthdayText, bottomView, boyBt, boyImg, boyText, bt1, bt2, bt3, bt4, bt5, girlBt,
          girlImg, girlText, nickNameText, phoneText, phoneVerifyHintText, pinyinText, submitBt,
          title, titleText, weightText);
    }
    // For example, if back is found but birthdayText is not, id still holds R.id.birthdayText. The
    // message then ends with its resource name in package:type/entry form, ending in
    // id/birthdayText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
