/*
 * Gives callers typed references to every view with an id in the activity_my_read_search_project
 * layout, so they never call findViewById. Both inflate overloads build the view tree and hand its
 * root to bind. bind can also take a root inflated elsewhere. It finds the twenty child views in a
 * fixed order and passes them to the private constructor. Because every field is final, a freshly
 * inflated layout needs a new binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyReadSearchProjectBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot is the only way to read it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancelBt;

  @NonNull
  public final ImageView deleteIconBt;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final ImageView priceIcon1;

  @NonNull
  public final ImageView priceIcon2;

  /**
   * recyclerView and searchRecyclerView are two separate RecyclerViews bound to different ids, so
   * the two are not interchangeable.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redHint;

  /**
   * SmartRefreshLayout comes from a third-party refresh library. bind finds it by id like the
   * platform widgets, so if the layout's view under this id has another type, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchBt;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TextView searchValueText;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView selectBt1;

  @NonNull
  public final TextView selectBt2;

  @NonNull
  public final TextView selectBt3;

  @NonNull
  public final LinearLayout selectBt3L;

  @NonNull
  public final LinearLayout selectView1;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the argument order in bind's constructor call.
   */
  private ActivityMyReadSearchProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView cancelBt, @NonNull ImageView deleteIconBt,
      @NonNull EditText inputText, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout noData, @NonNull ImageView priceIcon1, @NonNull ImageView priceIcon2,
      @NonNull RecyclerView recyclerView, @NonNull TextView redHint,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout searchBt,
      @NonNull RecyclerView searchRecyclerView, @NonNull TextView searchValueText,
      @NonNull LinearLayout searchView, @NonNull TextView selectBt1, @NonNull TextView selectBt2,
      @NonNull TextView selectBt3, @NonNull LinearLayout selectBt3L,
      @NonNull LinearLayout selectView1) {
    this.rootView = rootView;
    this.back = back;
    this.cancelBt = cancelBt;
    this.deleteIconBt = deleteIconBt;
    this.inputText = inputText;
    this.linearLayout = linearLayout;
    this.noData = noData;
    this.priceIcon1 = priceIcon1;
    this.priceIcon2 = priceIcon2;
    this.recyclerView = recyclerView;
    this.redHint = redHint;
    this.refreshLayout = refreshLayout;
    this.searchBt = searchBt;
    this.searchRecyclerView = searchRecyclerView;
    this.searchValueText = searchValueText;
    this.searchView = searchView;
    this.selectBt1 = selectBt1;
    this.selectBt2 = selectBt2;
    this.selectBt3 = selectBt3;
    this.selectBt3L = selectBt3L;
    this.selectView1 = selectView1;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere;
   * the caller places it.
   */
  @NonNull
  public static ActivityMyReadSearchProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies layout parameters,
   * then adds the root by hand when asked. Passing true with a null parent fails at addView with a
   * NullPointerException. Either way, bind receives the root, not the parent.
   */
  @NonNull
  public static ActivityMyReadSearchProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_read_search_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so whichever check breaks out leaves id
   * naming the absent view. For example, if back and cancelBt exist but deleteIconBt does not, id
   * holds R.id.deleteIconBt at the throw.
   */
  @NonNull
  public static ActivityMyReadSearchProjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // A break jumps past the return to the error path, while reaching the end returns normally, so
    // the code after this block runs only on failure.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancelBt;
      TextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.deleteIconBt;
      ImageView deleteIconBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteIconBt == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.priceIcon1;
      ImageView priceIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon1 == null) {
        break missingId;
      }

      id = R.id.priceIcon2;
      ImageView priceIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redHint;
      TextView redHint = ViewBindings.findChildViewById(rootView, id);
      if (redHint == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchBt;
      LinearLayout searchBt = ViewBindings.findChildViewById(rootView, id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchValueText;
      TextView searchValueText = ViewBindings.findChildViewById(rootView, id);
      if (searchValueText == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      id = R.id.selectBt3L;
      LinearLayout selectBt3L = ViewBindings.findChildViewById(rootView, id);
      if (selectBt3L == null) {
        break missingId;
      }

      id = R.id.selectView1;
      LinearLayout selectView1 = ViewBindings.findChildViewById(rootView, id);
      if (selectView1 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the layout's root to be a
      // RelativeLayout; otherwise a ClassCastException replaces the missing-view error.
      return new ActivityMyReadSearchProjectBinding((RelativeLayout) rootView, back, cancelBt,
          deleteIconBt, inputText, linearLayout, noData, priceIcon1, priceIcon2, recyclerView,
          redHint, refreshLayout, searchBt, searchRecyclerView, searchValueText, searchView,
          selectBt1, selectBt2, selectBt3, selectBt3L, selectView1);
    }
    // getResourceName turns the integer id into its package:type/entry name, ending in
    // id/deleteIconBt for the example above, so the message names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
