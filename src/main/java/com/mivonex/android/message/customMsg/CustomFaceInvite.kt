/*
 * Carries a FaceInviteModel as a custom attachment, decoding it from JSON in parseData and
 * encoding it again in packData, both through the shared Gson instance.
 */
package com.mivonex.android.message.customMsg

import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.message.customMsg.base.CustomAttachment
import com.mivonex.android.message.model.FaceInviteModel

class CustomFaceInvite : CustomAttachment() {
    var model: FaceInviteModel? = null

    override fun parseData(data: String?) {
        model = HttpMethodManger.gson.fromJson(data, FaceInviteModel::class.java)
    }

    override fun packData(): String {
        return HttpMethodManger.gson.toJson(model)!!
    }
}
