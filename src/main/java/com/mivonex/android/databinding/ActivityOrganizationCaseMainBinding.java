/*
 * Binds the four views of the organization case main layout: a text view, a linear layout, a
 * RecyclerView and a ViewPager2, all under a RelativeLayout root. The inflate overloads build
 * R.layout.activity_organization_case_main and hand the root to bind. bind finds each child by id,
 * then either builds the binding or throws naming the first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.mivonex.android.R;

public final class ActivityOrganizationCaseMainBinding implements ViewBinding {
  /**
   * The top-level view passed to bind, cast to RelativeLayout and returned by getRoot; the four
   * public views lie beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popBt;

  @NonNull
  public final LinearLayout popView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOrganizationCaseMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popBt, @NonNull LinearLayout popView, @NonNull RecyclerView recyclerView1,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.popBt = popBt;
    this.popView = popView;
    this.recyclerView1 = recyclerView1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationCaseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationCaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the inflated result, while the parent still supplies
    // LayoutParams. attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_organization_case_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationCaseMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Lookups run popBt, popView, recyclerView1, viewPager. A layout holding only popBt would
    // therefore fail with popView named.
    missingId: {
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

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root itself to be a
      // RelativeLayout.
      return new ActivityOrganizationCaseMainBinding((RelativeLayout) rootView, popBt, popView,
          recyclerView1, viewPager);
    }
    // id here is always the R.id value assigned just before the lookup that failed, so the name
    // points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
