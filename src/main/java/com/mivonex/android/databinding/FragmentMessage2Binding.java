/*
 * Binds the fragment_message2 layout: a RelativeLayout root with five required children, an
 * ImageView, a RelativeLayout, a RecyclerView and two TextViews. Either inflate method builds the
 * tree and hands its root to bind, and bind may also be called on a tree that already exists. bind
 * checks closeNotBt, openNotBt, recyclerView, sessionTitle and titleText in that order and throws
 * a NullPointerException naming the first id it cannot find. When all five are found, it stores
 * them through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class FragmentMessage2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeNotBt;

  @NonNull
  public final RelativeLayout openNotBt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sessionTitle;

  @NonNull
  public final TextView titleText;

  private FragmentMessage2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView closeNotBt,
      @NonNull RelativeLayout openNotBt, @NonNull RecyclerView recyclerView,
      @NonNull TextView sessionTitle, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeNotBt = closeNotBt;
    this.openNotBt = openNotBt;
    this.recyclerView = recyclerView;
    this.sessionTitle = sessionTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is added with parent.addView
   * after inflation, not by the inflater.
   */
  @NonNull
  public static FragmentMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessage2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.closeNotBt;
      // closeNotBt must be an ImageView and openNotBt a RelativeLayout; a view of another class
      // under either id fails with ClassCastException at the assignment rather than with the
      // missing-view error.
      ImageView closeNotBt = ViewBindings.findChildViewById(rootView, id);
      if (closeNotBt == null) {
        break missingId;
      }

      id = R.id.openNotBt;
      RelativeLayout openNotBt = ViewBindings.findChildViewById(rootView, id);
      if (openNotBt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sessionTitle;
      TextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only once all five lookups are non-null, which is what lets the fields be marked
      // @NonNull with no checks in the constructor. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentMessage2Binding((RelativeLayout) rootView, closeNotBt, openNotBt,
          recyclerView, sessionTitle, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
