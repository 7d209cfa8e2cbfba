/*
 * Handles JPush callbacks. A new registration id is logged and passed to JGPushManager for upload.
 * Custom messages are only logged. Tapping a notification parses its extras JSON into a
 * JGPushModel and hands that model's URI to UriSchemeManager, using the activity held in
 * BaseActivity.currentActivity.
 */
package com.mivonex.android.jiGuang;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.mivonex.android.base.BaseActivity;
import com.mivonex.android.utils.UriSchemeManager;
import com.google.gson.Gson;

public class JGPushMessageReceiver extends JPushMessageReceiver {


    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Log.e("极光推送Re", s);
        JGPushManager.Companion.upload(s);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("极光推送", customMessage.message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        String json = notificationMessage.notificationExtras;
        // TextUtils.isEmpty also catches null, so a notification tap without extras does nothing.
        // When no activity is current, the parsed URI is dropped.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            JGPushModel jgPushModel = gson.fromJson(json, JGPushModel.class);
            if (BaseActivity.currentActivity != null) {
                UriSchemeManager.checkUrl(BaseActivity.currentActivity, jgPushModel.getMyUri());
            }
        }
    }
}
