/*
 * Binds the activity_notification_commandk layout: two RelativeLayout rows and two SwitchCompat
 * toggles, plus the RelativeLayout root. inflate builds the view tree and passes its root to bind,
 * which looks up the four views in a fixed order. On success bind returns a binding holding them
 * in final fields. At the first missing id it throws, naming that id's resource.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityNotificationCommandkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Row container typed as RelativeLayout. bind's typed assignment fails with ClassCastException
   * if the view under this id is another type.
   */
  @NonNull
  public final RelativeLayout messageNotificationBt;

  @NonNull
  public final RelativeLayout recommendNotificationBt;

  /**
   * SwitchCompat from AndroidX appcompat. This binding stores it but registers no listeners, so
   * handling the toggle state is up to callers.
   */
  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  private ActivityNotificationCommandkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageNotificationBt,
      @NonNull RelativeLayout recommendNotificationBt, @NonNull SwitchCompat switch1,
      @NonNull SwitchCompat switch2) {
    this.rootView = rootView;
    this.messageNotificationBt = messageNotificationBt;
    this.recommendNotificationBt = recommendNotificationBt;
    this.switch1 = switch1;
    this.switch2 = switch2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationCommandkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. The root is added to it only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityNotificationCommandkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_commandk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationCommandkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Example: a layout lacking switch2 passes the first three checks and breaks with id set to
    // R.id.switch2, so the exception names id/switch2.
    missingId: {
      id = R.id.messageNotificationBt;
      RelativeLayout messageNotificationBt = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationBt == null) {
        break missingId;
      }

      id = R.id.recommendNotificationBt;
      RelativeLayout recommendNotificationBt = ViewBindings.findChildViewById(rootView, id);
      if (recommendNotificationBt == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      // All four views are non-null here. Casting rootView requires the layout's root to be a
      // RelativeLayout.
      return new ActivityNotificationCommandkBinding((RelativeLayout) rootView,
          messageNotificationBt, recommendNotificationBt, switch1, switch2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
