/*
 * Robolectric tests that drive the whole app through AppDriver against the in-process test
 * backend, the simulated IM message service and the simulated call manager. They cover chatting
 * with a doctor, the service notice, a push-notification tap and an incoming video call. Most
 * tests seed state first, by injecting received messages or signing in a fresh phone, then call
 * signedInApp, which resets process-wide call and notice flags, logs in to IM, writes the
 * preferences of an earlier start and launches to MainActivity3. Results are checked on screen
 * with screen(), in the IM store through stored(), in shown toasts and in the backend's own store
 * and model-sync channel.
 */
package com.mivonex.android.message

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.mivonex.android.AppDriver
import com.mivonex.android.MainActivity3
import com.mivonex.android.MyApplication
import com.mivonex.android.address.model.AddressModel
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.PermissionRecordManager
import com.mivonex.android.TestApp
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.hospital.MyReservationActivity
import com.mivonex.android.message.manager.IMManager
import com.mivonex.android.video.VideoMainActivity
import com.mivonex.android.video.AVChatProfile
import com.mivonex.android.video.AVChatKit
import com.mivonex.android.baseHttp.manager.APPConfigManager
import com.mivonex.android.mainFragment.dialog.InformDialog
import com.mivonex.android.plyManager.ModelSurfaceView
import com.mivonex.android.user.MyRedPacketMainActivity
import com.netease.nimlib.sdk.auth.AuthServiceImpl
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgServiceImpl
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wellalia.Sendauthcode
import wellalia.SigninOuterClass

/** Chat, the service notice, push taps and the video call. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    /**
     * IM account of the simulated doctor: fromDoctor sends as it, openChatWithDoctor taps its
     * session row, and incomingCall rings from it.
     */
    private val doctor = "doc_im_1"

    // ------------------------------------------------------------------ helpers

    /** Signs in (as LoginActivity: the account, then IM), launches and agrees to the privacy terms. */
    private fun signedInApp(signin: SigninOuterClass.Signin = TestApp.signIn()): AppDriver {
        // a new process: no call in progress, no start screen routing, no notice open
        AVChatManager.getInstance().reset()
        // These flags live in static singletons that outlive a test, so a call, start-screen
        // routing or open notice left from an earlier test would otherwise change what the launch
        // shows.
        AVChatProfile.getInstance().setAVChatting(false)
        AVChatKit.setMainTaskLaunching(false)
        InformDialog.isOpen = false
        // IM login happens before launch, as after LoginActivity, so the messages tab finds a live
        // session and the messages injected earlier.
        IMManager.login(signin.imAccid, signin.imToken)
        startedBefore()
        // Only a caller that needs a launch in another order, as
        // customMessagesShowTheirBubblesAndUnknownTypesAFallback does, repeats these steps by
        // hand.
        return toMain(AppDriver().launch())
    }

    /** Lets the splash ad run out and answers the location explanation (不同意) if it comes. */
    private fun toMain(app: AppDriver): AppDriver {
        // Polls for up to 8 s, settling 200 ms per round, until the splash has routed to
        // MainActivity3.
        TestApp.waitUntil(8000) { app.settle(200); app.current is MainActivity3 }
        // Extra settle so any dialog raised after the main screen appears is already showing
        // before the check below.
        app.settle(1000)
        // The location explanation shows only on some starts, so it is answered only when the
        // front dialog carries its text; declining keeps the location permission request from
        // running.
        if (app.dialog != null && app.screen().contains("位置权限")) app.click("不同意")
        return app
    }

    /** The app as started again after the privacy terms were agreed and a city chosen earlier. */
    private fun startedBefore() {
        TestApp.agreePrivacy()
        // Saving a city (code 510100) stands for the city pick, so the launch does not stop at
        // city selection.
        UserMessageManager.saveSelectAddress(MyApplication.getContext(), AddressModel().apply { name = "成都"; code = 510100 })
        // Marks the location explanation as already handled, so this start does not raise it.
        PermissionRecordManager.setPermissionDialogStatus(PermissionRecordManager.isShowLocationDialog, false)
        // Runs the application's post-consent setup that a real start performs once the terms were
        // agreed.
        MyApplication.getInstances().initAgreePrivacy()
    }

    /** A new account for [phone], signed in with an SMS code through the app's own client. */
    private fun signInNewPhone(phone: String): SigninOuterClass.Signin {
        // Goes through the app's own Retrofit service, so the same protobuf request encoding as
        // the real screens is used.
        val api = HttpMethodManger.getInstances().apiService
        // Every request here is a serialized protobuf sent as a raw octet-stream body.
        fun body(bytes: ByteArray) = RequestBody.create(MediaType.parse("application/octet-stream"), bytes)
        val img = api.getverificationimg(body(Sendauthcode.GetVerificationImgRequest.newBuilder().setType(2)
            .setUserPhone(phone).build().toByteArray())).blockingFirst()
        // The backend store gives the slider position for the issued verifyKey, which stands in
        // for a person dragging the slider.
        val x = TestApp.server.getStore().sliderAnswer(img.verifyKey)
        // SMS code request tied to the verifyKey and slider x from the previous step; without them
        // the backend would not issue a code.
        api.sendauthcode2(HashMap(), body(Sendauthcode.SendAuthCodeRequest.newBuilder().setFrom(1).setType(2)
            .setUserPhone(phone).setVerifyKey(img.verifyKey).setPointX(x).build().toByteArray())).blockingFirst()
        // Signs in with the SMS code the backend recorded for this phone, used as the password
        // field with signinWay 1.
        val signin = api.logins(body(SigninOuterClass.SigninRequest.newBuilder().setSigninWay(1).setAccount(phone)
            .setPassword(TestApp.server.lastSmsCode(phone)).setDeviceType("Android(test)").build().toByteArray()))
            .blockingFirst().data
        // Stores the account as the app does after login, so later app requests carry this token.
        com.mivonex.android.baseHttp.manager.UserTokenManager.saveAccountMessage(RuntimeEnvironment.getApplication(), signin)
        // the profile as RegisterGuidanceActivity completes it after a first login
        api.userinfoimprovecommit(hashMapOf("token" to signin.token), body(wellalia.UserQueryinfo.UserInfoImproveCommitRequest
            .newBuilder().setAccountId(signin.accountId).setUserName("李四").setGender(2).setBirthday("1995-01-01")
            .setWeight(50).build().toByteArray())).blockingFirst()
        // A new account, so the service notice is still pending for it, unlike the shared account
        // from TestApp.signIn.
        return signin
    }

    /**
     * Injects a P2P text as received from the doctor; it lands in the IM store and reaches an open
     * chat screen.
     */
    private fun fromDoctor(text: String) =
        MsgServiceImpl.injectReceivedMessage(MessageBuilder.createTextMessage(doctor, SessionTypeEnum.P2P, text))

    /**
     * The anchor is an empty message stamped one second in the future, so a QUERY_OLD query of up
     * to 100 returns everything already stored for the account.
     */
    private fun stored(account: String): List<IMMessage> =
        MsgServiceImpl.get().queryMessageListEx(
            MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, System.currentTimeMillis() + 1000),
            QueryDirectionEnum.QUERY_OLD, 100, true
        ).let { f ->
            var out: List<IMMessage> = emptyList()
            // The query result arrives through this callback; failures leave out empty.
            f.setCallback(object : com.netease.nimlib.sdk.RequestCallback<List<IMMessage>> {
                override fun onSuccess(param: List<IMMessage>) { out = param }
                override fun onFailed(code: Int) {}
                override fun onException(exception: Throwable?) {}
            })
            // Waits at most 1 s; if nothing arrives the empty list is returned, so a size check
            // reads 0 rather than hanging.
            TestApp.waitUntil(1000) { out.isNotEmpty() }
            // Callers take the last element as the message just sent.
            out
        }

    /**
     * Reads the words of every toast shown so far: a custom toast view that is a ViewGroup
     * contributes the text of its direct TextView children, and a plain TextView its own text;
     * deeper nested views are not read.
     */
    private fun toastTexts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { t: android.widget.Toast ->
        val v = t.view
        if (v is android.view.ViewGroup) (0 until v.childCount).mapNotNull { (v.getChildAt(it) as? TextView)?.text?.toString() }
        else listOfNotNull((v as? TextView)?.text?.toString())
    }

    private fun openChatWithDoctor(app: AppDriver): AppDriver {
        // bt3 opens the messages tab, where each session row shows the peer's account or name.
        app.click("bt3")
        app.click(doctor)
        assertTrue(app.screen(), app.current is ChatMainActivity)
        return app
    }

    // ------------------------------------------------------------------ chat

    @Test
    fun chatWithDoctorFromMessagesTab() {
        // Sign-in comes first so the injected message is stored before the app starts and shows up
        // in the session list.
        val signin = TestApp.signIn()
        fromDoctor("术后第三天可以洗脸吗？请回复")
        val app = openChatWithDoctor(signedInApp(signin))
        assertTrue(app.screen(), app.screen().contains("术后第三天可以洗脸吗？请回复"))

        // The reply is typed into the input and sent; the IM store must then hold it as the newest
        // message with success status.
        app.type("inputText", "可以，轻轻洗")
        app.click("sendBt").settle(500)
        val sent = stored(doctor).last()
        assertEquals("可以，轻轻洗", sent.content)
        assertEquals(MsgStatusEnum.success, sent.status)
        assertTrue(app.screen().contains("可以，轻轻洗"))

        // A message arriving while the chat is open must be drawn within half a second without
        // reopening the screen.
        fromDoctor("好的，谢谢")
        app.settle(500)
        assertTrue(app.screen(), app.screen().contains("好的，谢谢"))
    }

    /** The doctors and the service account go by their names; the tab's title follows the IM connection. */
    @Test
    fun sessionsShowNamesAndTheTitleTheConnection() {
        // Two sessions are seeded, one from a doctor account and one from the configured service
        // account, so the list shows a name for each.
        val signin = TestApp.signIn()
        MsgServiceImpl.injectReceivedMessage(MessageBuilder.createTextMessage("im_doc_101", SessionTypeEnum.P2P, "复诊前一天请勿化妆"))
        MsgServiceImpl.injectReceivedMessage(MessageBuilder.createTextMessage(APPConfigManager.serviceIMID, SessionTypeEnum.P2P, "您好"))
        val app = signedInApp(signin)
        app.click("bt3")
        assertTrue(app.screen(), app.screen().contains("李明") && app.screen().contains("在线客服"))
        // the app logs in to IM again, as after a family switch
        IMManager.logout()
        IMManager.login(signin.imAccid, signin.imToken)
        assertEquals("消息(连接中...)", app.settle(50).text("titleText"))
        assertEquals("消息(登录中)", app.settle(AuthServiceImpl.STEP_MILLIS).text("titleText"))
        assertEquals("消息", app.settle(AuthServiceImpl.STEP_MILLIS).text("titleText"))
        // Tapping the name opens that doctor's chat, with the name in the chat's title.
        app.click("李明")
        assertTrue(app.screen(), app.current is ChatMainActivity)
        assertTrue(app.screen(), app.screen().contains("titleText: 李明"))
    }

    /**
     * The send button must stay hidden with an empty input and hide again once text is typed and
     * cleared; the store holds only the one received message.
     */
    @Test
    fun emptyMessageCannotBeSent() {
        fromDoctor("在吗")
        val app = openChatWithDoctor(signedInApp())
        assertFalse(app.current.findViewById<android.view.View>(com.mivonex.android.R.id.sendBt).isShown)
        app.type("inputText", "a")
        app.type("inputText", "")
        assertFalse(app.current.findViewById<android.view.View>(com.mivonex.android.R.id.sendBt).isShown)
        assertEquals(1, stored(doctor).size)
    }

    /**
     * The launch is done by hand so the IM login precedes the custom messages, which are injected
     * after launch but before the chat opens.
     */
    @Test
    fun customMessagesShowTheirBubblesAndUnknownTypesAFallback() {
        val signin = TestApp.signIn()
        IMManager.login(signin.imAccid, signin.imToken)
        startedBefore()
        val app = toMain(AppDriver().launch())
        // A red-packet message: its redAmont "500" is shown as ￥5.00, amount divided by 100 with
        // two decimals.
        MsgServiceImpl.injectReceivedCustomMessage(doctor, SessionTypeEnum.P2P, doctor,
            """{"type":"red","data":{"redPackId":"7","redAmont":"500","redName":"新客红包"}}""")
        // The "vote" type has no bubble, so the chat must show the unsupported-type fallback text
        // instead of failing.
        MsgServiceImpl.injectReceivedCustomMessage(doctor, SessionTypeEnum.P2P, doctor,
            """{"type":"vote","data":{"q":"?"}}""")
        // the chat loads both from the stored history
        openChatWithDoctor(app)
        val screen = app.screen()
        assertTrue(screen, screen.contains("￥5.00"))
        assertTrue(screen, screen.contains("暂不支持该消息类型"))
        // Tapping the red-packet bubble opens the red-packet screen.
        app.click("￥5.00")
        assertTrue(app.screen(), app.current is MyRedPacketMainActivity)
    }

    /**
     * The first voice tap shows the microphone explanation; declining must request no permission,
     * and later taps must neither show it again nor request.
     */
    @Test
    fun refusedMicrophoneExplanationIsNotShownAgain() {
        fromDoctor("在吗")
        val app = openChatWithDoctor(signedInApp())
        app.click("chatVoiceBt")
        assertTrue(app.screen(), app.dialog != null && app.screen().contains("录音权限"))
        app.click("不同意")
        assertEquals(null, shadowOf(app.current).lastRequestedPermission)
        app.click("chatVoiceBt").click("chatVoiceBt")
        assertEquals(null, app.dialog)
        assertEquals(null, shadowOf(app.current).lastRequestedPermission)
    }

    /**
     * A 100 ms press is too short to send: the store keeps only the received message and no toast
     * appears.
     */
    @Test
    fun tooShortVoiceNoteIsNotSent() {
        fromDoctor("在吗")
        val app = openChatWithDoctor(signedInApp())
        // Marks the microphone explanation as handled so the voice button goes straight to the
        // hold-to-talk view.
        PermissionRecordManager.setPermissionDialogStatus(PermissionRecordManager.isShowRecordDialog, false)
        app.click("chatVoiceBt")
        val talk = app.find("voiceTouchView")
        val t = SystemClock.uptimeMillis()
        // Down and up 100 ms apart at point (1,1) of the talk view.
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1f, 1f, 0))
        app.settle(500)
        assertEquals(1, stored(doctor).size)
        assertTrue(toastTexts().toString(), toastTexts().isEmpty())
    }

    /** A small PNG, as the picker would hand back, written in the app's cache. */
    private fun smallPng(name: String): java.io.File {
        // Bitmap.compress writes a 40 by 30 ARGB_8888 image as PNG into the cache directory; the
        // use block closes the stream.
        val f = java.io.File(RuntimeEnvironment.getApplication().cacheDir, name)
        f.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }

    /** The chat rows bound on screen. */
    private fun rows(app: AppDriver): List<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
        // Returns holders for the currently attached child views only, which are the rows laid out
        // in the test window.
        val list = app.current.findViewById<androidx.recyclerview.widget.RecyclerView>(com.mivonex.android.R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    /**
     * A 3 s hold must send an audio message whose file exists on disk and show a 3" duration in
     * the chat.
     */
    @Test
    fun heldVoiceNoteIsSentAndShown() {
        fromDoctor("在吗")
        val app = openChatWithDoctor(signedInApp())
        PermissionRecordManager.setPermissionDialogStatus(PermissionRecordManager.isShowRecordDialog, false)
        app.click("chatVoiceBt")
        val talk = app.find("voiceTouchView")
        // held for 3 s with the finger on the button (not moved off it, which cancels)
        val at = IntArray(2).also { talk.getLocationOnScreen(it) }.map { it + 1f }
        val t = SystemClock.uptimeMillis()
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0))
        app.settle(3000)
        talk.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0))
        app.settle(500)
        val sent = stored(doctor).last()
        assertEquals(MsgTypeEnum.audio, sent.msgType)
        val audio = sent.attachment as com.netease.nimlib.sdk.msg.attachment.AudioAttachment
        assertTrue(audio.path, java.io.File(audio.path).exists())
        assertTrue(app.screen(), app.screen().contains("durationText: 3\""))
    }

    /**
     * Tapping camera in the add panel shows the camera explanation; cancelling closes it, stays in
     * the chat, requests no permission and sends nothing.
     */
    @Test
    fun refusedCameraExplanationOpensNoCamera() {
        fromDoctor("在吗")
        val app = openChatWithDoctor(signedInApp())
        app.click("chatAddBt").click("bt2")
        assertTrue(app.screen(), app.dialog != null && app.screen().contains("使用您的拍照功能"))
        app.click("取消")
        assertEquals(null, app.dialog)
        assertTrue(app.screen(), app.current is ChatMainActivity)
        assertEquals(null, shadowOf(app.current).lastRequestedPermission)
        assertEquals(1, stored(doctor).size)
    }

    // ------------------------------------------------------------------ service notice

    @Test
    fun serviceNoticeOpensTheServiceChatOnce() {
        // Random 11-digit phone: 139 plus the last 8 digits of nanoTime, zero-padded, e.g. a
        // remainder of 12345 gives 13900012345, so each run registers a new account.
        val signin = signInNewPhone("139" + (System.nanoTime() % 100000000).toString().padStart(8, '0'))
        val app = signedInApp(signin)
        // The notice text is read from the backend store so the dialog check does not depend on
        // its wording.
        val notice = TestApp.server.getStore().getData().noticeContent
        assertTrue(app.screen(), app.dialog != null && app.screen().contains(notice))
        // The notice's button must open the chat with the configured service IM account.
        app.click("去查看")
        assertTrue(app.screen(), app.current is ChatMainActivity)
        assertEquals(APPConfigManager.serviceIMID, app.current.intent.getStringExtra("imId"))
        // opened: the backend no longer hands it out
        val api = HttpMethodManger.getInstances().apiService
        // Polls the backend for up to 3 s until it hands out an empty notice, meaning opening it
        // marked it as read.
        TestApp.waitUntil(3000) {
            api.msgnotifycontent(hashMapOf("token" to signin.token), RequestBody.create(MediaType.parse("application/octet-stream"),
                wellalia.User.MsgNotifyContentRequest.getDefaultInstance().toByteArray())).blockingFirst().content.isEmpty()
        }.let { assertTrue("notice still handed out", it) }
    }

    /**
     * A push-library broadcast for an opened notification whose extras carry a MyUri must route to
     * the reservation record screen.
     */
    @Test
    fun pushNotificationTapOpensItsPage() {
        val app = signedInApp()
        val intent = Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory("com.mivonex.android")
            .setPackage("com.mivonex.android").putExtra("kind", "notificationOpened")
            .putExtra("extras", """{"MyUri":"benyan://reservationRecord"}""")
        RuntimeEnvironment.getApplication().sendBroadcast(intent)
        app.settle(1000)
        assertTrue(app.screen(), app.current is MyReservationActivity)
    }

    // ------------------------------------------------------------------ video call

    /** A new call from the doctor, with the call screen in front. */
    private fun incomingCall(app: AppDriver): AVChatData {
        // Clears finished screens first, so the call screen is the activity in front and the check
        // below sees it.
        destroyFinished(app)
        val call = AVChatManager.getInstance().simulateIncomingCall(doctor, AVChatType.VIDEO)
        app.settle(1000)
        assertTrue(app.screen(), app.current is VideoMainActivity && app.screen().contains("userName: $doctor"))
        return call
    }

    /**
     * Answering a video call grants permissions, joins the call, opens the model-sync channel and,
     * on the doctor's request, loads and draws the model and replies; the peer hanging up closes
     * the screen and the channel.
     */
    @Test
    fun answeredVideoCallSyncsTheDoctorsModel() {
        val signin = TestApp.signIn()
        val app = signedInApp(signin)
        val call = incomingCall(app)
        val sync = TestApp.server.getModelSync()

        // bts2 answers; permissions(true) grants the camera and microphone requests it raises.
        app.click("bts2")
        app.permissions(true)
        assertEquals(call.chatId, AVChatManager.getInstance().currentChatId)
        assertTrue(app.screen(), app.screen().contains("${doctor}医生请求查看您的数据"))
        assertTrue(TestApp.waitUntil(5000) { sync.isConnected(signin.accountId) })

        // the doctor shows the user's model: it is fetched, drawn, and the doctor told it is ready
        sync.send(signin.accountId, "5#$doctor#${signin.accountId}#M10001-1")
        val container = app.current.findViewById<android.view.ViewGroup>(com.mivonex.android.R.id.container_view)
        // Settles 100 ms per poll, for up to 10 s, because fetching and drawing the model runs on
        // the main looper.
        assertTrue(TestApp.waitUntil(10000) { app.settle(100); "6#${signin.accountId}#$doctor#0" in sync.received() })
        assertTrue(container.getChildAt(0) is ModelSurfaceView)

        AVChatManager.getInstance().simulatePeerHangUp()
        app.settle(1000)
        assertFalse(app.screen(), app.current is VideoMainActivity)
        assertTrue(TestApp.waitUntil(3000) { !sync.isConnected(signin.accountId) })
    }

    /**
     * Refusing the permissions after answering must toast the no-permission text, leave the call
     * screen and set currentChatId back to 0.
     */
    @Test
    fun refusingCameraOrMicrophoneEndsTheCall() {
        val app = signedInApp()
        incomingCall(app)
        app.click("bts2")
        app.permissions(false)
        assertTrue(toastTexts().toString(), "没有权限" in toastTexts())
        assertFalse(app.screen(), app.current is VideoMainActivity)
        assertEquals(0L, AVChatManager.getInstance().currentChatId)
    }

    /**
     * Destroys the screens that finished under others (StartActivity after routing the launch),
     * as Android does; the driver only destroys a finished screen when it is in front.
     */
    private fun destroyFinished(app: AppDriver) {
        // AppDriver keeps its activity controllers in a private field named stack, reached by
        // reflection.
        val f = AppDriver::class.java.getDeclaredField("stack").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val stack = f.get(app) as MutableList<org.robolectric.android.controller.ActivityController<*>>
        // filter builds a separate list, so removing from stack in forEach does not disturb the
        // iteration; each removed screen then runs pause, stop and destroy.
        stack.filter { it.get().isFinishing }.forEach { stack.remove(it); it.pause().stop().destroy() }
    }
}
