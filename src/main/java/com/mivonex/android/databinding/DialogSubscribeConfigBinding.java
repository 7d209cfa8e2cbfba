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
 * A view binding class for the layout {@code dialog_subscribe_config.xml}.
 * View bindings are a feature of Android Jetpack's ViewBinding libraries,
 * allowing you to bind Layouts and Views of your Activity without the hassle
 * of performing {@code findViewById()} searches.
 *
 * This class provides a binding with the following variables:
 *   <ul>
 *     <li>{@link #content}: TextView namely content.</li>
 *     <li>{@link #rightBt}: TextView namely rightBt.</li>
 *     <li>{@link #titleText}: ImageView namely titleText.</li>
 *   </ul>
 */
public final class DialogSubscribeConfigBinding implements ViewBinding {
  /**
   * The root view of the associated layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to the content view of the associated layout.
   */
  @NonNull
  public final TextView content;

  /**
   * A reference to the rightBt view of the associated layout.
   */
  @NonNull
  public final TextView rightBt;

  /**
   * A reference to the titleText view of the associated layout.
   */
  @NonNull
  public final ImageView titleText;

  /**
   * Private constructor for instantiating a DialogSubscribeConfigBinding object.
   * 
   * @param rootView The main layout view.
   * @param content The TextView that displays the content message.
   * @param rightBt The TextView that represents the button on the right side.
   * @param titleText The ImageView containing the title icon or image.
   */
  private DialogSubscribeConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull TextView rightBt, @NonNull ImageView titleText) {
    // Every argument was already checked non-null in bind, which is the only caller.
    this.rootView = rootView;
    this.content = content;
    this.rightBt = rightBt;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the view binding object from the given inflater.
   * @param inflater The inflater to use when inflating the view binding object.
   * @return An inflated DialogSubscribeConfigBinding object.
   */
  @NonNull
  public static DialogSubscribeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding from the provided layout inflater, parent view group and attachToParent flag.
   * @param inflater The inflater used to create the views.
   * @param parent The parent view group in which to place the views.
   * @param attachToParent Whether or not to attach the created views to the parent view group.
   * @return The inflated DialogSubscribeConfigBinding object.
   */
  @NonNull
  public static DialogSubscribeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned root is always the layout's
    // own RelativeLayout rather than parent.
    View root = inflater.inflate(R.layout.dialog_subscribe_config, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views from the provided layout view to a DialogSubscribeConfigBinding object.
   * @param rootView The root view of the layout.
   * @return A DialogSubscribeConfigBinding object associated with the provided layout view.
   */
  @NonNull
  public static DialogSubscribeConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup share the single throw below.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rightBt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.titleText;
      // titleText is looked up as an ImageView; if the view with this id is of another type, the
      // assignment throws ClassCastException.
      ImageView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed and fails if rootView is not a
      // RelativeLayout.
      return new DialogSubscribeConfigBinding((RelativeLayout) rootView, content, rightBt,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view, for example one ending in
    // id/titleText if only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
