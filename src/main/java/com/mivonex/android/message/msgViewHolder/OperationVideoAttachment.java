/*
 * Wraps an operation-video message attachment: it passes type code 7 to CustomAttachment and, once
 * parseData has run, exposes the payload as an OperationVideoModel.
 */
package com.mivonex.android.message.msgViewHolder;

import com.mivonex.android.baseHttp.http.HttpMethodManger;
import com.mivonex.android.message.model.OperationVideoModel;
import com.alibaba.fastjson.JSONObject;

public class OperationVideoAttachment extends CustomAttachment {
    private OperationVideoModel operationVideoModel;

    public OperationVideoAttachment() {
        super(7);
    }

    @Override
    protected JSONObject packData() {
        return new JSONObject();
    }

    @Override
    protected void parseData(JSONObject object) {
        // The fastjson object is turned back into text so the shared Gson instance can bind it;
        // the getter returns null until this call.
        operationVideoModel = HttpMethodManger.Companion.getGson().fromJson(object.toString(), OperationVideoModel.class);
    }


    public OperationVideoModel getOperationVideoModel() {
        return operationVideoModel;
    }
}
