/*
 * Holds references to the bt LinearLayout and the nameText and nameDetailText TextViews of
 * layout_marker_view, which sit under a RelativeLayout root. Callers get an instance from inflate,
 * which inflates and then binds, or from bind on a tree inflated elsewhere. bind returns only when
 * all three views are found.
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

public final class LayoutMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bt;

  @NonNull
  public final TextView nameDetailText;

  @NonNull
  public final TextView nameText;

  /**
   * Only bind calls this, passing references it has already checked for null.
   */
  private LayoutMarkerViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bt,
      @NonNull TextView nameDetailText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.bt = bt;
    this.nameDetailText = nameDetailText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marker_view, parent, false);
    // attachToParent true with a null parent throws from addView. The one-argument inflate avoids
    // this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run bt, nameDetailText, nameText, and the first null result breaks out with id naming
    // it. For example, a missing nameDetailText leaves id as R.id.nameDetailText, and nameText is
    // never searched.
    missingId: {
      id = R.id.bt;
      LinearLayout bt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.nameDetailText;
      TextView nameDetailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameDetailText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new LayoutMarkerViewBinding((RelativeLayout) rootView, bt, nameDetailText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
