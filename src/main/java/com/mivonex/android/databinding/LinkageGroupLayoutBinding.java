/*
 * Inflates a layout straight into a caller-supplied parent and binds that parent as the root, so
 * the root is the parent itself rather than a new view, and no child views are looked up or
 * exposed.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.mivonex.android.R;

import java.util.Objects;

public final class LinkageGroupLayoutBinding implements ViewBinding {
  private final View rootView;

  private LinkageGroupLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null because the layout's children are attached directly into it; bind
   * then wraps the parent.
   */
  public static LinkageGroupLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.linkage_group_layout, parent);
    return bind(parent);
  }

  public static LinkageGroupLayoutBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new LinkageGroupLayoutBinding(rootView);
  }
}
