/*
 * Binds item_chat_text_left, a RelativeLayout with a photoView and a text TextView. Inflation
 * always leads to bind, which finds both children by id and returns an immutable holder. If either
 * child is missing, bind throws with the resource name of the first absent view.
 */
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

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * View Binding call for {@code item_chat_text_left.xml}
 */
public final class ItemChatTextLeftBinding implements ViewBinding {

    private final RelativeLayout rootView;

    @NonNull
    public final QMUIRadiusImageView photoView;

    @NonNull
    public final TextView text;

    private ItemChatTextLeftBinding(@NonNull RelativeLayout rootView,
            @NonNull QMUIRadiusImageView photoView, @NonNull TextView text) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root is returned detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatTextLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root itself; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_chat_text_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatTextLeftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // photoView is looked up before text, so if both are missing only photoView is reported.
        missingId: {
            id = R.id.photoView;
            QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a RelativeLayout.
            return new ItemChatTextLeftBinding((RelativeLayout) rootView, photoView, text);
        }
        // Turns the id held at the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
