/*
 * Turns the dialog_schedule_hint_t layout into typed view references. inflate builds the tree from
 * that layout and passes its root to bind. bind looks up closeBt, contentView, nameText,
 * projectText and rightBt by id, stopping at the first absent one. On success, the private
 * constructor stores them with the root, which getRoot returns.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class DialogScheduleHintTBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView projectText;

  @NonNull
  public final TextView rightBt;

  private DialogScheduleHintTBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBt,
      @NonNull RelativeLayout contentView, @NonNull TextView nameText,
      @NonNull TextView projectText, @NonNull TextView rightBt) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.contentView = contentView;
    this.nameText = nameText;
    this.projectText = projectText;
    this.rightBt = rightBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleHintTBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleHintTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below when requested, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_schedule_hint_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleHintTBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.contentView;
      // contentView must be a RelativeLayout; a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.projectText;
      TextView projectText = ViewBindings.findChildViewById(rootView, id);
      if (projectText == null) {
        break missingId;
      }

      id = R.id.rightBt;
      // rightBt is bound as a TextView, so the view under this id must be a TextView.
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      // Reached only when all five views resolved; the root must itself be a RelativeLayout.
      return new DialogScheduleHintTBinding((RelativeLayout) rootView, closeBt, contentView,
          nameText, projectText, rightBt);
    }
    // id still names the first failed lookup: with closeBt and contentView present but nameText
    // absent, nameText is reported and projectText and rightBt are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
