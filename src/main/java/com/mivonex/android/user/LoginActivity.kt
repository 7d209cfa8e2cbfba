/*
 * Runs the login screen, which offers SMS-code login, password login and WeChat authorization, and
 * ends in one protobuf sign-in call. The companion launchers put a "type" extra in the Intent.
 * initData reads it, and it decides how the back button behaves and where a successful login goes.
 * One text watcher is shared by the phone, password and code fields and recomputes which buttons
 * are enabled. The code button runs an image-verification dialog and then a 120-second countdown
 * on the main-thread handler. login sends a SigninRequest, saves the returned account data, moves
 * to the next screen and then logs into IM.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivonex.android.MainActivity3
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.http.Urls
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.message.manager.IMManager
import com.mivonex.android.user.dialog.ImgVerifyDialog2
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.MyTextWatcher
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.utils.VersionInitManager
import com.mivonex.android.web.MyWebActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.SigninOuterClass

/**
 * Implements IWXAPIEventHandler so WeChat SDK responses can arrive through onReq and onResp.
 */
class LoginActivity : BaseActivity(), IWXAPIEventHandler {

    /**
     * Every launcher except StartAgainLogin writes a "type" extra, which initData reads into the
     * type field.
     */
    companion object {

        //给其他界面跳转时使用
        var intentG: Intent? = null

        //微信AppId
        var WXCode = "YOUR_WECHAT_APP_ID"

        /**
         * Clears the task and sets type 3, so onResume makes the back button open MainActivity3
         * instead of finishing into an empty task.
         */
        fun Start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("type", 3)
            activity.startActivity(intent)
        }

        /**
         * Clears the task but adds no type extra, so type reads as 0 and onResume leaves the back
         * button as the layout declares it.
         */
        fun StartAgainLogin(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }

        /**
         * Starts a fresh task with type 1 and the given code as the "code" extra.
         */
        fun StartLoginWX(activity: Activity?, code: String) {
            if (activity == null) return
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("type", 1)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }

        fun Start2(activity: Activity?) {
            Start2(activity, null)
        }

        /**
         * Stores intentTemp in the shared intentG field. After a successful login that is not type
         * 4, intentG is started in place of MainActivity3 and then reset to null. No task flags
         * are set, so this screen opens on top of the caller and type 2 makes back simply finish.
         */
        fun Start2(activity: Context?, intentTemp: Intent?) {
            if (activity == null) return
            ToastManager.imageToastWarn("需要登录")
            intentG = intentTemp
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("type", 2)
            activity.startActivity(intent)
        }

        /**
         * Type 4 makes a successful login only finish, which returns the user to the activity that
         * called this.
         */
        fun Start3(activity: Activity?) {
            if (activity == null) return
            ToastManager.imageToastWarn("请先登录")
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("type", 4)
            activity.startActivity(intent)
        }

    }

    /**
     * WeChat login button; its click is gated by the agreement toggle.
     */
    lateinit var weixinLoginBt: ImageView

    /******************布局******************/
    lateinit var back: ImageView
    lateinit var loginLogo: ImageView
    lateinit var inputPhone: EditText
    lateinit var inputPwd: EditText
    lateinit var bt1: TextView
    lateinit var bt2: TextView
    lateinit var sendCodeBt: TextView
    lateinit var versionName: TextView
    lateinit var codeView: LinearLayout
    lateinit var pwdView: LinearLayout
    lateinit var forgetPwd: TextView
    lateinit var inputCode: EditText
    lateinit var changeLoginBt: TextView
    lateinit var agreeBt: LinearLayout
    lateinit var agreeIcon: ImageView
    lateinit var loginBt: TextView
    lateinit var deleteBt1: ImageView
    lateinit var deleteBt2: ImageView

    /**
     * The status bar is made translucent with light mode before the layout is loaded through the
     * base class init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //设置透明状态栏
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        init(this, R.layout.activity_login)
    }

    /**
     * Binds every lateinit view field; any code that reads these fields before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        /******************找到控件******************/
        back = findViewById(R.id.back)
        loginLogo = findViewById(R.id.loginLogo)
        inputPhone = findViewById(R.id.inputPhone)
        inputPwd = findViewById(R.id.inputPwd)
        bt1 = findViewById(R.id.bt1)
        bt2 = findViewById(R.id.bt2)
        sendCodeBt = findViewById(R.id.sendCodeBt)
        versionName = findViewById(R.id.versionName)
        codeView = findViewById(R.id.codeView)
        pwdView = findViewById(R.id.pwdView)
        forgetPwd = findViewById(R.id.forgetPwd)
        inputCode = findViewById(R.id.inputCode)
        changeLoginBt = findViewById(R.id.changeLoginBt)
        agreeBt = findViewById(R.id.agreeBt)
        agreeIcon = findViewById(R.id.agreeIcon)
        weixinLoginBt = findViewById(R.id.weixinLoginBt)
        loginBt = findViewById(R.id.loginBt)
        deleteBt1 = findViewById(R.id.deleteBt1)
        deleteBt2 = findViewById(R.id.deleteBt2)

        loginLogo.setImageResource(R.mipmap.login_top_logo)
        bt1.text = "《本颜APP用户协议》"

        // Copy and paste are turned off on the password field only.
        CommonUtils.disableCopyAndPaste(inputPwd)

    }

    //获取获取上级传递过来的值
    var type: Int = 0 //type==1(微信登录)，type==2(需要登录)，type==3(退出重新登录)，type==4(请先登录)

    /**
     * Created in initData; tapping versionName calls start(true) on it.
     */
    private var versionInitManager: VersionInitManager? = null

    // IWXAPI 是第三方app和微信通信的openapi接口
    private lateinit var iwxapi: IWXAPI

    override fun initData() {
        // Defaults to 0 when the launcher put no "type" extra.
        type = intent.getIntExtra("type", 0)

        //微信登录注册
        iwxapi = WXAPIFactory.createWXAPI(this, WXCode, false)
        // 将该app注册到微信
        iwxapi.registerApp(WXCode)

        //版本管理
        versionInitManager = VersionInitManager()
        // Must run before the versionName click handler can reach versionInitManager, otherwise
        // the safe call does nothing.
        versionInitManager?.init(activity)

        // With environmentType 1 only the version text is shown; any other environment appends
        // HttpMethodManger.name in parentheses.
        if (HttpMethodManger.environmentType == 1) {
            versionName.text = "v3.1.1"
        } else {
            versionName.text = "v3.1.1(" + HttpMethodManger.name + ")"
        }

    }

    /**
     * A "WXImpowerSuccess" event starts sign-in way 3, with the event data as the account and an
     * empty password.
     */
    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        if (messageEvent?.code == "WXImpowerSuccess") {
            login(3, messageEvent.data.toString(), "")
        }
    }

    /**
     * Back-button behavior is set on every resume: type 3 goes to MainActivity3, types 2 and 4
     * finish, and types 0 and 1 leave the button untouched.
     */
    override fun onResume() {
        super.onResume()
        if (type == 3) {
            back.visibility = View.VISIBLE
            back.setOnClickListener {
                MainActivity3.Start(activity)
            }
        }
        if (type == 2) {
            back.visibility = View.VISIBLE
            back.setOnClickListener {
                finish()
            }
        }
        if (type == 4) {
            back.visibility = View.VISIBLE
            back.setOnClickListener {
                finish()
            }
        }
    }

    /**************************登录************************/
    var sending = false //是否正在发送验证码(控制获取验证码按钮)
    /**
     * Seconds left on the verification-code countdown; onVerifySuccess sets it back to 120 before
     * each new countdown.
     */
    var time = 120  //验证码时间
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Each tick decrements before it displays. The first tick after reset shows "119 秒", later
     * ticks repeat every 1000 ms, a value such as 9 is padded to "09 秒", and reaching 0 stops the
     * reposting.
     */
    var runnable: Runnable = object : Runnable {//秒钟计时
        override fun run() {
            time--
            if (time > 0) {
                handler.postDelayed(this, 1000)
                sendCodeBt.text = if (time < 10) "0${time} 秒" else "${time} 秒"
            } else {

                // Clearing sending lets the text watcher re-enable sendCodeBt again.
                sending = false

                sendCodeBt.text = "获取验证码"

                val phone = inputPhone.text.toString()
                // The trimmed phone must be exactly 11 characters to re-enable the code button
                // here, whereas the watcher checks the untrimmed length.
                if (phone.trim().length == 11) {
                    sendCodeBt.isEnabled = true
                    sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.mainColor1))
                } else {
                    sendCodeBt.isEnabled = false
                    sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                }
            }
        }
    }

    /**************************验证码登录************************/
    var loginType = 0//0:验证码登录 1:密码登录

    /**
     * Wires every click handler plus the shared text watcher; the phone auto-fill happens last so
     * that it passes through the watcher.
     */
    override fun initClick() {

        versionName.setOnClickListener {
            versionInitManager?.start(true)
        }

        //同意按钮
        agreeBt.setOnClickListener {
            // isAgree starts false, and both the WeChat and login buttons refuse to act until it
            // has been toggled on.
            isAgree = !isAgree
            if (isAgree) {
                agreeIcon.setImageResource(R.mipmap.select_ic_2)
            } else {
                agreeIcon.setImageResource(R.mipmap.select_ic_1)
            }
        }

        //忘记密码
        forgetPwd.setOnClickListener {
            FindPwdActivity.Start(activity)
        }
        //切换密码登录
        changeLoginBt.setOnClickListener {
            setLoginTypeView()
        }

        weixinLoginBt.setOnClickListener {
            if (!isAgree) {
                ToastManager.imageToastWarn("请阅读并同意用户协议和隐私政策")
                return@setOnClickListener
            }

            // The WeChat client package must be installed before an auth request is sent;
            // otherwise only an error toast is shown.
            if (!QMUIDisplayHelper.isPackageExist(context, "com.tencent.mm")) {
                ToastManager.imageToastError("您的设备未安装微信客户端")
            } else {
                // Requests the snsapi_userinfo scope through the iwxapi registered in initData.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                iwxapi.sendReq(req)
            }
        }

        //登录按钮
        loginBt.setOnClickListener(object : NoMultipleClickListener() {
            // NoMultipleClickListener wraps the handler, so repeated taps go through
            // onNoMultipleClick.
            override fun onNoMultipleClick(v: View) {
                if (!isAgree) {
                    ToastManager.imageToastWarn("请阅读并同意用户协议和隐私政策")
                    return
                }

                val phone = inputPhone.text.toString().trim()
                val pwd = inputPwd.text.toString()
                var code = inputCode.text.toString().trim()

                // Only the first digit is checked here. The 11-character length is held by the
                // watcher, which disables loginBt when the phone length is not 11.
                if (phone[0] != '1') {
                    ToastManager.imageToastWarn("请输入正确的手机号")
                    return
                }

                if (loginType == 0) {
                    // Fewer than 6 characters is rejected; a longer code is passed on unchanged.
                    if (code.isEmpty() || code.length < 6) {
                        ToastManager.imageToastWarn("请输入6位验证码")
                        return
                    }
                    // Sign-in way 1 sends the SMS code in the password slot of the request.
                    login(1, phone, code)
                }
                if (loginType == 1) {
                    if (pwd.isEmpty()) {
                        ToastManager.imageToastWarn("请输密码")
                        return
                    }
                    // Sign-in way 2 sends the raw password, which is not trimmed, unlike the phone
                    // and code.
                    login(2, phone, pwd)
                }
            }
        })

        //获取验证码按钮
        sendCodeBt.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                var phone: String

                // The dialog is built once and reused. Its success callback is the only thing that
                // starts the countdown, and it disables sendCodeBt before the first tick.
                if (imgVerifyDialog == null) {
                    imgVerifyDialog = ImgVerifyDialog2(activity)
                    imgVerifyDialog?.imgVerifyDialogCallback = object : ImgVerifyDialog2.ImgVerifyDialogCallback {
                        override fun onVerifySuccess() {
                            time = 120
                            sending = true
                            sendCodeBt.isEnabled = false
                            sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                            // A delay of 0 runs the first tick as soon as the main looper reaches
                            // it, so the label changes to 119 straight away.
                            handler.postDelayed(runnable, 0)
                        }
                    }
                    imgVerifyDialog?.init()
                }


                phone = inputPhone.text.toString()
                phone = phone.trim()
                // The dialog receives the trimmed phone; the countdown starts only if verification
                // later succeeds.
                imgVerifyDialog?.show(1, phone)


            }
        })

        bt1.setOnClickListener {
            MyWebActivity.Start(activity, Urls.baseUserAgreement, "用户协议")
        }
        bt2.setOnClickListener {
            MyWebActivity.Start(activity, Urls.baseUserPrivacy, "隐私政策")
        }

        deleteBt1.setOnClickListener {
            inputPhone.setText("")
        }

        deleteBt2.setOnClickListener {
            inputPwd.setText("")
        }

        // One watcher instance serves three fields, so an edit in any of them recomputes the
        // delete icons, sendCodeBt and loginBt together.
        myTextWatcher = MyTextWatcher()
        myTextWatcher.setMyTextWatcherCallback(object : MyTextWatcher.MyTextWatcherCallback {
            override fun afterTextChanged() {
                if (inputPhone.text.isEmpty()) {
                    deleteBt1.visibility = View.INVISIBLE
                } else {
                    deleteBt1.visibility = View.VISIBLE
                }

                if (inputPwd.text.isEmpty()) {
                    deleteBt2.visibility = View.INVISIBLE
                } else {
                    deleteBt2.visibility = View.VISIBLE
                }

                // Uses the untrimmed length; a phone of 11 characters unlocks both buttons,
                // subject to sending and the mode-specific field.
                if (inputPhone.text.length == 11) {
                    if (!sending) {
                        sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.mainColor1))
                        sendCodeBt.isEnabled = true
                    }
                    // In code mode any non-empty code enables loginBt, and the 6-character minimum
                    // is enforced only on click.
                    if (loginType == 0) {
                        val code = inputCode.text
                        if (code.isNotEmpty()) {
                            loginBt.setBackgroundResource(R.drawable.login_bt_style1)
                            loginBt.setTextColor(ContextCompat.getColor(context, R.color.white))
                            loginBt.isEnabled = true
                        } else {
                            loginBt.setBackgroundResource(R.drawable.login_bt_style2)
                            loginBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                            loginBt.isEnabled = false
                        }
                    }
                    if (loginType == 1) {
                        val pwd = inputPwd.text
                        if (pwd.isNotEmpty()) {
                            loginBt.setBackgroundResource(R.drawable.login_bt_style1)
                            loginBt.setTextColor(ContextCompat.getColor(context, R.color.white))
                            loginBt.isEnabled = true
                        } else {
                            loginBt.setBackgroundResource(R.drawable.login_bt_style2)
                            loginBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                            loginBt.isEnabled = false
                        }
                    }
                } else {
                    // With a phone length other than 11, both sendCodeBt and loginBt are disabled
                    // whatever the other fields hold.
                    sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                    sendCodeBt.isEnabled = false

                    loginBt.setBackgroundResource(R.drawable.login_bt_style2)
                    loginBt.isEnabled = false
                }
            }
        })
        // The watcher is attached before the saved account is filled in, so that setText fires
        // afterTextChanged and sets the button states for the prefilled phone.
        inputPhone.addTextChangedListener(myTextWatcher)// 设置输入监听
        inputPwd.addTextChangedListener(myTextWatcher)// 设置输入监听
        inputCode.addTextChangedListener(myTextWatcher)// 设置输入监听

        //自动填充手机号
        inputPhone.setText(UserMessageManager.getLoginAccount(activity))
    }

    /**
     * Assigned in initClick; any earlier access throws.
     */
    private lateinit var myTextWatcher: MyTextWatcher

    /**************************设置验证码登录和密码登录view************************/
    private fun setLoginTypeView() {
        // The current mode is read from codeView visibility, not from loginType. Both inputs are
        // cleared on every switch, which fires the watcher and disables loginBt until the newly
        // shown field is filled.
        if (codeView.visibility == View.VISIBLE) {
            codeView.visibility = View.GONE
            pwdView.visibility = View.VISIBLE
            forgetPwd.visibility = View.VISIBLE
            loginType = 1
            inputCode.setText("")
            inputPwd.setText("")
            changeLoginBt.text = "手机验证码登录"
        } else {
            codeView.visibility = View.VISIBLE
            pwdView.visibility = View.GONE
            forgetPwd.visibility = View.GONE
            loginType = 0
            inputCode.setText("")
            inputPwd.setText("")
            changeLoginBt.text = "账号密码登录"
        }
    }

    /**
     * Overload for the code, password and event paths, which carry no WeChat uuid.
     */
    private fun login(type: Int, phone: String, pwd: String) {
        login(type, phone, pwd, "")
    }

    /**
     * The loginType parameter shadows the field of the same name, so inside this method it means
     * the sign-in way (1 code, 2 password, 3 WeChat).
     */
    private fun login(loginType: Int, phone: String, pwd: String, uuid: String) {
        //Retrofit + rxJava + ProtoBuf 数据请求放回
        val request = SigninOuterClass.SigninRequest.newBuilder()
                .setSigninWay(loginType)
                .setAccount(phone)
                .setPassword(pwd)
                .setDeviceType("Android(" + CommonUtils.getPhoneModel() + ")")
                .setWechatUuid(uuid)
                .build()
        // The protobuf bytes are sent raw as an application/octet-stream body.
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        val logins = HttpMethodManger.getInstances().apiService.logins(requestBody)
        // The request runs on the io scheduler and every callback runs on the main thread; the
        // loading dialog appears in onSubscribe and is dismissed in onComplete or onError.
        logins.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ResultCallbackListener<SigninOuterClass.SigninResponse>() {
            override fun onComplete() {
                loadingDialog?.dismiss()
            }

            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
            }

            override fun onNext(t: SigninOuterClass.SigninResponse) {
                // Error code 2003 sends the user to BindingPhoneActivity with the WeChat uuid, and
                // no account is saved.
                if (t.base.errCode == 2003) {
                    //没绑定手机的处理
                    BindingPhoneActivity.StartWX(activity, t.data.wechatUuid)
                } else {
                    // A false return from HttpResultCallback.onNext ends handling here after the
                    // dialog is dismissed.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        loadingDialog?.dismiss()
                        return
                    }

                    loadingDialog?.dismiss()

                    // The account data is saved before navigation and before the IM login, which
                    // reads it back through getAccountMessage.
                    UserTokenManager.saveAccountMessage(activity, t.data)
                    // Only phone-based ways (1 and 2) store the account for the next auto-fill;
                    // way 3 carries event data or an empty string.
                    if (loginType == 1 || loginType == 2) {
                        UserMessageManager.saveLoginAccount(activity, phone)
                    }

                    // Each successful login sets the gesture surplus count back to 5 and turns the
                    // notification hint on.
                    UserMessageManager.setGestureSurplusCount(context, 5)
                    UserMessageManager.setNotificationHintOpen(context, true)


                    // Type 4 only finishes. Every other type opens intentG if one is pending, else
                    // MainActivity3, and then finishes; intentG is cleared so a later login cannot
                    // replay it.
                    if (this@LoginActivity.type == 4) {
                        finish()
                    } else {
                        if (intentG == null) {
                            MainActivity3.Start(activity)
                        } else {
                            startActivity(intentG)
                            intentG = null
                        }
                        finish()
                    }

                    sendEventMessage(MessageEvent("updateRefresh"))

                    //异步登录
                    try {
                        // The IM login runs only when UserTokenManager reports a login. Any
                        // exception is caught and printed, so it cannot undo the completed
                        // sign-in.
                        if (UserTokenManager.isLogin()) {
                            val accountMessage = UserTokenManager.getAccountMessage()
                            Log.e("tag", "id=${accountMessage?.imAccid}")
                            IMManager.login(accountMessage?.imAccid,
                                    accountMessage?.imToken)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }
        })
    }

    /**
     * Incoming WeChat requests are ignored.
     */
    override fun onReq(baseReq: BaseReq?) {
    }

    /**
     * ERR_OK only logs the auth code. A cancel, a denial or any other code finishes this activity.
     */
    override fun onResp(baseResp: BaseResp?) {
        when (baseResp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                val responseEntity = baseResp as SendAuth.Resp
                val code = responseEntity.code
                Log.e("code", code)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> finish()
            BaseResp.ErrCode.ERR_AUTH_DENIED -> finish()
            else -> finish()
        }
    }

    /**
     * Built lazily on the first code-button tap and reused after that.
     */
    private var imgVerifyDialog: ImgVerifyDialog2? = null

    /**
     * Agreement state, toggled by agreeBt; it is false on every new instance.
     */
    private var isAgree = false

    //绑定手机界面回传数据形式
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from BindingPhoneActivity's request code is handled; other results are
        // ignored.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                BindingPhoneActivity.getBindingPhoneActivityCode() -> {
                    // A missing extra becomes an empty string, which the isEmpty check then skips.
                    val openId = data?.getStringExtra("openId") ?: ""
                    //判断openid是否为空
                    if (!TextUtils.isEmpty(openId)) {
                        // Sign-in way 3 with an empty phone and password, passing the returned
                        // openId as the WeChat uuid.
                        login(3, "", "", openId)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared goToLoginActivity flag when this screen is destroyed.
        HttpResultCallback.goToLoginActivity = false
        // Removes any pending countdown tick so the runnable stops posting and stops writing to
        // sendCodeBt after destruction.
        handler.removeCallbacks(runnable)
    }

}
