/*
 * Gives typed access to the seven named child views of the item_chat_article layout. Either
 * inflate overload inflates the layout and passes the root to bind. bind resolves each id in turn
 * and stops at the first one it cannot find. Only when all seven are present does it call the
 * private constructor, so every public field of a built instance refers to a real view. The root
 * is kept as a RelativeLayout and handed back by getRoot.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemChatArticleBinding implements ViewBinding {
  /**
   * Holds the inflated root after bind casts it to RelativeLayout. A root of any other type throws
   * ClassCastException at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout articleView;

  @NonNull
  public final TextView contentStr;

  @NonNull
  public final QMUIRadiusImageView imgViews;

  @NonNull
  public final QMUIRadiusImageView photoView;

  @NonNull
  public final ImageView playIcons;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleTexts;

  private ItemChatArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout articleView, @NonNull TextView contentStr,
      @NonNull QMUIRadiusImageView imgViews, @NonNull QMUIRadiusImageView photoView,
      @NonNull ImageView playIcons, @NonNull TextView timeText, @NonNull TextView titleTexts) {
    this.rootView = rootView;
    this.articleView = articleView;
    this.contentStr = contentStr;
    this.imgViews = imgViews;
    this.photoView = photoView;
    this.playIcons = playIcons;
    this.timeText = timeText;
    this.titleTexts = titleTexts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent's layout params are applied.
    // Adding the root is a separate step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_chat_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the id of the current step. If photoView
      // is missing, for example, id is R.id.photoView and playIcons, timeText and titleTexts are
      // never looked up.
      id = R.id.articleView;
      LinearLayout articleView = ViewBindings.findChildViewById(rootView, id);
      if (articleView == null) {
        break missingId;
      }

      // The resource id is content_str while the field is contentStr, so a failure here reports
      // the content_str name.
      id = R.id.content_str;
      TextView contentStr = ViewBindings.findChildViewById(rootView, id);
      if (contentStr == null) {
        break missingId;
      }

      id = R.id.imgViews;
      // A view under this id that is not a QMUIRadiusImageView fails the implied cast with
      // ClassCastException rather than taking the break.
      QMUIRadiusImageView imgViews = ViewBindings.findChildViewById(rootView, id);
      if (imgViews == null) {
        break missingId;
      }

      id = R.id.photoView;
      QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.playIcons;
      ImageView playIcons = ViewBindings.findChildViewById(rootView, id);
      if (playIcons == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleTexts;
      TextView titleTexts = ViewBindings.findChildViewById(rootView, id);
      if (titleTexts == null) {
        break missingId;
      }

      return new ItemChatArticleBinding((RelativeLayout) rootView, articleView, contentStr,
          imgViews, photoView, playIcons, timeText, titleTexts);
    }
    // Builds the message from the resource name of whichever id was last stored before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
