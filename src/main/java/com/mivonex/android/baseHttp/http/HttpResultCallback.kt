package com.mivonex.android.baseHttp.http

import com.mivonex.android.base.BaseActivity
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.utils.LogoutManager
import com.mivonex.android.utils.ToastManager

/**
 * Shared handling of the server's answers: errCode 0 is success, any other code shows errMag; a
 * missing or expired token also clears the stored account and opens the login screen once.
 */
object HttpResultCallback {

    /** The server's errCode for a missing or expired token. */
    const val TOKEN_INVALID = 1001

    /** Set while the login screen opened for an expired token is showing (LoginActivity clears it). */
    var goToLoginActivity = false

    /**
     * Returns true when errCode is 0; otherwise shows errMsg and returns false.
     */
    fun onNext(errCode: Int, errMsg: String?): Boolean {
        if (errCode == 0) {
            return true
        }
        ToastManager.imageToastError(errMsg ?: "")
        if (errCode == TOKEN_INVALID && !goToLoginActivity) {
            goToLoginActivity = true
            LogoutManager.clearAccountMessage()
            LoginActivity.Start2(BaseActivity.currentActivity)
        }
        return false
    }

    /** A request that failed before an answer came back. */
    fun onError(e: Throwable) {
        e.printStackTrace()
        ToastManager.imageToastError("网络连接失败")
    }
}
