/*
 * Binds the item_chat_op_video layout. inflate creates the layout and passes its root to bind,
 * which looks up the two required child views by id and wraps them with the root in an immutable
 * holder. getRoot then hands back that root so it can be attached or reused. A missing child, or a
 * root that is not a RelativeLayout, makes bind fail instead of returning a partial binding.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * View Binding call for {@code item_chat_op_video.xml}
 */
public final class ItemChatOpVideoBinding implements ViewBinding {

    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final QMUIRadiusImageView photoView;

    private ItemChatOpVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
            @NonNull QMUIRadiusImageView photoView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatOpVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatOpVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the parent supply layout params while
        // still returning the inflated root, which bind needs. Attaching is done by hand below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_chat_op_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatOpVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If imageView is found but photoView is not, id still holds R.id.photoView at the break,
        // so the message names that id.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.photoView;
            QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            return new ItemChatOpVideoBinding((RelativeLayout) rootView, imageView, photoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
