/*
 * Asks the server for notification content for the logged-in user and, when text comes back, shows
 * it in an InformDialog on the given activity; msgreadnotify posts a separate request and discards
 * the reply. Each call builds an empty protobuf request, sends its bytes as an octet-stream body
 * with the account token in a "token" header, runs on the io scheduler and delivers on the main
 * thread. Errors are swallowed, and the two calls share no state, so callers choose when to run
 * each.
 */
package com.mivonex.android.mainFragment.manager

import android.text.TextUtils
import com.mivonex.android.MainActivity3
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.APPConfigManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.mainFragment.dialog.InformDialog
import com.mivonex.android.message.OpenChatManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.User

class InformManager {

    companion object {

        fun msgnotifycontent(activity: MainActivity3) {
            // A logged-out user triggers no request, so no dialog can appear.
            if (!UserTokenManager.isLogin()) {
                return
            }
            val request = User.MsgNotifyContentRequest.newBuilder()
                .build()
            val body =
                RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
            val headers = HashMap<String, String>()
            // The token is read from the stored account message when the request is built, not
            // when the reply arrives.
            headers["token"] = UserTokenManager.getAccountMessage()?.token.toString()

            HttpMethodManger.getInstances().apiService.msgnotifycontent(headers, body)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultCallbackListener<User.MsgNotifyContentResponse>() {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: User.MsgNotifyContentResponse) {
                        //弹框显示
                        if (activity.isFinishing || activity.isDestroyed) {
                            return
                        }
                        // Empty content shows nothing, and a true InformDialog.isOpen also skips,
                        // so no second dialog is created while that flag is set.
                        if (!TextUtils.isEmpty(t.content) && !InformDialog.isOpen){
                            val dialog = InformDialog(activity)
                            // When the dialog invokes its callback, a chat is opened with
                            // APPConfigManager.serviceIMID.
                            dialog.setInformDialogCallback {
                                OpenChatManager.Start(activity, APPConfigManager.serviceIMID)
                            }
                            dialog.setData(t.content)
                            dialog.show()
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        }


        /**
         * Same login check, body and token header as msgnotifycontent; every callback is empty, so
         * the reply and any failure are dropped.
         */
        fun msgreadnotify() {
            if (!UserTokenManager.isLogin()) {
                return
            }
            val request = User.MsgReadNotifyRequest.newBuilder()
                .build()
            val body =
                RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
            val headers = HashMap<String, String>()
            headers["token"] = UserTokenManager.getAccountMessage()?.token.toString()

            HttpMethodManger.getInstances().apiService.msgreadnotify(headers, body)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultCallbackListener<User.MsgReadNotifyResponse>() {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: User.MsgReadNotifyResponse) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        }

    }

}
