/*
 * Binds the recommend-write form layout: a RelativeLayout root and ten required children, namely
 * paired boy and girl selectors each with an image and a text, a hospital name text, name and
 * phone inputs and an invite text. inflate builds the tree from activity_recommend_write and
 * passes it to bind. bind resolves the ids one at a time in declaration order; the first one that
 * has no matching child ends the search and is reported in a NullPointerException, otherwise all
 * ten go into the private constructor.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

/**
 * No setters and no public constructor: every reference is fixed once bind has found it.
 */
public final class ActivityRecommendWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each selector group is three separate required views, a container, an image and a text, so the
   * layout must carry all six boy and girl ids for bind to succeed.
   */
  @NonNull
  public final LinearLayout boyBt;

  @NonNull
  public final ImageView boyImg;

  @NonNull
  public final TextView boyText;

  @NonNull
  public final LinearLayout girlBt;

  @NonNull
  public final ImageView girlImg;

  @NonNull
  public final TextView girlText;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView inviteBt;

  /**
   * Receives the views in bind's lookup order and stores them without checks, relying on bind
   * having already rejected null results.
   */
  private ActivityRecommendWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boyBt, @NonNull ImageView boyImg, @NonNull TextView boyText,
      @NonNull LinearLayout girlBt, @NonNull ImageView girlImg, @NonNull TextView girlText,
      @NonNull TextView hospitalNameText, @NonNull EditText inputName, @NonNull EditText inputPhone,
      @NonNull TextView inviteBt) {
    this.rootView = rootView;
    this.boyBt = boyBt;
    this.boyImg = boyImg;
    this.boyText = boyText;
    this.girlBt = girlBt;
    this.girlImg = girlImg;
    this.girlText = girlText;
    this.hospitalNameText = hospitalNameText;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inviteBt = inviteBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent, so the root has no parent layout parameters and
   * is not attached.
   */
  @NonNull
  public static ActivityRecommendWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root itself; when attachToParent is true it is added with
   * parent.addView, so a null parent is not allowed in that case.
   */
  @NonNull
  public static ActivityRecommendWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommend_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given tree must have a RelativeLayout root and all ten ids; a tree from another layout
   * fails at its first missing id.
   */
  @NonNull
  public static ActivityRecommendWriteBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search so a break leaves it naming the missing view. If the first
    // six resolve but hospitalNameText does not, id is R.id.hospitalNameText at the throw and
    // inputName, inputPhone and inviteBt are never searched.
    missingId: {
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

      id = R.id.hospitalNameText;
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.inviteBt;
      TextView inviteBt = ViewBindings.findChildViewById(rootView, id);
      if (inviteBt == null) {
        break missingId;
      }

      // The root cast is done last, so a root of another type throws ClassCastException only after
      // all ten children were found.
      return new ActivityRecommendWriteBinding((RelativeLayout) rootView, boyBt, boyImg, boyText,
          girlBt, girlImg, girlText, hospitalNameText, inputName, inputPhone, inviteBt);
    }
    // The int id is turned into its package:type/entry resource name, so the message names the
    // view, for example ending in id/hospitalNameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
