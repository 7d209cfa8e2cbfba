/*
 * Wraps the activity_gesture_setting layout in an object that exposes its RelativeLayout root, two
 * TextViews and two custom widgets from the gestureView package, a LinkageGroup and a Lock9View.
 * The inflate overloads create the tree and hand it to bind. bind checks all four ids in field
 * order before it builds the instance through the private constructor. A single missing id aborts
 * with an exception that names it.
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
import com.mivonex.android.user.gestureView.LinkageGroup;
import com.mivonex.android.user.gestureView.Lock9View;

public final class ActivityGestureSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintDescTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final LinkageGroup linkageParentView;

  @NonNull
  public final Lock9View lock9View;

  private ActivityGestureSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintDescTv, @NonNull TextView hintTv,
      @NonNull LinkageGroup linkageParentView, @NonNull Lock9View lock9View) {
    this.rootView = rootView;
    this.hintDescTv = hintDescTv;
    this.hintTv = hintTv;
    this.linkageParentView = linkageParentView;
    this.lock9View = lock9View;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching, and the branch below makes that decision
    // instead. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gesture_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hintDescTv;
      TextView hintDescTv = ViewBindings.findChildViewById(rootView, id);
      if (hintDescTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.linkageParentView;
      LinkageGroup linkageParentView = ViewBindings.findChildViewById(rootView, id);
      if (linkageParentView == null) {
        break missingId;
      }

      // The field is lock9View but the resource entry is lock_9_view, so a failure here reports
      // com.mivonex.android:id/lock_9_view, not the field name.
      id = R.id.lock_9_view;
      Lock9View lock9View = ViewBindings.findChildViewById(rootView, id);
      if (lock9View == null) {
        break missingId;
      }

      // Runs only after all four lookups have succeeded. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityGestureSettingBinding((RelativeLayout) rootView, hintDescTv, hintTv,
          linkageParentView, lock9View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
