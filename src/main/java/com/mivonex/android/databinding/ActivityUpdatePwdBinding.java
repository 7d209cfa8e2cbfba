/*
 * Binds the activity_update_pwd layout: three ImageViews, three EditTexts and one LinearLayout
 * under a RelativeLayout root. inflate builds the hierarchy and passes it to bind, which resolves
 * the seven ids one after another. bind either returns a holder with all of them or throws on the
 * first absent id. Instances keep no state beyond these final references and the root returned by
 * getRoot.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The deleteBt and inputPwd fields are numbered alike, but nothing in this class links them; any
   * pairing is made by the code that uses the binding.
   */
  @NonNull
  public final ImageView deleteBt1;

  @NonNull
  public final ImageView deleteBt2;

  @NonNull
  public final ImageView deleteBt3;

  @NonNull
  public final EditText inputPwd1;

  @NonNull
  public final EditText inputPwd2;

  @NonNull
  public final EditText inputPwd3;

  /**
   * oldPwdView is required like every other lookup, so a layout that leaves it out cannot be bound
   * by this class at all.
   */
  @NonNull
  public final LinearLayout oldPwdView;

  private ActivityUpdatePwdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteBt1,
      @NonNull ImageView deleteBt2, @NonNull ImageView deleteBt3, @NonNull EditText inputPwd1,
      @NonNull EditText inputPwd2, @NonNull EditText inputPwd3, @NonNull LinearLayout oldPwdView) {
    this.rootView = rootView;
    this.deleteBt1 = deleteBt1;
    this.deleteBt2 = deleteBt2;
    this.deleteBt3 = deleteBt3;
    this.inputPwd1 = inputPwd1;
    this.inputPwd2 = inputPwd2;
    this.inputPwd3 = inputPwd3;
    this.oldPwdView = oldPwdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   * The root is added only after inflating without attaching, so the return value still wraps the
   * layout's own top view.
   */
  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The checks run from deleteBt1 to oldPwdView; with deleteBt2 and inputPwd3 both missing,
    // deleteBt2 is the one reported.
    missingId: {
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

      id = R.id.inputPwd1;
      EditText inputPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd1 == null) {
        break missingId;
      }

      id = R.id.inputPwd2;
      EditText inputPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd2 == null) {
        break missingId;
      }

      id = R.id.inputPwd3;
      EditText inputPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd3 == null) {
        break missingId;
      }

      id = R.id.oldPwdView;
      LinearLayout oldPwdView = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdView == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the cast then requires the
      // layout's root to be a RelativeLayout.
      return new ActivityUpdatePwdBinding((RelativeLayout) rootView, deleteBt1, deleteBt2,
          deleteBt3, inputPwd1, inputPwd2, inputPwd3, oldPwdView);
    }
    // id still holds the failed lookup, e.g. "com.mivonex.android:id/oldPwdView" if that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
