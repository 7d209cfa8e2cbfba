/*
 * Wraps an OperationImageModel in a custom attachment: parseData reads the JSON data string into
 * model using the shared Gson, and packData serializes model back to JSON.
 */
package com.mivonex.android.message.customMsg

import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.message.customMsg.base.CustomAttachment
import com.mivonex.android.message.model.OperationImageModel

class CustomOperationImage : CustomAttachment() {
    var model: OperationImageModel? = null

    override fun parseData(data: String?) {
        model = HttpMethodManger.gson.fromJson(data, OperationImageModel::class.java)
    }

    override fun packData(): String {
        return HttpMethodManger.gson.toJson(model)!!
    }

}
