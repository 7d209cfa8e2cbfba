/*
 * Binds the item_complimentary_affirm_order layout, a RelativeLayout with three text views, to
 * typed fields. The inflate factories inflate the layout and then call bind. bind searches the
 * root for each view by id and returns a binding only when all three are found. It throws instead
 * of returning a partly filled object.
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

public final class ItemComplimentaryAffirmOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView text;

  private ItemComplimentaryAffirmOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView numText, @NonNull TextView tags, @NonNull TextView text) {
    this.rootView = rootView;
    this.numText = numText;
    this.tags = tags;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplimentaryAffirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplimentaryAffirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only borrows parent for layout params; the attach step below
    // is separate and calls addView on parent, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_complimentary_affirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplimentaryAffirmOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order numText, tags, text, and each sets id first, so the first absent
    // view is the one reported.
    missingId: {
      id = R.id.numText;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The unchecked cast means the root must be a RelativeLayout; anything else raises
      // ClassCastException here.
      return new ItemComplimentaryAffirmOrderBinding((RelativeLayout) rootView, numText, tags, text);
    }
    // The resource name of the missing id goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
