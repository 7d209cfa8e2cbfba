/*
 * Binds the activity_vip_card_get layout: a RelativeLayout root plus back, getBt, item1 and
 * titleText. Both inflate overloads inflate without attaching, optionally add the root to a
 * parent, and pass it to bind. bind looks up the four ids under the root in that order. It throws
 * naming the first one absent, and only builds the binding when all are present.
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

public final class ActivityVipCardGetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView getBt;

  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final TextView titleText;

  private ActivityVipCardGetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView getBt, @NonNull RelativeLayout item1, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.getBt = getBt;
    this.item1 = item1;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCardGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCardGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_vip_card_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCardGetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block for the error path when a required view is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The assignment casts the found view to TextView, so a getBt view of another class throws
      // ClassCastException instead of taking the missing-id path.
      id = R.id.getBt;
      TextView getBt = ViewBindings.findChildViewById(rootView, id);
      if (getBt == null) {
        break missingId;
      }

      id = R.id.item1;
      RelativeLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityVipCardGetBinding((RelativeLayout) rootView, back, getBt, item1,
          titleText);
    }
    // id holds whichever lookup broke out. For example, with back found and getBt absent, the
    // message names getBt, and item1 and titleText are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
