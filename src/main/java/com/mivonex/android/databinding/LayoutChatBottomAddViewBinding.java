/*
 * Gives typed access to the bottomView container and the four LinearLayouts bt1 to bt4 of the
 * layout_chat_bottom_add_view layout, under a RelativeLayout root. inflate creates the tree and
 * passes it to bind. bind checks all five ids in order and either returns a binding with every
 * field set or throws, naming the missing id.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class LayoutChatBottomAddViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All five public fields are LinearLayouts, so the layout must use that class or a subclass for
   * each id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout bt1;

  @NonNull
  public final LinearLayout bt2;

  @NonNull
  public final LinearLayout bt3;

  @NonNull
  public final LinearLayout bt4;

  private LayoutChatBottomAddViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout bt1, @NonNull LinearLayout bt2,
      @NonNull LinearLayout bt3, @NonNull LinearLayout bt4) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBottomAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBottomAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is requested, the addView call that
    // follows does it.
    View root = inflater.inflate(R.layout.layout_chat_bottom_add_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBottomAddViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    // If bottomView and bt1 exist but bt2 does not, the third lookup breaks with id set to
    // R.id.bt2, and bt3 and bt4 are left unchecked.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bt1;
      LinearLayout bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      LinearLayout bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      LinearLayout bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      LinearLayout bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the argument order must match the constructor,
      // since all five share the LinearLayout type and a swap would still compile.
      return new LayoutChatBottomAddViewBinding((RelativeLayout) rootView, bottomView, bt1, bt2,
          bt3, bt4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
