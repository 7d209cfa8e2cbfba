/*
 * Sends three profile-related requests to the server, all built the same way. Each reads the
 * stored account, serialises a protobuf request holding its account id as an octet-stream body,
 * and sends the session token in a "token" header. Each subscribes on the IO scheduler and
 * delivers results on the main thread. HttpResultCallback handles transport errors and decides
 * from errCode and errMag whether a response counts as success. Only then does each method act:
 * checkUserState notifies its callback, getUserMessage stores the profile and can broadcast it,
 * and checkuserinfo may open the registration guidance screen. The class keeps no state, so calls
 * are independent of each other.
 */
package com.mivonex.android.user

import android.app.Activity
import android.util.Log
import com.mivonex.android.MyApplication
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import wellalia.UserQueryinfo
import java.util.HashMap

class UpdateUserMessageManager {
    /**
     * Invoked only when the server accepts the query; errors and rejected responses produce no
     * callback at all.
     */
    interface UserStateCallback {
        fun onSuccessCallback()
    }

    /**
     * 校验用户信息
     */
    fun checkUserState(userStateCallback: UserStateCallback) {
        val signin = UserTokenManager.getAccountMessage()

        val request: UserQueryinfo.QueryUserInfoRequest = UserQueryinfo.QueryUserInfoRequest.newBuilder().setAccountId(signin?.accountId).build()

        // The body is the raw protobuf bytes, so the server side must parse the same message type.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        val headerMap = HashMap<String, String>()
        headerMap["token"] = signin?.token.toString()

        // subscribeOn puts the network call on an IO thread, and observeOn moves the listener
        // callbacks to the main thread so callers may touch UI.
        HttpMethodManger.getInstances().apiService.queryuserinfo(headerMap, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<UserQueryinfo.QueryUserInfoResponse>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: UserQueryinfo.QueryUserInfoResponse) {
                    // A false result means HttpResultCallback has already dealt with the server
                    // error, so nothing further happens here.
                    val isBack = HttpResultCallback.onNext(t.base.errCode, t.base.errMag)
                    if (!isBack) {
                        return
                    }
                    userStateCallback.onSuccessCallback()
                }
            })
    }



    /**
     * 获取当前用户信息
     */
    fun getUserMessage(b: Boolean) {
        val signin = UserTokenManager.getAccountMessage()
        // Logs the IM account id and account id at error level on every call.
        Log.e("我的IMid", signin?.imAccid.toString())
        Log.e("我的id", signin?.accountId.toString())

        // Unlike the other two requests, the account id is passed through toString here before
        // being set.
        val request: UserQueryinfo.QueryUserInfoRequest =
            UserQueryinfo.QueryUserInfoRequest.newBuilder().setAccountId(signin?.accountId.toString()).build()

        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        val headerMap = HashMap<String, String>()
        headerMap["token"] = signin?.token.toString()

        HttpMethodManger.getInstances().apiService.queryuserinfo(headerMap, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<UserQueryinfo.QueryUserInfoResponse>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: UserQueryinfo.QueryUserInfoResponse) {
                    val isBack = HttpResultCallback.onNext(t.base.errCode, t.base.errMag)
                    if (!isBack) {
                        return
                    }
                    try {
                        // The profile is saved before the event is posted, so subscribers that
                        // read the stored profile see the new values.
                        UserMessageManager.saveUserMessage(MyApplication.getContext(), t.data)
                        // The flag only controls the broadcast; the profile is saved either way.
                        if (b) {
                            // Subscribers recognise this event by the "updateUserMessage" string
                            // and get the profile object in data.
                            val messageEvent = MessageEvent("updateUserMessage")
                            messageEvent.data = t.data
                            EventBus.getDefault().post(messageEvent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

    }

    /**
     * 获取账号信息完整度（认证信息）
     */
    fun checkuserinfo(activity: Activity) {
        // With no logged-in user, nothing is sent and no screen is opened.
        if (!UserTokenManager.isLogin()){
            return
        }
        val signin = UserTokenManager.getAccountMessage()

        val request: UserQueryinfo.CheckUserInfoRequest = UserQueryinfo.CheckUserInfoRequest.newBuilder().setAccountId(signin?.accountId).build()

        val body: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        val headerMap = HashMap<String, String>()
        headerMap["token"] = signin?.token.toString()

        HttpMethodManger.getInstances().apiService.checkuserinfo(headerMap, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<UserQueryinfo.CheckUserInfoResponse>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: UserQueryinfo.CheckUserInfoResponse) {
                    val isBack = HttpResultCallback.onNext(t.base.errCode, t.base.errMag)
                    if (!isBack) {
                        return
                    }
                    // When the response data equals 1, the guidance screen opens, but only if the
                    // activity is not already finishing.
                    if(t.data == 1 && !activity.isFinishing){
                        RegisterGuidanceActivity.Start(activity)
                    }
                }
            })
    }
}
