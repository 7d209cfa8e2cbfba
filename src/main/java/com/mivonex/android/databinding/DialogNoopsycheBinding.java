/*
 * Turns the dialog_noopsyche layout into typed view references. inflate builds the tree from that
 * layout and passes its root to bind. bind looks up bg, recyclerView2 and topView by id and stores
 * them with the root in final fields. getRoot returns that root, and the binding holds nothing
 * else.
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

public final class DialogNoopsycheBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final View topView;

  private DialogNoopsycheBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull RecyclerView recyclerView2, @NonNull View topView) {
    this.rootView = rootView;
    this.bg = bg;
    this.recyclerView2 = recyclerView2;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoopsycheBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, which leaves the caller to add the root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoopsycheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is always a separate addView call,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_noopsyche, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoopsycheBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg;
      // Assigned to plain View, so any widget class under this id passes; for recyclerView2 the
      // view must be a RecyclerView or the assignment throws ClassCastException.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new DialogNoopsycheBinding((RelativeLayout) rootView, bg, recyclerView2, topView);
    }
    // Converts the failed id into its package:type/entry resource name; when only topView is
    // absent, the first two lookups pass and the name ends in id/topView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
