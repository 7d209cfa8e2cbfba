/*
 * Binds the layout_adv_news layout, rooted in a LinearLayout, to its single ViewFlipper child,
 * viewflipNews. inflate creates the tree and passes its root to bind, which finds the flipper by
 * ID or throws naming the missing ID.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class LayoutAdvNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper viewflipNews;

  private LayoutAdvNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper viewflipNews) {
    this.rootView = rootView;
    this.viewflipNews = viewflipNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to resolve the root's layout attributes here; attachment is left to the
    // flag check below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_adv_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // There is only one lookup, so a break always leaves id equal to R.id.viewflip_news.
    missingId: {
      id = R.id.viewflip_news;
      ViewFlipper viewflipNews = ViewBindings.findChildViewById(rootView, id);
      if (viewflipNews == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutAdvNewsBinding((LinearLayout) rootView, viewflipNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
