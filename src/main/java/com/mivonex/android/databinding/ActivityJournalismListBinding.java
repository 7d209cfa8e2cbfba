/*
 * Gives typed access to the seven required child views of the activity_journalism_list layout,
 * including two RecyclerViews and a SmartRefreshLayout from an external library. Instances come
 * only from bind, either directly or through the inflate overloads. Each one holds a
 * RelativeLayout root plus final, non-null view references.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityJournalismListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final TextView popBt;

  @NonNull
  public final LinearLayout popView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * Typed as the library's SmartRefreshLayout, so the layout must declare that class or a subclass
   * under this id, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView sanj;

  private ActivityJournalismListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noData, @NonNull TextView popBt, @NonNull LinearLayout popView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView sanj) {
    this.rootView = rootView;
    this.noData = noData;
    this.popBt = popBt;
    this.popView = popView;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.refreshLayout = refreshLayout;
    this.sanj = sanj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJournalismListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJournalismListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_journalism_list, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks noData first and sanj last, stopping at the first miss. If both recyclerView and sanj
   * are absent, only recyclerView is named in the exception.
   */
  @NonNull
  public static ActivityJournalismListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.popBt;
      TextView popBt = ViewBindings.findChildViewById(rootView, id);
      if (popBt == null) {
        break missingId;
      }

      id = R.id.popView;
      LinearLayout popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sanj;
      ImageView sanj = ViewBindings.findChildViewById(rootView, id);
      if (sanj == null) {
        break missingId;
      }

      // The cast runs after all seven lookups succeed and throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ActivityJournalismListBinding((RelativeLayout) rootView, noData, popBt, popView,
          recyclerView, recyclerView1, refreshLayout, sanj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
