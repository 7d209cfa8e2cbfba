/*
 * Holds typed references to the twenty-six views of the organization case detail layout. It mixes
 * platform widgets with a QMUI rounded image view, an UltraViewPager, a doikki VideoView and the
 * app's own MyAdvCases and MStatusBar classes. The inflate overloads build
 * R.layout.activity_organization_case_detail and pass the root to bind. bind resolves each id in
 * field order and hands everything to the private constructor. Because every field is final and
 * non-null, a returned binding guarantees each listed view exists, and one missing id makes bind
 * throw instead.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.organizationCase.view.MyAdvCases;
import com.mivonex.android.view.MStatusBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tmall.ultraviewpager.UltraViewPager;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityOrganizationCaseDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object bind received, cast to RelativeLayout; every
   * other field was found among its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView collectBt;

  @NonNull
  public final LinearLayout collectBts;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView hospitalAddressText;

  @NonNull
  public final TextView hospitalDistanceText;

  @NonNull
  public final QMUIRadiusImageView hospitalImg;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final ImageView likeBt;

  @NonNull
  public final LinearLayout likeBts;

  @NonNull
  public final TextView likeCount;

  /**
   * Typed as the doikki player's VideoView, not android.widget.VideoView. The layout's view with
   * this id must be that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final MyAdvCases myAdvNews;

  @NonNull
  public final RelativeLayout relevancyBt;

  @NonNull
  public final TextView relevancyCount;

  @NonNull
  public final TextView relevancyName;

  @NonNull
  public final ImageView rightBt;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MStatusBar topHeight;

  @NonNull
  public final TextView totalSize;

  @NonNull
  public final RelativeLayout ultraView;

  @NonNull
  public final UltraViewPager ultraViewpager;

  @NonNull
  public final WebView wvContent;

  /**
   * Parameters follow field order, and bind must pass its arguments in the same sequence. Long
   * runs share a type, such as hospitalAddressText and hospitalDistanceText, so a swap would
   * compile unnoticed.
   */
  private ActivityOrganizationCaseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout bottomView, @NonNull ImageView collectBt,
      @NonNull LinearLayout collectBts, @NonNull TextView collectCount,
      @NonNull TextView detailText, @NonNull TextView hospitalAddressText,
      @NonNull TextView hospitalDistanceText, @NonNull QMUIRadiusImageView hospitalImg,
      @NonNull TextView hospitalNameText, @NonNull TextView indexText, @NonNull ImageView likeBt,
      @NonNull LinearLayout likeBts, @NonNull TextView likeCount, @NonNull VideoView mVideoView,
      @NonNull MyAdvCases myAdvNews, @NonNull RelativeLayout relevancyBt,
      @NonNull TextView relevancyCount, @NonNull TextView relevancyName, @NonNull ImageView rightBt,
      @NonNull TextView titleText, @NonNull MStatusBar topHeight, @NonNull TextView totalSize,
      @NonNull RelativeLayout ultraView, @NonNull UltraViewPager ultraViewpager,
      @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.back = back;
    this.bottomView = bottomView;
    this.collectBt = collectBt;
    this.collectBts = collectBts;
    this.collectCount = collectCount;
    this.detailText = detailText;
    this.hospitalAddressText = hospitalAddressText;
    this.hospitalDistanceText = hospitalDistanceText;
    this.hospitalImg = hospitalImg;
    this.hospitalNameText = hospitalNameText;
    this.indexText = indexText;
    this.likeBt = likeBt;
    this.likeBts = likeBts;
    this.likeCount = likeCount;
    this.mVideoView = mVideoView;
    this.myAdvNews = myAdvNews;
    this.relevancyBt = relevancyBt;
    this.relevancyCount = relevancyCount;
    this.relevancyName = relevancyName;
    this.rightBt = rightBt;
    this.titleText = titleText;
    this.topHeight = topHeight;
    this.totalSize = totalSize;
    this.ultraView = ultraView;
    this.ultraViewpager = ultraViewpager;
    this.wvContent = wvContent;
  }

  /**
   * The RelativeLayout return type holds because bind casts the root before any instance is made.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not converted into container
   * parameters.
   */
  @NonNull
  public static ActivityOrganizationCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; passing false keeps the returned view the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_organization_case_detail, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  /**
   * Example: if the layout lacks both likeCount and wvContent, lookups stop at likeCount, the
   * fourteenth of twenty-six, and the message names it; wvContent is never searched. A root that
   * is not a RelativeLayout passes every lookup but fails the cast at construction.
   */
  @NonNull
  public static ActivityOrganizationCaseDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's children and their subtrees but not the root itself.
      // A view of the wrong class under this id throws ClassCastException at this assignment
      // rather than reaching the null check.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.collectBt;
      ImageView collectBt = ViewBindings.findChildViewById(rootView, id);
      if (collectBt == null) {
        break missingId;
      }

      id = R.id.collectBts;
      LinearLayout collectBts = ViewBindings.findChildViewById(rootView, id);
      if (collectBts == null) {
        break missingId;
      }

      id = R.id.collectCount;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.hospitalAddressText;
      TextView hospitalAddressText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAddressText == null) {
        break missingId;
      }

      id = R.id.hospitalDistanceText;
      TextView hospitalDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalDistanceText == null) {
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

      id = R.id.indexText;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.likeBt;
      ImageView likeBt = ViewBindings.findChildViewById(rootView, id);
      if (likeBt == null) {
        break missingId;
      }

      id = R.id.likeBts;
      LinearLayout likeBts = ViewBindings.findChildViewById(rootView, id);
      if (likeBts == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.myAdvNews;
      // MyAdvCases is the app's own view class; the view with this id must be that exact type or a
      // subclass of it.
      MyAdvCases myAdvNews = ViewBindings.findChildViewById(rootView, id);
      if (myAdvNews == null) {
        break missingId;
      }

      id = R.id.relevancyBt;
      RelativeLayout relevancyBt = ViewBindings.findChildViewById(rootView, id);
      if (relevancyBt == null) {
        break missingId;
      }

      id = R.id.relevancyCount;
      TextView relevancyCount = ViewBindings.findChildViewById(rootView, id);
      if (relevancyCount == null) {
        break missingId;
      }

      id = R.id.relevancyName;
      TextView relevancyName = ViewBindings.findChildViewById(rootView, id);
      if (relevancyName == null) {
        break missingId;
      }

      id = R.id.rightBt;
      ImageView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topHeight;
      MStatusBar topHeight = ViewBindings.findChildViewById(rootView, id);
      if (topHeight == null) {
        break missingId;
      }

      id = R.id.totalSize;
      TextView totalSize = ViewBindings.findChildViewById(rootView, id);
      if (totalSize == null) {
        break missingId;
      }

      id = R.id.ultraView;
      RelativeLayout ultraView = ViewBindings.findChildViewById(rootView, id);
      if (ultraView == null) {
        break missingId;
      }

      // The resource id is ultra_viewpager while the field is ultraViewpager. Renaming the field
      // does not change the id this lookup needs, and a miss reports ultra_viewpager.
      id = R.id.ultra_viewpager;
      UltraViewPager ultraViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ultraViewpager == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups returned non-null, which is what lets every
      // field carry NonNull.
      return new ActivityOrganizationCaseDetailBinding((RelativeLayout) rootView, back, bottomView,
          collectBt, collectBts, collectCount, detailText, hospitalAddressText, hospitalDistanceText,
          hospitalImg, hospitalNameText, indexText, likeBt, likeBts, likeCount, mVideoView,
          myAdvNews, relevancyBt, relevancyCount, relevancyName, rightBt, titleText, topHeight,
          totalSize, ultraView, ultraViewpager, wvContent);
    }
    // getResourceName converts the int id to its package:type/entry form, so the message shows a
    // readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any others surface on later runs once it is
    // restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
