/*
 * Wraps the fragment_member2 layout so callers get typed, final references to its views instead of
 * looking them up by id each time. The two inflate methods build the view tree from that layout
 * and hand its root to bind, which is also the entry point when a tree already exists. bind looks
 * up each required child in field order, stops at the first one it cannot find and throws a
 * NullPointerException naming that id. Only when all 45 are found does it call the private
 * constructor, which just stores them. The binding holds no other state, so each instance matches
 * one inflated tree.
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

/**
 * Final with a private constructor, so an instance comes only from bind, directly or through
 * inflate, and every field is set from a lookup that has already been null-checked.
 */
public final class FragmentMember2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it was given to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once, so a binding cannot be repointed at another
   * tree; a new tree needs a new bind call.
   */
  @NonNull
  public final TextView allOrderBt;

  @NonNull
  public final LinearLayout bindingPhoneBt;

  /**
   * The bt fields are all RelativeLayout: the view under each of these ids must be a
   * RelativeLayout or a subclass, or bind fails with ClassCastException when it assigns the
   * looked-up view.
   */
  @NonNull
  public final RelativeLayout bt1;

  @NonNull
  public final RelativeLayout bt10;

  @NonNull
  public final RelativeLayout bt11;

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
  public final RelativeLayout bt8;

  @NonNull
  public final RelativeLayout bt9;

  /**
   * Typed only as View, so any view class under this id is accepted and the lookup can fail only
   * when the id is absent.
   */
  @NonNull
  public final View bt9Line;

  @NonNull
  public final LinearLayout cardViews;

  @NonNull
  public final LinearLayout centerViews2;

  /**
   * Only these six countText ids are bound, each as a TextView and each required by bind.
   */
  @NonNull
  public final TextView countText1;

  @NonNull
  public final TextView countText2;

  @NonNull
  public final TextView countText3;

  @NonNull
  public final TextView countText6;

  @NonNull
  public final TextView countText7;

  @NonNull
  public final TextView countText9;

  @NonNull
  public final LinearLayout gradeLinear;

  @NonNull
  public final TextView nameText;

  /**
   * Only orderBt1, orderBt2, orderBt3 and orderBt5 are bound, all as LinearLayout.
   */
  @NonNull
  public final LinearLayout orderBt1;

  @NonNull
  public final LinearLayout orderBt2;

  @NonNull
  public final LinearLayout orderBt3;

  @NonNull
  public final LinearLayout orderBt5;

  @NonNull
  public final TextView orderText1;

  @NonNull
  public final TextView orderText2;

  @NonNull
  public final TextView orderText3;

  @NonNull
  public final ImageView qrCodeBt;

  @NonNull
  public final LinearLayout rightViews;

  @NonNull
  public final ImageView settingBt;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topView1;

  @NonNull
  public final ImageView userChangeIcon;

  @NonNull
  public final LinearLayout userMessageBt;

  @NonNull
  public final TextView userPhoneText;

  /**
   * Typed as the QMUI library's QMUIRadiusImageView, so the layout must declare that class or a
   * subclass under this id.
   */
  @NonNull
  public final QMUIRadiusImageView userPhoto;

  @NonNull
  public final RelativeLayout vipCardView;

  @NonNull
  public final RelativeLayout vipGradeView;

  /**
   * Like bt9Line, declared as plain View, so bind checks only that the id exists.
   */
  @NonNull
  public final View vipTagBg;

  @NonNull
  public final ImageView vipTagIcon;

  @NonNull
  public final TextView vipTagText;

  /**
   * Takes the root and every bound view in field order and only stores them; it does no null or
   * type checks of its own and relies on bind having found each one.
   */
  private FragmentMember2Binding(@NonNull RelativeLayout rootView, @NonNull TextView allOrderBt,
      @NonNull LinearLayout bindingPhoneBt, @NonNull RelativeLayout bt1,
      @NonNull RelativeLayout bt10, @NonNull RelativeLayout bt11, @NonNull RelativeLayout bt2,
      @NonNull RelativeLayout bt3, @NonNull RelativeLayout bt4, @NonNull RelativeLayout bt5,
      @NonNull RelativeLayout bt6, @NonNull RelativeLayout bt7, @NonNull RelativeLayout bt8,
      @NonNull RelativeLayout bt9, @NonNull View bt9Line, @NonNull LinearLayout cardViews,
      @NonNull LinearLayout centerViews2, @NonNull TextView countText1,
      @NonNull TextView countText2, @NonNull TextView countText3, @NonNull TextView countText6,
      @NonNull TextView countText7, @NonNull TextView countText9,
      @NonNull LinearLayout gradeLinear, @NonNull TextView nameText,
      @NonNull LinearLayout orderBt1, @NonNull LinearLayout orderBt2,
      @NonNull LinearLayout orderBt3, @NonNull LinearLayout orderBt5,
      @NonNull TextView orderText1, @NonNull TextView orderText2, @NonNull TextView orderText3,
      @NonNull ImageView qrCodeBt, @NonNull LinearLayout rightViews, @NonNull ImageView settingBt,
      @NonNull TextView titleText, @NonNull LinearLayout topView1,
      @NonNull ImageView userChangeIcon, @NonNull LinearLayout userMessageBt,
      @NonNull TextView userPhoneText, @NonNull QMUIRadiusImageView userPhoto,
      @NonNull RelativeLayout vipCardView, @NonNull RelativeLayout vipGradeView,
      @NonNull View vipTagBg, @NonNull ImageView vipTagIcon, @NonNull TextView vipTagText) {
    // Several parameters share a type, so swapping two of them here or in bind's call would
    // compile and silently bind the wrong view; the order must match in both places.
    this.rootView = rootView;
    this.allOrderBt = allOrderBt;
    this.bindingPhoneBt = bindingPhoneBt;
    this.bt1 = bt1;
    this.bt10 = bt10;
    this.bt11 = bt11;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.bt9Line = bt9Line;
    this.cardViews = cardViews;
    this.centerViews2 = centerViews2;
    this.countText1 = countText1;
    this.countText2 = countText2;
    this.countText3 = countText3;
    this.countText6 = countText6;
    this.countText7 = countText7;
    this.countText9 = countText9;
    this.gradeLinear = gradeLinear;
    this.nameText = nameText;
    this.orderBt1 = orderBt1;
    this.orderBt2 = orderBt2;
    this.orderBt3 = orderBt3;
    this.orderBt5 = orderBt5;
    this.orderText1 = orderText1;
    this.orderText2 = orderText2;
    this.orderText3 = orderText3;
    this.qrCodeBt = qrCodeBt;
    this.rightViews = rightViews;
    this.settingBt = settingBt;
    this.titleText = titleText;
    this.topView1 = topView1;
    this.userChangeIcon = userChangeIcon;
    this.userMessageBt = userMessageBt;
    this.userPhoneText = userPhoneText;
    this.userPhoto = userPhoto;
    this.vipCardView = vipCardView;
    this.vipGradeView = vipGradeView;
    this.vipTagBg = vipTagBg;
    this.vipTagIcon = vipTagIcon;
    this.vipTagText = vipTagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentMember2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static FragmentMember2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true, inflate would return the parent rather than
    // the new root and bind would search the wrong view. The parent, if any, still lets the root
    // get layout params from that container.
    View root = inflater.inflate(R.layout.fragment_member2, parent, false);
    if (attachToParent) {
      // addView without an index appends the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout, such as one built by inflate above. Lookups run in
   * field order, which puts bt10 and bt11 before bt2. If both bt3 and orderText2 were absent, the
   * exception would name bt3, and orderText2 would be reported only after bt3 is added.
   */
  @NonNull
  public static FragmentMember2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The label and the String named missingId below sit in different Java namespaces, so they do
    // not clash. Every break out of this block follows a fresh assignment to id, which is why id,
    // declared without a value, may be read after it.
    missingId: {
      id = R.id.allOrderBt;
      // findChildViewById returns null when no view with this id lies below rootView, which
      // triggers the break; its generic result is cast to the variable's type here, so a wrong
      // view class throws ClassCastException instead.
      TextView allOrderBt = ViewBindings.findChildViewById(rootView, id);
      if (allOrderBt == null) {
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

      id = R.id.bt10;
      RelativeLayout bt10 = ViewBindings.findChildViewById(rootView, id);
      if (bt10 == null) {
        break missingId;
      }

      id = R.id.bt11;
      RelativeLayout bt11 = ViewBindings.findChildViewById(rootView, id);
      if (bt11 == null) {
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

      id = R.id.bt8;
      RelativeLayout bt8 = ViewBindings.findChildViewById(rootView, id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt9;
      RelativeLayout bt9 = ViewBindings.findChildViewById(rootView, id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.bt9Line;
      View bt9Line = ViewBindings.findChildViewById(rootView, id);
      if (bt9Line == null) {
        break missingId;
      }

      id = R.id.cardViews;
      LinearLayout cardViews = ViewBindings.findChildViewById(rootView, id);
      if (cardViews == null) {
        break missingId;
      }

      id = R.id.centerViews2;
      LinearLayout centerViews2 = ViewBindings.findChildViewById(rootView, id);
      if (centerViews2 == null) {
        break missingId;
      }

      id = R.id.countText1;
      TextView countText1 = ViewBindings.findChildViewById(rootView, id);
      if (countText1 == null) {
        break missingId;
      }

      id = R.id.countText2;
      TextView countText2 = ViewBindings.findChildViewById(rootView, id);
      if (countText2 == null) {
        break missingId;
      }

      id = R.id.countText3;
      TextView countText3 = ViewBindings.findChildViewById(rootView, id);
      if (countText3 == null) {
        break missingId;
      }

      id = R.id.countText6;
      TextView countText6 = ViewBindings.findChildViewById(rootView, id);
      if (countText6 == null) {
        break missingId;
      }

      id = R.id.countText7;
      TextView countText7 = ViewBindings.findChildViewById(rootView, id);
      if (countText7 == null) {
        break missingId;
      }

      id = R.id.countText9;
      TextView countText9 = ViewBindings.findChildViewById(rootView, id);
      if (countText9 == null) {
        break missingId;
      }

      id = R.id.gradeLinear;
      LinearLayout gradeLinear = ViewBindings.findChildViewById(rootView, id);
      if (gradeLinear == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.orderBt1;
      LinearLayout orderBt1 = ViewBindings.findChildViewById(rootView, id);
      if (orderBt1 == null) {
        break missingId;
      }

      id = R.id.orderBt2;
      LinearLayout orderBt2 = ViewBindings.findChildViewById(rootView, id);
      if (orderBt2 == null) {
        break missingId;
      }

      id = R.id.orderBt3;
      LinearLayout orderBt3 = ViewBindings.findChildViewById(rootView, id);
      if (orderBt3 == null) {
        break missingId;
      }

      id = R.id.orderBt5;
      LinearLayout orderBt5 = ViewBindings.findChildViewById(rootView, id);
      if (orderBt5 == null) {
        break missingId;
      }

      id = R.id.orderText1;
      TextView orderText1 = ViewBindings.findChildViewById(rootView, id);
      if (orderText1 == null) {
        break missingId;
      }

      id = R.id.orderText2;
      TextView orderText2 = ViewBindings.findChildViewById(rootView, id);
      if (orderText2 == null) {
        break missingId;
      }

      id = R.id.orderText3;
      TextView orderText3 = ViewBindings.findChildViewById(rootView, id);
      if (orderText3 == null) {
        break missingId;
      }

      id = R.id.qrCodeBt;
      ImageView qrCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBt == null) {
        break missingId;
      }

      id = R.id.rightViews;
      LinearLayout rightViews = ViewBindings.findChildViewById(rootView, id);
      if (rightViews == null) {
        break missingId;
      }

      id = R.id.settingBt;
      ImageView settingBt = ViewBindings.findChildViewById(rootView, id);
      if (settingBt == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topView1;
      LinearLayout topView1 = ViewBindings.findChildViewById(rootView, id);
      if (topView1 == null) {
        break missingId;
      }

      id = R.id.userChangeIcon;
      ImageView userChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (userChangeIcon == null) {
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
      QMUIRadiusImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.vipCardView;
      RelativeLayout vipCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipCardView == null) {
        break missingId;
      }

      id = R.id.vipGradeView;
      RelativeLayout vipGradeView = ViewBindings.findChildViewById(rootView, id);
      if (vipGradeView == null) {
        break missingId;
      }

      id = R.id.vipTagBg;
      View vipTagBg = ViewBindings.findChildViewById(rootView, id);
      if (vipTagBg == null) {
        break missingId;
      }

      id = R.id.vipTagIcon;
      ImageView vipTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipTagIcon == null) {
        break missingId;
      }

      // vipTagText is the last check: if only it is missing, all 44 earlier lookups have already
      // succeeded when the error is raised.
      id = R.id.vipTagText;
      TextView vipTagText = ViewBindings.findChildViewById(rootView, id);
      if (vipTagText == null) {
        break missingId;
      }

      // Reached only after all 45 lookups succeed. The root cast runs last, so a missing child is
      // reported before a root of the wrong type, which throws ClassCastException here.
      return new FragmentMember2Binding((RelativeLayout) rootView, allOrderBt, bindingPhoneBt, bt1,
          bt10, bt11, bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9, bt9Line, cardViews, centerViews2,
          countText1, countText2, countText3, countText6, countText7, countText9, gradeLinear,
          nameText, orderBt1, orderBt2, orderBt3, orderBt5, orderText1, orderText2, orderText3,
          qrCodeBt, rightViews, settingBt, titleText, topView1, userChangeIcon, userMessageBt,
          userPhoneText, userPhoto, vipCardView, vipGradeView, vipTagBg, vipTagIcon, vipTagText);
    }
    // getResourceName yields the full "package:type/entry" form, for example
    // "com.mivonex.android:id/bt9", which makes the message point straight at the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true; callers that must
    // survive a mismatched layout have to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
