/*
 * Posts the share to the WeChat timeline once the thumbnail fetch finishes, using the ShareDialog
 * passed to the constructor for text, link and fallback icon.
 */
package com.mivonex.android.user.dialog

import com.mivonex.android.utils.WechatShareManager

class ShareTimelineCallback(shareDialog: ShareDialog) : ShareDialog.ThreadCreateImageByteCallback {
    /**
     * Set in init from the non-null constructor argument, so the !! reads below cannot throw.
     */
    private var shareDialog: ShareDialog? = null
    var model: WechatShareManager.ShareContentWebpage? = null

    init {
        this.shareDialog = shareDialog
    }

    override fun onCreateSuccess(data: ByteArray) {
        // Non-empty bytes become the thumbnail; otherwise shareIcon is used.
        if (data.isNotEmpty()) {
            model = WechatShareManager.ShareContentWebpage(
                shareDialog!!.title,
                shareDialog!!.content,
                shareDialog!!.url, data
            )
        } else {
            model = WechatShareManager.ShareContentWebpage(
                shareDialog!!.title,
                shareDialog!!.content,
                shareDialog!!.url, shareDialog!!.shareIcon
            )
        }
        shareDialog!!.w.shareByWebchat(
            model, com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline
        )
    }
}
