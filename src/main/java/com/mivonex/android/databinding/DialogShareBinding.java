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

/**
 * A view binding class for the DialogShare layout.
 * This class provides a safe way to access the root view, as well as the widgets declared
 * in the xml-file of the given layout.
 */
public final class DialogShareBinding implements ViewBinding {
  /**
   * The root view of this layout. Use this to reference the root view of this inflated layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first button in the DialogShare layout. Use this to reference the first button in this
   * inflated layout.
   */
  @NonNull
  public final TextView bt1;

  /**
   * The second button in the DialogShare layout. Use this to reference the second button in this
   * inflated layout.
   */
  @NonNull
  public final TextView bt2;

  /**
   * The close button in the DialogShare layout. Use this to reference the close button in this
   * inflated layout.
   */
  @NonNull
  public final ImageView closeBt;

  /**
   * Private, so bind is the only way to get an instance; all three views are checked before it
   * runs.
   */
  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView bt1,
      @NonNull TextView bt2, @NonNull ImageView closeBt) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.closeBt = closeBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, not the parent given to inflate.
    return rootView;
  }

  /**
   * Inflate and return the view hierarchy for the DialogShare layout.
   * @param inflater the {@link LayoutInflater} used to inflate the layout
   * @return an instance of {@link DialogShareBinding} containing the inflated view hierarchy
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of DialogShareBinding from a given LayoutInflater.
   * @param inflater The LayoutInflater to be used to inflate the view.
   * @param parent The parent ViewGroup to inflate the view into.
   * @param attachToParent Determines whether the inflated view should be attached to the parent.
   * @return A new instance of DialogShareBinding containing views from the inflated layout.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given View to DialogShareBinding's members.
   * @param rootView The root View of the given View.
   * @return An instance of DialogShareBinding with members bound to the given View.
   */
  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.bt1;
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new DialogShareBinding((RelativeLayout) rootView, bt1, bt2, closeBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by exception, never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
