package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

/**
 * A view binder class for the 'dialog_update' layout.
 * An instance of this class is created when inflating the dialog layout.
 * The properties of this instance represent the views in the layout,
 * allowing direct access without needing to use findViewById().
 */
public final class DialogUpdateBinding implements ViewBinding {
  /**
   * The root view of the associated layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to the ImageView used for closing the dialog.
   */
  @NonNull
  public final ImageView closeBt;

  /**
   * A ProgressBar used for displaying update progress.
   */
  @NonNull
  public final ProgressBar pro;

  /**
   * A reference to the text TextView of the dialog.
   */
  @NonNull
  public final TextView text;

  /**
   * Only bind creates instances, after checking closeBt, pro and text for null.
   */
  private DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBt,
      @NonNull ProgressBar pro, @NonNull TextView text) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.pro = pro;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout of the dialog update and returns an instance of this binding.
   *
   * @param inflater The LayoutInflater to inflate the layout.
   * @return An instance of the binding for the dialog update layout.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding object.
   * @param inflater The inflater used to inflate the view binding object.
   * @param parent The parent view that the inflated view binding object should be attached to.
   * @param attachToParent Whether or not the inflated view binding object should be attached to the
   * parent view.
   * @return The inflated view binding object.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind always gets the layout's root, not the parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the DialogUpdateBinding instance to the given root view.
   * @param rootView The root view of the layout that contains close button, progress bar and text view.
   * @return An instance of DialogUpdateBinding with views binded to it.
   */
  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break jumps past the return to the throw, with id set to the failed lookup.
    missingId: {
      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.pro;
      // pro must be a ProgressBar or a subclass; a view of another type with this id makes the
      // assignment throw ClassCastException.
      ProgressBar pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws.
      return new DialogUpdateBinding((RelativeLayout) rootView, closeBt, pro, text);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
