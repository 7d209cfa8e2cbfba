// Stand-in for the JPush SDK (cn.jpush.android), written for this project.
package cn.jpush.android.api;

/** A notification shown by the push SDK. */
public class NotificationMessage {
    /** The extras of the notification, as a JSON string. */
    public String notificationExtras;
}
