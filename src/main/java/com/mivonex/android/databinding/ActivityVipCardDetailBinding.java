/*
 * Binds the activity_vip_card_detail layout: a RelativeLayout root plus back, item1 and titleText.
 * The inflate overloads inflate without attaching, add the root to a parent only on request, and
 * then call bind. bind finds the three ids under the root in order and throws naming the first
 * missing one, or else constructs the binding.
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

public final class ActivityVipCardDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final TextView titleText;

  private ActivityVipCardDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout item1, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.item1 = item1;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-based layout params
    // while still returning the layout root for bind to cast. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCardDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block for the error path when a required view is missing.
    int id;
    // If back and item1 are found but titleText is not, id holds R.id.titleText at the break and
    // the error names that view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      // The cast happens last, so a root that is not a RelativeLayout with all three views present
      // fails with ClassCastException.
      return new ActivityVipCardDetailBinding((RelativeLayout) rootView, back, item1, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
