/*
 * Binds the activity_project_detail layout to typed, final references for its root RelativeLayout
 * and every child view it needs, so callers reach views through fields instead of repeated
 * findViewById calls. The inflate overloads build the view tree from the layout resource and hand
 * its root to bind. bind looks up each required id in a fixed order and passes all the results, by
 * position, to the private constructor. If any id is absent, bind stops at that id and throws a
 * NullPointerException naming it, so a binding is never built with a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.view.MStatusBar;
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Instances come only from the static inflate and bind factories because the constructor is
 * private. Every field is final, so each reference stays fixed to the same view object for the
 * binding's lifetime.
 */
public final class ActivityProjectDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to RelativeLayout, so a layout
   * whose top element is another class fails with a ClassCastException before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityBt;

  @NonNull
  public final ImageView ar1;

  @NonNull
  public final ImageView ar2;

  @NonNull
  public final ImageView ar3;

  /**
   * Declared as plain View, so any view class carrying this id in the layout satisfies the lookup.
   * The same holds for bg2, bg3 and moreMsgViewLine.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  /**
   * Filled from the snake_case id bottom_right_view. The field name is the camelCase form of that
   * id, as with ultraViewpager and vStatus.
   */
  @NonNull
  public final RelativeLayout bottomRightView;

  @NonNull
  public final RelativeLayout bottomViews;

  @NonNull
  public final LinearLayout collectBottomBt;

  @NonNull
  public final ImageView collectBottomImgStatus;

  @NonNull
  public final TextView complimentaryBt;

  @NonNull
  public final TextView complimentaryName;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final TextView evaluateCountText;

  /**
   * Typed as the third-party LabelsView. If the layout declares a different class under this id,
   * the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LabelsView evaluateLabels;

  @NonNull
  public final TextView evaluatePercentText;

  /**
   * Only the reference is bound here. Nothing in this class sets an adapter or layout manager on
   * this RecyclerView.
   */
  @NonNull
  public final RecyclerView evaluateRecyclerView;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final LinearLayout homeBottomBt;

  @NonNull
  public final TextView hospitalAddressText;

  @NonNull
  public final LinearLayout hospitalBottomBt;

  @NonNull
  public final TextView hospitalDistanceText;

  /**
   * Typed as QMUIRadiusImageView, not ImageView. The layout element for this id must be that class
   * or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView hospitalImg;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final TextView hospitalPhoneText;

  @NonNull
  public final LabelsView labels1;

  @NonNull
  public final ImageView leftBt;

  @NonNull
  public final LinearLayout moreMsgView;

  @NonNull
  public final View moreMsgViewLine;

  /**
   * Bound like the rest; its scroll position and child content are not touched by this class.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final TextView noEvaluateData;

  @NonNull
  public final LinearLayout outlineTag;

  @NonNull
  public final TextView outlineText;

  @NonNull
  public final LinearLayout postoperationInstructionsTag;

  @NonNull
  public final TextView postoperationInstructionsText;

  @NonNull
  public final LinearLayout preoperativeInstructionsTag;

  @NonNull
  public final TextView preoperativeInstructionsText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView projectNameText;

  @NonNull
  public final RelativeLayout redSelectBt;

  @NonNull
  public final LinearLayout redViews;

  @NonNull
  public final ImageView rightBt;

  @NonNull
  public final TextView selectSkuName;

  @NonNull
  public final LinearLayout serviceTimeTag;

  @NonNull
  public final TextView serviceTimeText;

  @NonNull
  public final RelativeLayout specificationBt;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView titleText1;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView titleText3;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView titles1;

  @NonNull
  public final TextView titles2;

  @NonNull
  public final TextView titles3;

  /**
   * Comes from the id ultra_viewpager and is typed as UltraViewPager. Paging setup is left to
   * whatever code uses the binding.
   */
  @NonNull
  public final UltraViewPager ultraViewpager;

  /**
   * Typed as the app's own MStatusBar, bound from the id v_status.
   */
  @NonNull
  public final MStatusBar vStatus;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view3;

  /**
   * Arguments are matched to fields purely by position, and many neighbours share a type, such as
   * the runs of TextView and LinearLayout. Swapping two same-typed parameters here or in bind's
   * call would still compile but wire the wrong views to the fields. Any change must keep this
   * list and the call at the end of bind in the same order.
   */
  private ActivityProjectDetailBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout activityBt, @NonNull ImageView ar1,
                                       @NonNull ImageView ar2, @NonNull ImageView ar3,
                                       @NonNull View bg1, @NonNull View bg2, @NonNull View bg3,
                                       @NonNull RelativeLayout bottomRightView,
                                       @NonNull RelativeLayout bottomViews,
                                       @NonNull LinearLayout collectBottomBt,
                                       @NonNull ImageView collectBottomImgStatus,
                                       @NonNull TextView complimentaryBt,
                                       @NonNull TextView complimentaryName,
                                       @NonNull LinearLayout detailView,
                                       @NonNull TextView evaluateCountText,
                                       @NonNull LabelsView evaluateLabels,
                                       @NonNull TextView evaluatePercentText,
                                       @NonNull RecyclerView evaluateRecyclerView,
                                       @NonNull RelativeLayout headView,
                                       @NonNull LinearLayout homeBottomBt,
                                       @NonNull TextView hospitalAddressText,
                                       @NonNull LinearLayout hospitalBottomBt,
                                       @NonNull TextView hospitalDistanceText,
                                       @NonNull QMUIRadiusImageView hospitalImg,
                                       @NonNull TextView hospitalNameText,
                                       @NonNull TextView hospitalPhoneText, @NonNull LabelsView labels1,
                                       @NonNull ImageView leftBt, @NonNull LinearLayout moreMsgView,
                                       @NonNull View moreMsgViewLine,
                                       @NonNull NestedScrollView nestedScrollView,
                                       @NonNull RelativeLayout noData,
                                       @NonNull TextView noEvaluateData,
                                       @NonNull LinearLayout outlineTag,
                                       @NonNull TextView outlineText,
                                       @NonNull LinearLayout postoperationInstructionsTag,
                                       @NonNull TextView postoperationInstructionsText,
                                       @NonNull LinearLayout preoperativeInstructionsTag,
                                       @NonNull TextView preoperativeInstructionsText,
                                       @NonNull TextView priceText, @NonNull TextView projectNameText,
                                       @NonNull RelativeLayout redSelectBt,
                                       @NonNull LinearLayout redViews, @NonNull ImageView rightBt,
                                       @NonNull TextView selectSkuName,
                                       @NonNull LinearLayout serviceTimeTag,
                                       @NonNull TextView serviceTimeText,
                                       @NonNull RelativeLayout specificationBt,
                                       @NonNull TextView text1, @NonNull TextView titleText1,
                                       @NonNull TextView titleText2, @NonNull TextView titleText3,
                                       @NonNull LinearLayout titleView, @NonNull TextView titles1,
                                       @NonNull TextView titles2, @NonNull TextView titles3,
                                       @NonNull UltraViewPager ultraViewpager,
                                       @NonNull MStatusBar vStatus, @NonNull LinearLayout view1,
                                       @NonNull LinearLayout view2, @NonNull LinearLayout view3) {
    // No null checks are made here. The non-null guarantee rests on bind having already rejected
    // any missing view before calling the constructor.
    this.rootView = rootView;
    this.activityBt = activityBt;
    this.ar1 = ar1;
    this.ar2 = ar2;
    this.ar3 = ar3;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bottomRightView = bottomRightView;
    this.bottomViews = bottomViews;
    this.collectBottomBt = collectBottomBt;
    this.collectBottomImgStatus = collectBottomImgStatus;
    this.complimentaryBt = complimentaryBt;
    this.complimentaryName = complimentaryName;
    this.detailView = detailView;
    this.evaluateCountText = evaluateCountText;
    this.evaluateLabels = evaluateLabels;
    this.evaluatePercentText = evaluatePercentText;
    this.evaluateRecyclerView = evaluateRecyclerView;
    this.headView = headView;
    this.homeBottomBt = homeBottomBt;
    this.hospitalAddressText = hospitalAddressText;
    this.hospitalBottomBt = hospitalBottomBt;
    this.hospitalDistanceText = hospitalDistanceText;
    this.hospitalImg = hospitalImg;
    this.hospitalNameText = hospitalNameText;
    this.hospitalPhoneText = hospitalPhoneText;
    this.labels1 = labels1;
    this.leftBt = leftBt;
    this.moreMsgView = moreMsgView;
    this.moreMsgViewLine = moreMsgViewLine;
    this.nestedScrollView = nestedScrollView;
    this.noData = noData;
    this.noEvaluateData = noEvaluateData;
    this.outlineTag = outlineTag;
    this.outlineText = outlineText;
    this.postoperationInstructionsTag = postoperationInstructionsTag;
    this.postoperationInstructionsText = postoperationInstructionsText;
    this.preoperativeInstructionsTag = preoperativeInstructionsTag;
    this.preoperativeInstructionsText = preoperativeInstructionsText;
    this.priceText = priceText;
    this.projectNameText = projectNameText;
    this.redSelectBt = redSelectBt;
    this.redViews = redViews;
    this.rightBt = rightBt;
    this.selectSkuName = selectSkuName;
    this.serviceTimeTag = serviceTimeTag;
    this.serviceTimeText = serviceTimeText;
    this.specificationBt = specificationBt;
    this.text1 = text1;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
    this.titleView = titleView;
    this.titles1 = titles1;
    this.titles2 = titles2;
    this.titles3 = titles3;
    this.ultraViewpager = ultraViewpager;
    this.vStatus = vStatus;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Satisfies ViewBinding. The returned RelativeLayout is what an activity would pass to
   * setContentView, or what a parent holds after inflate with attachToParent true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a standalone tree with no parent.
   */
  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for the root from, so
    // the root's layout_ attributes are not applied until some later addView supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Even so, a non-null parent still lets it generate
    // LayoutParams for the root that suit that parent.
    View root = inflater.inflate(R.layout.activity_project_detail, parent, false);
    // Attachment is done by hand after inflation. If attachToParent is true while parent is null,
    // parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new root whether or not it was attached, so the result is the same either
    // way.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, for example an activity's existing content. The
   * precondition is that rootView is a RelativeLayout and holds every required id under it;
   * otherwise this method throws.
   */
  @NonNull
  public static ActivityProjectDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // The labeled block gives a single exit for failures. Any break skips the return at the end
    // and falls through to the throw below, so leaving the block without returning always means a
    // view was missing.
    missingId: {
      // id is written before each lookup so that, at any break, it holds exactly the id that
      // failed. Example: if ar2 is absent, activityBt and ar1 are found, id becomes R.id.ar2, the
      // lookup returns null, and the break leaves id at R.id.ar2 for the error message.
      id = R.id.activityBt;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so the root's own id would never match here. The generic return type is inferred
      // from the declared local, and a view of an incompatible class triggers a ClassCastException
      // rather than the missing-view error.
      RelativeLayout activityBt = ViewBindings.findChildViewById(rootView, id);
      if (activityBt == null) {
        break missingId;
      }

      id = R.id.ar1;
      ImageView ar1 = ViewBindings.findChildViewById(rootView, id);
      if (ar1 == null) {
        break missingId;
      }

      id = R.id.ar2;
      ImageView ar2 = ViewBindings.findChildViewById(rootView, id);
      if (ar2 == null) {
        break missingId;
      }

      id = R.id.ar3;
      ImageView ar3 = ViewBindings.findChildViewById(rootView, id);
      if (ar3 == null) {
        break missingId;
      }

      // A View-typed local accepts any view class, so this id can only fail by being absent, never
      // by a type mismatch.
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

      // Resource ids keep their snake_case form in R.id, while the Java local and field use
      // camelCase.
      id = R.id.bottom_right_view;
      RelativeLayout bottomRightView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightView == null) {
        break missingId;
      }

      id = R.id.bottomViews;
      RelativeLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
      if (bottomViews == null) {
        break missingId;
      }

      id = R.id.collectBottomBt;
      LinearLayout collectBottomBt = ViewBindings.findChildViewById(rootView, id);
      if (collectBottomBt == null) {
        break missingId;
      }

      id = R.id.collectBottomImgStatus;
      ImageView collectBottomImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (collectBottomImgStatus == null) {
        break missingId;
      }

      id = R.id.complimentaryBt;
      TextView complimentaryBt = ViewBindings.findChildViewById(rootView, id);
      if (complimentaryBt == null) {
        break missingId;
      }

      id = R.id.complimentaryName;
      TextView complimentaryName = ViewBindings.findChildViewById(rootView, id);
      if (complimentaryName == null) {
        break missingId;
      }

      id = R.id.detailView;
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.evaluateCountText;
      TextView evaluateCountText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateCountText == null) {
        break missingId;
      }

      // Earlier successful lookups are plain locals. When a later one fails, they are simply
      // dropped with the frame and no partial binding is kept.
      id = R.id.evaluateLabels;
      LabelsView evaluateLabels = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLabels == null) {
        break missingId;
      }

      id = R.id.evaluatePercentText;
      TextView evaluatePercentText = ViewBindings.findChildViewById(rootView, id);
      if (evaluatePercentText == null) {
        break missingId;
      }

      id = R.id.evaluateRecyclerView;
      RecyclerView evaluateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateRecyclerView == null) {
        break missingId;
      }

      id = R.id.headView;
      RelativeLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.homeBottomBt;
      LinearLayout homeBottomBt = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomBt == null) {
        break missingId;
      }

      id = R.id.hospitalAddressText;
      TextView hospitalAddressText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAddressText == null) {
        break missingId;
      }

      id = R.id.hospitalBottomBt;
      LinearLayout hospitalBottomBt = ViewBindings.findChildViewById(rootView, id);
      if (hospitalBottomBt == null) {
        break missingId;
      }

      id = R.id.hospitalDistanceText;
      TextView hospitalDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalDistanceText == null) {
        break missingId;
      }

      // The strictest type check in this run. A plain ImageView under this id compiles fine but
      // throws a ClassCastException at this assignment at runtime.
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

      id = R.id.hospitalPhoneText;
      TextView hospitalPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalPhoneText == null) {
        break missingId;
      }

      id = R.id.labels1;
      LabelsView labels1 = ViewBindings.findChildViewById(rootView, id);
      if (labels1 == null) {
        break missingId;
      }

      id = R.id.leftBt;
      ImageView leftBt = ViewBindings.findChildViewById(rootView, id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.moreMsgView;
      LinearLayout moreMsgView = ViewBindings.findChildViewById(rootView, id);
      if (moreMsgView == null) {
        break missingId;
      }

      id = R.id.moreMsgViewLine;
      View moreMsgViewLine = ViewBindings.findChildViewById(rootView, id);
      if (moreMsgViewLine == null) {
        break missingId;
      }

      // A found view may still sit anywhere in the tree. findChildViewById matches by id only, not
      // by nesting depth, so moving views between containers in the layout does not break binding.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.noEvaluateData;
      TextView noEvaluateData = ViewBindings.findChildViewById(rootView, id);
      if (noEvaluateData == null) {
        break missingId;
      }

      id = R.id.outlineTag;
      LinearLayout outlineTag = ViewBindings.findChildViewById(rootView, id);
      if (outlineTag == null) {
        break missingId;
      }

      id = R.id.outlineText;
      TextView outlineText = ViewBindings.findChildViewById(rootView, id);
      if (outlineText == null) {
        break missingId;
      }

      id = R.id.postoperationInstructionsTag;
      LinearLayout postoperationInstructionsTag = ViewBindings.findChildViewById(rootView, id);
      if (postoperationInstructionsTag == null) {
        break missingId;
      }

      id = R.id.postoperationInstructionsText;
      TextView postoperationInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (postoperationInstructionsText == null) {
        break missingId;
      }

      id = R.id.preoperativeInstructionsTag;
      LinearLayout preoperativeInstructionsTag = ViewBindings.findChildViewById(rootView, id);
      if (preoperativeInstructionsTag == null) {
        break missingId;
      }

      id = R.id.preoperativeInstructionsText;
      TextView preoperativeInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (preoperativeInstructionsText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.projectNameText;
      TextView projectNameText = ViewBindings.findChildViewById(rootView, id);
      if (projectNameText == null) {
        break missingId;
      }

      // The order of lookups matters only for which id gets reported when several are missing;
      // each check is independent, and the first miss in this sequence is the one named.
      id = R.id.redSelectBt;
      RelativeLayout redSelectBt = ViewBindings.findChildViewById(rootView, id);
      if (redSelectBt == null) {
        break missingId;
      }

      id = R.id.redViews;
      LinearLayout redViews = ViewBindings.findChildViewById(rootView, id);
      if (redViews == null) {
        break missingId;
      }

      id = R.id.rightBt;
      ImageView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.selectSkuName;
      TextView selectSkuName = ViewBindings.findChildViewById(rootView, id);
      if (selectSkuName == null) {
        break missingId;
      }

      id = R.id.serviceTimeTag;
      LinearLayout serviceTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeTag == null) {
        break missingId;
      }

      id = R.id.serviceTimeText;
      TextView serviceTimeText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeText == null) {
        break missingId;
      }

      id = R.id.specificationBt;
      RelativeLayout specificationBt = ViewBindings.findChildViewById(rootView, id);
      if (specificationBt == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.titleText1;
      TextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.titleText2;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.titleText3;
      TextView titleText3 = ViewBindings.findChildViewById(rootView, id);
      if (titleText3 == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titles1;
      TextView titles1 = ViewBindings.findChildViewById(rootView, id);
      if (titles1 == null) {
        break missingId;
      }

      id = R.id.titles2;
      TextView titles2 = ViewBindings.findChildViewById(rootView, id);
      if (titles2 == null) {
        break missingId;
      }

      id = R.id.titles3;
      TextView titles3 = ViewBindings.findChildViewById(rootView, id);
      if (titles3 == null) {
        break missingId;
      }

      // Uses the snake_case resource name ultra_viewpager; renaming the id in the layout requires
      // changing this R.id reference and the field name together.
      id = R.id.ultra_viewpager;
      UltraViewPager ultraViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ultraViewpager == null) {
        break missingId;
      }

      // MStatusBar is looked up like any other view; its own initialization runs during inflation,
      // before bind sees it.
      id = R.id.v_status;
      MStatusBar vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The final check. Reaching the return below proves every lookup in the block found a
      // non-null view.
      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast of rootView is the only unchecked conversion for the root. The argument list must
      // stay in the constructor's parameter order, since same-typed views would otherwise be
      // assigned to the wrong fields without any compile error.
      return new ActivityProjectDetailBinding((RelativeLayout) rootView, activityBt, ar1, ar2, ar3,
          bg1, bg2, bg3, bottomRightView, bottomViews, collectBottomBt, collectBottomImgStatus,
          complimentaryBt, complimentaryName, detailView, evaluateCountText, evaluateLabels,
          evaluatePercentText, evaluateRecyclerView, headView, homeBottomBt, hospitalAddressText,
          hospitalBottomBt, hospitalDistanceText, hospitalImg, hospitalNameText, hospitalPhoneText,
          labels1, leftBt, moreMsgView, moreMsgViewLine, nestedScrollView, noData, noEvaluateData,
          outlineTag, outlineText, postoperationInstructionsTag, postoperationInstructionsText,
          preoperativeInstructionsTag, preoperativeInstructionsText, priceText, projectNameText,
          redSelectBt, redViews, rightBt, selectSkuName, serviceTimeTag, serviceTimeText,
          specificationBt, text1, titleText1, titleText2, titleText3, titleView, titles1, titles2,
          titles3, ultraViewpager, vStatus, view1, view2, view3);
    }
    // id is the first id that was not found, since lookups stop at the first miss. getResourceName
    // turns it into the full package:type/entry form, e.g. com.mivonex.android:id/activityBt. The
    // message thus names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break out of the labeled block. A NullPointerException is used so
    // callers see a single, unchecked failure type whenever the layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
