/*
 * Inflates the activity_find_pwd layout, or wraps a view tree already inflated from it, and
 * exposes its root plus nine child views as final fields so callers skip repeated id lookups. Both
 * inflate overloads end in bind. bind looks each id up in a fixed order and calls the private
 * constructor only after every lookup has returned a view, so an instance always holds every view
 * non-null. A layout lacking any of those ids makes bind throw instead of returning a partial
 * object.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityFindPwdBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteBt1;

  @NonNull
  public final ImageView deleteBt2;

  @NonNull
  public final ImageView deleteBt3;

  @NonNull
  public final TextView findBt;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final EditText inputPwd;

  @NonNull
  public final EditText inputPwd2;

  @NonNull
  public final TextView sendCodeBt;

  private ActivityFindPwdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteBt1,
      @NonNull ImageView deleteBt2, @NonNull ImageView deleteBt3, @NonNull TextView findBt,
      @NonNull EditText inputCode, @NonNull EditText inputPhone, @NonNull EditText inputPwd,
      @NonNull EditText inputPwd2, @NonNull TextView sendCodeBt) {
    this.rootView = rootView;
    this.deleteBt1 = deleteBt1;
    this.deleteBt2 = deleteBt2;
    this.deleteBt3 = deleteBt3;
    this.findBt = findBt;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.inputPwd = inputPwd;
    this.inputPwd2 = inputPwd2;
    this.sendCodeBt = sendCodeBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own XML layout params and leaves it detached,
    // so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a parent still supplies layout params, and the explicit addView
    // below does the attaching. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_find_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup writes its id into id before searching. When a check breaks out, id holds
      // exactly the first view that was absent, and the later ids are never looked up.
      id = R.id.deleteBt1;
      ImageView deleteBt1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt1 == null) {
        break missingId;
      }

      id = R.id.deleteBt2;
      ImageView deleteBt2 = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt2 == null) {
        break missingId;
      }

      id = R.id.deleteBt3;
      ImageView deleteBt3 = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt3 == null) {
        break missingId;
      }

      id = R.id.findBt;
      TextView findBt = ViewBindings.findChildViewById(rootView, id);
      if (findBt == null) {
        break missingId;
      }

      id = R.id.inputCode;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.inputPwd;
      EditText inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.inputPwd2;
      EditText inputPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd2 == null) {
        break missingId;
      }

      id = R.id.sendCodeBt;
      TextView sendCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBt == null) {
        break missingId;
      }

      // Reached only once all nine lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityFindPwdBinding((RelativeLayout) rootView, deleteBt1, deleteBt2, deleteBt3,
          findBt, inputCode, inputPhone, inputPwd, inputPwd2, sendCodeBt);
    }
    // getResourceName gives the "package:type/entry" form, so a missing findBt would read "Missing
    // required view with ID: com.mivonex.android:id/findBt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
