/*
 * Binds the activity_main3 layout, holding its LinearLayout navigation and ViewPager2 under a
 * RelativeLayout root. Both inflate overloads end in bind, which checks navigation then
 * viewPagerView and throws NullPointerException naming the first one missing.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mivonex.android.R;

public final class ActivityMain3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout navigation;

  /**
   * Typed as the androidx ViewPager2, so the layout must use that class under this id, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPagerView;

  private ActivityMain3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout navigation, @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a non-null parent is required only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.navigation;
      LinearLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.viewPagerView;
      ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed and must be a RelativeLayout, or this throws
      // ClassCastException.
      return new ActivityMain3Binding((RelativeLayout) rootView, navigation, viewPagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
