/*
 * Binds the activity_update_text layout to three typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up indexText, inputText and maxCountText by id and stores
 * them with the RelativeLayout root. The result only holds these references and does not read or
 * set any text.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityUpdateTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView maxCountText;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes
   * only views it has found; every field is therefore non-null once an instance exists.
   */
  private ActivityUpdateTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView indexText, @NonNull EditText inputText, @NonNull TextView maxCountText) {
    this.rootView = rootView;
    this.indexText = indexText;
    this.inputText = inputText;
    this.maxCountText = maxCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // attaching is done by hand below, so when attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.activity_update_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup, so a break leaves id holding the first missing view;
    // if only maxCountText is absent, the exception names maxCountText.
    missingId: {
      id = R.id.indexText;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.maxCountText;
      TextView maxCountText = ViewBindings.findChildViewById(rootView, id);
      if (maxCountText == null) {
        break missingId;
      }

      return new ActivityUpdateTextBinding((RelativeLayout) rootView, indexText, inputText,
          maxCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
