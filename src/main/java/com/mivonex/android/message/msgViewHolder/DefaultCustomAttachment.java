/*
 * Fallback attachment of type 0. It keeps the raw data object as a JSON string and parses it again
 * when packing, so an unknown attachment keeps its data through a round trip.
 */
package com.mivonex.android.message.msgViewHolder;

import com.alibaba.fastjson.JSONObject;

public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = null;
        try {
            // Any parse failure is swallowed and null is returned, which
            // CustomAttachParser.packData treats as no data.
            object = JSONObject.parseObject(content);
        } catch (Exception e) {
        }
        return object;
    }

    public String getContent() {
        return content;
    }
}
