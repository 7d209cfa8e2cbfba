package com.mivonex.android.user

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.mivonex.android.AppDriver
import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.TestApp
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.dialog.MySlideView
import com.mivonex.android.user.gestureView.Lock9View
import okhttp3.MediaType
import okhttp3.RequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wellalia.Sendauthcode
import wellalia.SigninOuterClass

/** Helpers of the account tests: toasts, fresh phone numbers, the slider, gestures, results, WeChat. */
internal object AccountKit {
    private var next = System.nanoTime() % 90_000_000L

    /** A phone number no other test uses. */
    fun newPhone(): String = "139" + String.format("%08d", 10_000_000L + (next++ % 89_999_999L))

    /** The text of the last toast (the app's ToastManager shows a custom view). */
    fun toast(): String =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.txtContent)?.text?.toString() ?: ""

    /**
     * Solves the showing slider check (the ImgVerifyDialog2 held in [owner].[field]) as a person does:
     * drags the thumb to where the stand-in's answer for the dialog's verify key lies and lets go.
     */
    fun solveSlider(app: AppDriver, owner: Any, field: String = "imgVerifyDialog") {
        app.settle(500)
        val dialog = readField(owner, field)!!
        val key = readField(dialog, "keyStr") as String
        val answer = TestApp.server.getStore().sliderAnswer(key)
        check(answer >= 0) { "no slider check for key '$key'" }
        val slide = readField(dialog, "mySlideView") as MySlideView
        val thumb = slide.findViewById<View>(R.id.slideView)
        val track = slide.findViewById<View>(R.id.img).width - thumb.width
        check(track > 0) { "slider not laid out" }
        val left = Math.round(answer * track / 480f)
        touch(thumb, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(thumb, MotionEvent.ACTION_MOVE, left.toFloat(), 0f)
        app.settle(50)
        touch(thumb, MotionEvent.ACTION_UP, left.toFloat(), 0f)
        app.settle(1000)
    }

    /** Draws the gesture through [nodes] (1..9, row by row) on the screen's Lock9View. */
    fun drawGesture(app: AppDriver, vararg nodes: Int) {
        val v = app.current.findViewById<Lock9View>(R.id.lock_9_view)
        val cw = (v.width - v.paddingLeft - v.paddingRight).toFloat()
        val ch = (v.height - v.paddingTop - v.paddingBottom).toFloat()
        val side = minOf(cw, ch)
        check(side > 0) { "gesture view not laid out" }
        val cell = side / 3
        val left = v.paddingLeft + (cw - side) / 2
        val top = v.paddingTop + (ch - side) / 2
        fun x(n: Int) = left + cell * ((n - 1) % 3) + cell / 2
        fun y(n: Int) = top + cell * ((n - 1) / 3) + cell / 2
        touch(v, MotionEvent.ACTION_DOWN, x(nodes[0]), y(nodes[0]))
        for (n in nodes.drop(1)) touch(v, MotionEvent.ACTION_MOVE, x(n), y(n))
        touch(v, MotionEvent.ACTION_UP, x(nodes.last()), y(nodes.last()))
        app.settle()
    }

    /**
     * Starts a test from signed-out, empty preferences: the app's SharePreferenceUtils keeps the first
     * test's SharedPreferences in a static, so the next test would otherwise inherit its account.
     */
    fun freshPreferences() {
        val f = com.mivonex.android.utils.SharePreferenceUtils::class.java.getDeclaredField("instance")
        f.isAccessible = true
        f.set(null, null)
    }

    /** Waits as a person does before tapping the same button again (NoMultipleClickListener drops taps within 1 s). */
    fun again(app: AppDriver) {
        Thread.sleep(1050)
        app.settle(50)
    }

    /** A finger tap on the middle of [v] (for views that act on touches, not clicks). */
    fun tap(app: AppDriver, v: View) {
        touch(v, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f)
        touch(v, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f)
        app.settle(1000)
    }

    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        val e = MotionEvent.obtain(t, t, action, x, y, 0)
        v.dispatchTouchEvent(e)
        e.recycle()
    }

    /**
     * Signs a new phone in with an SMS code through the app's own client (slider, code, sign-in)
     * and keeps the account as LoginActivity does; returns the phone.
     */
    fun signInNewPhone(profileDone: Boolean = true): String {
        val phone = newPhone()
        val api = HttpMethodManger.getInstances().apiService
        val img = api.getverificationimg(body(Sendauthcode.GetVerificationImgRequest.newBuilder()
            .setType(2).setUserPhone(phone).build().toByteArray())).blockingFirst()
        val sent = api.sendauthcode2(HashMap(), body(Sendauthcode.SendAuthCodeRequest.newBuilder()
            .setFrom(1).setUserPhone(phone).setVerifyKey(img.verifyKey).setType(2)
            .setPointX(TestApp.server.getStore().sliderAnswer(img.verifyKey)).build().toByteArray())).blockingFirst()
        check(sent.base.errCode == 0) { sent.base.errMag }
        val signin = api.logins(body(SigninOuterClass.SigninRequest.newBuilder().setSigninWay(1).setAccount(phone)
            .setPassword(TestApp.server.lastSmsCode(phone)).setDeviceType("Android(test)").build().toByteArray()))
            .blockingFirst()
        check(signin.base.errCode == 0) { signin.base.errMag }
        UserTokenManager.saveAccountMessage(MyApplication.getContext(), signin.data)
        TestApp.server.getStore().findUserByPhone(phone).profileDone = profileDone
        return phone
    }

    private fun body(bytes: ByteArray) = RequestBody.create(MediaType.parse("application/octet-stream"), bytes)

    fun readField(owner: Any, name: String): Any? {
        var c: Class<*>? = owner.javaClass
        while (c != null) {
            try {
                val f = c.getDeclaredField(name)
                f.isAccessible = true
                return f.get(owner)
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        throw NoSuchFieldException(name)
    }

    /** Taps tab [index] of the main screen's bottom bar (its ids repeat the member tab's). */
    fun tab(app: AppDriver, index: Int) {
        val bar = app.current.findViewById<android.view.ViewGroup>(R.id.navigation)
        bar.findViewById<View>(listOf(R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4)[index]).performClick()
        app.settle(1000)
    }
}
