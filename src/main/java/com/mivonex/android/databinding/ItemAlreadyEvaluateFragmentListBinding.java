/*
 * Holds final references to the RelativeLayout root and nine child views of the
 * item_already_evaluate_fragment_list layout, among them a nested RecyclerView. Either inflate
 * overload creates the tree and passes it to bind. bind resolves the nine IDs one after another
 * and builds the binding only after all succeed; otherwise it throws a NullPointerException naming
 * the first ID found missing. Since the constructor is private, every instance has all nine fields
 * set to views from the same root.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemAlreadyEvaluateFragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView evaluateText;

  @NonNull
  public final TextView evaluateTimeText;

  @NonNull
  public final LinearLayout faceBg;

  @NonNull
  public final ImageView faceImg;

  @NonNull
  public final LinearLayout hospitalBt;

  @NonNull
  public final QMUIRadiusImageView hospitalImg;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipsText;

  /**
   * Private so that instances come only from bind, after every lookup has passed.
   */
  private ItemAlreadyEvaluateFragmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView evaluateText, @NonNull TextView evaluateTimeText,
      @NonNull LinearLayout faceBg, @NonNull ImageView faceImg, @NonNull LinearLayout hospitalBt,
      @NonNull QMUIRadiusImageView hospitalImg, @NonNull TextView hospitalNameText,
      @NonNull RecyclerView recyclerView, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.evaluateText = evaluateText;
    this.evaluateTimeText = evaluateTimeText;
    this.faceBg = faceBg;
    this.faceImg = faceImg;
    this.hospitalBt = hospitalBt;
    this.hospitalImg = hospitalImg;
    this.hospitalNameText = hospitalNameText;
    this.recyclerView = recyclerView;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyEvaluateFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyEvaluateFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the new root for bind; attaching,
    // when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_already_evaluate_fragment_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyEvaluateFragmentListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The nine lookups run in the order the fields are declared, and the first null one breaks out
    // with id still holding its ID. For example, if faceImg and tipsText were both absent, the
    // break happens at faceImg, the fourth lookup, and tipsText is never checked.
    missingId: {
      id = R.id.evaluateText;
      TextView evaluateText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateText == null) {
        break missingId;
      }

      id = R.id.evaluateTimeText;
      TextView evaluateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTimeText == null) {
        break missingId;
      }

      id = R.id.faceBg;
      LinearLayout faceBg = ViewBindings.findChildViewById(rootView, id);
      if (faceBg == null) {
        break missingId;
      }

      id = R.id.faceImg;
      ImageView faceImg = ViewBindings.findChildViewById(rootView, id);
      if (faceImg == null) {
        break missingId;
      }

      id = R.id.hospitalBt;
      LinearLayout hospitalBt = ViewBindings.findChildViewById(rootView, id);
      if (hospitalBt == null) {
        break missingId;
      }

      id = R.id.hospitalImg;
      QMUIRadiusImageView hospitalImg = ViewBindings.findChildViewById(rootView, id);
      if (hospitalImg == null) {
        break missingId;
      }

      id = R.id.hospitalNameText;
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new ItemAlreadyEvaluateFragmentListBinding((RelativeLayout) rootView, evaluateText,
          evaluateTimeText, faceBg, faceImg, hospitalBt, hospitalImg, hospitalNameText, recyclerView,
          tipsText);
    }
    // The numeric id is turned back into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
