/*
 * Base for custom message attachments: toJson passes this object and the subclass's packData()
 * string to CustomAttachParser.packData, which builds the sent form; subclasses implement packData
 * and parseData.
 */
package com.mivonex.android.message.customMsg.base;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {
    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.Companion.packData(this, packData());
    }

    protected abstract String packData();
    protected abstract void parseData(String json);
}
