/*
 * Posts and clears the app's local notifications through one lazily created shared instance.
 * showNotification puts the jump value on a StartActivity intent, lets NotificationFactory build
 * the notification, and posts it under the next value of the id counter. clearAll cancels all of
 * them.
 */
package com.mivonex.android.message.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mivonex.android.StartActivity;
import com.mivonex.android.utils.NotificationFactory;

public class MyNotificationManager {
    private static MyNotificationManager instance;
    public int id = 0;// 用于区别不同的通知栏消息

    private MyNotificationManager() {
    }

    public static MyNotificationManager getInstance() {
        if(instance == null) {
            instance = new MyNotificationManager();
        }
        return instance;
    }

    /**
     * 清楚所有通知栏
     */
    public void clearAll(Context context) {
        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null){
            notificationManager.cancelAll();
        }
    }

    /*
     * 显示消息通知栏
     */
    public void showNotification(Context context, String title, String content, String jump) {
        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the notification service, the call posts nothing and leaves id unchanged.
        if(notificationManager == null) {
            return;
        }

        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra("JUMP", jump);

        Notification notification =
                new NotificationFactory(context, notificationManager).createNotification(id + "",
                        title, content, intent);
        // The factory receives id as a string before the increment, and the post uses id plus one.
        // For example, with id 0 the factory gets "0", the notification is posted as 1, and id
        // becomes 1. Each call therefore uses a new id, so earlier notifications are not replaced.
        notificationManager.notify(++id, notification);
    }
}
