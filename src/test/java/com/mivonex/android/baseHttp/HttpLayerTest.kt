package com.mivonex.android.baseHttp

import android.widget.TextView
import com.mivonex.android.TestApp
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.LoginActivity
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wellalia.UserQueryinfo

/** The HTTP layer the jobs rest on: errCode handling, an expired token, a failed request. */
@RunWith(RobolectricTestRunner::class)
class HttpLayerTest {

    /**
     * The app's toasts carry a custom view. Its txtContent holds the text, and `!!` fails when the
     * latest toast has no view.
     */
    private fun toastText(): String =
        (ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.mivonex.android.R.id.txtContent)).text.toString()

    /**
     * An empty query request, so that only the token header differs between calls.
     */
    private fun body() = RequestBody.create(MediaType.parse("application/octet-stream"),
        UserQueryinfo.QueryUserInfoRequest.newBuilder().build().toByteArray())

    @Test
    fun signedInCallSucceedsAndErrorsShowTheServerText() {
        val signin = TestApp.signIn()
        val ok = HttpMethodManger.getInstances().apiService
            .queryuserinfo(hashMapOf("token" to signin.token), body()).blockingFirst()
        // A real answer with errCode 0 makes onNext return true.
        assertTrue(HttpResultCallback.onNext(ok.base.errCode, ok.base.errMag))

        // A nonzero code makes onNext return false and toasts the message exactly as passed.
        assertFalse(HttpResultCallback.onNext(1004, "密码错误"))
        assertEquals("密码错误", toastText())
    }

    @Test
    fun expiredTokenClearsTheAccountAndOpensLoginOnce() {
        TestApp.signIn()
        // Gives the callback a live activity to start login from. The started intent is later read
        // from this activity's shadow.
        BaseActivity.currentActivity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val answer = HttpMethodManger.getInstances().apiService
            .queryuserinfo(hashMapOf("token" to "expired"), body()).blockingFirst()
        assertEquals(HttpResultCallback.TOKEN_INVALID, answer.base.errCode)

        assertFalse(HttpResultCallback.onNext(answer.base.errCode, answer.base.errMag))
        assertFalse(HttpResultCallback.onNext(answer.base.errCode, answer.base.errMag))
        assertNull(UserTokenManager.getAccountMessage())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = shadowOf(BaseActivity.currentActivity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        // Neither the activity nor the application has a further started intent, so login was
        // opened once.
        assertNull(shadowOf(BaseActivity.currentActivity).nextStartedActivity ?: app.nextStartedActivity)
        // Clears the static flag the first login launch left set, so later tests in the same JVM
        // can open login again.
        HttpResultCallback.goToLoginActivity = false
    }

    @Test
    fun failedRequestShowsTheNetworkError() {
        HttpResultCallback.onError(java.io.IOException("connection refused"))
        assertEquals("网络连接失败", toastText())
    }
}
