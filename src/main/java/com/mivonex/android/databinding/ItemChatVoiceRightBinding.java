/*
 * Keeps typed references to the views of the item_chat_voice_right layout. This layout matches the
 * left-side voice item except that a ProgressBar takes the place of the unread marker. A binding
 * comes only from bind, either directly or through the inflate factories. bind looks up the six
 * children by id and builds the object only when all are present, so no field of a returned
 * binding is null.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemChatVoiceRightBinding implements ViewBinding {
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
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout voiceView;

  private ItemChatVoiceRightBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView durationText, @NonNull ImageView failedBt,
      @NonNull QMUIRadiusImageView photoView, @NonNull ImageView playingView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout voiceView) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.failedBt = failedBt;
    this.photoView = photoView;
    this.playingView = playingView;
    this.progressBar = progressBar;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the root gets no parent-derived layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards with addView, so attachToParent set to
    // true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_chat_voice_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVoiceRightBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, breaking out after a null result leaves the
    // failing id in place for the message below. Example: if durationText and failedBt are found
    // but photoView is not, id holds R.id.photoView and playingView, progressBar and voiceView are
    // never searched.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.voiceView;
      RelativeLayout voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // Casts the root unchecked, so binding a root that is not a RelativeLayout throws a
      // ClassCastException.
      return new ItemChatVoiceRightBinding((RelativeLayout) rootView, durationText, failedBt,
          photoView, playingView, progressBar, voiceView);
    }
    // Reached only by a break, after which id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
