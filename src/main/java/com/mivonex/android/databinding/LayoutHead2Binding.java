/*
 * Holds the back ImageView plus the rightBt and titleText TextViews of layout_head2, found beneath
 * its RelativeLayout root. The back and titleText IDs are the same ones LayoutHead1Binding binds,
 * and rightBt is the only extra view. inflate creates the tree and passes it to bind, which either
 * binds all three or throws naming the missing one.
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

public final class LayoutHead2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView rightBt;

  @NonNull
  public final TextView titleText;

  private LayoutHead2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView rightBt, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.rightBt = rightBt;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHead2Binding bind(@NonNull View rootView) {
    int id;
    // Search order is back, rightBt, titleText. If both rightBt and titleText were absent, id
    // would be R.id.rightBt at the break, and only that name would be reported.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rightBt;
      TextView rightBt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutHead2Binding((RelativeLayout) rootView, back, rightBt, titleText);
    }
    // Only a break reaches this point, so id has always been set. getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
