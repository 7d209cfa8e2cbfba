package com.mivonex.android.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mivonex.android.R;

/**
 * Glide loading for the app's pictures. Content pictures are loaded as they come; cover and
 * project pictures are cropped to fill their view; head pictures show the default head while
 * loading and on failure.
 */
public class ImageUtil {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Loads the picture as the view's background, for views that are not an ImageView.
     */
    public static void loadImage(String url, View view) {
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Case and feedback covers, cropped to fill the view.
     */
    public static void loadImage2(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * Project and banner pictures, cropped to fill the view.
     */
    public static void loadImageProject(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * Doctor photo in the case header, cropped to fill the view.
     */
    public static void loadImageDoctor(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    public static void loadHeadImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.user_default5).error(R.mipmap.user_default5))
                .into(imageView);
    }

    /**
     * Doctor head picture. gender is 1 (male), 2 (female) or 3 (unknown); the app has a single
     * default head, so every gender gets the same placeholder.
     */
    public static void loadDoctorHeadImage(String url, ImageView imageView, int gender) {
        loadHeadImage(url, imageView);
    }
}
