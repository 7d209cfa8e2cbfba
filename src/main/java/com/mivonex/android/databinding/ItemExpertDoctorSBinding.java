/*
 * Maps the item_expert_doctor_s layout to a binding that holds the RelativeLayout root and three
 * children: two text views and a rounded image. Both inflate paths produce a view tree and pass it
 * to bind. bind resolves makeBt, nameText and photoImg in that order and builds the binding only
 * if all three exist. The first one missing ends the process with a NullPointerException naming
 * its id.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemExpertDoctorSBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a TextView; this class attaches no click listener to it.
   */
  @NonNull
  public final TextView makeBt;

  @NonNull
  public final TextView nameText;

  /**
   * Rounded-corner image view from the QMUI library; only the reference is stored.
   */
  @NonNull
  public final QMUIRadiusImageView photoImg;

  /**
   * Called only from bind after all three lookups return non-null.
   */
  private ItemExpertDoctorSBinding(@NonNull RelativeLayout rootView, @NonNull TextView makeBt,
      @NonNull TextView nameText, @NonNull QMUIRadiusImageView photoImg) {
    this.rootView = rootView;
    this.makeBt = makeBt;
    this.nameText = nameText;
    this.photoImg = photoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertDoctorSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertDoctorSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attachment is deferred to the addView
    // below.
    View root = inflater.inflate(R.layout.item_expert_doctor_s, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView runs unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertDoctorSBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Example: if makeBt is found but nameText is not, the block breaks with id set to
    // R.id.nameText and photoImg is never searched for.
    missingId: {
      id = R.id.makeBt;
      TextView makeBt = ViewBindings.findChildViewById(rootView, id);
      if (makeBt == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.photoImg;
      QMUIRadiusImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children have been found.
      return new ItemExpertDoctorSBinding((RelativeLayout) rootView, makeBt, nameText, photoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
