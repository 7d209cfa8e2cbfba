package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.mivonex.android.R;

/**
 * A view binding class for the layout {@code dialog_select_weight.xml}.
 *
 * This class provides easy access to the root view and specific views/widgets
 * nested within the layout, without the need for findViewById() calls.
 */
public final class DialogSelectWeightBinding implements ViewBinding {
  /**
   * The root view of the associated layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The closeBt widget found in the layout.
   */
  @NonNull
  public final TextView closeBt;

  /**
   * The mainWheelLeft widget found in the layout.
   */
  @NonNull
  public final WheelPicker mainWheelLeft;

  /**
   * The selectBt widget found in the layout.
   */
  @NonNull
  public final TextView selectBt;

  /**
   * Private constructor to initialize the view binding class with the root view and its main
   * widgets.
   *
   * @param rootView The root view of the associated layout.
   * @param closeBt The closeBt widget found in the layout.
   * @param mainWheelLeft The mainWheelLeft widget found in the layout.
   * @param selectBt The selectBt widget found in the layout.
   */
  private DialogSelectWeightBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeBt,
      @NonNull WheelPicker mainWheelLeft, @NonNull TextView selectBt) {
    // Only bind calls this constructor, and only after every lookup returned non-null, so no field
    // is ever null.
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.mainWheelLeft = mainWheelLeft;
    this.selectBt = selectBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the DialogSelectWeightBinding from its layout resource.
   * This method inflates the {@link RelativeLayout} and creates an instance of
   * {@link DialogSelectWeightBinding} for easy access to its views without the need
   * for {@code findViewById()} calls.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return An instance of DialogSelectWeightBinding containing the inflated layout and views.
   */
  @NonNull
  public static DialogSelectWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout associated with the DialogSelectWeightBinding from a LayoutInflater.
   * @param inflater The LayoutInflater object used to inflate the layout.
   * @param parent The parent ViewGroup to which the inflated layout should be attached.
   * @param attachToParent Indicates whether the inflated layout should be attached to the parent.
   * @return An instance of DialogSelectWeightBinding representing the inflated layout.
   */
  @NonNull
  public static DialogSelectWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root view, not the parent, is what bind receives;
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_select_weight, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout view to a DialogSelectWeightBinding object.
   * @param rootView The root view of the layout.
   * @return A DialogSelectWeightBinding object that contains references to the views in the layout.
   */
  @NonNull
  public static DialogSelectWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block means a view is missing, and id then holds the first id whose
    // lookup failed.
    missingId: {
      // Lookups run in this order; when several views are missing, only the first absent one is
      // named.
      id = R.id.closeBt;
      TextView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      // The layout id main_wheel_left is exposed as the field mainWheelLeft.
      id = R.id.main_wheel_left;
      WheelPicker mainWheelLeft = ViewBindings.findChildViewById(rootView, id);
      if (mainWheelLeft == null) {
        break missingId;
      }

      id = R.id.selectBt;
      TextView selectBt = ViewBindings.findChildViewById(rootView, id);
      if (selectBt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // three views were found.
      return new DialogSelectWeightBinding((RelativeLayout) rootView, closeBt, mainWheelLeft,
          selectBt);
    }
    // Reports the full resource name rather than the numeric id, so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
