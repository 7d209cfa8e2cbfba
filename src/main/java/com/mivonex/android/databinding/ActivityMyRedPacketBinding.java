/*
 * Binds the activity_my_red_packet layout: three plain View backgrounds, three TextViews and a
 * ViewPager. bind looks each one up once and stores it in a final field. The inflate overloads
 * build the tree and delegate to bind, and getRoot exposes the RelativeLayout root.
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

public final class ActivityMyRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view type under this id, and callers get only View
   * methods unless they cast.
   */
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

  /**
   * ViewPager from the AndroidX viewpager library. If the view with this id has another type, the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPagerView;

  private ActivityMyRedPacketBinding(@NonNull RelativeLayout rootView, @NonNull View bg1,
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
  public static ActivityMyRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent still supplies layout parameters, then adds the root
   * itself only when attachToParent is true. That case therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityMyRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRedPacketBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Worked case: bg1 through text2 are found but text3 is absent. id is left equal to
    // R.id.text3, the message ends with id/text3, and viewPagerView is never searched.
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

      // Reached only after all seven lookups succeed; casting rootView assumes the layout's root
      // element is a RelativeLayout.
      return new ActivityMyRedPacketBinding((RelativeLayout) rootView, bg1, bg2, bg3, text1, text2,
          text3, viewPagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
