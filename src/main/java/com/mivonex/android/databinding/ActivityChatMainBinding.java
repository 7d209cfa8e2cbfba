/*
 * Binds the chat screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_chat_main, optionally adds it to a parent, and passes the root to bind. bind
 * finds eight required children by id and hands them, with the root, to the private constructor.
 * Every field is final and set once, so a binding only ever refers to the views it was bound from.
 * A layout that lacks any of those ids fails inside bind, so no field is ever left null.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.message.view.chatView.ChatBottomView;
import com.mivonex.android.message.view.chatView.ChatVoiceTouchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityChatMainBinding implements ViewBinding {

  /**
   * Exposed through getRoot. Because bind casts the root to RelativeLayout, the layout's top
   * element must be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView backBt;


  public final ChatBottomView bottomView;

  public final RelativeLayout chatHintView;

  public final ChatVoiceTouchView chatVoiceTouchView;

  public final ImageView clearBt;

  public final RecyclerView recyclerView;


  public final SmartRefreshLayout smartRefreshLayout;

  public final TextView titleText;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a non-null view for
   * every argument.
   */
  private ActivityChatMainBinding(RelativeLayout rootView, ImageView backBt, ChatBottomView bottomView, RelativeLayout chatHintView, ChatVoiceTouchView chatVoiceTouchView, ImageView clearBt, RecyclerView recyclerView,  SmartRefreshLayout smartRefreshLayout,
      TextView titleText) {
    this.rootView = rootView;

    this.backBt = backBt;

    this.bottomView = bottomView;

    this.chatHintView = chatHintView;

    this.chatVoiceTouchView = chatVoiceTouchView;

    this.clearBt = clearBt;

    this.recyclerView = recyclerView;

    this.smartRefreshLayout = smartRefreshLayout;

    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  public static ActivityChatMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, and bind needs that root. If attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_chat_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatMainBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw, skipping the
    // constructor, and id still holds the last id tried. For example, if backBt is found but
    // bottomView is not, id equals R.id.bottomView when the block is left.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ChatBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.chatHintView;
      RelativeLayout chatHintView = ViewBindings.findChildViewById(rootView, id);
      if (chatHintView == null) {
        break missingId;
      }

      id = R.id.chatVoiceTouchView;
      ChatVoiceTouchView chatVoiceTouchView = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceTouchView == null) {
        break missingId;
      }

      id = R.id.clearBt;
      ImageView clearBt = ViewBindings.findChildViewById(rootView, id);
      if (clearBt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }



      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new ActivityChatMainBinding((RelativeLayout) rootView, backBt, bottomView, chatHintView, chatVoiceTouchView, clearBt,
          recyclerView, smartRefreshLayout, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
