/*
 * Typed view references for the activity_login layout: three EditText inputs, several TextView and
 * ImageView controls, and the LinearLayout containers codeView and pwdView. Both inflate overloads
 * end in bind. Bind resolves the twenty ids in field order and calls the private constructor only
 * when all are present. All public fields are therefore non-null and fixed for the object's life.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agreeBt;

  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final ImageView back;

  /**
   * An ImageView in this layout, whereas the interrogation layout's bottomView is a
   * RelativeLayout; the id name is shared, but each binding types the field from its own layout.
   */
  @NonNull
  public final ImageView bottomView;

  /**
   * A TextView here but a RelativeLayout in the interrogation binding, so code moved between
   * screens must use the field type of the binding it holds.
   */
  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView changeLoginBt;

  @NonNull
  public final LinearLayout codeView;

  @NonNull
  public final ImageView deleteBt1;

  @NonNull
  public final ImageView deleteBt2;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final EditText inputPwd;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final LinearLayout pwdView;

  @NonNull
  public final TextView sendCodeBt;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final ImageView weixinLoginBt;

  /**
   * Reached only from bind once every view is found. Many arguments share a type, so their order
   * must match bind's call exactly, because a swap would still compile.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout agreeBt,
      @NonNull ImageView agreeIcon, @NonNull ImageView back, @NonNull ImageView bottomView,
      @NonNull TextView bt1, @NonNull TextView bt2, @NonNull TextView changeLoginBt,
      @NonNull LinearLayout codeView, @NonNull ImageView deleteBt1, @NonNull ImageView deleteBt2,
      @NonNull TextView forgetPwd, @NonNull EditText inputCode, @NonNull EditText inputPhone,
      @NonNull EditText inputPwd, @NonNull TextView loginBt, @NonNull ImageView loginLogo,
      @NonNull LinearLayout pwdView, @NonNull TextView sendCodeBt, @NonNull TextView versionName,
      @NonNull ImageView weixinLoginBt) {
    this.rootView = rootView;
    this.agreeBt = agreeBt;
    this.agreeIcon = agreeIcon;
    this.back = back;
    this.bottomView = bottomView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.changeLoginBt = changeLoginBt;
    this.codeView = codeView;
    this.deleteBt1 = deleteBt1;
    this.deleteBt2 = deleteBt2;
    this.forgetPwd = forgetPwd;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.inputPwd = inputPwd;
    this.loginBt = loginBt;
    this.loginLogo = loginLogo;
    this.pwdView = pwdView;
    this.sendCodeBt = sendCodeBt;
    this.versionName = versionName;
    this.weixinLoginBt = weixinLoginBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root is returned; the parent, when present, only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException; the view
    // is added before bind, so it stays attached if bind fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up agreeBt first and weixinLoginBt last; the first id not found is the only one
   * reported.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.agreeBt;
      LinearLayout agreeBt = ViewBindings.findChildViewById(rootView, id);
      if (agreeBt == null) {
        break missingId;
      }

      id = R.id.agreeIcon;
      ImageView agreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (agreeIcon == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ImageView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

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

      id = R.id.changeLoginBt;
      TextView changeLoginBt = ViewBindings.findChildViewById(rootView, id);
      if (changeLoginBt == null) {
        break missingId;
      }

      id = R.id.codeView;
      LinearLayout codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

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

      id = R.id.forgetPwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.inputCode;
      // The lookup searches below rootView. An id that exists in R but not in this layout yields
      // null and takes the missing-view path. A view of another class under this id throws
      // ClassCastException instead.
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

      id = R.id.loginBt;
      TextView loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.pwdView;
      LinearLayout pwdView = ViewBindings.findChildViewById(rootView, id);
      if (pwdView == null) {
        break missingId;
      }

      id = R.id.sendCodeBt;
      TextView sendCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBt == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.weixinLoginBt;
      ImageView weixinLoginBt = ViewBindings.findChildViewById(rootView, id);
      if (weixinLoginBt == null) {
        break missingId;
      }

      // The root cast happens only after all twenty lookups pass and throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, agreeBt, agreeIcon, back,
          bottomView, bt1, bt2, changeLoginBt, codeView, deleteBt1, deleteBt2, forgetPwd, inputCode,
          inputPhone, inputPwd, loginBt, loginLogo, pwdView, sendCodeBt, versionName, weixinLoginBt);
    }
    // For example, if inputCode is found but inputPhone is not, id still holds R.id.inputPhone,
    // and its resource name, ending in id/inputPhone, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
