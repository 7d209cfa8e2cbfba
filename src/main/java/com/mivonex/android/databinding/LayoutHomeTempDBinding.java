/*
 * Binds ten TextViews, homeBt1 to homeBt10, from layout_home_temp_d under a RelativeLayout root.
 * inflate produces the view tree and calls bind. bind resolves every ID beneath that root before
 * constructing the holder, so a returned instance never has a null field. The first missing ID
 * aborts binding with a NullPointerException that names it.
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

public final class LayoutHomeTempDBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields, constructor parameters and lookups all list homeBt10 between homeBt1 and homeBt2,
   * following the text order of the names rather than numeric order.
   */
  @NonNull
  public final TextView homeBt1;

  @NonNull
  public final TextView homeBt10;

  @NonNull
  public final TextView homeBt2;

  @NonNull
  public final TextView homeBt3;

  @NonNull
  public final TextView homeBt4;

  @NonNull
  public final TextView homeBt5;

  @NonNull
  public final TextView homeBt6;

  @NonNull
  public final TextView homeBt7;

  @NonNull
  public final TextView homeBt8;

  @NonNull
  public final TextView homeBt9;

  /**
   * Arguments are positional and all share the TextView type, so swapping two in the call from
   * bind would still compile but would bind the wrong views. The argument order must match this
   * parameter list.
   */
  private LayoutHomeTempDBinding(@NonNull RelativeLayout rootView, @NonNull TextView homeBt1,
      @NonNull TextView homeBt10, @NonNull TextView homeBt2, @NonNull TextView homeBt3,
      @NonNull TextView homeBt4, @NonNull TextView homeBt5, @NonNull TextView homeBt6,
      @NonNull TextView homeBt7, @NonNull TextView homeBt8, @NonNull TextView homeBt9) {
    this.rootView = rootView;
    this.homeBt1 = homeBt1;
    this.homeBt10 = homeBt10;
    this.homeBt2 = homeBt2;
    this.homeBt3 = homeBt3;
    this.homeBt4 = homeBt4;
    this.homeBt5 = homeBt5;
    this.homeBt6 = homeBt6;
    this.homeBt7 = homeBt7;
    this.homeBt8 = homeBt8;
    this.homeBt9 = homeBt9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTempDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTempDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, is used only for the root's layout params at this point. Attaching waits
    // for the addView call below.
    View root = inflater.inflate(R.layout.layout_home_temp_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTempDBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next ID in id and breaks out on a null result. Because homeBt10 is
    // checked second, if homeBt2 and homeBt10 were both absent, the message would name homeBt10,
    // not homeBt2.
    missingId: {
      id = R.id.homeBt1;
      TextView homeBt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeBt1 == null) {
        break missingId;
      }

      id = R.id.homeBt10;
      TextView homeBt10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeBt10 == null) {
        break missingId;
      }

      id = R.id.homeBt2;
      TextView homeBt2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeBt2 == null) {
        break missingId;
      }

      id = R.id.homeBt3;
      TextView homeBt3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeBt3 == null) {
        break missingId;
      }

      id = R.id.homeBt4;
      TextView homeBt4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeBt4 == null) {
        break missingId;
      }

      id = R.id.homeBt5;
      TextView homeBt5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeBt5 == null) {
        break missingId;
      }

      id = R.id.homeBt6;
      TextView homeBt6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeBt6 == null) {
        break missingId;
      }

      id = R.id.homeBt7;
      TextView homeBt7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeBt7 == null) {
        break missingId;
      }

      id = R.id.homeBt8;
      TextView homeBt8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeBt8 == null) {
        break missingId;
      }

      id = R.id.homeBt9;
      TextView homeBt9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeBt9 == null) {
        break missingId;
      }

      // The RelativeLayout cast depends on the layout's root element; a root of another type
      // throws ClassCastException.
      return new LayoutHomeTempDBinding((RelativeLayout) rootView, homeBt1, homeBt10, homeBt2,
          homeBt3, homeBt4, homeBt5, homeBt6, homeBt7, homeBt8, homeBt9);
    }
    // id holds the failed lookup's ID, and getResourceName maps it to a package:type/entry name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
