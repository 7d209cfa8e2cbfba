/*
 * Holds typed references to the views of the order detail layout, so an activity can reach each
 * one without doing its own lookups. Either inflate overload builds R.layout.activity_order_detail
 * and hands the resulting root to bind. bind can also be called directly on a view tree that is
 * already inflated. It finds all twenty-three child views by id and passes them, with the root, to
 * the private constructor. Every field is final and non-null, so an existing instance means every
 * referenced view was present. A missing view makes bind throw rather than return a partial
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

/**
 * Instances can only come from bind, because the constructor is private; both inflate overloads
 * end in bind as well.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The top-level view bind received, cast to RelativeLayout and exposed through getRoot; every
   * other field is a view found below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView callBt;

  @NonNull
  public final TextView hospitalAddressText;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final TextView lateStateText;

  @NonNull
  public final TextView navBt;

  @NonNull
  public final TextView orderCreateTimeText;

  @NonNull
  public final TextView orderNumText;

  @NonNull
  public final TextView orderPriceText;

  @NonNull
  public final RelativeLayout orderPriceView;

  @NonNull
  public final ImageView orderStateImg;

  @NonNull
  public final TextView orderStateText;

  @NonNull
  public final TextView payPriceText;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView payTitleText;

  @NonNull
  public final RelativeLayout payView;

  @NonNull
  public final TextView productPriceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redPriceText;

  @NonNull
  public final TextView rightBt;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout view1;

  @NonNull
  public final RelativeLayout view2;

  /**
   * Only stores what bind has already checked, so no field here ever holds null.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView callBt, @NonNull TextView hospitalAddressText,
      @NonNull TextView hospitalNameText, @NonNull TextView lateStateText, @NonNull TextView navBt,
      @NonNull TextView orderCreateTimeText, @NonNull TextView orderNumText,
      @NonNull TextView orderPriceText, @NonNull RelativeLayout orderPriceView,
      @NonNull ImageView orderStateImg, @NonNull TextView orderStateText,
      @NonNull TextView payPriceText, @NonNull TextView payTimeText, @NonNull TextView payTitleText,
      @NonNull RelativeLayout payView, @NonNull TextView productPriceText,
      @NonNull RecyclerView recyclerView, @NonNull TextView redPriceText,
      @NonNull TextView rightBt, @NonNull TextView titleText, @NonNull RelativeLayout view1,
      @NonNull RelativeLayout view2) {
    this.rootView = rootView;
    this.back = back;
    this.callBt = callBt;
    this.hospitalAddressText = hospitalAddressText;
    this.hospitalNameText = hospitalNameText;
    this.lateStateText = lateStateText;
    this.navBt = navBt;
    this.orderCreateTimeText = orderCreateTimeText;
    this.orderNumText = orderNumText;
    this.orderPriceText = orderPriceText;
    this.orderPriceView = orderPriceView;
    this.orderStateImg = orderStateImg;
    this.orderStateText = orderStateText;
    this.payPriceText = payPriceText;
    this.payTimeText = payTimeText;
    this.payTitleText = payTitleText;
    this.payView = payView;
    this.productPriceText = productPriceText;
    this.recyclerView = recyclerView;
    this.redPriceText = redPriceText;
    this.rightBt = rightBt;
    this.titleText = titleText;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, which holds because bind
   * casts the root to that type before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into parameters for
   * any container.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams type applies to the root, but with false so the
    // inflater does not attach it; inflating with true would return the parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Lookups follow field order, and the break happens at the first null. If both navBt and view2
   * are absent, the exception names navBt and view2 is never searched. If every view exists but
   * rootView is not a RelativeLayout, the cast at construction throws ClassCastException instead.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null on a non-ViewGroup root. Its result is cast to the declared type, so a
      // view with this id but a different class throws ClassCastException rather than reaching the
      // null check.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.callBt;
      TextView callBt = ViewBindings.findChildViewById(rootView, id);
      if (callBt == null) {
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

      id = R.id.lateStateText;
      TextView lateStateText = ViewBindings.findChildViewById(rootView, id);
      if (lateStateText == null) {
        break missingId;
      }

      id = R.id.navBt;
      TextView navBt = ViewBindings.findChildViewById(rootView, id);
      if (navBt == null) {
        break missingId;
      }

      id = R.id.orderCreateTimeText;
      TextView orderCreateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateTimeText == null) {
        break missingId;
      }

      id = R.id.orderNumText;
      TextView orderNumText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumText == null) {
        break missingId;
      }

      id = R.id.orderPriceText;
      TextView orderPriceText = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceText == null) {
        break missingId;
      }

      id = R.id.orderPriceView;
      RelativeLayout orderPriceView = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceView == null) {
        break missingId;
      }

      id = R.id.orderStateImg;
      ImageView orderStateImg = ViewBindings.findChildViewById(rootView, id);
      if (orderStateImg == null) {
        break missingId;
      }

      id = R.id.orderStateText;
      TextView orderStateText = ViewBindings.findChildViewById(rootView, id);
      if (orderStateText == null) {
        break missingId;
      }

      id = R.id.payPriceText;
      TextView payPriceText = ViewBindings.findChildViewById(rootView, id);
      if (payPriceText == null) {
        break missingId;
      }

      id = R.id.payTimeText;
      TextView payTimeText = ViewBindings.findChildViewById(rootView, id);
      if (payTimeText == null) {
        break missingId;
      }

      id = R.id.payTitleText;
      TextView payTitleText = ViewBindings.findChildViewById(rootView, id);
      if (payTitleText == null) {
        break missingId;
      }

      id = R.id.payView;
      RelativeLayout payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.productPriceText;
      TextView productPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productPriceText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redPriceText;
      TextView redPriceText = ViewBindings.findChildViewById(rootView, id);
      if (redPriceText == null) {
        break missingId;
      }

      id = R.id.rightBt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view1;
      RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      RelativeLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Most of them are TextView, so
      // swapping two would still compile but bind the wrong views.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, back, callBt,
          hospitalAddressText, hospitalNameText, lateStateText, navBt, orderCreateTimeText,
          orderNumText, orderPriceText, orderPriceView, orderStateImg, orderStateText, payPriceText,
          payTimeText, payTitleText, payView, productPriceText, recyclerView, redPriceText, rightBt,
          titleText, view1, view2);
    }
    // Turns the numeric id into its package:type/entry name, so the message shows something like
    // id/navBt instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; adding that view back may uncover the next missing
    // one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
