/*
 * Inflates the activity_gesture_pwd_main layout, or takes an already inflated tree, and holds its
 * RelativeLayout root together with four RelativeLayout children and two SwitchButton widgets.
 * Every route to an instance passes through bind, which resolves all six ids before the private
 * constructor runs, so no field is ever null. If any id is absent, bind throws and no binding is
 * created.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.suke.widget.SwitchButton;

public final class ActivityGesturePwdMainBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bt1;

  @NonNull
  public final RelativeLayout bt2;

  @NonNull
  public final RelativeLayout bt3;

  @NonNull
  public final SwitchButton switch1;

  @NonNull
  public final SwitchButton switch2;

  @NonNull
  public final RelativeLayout updateView;

  private ActivityGesturePwdMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bt1, @NonNull RelativeLayout bt2, @NonNull RelativeLayout bt3,
      @NonNull SwitchButton switch1, @NonNull SwitchButton switch2,
      @NonNull RelativeLayout updateView) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGesturePwdMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGesturePwdMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params here. Attachment happens through
    // addView, so attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_gesture_pwd_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGesturePwdMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters for reporting. If bt1 is found but bt2 is not, the block exits with id equal
      // to R.id.bt2, bt3 through updateView are never searched, and the message names bt2.
      id = R.id.bt1;
      RelativeLayout bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      RelativeLayout bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      RelativeLayout bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.switch1;
      // findChildViewById returns whatever type the variable asks for. A view with this id that is
      // not a SwitchButton fails here with ClassCastException rather than being treated as
      // missing.
      SwitchButton switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchButton switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.updateView;
      RelativeLayout updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      return new ActivityGesturePwdMainBinding((RelativeLayout) rootView, bt1, bt2, bt3, switch1,
          switch2, updateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
