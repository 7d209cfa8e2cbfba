/*
 * Inflates or wraps the view_synthesize_head layout and binds twenty-six of its children to final
 * public fields: text views, layouts, three lists, label views, a star bar and a pager. inflate
 * adds the view to a parent only on request and then calls bind. bind looks up each child by id in
 * field declaration order and stops at the first id that yields null, reporting its resource name
 * in a NullPointerException. If every lookup succeeds, the root is cast to RelativeLayout and all
 * references go to the private constructor, after which they never change.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.mivonex.android.view.MyLabelsView;
import com.mivonex.android.view.StarBar;
import com.donkingliang.labels.LabelsView;
import com.tmall.ultraviewpager.UltraViewPager;

public final class ViewSynthesizeHeadBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressGoBt;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView ar1;

  @NonNull
  public final TextView businessTimeText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView doctorCountText;

  /**
   * One of three RecyclerView fields, with projectList and recyclerView2; each is a separate view
   * bound from its own id.
   */
  @NonNull
  public final RecyclerView doctorList;

  @NonNull
  public final TextView establishTimeText;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final FrameLayout labelView;

  @NonNull
  public final RelativeLayout labelViewBt;

  @NonNull
  public final ImageView labelViewImg;

  /**
   * labels and labels2 share the LabelsView type but come from separate lookups, while myLabel is
   * a different class, MyLabelsView.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LabelsView labels2;

  @NonNull
  public final TextView moreDoctorBt;

  @NonNull
  public final TextView moreProjectBt;

  @NonNull
  public final MyLabelsView myLabel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView occupationText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RecyclerView projectList;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RelativeLayout redSelectBt;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView titles1;

  /**
   * The only field whose id name differs in form: it is bound from R.id.ultra_viewpager.
   */
  @NonNull
  public final UltraViewPager ultraViewpager;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share a type
   * (eleven TextViews, three RecyclerViews, three RelativeLayouts besides the root), so a swapped
   * pair would still compile and bind the wrong view to a field.
   */
  private ViewSynthesizeHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressGoBt, @NonNull TextView addressText, @NonNull ImageView ar1,
      @NonNull TextView businessTimeText, @NonNull TextView distanceText,
      @NonNull TextView doctorCountText, @NonNull RecyclerView doctorList,
      @NonNull TextView establishTimeText, @NonNull LinearLayout l2,
      @NonNull FrameLayout labelView, @NonNull RelativeLayout labelViewBt,
      @NonNull ImageView labelViewImg, @NonNull LabelsView labels, @NonNull LabelsView labels2,
      @NonNull TextView moreDoctorBt, @NonNull TextView moreProjectBt,
      @NonNull MyLabelsView myLabel, @NonNull TextView nameText, @NonNull TextView occupationText,
      @NonNull TextView phoneText, @NonNull RecyclerView projectList,
      @NonNull RecyclerView recyclerView2, @NonNull RelativeLayout redSelectBt,
      @NonNull StarBar starBar, @NonNull TextView titles1, @NonNull UltraViewPager ultraViewpager) {
    this.rootView = rootView;
    this.addressGoBt = addressGoBt;
    this.addressText = addressText;
    this.ar1 = ar1;
    this.businessTimeText = businessTimeText;
    this.distanceText = distanceText;
    this.doctorCountText = doctorCountText;
    this.doctorList = doctorList;
    this.establishTimeText = establishTimeText;
    this.l2 = l2;
    this.labelView = labelView;
    this.labelViewBt = labelViewBt;
    this.labelViewImg = labelViewImg;
    this.labels = labels;
    this.labels2 = labels2;
    this.moreDoctorBt = moreDoctorBt;
    this.moreProjectBt = moreProjectBt;
    this.myLabel = myLabel;
    this.nameText = nameText;
    this.occupationText = occupationText;
    this.phoneText = phoneText;
    this.projectList = projectList;
    this.recyclerView2 = recyclerView2;
    this.redSelectBt = redSelectBt;
    this.starBar = starBar;
    this.titles1 = titles1;
    this.ultraViewpager = ultraViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root cast once in bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ViewSynthesizeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSynthesizeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params are built; the view is added below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_synthesize_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSynthesizeHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Success returns from inside the block, so the two lines after it run only when a lookup has
    // returned null.
    missingId: {
      id = R.id.addressGoBt;
      RelativeLayout addressGoBt = ViewBindings.findChildViewById(rootView, id);
      if (addressGoBt == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.ar1;
      ImageView ar1 = ViewBindings.findChildViewById(rootView, id);
      if (ar1 == null) {
        break missingId;
      }

      id = R.id.businessTimeText;
      TextView businessTimeText = ViewBindings.findChildViewById(rootView, id);
      if (businessTimeText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.doctorCountText;
      TextView doctorCountText = ViewBindings.findChildViewById(rootView, id);
      if (doctorCountText == null) {
        break missingId;
      }

      id = R.id.doctorList;
      // Each result is cast to the declared local type, so a view of another class under
      // doctorList throws ClassCastException instead of taking the missing-view path.
      RecyclerView doctorList = ViewBindings.findChildViewById(rootView, id);
      if (doctorList == null) {
        break missingId;
      }

      id = R.id.establishTimeText;
      TextView establishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (establishTimeText == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.labelView;
      FrameLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.labelViewBt;
      RelativeLayout labelViewBt = ViewBindings.findChildViewById(rootView, id);
      if (labelViewBt == null) {
        break missingId;
      }

      id = R.id.labelViewImg;
      ImageView labelViewImg = ViewBindings.findChildViewById(rootView, id);
      if (labelViewImg == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.labels2;
      LabelsView labels2 = ViewBindings.findChildViewById(rootView, id);
      if (labels2 == null) {
        break missingId;
      }

      id = R.id.moreDoctorBt;
      TextView moreDoctorBt = ViewBindings.findChildViewById(rootView, id);
      if (moreDoctorBt == null) {
        break missingId;
      }

      id = R.id.moreProjectBt;
      TextView moreProjectBt = ViewBindings.findChildViewById(rootView, id);
      if (moreProjectBt == null) {
        break missingId;
      }

      id = R.id.myLabel;
      MyLabelsView myLabel = ViewBindings.findChildViewById(rootView, id);
      if (myLabel == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.occupationText;
      TextView occupationText = ViewBindings.findChildViewById(rootView, id);
      if (occupationText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.projectList;
      RecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.redSelectBt;
      RelativeLayout redSelectBt = ViewBindings.findChildViewById(rootView, id);
      if (redSelectBt == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.titles1;
      TextView titles1 = ViewBindings.findChildViewById(rootView, id);
      if (titles1 == null) {
        break missingId;
      }

      // Last lookup, so a missing pager is reported only when all twenty-five earlier children
      // exist. If labels2 were missing instead, the message would name labels2 and this line would
      // never run.
      id = R.id.ultra_viewpager;
      UltraViewPager ultraViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ultraViewpager == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all twenty-six lookups. A root of another
      // type therefore throws ClassCastException even though every child is present.
      return new ViewSynthesizeHeadBinding((RelativeLayout) rootView, addressGoBt, addressText, ar1,
          businessTimeText, distanceText, doctorCountText, doctorList, establishTimeText, l2,
          labelView, labelViewBt, labelViewImg, labels, labels2, moreDoctorBt, moreProjectBt,
          myLabel, nameText, occupationText, phoneText, projectList, recyclerView2, redSelectBt,
          starBar, titles1, ultraViewpager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, which
    // shows the layout author which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
