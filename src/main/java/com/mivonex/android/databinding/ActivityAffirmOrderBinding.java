/*
 * Binds the activity_affirm_order layout to twenty-eight typed child views and its RelativeLayout
 * root. inflate builds the tree and passes it to bind. bind checks every id in the same order as
 * the fields and keeps the id of the current check in one variable. If a view is absent, control
 * leaves the labelled block and a NullPointerException reports that id. If all are found, one
 * constructor call stores them. After that, the fields never change, so each binding stays tied to
 * the single tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityAffirmOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so holders can keep a
   * binding without the views being swapped underneath them.
   */
  @NonNull
  public final TextView affirmOrderBt;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final RecyclerView complimentaryRecyclerView;

  @NonNull
  public final LinearLayout complimentaryView;

  @NonNull
  public final TextView hospitalAddressText;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final EditText inputNumText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView leftNumBt;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView price1Text;

  @NonNull
  public final TextView price2Text;

  @NonNull
  public final QMUIRadiusImageView productImg;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView productPriceText;

  @NonNull
  public final TextView redPacketPriceText;

  @NonNull
  public final TextView rightBt;

  @NonNull
  public final ImageView rightNumBt;

  @NonNull
  public final ImageView selectRedPacketArrow;

  @NonNull
  public final RelativeLayout selectRedPacketBt;

  @NonNull
  public final TextView selectRedPacketText;

  @NonNull
  public final RelativeLayout selectTimeBt;

  @NonNull
  public final TextView selectTimeText;

  @NonNull
  public final TextView skuName;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userPhoneText;

  @NonNull
  public final QMUIRadiusImageView userPhoto;

  /**
   * Parameter order must match the argument order in bind's single call; many parameters share the
   * TextView type, so swapping two would still compile and wire the wrong views.
   */
  private ActivityAffirmOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView affirmOrderBt, @NonNull ImageView back,
      @NonNull RelativeLayout bottomView, @NonNull RecyclerView complimentaryRecyclerView,
      @NonNull LinearLayout complimentaryView, @NonNull TextView hospitalAddressText,
      @NonNull TextView hospitalNameText, @NonNull EditText inputNumText,
      @NonNull EditText inputText, @NonNull ImageView leftNumBt, @NonNull TextView nameText,
      @NonNull TextView price1Text, @NonNull TextView price2Text,
      @NonNull QMUIRadiusImageView productImg, @NonNull TextView productNameText,
      @NonNull TextView productPriceText, @NonNull TextView redPacketPriceText,
      @NonNull TextView rightBt, @NonNull ImageView rightNumBt,
      @NonNull ImageView selectRedPacketArrow, @NonNull RelativeLayout selectRedPacketBt,
      @NonNull TextView selectRedPacketText, @NonNull RelativeLayout selectTimeBt,
      @NonNull TextView selectTimeText, @NonNull TextView skuName, @NonNull TextView titleText,
      @NonNull TextView userPhoneText, @NonNull QMUIRadiusImageView userPhoto) {
    this.rootView = rootView;
    this.affirmOrderBt = affirmOrderBt;
    this.back = back;
    this.bottomView = bottomView;
    this.complimentaryRecyclerView = complimentaryRecyclerView;
    this.complimentaryView = complimentaryView;
    this.hospitalAddressText = hospitalAddressText;
    this.hospitalNameText = hospitalNameText;
    this.inputNumText = inputNumText;
    this.inputText = inputText;
    this.leftNumBt = leftNumBt;
    this.nameText = nameText;
    this.price1Text = price1Text;
    this.price2Text = price2Text;
    this.productImg = productImg;
    this.productNameText = productNameText;
    this.productPriceText = productPriceText;
    this.redPacketPriceText = redPacketPriceText;
    this.rightBt = rightBt;
    this.rightNumBt = rightNumBt;
    this.selectRedPacketArrow = selectRedPacketArrow;
    this.selectRedPacketBt = selectRedPacketBt;
    this.selectRedPacketText = selectRedPacketText;
    this.selectTimeBt = selectTimeBt;
    this.selectTimeText = selectTimeText;
    this.skuName = skuName;
    this.titleText = titleText;
    this.userPhoneText = userPhoneText;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAffirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root's layout params from the file are not
    // applied, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done by hand below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_affirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAffirmOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup is generic: the view's type comes from the local variable, so a layout view of
      // another class fails with ClassCastException on assignment instead of yielding null.
      id = R.id.affirmOrderBt;
      TextView affirmOrderBt = ViewBindings.findChildViewById(rootView, id);
      if (affirmOrderBt == null) {
        break missingId;
      }

      // The search covers the views beneath the root at any depth, so this and the other views
      // need not be direct children.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // complimentaryRecyclerView and complimentaryView are checked separately, so both ids must
      // exist in the layout for bind to succeed.
      id = R.id.complimentaryRecyclerView;
      RecyclerView complimentaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (complimentaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.complimentaryView;
      LinearLayout complimentaryView = ViewBindings.findChildViewById(rootView, id);
      if (complimentaryView == null) {
        break missingId;
      }

      id = R.id.hospitalAddressText;
      TextView hospitalAddressText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAddressText == null) {
        break missingId;
      }

      id = R.id.hospitalNameText;
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
        break missingId;
      }

      // inputNumText and inputText are looked up as EditText; bind checks only that they exist,
      // not their content or input type.
      id = R.id.inputNumText;
      EditText inputNumText = ViewBindings.findChildViewById(rootView, id);
      if (inputNumText == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.leftNumBt;
      ImageView leftNumBt = ViewBindings.findChildViewById(rootView, id);
      if (leftNumBt == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // price1Text and price2Text are distinct ids checked in that order, so if both are missing,
      // price1Text is the one reported.
      id = R.id.price1Text;
      TextView price1Text = ViewBindings.findChildViewById(rootView, id);
      if (price1Text == null) {
        break missingId;
      }

      id = R.id.price2Text;
      TextView price2Text = ViewBindings.findChildViewById(rootView, id);
      if (price2Text == null) {
        break missingId;
      }

      id = R.id.productImg;
      // QMUIRadiusImageView comes from the QMUI library; the layout must declare that class or a
      // subclass for this assignment to succeed, and the same holds for userPhoto.
      QMUIRadiusImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productNameText;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.productPriceText;
      TextView productPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productPriceText == null) {
        break missingId;
      }

      id = R.id.redPacketPriceText;
      TextView redPacketPriceText = ViewBindings.findChildViewById(rootView, id);
      if (redPacketPriceText == null) {
        break missingId;
      }

      id = R.id.rightBt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.rightNumBt;
      ImageView rightNumBt = ViewBindings.findChildViewById(rootView, id);
      if (rightNumBt == null) {
        break missingId;
      }

      // selectRedPacketArrow, selectRedPacketBt and selectRedPacketText are three separate
      // required lookups, each with its own type: ImageView, RelativeLayout and TextView.
      id = R.id.selectRedPacketArrow;
      ImageView selectRedPacketArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectRedPacketArrow == null) {
        break missingId;
      }

      id = R.id.selectRedPacketBt;
      RelativeLayout selectRedPacketBt = ViewBindings.findChildViewById(rootView, id);
      if (selectRedPacketBt == null) {
        break missingId;
      }

      id = R.id.selectRedPacketText;
      TextView selectRedPacketText = ViewBindings.findChildViewById(rootView, id);
      if (selectRedPacketText == null) {
        break missingId;
      }

      id = R.id.selectTimeBt;
      RelativeLayout selectTimeBt = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeBt == null) {
        break missingId;
      }

      id = R.id.selectTimeText;
      TextView selectTimeText = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeText == null) {
        break missingId;
      }

      id = R.id.skuName;
      TextView skuName = ViewBindings.findChildViewById(rootView, id);
      if (skuName == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userPhoneText;
      TextView userPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneText == null) {
        break missingId;
      }

      // This is the last of the twenty-eight checks, so reaching the return below means every id
      // resolved.
      id = R.id.userPhoto;
      QMUIRadiusImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The root itself is only cast, so bind throws ClassCastException if the view passed in is
      // not the RelativeLayout that getRoot promises.
      return new ActivityAffirmOrderBinding((RelativeLayout) rootView, affirmOrderBt, back,
          bottomView, complimentaryRecyclerView, complimentaryView, hospitalAddressText,
          hospitalNameText, inputNumText, inputText, leftNumBt, nameText, price1Text, price2Text,
          productImg, productNameText, productPriceText, redPacketPriceText, rightBt,
          rightNumBt, selectRedPacketArrow, selectRedPacketBt, selectRedPacketText,
          selectTimeBt, selectTimeText, skuName, titleText, userPhoneText, userPhoto);
    }
    // Example: if a layout lacks only skuName, the twenty-four checks before it pass, id is left
    // as R.id.skuName, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
