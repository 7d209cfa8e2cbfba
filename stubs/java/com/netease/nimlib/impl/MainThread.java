// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.impl;

import android.os.Handler;
import android.os.Looper;

/** Delivers SDK callbacks and observer events on the main thread, as the SDK does. */
public final class MainThread {
    private MainThread() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
