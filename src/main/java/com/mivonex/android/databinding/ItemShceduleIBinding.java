/*
 * Binds the item_shcedule_i layout, whose RelativeLayout root contains a MyLayout child, selectBt,
 * and three TextViews. inflate produces the root and hands it to bind. bind fetches selectBt,
 * tagText, text and textHint in that order and stops at the first one missing, throwing with that
 * id's resource name, so a returned instance always holds all four children plus the root.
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
import com.mivonex.android.view.MyLayout;

public final class ItemShceduleIBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is cast to MyLayout on assignment in bind, so a view of another class under
   * this id throws a ClassCastException there.
   */
  @NonNull
  public final MyLayout selectBt;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textHint;

  private ItemShceduleIBinding(@NonNull RelativeLayout rootView, @NonNull MyLayout selectBt,
      @NonNull TextView tagText, @NonNull TextView text, @NonNull TextView textHint) {
    this.rootView = rootView;
    this.selectBt = selectBt;
    this.tagText = tagText;
    this.text = text;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShceduleIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShceduleIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root itself; attaching to parent,
    // when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_shcedule_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShceduleIBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.selectBt;
      MyLayout selectBt = ViewBindings.findChildViewById(rootView, id);
      if (selectBt == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      return new ItemShceduleIBinding((RelativeLayout) rootView, selectBt, tagText, text,
          textHint);
    }
    // id still holds the last id tried. For example, a missing textHint yields a message ending in
    // the full resource name of R.id.textHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
