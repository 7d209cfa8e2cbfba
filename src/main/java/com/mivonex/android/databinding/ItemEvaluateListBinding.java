/*
 * Wraps one inflated item_evaluate_list layout in an object whose final fields hold its eleven
 * required child views and the RelativeLayout root. Callers either use one of the two inflate
 * methods, which both end in bind, or call bind on a view they already have. bind finds each child
 * by id beneath the root and builds the instance only after every lookup succeeds, so a returned
 * binding never holds a null view. The first id that cannot be found stops the process with a
 * NullPointerException naming that resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemEvaluateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final LinearLayout faceBg;

  @NonNull
  public final ImageView faceIcon;

  @NonNull
  public final TextView faceText;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  /**
   * A list nested inside this item; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final QMUIRadiusImageView userPhoto;

  private ItemEvaluateListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bg,
      @NonNull LinearLayout faceBg, @NonNull ImageView faceIcon, @NonNull TextView faceText,
      @NonNull View lineView, @NonNull TextView nameText, @NonNull RecyclerView recyclerView,
      @NonNull TextView text, @NonNull TextView text2, @NonNull TextView timeText,
      @NonNull QMUIRadiusImageView userPhoto) {
    this.rootView = rootView;
    this.bg = bg;
    this.faceBg = faceBg;
    this.faceIcon = faceIcon;
    this.faceText = faceText;
    this.lineView = lineView;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.text = text;
    this.text2 = text2;
    this.timeText = timeText;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not resolved against any parent's
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attachment is
    // done separately below, so the view returned by inflate is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_evaluate_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id holding the lookup that failed. For example, if bg and faceBg are found
    // but faceIcon is not, id equals R.id.faceIcon and the message below names it.
    missingId: {
      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.faceBg;
      LinearLayout faceBg = ViewBindings.findChildViewById(rootView, id);
      if (faceBg == null) {
        break missingId;
      }

      id = R.id.faceIcon;
      ImageView faceIcon = ViewBindings.findChildViewById(rootView, id);
      if (faceIcon == null) {
        break missingId;
      }

      id = R.id.faceText;
      TextView faceText = ViewBindings.findChildViewById(rootView, id);
      if (faceText == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      QMUIRadiusImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; it runs only after
      // all eleven children have been found.
      return new ItemEvaluateListBinding((RelativeLayout) rootView, bg, faceBg, faceIcon, faceText,
          lineView, nameText, recyclerView, text, text2, timeText, userPhoto);
    }
    // Turns the numeric id into its full package:type/name resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
