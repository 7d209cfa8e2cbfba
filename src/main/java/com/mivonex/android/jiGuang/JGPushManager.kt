/*
 * Sends a push registration id to the backend. upload() checks the id, adds the account id if a
 * user is logged in, and hands both to addappdeviceid(). That method builds a protobuf request,
 * posts its bytes as an octet-stream body on the io scheduler, and passes the result or error to
 * HttpResultCallback on the main thread.
 */
package com.mivonex.android.jiGuang

import android.text.TextUtils
import android.util.Log

import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.SigninOuterClass

class JGPushManager {

    companion object {

        //将id上传到后台
        public fun upload(id: String) {

            //如果id 不为空
            if (!TextUtils.isEmpty(id)) {
                Log.e("极光的id", id)

                //用户登录了
                var accountId = ""
                // If no one is logged in, accountId stays "". If getAccountMessage() returns null,
                // the safe call gives null, and toString() turns that into the text "null".
                if (UserTokenManager.isLogin() && !TextUtils.isEmpty(id)) {
                    val accountMessage = UserTokenManager.getAccountMessage()
                    accountId = accountMessage?.accountId.toString()
                }

                //上传
                addappdeviceid(accountId, id)
            } else {
                Log.e("极光的registerId=null", "true")
            }
        }

        //上传数据
        private fun addappdeviceid(accountId: String, id: String) {

            // The request carries the customer id, a fixed platform value, the online flag and the
            // registration id.
            val builder = SigninOuterClass.AddAppDeviceIdReq.newBuilder()
                .setCustomerId(accountId)
                .setPlatform(2)
                .setIsLine(true)
                .setDeviceId(id)
                .build()


            // The body is the raw serialized protobuf bytes, not JSON.
            val requestBody =
                RequestBody.create(
                    MediaType.parse("application/octet-stream"),
                    builder.toByteArray()
                )


            val callback = object : ResultCallbackListener<SigninOuterClass.AddAppDeviceIdResp>() {
                override fun onError(e: Throwable) {

                    HttpResultCallback.onError(e)

                }

                override fun onNext(t: SigninOuterClass.AddAppDeviceIdResp) {
                    // HttpResultCallback.onNext checks the response's error code and message; a
                    // false result ends handling here.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) return

                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                }

            }

            // The network call runs on the io thread and callbacks run on the main thread. The
            // Disposable is not kept, so the request cannot be cancelled from here.
            HttpMethodManger.getInstances().apiService.addappdeviceid(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }
    }
}
