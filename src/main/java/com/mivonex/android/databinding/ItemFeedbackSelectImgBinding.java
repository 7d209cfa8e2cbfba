/*
 * Holds typed references to the root and six child views of the item_feedback_select_img layout,
 * two of them QMUI widgets. inflate turns the layout resource into a view tree and hands the root
 * to bind. bind checks each child in declaration order and stops at the first one it cannot find.
 * It either returns a binding with all six fields set or throws with that child's resource name.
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
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemFeedbackSelectImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final QMUIRadiusImageView img;

  /**
   * A RelativeLayout nested inside the root, distinct from rootView; bind requires the view with
   * this id to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout loadingBg;

  @NonNull
  public final ImageView playIcon;

  /**
   * Must be a QMUILoadingView, since bind assigns the found view to that type.
   */
  @NonNull
  public final QMUILoadingView qMUILoadingView;

  @NonNull
  public final TextView uploadStateText;

  private ItemFeedbackSelectImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBt, @NonNull QMUIRadiusImageView img,
      @NonNull RelativeLayout loadingBg, @NonNull ImageView playIcon,
      @NonNull QMUILoadingView qMUILoadingView, @NonNull TextView uploadStateText) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.img = img;
    this.loadingBg = loadingBg;
    this.playIcon = playIcon;
    this.qMUILoadingView = qMUILoadingView;
    this.uploadStateText = uploadStateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root; when attachToParent is true, addView
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_select_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackSelectImgBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Lookup order decides the reported id: with closeBt present but both img and playIcon
    // missing, the message names img.
    missingId: {
      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.loadingBg;
      RelativeLayout loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.qMUILoadingView;
      QMUILoadingView qMUILoadingView = ViewBindings.findChildViewById(rootView, id);
      if (qMUILoadingView == null) {
        break missingId;
      }

      id = R.id.uploadStateText;
      TextView uploadStateText = ViewBindings.findChildViewById(rootView, id);
      if (uploadStateText == null) {
        break missingId;
      }

      // Reached only after all six lookups found views; the root itself must be a RelativeLayout
      // for the cast.
      return new ItemFeedbackSelectImgBinding((RelativeLayout) rootView, closeBt, img, loadingBg,
          playIcon, qMUILoadingView, uploadStateText);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
