/*
 * Gives typed access to the four named child views of the item_chat_image_right layout. The
 * inflate overloads produce the tree and pass its root to bind. bind checks each id in declaration
 * order and constructs the binding only when all four are found. The first missing view is
 * reported by resource name through a NullPointerException, so a built binding never holds a null
 * field.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemChatImageRightBinding implements ViewBinding {
  /**
   * Layout root, cast to RelativeLayout by bind. Another root type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView failedBt;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final QMUIRadiusImageView photoView;

  @NonNull
  public final ProgressBar progressBar;

  private ItemChatImageRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView failedBt,
      @NonNull QMUIRadiusImageView imageView, @NonNull QMUIRadiusImageView photoView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.failedBt = failedBt;
    this.imageView = imageView;
    this.photoView = photoView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching happens separately below. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_chat_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id of each step is stored before its lookup, so the break leaves the id of the missing
      // view. For example, with failedBt present and imageView absent, id is R.id.imageView and
      // photoView and progressBar are not looked up.
      id = R.id.failedBt;
      ImageView failedBt = ViewBindings.findChildViewById(rootView, id);
      if (failedBt == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photoView;
      QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The result is cast to ProgressBar, so another view type under this id throws
      // ClassCastException rather than breaking out.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemChatImageRightBinding((RelativeLayout) rootView, failedBt, imageView,
          photoView, progressBar);
    }
    // The exception message carries the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
