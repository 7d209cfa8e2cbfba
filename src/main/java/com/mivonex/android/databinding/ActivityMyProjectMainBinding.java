/*
 * Binds the activity_my_project_main layout to three plain View fields, three TextViews and a
 * ViewPager from the androidx viewpager package, under a RelativeLayout root. inflate creates the
 * tree and passes it to bind. bind resolves the seven ids in a fixed order, constructing the
 * binding only when each one is found. Otherwise it throws with the resource name of the first id
 * it could not find. The private constructor is the only place fields are assigned.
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
import androidx.viewpager.widget.ViewPager;

import com.mivonex.android.R;

public final class ActivityMyProjectMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ViewPager viewPagerView;

  private ActivityMyProjectMainBinding(@NonNull RelativeLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull ViewPager viewPagerView) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProjectMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProjectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets layout params come from the container but keeps
    // the inflated view as the binding's root; attachment, if requested, is done by addView.
    View root = inflater.inflate(R.layout.activity_my_project_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProjectMainBinding bind(@NonNull View rootView) {
    int id;
    // The break target collects every failed lookup. Since id is set before each search, only the
    // first missing view is ever reported, even if several are absent.
    missingId: {
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.viewPagerView;
      ViewPager viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      // The binding is returned only after all seven lookups succeed. The root must be a
      // RelativeLayout or the cast throws.
      return new ActivityMyProjectMainBinding((RelativeLayout) rootView, bg1, bg2, bg3, text1,
          text2, text3, viewPagerView);
    }
    // Example: if text2 and text3 are both absent, the search stops at text2, so the message names
    // R.id.text2 and text3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
