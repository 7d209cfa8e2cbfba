/*
 * Binds the activity_location_map2 layout, whose two required children are a ProgressBar and a
 * WebView under a RelativeLayout root. Both inflate overloads funnel into bind. Bind throws
 * NullPointerException naming the first id not found, checking myProgressBar before webView.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityLocationMap2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final WebView webView;

  private ActivityLocationMap2Binding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar myProgressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.myProgressBar = myProgressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMap2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attaching happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_map2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMap2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.myProgressBar;
      ProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // If the view under this id is not a WebView, the typed lookup throws ClassCastException
      // rather than reporting it missing.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast comes last, after both children are found, and fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityLocationMap2Binding((RelativeLayout) rootView, myProgressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
