/*
 * Binds the encyclopedia main layout, R.layout.activity_cyclopedia_main, to typed references.
 * inflate builds the tree, optionally attaches it to a parent, and delegates to bind. bind
 * resolves ten required children in a fixed order and hands them, with the root, to the private
 * constructor. Fields are final and public, so callers reach each view directly and the set never
 * changes after binding.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivonex.android.R;

public final class ActivityCyclopediaMainBinding implements ViewBinding {

  private final RelativeLayout rootView;

  /**
   * The four bg fields are plain View, so the layout may use any view class under these ids.
   */
  public final View bg0;

  public final View bg1;

  public final View bg2;

  public final View bg3;

  public final RelativeLayout nvaBtView1;

  public final TextView text0;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  /**
   * Uses the androidx ViewPager type, so the child with this id must be that class or a subclass
   * of it.
   */
  public final ViewPager viewPager;

  private ActivityCyclopediaMainBinding(RelativeLayout rootView, View bg0, View bg1, View bg2,
      View bg3, RelativeLayout nvaBtView1, TextView text0, TextView text1, TextView text2,
      TextView text3, ViewPager viewPager) {
    this.rootView = rootView;
    this.bg0 = bg0;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.nvaBtView1 = nvaBtView1;
    this.text0 = text0;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither given container layout parameters nor
   * attached.
   */
  public static ActivityCyclopediaMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCyclopediaMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root, which bind needs.
    // The parent, if given, is still used for layout parameters. Passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cyclopedia_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCyclopediaMainBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in a fixed order from bg0 to viewPager, and the first null breaks to the throw
    // with id still set. For example, if bg0 through bg3 resolve but nvaBtView1 does not, the
    // exception names nvaBtView1 and no later lookup runs.
    missingId: {
      id = R.id.bg0;
      View bg0 = ViewBindings.findChildViewById(rootView, id);
      if (bg0 == null) {
        break missingId;
      }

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

      id = R.id.nvaBtView1;
      RelativeLayout nvaBtView1 = ViewBindings.findChildViewById(rootView, id);
      if (nvaBtView1 == null) {
        break missingId;
      }

      id = R.id.text0;
      TextView text0 = ViewBindings.findChildViewById(rootView, id);
      if (text0 == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must be a RelativeLayout, or the cast
      // fails.
      return new ActivityCyclopediaMainBinding((RelativeLayout) rootView, bg0, bg1, bg2, bg3,
          nvaBtView1, text0, text1, text2, text3, viewPager);
    }
    // The numeric id is turned into its resource name so the NullPointerException message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
