/*
 * Binds six child views of the layout_chat_voice_view layout under a RelativeLayout root: an
 * ImageView, a Chronometer, a TextView and three container layouts. inflate builds the layout and
 * calls bind. bind resolves each id in order and returns a binding only if none is missing;
 * otherwise it throws with the name of the first absent id.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class LayoutChatVoiceViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconShowImg;

  @NonNull
  public final FrameLayout layoutPlayAudio2;

  @NonNull
  public final RelativeLayout re1;

  /**
   * Held as a Chronometer, so callers can start, stop and set its base directly without a cast.
   */
  @NonNull
  public final Chronometer timer;

  /**
   * Bound from the resource id timer_tip; the field name is that id in camel case, as
   * timerTipContainer is for timer_tip_container.
   */
  @NonNull
  public final TextView timerTip;

  @NonNull
  public final LinearLayout timerTipContainer;

  private LayoutChatVoiceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconShowImg, @NonNull FrameLayout layoutPlayAudio2,
      @NonNull RelativeLayout re1, @NonNull Chronometer timer, @NonNull TextView timerTip,
      @NonNull LinearLayout timerTipContainer) {
    this.rootView = rootView;
    this.iconShowImg = iconShowImg;
    this.layoutPlayAudio2 = layoutPlayAudio2;
    this.re1 = re1;
    this.timer = timer;
    this.timerTip = timerTip;
    this.timerTipContainer = timerTipContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root carries no parent layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when requested, the addView below does the attaching, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_voice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatVoiceViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      id = R.id.iconShowImg;
      ImageView iconShowImg = ViewBindings.findChildViewById(rootView, id);
      if (iconShowImg == null) {
        break missingId;
      }

      id = R.id.layoutPlayAudio2;
      FrameLayout layoutPlayAudio2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayAudio2 == null) {
        break missingId;
      }

      id = R.id.re1;
      RelativeLayout re1 = ViewBindings.findChildViewById(rootView, id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The id uses underscores while the local variable and field use camel case, so searching
      // for the field name will not find the layout id.
      id = R.id.timer_tip;
      TextView timerTip = ViewBindings.findChildViewById(rootView, id);
      if (timerTip == null) {
        break missingId;
      }

      id = R.id.timer_tip_container;
      LinearLayout timerTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerTipContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new LayoutChatVoiceViewBinding((RelativeLayout) rootView, iconShowImg,
          layoutPlayAudio2, re1, timer, timerTip, timerTipContainer);
    }
    // Reached only after a break, so id is the first of the six ids not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
