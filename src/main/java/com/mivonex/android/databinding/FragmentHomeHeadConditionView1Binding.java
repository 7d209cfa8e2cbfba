/*
 * Binds the views of the fragment_home_head_condition_view1 layout to typed final fields, so
 * callers can reach them without their own findViewById calls. Either inflate overload creates the
 * layout and hands its root to bind. bind can also be called on a view inflated elsewhere; it
 * looks up all twenty child views by ID and passes them, with the root, to the private
 * constructor. A binding is built only when every lookup succeeds, so every field is non-null
 * afterwards, and getRoot returns the same root that bind received.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class FragmentHomeHeadConditionView1Binding implements ViewBinding {
  /**
   * Root view that bind received, cast to RelativeLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three fragmentBt views are LinearLayouts found under the root by ID; like every public
   * field here, they are final and set once.
   */
  @NonNull
  public final LinearLayout fragmentBt1;

  @NonNull
  public final LinearLayout fragmentBt2;

  @NonNull
  public final LinearLayout fragmentBt3;

  /**
   * selectBt1 through selectBt8 are eight TextViews, and bind requires each one; a layout missing
   * any one of them fails the whole binding.
   */
  @NonNull
  public final TextView selectBt1;

  @NonNull
  public final TextView selectBt2;

  @NonNull
  public final TextView selectBt3;

  @NonNull
  public final TextView selectBt4;

  @NonNull
  public final TextView selectBt5;

  @NonNull
  public final TextView selectBt6;

  @NonNull
  public final TextView selectBt7;

  @NonNull
  public final TextView selectBt8;

  /**
   * selectView1 to selectView3 are looked up after all eight selectBt views, and the switch
   * TextViews follow them.
   */
  @NonNull
  public final LinearLayout selectView1;

  @NonNull
  public final LinearLayout selectView2;

  @NonNull
  public final LinearLayout selectView3;

  @NonNull
  public final TextView switchText1;

  @NonNull
  public final TextView switchText2;

  @NonNull
  public final TextView switchText3;

  @NonNull
  public final TextView switchTips1;

  @NonNull
  public final TextView switchTips2;

  @NonNull
  public final TextView switchTips3;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null; parameters arrive in the same order bind looks them up.
   */
  private FragmentHomeHeadConditionView1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentBt1, @NonNull LinearLayout fragmentBt2,
      @NonNull LinearLayout fragmentBt3, @NonNull TextView selectBt1, @NonNull TextView selectBt2,
      @NonNull TextView selectBt3, @NonNull TextView selectBt4, @NonNull TextView selectBt5,
      @NonNull TextView selectBt6, @NonNull TextView selectBt7, @NonNull TextView selectBt8,
      @NonNull LinearLayout selectView1, @NonNull LinearLayout selectView2,
      @NonNull LinearLayout selectView3, @NonNull TextView switchText1,
      @NonNull TextView switchText2, @NonNull TextView switchText3, @NonNull TextView switchTips1,
      @NonNull TextView switchTips2, @NonNull TextView switchTips3) {
    this.rootView = rootView;
    this.fragmentBt1 = fragmentBt1;
    this.fragmentBt2 = fragmentBt2;
    this.fragmentBt3 = fragmentBt3;
    this.selectBt1 = selectBt1;
    this.selectBt2 = selectBt2;
    this.selectBt3 = selectBt3;
    this.selectBt4 = selectBt4;
    this.selectBt5 = selectBt5;
    this.selectBt6 = selectBt6;
    this.selectBt7 = selectBt7;
    this.selectBt8 = selectBt8;
    this.selectView1 = selectView1;
    this.selectView2 = selectView2;
    this.selectView3 = selectView3;
    this.switchText1 = switchText1;
    this.switchText2 = switchText2;
    this.switchText3 = switchText3;
    this.switchTips1 = switchTips1;
    this.switchTips2 = switchTips2;
    this.switchTips3 = switchTips3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeHeadConditionView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHeadConditionView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Because attachToRoot stays false, inflate returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_head_condition_view1, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHeadConditionView1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below, with id still holding
    // the ID that failed. For example, if both fragmentBt1 and selectBt4 are absent, the first
    // check breaks with id equal to R.id.fragmentBt1, and selectBt4 is never searched.
    missingId: {
      id = R.id.fragmentBt1;
      LinearLayout fragmentBt1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBt1 == null) {
        break missingId;
      }

      id = R.id.fragmentBt2;
      LinearLayout fragmentBt2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBt2 == null) {
        break missingId;
      }

      id = R.id.fragmentBt3;
      LinearLayout fragmentBt3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBt3 == null) {
        break missingId;
      }

      id = R.id.selectBt1;
      TextView selectBt1 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt1 == null) {
        break missingId;
      }

      id = R.id.selectBt2;
      TextView selectBt2 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt2 == null) {
        break missingId;
      }

      id = R.id.selectBt3;
      TextView selectBt3 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt3 == null) {
        break missingId;
      }

      id = R.id.selectBt4;
      TextView selectBt4 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt4 == null) {
        break missingId;
      }

      id = R.id.selectBt5;
      TextView selectBt5 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt5 == null) {
        break missingId;
      }

      id = R.id.selectBt6;
      TextView selectBt6 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt6 == null) {
        break missingId;
      }

      id = R.id.selectBt7;
      TextView selectBt7 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt7 == null) {
        break missingId;
      }

      id = R.id.selectBt8;
      TextView selectBt8 = ViewBindings.findChildViewById(rootView, id);
      if (selectBt8 == null) {
        break missingId;
      }

      id = R.id.selectView1;
      LinearLayout selectView1 = ViewBindings.findChildViewById(rootView, id);
      if (selectView1 == null) {
        break missingId;
      }

      id = R.id.selectView2;
      LinearLayout selectView2 = ViewBindings.findChildViewById(rootView, id);
      if (selectView2 == null) {
        break missingId;
      }

      id = R.id.selectView3;
      LinearLayout selectView3 = ViewBindings.findChildViewById(rootView, id);
      if (selectView3 == null) {
        break missingId;
      }

      id = R.id.switchText1;
      TextView switchText1 = ViewBindings.findChildViewById(rootView, id);
      if (switchText1 == null) {
        break missingId;
      }

      id = R.id.switchText2;
      TextView switchText2 = ViewBindings.findChildViewById(rootView, id);
      if (switchText2 == null) {
        break missingId;
      }

      id = R.id.switchText3;
      TextView switchText3 = ViewBindings.findChildViewById(rootView, id);
      if (switchText3 == null) {
        break missingId;
      }

      id = R.id.switchTips1;
      TextView switchTips1 = ViewBindings.findChildViewById(rootView, id);
      if (switchTips1 == null) {
        break missingId;
      }

      id = R.id.switchTips2;
      TextView switchTips2 = ViewBindings.findChildViewById(rootView, id);
      if (switchTips2 == null) {
        break missingId;
      }

      id = R.id.switchTips3;
      TextView switchTips3 = ViewBindings.findChildViewById(rootView, id);
      if (switchTips3 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the cast throws ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new FragmentHomeHeadConditionView1Binding((RelativeLayout) rootView, fragmentBt1,
          fragmentBt2, fragmentBt3, selectBt1, selectBt2, selectBt3, selectBt4, selectBt5, selectBt6,
          selectBt7, selectBt8, selectView1, selectView2, selectView3, switchText1, switchText2,
          switchText3, switchTips1, switchTips2, switchTips3);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
