/*
 * Watches the IM SDK's online status and reacts to it: a kick-out logs the current activity out, a
 * logged-in status refreshes the system message time, and states where the SDK will not log in
 * again, or an unlogged state, fetch the user's data when UserTokenManager reports a login.
 * onRegister must be called before any events arrive.
 */
package com.mivonex.android.message.manager

import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.message.push.CustomSystemMessageManager
import com.mivonex.android.user.UpdateUserMessageManager
import com.mivonex.android.utils.LogUtils
import com.mivonex.android.utils.LogoutManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver

class APPConnectStatusManager {
    companion object {

        //获取管理
        private val connectStatusManager =
            NIMClient.getService(AuthServiceObserver::class.java)

        private val connectStatusObserver: Observer<StatusCode> =
            object : Observer<StatusCode> {
                override fun onEvent(code: StatusCode?) {
                    if (code == null) return
                    LogUtils.e("codes", code.value.toString())

                    // KICKOUT is handled first and returns early, so it never reaches the
                    // wontAutoLogin check below; logout runs only when an activity is current.
                    if (code === StatusCode.KICKOUT) {
                        if (BaseActivity.currentActivity != null) {
                            LogoutManager.Logout(BaseActivity.currentActivity)
                        }
                        return
                    }

                    // SDK will not log in again by itself
                    if (code.wontAutoLogin()) {
                        examineLoginStatus()
                    } else {
                        if (code === StatusCode.LOGINED) {
                            CustomSystemMessageManager.refreshTime()
                            //已登录
                        } else if (code === StatusCode.UNLOGIN) {
                            //未登录
                            examineLoginStatus()
                        }
                    }
                }
            }

        //注册
        fun onRegister() {
            // Passing true subscribes the shared observer; onUnRegister passes the same instance
            // with false to remove it.
            connectStatusManager.observeOnlineStatus(connectStatusObserver, true)
        }

        //移除注册
        private fun onUnRegister() {
            connectStatusManager.observeOnlineStatus(connectStatusObserver, false)
        }

        private fun examineLoginStatus() {
            if (UserTokenManager.isLogin()) UpdateUserMessageManager().getUserMessage(false)
        }
    }
}
