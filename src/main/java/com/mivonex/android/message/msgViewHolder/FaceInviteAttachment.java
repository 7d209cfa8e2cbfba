/*
 * Attachment of type FaceInvite (8). Its data object is mapped with the shared Gson from
 * HttpMethodManger into the FaceInviteModel that MsgViewHolderFaceInvite displays.
 */
package com.mivonex.android.message.msgViewHolder;

import com.mivonex.android.baseHttp.http.HttpMethodManger;
import com.mivonex.android.message.model.FaceInviteModel;
import com.alibaba.fastjson.JSONObject;

public class FaceInviteAttachment extends CustomAttachment {
    private FaceInviteModel faceInviteModel;

    public FaceInviteAttachment() {
        super(CustomAttachmentType.FaceInvite);
    }

    @Override
    protected void parseData(JSONObject data) {
        faceInviteModel = HttpMethodManger.Companion.getGson().fromJson(data.toString(), FaceInviteModel.class);
    }

    @Override
    protected JSONObject packData() {
        // Packs an empty object, so a sent face-invite carries its type and an empty data object;
        // the model fields are not written back.
        return new JSONObject();
    }

    public FaceInviteModel getFaceInviteModel() {
        return faceInviteModel;
    }
}
