/*
 * Collects the thirteen named child views of the layout_chat_bottom_view layout under a
 * LinearLayout root: an EditText, three ImageViews, two TextViews and seven container layouts. A
 * binding comes from inflate, which builds the layout and calls bind, or from calling bind
 * directly on an existing tree. bind searches the ids in a fixed order and constructs the object
 * only when all thirteen resolve, so callers can use every field without null checks. The root
 * here is a LinearLayout, so getRoot and the cast in bind use that type.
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

public final class LayoutChatBottomViewBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout centerView;

  @NonNull
  public final ImageView chatAddBt;

  @NonNull
  public final ImageView chatFaceBt;

  @NonNull
  public final ImageView chatVoiceBt;

  /**
   * The only editable field in this binding; it holds the EditText instance found in the bound
   * tree, so text entered in the layout is read through it.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final RelativeLayout inputTextView;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView sendBt;

  @NonNull
  public final RelativeLayout topViews;

  @NonNull
  public final TextView voiceTouchText;

  @NonNull
  public final RelativeLayout voiceTouchView;

  /**
   * Private, so instances exist only after bind has found all thirteen views; the parameter order
   * follows the field order.
   */
  private LayoutChatBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout centerView,
      @NonNull ImageView chatAddBt, @NonNull ImageView chatFaceBt, @NonNull ImageView chatVoiceBt,
      @NonNull EditText inputText, @NonNull RelativeLayout inputTextView,
      @NonNull LinearLayout leftView, @NonNull LinearLayout rightView, @NonNull TextView sendBt,
      @NonNull RelativeLayout topViews, @NonNull TextView voiceTouchText,
      @NonNull RelativeLayout voiceTouchView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.centerView = centerView;
    this.chatAddBt = chatAddBt;
    this.chatFaceBt = chatFaceBt;
    this.chatVoiceBt = chatVoiceBt;
    this.inputText = inputText;
    this.inputTextView = inputTextView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.sendBt = sendBt;
    this.topViews = topViews;
    this.voiceTouchText = voiceTouchText;
    this.voiceTouchView = voiceTouchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies its layout params to the inflated root; attachToParent, just below, decides
    // whether the root is added to it.
    View root = inflater.inflate(R.layout.layout_chat_bottom_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBottomViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    // For example, in a tree that has bottomView and centerView but lacks chatAddBt, the third
    // lookup breaks with id equal to R.id.chatAddBt, and the views from chatFaceBt onward are
    // never searched.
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

      id = R.id.chatAddBt;
      ImageView chatAddBt = ViewBindings.findChildViewById(rootView, id);
      if (chatAddBt == null) {
        break missingId;
      }

      id = R.id.chatFaceBt;
      ImageView chatFaceBt = ViewBindings.findChildViewById(rootView, id);
      if (chatFaceBt == null) {
        break missingId;
      }

      id = R.id.chatVoiceBt;
      ImageView chatVoiceBt = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceBt == null) {
        break missingId;
      }

      id = R.id.inputText;
      // Any lookup here throws ClassCastException instead of breaking if the view under the id
      // exists but is not of the declared type.
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.inputTextView;
      RelativeLayout inputTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextView == null) {
        break missingId;
      }

      id = R.id.leftView;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.sendBt;
      TextView sendBt = ViewBindings.findChildViewById(rootView, id);
      if (sendBt == null) {
        break missingId;
      }

      id = R.id.topViews;
      RelativeLayout topViews = ViewBindings.findChildViewById(rootView, id);
      if (topViews == null) {
        break missingId;
      }

      id = R.id.voiceTouchText;
      TextView voiceTouchText = ViewBindings.findChildViewById(rootView, id);
      if (voiceTouchText == null) {
        break missingId;
      }

      id = R.id.voiceTouchView;
      RelativeLayout voiceTouchView = ViewBindings.findChildViewById(rootView, id);
      if (voiceTouchView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is given a root of another type.
      return new LayoutChatBottomViewBinding((LinearLayout) rootView, bottomView, centerView,
          chatAddBt, chatFaceBt, chatVoiceBt, inputText, inputTextView, leftView, rightView, sendBt,
          topViews, voiceTouchText, voiceTouchView);
    }
    // id is always the one whose lookup returned null, because each id is assigned just before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
