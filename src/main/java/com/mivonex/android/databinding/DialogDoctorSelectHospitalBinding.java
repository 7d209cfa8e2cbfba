/*
 * Binds the dialog_doctor_select_hospital layout to an ImageView, closeBt, and a RecyclerView
 * beneath a RelativeLayout root. The inflate methods create the tree and route it through bind,
 * which resolves closeBt then recyclerView and throws rather than build a binding with a missing
 * view.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class DialogDoctorSelectHospitalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogDoctorSelectHospitalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBt, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoctorSelectHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoctorSelectHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the view joins it below just when attachToParent is
    // true, which then needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.dialog_doctor_select_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoctorSelectHospitalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeBt;
      // The assignment casts the found view to ImageView, so a view of another class with this id
      // throws ClassCastException instead of breaking out.
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogDoctorSelectHospitalBinding((RelativeLayout) rootView, closeBt, recyclerView);
    }
    // With closeBt found but recyclerView absent, id is left at R.id.recyclerView, which the
    // message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
