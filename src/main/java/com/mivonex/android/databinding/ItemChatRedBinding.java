/*
 * Binds item_chat_red, which holds contentView, photoView and two TextViews under a RelativeLayout
 * root. inflate always inflates detached and hands the root to bind. bind finds the four children
 * by id and builds the holder, or throws naming the first absent id. The resulting fields are
 * final and set once.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * View Binding call for {@code item_chat_red.xml}
 */
public final class ItemChatRedBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * A LinearLayout container found by id beneath the root, not the root itself.
     */
    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final QMUIRadiusImageView photoView;

    @NonNull
    public final TextView redMsg;

    @NonNull
    public final TextView redPriceText;

    private ItemChatRedBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentView,
            @NonNull QMUIRadiusImageView photoView, @NonNull TextView redMsg,
            @NonNull TextView redPriceText) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.photoView = photoView;
        this.redMsg = redMsg;
        this.redPriceText = redPriceText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatRedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root rather than parent, which is what
        // bind must receive.
        View root = inflater.inflate(R.layout.item_chat_red, parent, false);
        // parent is dereferenced here, so attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatRedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order is contentView, photoView, redMsg, redPriceText. With redMsg missing, id is
        // R.id.redMsg at the break and redPriceText is never searched.
        missingId: {
            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.photoView;
            QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.redMsg;
            TextView redMsg = ViewBindings.findChildViewById(rootView, id);
            if (redMsg == null) {
                break missingId;
            }

            id = R.id.redPriceText;
            TextView redPriceText = ViewBindings.findChildViewById(rootView, id);
            if (redPriceText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if bind is given a root that is not a
            // RelativeLayout.
            return new ItemChatRedBinding((RelativeLayout) rootView, contentView, photoView, redMsg,
                    redPriceText);
        }
        // Converts the numeric id left by the break to its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
