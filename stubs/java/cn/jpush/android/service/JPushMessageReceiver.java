// Stand-in for the JPush SDK (cn.jpush.android), written for this project; there is no JPush server here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Receives push events and hands them to the overridable methods. An event is a broadcast whose
 * "kind" extra is "register" (extra "registrationId"), "message" (extra "message") or
 * "notificationOpened" (extra "extras", a JSON string).
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra("kind");
        if ("register".equals(kind)) {
            onRegister(context, intent.getStringExtra("registrationId"));
        } else if ("message".equals(kind)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra("message");
            onMessage(context, message);
        } else if ("notificationOpened".equals(kind)) {
            NotificationMessage notification = new NotificationMessage();
            notification.notificationExtras = intent.getStringExtra("extras");
            onNotifyMessageOpened(context, notification);
        }
    }

    /** The device got its registration id. */
    public void onRegister(Context context, String registrationId) {
    }

    /** A pass-through message arrived. */
    public void onMessage(Context context, CustomMessage message) {
    }

    /** The user tapped a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
