/*
 * Binds the layout_answer_call layout, whose root is a RelativeLayout, to four final fields: two
 * LinearLayouts, bts1 and bts2, a QMUIRadiusImageView, photoImg, and a TextView, userName. inflate
 * builds the tree and passes the root to bind. bind checks each child in turn and constructs the
 * binding only when all four are present, so no field is ever null.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class LayoutAnswerCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bts1;

  @NonNull
  public final LinearLayout bts2;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final TextView userName;

  private LayoutAnswerCallBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bts1,
      @NonNull LinearLayout bts2, @NonNull QMUIRadiusImageView photoImg,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.bts1 = bts1;
    this.bts2 = bts2;
    this.photoImg = photoImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static LayoutAnswerCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left detached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout parameters here, and attachment happens below so it
    // follows attachToParent.
    View root = inflater.inflate(R.layout.layout_answer_call, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerCallBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The lookups run in declaration order, and each one records its ID first. If bts1 and bts2
    // are found but photoImg is not, the break leaves id at R.id.photoImg. userName is then never
    // searched for, and the message names photoImg's resource.
    missingId: {
      id = R.id.bts1;
      LinearLayout bts1 = ViewBindings.findChildViewById(rootView, id);
      if (bts1 == null) {
        break missingId;
      }

      id = R.id.bts2;
      LinearLayout bts2 = ViewBindings.findChildViewById(rootView, id);
      if (bts2 == null) {
        break missingId;
      }

      id = R.id.photoImg;
      QMUIRadiusImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new LayoutAnswerCallBinding((RelativeLayout) rootView, bts1, bts2, photoImg, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
