/*
 * Binds the item_evaluation_results_photo layout, holding its RelativeLayout root and the single
 * img child. Either inflate overload inflates the layout and delegates to bind. bind returns a
 * binding only when img is found under the root, and otherwise throws a NullPointerException
 * naming that id.
 */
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemEvaluationResultsPhotoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Image child; loading content into it is left to callers.
     */
    @NonNull
    public final QMUIRadiusImageView img;

    private ItemEvaluationResultsPhotoBinding(@NonNull RelativeLayout rootView,
                                              @NonNull QMUIRadiusImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEvaluationResultsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes get no parent LayoutParams to apply
        // to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvaluationResultsPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is not done here; the addView below handles it when requested.
        View root = inflater.inflate(R.layout.item_evaluation_results_photo, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvaluationResultsPhotoBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // Only one lookup can fail here, so on break id always equals R.id.img.
        missingId:
        {
            id = R.id.img;
            QMUIRadiusImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemEvaluationResultsPhotoBinding((RelativeLayout) rootView, img);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
