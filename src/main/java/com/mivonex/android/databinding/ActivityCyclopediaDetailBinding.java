/*
 * Binds the encyclopedia detail layout, R.layout.activity_cyclopedia_detail, to typed references.
 * inflate creates the tree and may add it to a parent, then bind looks up eight required children
 * and passes them with the root to the private constructor. The resulting object only holds these
 * final references, fixed at construction.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.mainFragment.view.WrapContentHeightViewPager;

public final class ActivityCyclopediaDetailBinding implements ViewBinding {

  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id is accepted; the same holds for bg2
   * and bg3.
   */
  public final View bg1;

  public final View bg2;

  public final View bg3;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final LinearLayout topView;

  /**
   * A custom pager class from the app's own package; bind requires a child with this id and
   * assigns it to this type.
   */
  public final WrapContentHeightViewPager viewPager;

  private ActivityCyclopediaDetailBinding(RelativeLayout rootView, View bg1, View bg2, View bg3,
      TextView text1, TextView text2, TextView text3, LinearLayout topView,
      WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCyclopediaDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCyclopediaDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself for bind; attaching
    // afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cyclopedia_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCyclopediaDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A null lookup jumps past the return to the throw, with id left at the id that failed. For
    // example, if bg1 through text3 are found but topView is not, the error names topView.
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

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or a ClassCastException
      // is thrown here.
      return new ActivityCyclopediaDetailBinding((RelativeLayout) rootView, bg1, bg2, bg3, text1,
          text2, text3, topView, viewPager);
    }
    // A missing view is reported as a NullPointerException whose message carries the resource name
    // of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
