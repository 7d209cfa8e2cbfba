/*
 * Posts and cancels two notifications through the system NotificationManager, each under its own
 * fixed id, so passing false to either method removes only the one that method posted. Call init
 * first with the other party, because both texts are built from getName at the moment they are
 * posted.
 */
package com.mivonex.android.video.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mivonex.android.StartActivity;
import com.mivonex.android.utils.NotificationFactory;
import com.mivonex.android.video.VideoMainActivity;

/**
 * Notifications of a call: "in a call" while the call screen is in the background (tapping it
 * brings the screen back) and "missed call" for an incoming call nobody answered.
 */
public class AVChatNotification {

    /**
     * Separate ids let both notifications show at once, and notifying the same id again replaces
     * the earlier one.
     */
    private static final int CALLING_NOTIFY_ID = 111;
    private static final int MISS_CALL_NOTIFY_ID = 112;

    private final Context context;
    private final NotificationManager notificationManager;

    private String account;
    private String displayName;

    public AVChatNotification(Context context) {
        // Only the application context is kept, so this object does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The other party of the call: account and the name to show (the account when null). */
    public void init(String account, String displayName) {
        this.account = account;
        this.displayName = displayName;
    }

    private String getName() {
        // When both fields are null, String.valueOf yields the text "null".
        return displayName != null ? displayName : String.valueOf(account);
    }

    public void activeCallingNotification(boolean active) {
        if (active) {
            Intent intent = new Intent(context, VideoMainActivity.class);
            // REORDER_TO_FRONT brings an existing call screen in the task forward rather than
            // stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            Notification notification = new NotificationFactory(context, notificationManager)
                    .createNotification("calling", "视频通话中", "正在与" + getName() + "通话", intent);
            // Ongoing and no-clear, so the user cannot swipe it away; only
            // activeCallingNotification(false) removes it.
            notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            notificationManager.notify(CALLING_NOTIFY_ID, notification);
        } else {
            notificationManager.cancel(CALLING_NOTIFY_ID);
        }
    }

    public void activeMissCallNotification(boolean active) {
        if (active) {
            Intent intent = new Intent(context, StartActivity.class);
            // NEW_TASK is needed because the intent starts from the application context, not from
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Notification notification = new NotificationFactory(context, notificationManager)
                    .createNotification("missCall", "未接来电", getName() + "的视频通话", intent);
            notificationManager.notify(MISS_CALL_NOTIFY_ID, notification);
        } else {
            notificationManager.cancel(MISS_CALL_NOTIFY_ID);
        }
    }
}
