/*
 * Ends the signed-in session on this device. Logout first starts a sign-out request built from the
 * stored account. It then stores null as the account message, opens the login screen and logs out
 * of IM. The request reads the account before it is cleared, so that order must stay.
 * switchAccount and clearAccountMessage only drop the stored account without telling the server,
 * and switchAccount also logs out of IM.
 */
package com.mivonex.android.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.mivonex.android.MyApplication
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.message.manager.IMManager
import com.mivonex.android.user.LoginActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Signout

class LogoutManager {
    companion object {



        /*
        退出到登录界面  */
        fun Logout(context: Activity) {
            // Must run before the clear on the next line, because logout() reads the token and
            // account id synchronously and only the network call itself runs later.
            logout(context)
            UserTokenManager.saveAccountMessage(context, null)
            LoginActivity.Start(context)
            IMManager.logout()
        }

        /*
        切换账号  */
        fun switchAccount(context: Context) {

            UserTokenManager.saveAccountMessage(context, null)

            IMManager.logout()


        }

        /*
        清除用户信息
         */
        fun clearAccountMessage() {
            // Uses the application context, so it can be called without an Activity at hand.
            UserTokenManager.saveAccountMessage(MyApplication.getContext(), null)
        }


        /*
        退出登录接口
         */
        private fun logout(context: Context) {
            val accountMessage = UserTokenManager.getAccountMessage()
            // A missing account or an empty account id means no request is sent, while Logout
            // still goes on clearing local state and opening the login screen.
            if (TextUtils.isEmpty(accountMessage?.accountId))
                return
            val signOutRequest = Signout.SignOutRequest.newBuilder()
                .setAccountId(accountMessage?.accountId).build()

            // The protobuf request travels as raw bytes in the body, while the token goes
            // separately in the map passed to signout.
            val requestBody = RequestBody.create(
                MediaType.parse("application/octet-stream"),
                signOutRequest.toByteArray()
            )
            val map: MutableMap<String, String> = HashMap()
            map["token"] = accountMessage?.token.toString()
            HttpMethodManger.getInstances().getApiService()
                .signout(map, requestBody)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultCallbackListener<Signout.SignOutResponse>() {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        HttpResultCallback.onError(e)

                    }

                    override fun onNext(t: Signout.SignOutResponse) {
                        HttpResultCallback.onNext(t.base.errCode, t.base.errMag)
                    }

                    override fun onComplete() {

                    }

                })
        }
    }


}
