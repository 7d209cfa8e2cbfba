/*
 * Reports usage events and active time to the backend as serialized protocol messages sent through
 * the shared API service. Page and interface events are collected into a BaseAnalyseModel holding
 * the account, device key, fixed app version, phone model, timestamp and, when known, location.
 * The model is turned into JSON and handed to the common userclickrecord, which wraps it in a
 * UserScanInfoRequest. The device key in onlyKey is set by initOnlyKey, either from storage or by
 * an async newdeviceid call, so events sent before that finishes carry an empty key. Every
 * response and error is ignored by empty observers.
 */
package com.mivonex.android.user

import android.text.TextUtils
import com.mivonex.android.MyApplication
import com.mivonex.android.base.ActivityPageManager
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.model.BaseAnalyseModel
import com.mivonex.android.user.model.PageAnalyseModel
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.LogUtils
import com.mivonex.android.utils.location.LocationUtilsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Common
import wellalia.SigninOuterClass
import wellalia.User
import wellalia.UserCenterinfo

/**
 * 调用所有采集用户操作记录的接口
 */
class UsageRecordManager {

    /**
     * Members live in the companion so callers use them without an instance, and onlyKey is shared
     * by every event built here.
     */
    companion object {
        /**
         *  用户激活时长
         */
        public fun useractiveduration(content: Int) {
            // Guests send no duration record at all, unlike the click records, which are still
            // sent with an empty account id.
            if (!UserTokenManager.isLogin()) {
                return
            }
            val userMessage = UserTokenManager.getAccountMessage()
            val map = mutableMapOf<String, String>()
            // If getAccountMessage returns null, the safe call yields null and toString turns it
            // into the string "null", so the header is still set.
            map["token"] = userMessage?.token.toString()
            val paramsBuilder: UserCenterinfo.UserActiveDurationRequest.Builder =
                UserCenterinfo.UserActiveDurationRequest.newBuilder()
            paramsBuilder.accountId = userMessage?.accountId
            paramsBuilder.activeDuration = content
            val params: UserCenterinfo.UserActiveDurationRequest = paramsBuilder.build()

            // The request travels as the raw bytes from toByteArray with an octet-stream type, not
            // as JSON.
            val requestBody: RequestBody = RequestBody.create(
                MediaType.parse("application/octet-stream"), params.toByteArray()
            )
            // All callbacks are empty, so success, failure and completion have no effect and
            // nothing is retried.
            val observer =
                object : ResultCallbackListener<UserCenterinfo.UserActiveDurationResponse>() {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(userRegistersResponse: UserCenterinfo.UserActiveDurationResponse) {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {

                    }
                }

            // The `!!` calls throw if the manager or its API service is null, while the request
            // itself runs on the io scheduler and callbacks run on the main thread.
            HttpMethodManger.getInstances()!!.getApiService()!!.useractiveduration(map, requestBody)
                ?.subscribeOn(Schedulers.io())?.unsubscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        }

            /**
             * Device key stamped into every event. It stays empty until initOnlyKey reads a stored
             * key or newdeviceid gets one back.
             */
            var onlyKey = ""

        /**
         * Passes an empty pageName, so the page name recorded falls back to the current activity
         * name.
         */
        fun userclickrecord(content: String) {
            pageClickRecord(content, "")
        }

        /**
         * 用户点击使用
         */
        fun pageClickRecord(content: String, pageName: String) {
            // Adds an empty businessRelatedId, which is sent on to the request as it is.
            pageClickRecord(content, pageName, "")
        }

        /**
         * 用户点击使用
         */
        fun pageClickRecord(content: String, pageName: String, businessRelatedId: String) {
            LogUtils.e("openActivity", content)
            // Stays empty for guests, so their events still go out with no account id.
            var accountID = ""
            if (UserTokenManager.isLogin()) {
                val userMessage = UserTokenManager.getAccountMessage()
                accountID = userMessage?.accountId.toString()
            }

            val baseModel = BaseAnalyseModel()
            // Always "page" here, whereas interfaceClickRecord lets the caller choose the type.
            baseModel.eventType = "page"
            baseModel.accountID = accountID.toString()
            baseModel.deviceID = onlyKey.toString()
            baseModel.appVersion = "3.1.1"
            baseModel.deviceType = "Android(" + CommonUtils.getPhoneModel() + ")"
            baseModel.eventCreateTime = System.currentTimeMillis().toString()

            val locationPoint = LocationUtilsManager.getInstance().currentPoint
            // Without a location fix the longitude and latitude keep whatever default
            // BaseAnalyseModel gives them.
            if (locationPoint != null) {
                baseModel.longitude = (locationPoint.longitude.toString() + "").toString()
                baseModel.latitude = (locationPoint.latitude.toString() + "").toString()
            }

            var currentPageName = ActivityPageManager.currentActivityName
            // The current activity is recorded as the page and the top activity as the page it
            // came from.
            var formPageName =  ActivityPageManager.topActivityName

            LogUtils.e("openActivity", "当前页：" + currentPageName+"，上一页："+formPageName)

            val baseContentModel = PageAnalyseModel()
            baseContentModel.currentPageName = currentPageName
            baseContentModel.fromPageName = formPageName
            baseContentModel.description = ""


            // The page details become a JSON string inside eventContent, so when the whole model
            // is serialized later this part is nested JSON text.
            val baseContentModelJson = HttpMethodManger.gson.toJson(baseContentModel)
            baseModel.eventContent = baseContentModelJson

            var pageContent = ActivityPageManager.currentActivityName
            // An explicit name wins. For example, pageName "" sends the current activity name,
            // while "Settings" sends "Settings".
            if(!TextUtils.isEmpty(pageName)){
                pageContent = pageName
            }

            userclickrecord(baseModel, content, pageContent,businessRelatedId)
        }

        fun interfaceClickRecord(eventType:String,pageName: String,content: String,modelJsonStr:String) {
            interfaceClickRecord(eventType,pageName,content,modelJsonStr, "")
        }

        /**
         * Builds the same base fields as pageClickRecord, but the caller gives the event type and
         * a ready JSON string for eventContent, and pageName is passed on without any fallback.
         */
        fun interfaceClickRecord(eventType:String,pageName: String,content: String,modelJsonStr:String, businessRelatedId: String) {
            LogUtils.e("openInterface", content)
            var accountID = ""
            if (UserTokenManager.isLogin()) {
                val userMessage = UserTokenManager.getAccountMessage()
                accountID = userMessage?.accountId.toString()
            }

            val baseModel = BaseAnalyseModel()
            baseModel.eventType = eventType
            baseModel.accountID = accountID.toString()
            baseModel.deviceID = onlyKey.toString()
            baseModel.appVersion = "3.1.1"
            baseModel.deviceType = "Android(" + CommonUtils.getPhoneModel() + ")"
            baseModel.eventCreateTime = System.currentTimeMillis().toString()

            val locationPoint = LocationUtilsManager.getInstance().currentPoint
            if (locationPoint != null) {
                baseModel.longitude = (locationPoint.longitude.toString() + "").toString()
                baseModel.latitude = (locationPoint.latitude.toString() + "").toString()
            }

            baseModel.eventContent = modelJsonStr

            userclickrecord(baseModel, content, pageName,businessRelatedId)
        }

        fun userclickrecord(
            baseModel: BaseAnalyseModel,
            content: String,
            pageName: String,
            businessRelatedId: String
        ) {
            // Empty content leaves the description empty. Otherwise it becomes a sentence joining
            // the user name, device type, app version and content, e.g. content "opened settings"
            // with version 3.1.1 ends in "(v3.1.1)中opened settings".
            var description = content
            if (!TextUtils.isEmpty(content)) {
                var userName = ""
                if (UserTokenManager.isLogin()) {
                    var application = MyApplication.getContext()

                    // The user name comes from the locally stored user info. A null result becomes
                    // the string "null" in the description.
                    val userBaseInfo: Common.UserBaseInfo ?= UserMessageManager.getUserMessage(application)
                    userName = userBaseInfo?.userName.toString()
                }
                description =
                    "用户" + userName + "在 " + baseModel.deviceType + "本颜APP(v" + baseModel.appVersion + ")中" + content
            }

            val paramsBuilder: User.UserScanInfoRequest.Builder =
                User.UserScanInfoRequest.newBuilder()
            // These request fields copy values already in baseModel, so callers must fill
            // accountID, appVersion and deviceType first.
            paramsBuilder.accountId = baseModel.accountID
            paramsBuilder.appVersion = baseModel.appVersion
            paramsBuilder.deviceType = baseModel.deviceType
            paramsBuilder.pageName = pageName
            paramsBuilder.businessRelatedId = businessRelatedId
            paramsBuilder.description = description
            // The whole model, with eventContent already a JSON string, is sent as the content
            // field.
            paramsBuilder.content = HttpMethodManger.gson.toJson(baseModel)
            val params: User.UserScanInfoRequest = paramsBuilder.build()
            LogUtils.e(
                "文本",
                HttpMethodManger.gson.toJson(params)
            )
            // Encoded and sent the same way as the duration request, but no token map is passed to
            // userscaninfo.
            val requestBody: RequestBody = RequestBody.create(
                MediaType.parse("application/octet-stream"), params.toByteArray()
            )
            // As with the duration report, outcomes are dropped, so a lost event is not reported
            // or resent.
            val observer = object : ResultCallbackListener<User.UserScanInfoResponse>() {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(userRegistersResponse: User.UserScanInfoResponse) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {

                }
            }

            HttpMethodManger.getInstances()!!.getApiService()!!.userscaninfo(requestBody)
                ?.subscribeOn(Schedulers.io())?.unsubscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        }


        fun initOnlyKey() {
            // A saved key is reused. Without one, a new key is requested and onlyKey stays empty
            // until the response arrives.
            if (TextUtils.isEmpty(UserTokenManager.getOnlyKey())) {
                newdeviceid()
            } else {
                onlyKey = UserTokenManager.getOnlyKey()
            }
        }

        // 获取专属key
        fun newdeviceid() {

            val paramsBuilder: SigninOuterClass.NewDeviceIdRequest.Builder = SigninOuterClass.NewDeviceIdRequest.newBuilder()
            paramsBuilder.platform = 2
            val params: SigninOuterClass.NewDeviceIdRequest = paramsBuilder.build()

            val requestBody: RequestBody = RequestBody.create(
                MediaType.parse("application/octet-stream"), params.toByteArray()
            )
            // Only onNext does anything, storing the key both on disk and in memory.
            val observer = object : ResultCallbackListener<SigninOuterClass.NewDeviceIdResponse>() {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(userRegistersResponse: SigninOuterClass.NewDeviceIdResponse) {
                    // Persisting the key lets later initOnlyKey calls read it from
                    // UserTokenManager instead of asking the server again.
                    UserTokenManager.saveOnlyKey(userRegistersResponse.data)
                    onlyKey = userRegistersResponse.data
                }

                // On failure onlyKey stays empty and nothing is saved, so the next initOnlyKey
                // call will request a key again.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {

                }
            }

            // Runs on the io scheduler, and onNext runs on the main thread, where onlyKey is
            // updated for the events built after it.
            HttpMethodManger.getInstances()!!.getApiService()!!.newdeviceid(requestBody)
                ?.subscribeOn(Schedulers.io())?.unsubscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        }
    }

}
