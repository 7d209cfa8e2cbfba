package com.mivonex.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.mivonex.android.user.LoginActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shares web pages to WeChat through the OpenSDK, registered with the app id LoginActivity.WXCode.
 */
class WechatShareManager private constructor(context: Context) {

    private val context: Context = context.applicationContext
    private val api: IWXAPI = WXAPIFactory.createWXAPI(this.context, LoginActivity.WXCode, true)

    init {
        api.registerApp(LoginActivity.WXCode)
    }

    /**
     * A web page to share: title, description, link, and a thumbnail given either as image bytes
     * or as a drawable/mipmap resource.
     */
    class ShareContentWebpage {
        val title: String
        val content: String
        val url: String
        val thumb: ByteArray?
        val pictureResource: Int

        constructor(title: String, content: String, url: String, thumb: ByteArray) {
            this.title = title
            this.content = content
            this.url = url
            this.thumb = thumb
            this.pictureResource = 0
        }

        constructor(title: String, content: String, url: String, pictureResource: Int) {
            this.title = title
            this.content = content
            this.url = url
            this.thumb = null
            this.pictureResource = pictureResource
        }
    }

    /**
     * scene is SendMessageToWX.Req.WXSceneSession (a chat, 0) or WXSceneTimeline (moments).
     */
    fun shareByWebchat(shareContent: ShareContentWebpage?, scene: Int) {
        val content = shareContent ?: return
        val webpage = WXWebpageObject()
        webpage.webpageUrl = content.url
        val msg = WXMediaMessage(webpage)
        msg.title = content.title
        msg.description = content.content
        // WeChat refuses thumbnails over 32 KB, so a resource icon is scaled down to 150x150 first.
        msg.thumbData = content.thumb ?: Util.bmpToByteArray(
            Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(context.resources, content.pictureResource), 150, 150, true
            ), true
        )
        val req = SendMessageToWX.Req()
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        req.scene = scene
        api.sendReq(req)
    }

    companion object {
        private var instance: WechatShareManager? = null

        fun getInstance(context: Context): WechatShareManager {
            if (instance == null) {
                instance = WechatShareManager(context)
            }
            return instance!!
        }
    }
}
