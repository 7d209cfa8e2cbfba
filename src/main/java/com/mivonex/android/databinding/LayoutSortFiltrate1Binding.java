/*
 * Binds the layout_sort_filtrate1 layout, a RelativeLayout root containing a background
 * RelativeLayout and a RecyclerView. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the two children in order and throws a NullPointerException naming the first
 * missing id, so a returned binding always has both views.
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

public final class LayoutSortFiltrate1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSortFiltrate1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortFiltrate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortFiltrate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the explicit addView below does the attaching. This means
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sort_filtrate1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind checks bgView first and then recyclerView. If both are missing, only bgView is named.
   */
  @NonNull
  public static LayoutSortFiltrate1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the block with id set to the lookup that failed. The return inside skips the
    // throw.
    missingId: {
      id = R.id.bgView;
      RelativeLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout root. Otherwise it throws ClassCastException after
      // both lookups have succeeded.
      return new LayoutSortFiltrate1Binding((RelativeLayout) rootView, bgView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
