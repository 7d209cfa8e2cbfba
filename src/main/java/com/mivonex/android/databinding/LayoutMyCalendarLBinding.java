/*
 * Binds the views of layout_my_calendar_l beneath a RelativeLayout root: a RecyclerView, the
 * timeLeftBt and timeRightBt ImageViews, and the timeStr TextView. inflate inflates the layout and
 * passes its root to bind. bind looks each child up by ID and builds a holder whose final fields
 * keep pointing at that tree. A child missing from the layout stops binding with a
 * NullPointerException naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class LayoutMyCalendarLBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView timeLeftBt;

  @NonNull
  public final ImageView timeRightBt;

  @NonNull
  public final TextView timeStr;

  private LayoutMyCalendarLBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView timeLeftBt,
      @NonNull ImageView timeRightBt, @NonNull TextView timeStr) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.timeLeftBt = timeLeftBt;
    this.timeRightBt = timeRightBt;
    this.timeStr = timeStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCalendarLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCalendarLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes the root's layout params, and the addView
    // below attaches when requested. This way bind always receives the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_my_calendar_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCalendarLBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go recyclerView, timeLeftBt, timeRightBt, timeStr, and a null at any step breaks to
    // the error path with id set to that step's ID. So a missing timeRightBt is the one reported
    // even if timeStr is also absent.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timeLeftBt;
      ImageView timeLeftBt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (timeLeftBt == null) {
        break missingId;
      }

      id = R.id.timeRightBt;
      ImageView timeRightBt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (timeRightBt == null) {
        break missingId;
      }

      id = R.id.timeStr;
      TextView timeStr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeStr == null) {
        break missingId;
      }

      return new LayoutMyCalendarLBinding((RelativeLayout) rootView, recyclerView, timeLeftBt,
          timeRightBt, timeStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
