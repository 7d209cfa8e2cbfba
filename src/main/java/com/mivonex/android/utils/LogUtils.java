package com.mivonex.android.utils;

import android.util.Log;

/**
 * Error-level logging used across the app. A null message is logged as the text "null".
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
