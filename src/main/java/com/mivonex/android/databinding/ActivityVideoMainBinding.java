/*
 * Binds the activity_video_main layout to typed, final references: a RelativeLayout root and
 * thirty views inside it. Both inflate overloads end in bind. bind is also the entry point for a
 * view tree that was inflated elsewhere. bind looks up each id under the root in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Only when every
 * lookup succeeds does it call the private constructor. No field can be reassigned after
 * construction, so a binding holds the views that were present when bind ran.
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

public final class ActivityVideoMainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the child references, which are public
   * final fields that callers read directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.auth_line. The field name is the camel-case form of that id, as containerView
   * is of container_view.
   */
  @NonNull
  public final ImageView authLine;

  @NonNull
  public final RelativeLayout authorizationBt;

  @NonNull
  public final TextView authorizationText1;

  @NonNull
  public final TextView authorizationText2;

  @NonNull
  public final LinearLayout authorizationTextView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView broadsideBt;

  @NonNull
  public final LinearLayout broadsideView;

  @NonNull
  public final LinearLayout cameraBt;

  @NonNull
  public final ImageView changeCameraImg;

  @NonNull
  public final TextView changeCameraText;

  @NonNull
  public final ImageView changeVideoImg;

  @NonNull
  public final TextView changeVideoText;

  @NonNull
  public final ImageView changeVoiceImg;

  @NonNull
  public final TextView changeVoiceText;

  @NonNull
  public final LinearLayout closeCallBt;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView foldIcon;

  @NonNull
  public final TextView foldText;

  @NonNull
  public final LinearLayout foldView;

  @NonNull
  public final LinearLayout leftView1;

  @NonNull
  public final RelativeLayout myVideoView;

  @NonNull
  public final LinearLayout rightView2;

  /**
   * Typed as plain View, like rotateView, so callers get only View methods here and must cast to
   * reach anything more specific.
   */
  @NonNull
  public final View rotateOutView;

  @NonNull
  public final TextView rotateTextView;

  @NonNull
  public final View rotateView;

  @NonNull
  public final LinearLayout videoBt;

  @NonNull
  public final RelativeLayout view1;

  @NonNull
  public final RelativeLayout view2;

  @NonNull
  public final LinearLayout voiceBt;

  /**
   * Private, so instances come only from bind, which passes arguments it has already checked for
   * null. The argument order must match the call at the end of bind one for one. Many neighbouring
   * parameters share a type, such as changeCameraImg and changeVideoImg, so a swap would still
   * compile and bind the wrong view.
   */
  private ActivityVideoMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView authLine,
      @NonNull RelativeLayout authorizationBt, @NonNull TextView authorizationText1,
      @NonNull TextView authorizationText2, @NonNull LinearLayout authorizationTextView,
      @NonNull LinearLayout bottomView, @NonNull ImageView broadsideBt,
      @NonNull LinearLayout broadsideView, @NonNull LinearLayout cameraBt,
      @NonNull ImageView changeCameraImg, @NonNull TextView changeCameraText,
      @NonNull ImageView changeVideoImg, @NonNull TextView changeVideoText,
      @NonNull ImageView changeVoiceImg, @NonNull TextView changeVoiceText,
      @NonNull LinearLayout closeCallBt, @NonNull RelativeLayout containerView,
      @NonNull ImageView foldIcon, @NonNull TextView foldText, @NonNull LinearLayout foldView,
      @NonNull LinearLayout leftView1, @NonNull RelativeLayout myVideoView,
      @NonNull LinearLayout rightView2, @NonNull View rotateOutView,
      @NonNull TextView rotateTextView, @NonNull View rotateView, @NonNull LinearLayout videoBt,
      @NonNull RelativeLayout view1, @NonNull RelativeLayout view2,
      @NonNull LinearLayout voiceBt) {
    this.rootView = rootView;
    this.authLine = authLine;
    this.authorizationBt = authorizationBt;
    this.authorizationText1 = authorizationText1;
    this.authorizationText2 = authorizationText2;
    this.authorizationTextView = authorizationTextView;
    this.bottomView = bottomView;
    this.broadsideBt = broadsideBt;
    this.broadsideView = broadsideView;
    this.cameraBt = cameraBt;
    this.changeCameraImg = changeCameraImg;
    this.changeCameraText = changeCameraText;
    this.changeVideoImg = changeVideoImg;
    this.changeVideoText = changeVideoText;
    this.changeVoiceImg = changeVoiceImg;
    this.changeVoiceText = changeVoiceText;
    this.closeCallBt = closeCallBt;
    this.containerView = containerView;
    this.foldIcon = foldIcon;
    this.foldText = foldText;
    this.foldView = foldView;
    this.leftView1 = leftView1;
    this.myVideoView = myVideoView;
    this.rightView2 = rightView2;
    this.rotateOutView = rotateOutView;
    this.rotateTextView = rotateTextView;
    this.rotateView = rotateView;
    this.videoBt = videoBt;
    this.view1 = view1;
    this.view2 = view2;
    this.voiceBt = voiceBt;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout and returns the same root object that
   * bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes in the XML are not turned into layout
   * params. The caller must set or add the root itself.
   */
  @NonNull
  public static ActivityVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds the root's layout params from parent without
    // adding it. The inflater then returns the layout's own root rather than parent, which is what
    // bind needs to cast.
    View root = inflater.inflate(R.layout.activity_video_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the root is already attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Each id is searched for only under rootView. An id name such as back, which other layouts also
   * use, cannot be matched by a view elsewhere on screen.
   */
  @NonNull
  public static ActivityVideoMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block for the error path when a required view is missing.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id that
    // failed. For example, if auth_line and authorizationBt are found but authorizationText1 is
    // not, id equals R.id.authorizationText1 and the message names that view.
    missingId: {
      // Lookups stop at the first miss. When several views are absent, only the first in this
      // sequence is reported, and adding it back may reveal the next.
      id = R.id.auth_line;
      // Assigning the generic result to an ImageView variable inserts a cast. A view with id
      // auth_line of an unrelated class throws ClassCastException here instead of taking the
      // missing-id path.
      ImageView authLine = ViewBindings.findChildViewById(rootView, id);
      if (authLine == null) {
        break missingId;
      }

      id = R.id.authorizationBt;
      RelativeLayout authorizationBt = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBt == null) {
        break missingId;
      }

      id = R.id.authorizationText1;
      TextView authorizationText1 = ViewBindings.findChildViewById(rootView, id);
      if (authorizationText1 == null) {
        break missingId;
      }

      id = R.id.authorizationText2;
      TextView authorizationText2 = ViewBindings.findChildViewById(rootView, id);
      if (authorizationText2 == null) {
        break missingId;
      }

      id = R.id.authorizationTextView;
      LinearLayout authorizationTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorizationTextView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.broadsideBt;
      ImageView broadsideBt = ViewBindings.findChildViewById(rootView, id);
      if (broadsideBt == null) {
        break missingId;
      }

      id = R.id.broadsideView;
      LinearLayout broadsideView = ViewBindings.findChildViewById(rootView, id);
      if (broadsideView == null) {
        break missingId;
      }

      id = R.id.cameraBt;
      LinearLayout cameraBt = ViewBindings.findChildViewById(rootView, id);
      if (cameraBt == null) {
        break missingId;
      }

      id = R.id.changeCameraImg;
      ImageView changeCameraImg = ViewBindings.findChildViewById(rootView, id);
      if (changeCameraImg == null) {
        break missingId;
      }

      id = R.id.changeCameraText;
      TextView changeCameraText = ViewBindings.findChildViewById(rootView, id);
      if (changeCameraText == null) {
        break missingId;
      }

      id = R.id.changeVideoImg;
      ImageView changeVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoImg == null) {
        break missingId;
      }

      id = R.id.changeVideoText;
      TextView changeVideoText = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoText == null) {
        break missingId;
      }

      id = R.id.changeVoiceImg;
      ImageView changeVoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (changeVoiceImg == null) {
        break missingId;
      }

      id = R.id.changeVoiceText;
      TextView changeVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (changeVoiceText == null) {
        break missingId;
      }

      id = R.id.closeCallBt;
      LinearLayout closeCallBt = ViewBindings.findChildViewById(rootView, id);
      if (closeCallBt == null) {
        break missingId;
      }

      id = R.id.container_view;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.foldIcon;
      ImageView foldIcon = ViewBindings.findChildViewById(rootView, id);
      if (foldIcon == null) {
        break missingId;
      }

      id = R.id.foldText;
      TextView foldText = ViewBindings.findChildViewById(rootView, id);
      if (foldText == null) {
        break missingId;
      }

      id = R.id.foldView;
      LinearLayout foldView = ViewBindings.findChildViewById(rootView, id);
      if (foldView == null) {
        break missingId;
      }

      id = R.id.leftView1;
      LinearLayout leftView1 = ViewBindings.findChildViewById(rootView, id);
      if (leftView1 == null) {
        break missingId;
      }

      id = R.id.myVideoView;
      RelativeLayout myVideoView = ViewBindings.findChildViewById(rootView, id);
      if (myVideoView == null) {
        break missingId;
      }

      id = R.id.rightView2;
      LinearLayout rightView2 = ViewBindings.findChildViewById(rootView, id);
      if (rightView2 == null) {
        break missingId;
      }

      id = R.id.rotateOutView;
      // The variable is declared as View, so a view of any class with this id is accepted. Only
      // its absence is checked.
      View rotateOutView = ViewBindings.findChildViewById(rootView, id);
      if (rotateOutView == null) {
        break missingId;
      }

      id = R.id.rotateTextView;
      TextView rotateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rotateTextView == null) {
        break missingId;
      }

      id = R.id.rotateView;
      View rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.videoBt;
      LinearLayout videoBt = ViewBindings.findChildViewById(rootView, id);
      if (videoBt == null) {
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

      id = R.id.voiceBt;
      LinearLayout voiceBt = ViewBindings.findChildViewById(rootView, id);
      if (voiceBt == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all thirty lookups pass. A root of another type
      // with every id present fails with ClassCastException rather than the missing-view message.
      return new ActivityVideoMainBinding((RelativeLayout) rootView, authLine, authorizationBt,
          authorizationText1, authorizationText2, authorizationTextView, bottomView, broadsideBt,
          broadsideView, cameraBt, changeCameraImg, changeCameraText, changeVideoImg,
          changeVideoText, changeVoiceImg, changeVoiceText, closeCallBt, containerView, foldIcon,
          foldText, foldView, leftView1, myVideoView, rightView2, rotateOutView, rotateTextView,
          rotateView, videoBt, view1, view2, voiceBt);
    }
    // getResourceName returns the full name in the form package:id/name, such as
    // "com.mivonex.android:id/auth_line", which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and propagates out of both inflate overloads. On this path no
    // binding object is returned at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
