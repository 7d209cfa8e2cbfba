/*
 * Wraps the item_select_image_or_video layout so callers reach its eight named children through
 * final fields instead of repeated lookups. A caller either calls inflate, which builds the layout
 * and hands the new root to bind, or calls bind directly on a root it already has. bind resolves
 * every child once, in a fixed order, and either returns a fully populated instance or throws, so
 * no field is null after construction. The root must be a RelativeLayout, because bind casts it to
 * that type.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemSelectImageOrVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteBt;

  @NonNull
  public final QMUIRadiusImageView img;

  @NonNull
  public final RelativeLayout loadingBg;

  @NonNull
  public final QMUILoadingView qMUILoadingView;

  @NonNull
  public final TextView uploadStateText;

  @NonNull
  public final ImageView videoPlayBt;

  @NonNull
  public final RelativeLayout view1;

  @NonNull
  public final LinearLayout view2;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null.
   */
  private ItemSelectImageOrVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteBt, @NonNull QMUIRadiusImageView img,
      @NonNull RelativeLayout loadingBg, @NonNull QMUILoadingView qMUILoadingView,
      @NonNull TextView uploadStateText, @NonNull ImageView videoPlayBt,
      @NonNull RelativeLayout view1, @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.deleteBt = deleteBt;
    this.img = img;
    this.loadingBg = loadingBg;
    this.qMUILoadingView = qMUILoadingView;
    this.uploadStateText = uploadStateText;
    this.videoPlayBt = videoPlayBt;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters for the
    // root, while the adding happens below, so bind always receives the layout's own root rather
    // than the parent. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_select_image_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageOrVideoBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.deleteBt;
      ImageView deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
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

      id = R.id.videoPlayBt;
      ImageView videoPlayBt = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBt == null) {
        break missingId;
      }

      id = R.id.view1;
      RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemSelectImageOrVideoBinding((RelativeLayout) rootView, deleteBt, img,
          loadingBg, qMUILoadingView, uploadStateText, videoPlayBt, view1, view2);
    }
    // Reached only after a break. For example, if videoPlayBt is absent, id still holds
    // R.id.videoPlayBt, the message names that resource, and the children found earlier are
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
