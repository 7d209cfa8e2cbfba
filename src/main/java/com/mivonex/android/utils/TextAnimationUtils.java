/*
 * Reveals a string in a TextView one character at a time: the constructor starts at an empty
 * prefix, and each step, on its own new thread, posts the prefix of the current length to the
 * view, sleeps for the interval, then starts the next step until the whole text has been shown and
 * the callback fires.
 */
package com.mivonex.android.utils;

import android.widget.TextView;

public class TextAnimationUtils {
    private TextView textView;
    private String text;
    //播放时间间隔 毫秒sleep
    private long time;
    private int length;
    int index = 0;
    private int nextIndex;
    private TextAnimationUtilsCallback textAnimationUtilsCallback;

    //播放每个字的间隔 毫秒sleep
    public TextAnimationUtils(TextView textView, String text, long time, TextAnimationUtilsCallback textAnimationUtilsCallback) {
        this.textView = textView;
        this.text = text;
        this.time = time;
        length = text.length();
        this.textAnimationUtilsCallback = textAnimationUtilsCallback;
        startTv(index);
    }

    public void startTv(final int index) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String stv = text.substring(0, index);
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(stv);
                        }
                    });
                    Thread.sleep(time);
                    nextIndex = index + 1;
                    // With text "abc" the steps show lengths 0, 1, 2 and 3; after length 3,
                    // nextIndex is 4, so the callback runs, on that worker thread rather than the
                    // UI thread.
                    if (nextIndex <= length) {
                        startTv(nextIndex);
                    } else {
                        textAnimationUtilsCallback.onLoadingSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public interface TextAnimationUtilsCallback {
        void onLoadingSuccess();
    }
}
