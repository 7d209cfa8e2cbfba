package com.mivonex.android.utils;

import android.view.View;

/**
 * Click listener that ignores taps coming within MIN_CLICK_DELAY_TIME ms of the last accepted
 * one, so a double tap opens a screen or sends a request only once.
 */
public abstract class NoMultipleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoMultipleClick(v);
        }
    }

    protected abstract void onNoMultipleClick(View v);
}
