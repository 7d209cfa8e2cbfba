/*
 * Binds the item_select_work_title layout, whose LinearLayout root holds the children bgs1, leftBt
 * and views. inflate builds the layout and passes its root to bind. bind looks up the three
 * children in that order and returns an instance only when all are found; otherwise it throws,
 * naming the first missing id.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ItemSelectWorkTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgs1;

  @NonNull
  public final TextView leftBt;

  @NonNull
  public final View views;

  private ItemSelectWorkTitleBinding(@NonNull LinearLayout rootView, @NonNull View bgs1,
      @NonNull TextView leftBt, @NonNull View views) {
    this.rootView = rootView;
    this.bgs1 = bgs1;
    this.leftBt = leftBt;
    this.views = views;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectWorkTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectWorkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching happens below, so the returned
    // binding wraps the layout's own root.
    View root = inflater.inflate(R.layout.item_select_work_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectWorkTitleBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bgs1;
      View bgs1 = ViewBindings.findChildViewById(rootView, id);
      if (bgs1 == null) {
        break missingId;
      }

      id = R.id.leftBt;
      TextView leftBt = ViewBindings.findChildViewById(rootView, id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws a
      // ClassCastException here, after every child has already been found.
      return new ItemSelectWorkTitleBinding((LinearLayout) rootView, bgs1, leftBt, views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
