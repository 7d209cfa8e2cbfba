/*
 * Keeps the signed-in account and a login flag in shared preferences, and notifies one registered
 * listener on logout. saveAccountMessage stores the account as JSON and sets the login flag to
 * match, so saving null also marks the user as logged out. logout clears the profile first, then
 * the account and flag, and only then calls the listener, so the listener sees a logged-out state.
 * Overloads without a context use the application context.
 */
package com.mivonex.android.baseHttp.manager

import android.content.Context
import com.mivonex.android.MyApplication
import com.mivonex.android.utils.SharePreferenceUtils
import com.google.gson.Gson
import wellalia.SigninOuterClass

class UserTokenManager {


    /**
     * 用户退出回调接口
     */
    interface UserTokenManagerLogoutCallback {
        /**
         * 退出登录通知
         */
        fun onLogout()
    }

    companion object {
        /**
         * Holds at most one listener: setting a new one replaces the old, and passing null removes
         * it.
         */
        private var userTokenManagerLogoutCallback: UserTokenManagerLogoutCallback? = null
        fun getUserTokenManagerLogoutCallback(): UserTokenManagerLogoutCallback? {
            return userTokenManagerLogoutCallback
        }

        /**
         * 设置退出登录回调
         */
        fun setUserTokenManagerLogoutCallback(userTokenManagerLogoutCallback: UserTokenManagerLogoutCallback?) {
            this.userTokenManagerLogoutCallback = userTokenManagerLogoutCallback
        }

        private val gson: Gson = Gson()

        /**
         * 保存用户账户信息
         */
        fun saveAccountMessage(context: Context, userMessageModel: SigninOuterClass.Signin?) {
            try {
                // The login flag and the stored account are updated together here. isLogin reads
                // only the flag, and getAccountMessage reads only the JSON.
                if (userMessageModel == null) {
                    setLoginState(context, false)
                    SharePreferenceUtils.getInstance(context).writeConfig("userAccount_aist", "")
                } else {
                    setLoginState(context, true)
                    val strJson = gson.toJson(userMessageModel)
                    SharePreferenceUtils.getInstance(context)
                        .writeConfig("userAccount_aist", strJson)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A convenience overload that uses the application context. UserMessageManager's
         * per-account keys get their accountId through this call.
         */
        fun getAccountMessage(): SigninOuterClass.Signin? {
            return getAccountMessage(MyApplication.getContext())
        }

        /**
         * 获取用户账户信息
         */
        fun getAccountMessage(context: Context): SigninOuterClass.Signin? {
            return try {
                val strJson =
                    SharePreferenceUtils.getInstance(context).readConfig("userAccount_aist", "")
                // The empty string is written on logout and is also the default before the first
                // login; both cases return null.
                if (strJson != "") {
                    gson.fromJson(strJson, SigninOuterClass.Signin::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 设置是否已经登录系统
         */
        fun setLoginState(context: Context, isLogin: Boolean) {
            SharePreferenceUtils.getInstance(context).writeBolConfig("isLoginSystem_asit", isLogin)
        }

        /**
         * 判断是否已经登录系统
         */
        fun isLogin(): Boolean {
            return isLogin(MyApplication.getContext())
        }

        fun isLogin(context: Context): Boolean {
            // Defaults to false until a login state has been written.
            return SharePreferenceUtils.getInstance(context)
                .readBolConfig("isLoginSystem_asit", false)
        }


        fun logout(context: Context) {

            UserMessageManager.saveUserMessage(context, null)

            saveAccountMessage(context, null)

            // Runs last, and only when a listener is registered, after both stored records have
            // been cleared.
            getUserTokenManagerLogoutCallback()?.onLogout()
        }

        /**
         * 保存用户的唯一key
         */
        fun saveOnlyKey(key: String) {
            SharePreferenceUtils.getInstance(MyApplication.getContext())
                .writeConfig("only_k_aist", key)
        }

        /**
         * 获取用户的唯一key
         */
        fun getOnlyKey(): String {
            // Returns an empty string when no key was saved; logout does not clear this key.
            return SharePreferenceUtils.getInstance(MyApplication.getContext())
                .readConfig("only_k_aist", "")
        }

    }
}
