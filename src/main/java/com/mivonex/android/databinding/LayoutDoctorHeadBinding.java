/*
 * Binds the three children of layout_doctor_head, an ImageView, a TextView and a RecyclerView,
 * under a RelativeLayout root. inflate creates the view tree and hands it to bind, which resolves
 * each ID beneath the root and builds the final-field holder. bind can also be called directly on
 * a view inflated elsewhere. Any absent child stops binding with a NullPointerException naming its
 * resource.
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

public final class LayoutDoctorHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView doctorIntroductionBt;

  @NonNull
  public final TextView doctorIntroductionText;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutDoctorHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView doctorIntroductionBt, @NonNull TextView doctorIntroductionText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.doctorIntroductionBt = doctorIntroductionBt;
    this.doctorIntroductionText = doctorIntroductionText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoctorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred here: parent only supplies layout parameters, and the explicit
    // addView below attaches the root when asked, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.layout_doctor_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run doctorIntroductionBt, then doctorIntroductionText, then recyclerView. The first
    // one that comes back null breaks out with id still set to its ID, so if only recyclerView is
    // absent, the exception names recyclerView.
    missingId: {
      id = R.id.doctorIntroductionBt;
      ImageView doctorIntroductionBt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (doctorIntroductionBt == null) {
        break missingId;
      }

      id = R.id.doctorIntroductionText;
      TextView doctorIntroductionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doctorIntroductionText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutDoctorHeadBinding((RelativeLayout) rootView, doctorIntroductionBt,
          doctorIntroductionText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
