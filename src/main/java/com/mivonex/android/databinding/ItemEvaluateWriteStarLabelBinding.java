/*
 * Ties the item_evaluate_write_star_label layout to a binding object holding a labels view, a
 * StarBar and two text views under a RelativeLayout root. Both inflate methods create the tree and
 * pass its root to bind. bind fetches the four children in fixed order and returns a binding only
 * if each one was found. A missing child makes bind throw a NullPointerException with that child's
 * resource name, and no later child is searched for.
 */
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
import com.mivonex.android.view.StarBar;
import com.donkingliang.labels.LabelsView;

public final class ItemEvaluateWriteStarLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Label group from the LabelsView library; this class only stores the reference.
   */
  @NonNull
  public final LabelsView myLabel;

  /**
   * Stored as found; this class neither reads nor sets its value.
   */
  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView starBarText;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind once all four lookups are non-null, so every public field is safe to
   * dereference after construction.
   */
  private ItemEvaluateWriteStarLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull LabelsView myLabel, @NonNull StarBar starBar, @NonNull TextView starBarText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.myLabel = myLabel;
    this.starBar = starBar;
    this.starBarText = starBarText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateWriteStarLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateWriteStarLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; the parent argument only lets the root's layout_
    // attributes produce matching layout parameters.
    View root = inflater.inflate(R.layout.item_evaluate_write_star_label, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateWriteStarLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups go myLabel, starBar, starBarText, titleText; the first null breaks out of the block
    // with id naming it.
    missingId: {
      id = R.id.myLabel;
      LabelsView myLabel = ViewBindings.findChildViewById(rootView, id);
      if (myLabel == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.starBarText;
      TextView starBarText = ViewBindings.findChildViewById(rootView, id);
      if (starBarText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Succeeds only when rootView is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new ItemEvaluateWriteStarLabelBinding((RelativeLayout) rootView, myLabel, starBar,
          starBarText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
