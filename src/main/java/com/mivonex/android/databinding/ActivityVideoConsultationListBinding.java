/*
 * Gives typed access to the eight views of the activity_video_consultation_list layout: a list,
 * the refresh layout around it, an empty-state view and four text controls. inflate builds the
 * layout and passes its root to bind; bind can also be called on a root that is already inflated.
 * bind checks each id in turn and returns a binding whose final fields hold the views, or throws
 * naming the first id it could not find.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The fields are set once, in the private constructor.
 */
public final class ActivityVideoConsultationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh layout type comes from the SmartRefreshLayout library, so the view for this id
   * must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectBt3;

  @NonNull
  public final TextView selectBt4;

  @NonNull
  public final TextView selectBt5;

  @NonNull
  public final TextView selectBt6;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivityVideoConsultationListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout noData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView selectBt3, @NonNull TextView selectBt4, @NonNull TextView selectBt5,
      @NonNull TextView selectBt6) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectBt3 = selectBt3;
    this.selectBt4 = selectBt4;
    this.selectBt5 = selectBt5;
    this.selectBt6 = selectBt6;
  }

  /**
   * Returns the RelativeLayout that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes get no LayoutParams until the view is
   * added to a parent.
   */
  @NonNull
  public static ActivityVideoConsultationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since it is then used for addView.
   */
  @NonNull
  public static ActivityVideoConsultationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root rather than parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_video_consultation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root containing all eight ids; any other root fails the cast in the
   * return statement.
   */
  @NonNull
  public static ActivityVideoConsultationListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each failed lookup breaks to the code after this block, with id holding the id that failed;
    // when several are missing, the order of the checks decides which one is reported.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectBt3;
      TextView selectBt3 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt3 == null) {
        break missingId;
      }

      id = R.id.selectBt4;
      TextView selectBt4 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt4 == null) {
        break missingId;
      }

      id = R.id.selectBt5;
      TextView selectBt5 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt5 == null) {
        break missingId;
      }

      id = R.id.selectBt6;
      TextView selectBt6 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt6 == null) {
        break missingId;
      }

      // This is the only successful exit; it is reached only when every lookup above returned a
      // view.
      return new ActivityVideoConsultationListBinding((RelativeLayout) rootView, linearLayout,
          noData, recyclerView, refreshLayout, selectBt3, selectBt4, selectBt5, selectBt6);
    }
    // Converts the numeric id into its resource name, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
