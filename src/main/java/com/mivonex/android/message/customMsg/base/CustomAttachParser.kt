/*
 * Turns attachment JSON of the form {"type","data"} into the matching CustomAttachment subclass,
 * and builds that same envelope for outgoing attachments. parse reads both fields, picks a class
 * by the type string, then lets that class decode the data string itself; packData maps a class
 * back to its type string.
 */
package com.mivonex.android.message.customMsg.base

import com.mivonex.android.message.customMsg.CustomArticleMessage
import com.mivonex.android.message.customMsg.CustomCardMessage
import com.mivonex.android.message.customMsg.CustomFaceInvite
import com.mivonex.android.message.customMsg.CustomOperationImage
import com.mivonex.android.message.customMsg.CustomOperationVideo
import com.mivonex.android.message.customMsg.CustomRedPacket
import com.mivonex.android.utils.LogUtils
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import org.json.JSONObject

class CustomAttachParser : MsgAttachmentParser {

    companion object {
        /**
         * Type strings on the wire; parse and packData must use the same set, or a packed
         * attachment will not come back as the same class.
         */
        private const val VALTYPE = "articleMessage"
        private const val VALTYPERED = "red"
        private const val FaceInvite = "faceInvite"
        private const val FaceImage = "operation-image"
        private const val faceVideo = "operation-video"
        private const val faceCardMsg = "cardMessage"


        /** The {"type","data"} envelope parse() reads, with the type of the attachment's class. */
        fun packData(attachment: CustomAttachment, data: String): String {
            // Any subclass not listed here, including CustomCardMessage, gets the cardMessage
            // type.
            val type = when (attachment) {
                is CustomArticleMessage -> VALTYPE
                is CustomRedPacket -> VALTYPERED
                is CustomFaceInvite -> FaceInvite
                is CustomOperationImage -> FaceImage
                is CustomOperationVideo -> faceVideo
                else -> faceCardMsg
            }
            return JSONObject().put("type", type).put("data", data).toString()
        }
    }

    override fun parse(attach: String?): MsgAttachment? {
        var attachment: CustomAttachment? = null
        var data: String? = null
        var type: String? = null
        try {
            // A null attach becomes the text "null", which JSONObject rejects, so it lands in the
            // catch and parse returns null.
            val `object` = JSONObject(attach.toString())
            data = `object`.getString("data")
            type = `object`.getString("type")
            LogUtils.e("str", data)

            // An unknown type matches no branch, so attachment stays null and parse returns null
            // without an exception.
            when (type) {
                VALTYPE -> attachment = CustomArticleMessage()
                VALTYPERED -> attachment = CustomRedPacket()
                FaceInvite -> attachment = CustomFaceInvite()
                FaceImage -> attachment = CustomOperationImage()
                faceVideo -> attachment = CustomOperationVideo()
                faceCardMsg -> attachment = CustomCardMessage()
            }

            // If parseData throws, the catch drops the created attachment and null is returned.
            if (attachment != null)
                attachment.parseData(data.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            attachment = null
        }
        return attachment
    }
}
