/*
 * Wraps an operation-image message attachment: it passes type code 7 to CustomAttachment and, once
 * parseData has run, exposes the payload as an OperationImageModel.
 */
package com.mivonex.android.message.msgViewHolder;

import com.mivonex.android.baseHttp.http.HttpMethodManger;
import com.mivonex.android.message.model.OperationImageModel;
import com.alibaba.fastjson.JSONObject;

public class OperationImageAttachment extends CustomAttachment {
    private OperationImageModel operationImageModel;

    public OperationImageAttachment() {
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
        operationImageModel = HttpMethodManger.Companion.getGson().fromJson(object.toString(), OperationImageModel.class);
    }


    public OperationImageModel getOperationImageModel() {
        return operationImageModel;
    }
}
