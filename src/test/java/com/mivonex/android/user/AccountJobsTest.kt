/*
 * Runs the account flows under Robolectric against TestApp's fake server. AppDriver drives the
 * screens, the sent SMS codes are read back from the server, AccountKit solves the slider, and
 * results are checked both on screen and in the store. Each test starts with
 * AccountKit.freshPreferences, and tearDown resets HttpResultCallback.goToLoginActivity so it does
 * not carry into the next test. Most flows use a phone from newPhone, so they work on an account
 * no other test has changed. The test that changes a seeded record sets it back at its end.
 */
package com.mivonex.android.user

import android.content.Intent
import android.view.View
import com.mivonex.android.R
import com.mivonex.android.mainFragment.MemberFragment
import com.mivonex.android.AppDriver
import com.mivonex.android.MainActivity3
import com.mivonex.android.TestApp
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.AccountKit.newPhone
import com.mivonex.android.user.AccountKit.signInNewPhone
import com.mivonex.android.user.AccountKit.solveSlider
import com.mivonex.android.user.AccountKit.tab
import com.mivonex.android.user.AccountKit.toast
import com.netease.nimlib.sdk.auth.AuthServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Logging in (SMS, password, WeChat), the first-login profile, password and phone changes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AccountJobsTest {

    /**
     * This is a getter, so each read asks TestApp.server for its store again.
     */
    private val store get() = TestApp.server.getStore()

    @org.junit.Before
    fun setUp() {
        AccountKit.freshPreferences()
    }

    @After
    fun tearDown() {
        HttpResultCallback.goToLoginActivity = false
    }

    private fun mainScreen(): AppDriver {
        TestApp.agreePrivacy()
        return AppDriver().start(Intent(RuntimeEnvironment.getApplication(), MainActivity3::class.java))
    }

    private fun loginScreen(): AppDriver {
        TestApp.agreePrivacy()
        val app = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("type", 4))
        return app
    }

    /** The member tab asks for a login; a new phone signs in with the slider and the SMS code. */
    @Test
    fun logInWithSmsCodeFromTheMemberTab() {
        val app = mainScreen()
        // Tab 3 is the member tab, and opening it signed out leads to the login screen.
        tab(app, 3)
        assertTrue(app.screen(), app.current is LoginActivity)
        val phone = newPhone()
        // The agreement is ticked first, or the login is refused with a toast.
        app.click("agreeBt")
        app.type("inputPhone", phone)
        app.click("sendCodeBt")
        // Sending the code first shows a slider, which must be solved before the countdown starts.
        solveSlider(app, app.current)
        // After sending, the button counts down, so its text ends with 秒.
        assertTrue(app.text("sendCodeBt").endsWith("秒"))
        app.type("inputCode", TestApp.server.lastSmsCode(phone)!!)
        app.click("loginBt")
        app.settle(1500)

        // A new phone's account lands on the main screen, which asks for the profile at once.
        assertTrue(app.screen(), app.current is RegisterGuidanceActivity)
        val signin = UserTokenManager.getAccountMessage()!!
        // The saved token must belong to the account the store holds for this phone.
        assertEquals(store.findUserByPhone(phone).accountId, store.accountOfToken(signin.token))
        // The sign-in also logged in the IM account returned with it.
        assertEquals(signin.imAccid, AuthServiceImpl.get().account)
        assertEquals(phone, UserMessageManager.getLoginAccount(app.current))
    }

    /** Password way: a screen that asked for a login (type 4) gets the user back signed in. */
    @Test
    fun logInWithPasswordReturnsToTheAskingScreen() {
        val app = loginScreen()
        app.click("agreeBt")
        // This switches to the password way, and the button then offers the SMS code way.
        app.click("changeLoginBt")
        assertEquals("手机验证码登录", app.text("changeLoginBt"))
        // The seeded phone and password belong to account 10001, which is checked below.
        app.type("inputPhone", "13800000001")
        app.type("inputPwd", "abc12345")
        // The login activity is kept before the click, so its finishing can be checked afterwards.
        val login = app.current
        app.click("loginBt")
        app.settle(1500)

        assertTrue(login.isFinishing)
        assertEquals("10001", store.accountOfToken(UserTokenManager.getAccountMessage()!!.token))
    }

    /** The checks the login rests on: agreement, empty / malformed phone, short and wrong code, WeChat missing. */
    @Test
    fun loginRejectsBadInput() {
        val app = loginScreen()
        // The login button starts disabled while the fields are empty.
        assertFalse(app.find("loginBt").isEnabled)
        app.type("inputPhone", "23800000000")
        app.type("inputCode", "123456")
        // The phone is malformed, but the missing agreement is reported first.
        app.click("loginBt")
        assertEquals("请阅读并同意用户协议和隐私政策", toast())
        app.click("agreeBt")
        AccountKit.again(app)
        app.click("loginBt")
        assertEquals("请输入正确的手机号", toast())
        app.click("weixinLoginBt")
        // No WeChat app is installed under Robolectric, so the WeChat login is refused.
        assertEquals("您的设备未安装微信客户端", toast())

        val phone = newPhone()
        app.type("inputPhone", "")
        // An empty phone disables both the login and the send-code buttons.
        assertFalse(app.find("loginBt").isEnabled)
        assertFalse(app.find("sendCodeBt").isEnabled)
        app.type("inputPhone", phone)
        app.type("inputCode", "123")
        AccountKit.again(app)
        app.click("loginBt")
        // A code of three digits is refused before anything is sent.
        assertEquals("请输入6位验证码", toast())
        app.click("sendCodeBt")
        solveSlider(app, app.current)
        val code = TestApp.server.lastSmsCode(phone)!!
        // The entered code always differs from the one sent: 111111, or 222222 if 111111 was sent.
        app.type("inputCode", if (code == "111111") "222222" else "111111")
        AccountKit.again(app)
        app.click("loginBt")
        app.settle(1000)
        assertEquals("验证码错误", toast())
        // The wrong code leaves no saved sign-in, and the app stays on the login screen.
        assertNull(UserTokenManager.getAccountMessage())
        assertTrue(app.current is LoginActivity)
    }

    /** WeChat grants the login; the unknown WeChat user binds a phone and is signed in. */
    @Test
    fun logInWithWeChatAndBindAPhone() {
        val app = mainScreen()
        tab(app, 3)
        app.click("agreeBt")
        // A fresh code on each run, so the WeChat user is unknown to the store. The store saves it
        // as wx-<code>, which is checked below.
        val code = "wxcode" + System.nanoTime()
        app.weChat(code).click("weixinLoginBt")
        app.settle(1500)
        assertTrue(app.screen(), app.current is BindingPhoneActivity)

        val phone = newPhone()
        app.type("inputPhone", phone)
        app.click("sendCodeBt")
        solveSlider(app, app.current)
        app.type("inputCode", TestApp.server.lastSmsCode(phone)!!)
        app.click("bindingBt")
        app.settle(1000)

        // the new account is back on the main screen, which asks for the profile at once
        assertTrue(app.screen(), app.current is RegisterGuidanceActivity)
        val user = store.findUserByPhone(phone)
        assertEquals("wx-$code", user.wechatUuid)
        assertEquals(user.accountId, store.accountOfToken(UserTokenManager.getAccountMessage()!!.token))
    }

    /** After the first login the main screen asks for the profile; committing it completes the account. */
    @Test
    fun completeTheProfileAfterTheFirstLogin() {
        // The new account signs in with its profile not yet done, so the main screen asks for it.
        val phone = signInNewPhone(profileDone = false)
        val app = mainScreen()
        assertTrue(app.screen(), app.current is RegisterGuidanceActivity)
        app.click("boyBt")
        app.type("inputNameText", "李四")
        (app.current as RegisterGuidanceActivity).main_wheel_left.setSelectedItemPosition(3, false)
        // Seven digits are refused as a phone before anything is sent.
        app.type("inputPhoneText", "1380000")
        app.click("commitBt")
        assertEquals("手机号错误", toast())
        app.type("inputPhoneText", "13800000001")
        app.click("commitBt")
        app.settle(1000)

        assertTrue(app.current is MainActivity3)
        val user = store.findUserByPhone(phone)
        assertTrue(user.profileDone)
        assertEquals("李四", user.name)
        // boyBt is saved as gender 2.
        assertEquals(2, user.gender)
        assertEquals(3, user.weight)
        assertTrue(user.birthday.startsWith("1990-"))
        // The phone entered in inputPhoneText is stored as the referrer.
        assertEquals("13800000001", user.referrer)
    }

    /** "Forgot password" on the login screen resets it by SMS code; the new one signs in. */
    @Test
    fun resetAForgottenPassword() {
        val phone = signInNewPhone()
        // The saved sign-in is cleared, so the login screen opens signed out.
        UserTokenManager.saveAccountMessage(RuntimeEnvironment.getApplication(), null)
        val app = loginScreen()
        app.click("changeLoginBt")
        app.click("forgetPwd")
        assertTrue(app.current is FindPwdActivity)
        app.type("inputPhone", phone)
        assertFalse("找回密码 waits for the code and both passwords", app.find("findBt").isEnabled)
        app.click("sendCodeBt")
        solveSlider(app, app.current)
        app.type("inputPwd", "newpass1")
        app.type("inputPwd2", "newpass2")
        app.type("inputCode", TestApp.server.lastSmsCode(phone)!!)
        app.click("findBt")
        // With the code present, the mismatched passwords are still caught by the screen.
        assertEquals("两次密码不一致", toast())
        app.type("inputPwd2", "newpass1")
        AccountKit.again(app)
        app.click("findBt")
        app.settle(1000)

        // After the reset the app asks for a fresh login, and the store holds the new password.
        assertEquals("请重新登录", toast())
        assertTrue(app.current is LoginActivity)
        assertEquals("newpass1", store.findUserByPhone(phone).password)
    }

    /** Settings → change password (a code-only account sets its first one) → signed out. */
    @Test
    fun changeThePasswordFromSettings() {
        val phone = signInNewPhone()
        // The token is kept so the test can check that the change revokes it on the server.
        val token = UserTokenManager.getAccountMessage()!!.token
        val app = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))
        app.click("bt3")
        assertTrue(app.current is UpdatePwdActivity)
        // An account that signed in only by code has no old password, so that field is hidden.
        assertEquals(View.GONE, app.current.findViewById<View>(R.id.oldPwdView).visibility)
        app.type("inputPwd2", "first123")
        app.type("inputPwd3", "first123")
        app.click("rightBt")
        app.settle(1000)

        assertEquals("修改成功,请重新登录", toast())
        assertTrue(app.current is LoginActivity)
        assertNull(UserTokenManager.getAccountMessage())
        // The old token no longer maps to an account.
        assertNull(store.accountOfToken(token))
        assertEquals("first123", store.findUserByPhone(phone).password)
    }

    /** A wrong old password changes nothing; mismatched new ones are caught before sending. */
    @Test
    fun changePasswordChecksTheOldOne() {
        TestApp.signIn()
        val app = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), UpdatePwdActivity::class.java))
        // The seeded account has a password, so the old password field is shown.
        assertEquals(View.VISIBLE, app.current.findViewById<View>(R.id.oldPwdView).visibility)
        app.type("inputPwd2", "other123")
        app.type("inputPwd3", "other123")
        app.click("rightBt")
        // A missing old password is reported before the new ones are compared.
        assertEquals("请输入原密码", toast())
        app.type("inputPwd1", "wrong999")
        app.type("inputPwd3", "other124")
        AccountKit.again(app)
        app.click("rightBt")
        // The mismatch is caught on the screen before the wrong old password is sent.
        assertEquals("两次密码不一致", toast())
        app.type("inputPwd3", "other123")
        AccountKit.again(app)
        app.click("rightBt")
        app.settle(1000)

        assertEquals("原密码错误", toast())
        // The server refused the wrong old password, so the stored one is unchanged and the user
        // stays signed in.
        assertEquals("abc12345", store.findUserByPhone("13800000001").password)
        assertTrue(UserTokenManager.isLogin())
    }

    /** Member tab → change the bound phone by an SMS code to the new number → signed out. */
    @Test
    fun changeTheBoundPhoneFromTheMemberTab() {
        val old = signInNewPhone()
        val accountId = UserTokenManager.getAccountMessage()!!.accountId
        val app = mainScreen()
        tab(app, 3)
        // The member fragment is found among MainActivity3's fragments, and its button is clicked
        // directly.
        val member = (app.current as MainActivity3).supportFragmentManager.fragments.first { it is MemberFragment }
        member.requireView().findViewById<View>(R.id.bindingPhoneBt).performClick()
        app.settle(1000)
        assertTrue(app.screen(), app.current is UpdatePhoneActivity)
        assertEquals(old, app.text("oldPhoneStr"))
        app.type("inputPhone", old)
        app.type("inputCode", "123456")
        app.click("bindingBt")
        // Reusing the old phone is refused on the screen.
        assertEquals("新手机号与老手机号一致", toast())

        val phone = newPhone()
        app.type("inputPhone", phone)
        app.click("sendCodeBt")
        solveSlider(app, app.current)
        app.type("inputCode", TestApp.server.lastSmsCode(phone)!!)
        AccountKit.again(app)
        app.click("bindingBt")
        app.settle(1000)

        assertEquals("修改成功,请重新登录", toast())
        assertTrue(app.current is LoginActivity)
        // The login screen opens with the new phone already filled in.
        assertEquals(phone, app.text("inputPhone"))
        // The same account now holds the new phone.
        assertEquals(accountId, store.findUserByPhone(phone).accountId)
        assertNull(UserTokenManager.getAccountMessage())
    }

    /** No phone yet: switched to the seeded family member without one, the member tab opens the bind screen; the code binds a phone. */
    @Test
    fun bindAPhoneToAnAccountWithoutOne() {
        TestApp.signIn()
        // The seeded account 10003 is the family member without a phone. The test changes this
        // record and empties its phone again at the end.
        val user = store.getData().users.first { it.accountId == "10003" }
        val app = mainScreen()
        tab(app, 3)
        val member = (app.current as MainActivity3).supportFragmentManager.fragments.first { it is MemberFragment }
        member.requireView().findViewById<View>(R.id.userChangeIcon).performClick()
        app.settle(1000)
        app.click("张小宝")
        app.click("rightBt")
        app.settle(1000).back()
        // After switching to that member, the member tab shows an empty phone.
        assertEquals("", app.text("userPhoneText"))
        member.requireView().findViewById<View>(R.id.bindingPhoneBt).performClick()
        app.settle(1000)
        assertTrue(app.screen(), app.current is BindAccountPhoneActivity)

        val phone = newPhone()
        app.type("inputPhone", phone)
        app.click("sendCodeBt")
        solveSlider(app, app.current)
        app.type("inputCode", TestApp.server.lastSmsCode(phone)!!)
        val bind = app.current
        app.click("bindingBt")
        // The bind screen finishes once the server accepts the code.
        TestApp.waitUntil { bind.isFinishing }

        assertEquals("绑定成功", toast())
        assertTrue(bind.isFinishing)
        // The store changed the seeded user object in place, so it now holds the new phone.
        assertEquals(phone, user.phone)
        assertEquals(user.accountId, store.findUserByPhone(phone).accountId)
        user.phone = ""  // the seed's member without a phone again, for the other tests
    }
}
