/*
 * Wraps a red-packet message attachment: it passes type code 5 to CustomAttachment and, once
 * parseData has run, exposes the payload as a MessageRedModel.
 */
package com.mivonex.android.message.msgViewHolder;

import com.mivonex.android.baseHttp.http.HttpMethodManger;
import com.mivonex.android.message.model.MessageRedModel;
import com.alibaba.fastjson.JSONObject;

public class RedPacketAttachment extends CustomAttachment {
    private MessageRedModel messageRedModel;

    public RedPacketAttachment() {
        super(5);
    }

    @Override
    protected JSONObject packData() {
        return new JSONObject();
    }

    @Override
    protected void parseData(JSONObject object) {
        // The fastjson object is turned back into text so the shared Gson instance can bind it;
        // the getter returns null until this call.
        messageRedModel = HttpMethodManger.Companion.getGson().fromJson(object.toString(), MessageRedModel.class);
    }

    public MessageRedModel getMessageRedModel() {
        return messageRedModel;
    }

}
