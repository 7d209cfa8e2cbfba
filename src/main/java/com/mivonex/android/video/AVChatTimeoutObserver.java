package com.mivonex.android.video;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Times the ringing of a call: an observer registered here gets an event (the timeout in seconds)
 * when the call has not been answered in time. Unregister once it is answered or ended.
 */
public class AVChatTimeoutObserver {

    /** An outgoing call gives up first, so the callee sees a hang-up rather than its own timeout. */
    private static final int OUTGOING_TIMEOUT_SECONDS = 45;

    private static final int INCOMING_TIMEOUT_SECONDS = 55;

    private static AVChatTimeoutObserver instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Map<Observer<Integer>, Runnable> timeouts = new HashMap<>();

    public static synchronized AVChatTimeoutObserver getInstance() {
        if (instance == null) {
            instance = new AVChatTimeoutObserver();
        }
        return instance;
    }

    /**
     * register: starts the timeout of an incoming or outgoing call for observer; false cancels it.
     */
    public void observeTimeoutNotification(Observer<Integer> observer, boolean register, boolean isIncoming) {
        Runnable old = timeouts.remove(observer);
        if (old != null) {
            handler.removeCallbacks(old);
        }
        if (!register) {
            return;
        }
        int seconds = isIncoming ? INCOMING_TIMEOUT_SECONDS : OUTGOING_TIMEOUT_SECONDS;
        Runnable timeout = () -> {
            timeouts.remove(observer);
            observer.onEvent(seconds);
        };
        timeouts.put(observer, timeout);
        handler.postDelayed(timeout, seconds * 1000L);
    }
}
