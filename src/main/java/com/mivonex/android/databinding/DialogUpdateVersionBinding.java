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
 * A View Binding for dialog_update_version.xml layout.
 * This Binding class provides convenient access to the views within the layout.
 * It also automatically casts the views to their appropriate type.
 */
public final class DialogUpdateVersionBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The reference to the 'content' view.
   */
  @NonNull
  public final TextView content;

  /**
   * The reference to the 'leftBt' view.
   */
  @NonNull
  public final TextView leftBt;

  /**
   * The reference to the 'rightBt' view.
   */
  @NonNull
  public final TextView rightBt;

  /**
   * The reference to the 'titleText' view.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogUpdateVersionBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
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
    return rootView;
  }

  /**
   * Inflates the layout for a dialog to update the version.
   * 
   * @param inflater The inflater used to inflate the layout.
   * @return An instance of DialogUpdateVersionBinding.
   */
  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the DialogUpdateVersionBinding object into the provided parent view group.
   * @param inflater The LayoutInflater object used to inflate the layout.
   * @param parent The parent ViewGroup into which the inflated view will be attached.
   * @param attachToParent Indicates whether the inflated view should be attached to the parent ViewGroup.
   * @return The inflated DialogUpdateVersionBinding object.
   */
  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the layout's own root view, which bind requires.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided rootView to the DialogUpdateVersionBinding instance.
   * @param rootView The root view to bind.
   * @return A new instance of DialogUpdateVersionBinding with the provided rootView.
   */
  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All four lookups share one failure path; id records which one broke out.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Lookup order is content, leftBt, rightBt, titleText; the first missing view in that order
      // is the one reported.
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

      // Needs a RelativeLayout root; another root type throws ClassCastException even though all
      // four views were found.
      return new DialogUpdateVersionBinding((RelativeLayout) rootView, content, leftBt, rightBt,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without any of these four ids cannot be bound; the exception replaces a null
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
