/*
 * Shows the request pattern used across the app: a phone auth-code request with from set to 1 is
 * sent as an octet-stream protobuf body, and the callback ties an optional loading dialog to the
 * request's lifecycle. The dialog is shown on subscribe and hidden on completion, on error, or
 * early when the server reports an error code.
 */
package com.mivonex.android.utils

import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Sendauthcode

class HttpDemo {
    /**
     * May stay null; every callback checks it before showing or dismissing.
     */
    var loadingDialog //网络请求中弹框
            : QMUITipDialog? = null

    private fun demo(phone: String) {
        val request = Sendauthcode.SendAuthCodeRequest.newBuilder()
            .setFrom(1)
            .setUserPhone(phone)
            .build()
        val requestBody =
            RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val callback: ResultCallbackListener<Sendauthcode.SendAuthCodeResponse> =
            object : ResultCallbackListener<Sendauthcode.SendAuthCodeResponse>() {
                override fun onSubscribe(d: Disposable) {
                    if (loadingDialog != null) {
                        loadingDialog!!.show()
                    }
                }

                override fun onError(e: Throwable) {
                    if (loadingDialog != null) {
                        loadingDialog!!.dismiss()
                    }
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {
                    if (loadingDialog != null) {
                        loadingDialog!!.dismiss()
                    }
                }

                // On a server error the dialog is dismissed here and handling stops; on success
                // dismissal is left to onComplete.
                override fun onNext(t: Sendauthcode.SendAuthCodeResponse) {
                    val errCode = t.base.errCode
                    val errMag = t.base.errMag
                    if (!HttpResultCallback.onNext(errCode, errMag)) {
                        if (loadingDialog != null) {
                            loadingDialog!!.dismiss()
                        }
                        return
                    }
                }
            }
        // The request runs on the IO scheduler, and callbacks run on the main thread so they can
        // touch the dialog.
        HttpMethodManger.getInstances().apiService.sendauthcode(requestBody)
            .subscribeOn(
                Schedulers.io()
            )
            .unsubscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(callback)


    }
}
