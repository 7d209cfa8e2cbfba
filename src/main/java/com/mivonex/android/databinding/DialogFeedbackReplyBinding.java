/*
 * Gives typed access to the views of the dialog_feedback_reply layout. Both inflate overloads
 * inflate that layout and pass the root to bind. bind finds five views by id and wraps them with
 * the RelativeLayout root in a new instance, or throws a NullPointerException naming the first
 * view it could not find. All fields are final and set only by the private constructor.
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

public final class DialogFeedbackReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout leaveBottomBt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalCountText;

  private DialogFeedbackReplyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBt,
      @NonNull EditText inputText, @NonNull LinearLayout leaveBottomBt,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalCountText) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.inputText = inputText;
    this.leaveBottomBt = leaveBottomBt;
    this.recyclerView = recyclerView;
    this.totalCountText = totalCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done
    // separately below, so the inflater never attaches on its own.
    View root = inflater.inflate(R.layout.dialog_feedback_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackReplyBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block with id still holding that view's id, so only
    // a full set of views reaches the return. Lookups run in field order: if inputText and
    // recyclerView were both absent, inputText is the one reported.
    missingId: {
      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.leaveBottomBt;
      LinearLayout leaveBottomBt = ViewBindings.findChildViewById(rootView, id);
      if (leaveBottomBt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.totalCountText;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new DialogFeedbackReplyBinding((RelativeLayout) rootView, closeBt, inputText,
          leaveBottomBt, recyclerView, totalCountText);
    }
    // getResourceName returns the package:type/entry form, so a missing closeBt gives a message
    // ending in id/closeBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
