/*
 * Binds the activity_video_new_interrogation layout's RelativeLayout root and nine child views to
 * final fields. inflate inflates the layout without attaching it, adds the root to a parent only
 * when asked, then hands the root to bind. bind looks up each id under the root in order and
 * throws on the first absent one, naming its resource. Otherwise it builds the binding through the
 * private constructor.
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

public final class ActivityVideoNewInterrogationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.back, an id name also used by other layouts. The lookup is confined to this
   * root, so a back view from another screen is never picked up.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView cancelBt;

  @NonNull
  public final RelativeLayout createView;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final TextView saveBt;

  @NonNull
  public final TextView submitBts;

  /**
   * titleText and titleTexts come from two distinct ids that differ by one letter. Each must exist
   * under that exact name in the layout, or bind reports it missing.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTexts;

  /**
   * Every argument is already non-null when bind calls this. The five TextView parameters are
   * interchangeable to the compiler, so their order must match the call in bind exactly.
   */
  private ActivityVideoNewInterrogationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout bottomView, @NonNull TextView cancelBt,
      @NonNull RelativeLayout createView, @NonNull LinearLayout editView, @NonNull TextView saveBt,
      @NonNull TextView submitBts, @NonNull TextView titleText, @NonNull TextView titleTexts) {
    this.rootView = rootView;
    this.back = back;
    this.bottomView = bottomView;
    this.cancelBt = cancelBt;
    this.createView = createView;
    this.editView = editView;
    this.saveBt = saveBt;
    this.submitBts = submitBts;
    this.titleText = titleText;
    this.titleTexts = titleTexts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoNewInterrogationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoNewInterrogationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. attachToRoot false keeps the returned view the
    // layout root, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_video_new_interrogation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoNewInterrogationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block for the error path when a required view is missing.
    int id;
    // id outlives the block, so the message names the view that failed. With back, bottomView and
    // cancelBt present but createView absent, the exception reports createView.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelBt;
      TextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.createView;
      RelativeLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.editView;
      LinearLayout editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.saveBt;
      TextView saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      id = R.id.submitBts;
      TextView submitBts = ViewBindings.findChildViewById(rootView, id);
      if (submitBts == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleTexts;
      TextView titleTexts = ViewBindings.findChildViewById(rootView, id);
      if (titleTexts == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivityVideoNewInterrogationBinding((RelativeLayout) rootView, back, bottomView,
          cancelBt, createView, editView, saveBt, submitBts, titleText, titleTexts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
