/*
 * Binds the item_my_integral layout, a RelativeLayout root with content and name texts and a
 * rounded QMUI image, so callers set each child through a field after one inflate or bind call.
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

public final class ItemMyIntegralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  private ItemMyIntegralBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText,
      @NonNull TextView nameText, @NonNull QMUIRadiusImageView photoImg) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.nameText = nameText;
    this.photoImg = photoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into layout params, since
    // there is no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyIntegralBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.contentText;
      // Each lookup is typed by the local variable it is assigned to; if the view with this id is
      // not a TextView, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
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

      return new ItemMyIntegralBinding((RelativeLayout) rootView, contentText, nameText, photoImg);
    }
    // getResourceName is called only on the failure path, so successful binds never touch
    // Resources; for example a layout lacking photoImg yields a message ending in id/photoImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
