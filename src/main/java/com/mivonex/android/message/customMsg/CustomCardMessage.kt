/*
 * Holds a CardMessageModel for a custom attachment: parseData decodes the JSON data string into
 * model with the shared Gson, and packData encodes model back into JSON.
 */
package com.mivonex.android.message.customMsg

import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.message.customMsg.base.CustomAttachment
import com.mivonex.android.message.model.CardMessageModel

class CustomCardMessage : CustomAttachment() {
    var model: CardMessageModel? = null

    override fun parseData(data: String?) {
        model = HttpMethodManger.gson.fromJson(data, CardMessageModel::class.java)
    }

    override fun packData(): String {
        return HttpMethodManger.gson.toJson(model)!!
    }

}
