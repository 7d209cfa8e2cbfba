/*
 * Keeps typed references to the views of the item_chat_voice_left layout: a RelativeLayout root
 * holding duration text, failure and playing icons, an unread marker, a radius image and an inner
 * voice container. Both inflate factories end in bind, and only bind calls the private
 * constructor. It does so after every child id has been found, so a returned binding always has
 * all six child fields set. getRoot returns the same view the lookups searched.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemChatVoiceLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView failedBt;

  @NonNull
  public final QMUIRadiusImageView photoView;

  @NonNull
  public final ImageView playingView;

  @NonNull
  public final ImageView unreadImageView;

  @NonNull
  public final RelativeLayout voiceView;

  private ItemChatVoiceLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView durationText, @NonNull ImageView failedBt,
      @NonNull QMUIRadiusImageView photoView, @NonNull ImageView playingView,
      @NonNull ImageView unreadImageView, @NonNull RelativeLayout voiceView) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.failedBt = failedBt;
    this.photoView = photoView;
    this.playingView = playingView;
    this.unreadImageView = unreadImageView;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false keeps
    // it unattached; attaching happens below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_voice_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVoiceLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // view that was not found; the checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.failedBt;
      ImageView failedBt = ViewBindings.findChildViewById(rootView, id);
      if (failedBt == null) {
        break missingId;
      }

      id = R.id.photoView;
      QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.playingView;
      ImageView playingView = ViewBindings.findChildViewById(rootView, id);
      if (playingView == null) {
        break missingId;
      }

      id = R.id.unreadImageView;
      ImageView unreadImageView = ViewBindings.findChildViewById(rootView, id);
      if (unreadImageView == null) {
        break missingId;
      }

      id = R.id.voiceView;
      RelativeLayout voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout fails here with a
      // ClassCastException.
      return new ItemChatVoiceLeftBinding((RelativeLayout) rootView, durationText, failedBt,
          photoView, playingView, unreadImageView, voiceView);
    }
    // Turns the numeric id into its resource name so the exception message shows a readable id
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
