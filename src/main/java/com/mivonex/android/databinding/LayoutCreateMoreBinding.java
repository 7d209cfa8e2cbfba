/*
 * Looks up and holds typed references to the views of layout_create_more under its LinearLayout
 * root: six LabelsView groups, two EditText inputs and an inner LinearLayout. Callers either
 * inflate the layout, which then calls bind, or bind a view inflated elsewhere. bind resolves
 * every ID once, so later access is a plain field read. A missing view aborts binding with a
 * NullPointerException naming its resource.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.donkingliang.labels.LabelsView;

public final class LayoutCreateMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView labelsMore1;

  @NonNull
  public final EditText labelsMore1Input;

  @NonNull
  public final LabelsView labelsMore2;

  @NonNull
  public final LabelsView labelsMore3;

  @NonNull
  public final LabelsView labelsMore4;

  @NonNull
  public final LabelsView labelsMore5;

  @NonNull
  public final LabelsView labelsMore6;

  @NonNull
  public final LinearLayout moreView;

  @NonNull
  public final EditText particularNoteInput;

  /**
   * Parameter names end in Label where the fields do not; for example, labelsMore2Label is stored
   * in labelsMore2. bind is the sole caller and has already rejected null for every argument.
   */
  private LayoutCreateMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LabelsView labelsMore1Label, @NonNull EditText labelsMore1Input,
      @NonNull LabelsView labelsMore2Label, @NonNull LabelsView labelsMore3Label,
      @NonNull LabelsView labelsMore4Label, @NonNull LabelsView labelsMore5Label,
      @NonNull LabelsView labelsMore6Label, @NonNull LinearLayout moreView,
      @NonNull EditText particularNoteInput) {
    this.rootView = rootView;
    this.labelsMore1 = labelsMore1Label;
    this.labelsMore1Input = labelsMore1Input;
    this.labelsMore2 = labelsMore2Label;
    this.labelsMore3 = labelsMore3Label;
    this.labelsMore4 = labelsMore4Label;
    this.labelsMore5 = labelsMore5Label;
    this.labelsMore6 = labelsMore6Label;
    this.moreView = moreView;
    this.particularNoteInput = particularNoteInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to shape the root's layout params here. Attaching waits for addView
    // below, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.layout_create_more, parent, false);
    // attachToParent true requires a non-null parent. The one-argument overload passes false, so
    // it never dereferences its null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateMoreBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and only a full run
    // of successful lookups reaches the return inside it. Lookups run in the order shown, so if
    // labelsMore3 and moreView were both absent, only labelsMore3 would be reported.
    missingId: {
      id = R.id.labelsMore1;
      LabelsView labelsMore1Label = (LabelsView) ViewBindings.findChildViewById(rootView, id);
      if (labelsMore1Label == null) {
        break missingId;
      }

      id = R.id.labelsMore1Input;
      EditText labelsMore1Input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (labelsMore1Input == null) {
        break missingId;
      }

      id = R.id.labelsMore2;
      LabelsView labelsMore2Label = (LabelsView) ViewBindings.findChildViewById(rootView, id);
      if (labelsMore2Label == null) {
        break missingId;
      }

      id = R.id.labelsMore3;
      LabelsView labelsMore3Label = (LabelsView) ViewBindings.findChildViewById(rootView, id);
      if (labelsMore3Label == null) {
        break missingId;
      }

      id = R.id.labelsMore4;
      LabelsView labelsMore4Label = (LabelsView) ViewBindings.findChildViewById(rootView, id);
      if (labelsMore4Label == null) {
        break missingId;
      }

      id = R.id.labelsMore5;
      LabelsView labelsMore5Label = (LabelsView) ViewBindings.findChildViewById(rootView, id);
      if (labelsMore5Label == null) {
        break missingId;
      }

      id = R.id.labelsMore6;
      LabelsView labelsMore6Label = (LabelsView) ViewBindings.findChildViewById(rootView, id);
      if (labelsMore6Label == null) {
        break missingId;
      }

      id = R.id.moreView;
      LinearLayout moreView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.particularNoteInput;
      EditText particularNoteInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (particularNoteInput == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new LayoutCreateMoreBinding((LinearLayout) rootView, labelsMore1Label,
          labelsMore1Input, labelsMore2Label, labelsMore3Label, labelsMore4Label, labelsMore5Label,
          labelsMore6Label, moreView, particularNoteInput);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // particularNoteInput yields a message ending in id/particularNoteInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
