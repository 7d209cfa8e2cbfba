/*
 * Binds the activity_my_video layout, which holds a back button, a VideoView from the doikki
 * player library, two TextViews and an MStatusBar. Inflation delegates to bind. bind finds the
 * five views in declaration order and throws at the first one that is absent. The resulting object
 * only hands out those references and the RelativeLayout root.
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
import com.mivonex.android.view.MStatusBar;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityMyVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBt;

  /**
   * This class only holds the player reference; starting, pausing and releasing playback is left
   * to the code using the binding.
   */
  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final MStatusBar vStatus;

  private ActivityMyVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBt,
      @NonNull VideoView mVideoView, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull MStatusBar vStatus) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.mVideoView = mVideoView;
    this.text1 = text1;
    this.text2 = text2;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, then attaches by hand if asked. A null parent
   * is only valid when attachToParent is false.
   */
  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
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

      // This is the only lookup whose id differs from its field name. R.id.v_status fills vStatus,
      // so a missing status bar is reported as id/v_status, not by the field name.
      id = R.id.v_status;
      MStatusBar vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // Reached only after all five views are found; the cast assumes the root element is a
      // RelativeLayout.
      return new ActivityMyVideoBinding((RelativeLayout) rootView, backBt, mVideoView, text1, text2,
          vStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
