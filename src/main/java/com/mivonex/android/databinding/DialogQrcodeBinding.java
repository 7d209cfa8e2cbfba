/*
 * Turns the dialog_qrcode layout into typed view references. inflate builds the tree and calls
 * bind on its root. bind resolves leftBt, qrCodeImg and qrCodeText in that order and builds an
 * immutable holder of them. getRoot hands back the root passed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class DialogQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftBt;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final TextView qrCodeText;

  private DialogQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView leftBt,
      @NonNull ImageView qrCodeImg, @NonNull TextView qrCodeText) {
    this.rootView = rootView;
    this.leftBt = leftBt;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeText = qrCodeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent below instead,
    // so parent must be non-null whenever that flag is true.
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.leftBt;
      // The declared type drives the cast of the lookup result: a view with this id that is not a
      // TextView throws ClassCastException rather than breaking out.
      TextView leftBt = ViewBindings.findChildViewById(rootView, id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.qrCodeImg;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.qrCodeText;
      TextView qrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeText == null) {
        break missingId;
      }

      // All three views were found; the root itself must be a RelativeLayout for this cast to
      // pass.
      return new DialogQrcodeBinding((RelativeLayout) rootView, leftBt, qrCodeImg, qrCodeText);
    }
    // If both qrCodeImg and qrCodeText are missing, only qrCodeImg is reported, because the block
    // exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
