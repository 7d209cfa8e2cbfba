/*
 * Gives typed access to the five named child views of the item_chat_face_invite_right layout. The
 * inflate path builds the tree and passes its root to bind. bind looks up every id in order and
 * calls the private constructor only if all are present. The first absent id is reported by
 * resource name in a NullPointerException, so built instances hold only non-null views.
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

public final class ItemChatFaceInviteRightBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to RelativeLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView failedBt;

  @NonNull
  public final QMUIRadiusImageView photoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView userName;

  private ItemChatFaceInviteRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView failedBt, @NonNull QMUIRadiusImageView photoView,
      @NonNull ProgressBar progressBar, @NonNull TextView timeText, @NonNull TextView userName) {
    this.rootView = rootView;
    this.failedBt = failedBt;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.timeText = timeText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFaceInviteRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFaceInviteRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so its layout params apply, then adds the root explicitly. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chat_face_invite_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFaceInviteRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is failedBt, photoView, progressBar, timeText, userName. If progressBar is
      // missing, id holds R.id.progressBar and the last two lookups are skipped.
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

      id = R.id.progressBar;
      // The lookup result is cast to ProgressBar, so a different view type under this id throws
      // ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemChatFaceInviteRightBinding((RelativeLayout) rootView, failedBt, photoView,
          progressBar, timeText, userName);
    }
    // The message names the resource for whichever id was stored when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
