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
 * ViewBinding implementation for the layout file "fragment_already_evaluate.xml".
 *
 * This class provides references to all the views in the layout.
 */
public final class FragmentAlreadyEvaluateBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to the noData view in the layout.
   */
  @NonNull
  public final RelativeLayout noData;

  /**
   * A reference to the recyclerView in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A reference to the refreshLayout in the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Instances come only from bind, which has already rejected null views.
   */
  private FragmentAlreadyEvaluateBinding(@NonNull RelativeLayout rootView,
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
    // Returns the inflated layout root, not the parent passed to inflate.
    return rootView;
  }

  /**
   * Inflates the layout for the Fragment and returns the binding object.
   * @param inflater LayoutInflater object for creating the layout.
   * @return The inflated FragmentAlreadyEvaluateBinding object.
   */
  @NonNull
  public static FragmentAlreadyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout for the fragment displaying "already evaluate" with a parent view group.
   * @param inflater LayoutInflater object used for inflating the layout
   * @param parent ViewGroup that acts as the parent for the inflated layout
   * @param attachToParent Boolean flag indicating whether the inflated layout should be attached to the parent view group
   * @return A FragmentAlreadyEvaluateBinding object containing the inflated View
   */
  @NonNull
  public static FragmentAlreadyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root; attaching is handled by the
    // check below.
    View root = inflater.inflate(R.layout.fragment_already_evaluate, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the given root view to a binding object.
   * @param rootView The root view to bind.
   * @return An instance of FragmentAlreadyEvaluateBinding binding the views of the given root view.
   * @throws NullPointerException If any required views are missing from the root view.
   */
  @NonNull
  public static FragmentAlreadyEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so the throw below can name whichever view was missing.
    missingId: {
      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // If noData is present but recyclerView is not, the exception names recyclerView; later
      // views are not checked.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentAlreadyEvaluateBinding((RelativeLayout) rootView, noData, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
