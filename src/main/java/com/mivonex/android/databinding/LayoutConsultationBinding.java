/*
 * Gives typed access to six child views of the layout_consultation layout under a LinearLayout
 * root, including an EditText, a LabelsView and a plain View. A binding is created by inflate,
 * which builds the layout and calls bind, or by calling bind on an existing tree. bind checks the
 * ids in a fixed order and returns only when all six are present; otherwise it throws with the
 * missing id's name.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.donkingliang.labels.LabelsView;

public final class LayoutConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any widget type under this id satisfies the lookup and no cast
   * can fail for it.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final EditText inputText1;

  @NonNull
  public final LinearLayout inputText1View;

  /**
   * Typed as LabelsView, so the layout must declare that class for labels0, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LabelsView labels0;

  @NonNull
  public final LinearLayout selectHintView;

  @NonNull
  public final TextView text1;

  private LayoutConsultationBinding(@NonNull LinearLayout rootView, @NonNull View bg1,
      @NonNull EditText inputText1, @NonNull LinearLayout inputText1View,
      @NonNull LabelsView labels0, @NonNull LinearLayout selectHintView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.inputText1 = inputText1;
    this.inputText1View = inputText1View;
    this.labels0 = labels0;
    this.selectHintView = selectHintView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_consultation, parent, false);
    // A null parent with attachToParent true throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsultationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    // If inputText1View is absent, for instance, the checks stop at the third id, leaving labels0,
    // selectHintView and text1 unchecked, and the message names inputText1View.
    missingId: {
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.inputText1;
      EditText inputText1 = ViewBindings.findChildViewById(rootView, id);
      if (inputText1 == null) {
        break missingId;
      }

      id = R.id.inputText1View;
      LinearLayout inputText1View = ViewBindings.findChildViewById(rootView, id);
      if (inputText1View == null) {
        break missingId;
      }

      id = R.id.labels0;
      LabelsView labels0 = ViewBindings.findChildViewById(rootView, id);
      if (labels0 == null) {
        break missingId;
      }

      id = R.id.selectHintView;
      LinearLayout selectHintView = ViewBindings.findChildViewById(rootView, id);
      if (selectHintView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is of another type.
      return new LayoutConsultationBinding((LinearLayout) rootView, bg1, inputText1, inputText1View,
          labels0, selectHintView, text1);
    }
    // The thrown type is NullPointerException, so a caller that wants to handle a missing view
    // must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
