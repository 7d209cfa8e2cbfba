/*
 * Binds the dialog_all_project layout to typed references for a LabelsView, a RecyclerView and
 * topView beneath a RelativeLayout root. The inflate methods build the tree and route it through
 * bind, which looks the three views up in order and throws on the first one absent, so a returned
 * binding has no null field.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.donkingliang.labels.LabelsView;

public final class DialogAllProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topView;

  private DialogAllProjectBinding(@NonNull RelativeLayout rootView, @NonNull LabelsView labels,
      @NonNull RecyclerView recyclerView, @NonNull View topView) {
    this.rootView = rootView;
    this.labels = labels;
    this.recyclerView = recyclerView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is deferred to the addView below, which
    // requires a non-null parent when attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.dialog_all_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllProjectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.labels;
      // The lookup is typed by the target variable, so a view with this id of another class fails
      // with ClassCastException rather than returning null.
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new DialogAllProjectBinding((RelativeLayout) rootView, labels, recyclerView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
