/*
 * Gives typed access to the activity_search_address layout: its RelativeLayout root plus six
 * children, including an EditText, a LabelsView and a RecyclerView. The inflate overloads produce
 * the view tree and pass it to bind, which resolves each child in a fixed order and only then
 * calls the private constructor. A missing child stops the process with an exception naming that
 * id, so no partly filled binding is ever returned.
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

public final class ActivitySearchAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBt;

  @NonNull
  public final ImageView deleteBt;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchView;

  private ActivitySearchAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBt,
      @NonNull ImageView deleteBt, @NonNull EditText inputText, @NonNull LabelsView labels,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.deleteBt = deleteBt;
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
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false, which leaves placing the root in a
    // hierarchy to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_address, parent, false);
    if (attachToParent) {
      // Runs only when requested; a null parent would make this call throw, so callers that ask
      // for attachment must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // Lookups run in this order, from cancelBt to searchView. If inputText is absent, cancelBt
      // and deleteBt are found and id is left at R.id.inputText. labels, recyclerView and
      // searchView are never searched.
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

      return new ActivitySearchAddressBinding((RelativeLayout) rootView, cancelBt, deleteBt,
          inputText, labels, recyclerView, searchView);
    }
    // Converts the numeric id into its package:type/entry resource name, so the failure names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
