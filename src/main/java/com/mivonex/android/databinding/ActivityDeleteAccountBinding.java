/*
 * Binds the delete-account layout, R.layout.activity_delete_account, to a typed reference for its
 * single required child, bt. inflate creates the root and optionally attaches it, and bind looks
 * up bt and wraps it with the root. It throws if bt is absent.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final TextView bt;

  private ActivityDeleteAccountBinding(RelativeLayout rootView, TextView bt) {
    this.rootView = rootView;
    this.bt = bt;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that inflate returns the layout's own root. Attaching through
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeleteAccountBinding bind(View rootView) {
    // The required child is looked up; if it is missing, it is reported by name.
    int id;
    // With only one lookup, a break here always means bt was missing, and id equals R.id.bt.
    missingId: {
      id = R.id.bt;
      TextView bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new ActivityDeleteAccountBinding((RelativeLayout) rootView, bt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
