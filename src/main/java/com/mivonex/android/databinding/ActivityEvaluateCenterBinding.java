/*
 * Binds the activity_evaluate_center layout, whose root must be a RelativeLayout, and holds seven
 * of its descendants as non-null final fields. inflate creates the tree from the layout resource
 * and passes it to bind, which can also be called on a tree built elsewhere. bind looks up back,
 * bg1, bg2, text1, text2, titleText and viewPagerView in that order and builds the binding through
 * the private constructor once all are found. Otherwise it throws NullPointerException naming the
 * first missing id.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivonex.android.R;

public final class ActivityEvaluateCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Held as plain View, so any view type with the bg1 id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView titleText;

  /**
   * The view with this id must be an androidx ViewPager or subclass, because the generic lookup
   * result is cast on assignment in bind.
   */
  @NonNull
  public final ViewPager viewPagerView;

  private ActivityEvaluateCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull View bg1, @NonNull View bg2, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView titleText, @NonNull ViewPager viewPagerView) {
    this.rootView = rootView;
    this.back = back;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.text1 = text1;
    this.text2 = text2;
    this.titleText = titleText;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller places getRoot in the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaluate_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Checked last, so it is reported only if every earlier id was found.
      id = R.id.viewPagerView;
      ViewPager viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      return new ActivityEvaluateCenterBinding((RelativeLayout) rootView, back, bg1, bg2, text1,
          text2, titleText, viewPagerView);
    }
    // id still holds the value set just before the failed lookup; getResourceName expands it to a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
