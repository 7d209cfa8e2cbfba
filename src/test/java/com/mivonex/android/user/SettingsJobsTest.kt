/*
 * Drives the app's profile, account-switch, gesture-lock and settings screens under Robolectric,
 * end to end. Each test signs in, with the seeded account through TestApp.signIn or a fresh phone
 * through signInNewPhone, then opens MainActivity3 or SettingActivity in an AppDriver and taps
 * views by id or text. It then checks both what the screen shows and what the test server's store
 * recorded. setUp clears the preferences singleton before every test and tearDown resets a static
 * flag afterwards, so no account or state carries over. The gesture tests share
 * gestureVerifyFromSettings, which stores an open gesture 1-2-3-6 with five tries and stops on
 * GestureVerifyActivity.
 */
package com.mivonex.android.user

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.mivonex.android.AppDriver
import com.mivonex.android.MainActivity3
import com.mivonex.android.R
import com.mivonex.android.TestApp
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.mainFragment.MemberFragment
import com.mivonex.android.message.manager.IMManager
import com.mivonex.android.threeDimensionalModel.ThreeDimensionalModelSeeActivity
import com.mivonex.android.user.AccountKit.drawGesture
import com.mivonex.android.user.AccountKit.signInNewPhone
import com.mivonex.android.user.AccountKit.solveSlider
import com.mivonex.android.user.AccountKit.toast
import com.mivonex.android.web.MyWebActivity
import com.netease.nimlib.sdk.auth.AuthServiceImpl
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Profile, family switch, gesture lock / fingerprint, settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SettingsJobsTest {

    /**
     * A getter, not a stored value, so every use reads whatever store TestApp.server holds at that
     * moment.
     */
    private val store get() = TestApp.server.getStore()

    @org.junit.Before
    fun setUp() {
        // Must run before any screen starts, or the static SharePreferenceUtils instance would
        // still hold the previous test's signed-in account.
        AccountKit.freshPreferences()
    }

    @After
    fun tearDown() {
        // The flag is static, so it is reset here to keep one test's value out of the next.
        HttpResultCallback.goToLoginActivity = false
    }

    /** The main screen on the member tab, signed in. */
    private fun memberTab(): AppDriver {
        // Called before the activity starts, so the main screen is created with the agreement
        // already recorded.
        TestApp.agreePrivacy()
        val app = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), MainActivity3::class.java))
        // Index 3 picks the fourth id in AccountKit.tab's list, R.id.bt4.
        AccountKit.tab(app, 3)
        return app
    }

    /** Clicks a view of the member tab (its ids repeat the bottom bar's). */
    private fun member(app: AppDriver, id: Int) {
        // Ids such as bt3 exist in both the bottom bar and the member tab, so the lookup is
        // limited to the MemberFragment's view to hit the tab's own button.
        val fragment = (app.current as MainActivity3).supportFragmentManager.fragments.first { it is MemberFragment }
        fragment.requireView().findViewById<View>(id).performClick()
        app.settle(1000)
    }

    private fun settings(): AppDriver =
        AppDriver().start(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))

    /** Member tab → profile: the name (with its pinyin) and a new avatar picked from the gallery. */
    @Test
    fun editTheProfileFromTheMemberTab() {
        val phone = signInNewPhone()
        val app = memberTab()
        member(app, R.id.userMessageBt)
        assertTrue(app.screen(), app.current is UpdateUserMessageActivity)
        app.click("bt2")
        assertTrue(app.current is UpdateNameTextActivity)
        // An empty name is tried first to check the rejection toast before a valid name is saved.
        app.type("inputText", "")
        app.click("rightBt")
        assertEquals("不能输入空", toast())
        app.type("inputText", "王五")
        // The pinyin field fills in from the typed name, before saving.
        assertEquals("wangwu", app.text("inputPinYinText"))
        app.click("rightBt")
        assertEquals("王五", app.text("nameText"))
        assertEquals("王五", store.findUserByPhone(phone).name)
        assertEquals("wangwu", store.findUserByPhone(phone).pinyin)

        app.click("photoBt")
        assertTrue(app.current is UserPhotoMerchantImageActivity)
        app.click("selectBt")
        // A dialog may show at this point, for example a permission prompt; when the driver sees
        // one, its confirm button is tapped to go on.
        if (app.dialog != null) app.click("rightBt")
        // The gallery picker is skipped: a 64-byte temp file is handed straight to the selector's
        // result listener, so the upload can be checked byte for byte.
        val picked = File.createTempFile("avatar", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val media = LocalMedia().apply { realPath = picked.path }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        app.settle(1500)

        assertTrue(app.screen(), app.current is UpdateUserMessageActivity)
        val icon = store.findUserByPhone(phone).icon
        assertTrue(icon.isNotEmpty())
        assertArrayEquals(picked.readBytes(), store.fileBytes(icon))
    }

    /** The weight is an index into the app's list: the seeded one shows, and the first (0, 40kg以下) is saved. */
    @Test
    fun chooseTheFirstWeightOfTheList() {
        TestApp.signIn()
        val user = store.findUserByPhone("13800000001")
        // The seeded user is shared by other tests, so the finally block puts back its seeded
        // weight index 3 (shown as 51-55kg) even when an assertion fails.
        try {
            val app = memberTab()
            member(app, R.id.userMessageBt)
            assertEquals("51-55kg", app.text("weightText"))
            app.click("bt3")
            (app.current as UpdateUserMessageActivity).selectUserWeightDialog.getMain_wheel_left()!!.setSelectedItemPosition(0, false)
            app.click("selectBt").settle(1000)
            assertEquals(0, user.weight)
            assertEquals("40kg以下", app.text("weightText"))
        } finally {
            user.weight = 3
        }
    }

    /** Member tab → switch to a family member; the new account's token and IM login replace the old. */
    @Test
    fun switchToAFamilyAccount() {
        TestApp.signIn()
        val app = memberTab()
        member(app, R.id.userChangeIcon)
        assertTrue(app.screen(), app.current is AccountChangeActivity)
        app.click("张小妹")
        app.click("rightBt")
        app.settle(1000)

        assertEquals("切换成功", toast())
        // The stored token must now belong to account 10002, and the IM login must match the
        // account of 13800000002.
        assertEquals("10002", store.accountOfToken(UserTokenManager.getAccountMessage()!!.token))
        assertEquals(store.findUserByPhone("13800000002").imAccid, AuthServiceImpl.get().account)
    }

    /** Settings → privacy → set a gesture; the member tab's 3D models then open after drawing it. */
    @Test
    fun setAGestureLockAndUnlockWithIt() {
        TestApp.signIn()
        val app = settings()
        app.click("bt8")
        assertTrue(app.current is GesturePwdMainActivity)
        app.click("bt3")
        // Robolectric reports no fingerprint hardware, so bt3 only shows this toast and the
        // fingerprint setting stays off.
        assertEquals("硬件不支持", toast())
        assertFalse(UserMessageManager.getIsSettingFingerprint(app.current))
        // switch2 responds to touches rather than clicks, so it gets a synthetic finger tap.
        AccountKit.tap(app, app.find("switch2"))
        assertTrue(app.current is GestureSettingActivity)
        drawGesture(app, 1, 2, 3)
        // Three nodes are rejected because at least four are needed; the next two identical
        // four-node drawings set the gesture and return to GesturePwdMainActivity.
        assertEquals("至少链接4个点,请重新绘制", app.text("hintDescTv"))
        drawGesture(app, 1, 2, 3, 6)
        assertEquals("请再次绘制解锁图案", app.text("hintDescTv"))
        drawGesture(app, 1, 2, 3, 6)
        assertTrue(app.current is GesturePwdMainActivity)
        assertTrue(app.find("updateView").isShown)

        val main = memberTab()
        member(main, R.id.bt3)
        assertTrue(main.current is GestureVerifyActivity)
        val verify = main.current
        drawGesture(main, 1, 2, 3, 6)
        // The verify screen's result does not reach its caller here on its own, so it is passed
        // back by hand with its intent and result code before the 3D screen can open.
        shadowOf(main.current).receiveResult(verify.intent, shadowOf(verify).resultCode, null)
        main.settle(500)
        assertTrue(main.screen(), main.current is ThreeDimensionalModelSeeActivity)
    }

    private fun gestureVerifyFromSettings(): AppDriver {
        TestApp.signIn()
        val signin = UserTokenManager.getAccountMessage()!!
        // The IM login and the fetched user data give the sign-out path in the wrong-gesture test
        // an IM session and a loaded user to clear.
        IMManager.login(signin.imAccid, signin.imToken)
        UpdateUserMessageManager().getUserMessage(false)
        val context = RuntimeEnvironment.getApplication()
        UserMessageManager.setIsOpenGesture(context, true)
        UserMessageManager.setGesturePwd(context, "1236")
        // Five tries left, so the fifth wrong drawing is the last one allowed.
        UserMessageManager.setGestureSurplusCount(context, 5)
        val app = settings()
        app.click("bt8")
        app.click("updateView")
        assertTrue(app.current is GestureVerifyActivity)
        return app
    }

    /** Five wrong gestures sign the user out (server session, stored account and IM). */
    @Test
    fun fiveWrongGesturesSignOut() {
        val app = gestureVerifyFromSettings()
        repeat(4) { drawGesture(app, 1, 2, 3) }
        // After four wrong drawings, one try remains; the fifth wrong one signs the user out.
        assertEquals("手势密码不正确,剩余尝试次数1次", app.text("hintDescTv"))
        drawGesture(app, 1, 2, 3)

        assertEquals("手势密码超过五次，请重新登录", toast())
        assertTrue(app.current is LoginActivity)
        assertNull(UserTokenManager.getAccountMessage())
        assertNull(AuthServiceImpl.get().account)
    }

    /** The last try is checked like the others: the right gesture after four wrong ones unlocks. */
    @Test
    fun theRightGestureOnTheLastTryUnlocks() {
        val app = gestureVerifyFromSettings()
        repeat(4) { drawGesture(app, 1, 2, 3) }
        drawGesture(app, 1, 2, 3, 6)
        assertFalse(app.screen(), app.current is GestureVerifyActivity || app.current is LoginActivity)
        // A correct drawing resets the remaining tries to the full 5.
        assertEquals(5, UserMessageManager.getGestureSurplusCount(app.current))
    }

    /** A forgotten gesture is passed with an SMS code to the account's phone (MsgVerifyDialog). */
    @Test
    fun aForgottenGestureIsPassedWithAnSmsCode() {
        val app = gestureVerifyFromSettings()
        app.click("verifyMsgBt")
        app.click("sendCodeBt")
        val msgDialog = AccountKit.readField(app.current, "msgVerifyDialog") as com.mivonex.android.user.dialog.MsgVerifyDialog
        // solveSlider finds the slider through the MsgVerifyDialog's own imgVerifyDialog field.
        solveSlider(app, msgDialog)
        // the slider dialog closed; the SMS dialog under it is the one showing (the driver sees only the latest dialog)
        msgDialog.inputCode!!.setText(TestApp.server.lastSmsCode("13800000001")!!)
        // Held before the confirm tap because app.current changes once the verify screen finishes.
        val verify = app.current
        msgDialog.view.findViewById<View>(R.id.rightBt).performClick()
        app.settle(1000)

        assertTrue(verify.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(verify).resultCode)
        assertTrue(app.current is GestureSettingActivity)
    }

    /** Settings → log out: the server session ends, the account is cleared, IM logs out. */
    @Test
    fun logOutFromSettings() {
        TestApp.signIn()
        // Kept so that, after logging out, the test can check that the server no longer knows this
        // token.
        val signin = UserTokenManager.getAccountMessage()!!
        IMManager.login(signin.imAccid, signin.imToken)
        val app = settings()
        // Lets the settings screen finish loading before logoutBt is tapped.
        app.settle(500)
        app.click("logoutBt")
        app.click("rightBt")
        app.settle(1000)

        assertTrue(app.current is LoginActivity)
        assertNull(UserTokenManager.getAccountMessage())
        assertNull(store.accountOfToken(signin.token))
        assertNull(AuthServiceImpl.get().account)
    }

    /** Settings → delete the account, confirmed in LogoutAccountDialog: the account is closed. */
    @Test
    fun deleteTheAccountFromSettings() {
        val phone = signInNewPhone()
        val app = settings()
        app.click("bt10")
        assertTrue(app.current is DeleteAccountActivity)
        app.click("bt")
        app.click("rightBt")
        app.settle(1000)

        // The store may either remove the user or mark it closed; both count as a closed account.
        assertTrue(store.findUserByPhone(phone) == null || store.findUserByPhone(phone).closed)
        assertTrue(app.current is LoginActivity)
        assertNull(UserTokenManager.getAccountMessage())
        // The remembered login account is cleared to an empty string, not left as the deleted
        // phone.
        assertEquals("", UserMessageManager.getLoginAccount(app.current))
    }

    /** Clear the cache, read the agreement, open the system's notification settings. */
    @Test
    fun clearCacheReadTheAgreementAndOpenNotificationSettings() {
        val app = settings()
        app.click("bt5")
        app.click("rightBt")
        assertEquals("清除成功", toast())

        app.click("bt6")
        assertTrue(app.current is MyWebActivity)
        assertEquals("用户协议", app.text("tv_title"))
        // The agreement URL may be under any extra key, so every key is checked for it.
        assertTrue(app.current.intent.extras!!.keySet().any { app.current.intent.extras!!.get(it) == com.mivonex.android.baseHttp.http.Urls.getBaseUserAgreement() })
        app.back()

        app.click("bt11")
        assertTrue(app.current is NotificationCommandActivity)
        app.find("messageNotificationBt").performClick()
        // No real settings screen opens here; the started intent is captured and its action and
        // package extra are checked.
        val opened = shadowOf(app.current).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(app.current.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
