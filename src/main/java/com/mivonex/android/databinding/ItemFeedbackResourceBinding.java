/*
 * Holds typed references to the root and the two child views of the item_feedback_resource layout.
 * inflate creates the tree and passes its root to bind. bind finds imgView and then playIcons, and
 * throws with the missing id's name if either is absent. A returned binding has both fields set.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemFeedbackResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imgView;

  @NonNull
  public final ImageView playIcons;

  private ItemFeedbackResourceBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView imgView, @NonNull ImageView playIcons) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.playIcons = playIcons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive layout params; attaching happens through
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackResourceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // imgView is checked first, so when both children are missing, the message names imgView.
    missingId: {
      id = R.id.imgView;
      QMUIRadiusImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.playIcons;
      ImageView playIcons = ViewBindings.findChildViewById(rootView, id);
      if (playIcons == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a RelativeLayout.
      return new ItemFeedbackResourceBinding((RelativeLayout) rootView, imgView, playIcons);
    }
    // Names the id that failed, by resource name, in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
