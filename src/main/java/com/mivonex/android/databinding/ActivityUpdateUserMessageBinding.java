/*
 * Binds the activity_update_user_message layout to typed fields. inflate creates the tree from
 * that layout and hands its root to bind. bind finds twenty-two required children by id and passes
 * them, with the RelativeLayout root, to the private constructor. The binding holds fixed
 * references to text views, image views, the QMUIRadiusImageView userPhoto and the containers bt1
 * through bt7, boyBt, girlBt and photoBt, and does not read or change their contents. If any child
 * is missing, binding stops with an exception naming it.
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

public final class ActivityUpdateUserMessageBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressDetailText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final LinearLayout boyBt;

  @NonNull
  public final ImageView boyImg;

  @NonNull
  public final TextView boyText;

  /**
   * bt1 through bt7 are all RelativeLayout. bind looks them up in numeric order, so if several are
   * absent, the lowest-numbered one is the one reported.
   */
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
  public final RelativeLayout bt6;

  @NonNull
  public final RelativeLayout bt7;

  @NonNull
  public final LinearLayout girlBt;

  @NonNull
  public final ImageView girlImg;

  @NonNull
  public final TextView girlText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final RelativeLayout photoBt;

  @NonNull
  public final TextView pinyinNameText;

  @NonNull
  public final QMUIRadiusImageView userPhoto;

  @NonNull
  public final TextView weightText;

  /**
   * The parameter order must match the call at the end of bind. Several neighbouring parameters
   * share a type, such as the seven RelativeLayout ones, so swapping two still compiles but binds
   * the wrong view.
   */
  private ActivityUpdateUserMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressDetailText, @NonNull TextView addressText,
      @NonNull TextView birthdayText, @NonNull LinearLayout boyBt, @NonNull ImageView boyImg,
      @NonNull TextView boyText, @NonNull RelativeLayout bt1, @NonNull RelativeLayout bt2,
      @NonNull RelativeLayout bt3, @NonNull RelativeLayout bt4, @NonNull RelativeLayout bt5,
      @NonNull RelativeLayout bt6, @NonNull RelativeLayout bt7, @NonNull LinearLayout girlBt,
      @NonNull ImageView girlImg, @NonNull TextView girlText, @NonNull TextView nameText,
      @NonNull TextView nickNameText, @NonNull RelativeLayout photoBt,
      @NonNull TextView pinyinNameText, @NonNull QMUIRadiusImageView userPhoto,
      @NonNull TextView weightText) {
    this.rootView = rootView;
    this.addressDetailText = addressDetailText;
    this.addressText = addressText;
    this.birthdayText = birthdayText;
    this.boyBt = boyBt;
    this.boyImg = boyImg;
    this.boyText = boyText;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.girlBt = girlBt;
    this.girlImg = girlImg;
    this.girlText = girlText;
    this.nameText = nameText;
    this.nickNameText = nickNameText;
    this.photoBt = photoBt;
    this.pinyinNameText = pinyinNameText;
    this.userPhoto = userPhoto;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than
    // parent, and getRoot stays that root either way.
    View root = inflater.inflate(R.layout.activity_update_user_message, parent, false);
    // Attaching happens after inflating, so attachToParent true with a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path.
    // id is reassigned before each lookup, so it always holds the id that failed. Example: if
    // every view up to girlText is found but nameText is absent, the break leaves id equal to
    // R.id.nameText.
    missingId: {
      id = R.id.addressDetailText;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast at this assignment, so a view of another class under this id throws
      // ClassCastException here instead of yielding null.
      TextView addressDetailText = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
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

      id = R.id.bt6;
      RelativeLayout bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt7;
      RelativeLayout bt7 = ViewBindings.findChildViewById(rootView, id);
      if (bt7 == null) {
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

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nickNameText;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.photoBt;
      RelativeLayout photoBt = ViewBindings.findChildViewById(rootView, id);
      if (photoBt == null) {
        break missingId;
      }

      id = R.id.pinyinNameText;
      TextView pinyinNameText = ViewBindings.findChildViewById(rootView, id);
      if (pinyinNameText == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      // The declared type is QMUIRadiusImageView, so the layout must use that class, or a subclass
      // of it, for this id.
      QMUIRadiusImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views, so a partly matching layout never
      // produces a binding.
      return new ActivityUpdateUserMessageBinding((RelativeLayout) rootView, addressDetailText,
          addressText, birthdayText, boyBt, boyImg, boyText, bt1, bt2, bt3, bt4, bt5, bt6, bt7,
          girlBt, girlImg, girlText, nameText, nickNameText, photoBt, pinyinNameText, userPhoto,
          weightText);
    }
    // getResourceName turns the stored integer into a readable package:type/entry name; if only
    // weightText is absent, the message ends with id/weightText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
