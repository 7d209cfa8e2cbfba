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

/**
 * Binding class for the dialog_user_privacy layout.
 * This class provides access to views within the layout and handles any binding logic.
 */
public final class DialogUserPrivacyBinding implements ViewBinding {
  /**
   * The root view of the associated layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The content view of the user privacy dialog.
   */
  @NonNull
  public final TextView content;

  /**
   * The left button of the dialog.
   */
  @NonNull
  public final TextView leftBt;

  /**
   * The right button of the dialog.
   */
  @NonNull
  public final TextView rightBt;

  /**
   * Reached only from bind, after content, leftBt and rightBt were all found.
   */
  private DialogUserPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView leftBt, @NonNull TextView rightBt) {
    this.rootView = rootView;
    this.content = content;
    this.leftBt = leftBt;
    this.rightBt = rightBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the DialogUserPrivacyBinding object.
   * 
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @return The inflated DialogUserPrivacyBinding object.
   */
  @NonNull
  public static DialogUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a DialogUserPrivacyBinding object.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent ViewGroup that the view will be attached to.
   * @param attachToParent Whether the view should be attached to the parent ViewGroup.
   * @return The inflated DialogUserPrivacyBinding object.
   */
  @NonNull
  public static DialogUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means root is the layout's own view, so bind checks it and not parent.
    View root = inflater.inflate(R.layout.dialog_user_privacy, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views to the given root view.
   *
   * @param rootView The root view to bind to the dialog.
   * @return DialogUserPrivacyBinding with bound views.
   * @throws NullPointerException If a required view is missing.
   */
  @NonNull
  public static DialogUserPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // After a break, id is the id whose lookup returned null.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.leftBt;
      TextView leftBt = ViewBindings.findChildViewById(rootView, id);
      if (leftBt == null) {
        break missingId;
      }

      // rightBt is the last view checked; the return below is reached only if it is present too.
      id = R.id.rightBt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for any other root type.
      return new DialogUserPrivacyBinding((RelativeLayout) rootView, content, leftBt, rightBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException names the missing view by resource name instead of by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
