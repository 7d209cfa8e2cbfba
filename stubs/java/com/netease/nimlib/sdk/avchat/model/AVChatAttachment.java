// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/** Record of a finished call, kept as an avchat message in the P2P session. Duration in seconds (0 when it never connected). */
public class AVChatAttachment implements MsgAttachment {
    private static final long serialVersionUID = 1L;

    private AVChatType type;
    private long duration;

    public AVChatAttachment(AVChatType type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    /** Reads an attachment written by toJson. */
    public AVChatAttachment(String attach) {
        try {
            JSONObject o = new JSONObject(attach);
            type = AVChatType.typeOfValue(o.optInt("type", AVChatType.AUDIO.getValue()));
            duration = o.optLong("duration", 0);
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad attachment json: " + attach, e);
        }
    }

    public AVChatType getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            o.put("type", type.getValue());
            o.put("duration", duration);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }
}
