/*
 * Binds the eight children of layout_feedback_detail_head under a RelativeLayout root: four
 * TextViews, two LinearLayouts, a RecyclerView and a plain View. inflate builds the tree and
 * passes its root to bind. bind finds each child by ID in a fixed order and either returns a
 * holder with every reference set or throws a NullPointerException naming the first ID it could
 * not find. The fields are final, so one instance always points at one view tree.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class LayoutFeedbackDetailHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView feedbackContentText;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final LinearLayout itemViews;

  /**
   * lineView is typed as View, not a subclass, so bind accepts any widget with that ID without a
   * cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nullView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalCount;

  private LayoutFeedbackDetailHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createTimeText, @NonNull TextView feedbackContentText,
      @NonNull TextView hospitalNameText, @NonNull LinearLayout itemViews, @NonNull View lineView,
      @NonNull LinearLayout nullView, @NonNull RecyclerView recyclerView,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.createTimeText = createTimeText;
    this.feedbackContentText = feedbackContentText;
    this.hospitalNameText = hospitalNameText;
    this.itemViews = itemViews;
    this.lineView = lineView;
    this.nullView = nullView;
    this.recyclerView = recyclerView;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feedback_detail_head, parent, false);
    // With attachToParent true, parent must be non-null or addView throws. The one-argument
    // inflate passes null with false, so it never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and skips the constructor call, and id keeps the
    // value set just before the failing lookup. For example, with hospitalNameText absent,
    // createTimeText and feedbackContentText bind, id becomes R.id.hospitalNameText, and the
    // remaining views are never searched.
    missingId: {
      id = R.id.createTimeText;
      TextView createTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.feedbackContentText;
      TextView feedbackContentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentText == null) {
        break missingId;
      }

      id = R.id.hospitalNameText;
      TextView hospitalNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
        break missingId;
      }

      id = R.id.itemViews;
      LinearLayout itemViews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemViews == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nullView;
      LinearLayout nullView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      return new LayoutFeedbackDetailHeadBinding((RelativeLayout) rootView, createTimeText,
          feedbackContentText, hospitalNameText, itemViews, lineView, nullView, recyclerView,
          totalCount);
    }
    // getResourceName expands the ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
