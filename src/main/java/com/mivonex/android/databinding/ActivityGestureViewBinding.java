/*
 * Binds the activity_gesture_view layout: its RelativeLayout root, three TextViews and a
 * Lock9View. Callers either inflate through one of the two inflate overloads, both of which end in
 * bind, or call bind directly on a tree inflated elsewhere. bind returns a fully populated
 * instance or throws; it never returns a partially filled result.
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
import com.mivonex.android.user.gestureView.Lock9View;

public final class ActivityGestureViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintDescTv;

  @NonNull
  public final TextView hintText;

  /**
   * Resolved from R.id.lock_9_view, the same id the gesture setting layout uses. Each binding
   * searches only under its own rootView, so the two do not clash.
   */
  @NonNull
  public final Lock9View lock9View;

  @NonNull
  public final TextView verifyMsgBt;

  private ActivityGestureViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintDescTv, @NonNull TextView hintText, @NonNull Lock9View lock9View,
      @NonNull TextView verifyMsgBt) {
    this.rootView = rootView;
    this.hintDescTv = hintDescTv;
    this.hintText = hintText;
    this.lock9View = lock9View;
    this.verifyMsgBt = verifyMsgBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params; the explicit addView does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_gesture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Searching stops at the first null. For example, with hintText missing, id ends as
      // R.id.hintText, and lock_9_view and verifyMsgBt are never looked up.
      id = R.id.hintDescTv;
      TextView hintDescTv = ViewBindings.findChildViewById(rootView, id);
      if (hintDescTv == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.lock_9_view;
      Lock9View lock9View = ViewBindings.findChildViewById(rootView, id);
      if (lock9View == null) {
        break missingId;
      }

      id = R.id.verifyMsgBt;
      TextView verifyMsgBt = ViewBindings.findChildViewById(rootView, id);
      if (verifyMsgBt == null) {
        break missingId;
      }

      return new ActivityGestureViewBinding((RelativeLayout) rootView, hintDescTv, hintText,
          lock9View, verifyMsgBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
