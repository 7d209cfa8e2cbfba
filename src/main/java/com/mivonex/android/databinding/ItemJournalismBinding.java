/*
 * Binds the item_journalism layout, holding text views for title, content and time, two rounded
 * QMUI images, an ImageView named playIcon and a nested RelativeLayout named bottomView. Instances
 * come only from bind, called directly or through an inflate overload. bind refuses to build one
 * unless all seven children are found, so code using this binding never has to null-check the
 * fields.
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

public final class ItemJournalismBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView bottomImage;

  /**
   * A RelativeLayout below the root; the lookups in bind walk each child's whole subtree, so ids
   * nested at any depth beneath the root are found.
   */
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final QMUIRadiusImageView rightImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemJournalismBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView bottomImage, @NonNull RelativeLayout bottomView,
      @NonNull TextView contentText, @NonNull ImageView playIcon,
      @NonNull QMUIRadiusImageView rightImage, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.bottomView = bottomView;
    this.contentText = contentText;
    this.playIcon = playIcon;
    this.rightImage = rightImage;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalismBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_journalism, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalismBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.bottomImage;
      QMUIRadiusImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.bottomView;
      // Typed as RelativeLayout, so the view with this id must be one; a different widget type
      // fails with a ClassCastException at this assignment rather than taking the missing-view
      // path.
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.rightImage;
      QMUIRadiusImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The first argument is the same view that was searched, cast to RelativeLayout, so getRoot
      // returns exactly the view passed to bind.
      return new ItemJournalismBinding((RelativeLayout) rootView, bottomImage, bottomView,
          contentText, playIcon, rightImage, timeText, titleText);
    }
    // If, say, rootView has every id except titleText, the first six lookups succeed, id is left
    // at R.id.titleText and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
