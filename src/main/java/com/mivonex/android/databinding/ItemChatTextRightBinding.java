/*
 * Binds item_chat_text_right, a RelativeLayout root with failedBt, photoView, progressBar and a
 * text TextView. Both inflate overloads inflate detached, optionally add the root to parent, and
 * call bind. bind resolves the four children by id in order and constructs the holder only when
 * all exist. The fields are final, so a binding always refers to the views it was built with.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * View Binding call for {@code item_chat_text_right.xml}
 */
public final class ItemChatTextRightBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Set once in the constructor, which bind reaches only after every lookup succeeded, so it is
     * non-null.
     */
    @NonNull
    public final ImageView failedBt;

    @NonNull
    public final QMUIRadiusImageView photoView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView text;

    private ItemChatTextRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView failedBt,
            @NonNull QMUIRadiusImageView photoView, @NonNull ProgressBar progressBar,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.failedBt = failedBt;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root for bind, while parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_chat_text_right, parent, false);
        // This is a manual add, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatTextRightBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookup order is failedBt, photoView, progressBar, text. With failedBt present and
        // photoView absent, the break leaves id at R.id.photoView and the two later lookups are
        // skipped.
        missingId: {
            id = R.id.failedBt;
            ImageView failedBt = ViewBindings.findChildViewById(rootView, id);
            if (failedBt == null) {
                break missingId;
            }

            id = R.id.photoView;
            QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout.
            return new ItemChatTextRightBinding((RelativeLayout) rootView, failedBt, photoView,
                    progressBar, text);
        }
        // The message names only the first missing id, as its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
