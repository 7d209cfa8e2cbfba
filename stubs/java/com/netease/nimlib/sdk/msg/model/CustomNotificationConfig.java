// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** Delivery options of a CustomNotification. */
public class CustomNotificationConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    /** Show a push notification to the receiver. */
    public boolean enablePush = true;
    /** Count the notification in the receiver's unread count. */
    public boolean enableUnreadCount = true;
}
