/*
 * Base for custom attachments. fromJson passes the data object to the subclass's parseData, and
 * toJson wraps the subclass's packData result with the numeric type through
 * CustomAttachParser.packData.
 */
package com.mivonex.android.message.msgViewHolder;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        // Null data skips parseData, so subclass fields keep their defaults.
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

}
