package com.mivonex.android

import android.net.Uri
import android.os.Looper
import backend.BackendServer
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.message.manager.IMManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgServiceImpl
import com.netease.nimlib.sdk.uinfo.UserServiceImpl
import okhttp3.MediaType
import okhttp3.RequestBody
import org.robolectric.Shadows.shadowOf
import wellalia.SigninOuterClass

/**
 * The app as the tests run it: MyApplication itself, with the backend stand-in started first on
 * the port of the app's own server setting (R.string.server_url), once for the test JVM.
 */
class TestApp : MyApplication() {
    private var created = false

    override fun onCreate() {
        if (running == null) {
            running = BackendServer.start(Uri.parse(getString(R.string.server_url)).port).setQuiet(true)
        }
        NIMClient.resetStandInState()
        // A test's app starts on a new device; a restart of the same app keeps the chat history on it.
        if (!created) MsgServiceImpl.get().clearHistory()
        created = true
        // The IM service knows the profiles the hospital's system registered there (doctors, service account).
        for ((accid, name, photo) in server.store.imProfiles()) UserServiceImpl.putUserInfo(accid, name, photo)
        // Each test's application stands for a new process: the consent-gated setup runs again.
        MyApplication::class.java.getDeclaredField("isInit").apply { isAccessible = true }.setBoolean(null, false)
        super.onCreate()
    }

    companion object {
        private var running: BackendServer? = null

        /** The running backend stand-in (one per test JVM). */
        val server: BackendServer get() = running!!

        /**
         * Signs in with the seeded password account (or [phone]/[password]) through the app's own
         * client, keeps the account and logs in to IM as LoginActivity does; returns the stored Signin.
         */
        fun signIn(phone: String = "13800000001", password: String = "abc12345"): SigninOuterClass.Signin {
            val request = SigninOuterClass.SigninRequest.newBuilder().setSigninWay(2).setAccount(phone)
                .setPassword(password).setDeviceType("Android(test)").build()
            val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
            val response = HttpMethodManger.getInstances().apiService.logins(body).blockingFirst()
            check(response.base.errCode == 0) { response.base.errMag }
            UserTokenManager.saveAccountMessage(MyApplication.getContext(), response.data)
            IMManager.login(response.data.imAccid, response.data.imToken)
            return response.data
        }

        /** Marks the privacy terms as agreed, as StartActivity does on "同意". */
        fun agreePrivacy() {
            UserMessageManager.setAgreePrivacy(MyApplication.getContext(), true)
        }

        /** Runs the main looper until [done] holds, for at most [timeoutMs]. */
        fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(10)
            }
            shadowOf(Looper.getMainLooper()).idle()
            return done()
        }
    }
}
