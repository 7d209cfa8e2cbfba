/*
 * Handles the result of an AVChatController operation for VideoMainActivity: failure closes the
 * activity, while success shows foldView and passes the peer account, possibly trimmed, to
 * initConnect.
 */
package com.mivonex.android.video

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.mivonex.android.R
import com.mivonex.android.baseHttp.manager.APPConfigManager
import com.mivonex.android.utils.LogUtils

class VideoConnectCallback(private val activity: VideoMainActivity) : AVChatControllerCallback<Void> {

    override fun onFailed(code: Int, errorMsg: String?) {
        LogUtils.e("测试", "3")
        activity.finish()
    }

    override fun onSuccess(t: Void?) {
        Log.e("接起", "true，开始长连接")
        activity.findViewById<LinearLayout>(R.id.foldView).visibility = View.VISIBLE
        // String templating turns a null avChatData or account into the text "null", so call is
        // never null here.
        var call =  "${activity.avChatData?.account}"
        Log.e("account",  call)
        // Strip the IM account prefix before connecting
        if (call!!.length > 3 && call!!.contains(APPConfigManager.imPrefix)) {
            // Drops exactly the first three characters, so a 7-character account keeps its last 4.
            call = call!!.substring(3, call!!.length)
            activity.initConnect(call!!)
        } else {
            activity.initConnect(call!!)
        }
    }

}
