// Stand-in for the vivo push SDK (com.vivo.push), written for this project; vivo push exists only on vivo phones, so here it is never supported.
package com.vivo.push;

import android.content.Context;

/** The vivo push client. This device is not a vivo phone, so push is unsupported and stays off. */
public class PushClient {

    private static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /** Whether vivo push can run on this device: never here. */
    public boolean isSupport() {
        return false;
    }

    /** The push registration id, null while push is off (always, here). */
    public String getRegId() {
        return null;
    }

    /** Turning push on fails: the listener gets the not-supported state. */
    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    /** Turning push off fails: the listener gets the not-supported state. */
    public void turnOffPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }
}
