/*
 * Wraps the view tree of the activity_doctor_main layout in an object holding a typed reference to
 * its root and to 27 descendants found by id. Callers either call inflate, which builds the tree
 * from the layout resource and passes it to bind, or call bind on a tree they already hold. bind
 * looks up every id in a fixed order and runs the private constructor only after all lookups
 * succeed, so a returned instance never has a null field. A missing id makes bind throw
 * NullPointerException, and a root that is not a RelativeLayout makes it throw ClassCastException.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.mainFragment.view.WrapContentHeightViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityDoctorMainBinding implements ViewBinding {
  /**
   * The top of the tree, kept private and exposed only through getRoot; bind fills it by casting
   * the view it receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a lookup in bind, so it stays
   * tied to the same view object for the life of this binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  /**
   * bg0 to bg3 are held as plain View, so any view type carrying those ids is accepted and only
   * their presence is checked.
   */
  @NonNull
  public final View bg0;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final ImageView bgBaseView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final LinearLayout consultBt;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView headBaseBgView;

  @NonNull
  public final LinearLayout headBaseView;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Found among the root's descendants by its own id, so it is a different object from the private
   * rootView field.
   */
  @NonNull
  public final LinearLayout rootViews;

  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final RelativeLayout textView0;

  @NonNull
  public final RelativeLayout textView1;

  @NonNull
  public final RelativeLayout textView2;

  @NonNull
  public final RelativeLayout textView3;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * The view carrying the viewPager id must be a WrapContentHeightViewPager or a subclass, because
   * the generic lookup result is cast on assignment in bind.
   */
  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance; the constructor just stores the views it
   * is handed.
   */
  private ActivityDoctorMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back, @NonNull View bg0,
      @NonNull View bg1, @NonNull View bg2, @NonNull View bg3, @NonNull ImageView bgBaseView,
      @NonNull RelativeLayout bottomView, @NonNull LinearLayout consultBt,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView headBaseBgView,
      @NonNull LinearLayout headBaseView, @NonNull RelativeLayout headView,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout rootViews, @NonNull TextView text0, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull RelativeLayout textView0,
      @NonNull RelativeLayout textView1, @NonNull RelativeLayout textView2,
      @NonNull RelativeLayout textView3, @NonNull TextView titleText,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.bg0 = bg0;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bgBaseView = bgBaseView;
    this.bottomView = bottomView;
    this.consultBt = consultBt;
    this.coordinatorLayout = coordinatorLayout;
    this.headBaseBgView = headBaseBgView;
    this.headBaseView = headBaseView;
    this.headView = headView;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.rootViews = rootViews;
    this.text0 = text0;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivityDoctorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only so it can build matching layout params for the root, with
   * attaching turned off; addView then attaches it when attachToParent is true. With
   * attachToParent true and a null parent, addView throws NullPointerException before any binding
   * happens.
   */
  @NonNull
  public static ActivityDoctorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doctor_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views under rootView for each required id in field order and builds the binding
   * only after all 27 are found.
   */
  @NonNull
  public static ActivityDoctorMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below; id is assigned before each lookup, so after the break it still holds the id that
    // failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.bgBaseView;
      ImageView bgBaseView = ViewBindings.findChildViewById(rootView, id);
      if (bgBaseView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.consultBt;
      LinearLayout consultBt = ViewBindings.findChildViewById(rootView, id);
      if (consultBt == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.headBaseBgView;
      ImageView headBaseBgView = ViewBindings.findChildViewById(rootView, id);
      if (headBaseBgView == null) {
        break missingId;
      }

      id = R.id.headBaseView;
      LinearLayout headBaseView = ViewBindings.findChildViewById(rootView, id);
      if (headBaseView == null) {
        break missingId;
      }

      // Example: if the layout lacks headView but has every earlier id, the twelve lookups above
      // succeed, id is set to R.id.headView, this check breaks out, and the message ends with that
      // view's resource name.
      id = R.id.headView;
      RelativeLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rootViews;
      LinearLayout rootViews = ViewBindings.findChildViewById(rootView, id);
      if (rootViews == null) {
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

      id = R.id.textView0;
      RelativeLayout textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView1;
      RelativeLayout textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      RelativeLayout textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      RelativeLayout textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The resource id here is toolbar_layout, unlike the field name, so a missing view is
      // reported under that underscore name.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityDoctorMainBinding((RelativeLayout) rootView, appBarLayout, back, bg0, bg1,
          bg2, bg3, bgBaseView, bottomView, consultBt, coordinatorLayout, headBaseBgView,
          headBaseView, headView, linearLayout, nestedScrollView, rootViews, text0, text1, text2,
          text3, textView0, textView1, textView2, textView3, titleText, toolbarLayout, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix with the resource name appended by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
