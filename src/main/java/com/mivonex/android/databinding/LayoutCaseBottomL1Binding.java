/*
 * Keeps typed references to the four child views of the layout_case_bottom_l1 layout, three
 * TextViews and one QMUIRadiusImageView, under a RelativeLayout root. inflate builds the layout
 * and hands the result to bind. bind looks up each id in order and constructs the binding only
 * when all four are present, so the public fields are never null on a returned instance.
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

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class LayoutCaseBottomL1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView doctorGood;

  /**
   * Typed as the QMUI rounded image view, so the layout must declare that class for this id, or
   * the assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView doctorImg;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorType;

  private LayoutCaseBottomL1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView doctorGood, @NonNull QMUIRadiusImageView doctorImg,
      @NonNull TextView doctorName, @NonNull TextView doctorType) {
    this.rootView = rootView;
    this.doctorGood = doctorGood;
    this.doctorImg = doctorImg;
    this.doctorName = doctorName;
    this.doctorType = doctorType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCaseBottomL1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; the view is attached by the explicit
   * addView call, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutCaseBottomL1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_case_bottom_l1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaseBottomL1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    // With doctorGood present but doctorImg missing, the second lookup breaks with id equal to
    // R.id.doctorImg, and doctorName and doctorType are never searched.
    missingId: {
      id = R.id.doctorGood;
      TextView doctorGood = ViewBindings.findChildViewById(rootView, id);
      if (doctorGood == null) {
        break missingId;
      }

      id = R.id.doctorImg;
      QMUIRadiusImageView doctorImg = ViewBindings.findChildViewById(rootView, id);
      if (doctorImg == null) {
        break missingId;
      }

      id = R.id.doctorName;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.doctorType;
      TextView doctorType = ViewBindings.findChildViewById(rootView, id);
      if (doctorType == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutCaseBottomL1Binding((RelativeLayout) rootView, doctorGood, doctorImg,
          doctorName, doctorType);
    }
    // Reached only through a break, with id holding the first of the four ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
