package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * This class represents the view binding for the fragment_agency_case.xml layout file.
 * 
 * The view binding is used for easy access to the root view and all the views present in the layout.
 * 
 * This binding class is useful for accessing views without requiring the use of "findViewById()"
 * calls.
 * 
 * The binding class provides a way of binding the views with their corresponding Java code.
 */
public final class FragmentAgencyCaseBinding implements ViewBinding {
  /**
   * The root view of the inflated layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The noData RelativeLayout view in the inflated layout.
   */
  @NonNull
  public final RelativeLayout noData;

  /**
   * The recyclerView RecyclerView in the inflated layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refreshLayout SmartRefreshLayout in the inflated layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, so noData, recyclerView and refreshLayout are always non-null.
   */
  private FragmentAgencyCaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same root view is returned every time; it is the one given to bind.
    return rootView;
  }

  /**
   * Inflates the layout for the agency case fragment.
   * 
   * @param inflater The LayoutInflater object used to inflate the layout.
   * 
   * @return The inflated FragmentAgencyCaseBinding object.
   */
  @NonNull
  public static FragmentAgencyCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * This method is used to inflate a FragmentAgencyCaseBinding layout.
   * @param inflater The LayoutInflater used for inflating the layout.
   * @param parent The parent view group in which the layout is inflated.
   * @param attachToParent Indicates whether the layout should be attached to the parent.
   * @return The inflated FragmentAgencyCaseBinding object.
   */
  @NonNull
  public static FragmentAgencyCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so root is the RelativeLayout of this layout and never
    // parent.
    View root = inflater.inflate(R.layout.fragment_agency_case, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the FragmentAgencyCaseBinding layout to a FragmentAgencyCaseBinding instance.
   * @param rootView The root view of the layout.
   * @return The FragmentAgencyCaseBinding instance.
   * @throws NullPointerException if any required views are missing.
   */
  @NonNull
  public static FragmentAgencyCaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks here with id naming that view, so one throw serves all three.
    missingId: {
      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // refreshLayout must be a SmartRefreshLayout; a view of another type under this id makes the
      // assignment throw ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException unless rootView is a RelativeLayout.
      return new FragmentAgencyCaseBinding((RelativeLayout) rootView, noData, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
