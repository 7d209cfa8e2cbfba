/*
 * Holds typed references to the root and seven child views of the item_feedback layout, so callers
 * use final fields instead of repeated id lookups. A caller can let inflate build the tree and
 * pass it to bind, or hand an already inflated tree straight to bind. bind looks up each child
 * once, in declaration order. It either returns a binding with every field set or throws, naming
 * the first id it could not find.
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

public final class ItemFeedbackBinding implements ViewBinding {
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
   * Declared as plain View, so a view of any class with this id satisfies the lookup, while the
   * typed fields would fail their cast on a mismatched class.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalCount;

  private ItemFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull TextView createTimeText,
      @NonNull TextView feedbackContentText, @NonNull TextView hospitalNameText,
      @NonNull LinearLayout itemViews, @NonNull View lineView,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.createTimeText = createTimeText;
    this.feedbackContentText = feedbackContentText;
    this.hospitalNameText = hospitalNameText;
    this.itemViews = itemViews;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent but keeps the tree detached until the explicit addView below; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.createTimeText;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.feedbackContentText;
      TextView feedbackContentText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentText == null) {
        break missingId;
      }

      id = R.id.hospitalNameText;
      TextView hospitalNameText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameText == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views.
      return new ItemFeedbackBinding((RelativeLayout) rootView, createTimeText, feedbackContentText,
          hospitalNameText, itemViews, lineView, recyclerView, totalCount);
    }
    // id still holds the value of the failed lookup; getResourceName turns it into the
    // package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
