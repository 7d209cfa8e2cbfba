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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding class for the fragment_collect_project layout.
 * Contains references to all UI elements in the layout.
 */
public final class FragmentCollectProjectBinding implements ViewBinding {
  /**
   * The root view of the fragment_collect_project layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The "no data" RelativeLayout.
   */
  @NonNull
  public final RelativeLayout noData;

  /**
   * The RecyclerView that displays a list of projects.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * The SmartRefreshLayout for refreshing data in the RecyclerView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; bind supplies all three views after checking each for null.
   */
  private FragmentCollectProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noData, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root bind was given, the same instance on every call.
    return rootView;
  }

  /**
   * Inflates the layout for the fragment_collect_project.xml file and returns a binding object
   * for accessing the views within the layout.
   *
   * @param inflater The layout inflater used to inflate the layout and create the binding.
   * @return A binding object for accessing the views within the layout.
   */
  @NonNull
  public static FragmentCollectProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent is used for layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it to a new binding object.
   *
   * @param inflater The layout inflater.
   * @param parent The parent view to place the created view in.
   * @param attachToParent Indicates whether or not to attach the created view to the parent view.
   * @return The binding for the created view.
   */
  @NonNull
  public static FragmentCollectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout parameters here; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_collect_project, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a root view and returns an instance of the FragmentCollectProjectBinding class.
   * 
   * @param rootView The root view to bind to.
   * @return An instance of the FragmentCollectProjectBinding class.
   */
  @NonNull
  public static FragmentCollectProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break skips the return; id then names the first view not found.
    missingId: {
      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // recyclerView is typed SwipeRecyclerView; a view of another type with this id makes the
      // assignment throw ClassCastException.
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentCollectProjectBinding((RelativeLayout) rootView, noData, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by exception, never by a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
