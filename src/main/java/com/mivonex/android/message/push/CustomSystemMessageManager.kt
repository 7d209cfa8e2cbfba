/*
 * Receives and sends NIM custom notifications through state held in the companion object. register
 * adds the callback observer and unRegister removes it. Each incoming notification is dropped if
 * it is null or older than appStartTime. Otherwise its content is parsed and, when its config
 * enables push, a local notification is shown through MyNotificationManager using the push payload
 * fields. refreshTime moves the cutoff forward, so notifications stamped before the latest call
 * are ignored. send builds a P2P notification with a fixed JSON body and hands it to MsgService.
 */
package com.mivonex.android.message.push

import com.mivonex.android.MyApplication
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.message.push.model.CustomSystemMessageModel
import com.mivonex.android.utils.LogUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import org.json.JSONException
import org.json.JSONObject

class CustomSystemMessageManager {
    companion object {

        /**
         * Cutoff compared with each incoming notification's time; it is set when the companion
         * loads and again by each refreshTime call.
         */
        var appStartTime: Long = System.currentTimeMillis()

        var isBackground = false

        fun refreshTime() {
            appStartTime = System.currentTimeMillis()
        }

        /**
         * Runs for each custom notification delivered while this observer is registered.
         */
        private val callback = object : Observer<CustomNotification> {
            override fun onEvent(t: CustomNotification?) {
                if (t == null)
                    return
                LogUtils.e("time:time", "${t.time}:$appStartTime")
                // Ignore notifications sent before the app started
                if (t.time < appStartTime) {
                    LogUtils.e("自定义通知", "过去系统消息")
                    return
                }
                LogUtils.e("自定义通知", HttpMethodManger.gson.toJson(t))
                try {
                    // A parse failure or a null config throws here and is caught below, where only
                    // the stack trace is printed, so nothing is shown.
                    val customSystemMessageModel =
                        HttpMethodManger.gson.fromJson(t.content, CustomSystemMessageModel::class.java)
                    if (t.config.enablePush)
                        MyNotificationManager.getInstance()
                                .showNotification(
                                        MyApplication.getContext(),
                                        "${t.pushPayload["pushTitle"]}",
                                        t.apnsText,
                                        "${t.pushPayload["jump"]}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Builds the body {"id":"2","data":{"body":…,"url":…}} and sends it to receiverId as a P2P
         * session; JSONObject.put may throw JSONException, which is declared rather than caught.
         */
        @Throws(JSONException::class)
        fun send(receiverId: String) {
            // 创建自定义通知对象
            val notification = CustomNotification()
            notification.sessionId = receiverId
            // With no account message, the ?. call yields null and toString turns fromAccount into
            // the text "null".
            notification.fromAccount = UserTokenManager.getAccountMessage()?.imAccid.toString()
            notification.sessionType = SessionTypeEnum.P2P
            val json = JSONObject()
            json.put("id", "2")
            val data = JSONObject()
            data.put("body", "the_content_for_display")
            data.put("url", "url_of_the_game_or_anything_else")
            json.put("data", data)
            notification.content = json.toString()
            // Offline receivers are not excluded from delivery.
            notification.isSendToOnlineUserOnly = false
            val config = CustomNotificationConfig()
            config.enablePush = true
            // Push is allowed, but the notification does not add to the unread count.
            config.enableUnreadCount = false
            notification.config = config
            notification.apnsText = "the_content_for_apns"; // ios推送显示文案
            notification.pushPayload = DemoPushContentProvider.getCustomPayload()
            LogUtils.e("json", "${notification.toJsonObj()}")
            // 发送自定义通知
            NIMClient.getService(MsgService::class.java).sendCustomNotification(notification)
        }

        fun register() {
            // The true flag adds the observer; unRegister passes this same callback object with
            // false, so both calls must share it.
            NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(callback, true)
        }

        fun unRegister() {
            NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(callback, false)

        }
    }

}
