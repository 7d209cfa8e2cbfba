/*
 * Gives typed access to the six named child views of the item_chat_card layout. The inflate
 * overloads produce the view tree and pass its root to bind. bind finds each child by id in
 * declaration order. Construction happens only if all six are found, so no public field of a built
 * binding is null. On the first miss it throws a NullPointerException with that id's resource
 * name.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemChatCardBinding implements ViewBinding {
  /**
   * Root of the card layout, cast to RelativeLayout in bind. A root of another type stops bind
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btText;

  @NonNull
  public final TextView contentText;

  /**
   * Declared as a plain View, so the lookup for lineView accepts any view type under that id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final QMUIRadiusImageView photoView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleTexts;

  private ItemChatCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView btText,
      @NonNull TextView contentText, @NonNull View lineView,
      @NonNull QMUIRadiusImageView photoView, @NonNull TextView timeText,
      @NonNull TextView titleTexts) {
    this.rootView = rootView;
    this.btText = btText;
    this.contentText = contentText;
    this.lineView = lineView;
    this.photoView = photoView;
    this.timeText = timeText;
    this.titleTexts = titleTexts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach the root. A separate
    // addView does that, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so the break leaves the id of the missing view. For
      // example, a missing contentText leaves R.id.contentText, and lineView through titleTexts
      // are never searched.
      id = R.id.btText;
      // The found view is cast to TextView here, so a view of another type under btText throws
      // ClassCastException instead of breaking out.
      TextView btText = ViewBindings.findChildViewById(rootView, id);
      if (btText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.photoView;
      QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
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

      return new ItemChatCardBinding((RelativeLayout) rootView, btText, contentText, lineView,
          photoView, timeText, titleTexts);
    }
    // getResourceName expands the stored id into the full name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
