/*
 * Turns the dialog_select_specification layout into typed view references, including two widget
 * classes from outside the platform: LabelsView and QMUIRadiusImageView. inflate builds the tree
 * from that layout and passes its root to bind. bind resolves ten child views in a fixed order and
 * stops at the first id that is absent. On success, the private constructor stores each view with
 * the root in final fields, and getRoot returns that root.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class DialogSelectSpecificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  /**
   * commitBt is bound as a LinearLayout, not a button class, so callers get LinearLayout methods
   * on it.
   */
  @NonNull
  public final LinearLayout commitBt;

  @NonNull
  public final EditText inputText;

  /**
   * labels1 is a plain TextView, while labels2 below is a LabelsView, so the two need different
   * calls.
   */
  @NonNull
  public final TextView labels1;

  @NonNull
  public final LabelsView labels2;

  @NonNull
  public final ImageView leftBt;

  @NonNull
  public final QMUIRadiusImageView projectImg;

  @NonNull
  public final TextView projectPriceText;

  @NonNull
  public final ImageView rightBt;

  @NonNull
  public final ScrollView scrollviews;

  private DialogSelectSpecificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBt, @NonNull LinearLayout commitBt, @NonNull EditText inputText,
      @NonNull TextView labels1, @NonNull LabelsView labels2, @NonNull ImageView leftBt,
      @NonNull QMUIRadiusImageView projectImg, @NonNull TextView projectPriceText,
      @NonNull ImageView rightBt, @NonNull ScrollView scrollviews) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.commitBt = commitBt;
    this.inputText = inputText;
    this.labels1 = labels1;
    this.labels2 = labels2;
    this.leftBt = leftBt;
    this.projectImg = projectImg;
    this.projectPriceText = projectPriceText;
    this.rightBt = rightBt;
    this.scrollviews = scrollviews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; adding the root to it is done explicitly
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSpecificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.commitBt;
      // The assignment type sets the cast: the view with id commitBt must be a LinearLayout, or
      // ClassCastException is thrown instead of the missing-view exception.
      LinearLayout commitBt = ViewBindings.findChildViewById(rootView, id);
      if (commitBt == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.labels1;
      TextView labels1 = ViewBindings.findChildViewById(rootView, id);
      if (labels1 == null) {
        break missingId;
      }

      id = R.id.labels2;
      // The lookup result is cast to the library's LabelsView, so the layout must declare that
      // class under labels2.
      LabelsView labels2 = ViewBindings.findChildViewById(rootView, id);
      if (labels2 == null) {
        break missingId;
      }

      id = R.id.leftBt;
      ImageView leftBt = ViewBindings.findChildViewById(rootView, id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.projectImg;
      // projectImg must be a QMUIRadiusImageView; a plain ImageView under this id fails the cast.
      QMUIRadiusImageView projectImg = ViewBindings.findChildViewById(rootView, id);
      if (projectImg == null) {
        break missingId;
      }

      id = R.id.projectPriceText;
      TextView projectPriceText = ViewBindings.findChildViewById(rootView, id);
      if (projectPriceText == null) {
        break missingId;
      }

      id = R.id.rightBt;
      ImageView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.scrollviews;
      // Last in the order, so it is searched only after the nine earlier views were all found.
      ScrollView scrollviews = ViewBindings.findChildViewById(rootView, id);
      if (scrollviews == null) {
        break missingId;
      }

      // All ten lookups returned non-null; the arguments follow the constructor's parameter order,
      // and the root must be a RelativeLayout.
      return new DialogSelectSpecificationBinding((RelativeLayout) rootView, closeBt, commitBt,
          inputText, labels1, labels2, leftBt, projectImg, projectPriceText, rightBt, scrollviews);
    }
    // id holds the first failed id: if inputText is present but labels1 is absent, labels1 is
    // named and labels2 through scrollviews are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
