// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.Map;

/** A notification carrying app-defined content, sent to an account or team; not stored as a message. */
public class CustomNotification implements Serializable {
    private static final long serialVersionUID = 1L;

    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private long time;
    private String content;
    private String apnsText;
    private Map<String, Object> pushPayload;
    private boolean sendToOnlineUserOnly = true;
    private CustomNotificationConfig config;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    /** Send time in milliseconds. */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApnsText() {
        return apnsText;
    }

    public void setApnsText(String apnsText) {
        this.apnsText = apnsText;
    }

    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    public boolean isSendToOnlineUserOnly() {
        return sendToOnlineUserOnly;
    }

    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) {
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
    }

    public CustomNotificationConfig getConfig() {
        return config;
    }

    public void setConfig(CustomNotificationConfig config) {
        this.config = config;
    }

    /** All fields as a JSON object. */
    public JSONObject toJsonObj() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("sessionId", sessionId);
            o.putOpt("sessionType", sessionType == null ? null : sessionType.getValue());
            o.putOpt("fromAccount", fromAccount);
            o.put("time", time);
            o.putOpt("content", content);
            o.putOpt("apnsText", apnsText);
            o.putOpt("pushPayload", pushPayload == null ? null : new JSONObject(pushPayload));
            o.put("sendToOnlineUserOnly", sendToOnlineUserOnly);
            if (config != null) {
                JSONObject c = new JSONObject();
                c.put("enablePush", config.enablePush);
                c.put("enableUnreadCount", config.enableUnreadCount);
                o.put("config", c);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }
}
