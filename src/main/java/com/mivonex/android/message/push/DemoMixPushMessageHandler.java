/*
 * Opens the app when the user taps a push notification delivered through the NetEase NIM
 * mixed-push channel, and clears notifications when the SDK asks. onNotificationClicked reads the
 * payload map. An empty or missing msgType, or "100", is a chat push: it becomes a one-element
 * IMMessage list. A msgType of "200" instead forwards the "jump" value. Both paths build the same
 * StartActivity intent from initLaunchComponent. cleanMixPushNotifications ignores the push type
 * and cancels every notification the app has posted.
 */
package com.mivonex.android.message.push;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mivonex.android.MyApplication;
import com.mivonex.android.StartActivity;
import com.mivonex.android.utils.LogUtils;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Map;

public class DemoMixPushMessageHandler implements MixPushMessageHandler{
    public final static String PAYLOAD_SESSION_ID = "sessionid";
    public final static String PAYLOAD_MESSAGE_TYPE = "messagetype";
    public final static String PAYLOAD_SESSION_TYPE = "sessiontype";
    public final static String MSG_TYPE = "msgType";
    public final static String JUMP = "jump";

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        LogUtils.e("DemoMixPushMessageHandler", "rev pushMessage payload " + payload);
        String msgType = payload.get(MSG_TYPE);
        // A payload without msgType is treated as chat. If it also lacks sessionid or messagetype,
        // control falls past both branches to return false.
        if(TextUtils.isEmpty(msgType) || "100".equals(msgType)) {
            String sessionId = payload.get(PAYLOAD_SESSION_ID);
            String messageType = payload.get(PAYLOAD_MESSAGE_TYPE);
            if (sessionId != null && messageType != null) {
                // 聊天 在线 点击离线通知栏
                int type = Integer.valueOf(messageType);
                ArrayList<IMMessage> messages = new ArrayList<>();
                // The empty message carries only the session id and session type. StartActivity
                // receives it in the NOTIFY_CONTENT extra, as the list below.
                IMMessage message = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.typeOfValue(type), 0);
                messages.add(message);
                Intent intent = new Intent();
                intent.setComponent(initLaunchComponent(context));
                // CLEAR_TOP with SINGLE_TOP hands the intent to an existing StartActivity instead
                // of stacking a new one. NEW_TASK is needed because the context here is not
                // necessarily an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
                context.startActivity(intent);
                return true;
            }
        }
        if("200".equals(msgType)) {
            // 非聊天类型 点击通知栏
            String jump = payload.get(JUMP);
            Intent intent = new Intent();
            intent.setComponent(initLaunchComponent(context));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("JUMP", jump);
            context.startActivity(intent);
            return true;

        }
        // Returning false reports the tap as unhandled, for example for msgType "300" or a chat
        // payload missing its session fields.
        return false;
    }

    private ComponentName initLaunchComponent(Context context) {
        return new ComponentName(context, StartActivity.class);
    }


    @Override
    public boolean cleanMixPushNotifications(int mixPushType) {
        // Uses the application context, since no Context is passed in; the mixPushType argument is
        // not consulted.
        NotificationManager mNotificationManager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null){
            mNotificationManager.cancelAll();
        }
        return true;
    }
}
