/*
 * Binds the activity_update_name_text layout to two TextViews and two EditTexts under a
 * RelativeLayout root. inflate produces the tree, and bind resolves each id in order, throwing on
 * the first absent one, so callers get either all four references or an exception. The fields
 * refer to views inside that tree, so text set or read through them is what the layout shows.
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

public final class ActivityUpdateNameTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indexText;

  /**
   * inputPinYinText and inputText are both EditText; bind looks up inputPinYinText first, so if
   * both are missing the error names inputPinYinText.
   */
  @NonNull
  public final EditText inputPinYinText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView maxCountText;

  private ActivityUpdateNameTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView indexText, @NonNull EditText inputPinYinText, @NonNull EditText inputText,
      @NonNull TextView maxCountText) {
    this.rootView = rootView;
    this.indexText = indexText;
    this.inputPinYinText = inputPinYinText;
    this.inputText = inputText;
    this.maxCountText = maxCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNameTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This false never changes; the root reaches parent only through the explicit addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_name_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNameTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Four lookups, each followed by a null check that jumps to the throw, so a partly matching
    // layout never yields an instance.
    missingId: {
      id = R.id.indexText;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.inputPinYinText;
      EditText inputPinYinText = ViewBindings.findChildViewById(rootView, id);
      if (inputPinYinText == null) {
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

      // Reached only when all four views were found; the cast also requires the layout's root to
      // be a RelativeLayout.
      return new ActivityUpdateNameTextBinding((RelativeLayout) rootView, indexText,
          inputPinYinText, inputText, maxCountText);
    }
    // getResourceName yields the package-qualified name, e.g. "com.mivonex.android:id/inputText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
