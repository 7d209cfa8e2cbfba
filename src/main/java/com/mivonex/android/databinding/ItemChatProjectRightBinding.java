/*
 * Binds the item_chat_project_right layout, which holds the same eight views as the left variant
 * plus failedBt and progressBar, ten required children in all. Inflation always flows into bind,
 * which resolves the children by id one at a time. It either builds the holder with all ten
 * references or throws naming the first id it could not find. The holder never changes afterwards,
 * and getRoot returns the RelativeLayout the children were found under.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * View Binding call for {@code item_chat_project_right.xml}
 */
public final class ItemChatProjectRightBinding implements ViewBinding {

    /**
     * Held privately so callers reach the root only through getRoot, typed as RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Like every public field here, this is assigned once in the constructor, which bind calls
     * only after a successful lookup, so it is never null.
     */
    @NonNull
    public final ImageView failedBt;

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
    public final ProgressBar progressBar;

    @NonNull
    public final QMUIRadiusImageView projectImage;

    @NonNull
    public final LinearLayout projectViews;

    private ItemChatProjectRightBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView failedBt, @NonNull TextView hospitalName,
            @NonNull TextView orderNum, @NonNull LinearLayout orderView,
            @NonNull QMUIRadiusImageView photoView, @NonNull TextView priceText1,
            @NonNull TextView productName, @NonNull ProgressBar progressBar,
            @NonNull QMUIRadiusImageView projectImage, @NonNull LinearLayout projectViews) {
        this.rootView = rootView;
        this.failedBt = failedBt;
        this.hospitalName = hospitalName;
        this.orderNum = orderNum;
        this.orderView = orderView;
        this.photoView = photoView;
        this.priceText1 = priceText1;
        this.productName = productName;
        this.progressBar = progressBar;
        this.projectImage = projectImage;
        this.projectViews = projectViews;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatProjectRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatProjectRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false gives the root layout params from parent
        // without adding it, and makes inflate return the root itself for bind.
        View root = inflater.inflate(R.layout.item_chat_project_right, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps the bound root as the returned view; this requires a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatProjectRightBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // failedBt is checked first and projectViews last. The id variable is overwritten before
        // each lookup, so the break carries the failing one.
        missingId: {
            id = R.id.failedBt;
            ImageView failedBt = ViewBindings.findChildViewById(rootView, id);
            if (failedBt == null) {
                break missingId;
            }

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

            // If every view up to productName exists but progressBar does not, the block exits
            // here and the exception message names id/progressBar.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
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

            // Reached only when all ten lookups returned non-null; the cast requires the bound
            // root to be a RelativeLayout.
            return new ItemChatProjectRightBinding((RelativeLayout) rootView, failedBt, hospitalName,
                    orderNum, orderView, photoView, priceText1, productName, progressBar,
                    projectImage, projectViews);
        }
        // Resolves the id left by the break to its resource name, so only the first missing view
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
