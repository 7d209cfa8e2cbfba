// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk;

import android.app.Activity;

/** How the SDK shows status bar notifications for received messages. */
public class StatusBarNotificationConfig {
    /** Activity opened by tapping a notification; it gets the messages in the extra com.netease.nim.EXTRA.NOTIFY_CONTENT. */
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int notificationColor;
    /** Uri string of the notification sound; null keeps the default sound. */
    public String notificationSound;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    /** Merge notifications as notificationFoldStyle says; false gives one notification per session. */
    public boolean notificationFolded = true;
    public NotificationFoldStyle notificationFoldStyle = NotificationFoldStyle.ALL;
    public boolean downTimeEnableNotification = true;
    public boolean showBadge = true;
}
