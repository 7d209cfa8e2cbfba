/*
 * Binds the item_evaluate_write layout, giving typed access to a text input, a nested list and two
 * LinearLayout containers under a RelativeLayout root. inflate builds the view tree and hands it
 * to bind. bind resolves the four children in declaration order and constructs the binding only
 * when all four are present. The first absent child aborts with a NullPointerException carrying
 * its resource name, so callers never see a partly filled binding.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ItemEvaluateWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Input field; this class reads no text from it.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectBt;

  @NonNull
  public final LinearLayout starView;

  /**
   * Private so that instances come only from bind, after every child reference has been checked
   * for null.
   */
  private ItemEvaluateWriteBinding(@NonNull RelativeLayout rootView, @NonNull EditText inputText,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout selectBt,
      @NonNull LinearLayout starView) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.recyclerView = recyclerView;
    this.selectBt = selectBt;
    this.starView = starView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so that the explicit addView below controls
    // attachment and the root view is what gets bound.
    View root = inflater.inflate(R.layout.item_evaluate_write, parent, false);
    // Callers that set attachToParent must supply a parent, since addView is invoked on it without
    // a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateWriteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still set to that child; e.g. if inputText and
    // recyclerView resolve but selectBt does not, the exception names selectBt and starView is
    // never looked up.
    missingId: {
      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectBt;
      LinearLayout selectBt = ViewBindings.findChildViewById(rootView, id);
      if (selectBt == null) {
        break missingId;
      }

      id = R.id.starView;
      LinearLayout starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a wrong root type surfaces as
      // ClassCastException after all lookups pass.
      return new ItemEvaluateWriteBinding((RelativeLayout) rootView, inputText, recyclerView,
          selectBt, starView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
