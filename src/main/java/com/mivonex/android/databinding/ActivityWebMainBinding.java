/*
 * Binds the activity_web_main layout: a RelativeLayout root plus nine views, including a WebView,
 * a ProgressBar, a FrameLayout and three ImageViews. inflate inflates the layout without attaching
 * it, adds the root to a parent only when asked, and calls bind. bind finds each id under the root
 * in a fixed order and throws with the resource name of the first missing one. Otherwise it passes
 * every view to the private constructor.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityWebMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final FrameLayout mLayout;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final LinearLayout myViewViewTop;

  @NonNull
  public final ImageView openBt;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as android.webkit.WebView. A WebView subclass in the layout also passes the cast made at
   * lookup, and callers reach WebView methods without casting.
   */
  @NonNull
  public final WebView webView;

  /**
   * back, closeBt and openBt are all ImageView parameters. Their order must match the call in
   * bind, or the compiler accepts a swap that binds the wrong view.
   */
  private ActivityWebMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView closeBt, @NonNull FrameLayout mLayout,
      @NonNull ProgressBar myProgressBar, @NonNull LinearLayout myViewViewTop,
      @NonNull ImageView openBt, @NonNull RelativeLayout titleView, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.closeBt = closeBt;
    this.mLayout = mLayout;
    this.myProgressBar = myProgressBar;
    this.myViewViewTop = myViewViewTop;
    this.openBt = openBt;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_web_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block for the error path when a required view is missing.
    int id;
    // id survives the break, so the message names the failing view. With back and closeBt found
    // but mLayout absent, the exception reports mLayout, and the later ids are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.mLayout;
      FrameLayout mLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLayout == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      ProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.myViewViewTop;
      LinearLayout myViewViewTop = ViewBindings.findChildViewById(rootView, id);
      if (myViewViewTop == null) {
        break missingId;
      }

      id = R.id.openBt;
      ImageView openBt = ViewBindings.findChildViewById(rootView, id);
      if (openBt == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The id is tv_title while the field is tvTitle. Error messages and the layout use the id
      // form.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed. A root that is not a
      // RelativeLayout then fails with ClassCastException.
      return new ActivityWebMainBinding((RelativeLayout) rootView, back, closeBt, mLayout,
          myProgressBar, myViewViewTop, openBt, titleView, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
