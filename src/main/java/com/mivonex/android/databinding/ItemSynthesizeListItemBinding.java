/*
 * Binds the item_synthesize_list_item layout: a RelativeLayout root with a title TextView, a
 * content TextView, a playIcon ImageView, and a rightImage QMUIRadiusImageView alongside a
 * rightView RelativeLayout. inflate creates the layout and hands its root to bind. bind looks the
 * five children up in the order contentText, playIcon, rightImage, rightView, titleText, and
 * either returns a binding holding all of them or throws with the first missing id.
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

public final class ItemSynthesizeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final QMUIRadiusImageView rightImage;

  /**
   * rightView and rightImage are distinct children with their own ids; bind requires both, and
   * each failing lookup reports its own id.
   */
  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final TextView titleText;

  private ItemSynthesizeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull ImageView playIcon,
      @NonNull QMUIRadiusImageView rightImage, @NonNull RelativeLayout rightView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.playIcon = playIcon;
    this.rightImage = rightImage;
    this.rightView = rightView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthesizeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthesizeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching is done by
    // hand below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_synthesize_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthesizeListItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.rightView;
      RelativeLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after all
      // lookups have passed.
      return new ItemSynthesizeListItemBinding((RelativeLayout) rootView, contentText, playIcon,
          rightImage, rightView, titleText);
    }
    // id holds the id that failed. For example, a layout without playIcon reports R.id.playIcon's
    // resource name, since contentText was found just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
