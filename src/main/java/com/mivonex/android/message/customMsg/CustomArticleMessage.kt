/*
 * Holds an ArticleMessageModel for a custom attachment: parseData fills model from a JSON string
 * with the shared Gson, and packData writes model back as JSON text.
 */
package com.mivonex.android.message.customMsg

import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.message.customMsg.base.CustomAttachment
import com.mivonex.android.message.model.ArticleMessageModel

class CustomArticleMessage : CustomAttachment() {
    var model: ArticleMessageModel? = null

    override fun parseData(data: String?) {
        model = HttpMethodManger.gson.fromJson(data, ArticleMessageModel::class.java)
    }

    override fun packData(): String {
        return HttpMethodManger.gson.toJson(model)!!
    }

}
