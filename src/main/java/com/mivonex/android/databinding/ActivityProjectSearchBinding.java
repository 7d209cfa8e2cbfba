/*
 * Holds typed references to the project search layout: a RelativeLayout root and seven required
 * child views, including an input field, a labels view and a recycler list. Callers get an
 * instance from inflate, which builds the view tree and passes it to bind, or call bind directly
 * on a tree they already have. bind resolves each child by id in a fixed order and either returns
 * a fully filled binding or throws, naming the first id it could not find.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.donkingliang.labels.LabelsView;

/**
 * Every field is final and set once in the private constructor, so inflate and bind are the only
 * ways to obtain an instance.
 */
public final class ActivityProjectSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is typed
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBt;

  @NonNull
  public final ImageView deleteBt;

  @NonNull
  public final ImageView deleteIconBt;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchView;

  private ActivityProjectSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBt, @NonNull ImageView deleteBt, @NonNull ImageView deleteIconBt,
      @NonNull EditText inputText, @NonNull LabelsView labels, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.deleteBt = deleteBt;
    this.deleteIconBt = deleteIconBt;
    this.inputText = inputText;
    this.labels = labels;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given the parent so the root picks up that parent's layout parameters, but it
   * is never allowed to attach the root itself; attaching is done below with addView. A true
   * attachToParent with a null parent fails on that addView call.
   */
  @NonNull
  public static ActivityProjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_project_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree passed here must have a RelativeLayout root and every one of the seven ids, or the
   * call throws.
   */
  @NonNull
  public static ActivityProjectSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it holding the id
    // that was not found. For example, if cancelBt and deleteBt resolve but deleteIconBt does not,
    // id is R.id.deleteIconBt when control reaches the throw.
    missingId: {
      id = R.id.cancelBt;
      TextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.deleteBt;
      ImageView deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
        break missingId;
      }

      id = R.id.deleteIconBt;
      ImageView deleteIconBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteIconBt == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here even after all children were found.
      return new ActivityProjectSearchBinding((RelativeLayout) rootView, cancelBt, deleteBt,
          deleteIconBt, inputText, labels, recyclerView, searchView);
    }
    // getResourceName turns the int id into a package:type/entry string, so in the example above
    // the message ends in id/deleteIconBt rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
