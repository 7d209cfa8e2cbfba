/*
 * Binds the dialog_appointment_time layout to thirteen typed view references under a
 * RelativeLayout root, among them two RecyclerViews, a LabelsView, three TextViews and two
 * LinearLayouts. The inflate methods create the tree and pass its root to bind, and bind can also
 * wrap a tree inflated elsewhere. bind looks the views up one by one in the order the fields are
 * declared and stops at the first absent one, so a binding exists only when all thirteen were
 * found.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.donkingliang.labels.LabelsView;

public final class DialogAppointmentTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bt1;

  @NonNull
  public final View bt1bgView1;

  @NonNull
  public final View bt1bgView2;

  @NonNull
  public final RelativeLayout bt2;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final RecyclerView doctorRecyclerView;

  @NonNull
  public final LabelsView labelsTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final RecyclerView recyclerViewTime;

  @NonNull
  public final TextView selectBt;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  private DialogAppointmentTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bt1, @NonNull View bt1bgView1, @NonNull View bt1bgView2,
      @NonNull RelativeLayout bt2, @NonNull ImageView closeBt,
      @NonNull RecyclerView doctorRecyclerView, @NonNull LabelsView labelsTime,
      @NonNull TextView name, @NonNull TextView name1, @NonNull RecyclerView recyclerViewTime,
      @NonNull TextView selectBt, @NonNull LinearLayout view1, @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt1bgView1 = bt1bgView1;
    this.bt1bgView2 = bt1bgView2;
    this.bt2 = bt2;
    this.closeBt = closeBt;
    this.doctorRecyclerView = doctorRecyclerView;
    this.labelsTime = labelsTime;
    this.name = name;
    this.name1 = name1;
    this.recyclerViewTime = recyclerViewTime;
    this.selectBt = selectBt;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attachment waits for the addView below, and
    // attachToParent true with a null parent throws there.
    @NonNull View root = inflater.inflate(R.layout.dialog_appointment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentTimeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the
      // earliest; with bt1bgView2 and view2 both missing, id stops at bt1bgView2.
      id = R.id.bt1;
      RelativeLayout bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt1bgView1;
      View bt1bgView1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1bgView1 == null) {
        break missingId;
      }

      id = R.id.bt1bgView2;
      View bt1bgView2 = ViewBindings.findChildViewById(rootView, id);
      if (bt1bgView2 == null) {
        break missingId;
      }

      id = R.id.bt2;
      RelativeLayout bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.doctorRecyclerView;
      RecyclerView doctorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (doctorRecyclerView == null) {
        break missingId;
      }

      id = R.id.labelsTime;
      // The found view is cast to LabelsView on assignment, so a view with this id of another
      // class throws ClassCastException instead of breaking out.
      LabelsView labelsTime = ViewBindings.findChildViewById(rootView, id);
      if (labelsTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.recyclerViewTime;
      RecyclerView recyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTime == null) {
        break missingId;
      }

      id = R.id.selectBt;
      TextView selectBt = ViewBindings.findChildViewById(rootView, id);
      if (selectBt == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All thirteen lookups succeeded here; the cast still requires the layout root to be a
      // RelativeLayout.
      return new DialogAppointmentTimeBinding((RelativeLayout) rootView, bt1, bt1bgView1, bt1bgView2,
          bt2, closeBt, doctorRecyclerView, labelsTime, name, name1, recyclerViewTime, selectBt,
          view1, view2);
    }
    // id holds the value set just before the failed lookup, and getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
