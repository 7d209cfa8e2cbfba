/*
 * Turns custom attachment JSON of the form {type, data} into a CustomAttachment subclass chosen by
 * the type string, then lets that instance read the data object. packData builds the same envelope
 * when sending: it writes the numeric type and leaves out data when it is null.
 */
package com.mivonex.android.message.msgViewHolder;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            Log.e("json", json);
            JSONObject object = JSON.parseObject(json);
            String type = object.getString(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            // Type strings map to classes: red, operation-video, operation-image and faceInvite.
            // Any other value, including a missing type (null matches none of them), yields
            // DefaultCustomAttachment.
            if ("red".equals(type)) {
                attachment = new RedPacketAttachment();
            } else if ("operation-video".equals(type)) {
                attachment = new OperationVideoAttachment();
            } else if ("operation-image".equals(type)) {
                attachment = new OperationImageAttachment();
            } else if ("faceInvite".equals(type)) {
                attachment = new FaceInviteAttachment();
            } else {
                attachment = new DefaultCustomAttachment();
            }
            attachment.fromJson(data);
        } catch (Exception e) {
            attachment = new DefaultCustomAttachment();
        }
        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
