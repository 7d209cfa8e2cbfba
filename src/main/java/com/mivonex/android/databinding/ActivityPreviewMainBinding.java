/*
 * Wraps the preview screen layout: a RelativeLayout root with nine required children. These are a
 * PreviewViewPager, two ImageViews, three TextViews, two LinearLayouts and a nested
 * RelativeLayout. inflate builds the tree from the layout resource, then bind resolves each child
 * by ID in a fixed order and builds the binding only once all nine are found. Callers reach the
 * children through the public final fields and the root through getRoot. None of these references
 * change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.view.PreviewViewPager;

public final class ActivityPreviewMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bt;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout li;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView unfoldImg;

  /**
   * A separate child with its own ID, unfoldRelativeLayout, not the root, even though it has the
   * same type.
   */
  @NonNull
  public final RelativeLayout unfoldRelativeLayout;

  @NonNull
  public final TextView unfoldText;

  @NonNull
  public final LinearLayout unfoldView;

  @NonNull
  public final PreviewViewPager viewPager;

  private ActivityPreviewMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bt,
      @NonNull TextView countText, @NonNull LinearLayout li, @NonNull TextView text,
      @NonNull ImageView unfoldImg, @NonNull RelativeLayout unfoldRelativeLayout,
      @NonNull TextView unfoldText, @NonNull LinearLayout unfoldView,
      @NonNull PreviewViewPager viewPager) {
    this.rootView = rootView;
    this.bt = bt;
    this.countText = countText;
    this.li = li;
    this.text = text;
    this.unfoldImg = unfoldImg;
    this.unfoldRelativeLayout = unfoldRelativeLayout;
    this.unfoldText = unfoldText;
    this.unfoldView = unfoldView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so leaving the block reports exactly the first view
    // that was not found. For example, if bt is found but countText is missing, id is
    // R.id.countText when the block exits, and bt is simply discarded.
    missingId: {
      id = R.id.bt;
      ImageView bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.li;
      LinearLayout li = ViewBindings.findChildViewById(rootView, id);
      if (li == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.unfoldImg;
      ImageView unfoldImg = ViewBindings.findChildViewById(rootView, id);
      if (unfoldImg == null) {
        break missingId;
      }

      id = R.id.unfoldRelativeLayout;
      RelativeLayout unfoldRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfoldRelativeLayout == null) {
        break missingId;
      }

      id = R.id.unfoldText;
      TextView unfoldText = ViewBindings.findChildViewById(rootView, id);
      if (unfoldText == null) {
        break missingId;
      }

      id = R.id.unfoldView;
      LinearLayout unfoldView = ViewBindings.findChildViewById(rootView, id);
      if (unfoldView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view's type comes from the assignment. If a view with this ID exists but is not a
      // PreviewViewPager, the result is a ClassCastException rather than the missing-view
      // exception.
      PreviewViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters, several of which share a
      // type. Swapping two TextViews, for example, would still compile.
      return new ActivityPreviewMainBinding((RelativeLayout) rootView, bt, countText, li, text,
          unfoldImg, unfoldRelativeLayout, unfoldText, unfoldView, viewPager);
    }
    // getResourceName resolves the numeric ID into its package:type/name form, giving messages
    // such as "Missing required view with ID: com.mivonex.android:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
