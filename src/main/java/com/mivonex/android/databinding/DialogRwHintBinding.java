/*
 * Turns the dialog_rw_hint layout into typed view references. inflate builds the tree and calls
 * bind on its root. bind resolves closeBt, knowBt, layout1, titleText and valueText in that fixed
 * order. If any is absent, bind throws instead of returning a partial binding. A successful
 * binding holds only final references, and getRoot returns the root given to bind.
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

public final class DialogRwHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final TextView knowBt;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private DialogRwHintBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBt,
      @NonNull TextView knowBt, @NonNull RelativeLayout layout1, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.knowBt = knowBt;
    this.layout1 = layout1;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRwHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRwHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only shapes layout params, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_rw_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRwHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.knowBt;
      // knowBt must be a TextView; a view of another class under this id throws ClassCastException
      // here instead of taking the missing-view path.
      TextView knowBt = ViewBindings.findChildViewById(rootView, id);
      if (knowBt == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // All five lookups passed; the root must be a RelativeLayout for the cast to succeed.
      return new DialogRwHintBinding((RelativeLayout) rootView, closeBt, knowBt, layout1, titleText,
          valueText);
    }
    // The reported name belongs to the first missing view in lookup order; for example, if only
    // valueText is absent, the four lookups before it succeed and valueText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
