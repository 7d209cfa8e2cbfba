/*
 * Binds a LinearLayout-rooted sticker picker cell with a description label and a thumbnail image.
 * The inflate overloads inflate detached, attach the root if asked, and pass it to bind, which
 * resolves both children by ID and throws, naming the first ID it cannot find.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class NimStickerPickerViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView stickerDescLabel;

  public final ImageView stickerThumbImage;

  private NimStickerPickerViewBinding(LinearLayout rootView, TextView stickerDescLabel,
      ImageView stickerThumbImage) {
    this.rootView = rootView;
    this.stickerDescLabel = stickerDescLabel;
    this.stickerThumbImage = stickerThumbImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NimStickerPickerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NimStickerPickerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent set to true adds the root after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_sticker_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NimStickerPickerViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The label is checked before the image, so when both are absent only the label's ID appears
      // in the message.
      id = R.id.sticker_desc_label;
      TextView stickerDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (stickerDescLabel == null) {
        break missingId;
      }

      id = R.id.sticker_thumb_image;
      ImageView stickerThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerThumbImage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new NimStickerPickerViewBinding((LinearLayout) rootView, stickerDescLabel,
          stickerThumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
