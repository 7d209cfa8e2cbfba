/*
 * Exposes the four required child views of the activity_merchant_image layout through typed final
 * fields, so callers skip repeated id lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by id in a fixed order and builds the binding only if all
 * four are found. Otherwise it throws an exception that names the first missing id. The private
 * constructor sets every field once, so an instance always refers to the views of a single
 * inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.mivonex.android.view.PreviewViewPager;

public final class ActivityMerchantImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bt;

  @NonNull
  public final LinearLayout li;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final PreviewViewPager viewPager;

  private ActivityMerchantImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bt,
      @NonNull LinearLayout li, @NonNull TextView pageText, @NonNull PreviewViewPager viewPager) {
    this.rootView = rootView;
    this.bt = bt;
    this.li = li;
    this.pageText = pageText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's own top view and not the
    // parent. The parent still supplies layout params. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_merchant_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id naming that
    // view, and the lines after the block turn it into the error message.
    missingId: {
      id = R.id.bt;
      ImageView bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.li;
      LinearLayout li = ViewBindings.findChildViewById(rootView, id);
      if (li == null) {
        break missingId;
      }

      id = R.id.page_text;
      TextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      PreviewViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMerchantImageBinding((RelativeLayout) rootView, bt, li, pageText,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
