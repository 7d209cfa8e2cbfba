/*
 * Provides typed access to the item_evaluation_result layout: a nested RecyclerView and a TextView
 * beneath a RelativeLayout root. Inflating leads to bind, and bind searches under the root for
 * recyclerView and then text. Construction happens only when both are present. Otherwise a
 * NullPointerException reports the first missing id.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;

public final class ItemEvaluationResultBinding implements ViewBinding {
    /**
     * Root of the item, returned by getRoot and never null once bind has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView text;

    /**
     * Private constructor; bind is the only path that creates instances, after checking both
     * children.
     */
    private ItemEvaluationResultBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RecyclerView recyclerView, @NonNull TextView text) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment, for callers that will place the root
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the explicit addView below, so this call always returns the item
        // root.
        View root = inflater.inflate(R.layout.item_evaluation_result, parent, false);
        // parent must be non-null when this flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvaluationResultBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // If recyclerView is missing, text is never looked up, and the exception reports
        // recyclerView even if text is missing too.
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemEvaluationResultBinding((RelativeLayout) rootView, recyclerView, text);
        }
        // getResourceName gives the full package:type/name string for the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
