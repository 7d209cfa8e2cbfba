/*
 * Binds the views of the item_my_red_packet_dialog layout to typed final fields for callers that
 * would otherwise look each one up by hand. inflate builds the tree from that layout and passes
 * its root to bind, which finds each required child by ID and constructs the binding from all of
 * them at once. Its view set matches the item_my_red_packet binding except that it also requires
 * selectBt and does not look up text8. No instance is created unless all nineteen children are
 * present and the root is a RelativeLayout; a gap ends in an exception instead.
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

public final class ItemMyRedPacketDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout centerView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final View redLine;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout rightView;

  /**
   * An ImageView here; bind's lookup is unchecked, so a view of another type under this ID fails
   * with a ClassCastException at that assignment.
   */
  @NonNull
  public final ImageView selectBt;

  @NonNull
  public final View semicircleTopView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text66;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text9;

  /**
   * Private, so only bind constructs instances. Many arguments share a type, so a reordered call
   * in bind would compile yet bind views to the wrong fields.
   */
  private ItemMyRedPacketDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout centerView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull View redLine,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout rightView,
      @NonNull ImageView selectBt, @NonNull View semicircleTopView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text66,
      @NonNull TextView text7, @NonNull TextView text9) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.centerView = centerView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.redLine = redLine;
    this.relativeLayout = relativeLayout;
    this.rightView = rightView;
    this.selectBt = selectBt;
    this.semicircleTopView = semicircleTopView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text66 = text66;
    this.text7 = text7;
    this.text9 = text9;
  }

  /**
   * Hands back the same view object bind received, typed through bind's cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no LayoutParams from its XML layout_ attributes until it
   * is placed in a container.
   */
  @NonNull
  public static ItemMyRedPacketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build fitting LayoutParams during inflation, and attaching happens
   * afterwards via addView. A true attachToParent with a null parent fails when addView is called.
   */
  @NonNull
  public static ItemMyRedPacketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself instead of the parent, so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.item_my_red_packet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every required ID below it. The first absent one is reported by name;
   * the RelativeLayout cast happens only after all lookups pass.
   */
  @NonNull
  public static ItemMyRedPacketDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // A break from this label jumps past the constructor to the throw, leaving id set to the ID
    // whose lookup came back null.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.centerView;
      RelativeLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.redLine;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // Checked between rightView and semicircleTopView, so when several views are absent this
      // order decides which one the error names.
      id = R.id.selectBt;
      ImageView selectBt = ViewBindings.findChildViewById(rootView, id);
      if (selectBt == null) {
        break missingId;
      }

      id = R.id.semicircleTopView;
      View semicircleTopView = ViewBindings.findChildViewById(rootView, id);
      if (semicircleTopView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text66;
      TextView text66 = ViewBindings.findChildViewById(rootView, id);
      if (text66 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded.
      return new ItemMyRedPacketDialogBinding((RelativeLayout) rootView, bottomView, centerView,
          img1, img2, img3, redLine, relativeLayout, rightView, selectBt, semicircleTopView, text1,
          text2, text3, text4, text5, text6, text66, text7, text9);
    }
    // Resolves the failing ID to its resource name. Example: with selectBt absent, bottomView
    // through rightView are found, id stays R.id.selectBt, and the message ends with the
    // package:id/selectBt name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
