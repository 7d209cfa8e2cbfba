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

/**
 * View binding class for the dialog_time.xml layout file.
 * This class provides a convenient way to access all the views and UI elements in the layout.
 * 
 * The DialogTimeBinding class implements ViewBinding, which provides access to the root
 * view of the bound layout.
 * 
 * To use this class, inflate the layout using the inflate() method, which returns a new instance
 * of the DialogTimeBinding class. Then, access all the views in the layout using the properties
 * of the DialogTimeBinding instance.
 * 
 * For example:
 * 
 * <pre>
 * DialogTimeBinding binding = DialogTimeBinding.inflate(inflater);
 * binding.recyclerViewTime.setAdapter(myAdapter);
 * </pre>
 * 
 * @see ViewBinding
 */
public final class DialogTimeBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RecyclerView used to display a list of time items.
   */
  @NonNull
  public final RecyclerView recyclerViewTime;

  /**
   * A RelativeLayout containing the time view.
   */
  @NonNull
  public final RelativeLayout timeView;

  /**
   * A RelativeLayout used as the background for the top section of the dialog.
   */
  @NonNull
  public final RelativeLayout topBg;

  /**
   * Reached only through bind, so recyclerViewTime, timeView and topBg are all non-null.
   */
  private DialogTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewTime, @NonNull RelativeLayout timeView,
      @NonNull RelativeLayout topBg) {
    this.rootView = rootView;
    this.recyclerViewTime = recyclerViewTime;
    this.timeView = timeView;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same instance on every call; this is the root bind was given.
    return rootView;
  }

  /**
   * Inflates a new instance of DialogTimeBinding.
   *
   * @param inflater The LayoutInflater to use to inflate the view.
   * @return A new instance of DialogTimeBinding.
   */
  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container to resolve its layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of DialogTimeBinding.
   *
   * @param inflater The LayoutInflater to use to inflate the view.
   * @param parent The ViewGroup to which the new view is to be attached.
   * @param attachToParent Whether the inflated view should be attached to the root view.
   * @return A new instance of DialogTimeBinding.
   */
  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout parameters while leaving the attaching
    // to the check below.
    View root = inflater.inflate(R.layout.dialog_time, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the passed-in View to a new instance of DialogTimeBinding.
   *
   * @param rootView The View to bind to a new instance of DialogTimeBinding.
   * @return A new instance of DialogTimeBinding.
   * @throws NullPointerException if the layout does not contain all required views.
   */
  @NonNull
  public static DialogTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any break, id holds the id of the view that was not found; the views before it were
    // found.
    missingId: {
      id = R.id.recyclerViewTime;
      RecyclerView recyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTime == null) {
        break missingId;
      }

      id = R.id.timeView;
      RelativeLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The layout id top_bg is exposed as the field topBg.
      id = R.id.top_bg;
      RelativeLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a RelativeLayout.
      return new DialogTimeBinding((RelativeLayout) rootView, recyclerViewTime, timeView, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
