/*
 * Binds the item_slip layout, a LinearLayout root holding an ElasticHorizontalScrollView and two
 * LinearLayouts, contentLl and deleteLl. inflate builds the layout and passes its root to bind,
 * which finds the three children in that order and returns an instance only when all of them
 * exist. Otherwise it throws, naming the missing id.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.view.ElasticHorizontalScrollView;

public final class ItemSlipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly like its type. In bind, the local of the same name declared for this lookup is
   * what the simple name resolves to in expressions after that declaration.
   */
  @NonNull
  public final ElasticHorizontalScrollView ElasticHorizontalScrollView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout deleteLl;

  private ItemSlipBinding(@NonNull LinearLayout rootView,
      @NonNull ElasticHorizontalScrollView ElasticHorizontalScrollView,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout deleteLl) {
    this.rootView = rootView;
    this.ElasticHorizontalScrollView = ElasticHorizontalScrollView;
    this.contentLl = contentLl;
    this.deleteLl = deleteLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The root is added by hand below so that bind
    // always receives the layout's root.
    View root = inflater.inflate(R.layout.item_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlipBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ElasticHorizontalScrollView;
      ElasticHorizontalScrollView ElasticHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ElasticHorizontalScrollView == null) {
        break missingId;
      }

      // The layout ids use underscores, content_ll and delete_ll, while the fields take the
      // camel-case names contentLl and deleteLl.
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      return new ItemSlipBinding((LinearLayout) rootView, ElasticHorizontalScrollView, contentLl,
          deleteLl);
    }
    // Names the id that caused the break. For example, a layout missing delete_ll reports that
    // resource even though the other two children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
