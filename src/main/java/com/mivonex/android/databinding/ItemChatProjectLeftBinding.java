/*
 * Binds the item_chat_project_left layout to typed fields. Both inflate overloads end in bind,
 * which fetches eight child views by id in a fixed order and constructs the holder only when all
 * of them are present, so every public field is non-null for the life of the instance. The root is
 * kept privately and exposed through getRoot. No state is shared beyond the view references
 * captured at construction.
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
 * View Binding call for {@code item_chat_project_left.xml}
 */
public final class ItemChatProjectLeftBinding implements ViewBinding {

    /**
     * This is the same object that bind received, cast to RelativeLayout, and getRoot returns it
     * unchanged.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final TextView hospitalName;

    @NonNull
    public final TextView orderNum;

    @NonNull
    public final LinearLayout orderView;

    @NonNull
    public final QMUIRadiusImageView photoView;

    @NonNull
    public final TextView priceText1;

    @NonNull
    public final TextView productName;

    @NonNull
    public final QMUIRadiusImageView projectImage;

    @NonNull
    public final LinearLayout projectViews;

    private ItemChatProjectLeftBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView hospitalName, @NonNull TextView orderNum,
            @NonNull LinearLayout orderView, @NonNull QMUIRadiusImageView photoView,
            @NonNull TextView priceText1, @NonNull TextView productName,
            @NonNull QMUIRadiusImageView projectImage, @NonNull LinearLayout projectViews) {
        this.rootView = rootView;
        this.hospitalName = hospitalName;
        this.orderNum = orderNum;
        this.orderView = orderView;
        this.photoView = photoView;
        this.priceText1 = priceText1;
        this.productName = productName;
        this.projectImage = projectImage;
        this.projectViews = projectViews;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatProjectLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatProjectLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent; parent is used only for layout params.
        View root = inflater.inflate(R.layout.item_chat_project_left, parent, false);
        // This manual attach replaces the inflater's own attach. parent is dereferenced, so
        // passing true with a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatProjectLeftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the order hospitalName, orderNum, orderView, photoView, priceText1,
        // productName, projectImage, projectViews. The first null exits with its id, so the error
        // names one view even if several are absent. For example, with only priceText1 missing,
        // the four earlier lookups succeed and the message ends in id/priceText1.
        missingId: {
            id = R.id.hospitalName;
            TextView hospitalName = ViewBindings.findChildViewById(rootView, id);
            if (hospitalName == null) {
                break missingId;
            }

            id = R.id.orderNum;
            TextView orderNum = ViewBindings.findChildViewById(rootView, id);
            if (orderNum == null) {
                break missingId;
            }

            id = R.id.orderView;
            LinearLayout orderView = ViewBindings.findChildViewById(rootView, id);
            if (orderView == null) {
                break missingId;
            }

            id = R.id.photoView;
            QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.priceText1;
            TextView priceText1 = ViewBindings.findChildViewById(rootView, id);
            if (priceText1 == null) {
                break missingId;
            }

            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.projectImage;
            QMUIRadiusImageView projectImage = ViewBindings.findChildViewById(rootView, id);
            if (projectImage == null) {
                break missingId;
            }

            id = R.id.projectViews;
            LinearLayout projectViews = ViewBindings.findChildViewById(rootView, id);
            if (projectViews == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a RelativeLayout, even
            // when all children were found.
            return new ItemChatProjectLeftBinding((RelativeLayout) rootView, hospitalName, orderNum,
                    orderView, photoView, priceText1, productName, projectImage, projectViews);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
