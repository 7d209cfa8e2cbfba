/*
 * Holds typed references to seventeen child views of the layout_three_attribute layout under a
 * RelativeLayout root. These are two LinearLayouts, a RecyclerView, six text views bt1 to bt6, six
 * plain views line1 to line6, and an image. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the children in the fixed order of its statements and throws on the
 * first one missing. A binding therefore exists only when all seventeen views are present with the
 * expected classes.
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

public final class LayoutThreeAttributeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout attributeBg;

  @NonNull
  public final RecyclerView attributeRecyclerView;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView bt3;

  @NonNull
  public final TextView bt4;

  @NonNull
  public final TextView bt5;

  @NonNull
  public final TextView bt6;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final ImageView showImg;

  /**
   * The constructor is private and called only from bind, after all seventeen lookups have
   * returned non-null views.
   */
  private LayoutThreeAttributeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attributeBg, @NonNull RecyclerView attributeRecyclerView,
      @NonNull TextView bt1, @NonNull TextView bt2, @NonNull TextView bt3, @NonNull TextView bt4,
      @NonNull TextView bt5, @NonNull TextView bt6, @NonNull LinearLayout contentView,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull ImageView showImg) {
    this.rootView = rootView;
    this.attributeBg = attributeBg;
    this.attributeRecyclerView = attributeRecyclerView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.contentView = contentView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.showImg = showImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreeAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThreeAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_three_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreeAttributeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id is attribute_bg while the field is attributeBg. An exception for this view
      // therefore names attribute_bg, for example com.mivonex.android:id/attribute_bg.
      id = R.id.attribute_bg;
      LinearLayout attributeBg = ViewBindings.findChildViewById(rootView, id);
      if (attributeBg == null) {
        break missingId;
      }

      // The list view must be a RecyclerView. A view of another class under this id throws
      // ClassCastException at this assignment.
      id = R.id.attributeRecyclerView;
      RecyclerView attributeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attributeRecyclerView == null) {
        break missingId;
      }

      // bt1 to bt6 are checked in numeric order. If bt3 and bt5 are both absent, the break comes
      // at bt3, which is the one reported.
      id = R.id.bt1;
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      TextView bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      TextView bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt5;
      TextView bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt6;
      TextView bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      // contentView is a LinearLayout child found under rootView. It is separate from the root
      // itself, which getRoot returns.
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // line1 to line6 are typed as plain View, so any view class under these ids passes. Only a
      // missing id makes bind throw.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      // showImg is the last lookup, so when it alone is missing, all sixteen earlier lookups have
      // already run.
      id = R.id.showImg;
      ImageView showImg = ViewBindings.findChildViewById(rootView, id);
      if (showImg == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and runs only after every lookup has succeeded.
      return new LayoutThreeAttributeBinding((RelativeLayout) rootView, attributeBg,
          attributeRecyclerView, bt1, bt2, bt3, bt4, bt5, bt6, contentView, line1, line2, line3,
          line4, line5, line6, showImg);
    }
    // getResourceName reports the id by its resource name, so the message shows the name from the
    // layout, not the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
