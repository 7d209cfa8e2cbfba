/*
 * Wraps the activity_schedule_main layout so callers get its RelativeLayout root and five child
 * views as typed fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * finds each required child by id and builds the instance through the private constructor. If a
 * child is absent, bind fails with the name of the first id it could not find, so every field is
 * non-null in any instance that exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.schedule.view.MyCalendarView;

public final class ActivityScheduleMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dataView;

  /**
   * bind assigns the lookup result to this type, so a view of another class under this id fails
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MyCalendarView myCalenderView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView selectHintText;

  private ActivityScheduleMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dataView, @NonNull MyCalendarView myCalenderView,
      @NonNull TextView noData, @NonNull RecyclerView recyclerView2,
      @NonNull TextView selectHintText) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.myCalenderView = myCalenderView;
    this.noData = noData;
    this.recyclerView2 = recyclerView2;
    this.selectHintText = selectHintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout attributes get no parent to build layout
    // params from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached and the parent only supplies layout params; attachment happens
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_schedule_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.dataView;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.myCalenderView;
      MyCalendarView myCalenderView = ViewBindings.findChildViewById(rootView, id);
      if (myCalenderView == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.selectHintText;
      TextView selectHintText = ViewBindings.findChildViewById(rootView, id);
      if (selectHintText == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityScheduleMainBinding((RelativeLayout) rootView, dataView, myCalenderView,
          noData, recyclerView2, selectHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
