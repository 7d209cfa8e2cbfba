/*
 * Binds the activity_setting layout, which has a RelativeLayout root and fifteen required
 * children. Eleven of them are RelativeLayouts named bt1 to bt11; the rest are one LinearLayout
 * and three TextViews. inflate produces the tree and bind resolves every child before the private
 * constructor stores them. Any missing child aborts with an exception naming that child's id, so
 * every field is non-null in any instance that exists. Callers read the public final fields
 * directly; nothing here changes the views.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bt1 to bt11 share one type, so a swapped id inside the layout would still bind without error;
   * only the id decides which container lands in which field.
   */
  @NonNull
  public final RelativeLayout bt1;

  @NonNull
  public final RelativeLayout bt10;

  @NonNull
  public final RelativeLayout bt11;

  @NonNull
  public final RelativeLayout bt2;

  @NonNull
  public final RelativeLayout bt3;

  @NonNull
  public final RelativeLayout bt4;

  @NonNull
  public final RelativeLayout bt5;

  @NonNull
  public final RelativeLayout bt6;

  @NonNull
  public final RelativeLayout bt7;

  @NonNull
  public final RelativeLayout bt8;

  @NonNull
  public final RelativeLayout bt9;

  @NonNull
  public final LinearLayout loginViews;

  @NonNull
  public final TextView logoutBt;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView versionNameText;

  /**
   * Parameters arrive in the same sorted order bind uses, where bt10 and bt11 sort between bt1 and
   * bt2; a new child must be added in the same position in the parameter list, the assignments and
   * the call in bind.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bt1,
      @NonNull RelativeLayout bt10, @NonNull RelativeLayout bt11, @NonNull RelativeLayout bt2,
      @NonNull RelativeLayout bt3, @NonNull RelativeLayout bt4, @NonNull RelativeLayout bt5,
      @NonNull RelativeLayout bt6, @NonNull RelativeLayout bt7, @NonNull RelativeLayout bt8,
      @NonNull RelativeLayout bt9, @NonNull LinearLayout loginViews, @NonNull TextView logoutBt,
      @NonNull TextView sizeText, @NonNull TextView versionNameText) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt10 = bt10;
    this.bt11 = bt11;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.loginViews = loginViews;
    this.logoutBt = logoutBt;
    this.sizeText = sizeText;
    this.versionNameText = versionNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not turned into layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only if asked; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // Children are checked in string order of their names, so bt10 and bt11 come before bt2. For
      // example, if bt3 is missing, bt1, bt10, bt11 and bt2 are found first, id ends at R.id.bt3,
      // and bt4 through versionNameText are never searched.
      id = R.id.bt1;
      RelativeLayout bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt10;
      RelativeLayout bt10 = ViewBindings.findChildViewById(rootView, id);
      if (bt10 == null) {
        break missingId;
      }

      id = R.id.bt11;
      RelativeLayout bt11 = ViewBindings.findChildViewById(rootView, id);
      if (bt11 == null) {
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

      id = R.id.bt4;
      RelativeLayout bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt5;
      RelativeLayout bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt6;
      RelativeLayout bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt7;
      RelativeLayout bt7 = ViewBindings.findChildViewById(rootView, id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt8;
      RelativeLayout bt8 = ViewBindings.findChildViewById(rootView, id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt9;
      RelativeLayout bt9 = ViewBindings.findChildViewById(rootView, id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.loginViews;
      LinearLayout loginViews = ViewBindings.findChildViewById(rootView, id);
      if (loginViews == null) {
        break missingId;
      }

      id = R.id.logoutBt;
      TextView logoutBt = ViewBindings.findChildViewById(rootView, id);
      if (logoutBt == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.versionNameText;
      TextView versionNameText = ViewBindings.findChildViewById(rootView, id);
      if (versionNameText == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeeded; the cast requires the layout's top element
      // to be a RelativeLayout.
      return new ActivitySettingBinding((RelativeLayout) rootView, bt1, bt10, bt11, bt2, bt3, bt4,
          bt5, bt6, bt7, bt8, bt9, loginViews, logoutBt, sizeText, versionNameText);
    }
    // Builds the message from the resource name of the id that failed, so exactly one missing
    // child is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
