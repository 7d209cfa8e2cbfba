// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

/** App hook for vendor push notifications. */
public interface MixPushMessageHandler {
    /** A vendor push notification was tapped; return true when the app handled it. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    /** Asks the app to remove the notifications of a vendor push type; return true when done. */
    boolean cleanMixPushNotifications(int mixPushType);
}
