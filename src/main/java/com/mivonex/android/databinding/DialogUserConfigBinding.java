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
 * A binding class for the user config dialog.
 */
public final class DialogUserConfigBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The content TextView of the dialog.
   */
  @NonNull
  public final TextView content;

  /**
   * The left button TextView of the dialog.
   */
  @NonNull
  public final TextView leftBt;

  /**
   * The right button TextView of the dialog.
   */
  @NonNull
  public final TextView rightBt;

  /**
   * The title TextView of the dialog.
   */
  @NonNull
  public final TextView titleText;

  /**
   * All four views are checked for null in bind before this runs.
   */
  private DialogUserConfigBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView leftBt, @NonNull TextView rightBt, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.leftBt = leftBt;
    this.rightBt = rightBt;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, which is the inflated layout rather than any parent.
    return rootView;
  }

  /**
   * Inflates the view for the user config dialog.
   * 
   * @param inflater The LayoutInflater object used to inflate the view.
   * @return The binding of the inflated view.
   */
  @NonNull
  public static DialogUserConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding object for the given layout.
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup in which the layout will be inflated.
   * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
   * @return The inflated DialogUserConfigBinding object.
   */
  @NonNull
  public static DialogUserConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here is fixed; attachToParent only decides the addView call below.
    View root = inflater.inflate(R.layout.dialog_user_config, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the provided rootView to an instance of DialogUserConfigBinding.
   * @param rootView The root view containing the views to be bound.
   * @return A new instance of DialogUserConfigBinding with the provided views bound to it.
   * @throws NullPointerException if any of the required views are missing from the rootView.
   */
  @NonNull
  public static DialogUserConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out with id set lets one throw statement report whichever lookup failed.
    missingId: {
      // Order matters for reporting: if leftBt and titleText are both missing, only leftBt is
      // named.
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

      id = R.id.rightBt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogUserConfigBinding((RelativeLayout) rootView, content, leftBt, rightBt,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
