/*
 * Holds typed references to the root and eight child views of the item_feedback_detail layout,
 * including a QMUIRadiusImageView from the QMUI library. inflate builds the tree from the layout
 * resource and defers to bind, which can also be called on a tree inflated elsewhere. bind
 * resolves every child before constructing anything. A returned binding therefore never has a null
 * field, and a missing child ends in an exception instead of a partly filled object.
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

public final class ItemFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final ImageView deleteBt;

  @NonNull
  public final TextView feedbackContentText;

  @NonNull
  public final LinearLayout itemViews;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView name;

  @NonNull
  public final QMUIRadiusImageView photo;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemFeedbackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createTimeText, @NonNull ImageView deleteBt,
      @NonNull TextView feedbackContentText, @NonNull LinearLayout itemViews,
      @NonNull View lineView, @NonNull TextView name, @NonNull QMUIRadiusImageView photo,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.createTimeText = createTimeText;
    this.deleteBt = deleteBt;
    this.feedbackContentText = feedbackContentText;
    this.itemViews = itemViews;
    this.lineView = lineView;
    this.name = name;
    this.photo = photo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself; parent
    // only supplies layout params, and the addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in the order written, so if both deleteBt and name are absent, the exception
    // names deleteBt, because the block is left at the first failure.
    missingId: {
      id = R.id.createTimeText;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.deleteBt;
      ImageView deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
        break missingId;
      }

      id = R.id.feedbackContentText;
      TextView feedbackContentText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentText == null) {
        break missingId;
      }

      id = R.id.itemViews;
      LinearLayout itemViews = ViewBindings.findChildViewById(rootView, id);
      if (itemViews == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      QMUIRadiusImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed.
      return new ItemFeedbackDetailBinding((RelativeLayout) rootView, createTimeText, deleteBt,
          feedbackContentText, itemViews, lineView, name, photo, recyclerView);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
