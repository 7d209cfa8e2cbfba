/*
 * Sends the share to a WeChat chat once the thumbnail fetch finishes, reading title, content, url
 * and the fallback icon from the ShareDialog it was built with.
 */
package com.mivonex.android.user.dialog

import com.mivonex.android.utils.WechatShareManager

class ShareSessionCallback(shareDialog: ShareDialog) : ShareDialog.ThreadCreateImageByteCallback {

    val shareDialog: ShareDialog
    var model: WechatShareManager.ShareContentWebpage? = null

    init {
        this.shareDialog = shareDialog
    }

    override fun onCreateSuccess(data: ByteArray) {
        // Empty bytes mean the image fetch failed, so the dialog's shareIcon resource is used
        // instead.
        if (data.isNotEmpty()) {
            model = WechatShareManager.ShareContentWebpage(
                    shareDialog.title,
                    shareDialog.content,
                    shareDialog.url, data
            )
        } else {
            model = WechatShareManager.ShareContentWebpage(
                    shareDialog.title,
                    shareDialog.content,
                    shareDialog.url, shareDialog.shareIcon
            )
        }
        shareDialog.w.shareByWebchat(
                model, com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession)
    }
}
