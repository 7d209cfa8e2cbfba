/*
 * Holds direct references to the thirteen child views of the layout_bottom_view layout, so callers
 * can reach them without repeated lookups. A caller gets an instance either from inflate, which
 * builds R.layout.layout_bottom_view and then binds it, or from bind, which takes a view tree that
 * already exists. bind looks up each id in a fixed order and constructs the object only when every
 * one is found, so every public field is non-null once an instance exists. The root must be a
 * RelativeLayout, because bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class LayoutBottomViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and kept private so callers reach it only through
   * that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bt1;

  @NonNull
  public final LinearLayout bt2;

  @NonNull
  public final LinearLayout bt3;

  @NonNull
  public final LinearLayout bt4;

  @NonNull
  public final ImageView btimg1;

  @NonNull
  public final ImageView btimg2;

  @NonNull
  public final ImageView btimg3;

  @NonNull
  public final ImageView btimg4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Like the other fields, this is assigned once in the constructor and never reassigned, so a
   * reference taken from it stays the same for the life of the binding.
   */
  @NonNull
  public final TextView unreadTexts;

  /**
   * Private so that bind is the only way to create an instance, which ensures each argument was
   * found in the tree before it is stored.
   */
  private LayoutBottomViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bt1,
      @NonNull LinearLayout bt2, @NonNull LinearLayout bt3, @NonNull LinearLayout bt4,
      @NonNull ImageView btimg1, @NonNull ImageView btimg2, @NonNull ImageView btimg3,
      @NonNull ImageView btimg4, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView unreadTexts) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.btimg1 = btimg1;
    this.btimg2 = btimg2;
    this.btimg3 = btimg3;
    this.btimg4 = btimg4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.unreadTexts = unreadTexts;
  }

  /**
   * Returns the same root instance that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static LayoutBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the inflater build layout
    // params suited to that parent without adding the view yet; the add happens below only when it
    // is asked for.
    View root = inflater.inflate(R.layout.layout_bottom_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * For example, if bt1 is found but bt2 is not, id still holds R.id.bt2 when the block is left,
   * so the exception names bt2 and none of the later ids are checked.
   */
  @NonNull
  public static LayoutBottomViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it names the view that was not
      // found.
      id = R.id.bt1;
      LinearLayout bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      LinearLayout bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      LinearLayout bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      LinearLayout bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.btimg1;
      ImageView btimg1 = ViewBindings.findChildViewById(rootView, id);
      if (btimg1 == null) {
        break missingId;
      }

      id = R.id.btimg2;
      ImageView btimg2 = ViewBindings.findChildViewById(rootView, id);
      if (btimg2 == null) {
        break missingId;
      }

      id = R.id.btimg3;
      ImageView btimg3 = ViewBindings.findChildViewById(rootView, id);
      if (btimg3 == null) {
        break missingId;
      }

      id = R.id.btimg4;
      ImageView btimg4 = ViewBindings.findChildViewById(rootView, id);
      if (btimg4 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.unreadTexts;
      TextView unreadTexts = ViewBindings.findChildViewById(rootView, id);
      if (unreadTexts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new LayoutBottomViewBinding((RelativeLayout) rootView, bt1, bt2, bt3, bt4, btimg1,
          btimg2, btimg3, btimg4, text1, text2, text3, text4, unreadTexts);
    }
    // Turns the numeric id left by the failed lookup into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
