/*
 * Binds the activity_evaluate_write layout, keeping its RelativeLayout root plus bottomView,
 * commitBt and linearView as non-null final fields. inflate builds the tree and passes it to bind.
 * bind looks up the three ids in that order and builds the binding only if all are present;
 * otherwise it throws NullPointerException naming the first one missing.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityEvaluateWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  /**
   * Typed as TextView, so the view with the commitBt id must be a TextView or a subclass such as
   * Button.
   */
  @NonNull
  public final TextView commitBt;

  @NonNull
  public final LinearLayout linearView;

  private ActivityEvaluateWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull TextView commitBt,
      @NonNull LinearLayout linearView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.commitBt = commitBt;
    this.linearView = linearView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to parent below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_evaluate_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateWriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.commitBt;
      TextView commitBt = ViewBindings.findChildViewById(rootView, id);
      if (commitBt == null) {
        break missingId;
      }

      id = R.id.linearView;
      LinearLayout linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast needs a RelativeLayout root.
      return new ActivityEvaluateWriteBinding((RelativeLayout) rootView, bottomView, commitBt,
          linearView);
    }
    // Names the id set just before the failed lookup, for example commitBt when bottomView was
    // found but commitBt was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
