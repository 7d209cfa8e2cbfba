/*
 * Persists user-related state in shared preferences: the profile, the login account name,
 * per-account gesture and fingerprint settings, search histories, draft evaluations, the chosen
 * address, splash ad info, and one-shot guidance flags. Object values are turned into JSON with
 * Gson and stored as strings. An empty string marks "none", and the getters turn it, or any parse
 * failure, into null. Per-account keys append the accountId taken from UserTokenManager's stored
 * account, so those settings follow whichever account is saved there at call time. Other keys are
 * prefixed with an id the caller supplies.
 */
package com.mivonex.android.baseHttp.manager

import android.content.Context
import com.mivonex.android.MyApplication
import com.mivonex.android.address.model.AddressModel
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.order.model.EvaluateWriteModel
import com.mivonex.android.project.model.ProjectSearchModel
import com.mivonex.android.utils.SharePreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import wellalia.Common
import wellalia.HomeBanneritems

class UserMessageManager {

    companion object {
        /**
         * Shared Gson instance for every JSON round trip in this class, except the splash ad,
         * which uses HttpMethodManger's gson.
         */
        private val gson: Gson = Gson()

        /**
         * 保存用户信息
         */
        fun saveUserMessage(
            context: Context,
            userMessageModel: Common.UserBaseInfo?
        ) {
            try {
                // A null profile is stored as an empty string rather than removed, and
                // getUserMessage reads it back as null.
                if (userMessageModel != null) {
                    val userMessageStr = gson.toJson(userMessageModel)
                    SharePreferenceUtils.getInstance(context)
                        .writeConfig("userMessage_aist", userMessageStr)
                } else {
                    SharePreferenceUtils.getInstance(context).writeConfig("userMessage_aist", "")
                }
            } catch (e: Exception) {
                // Serialization or write failures are printed and swallowed, so callers get no
                // signal that the save failed.
                e.printStackTrace()
            }
        }

        /**
         * 获取用户信息
         */
        fun getUserMessage(context: Context): Common.UserBaseInfo? {
            return try {
                val userMessageStr =
                    SharePreferenceUtils.getInstance(context).readConfig("userMessage_aist", "")
                // The empty string is both the marker written by saveUserMessage(null) and the
                // default when the key was never written.
                if (userMessageStr != "") {
                    gson.fromJson(userMessageStr, Common.UserBaseInfo::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                // A corrupt or incompatible stored JSON value yields null, the same as having no
                // stored profile.
                e.printStackTrace()
                null
            }
        }

        /**
         * 保存登录账户
         */
        fun saveLoginAccount(
            context: Context,
            account: String
        ) {
            // Unlike the profile, the account name is stored as a plain string, with no JSON and
            // no per-account suffix.
            SharePreferenceUtils.getInstance(context).writeConfig("account_s_m", account)
        }

        /**
         * 获取登录账户
         */
        fun getLoginAccount(
            context: Context
        ): String {
            return SharePreferenceUtils.getInstance(context).readConfig("account_s_m", "")
        }

        /**
         * 设置是否开启手势密码功能
         */
        fun setIsOpenGesture(context: Context, isOpen: Boolean) {
            val accountMessage = UserTokenManager.getAccountMessage()
            // With no stored account, accountMessage is null and accountId.toString() gives
            // "null", so the key becomes "is_open_gesture_asitnull". The same fallback applies in
            // every per-account method below. For an accountId of 42, the key is
            // "is_open_gesture_asit42".
            val accountId = accountMessage?.accountId.toString()
            SharePreferenceUtils.getInstance(context)
                .writeBolConfig("is_open_gesture_asit$accountId", isOpen)
        }

        /**
         * 是否开启手势密码功能
         */
        fun getIsOpenGesture(context: Context): Boolean {
            val accountMessage = UserTokenManager.getAccountMessage()
            val accountId = accountMessage?.accountId.toString()
            // Defaults to false, so the gesture lock is off for any account that never turned it
            // on.
            return SharePreferenceUtils.getInstance(context)
                .readBolConfig("is_open_gesture_asit$accountId", false)
        }


        /**
         * 设置手势密码
         */
        fun setGesturePwd(context: Context, value: String) {
            val accountMessage = UserTokenManager.getAccountMessage()
            val accountId = accountMessage?.accountId.toString()
            SharePreferenceUtils.getInstance(context)
                .writeConfig("gesture_pwd_asit$accountId", value)
        }

        /**
         * 获取手势密码
         */
        fun getGesturePwd(context: Context): String {
            val accountMessage = UserTokenManager.getAccountMessage()
            val accountId = accountMessage?.accountId.toString()
            // Returns an empty string when no gesture value has been stored for the current
            // account.
            return SharePreferenceUtils.getInstance(context)
                .readConfig("gesture_pwd_asit$accountId", "")
        }

        /**
         * 设置手势密码剩余错误次数
         */
        fun setGestureSurplusCount(context: Context, value: Int) {
            val accountMessage = UserTokenManager.getAccountMessage()
            val accountId = accountMessage?.accountId.toString()
            // Stored per account, so each account keeps its own remaining-attempt count when
            // accounts are switched.
            SharePreferenceUtils.getInstance(context)
                .writeIntConfig("gesture_surplus_count_asit$accountId", value)
        }

        /**
         * 获取手势密码剩余错误次数
         */
        fun getGestureSurplusCount(context: Context): Int {
            val accountMessage = UserTokenManager.getAccountMessage()
            val accountId = accountMessage?.accountId.toString()
            // Defaults to 0 when nothing was stored, so the returned value alone cannot tell
            // "never set" apart from "no attempts left".
            return SharePreferenceUtils.getInstance(context)
                .readIntConfig("gesture_surplus_count_asit$accountId", 0)
        }

        /**
         * 设置是否激活指纹识别功能
         */
        fun setIsSettingFingerprint(context: Context, isSetting: Boolean) {
            val accountMessage = UserTokenManager.getAccountMessage()
            val accountId = accountMessage?.accountId.toString()
            SharePreferenceUtils.getInstance(context)
                .writeBolConfig("is_setting_fingerprint_asit$accountId", isSetting)
        }

        /**
         * 获取是否激活指纹识别功能
         */
        fun getIsSettingFingerprint(context: Context): Boolean {
            val accountMessage = UserTokenManager.getAccountMessage()
            val accountId = accountMessage?.accountId.toString()
            // Defaults to false when the current account never stored a fingerprint setting.
            return SharePreferenceUtils.getInstance(context)
                .readBolConfig("is_setting_fingerprint_asit$accountId", false)
        }

        /**
         * 设置是否同意隐私政策
         */
        fun setAgreePrivacy(context: Context, agree: Boolean) {
            // The privacy agreement is device-wide, not per account: the key has no account
            // suffix, so it survives account changes.
            SharePreferenceUtils.getInstance(context)
                .writeBolConfig("is_Privacy_asit3", agree)
        }

        /**
         * 获取隐私政策是否同意
         */
        fun getAgreePrivacy(context: Context): Boolean {
            // Defaults to false, so agreement counts as missing until setAgreePrivacy(true) has
            // run.
            return SharePreferenceUtils.getInstance(context)
                .readBolConfig("is_Privacy_asit3", false)
        }

        /**
         * 保存用户搜索地址历史
         */
        fun saveUserSearchRecord(
            context: Context,
            userId: String,
            searchList: ArrayList<AddressModel>?
        ) {
            // The key puts userId directly in front, with no separator. For example, userId "42"
            // gives "42userSearchList_aist", so each user id keeps its own address history.
            try {
                if (searchList != null) {
                    // The whole list is serialized and replaces the previous history; any
                    // appending, de-duplication or trimming must happen before this call.
                    val userMessageStr = gson.toJson(searchList)
                    SharePreferenceUtils.getInstance(context)
                        .writeConfig("${userId}userSearchList_aist", userMessageStr)
                } else {
                    SharePreferenceUtils.getInstance(context)
                        .writeConfig("${userId}userSearchList_aist", "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 获取用户搜索地址历史
         */
        fun getUserSearchRecord(
            context: Context,
            userId: String
        ): ArrayList<AddressModel>? {
            return try {
                val userMessageStr =
                    SharePreferenceUtils.getInstance(context)
                        .readConfig("${userId}userSearchList_aist", "")
                // An empty value means the history was never saved or was cleared with null. The
                // TypeToken carries the generic element type, so Gson builds AddressModel elements
                // instead of generic maps.
                if (userMessageStr.isNotEmpty()) {
                    gson.fromJson(
                        userMessageStr,
                        object : TypeToken<ArrayList<AddressModel>>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                // Parse failures return null, the same as having no history.
                e.printStackTrace()
                null
            }
        }

        /**
         * 保存用户搜索项目历史
         */
        fun saveUserSearchProject(
            context: Context,
            userId: String,
            searchList: ArrayList<ProjectSearchModel>?
        ) {
            try {
                // Same scheme as the address history but with its own suffix, so one userId's
                // project and address histories never share a key. For example, "42" gives
                // "42userSearchList_project_aist".
                if (searchList != null) {
                    val userMessageStr = gson.toJson(searchList)
                    SharePreferenceUtils.getInstance(context)
                        .writeConfig("${userId}userSearchList_project_aist", userMessageStr)
                } else {
                    SharePreferenceUtils.getInstance(context)
                        .writeConfig("${userId}userSearchList_project_aist", "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 获取用户搜索项目历史
         */
        fun getUserSearchProject(
            context: Context,
            userId: String
        ): ArrayList<ProjectSearchModel>? {
            return try {
                val userMessageStr =
                    SharePreferenceUtils.getInstance(context)
                        .readConfig("${userId}userSearchList_project_aist", "")
                // The TypeToken keeps the ProjectSearchModel element type through deserialization;
                // an empty value returns null.
                if (userMessageStr.isNotEmpty()) {
                    gson.fromJson(
                        userMessageStr,
                        object : TypeToken<ArrayList<ProjectSearchModel>>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                // Parse failures return null, just as for an empty history.
                e.printStackTrace()
                null
            }
        }

        /**
         * 保存评价信息
         */
        fun saveEvaluate(
            context: Context,
            id: String,
            searchList: ArrayList<EvaluateWriteModel>?
        ) {
            try {
                if (searchList != null) {
                    // Keyed by the given id. For example, id "1001" gives "1001evaluate_aist", so
                    // each id holds its own evaluation list; passing null stores an empty string
                    // instead.
                    val userMessageStr = gson.toJson(searchList)
                    SharePreferenceUtils.getInstance(context)
                        .writeConfig("${id}evaluate_aist", userMessageStr)
                } else {
                    SharePreferenceUtils.getInstance(context)
                        .writeConfig("${id}evaluate_aist", "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 获取评价信息
         */
        fun getEvaluate(
            context: Context,
            id: String
        ): ArrayList<EvaluateWriteModel>? {
            return try {
                val userMessageStr =
                    SharePreferenceUtils.getInstance(context).readConfig("${id}evaluate_aist", "")
                // An empty value, whether never saved or cleared by saveEvaluate(null), returns
                // null; the TypeToken keeps the EvaluateWriteModel element type.
                if (userMessageStr.isNotEmpty()) {
                    gson.fromJson(
                        userMessageStr,
                        object : TypeToken<ArrayList<EvaluateWriteModel>>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 引导1是否需要显示,读取后设置为不显示状态
         */
        fun getGuidance1State(context: Context): Boolean {
            // Reads with a default of true, so the first call on a fresh install returns true.
            val isShow =
                SharePreferenceUtils.getInstance(context).readBolConfig("guidance1", true)
            // Writing false only after a true read makes this one-shot: the first call returns
            // true and every later call returns false.
            if (isShow) {
                SharePreferenceUtils.getInstance(context).writeBolConfig("guidance1", false)
            }
            return isShow
        }

        /**
         * 引导2是否需要显示,读取后设置为不显示状态
         */
        fun getGuidance2State(context: Context): Boolean {
            val isShow =
                SharePreferenceUtils.getInstance(context).readBolConfig("guidance2", true)
            // Same one-shot pattern as getGuidance1State but with its own key, so each guide is
            // tracked on its own.
            if (isShow) {
                SharePreferenceUtils.getInstance(context).writeBolConfig("guidance2", false)
            }
            return isShow
        }

        /**
         * 引导3是否需要显示,读取后设置为不显示状态
         */
        fun getGuidance3State(context: Context): Boolean {
            val isShow =
                SharePreferenceUtils.getInstance(context).readBolConfig("guidance3", true)
            // Same one-shot pattern with the "guidance3" key; reading it does not affect the other
            // two guides.
            if (isShow) {
                SharePreferenceUtils.getInstance(context).writeBolConfig("guidance3", false)
            }
            return isShow
        }

        /**
         * 设置定位权限
         */
        fun setLocationPermission(context: Context, isSetting: Boolean) {
            // A device-wide flag, not tied to any account or user id.
            SharePreferenceUtils.getInstance(context)
                .writeBolConfig("is_setting_l_p_asit", isSetting)
        }

        /**
         * 获取定位权限
         */
        fun getLocationPermission(context: Context): Boolean {
            // Defaults to true when it has never been set.
            return SharePreferenceUtils.getInstance(context)
                .readBolConfig("is_setting_l_p_asit", true)
        }

        /**
         * 保存当前选中的地址
         */
        fun saveSelectAddress(context: Context, addressModel: AddressModel?) {
            // A null address clears the selection by storing an empty string, which
            // getSelectAddress reads back as null.
            try {
                if (addressModel != null) {
                    val addressModelStr = gson.toJson(addressModel)
                    SharePreferenceUtils.getInstance(context)
                        .writeConfig("addressModel_aist", addressModelStr)
                } else {
                    SharePreferenceUtils.getInstance(context).writeConfig("addressModel_aist", "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 获取当前选中的地址信息
         */
        fun getSelectAddress(context: Context): AddressModel? {
            return try {
                val addressModelStr =
                    SharePreferenceUtils.getInstance(context).readConfig("addressModel_aist", "")
                // An empty string means no address is selected.
                if (addressModelStr != "") {
                    gson.fromJson(addressModelStr, AddressModel::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 保存启屏广告信息
         */
        fun setSaveCoopen(
            model: HomeBanneritems.SplashAdInfo?
        ) {
            // A null model stores an empty string. Serialization uses HttpMethodManger's gson
            // rather than this class's own instance, and the read side uses the same one.
            var str = if (model == null)"" else  HttpMethodManger.gson.toJson(model)
            SharePreferenceUtils.getInstance(MyApplication.getContext())
                .writeConfig("coopen_s", str)
        }

        /**
         * 获取保存的启屏广告信息
         */
        fun getSaveCoopen(): HomeBanneritems.SplashAdInfo? {
            return  try {
                val str = SharePreferenceUtils.getInstance(MyApplication.getContext())
                    .readConfig("coopen_s", "")
                // Unlike the other getters, this one skips the empty-string check and leaves the
                // unset case to fromJson; any exception thrown there becomes null.
                HttpMethodManger.gson.fromJson(
                    str,
                    HomeBanneritems.SplashAdInfo::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 设置是否开启通知提醒功能
         */
        fun setNotificationHintOpen(context: Context, isOpen: Boolean) {
            // A device-wide flag, not scoped to an account.
            SharePreferenceUtils.getInstance(context)
                .writeBolConfig("is_setting_not_hint", isOpen)
        }

        /**
         * 是否开启通知提醒功能
         */
        fun getNotificationHintOpen(context: Context): Boolean {
            // Defaults to true, so notification hints count as on until they are turned off
            // explicitly.
            return SharePreferenceUtils.getInstance(context)
                .readBolConfig("is_setting_not_hint", true)
        }
    }
}
