/*
 * Binds the item_session layout, a RelativeLayout root with six children: five TextViews and one
 * QMUIRadiusImageView. inflate creates the view tree and forwards its root to bind, which resolves
 * the children in the order hintText, managerTagText, nameText, photoImg, timeText, unreadText.
 * Each public field is final and set once in the private constructor, so a held binding lets its
 * views be read without further lookups.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView managerTagText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView unreadText;

  private ItemSessionBinding(@NonNull RelativeLayout rootView, @NonNull TextView hintText,
      @NonNull TextView managerTagText, @NonNull TextView nameText,
      @NonNull QMUIRadiusImageView photoImg, @NonNull TextView timeText,
      @NonNull TextView unreadText) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.managerTagText = managerTagText;
    this.nameText = nameText;
    this.photoImg = photoImg;
    this.timeText = timeText;
    this.unreadText = unreadText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding to it is done by hand below, and a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first child id that is not found. For example, a
   * layout lacking timeText fails with that id even though the four children before it were found.
   */
  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.managerTagText;
      TextView managerTagText = ViewBindings.findChildViewById(rootView, id);
      if (managerTagText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.photoImg;
      QMUIRadiusImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.unreadText;
      TextView unreadText = ViewBindings.findChildViewById(rootView, id);
      if (unreadText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new ItemSessionBinding((RelativeLayout) rootView, hintText, managerTagText, nameText,
          photoImg, timeText, unreadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
