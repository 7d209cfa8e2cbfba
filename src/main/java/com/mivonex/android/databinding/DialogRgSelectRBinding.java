/*
 * Turns the dialog_rg_select_r layout into typed view references. The inflate overloads build the
 * tree from that layout and pass its root to bind. bind looks up bt1, bt2, closeBt, layout1 and
 * titleText in turn, stopping at the first absent one. On success the private constructor stores
 * them with the root, which getRoot returns unchanged.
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

public final class DialogRgSelectRBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView titleText;

  private DialogRgSelectRBinding(@NonNull RelativeLayout rootView, @NonNull TextView bt1,
      @NonNull TextView bt2, @NonNull ImageView closeBt, @NonNull RelativeLayout layout1,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.closeBt = closeBt;
    this.layout1 = layout1;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRgSelectRBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRgSelectRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; adding the root to it happens
    // explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rg_select_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRgSelectRBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt1;
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.layout1;
      // layout1 is resolved from its id like the other views and must itself be a RelativeLayout.
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; a root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      return new DialogRgSelectRBinding((RelativeLayout) rootView, bt1, bt2, closeBt, layout1,
          titleText);
    }
    // id is left at the first failed lookup: with bt1 and bt2 found but closeBt absent, the
    // message names closeBt and layout1 and titleText are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
