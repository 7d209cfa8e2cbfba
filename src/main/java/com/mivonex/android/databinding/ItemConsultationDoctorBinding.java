/*
 * Exposes the eleven child views of the item_consultation_doctor layout as typed fields on a
 * RelativeLayout root. The child views include text views, a radius image, a LabelsView and a
 * grade group made of a plain View, an icon and a LinearLayout. Inflation through either factory
 * always funnels into bind. bind resolves each child in a fixed order and builds the binding only
 * when every lookup succeeds. Otherwise it throws with the name of the first missing id, so
 * callers never receive a binding with a null field.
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
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemConsultationDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View gradeBg;

  @NonNull
  public final ImageView gradeIcon;

  @NonNull
  public final LinearLayout gradeLinear;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView hospitalNameText;

  /**
   * LabelsView comes from an external labels library; it is looked up the same way as the platform
   * views.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final TextView makeBt;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final QMUIRadiusImageView photoImg;

  @NonNull
  public final TextView typeText;

  private ItemConsultationDoctorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull View gradeBg, @NonNull ImageView gradeIcon,
      @NonNull LinearLayout gradeLinear, @NonNull TextView gradeText,
      @NonNull TextView hospitalNameText, @NonNull LabelsView labels, @NonNull TextView makeBt,
      @NonNull TextView nameText, @NonNull QMUIRadiusImageView photoImg,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.gradeBg = gradeBg;
    this.gradeIcon = gradeIcon;
    this.gradeLinear = gradeLinear;
    this.gradeText = gradeText;
    this.hospitalNameText = hospitalNameText;
    this.labels = labels;
    this.makeBt = makeBt;
    this.nameText = nameText;
    this.photoImg = photoImg;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultationDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultationDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the explicit addView below does the
    // attaching, which means a true attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.item_consultation_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultationDoctorBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so breaking out leaves id set to the failing view.
    // Example: if contentText and gradeBg are found but gradeIcon is not, the block exits with id
    // equal to R.id.gradeIcon. The remaining eight views are then never searched, and the message
    // names gradeIcon.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.gradeBg;
      // gradeBg is fetched as a plain View, so its check only requires that some view carries this
      // id.
      View gradeBg = ViewBindings.findChildViewById(rootView, id);
      if (gradeBg == null) {
        break missingId;
      }

      id = R.id.gradeIcon;
      ImageView gradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (gradeIcon == null) {
        break missingId;
      }

      id = R.id.gradeLinear;
      LinearLayout gradeLinear = ViewBindings.findChildViewById(rootView, id);
      if (gradeLinear == null) {
        break missingId;
      }

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.hospitalNameText;
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
        break missingId;
      }

      id = R.id.labels;
      // The lookup is generic, so the result is assigned as a LabelsView; a different view type
      // under this id would fail with a ClassCastException at this assignment.
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.makeBt;
      TextView makeBt = ViewBindings.findChildViewById(rootView, id);
      if (makeBt == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.photoImg;
      QMUIRadiusImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // All eleven children are known to be non-null at this point; the root cast is unchecked, so
      // a non-RelativeLayout root throws ClassCastException.
      return new ItemConsultationDoctorBinding((RelativeLayout) rootView, contentText, gradeBg,
          gradeIcon, gradeLinear, gradeText, hospitalNameText, labels, makeBt, nameText, photoImg,
          typeText);
    }
    // Only reached through a break, so id always holds a real layout id whose resource name can be
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
