/*
 * Listens to the NIM SDK's online status between onRegister and onUnRegister, and reports an
 * integer code to the ConnectStatusManagerCallback. Statuses for which wontAutoLogin() is true
 * produce no callback. Any status other than the four handled cases also produces none, so the
 * listener sees only 0 connected, 1 logging in, 2 network broken and 3 connecting.
 */
package com.mivonex.android.message.manager

import com.mivonex.android.utils.LogUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver

class ConnectStatusManager {
    private val connectStatusManager = NIMClient.getService(AuthServiceObserver::class.java)
    /**
     * While this is null, status reports are dropped.
     */
    private var connectStatusManagerCallback: ConnectStatusManagerCallback? = null
    fun setConnectStatusManagerCallback(connectStatusManagerCallback: ConnectStatusManagerCallback?) {
        this.connectStatusManagerCallback = connectStatusManagerCallback
    }


    private val connectStatusObserver = object : Observer<StatusCode?> {
        override fun onEvent(code: StatusCode?) {
            if (code == null) {
                return
            }
            LogUtils.e("codes", code?.value.toString())
            // Statuses after which the SDK will not log in again on its own are ignored, so no
            // callback reports them.
            if (code.wontAutoLogin()) {
                return
            } else {
                when (code) {
                    StatusCode.NET_BROKEN -> {
                        connectStatusManagerCallback?.onConnectStatusCallback(2)
                    }
                    StatusCode.CONNECTING -> {
                        connectStatusManagerCallback?.onConnectStatusCallback(3)
                    }
                    StatusCode.LOGINING -> {
                        LogUtils.e("im状态", "连接中...")
                        connectStatusManagerCallback?.onConnectStatusCallback(1)
                    }
                    StatusCode.LOGINED -> {
                        LogUtils.e("im状态", "连接成功")
                        connectStatusManagerCallback?.onConnectStatusCallback(0)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 接入onRegister页面加载完毕生命周期中
     */
    fun onRegister() {
        // Must be paired with onUnRegister passing the same observer instance to stop delivery.
        connectStatusManager.observeOnlineStatus(connectStatusObserver, true)
    }

    /**
     * 接入onDestroy生命周期
     */
    fun onUnRegister() {
        connectStatusManager.observeOnlineStatus(connectStatusObserver, false)
    }

    interface ConnectStatusManagerCallback {
        /**
         * IM连接状态
         * @param statusCode 0：连接成功 1：连接中 2：网络断开 3：正在连接
         */
        fun onConnectStatusCallback(statusCode: Int)
    }
}
