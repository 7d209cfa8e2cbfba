/*
 * Binds the item_data_view layout, a RelativeLayout root with four text views for name, phone,
 * time and value, to typed fields. The two inflate overloads both inflate the layout and hand the
 * root to bind. bind returns a binding only after finding all four text views and throws if any is
 * absent. Every field of a returned binding is therefore set.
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

public final class ItemDataViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView valueText;

  private ItemDataViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText,
      @NonNull TextView phoneText, @NonNull TextView timeText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.timeText = timeText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; attaching is done explicitly below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run nameText, phoneText, timeText, valueText, and id is set before each one. A break
    // therefore leaves id on the first text view not found, and the later ones are not searched.
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Unchecked cast of the root; a root that is not a RelativeLayout throws ClassCastException.
      return new ItemDataViewBinding((RelativeLayout) rootView, nameText, phoneText, timeText,
          valueText);
    }
    // The resource name of the failing id is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
