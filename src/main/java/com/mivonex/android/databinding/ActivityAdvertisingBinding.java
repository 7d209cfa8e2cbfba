/*
 * Binds the activity_advertising layout. inflate builds the tree from that layout resource and
 * passes it to bind. bind looks up six child views by id in a fixed order and stores them, with
 * the root, in final fields. The first lookup that finds nothing aborts with a
 * NullPointerException naming that id, so a returned binding never has a null view. Only bind
 * creates instances, because the constructor is private.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityAdvertisingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout jumpBt;

  @NonNull
  public final TextView jumpText;

  @NonNull
  public final LinearLayout jumpView;

  @NonNull
  public final VideoView videoView;

  private ActivityAdvertisingBinding(@NonNull RelativeLayout rootView, @NonNull View clickView,
      @NonNull ImageView imageView, @NonNull RelativeLayout jumpBt, @NonNull TextView jumpText,
      @NonNull LinearLayout jumpView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.imageView = imageView;
    this.jumpBt = jumpBt;
    this.jumpText = jumpText;
    this.jumpView = jumpView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params from the file, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here so the call returns the layout root rather than the parent; it is
    // added below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertisingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order, so when several views are missing, only the first one, starting
      // from clickView, is reported.
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jumpBt;
      RelativeLayout jumpBt = ViewBindings.findChildViewById(rootView, id);
      if (jumpBt == null) {
        break missingId;
      }

      id = R.id.jumpText;
      TextView jumpText = ViewBindings.findChildViewById(rootView, id);
      if (jumpText == null) {
        break missingId;
      }

      id = R.id.jumpView;
      LinearLayout jumpView = ViewBindings.findChildViewById(rootView, id);
      if (jumpView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityAdvertisingBinding((RelativeLayout) rootView, clickView, imageView,
          jumpBt, jumpText, jumpView, videoView);
    }
    // getResourceName turns the int id into its package:type/name form for the message, so a
    // missing view surfaces here instead of as a later null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
