/*
 * Lets a user bind a phone number to an account, either opened plainly or for a result with a
 * WeChat openid, by entering the number and an SMS code. initView fills the lateinit views that
 * initClick, the countdown runnable and the text watcher all use, so it must run before them.
 * Pressing the send button opens an image-verification dialog, and its success callback starts a
 * 120-second countdown. The countdown shares the sending and time fields with the text watcher,
 * and that state decides when the send button may be re-enabled. The bind button posts a protobuf
 * request through RxJava, and on success the screen closes with RESULT_OK.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.dialog.ImgVerifyDialog2
import com.mivonex.android.utils.MyTextWatcher
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.LoginWechatbindphone
import wellalia.SigninOuterClass

class BindingPhoneActivity : BaseActivity() {
    lateinit var back: ImageView
    var sending = false
    /**
     * Seconds left in the send-code countdown. The dialog success callback resets it to 120 before
     * each run.
     */
    var time = 120
    /**
     * Each run first decrements time. At 10 it shows "09 秒" and queues itself again; at 1 it drops
     * to 0 and restores the button instead of requeueing, so the chain stops there.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            time--
            if (time > 0) {
                handler.postDelayed(this, 1000L)
                val timeString = if (time < 10) {
                    "0" + time + " 秒"
                } else {
                    time.toString() + " 秒"
                }
                sendCodeBt.text = timeString
            } else {
                sending = false
                sendCodeBt.text = "获取验证码"
                val textString = inputPhone.text.toString()
                // Re-enables sending only if the trimmed phone is 11 characters. Otherwise the
                // user must edit the phone field, and the text watcher then turns the button back
                // on.
                if (textString.trim { it <= ' ' }.length == 11) {
                    sendCodeBt.isEnabled = true
                    sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.mainColor1))
                } else {
                    sendCodeBt.isEnabled = false
                    sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                }
            }
        }
    }

    /**
     * Bound to the main looper, so the runnable's view updates run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    private lateinit var myTextWatcher: MyTextWatcher//输入框监听类
    private lateinit var imgVerifyDialog: ImgVerifyDialog2//图形验证码
    private var openid = ""

    companion object {
        fun Start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, BindingPhoneActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Starts the screen for a result and passes the openid that initData reads back into the
         * request's WechatUuid.
         */
        fun StartWX(activity: Activity?, openid: String) {
            if (activity == null) return
            val intent = Intent(activity, BindingPhoneActivity::class.java)
            intent.putExtra("openid", openid)
            activity.startActivityForResult(intent, getBindingPhoneActivityCode())
        }

        /**
         * Request code for StartWX. Callers compare it in onActivityResult through
         * getBindingPhoneActivityCode.
         */
        private const val BindingPhoneActivityCode = 1001
        fun getBindingPhoneActivityCode() = BindingPhoneActivityCode
    }

    override fun initView() {
        back = findViewById(R.id.back)
        titleText = findViewById(R.id.titleText)
        sendCodeBt = findViewById(R.id.sendCodeBt)
        inputPhone = findViewById(R.id.inputPhone)
        deleteBt1 = findViewById(R.id.deleteBt1)
        bindingBt = findViewById(R.id.bindingBt)
        inputCode = findViewById(R.id.inputCode)
    }

    lateinit var titleText: TextView
    lateinit var sendCodeBt: TextView
    lateinit var inputPhone: EditText
    lateinit var deleteBt1: ImageView
    lateinit var bindingBt: TextView
    lateinit var inputCode: EditText

    override fun initData() {
        // When the activity is opened through Start there is no extra, and openid is stored as an
        // empty string.
        openid = intent.getStringExtra("openid") ?: ""
        user = UserTokenManager.getAccountMessage()
    }

    var user: SigninOuterClass.Signin? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this as Activity
        QMUIStatusBarHelper.translucent(this) // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this,R.layout.activity_binding_phone)
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        bindingBt.setOnClickListener(object : NoMultipleClickListener() {
            // Validation only checks that the phone is non-empty and starts with '1', and that the
            // code is non-empty. The code is then sent as an Int.
            override fun onNoMultipleClick(v: View) {
                val phone = inputPhone.text.toString().trim { it <= ' ' }
                val code = inputCode.text.toString().trim { it <= ' ' }
                if (phone.isEmpty() || phone[0] != '1') {
                    ToastManager.imageToastError("请输入正确的手机号")
                    return
                }
                if (code.isEmpty()) {
                    ToastManager.imageToastError("请输入验证码")
                    return
                }
                bindphone(phone, code.toInt(), openid)
            }
        })
        sendCodeBt.setOnClickListener {
            // The dialog is built once and reused. Its callback is attached only at creation, so
            // every later show reports to the same handler.
            if (!this::imgVerifyDialog.isInitialized) {
                imgVerifyDialog = ImgVerifyDialog2(activity)
                imgVerifyDialog.imgVerifyDialogCallback = object :
                    ImgVerifyDialog2.ImgVerifyDialogCallback {
                    override fun onVerifySuccess() {
                        //重置状态
                        time = 120
                        // Setting sending stops the text watcher from re-enabling the button
                        // during the countdown. Only the runnable clears it again.
                        sending = true
                        sendCodeBt.isEnabled = false
                        sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                        // A zero delay makes the first tick run almost at once, so the label shows
                        // "119 秒" right away.
                        handler.postDelayed(runnable, 0)
                    }
                }
                imgVerifyDialog.init()
            }
            val textString = inputPhone.text.toString().trim { it <= ' ' }
            imgVerifyDialog.show(2, textString)
        }
        deleteBt1.setOnClickListener {
            inputPhone.setText("")
        }

        myTextWatcher = MyTextWatcher()
        myTextWatcher.setMyTextWatcherCallback(object : MyTextWatcher.MyTextWatcherCallback {
            // Both inputs share this watcher, so editing either field re-evaluates both buttons.
            override fun afterTextChanged() {
                if (inputPhone.text.isEmpty()) {
                    deleteBt1.visibility = View.INVISIBLE
                } else {
                    deleteBt1.visibility = View.VISIBLE
                }
                //如果输入手机号正确
                if (inputPhone.text.length == 11) {
                    if (!sending) {
                        sendCodeBt.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.mainColor1
                            )
                        )
                        sendCodeBt.isEnabled = true
                    }
                    // The bind button is enabled only when an 11-character phone and a non-empty
                    // code are both present.
                    if (inputCode.text.isNotEmpty()) {
                        bindingBt.setBackgroundResource(R.drawable.login_bt_style1)
                        bindingBt.setTextColor(ContextCompat.getColor(context, R.color.white))
                        bindingBt.isEnabled = true
                    } else {
                        bindingBt.setBackgroundResource(R.drawable.login_bt_style2)
                        bindingBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                        bindingBt.isEnabled = false
                    }
                }
            }
        })

        inputPhone.addTextChangedListener(myTextWatcher)
        inputCode.addTextChangedListener(myTextWatcher)
    }

    /*绑定*/
    private fun bindphone(phone: String, code: Int, uuid: String) {
        // Both Start paths use this request. With a plain Start, uuid is the empty openid.
        val build = LoginWechatbindphone.WechatBindPhoneRequest.newBuilder()
            .setBindPhone(phone)
            .setAuthCode(code)
            .setWechatUuid(uuid)
            .build()
        // The protobuf bytes are sent as the raw octet-stream body.
        val requestBody =
            RequestBody.create(MediaType.parse("application/octet-stream"), build.toByteArray())
        val observerListener =
            object : ResultCallbackListener<LoginWechatbindphone.WechatBindPhoneResponse>() {
                override fun onComplete() {
                    loadingDialog?.dismiss()
                }

                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }

                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }

                override fun onNext(lr: LoginWechatbindphone.WechatBindPhoneResponse) {
                    val errCode = lr.base.errCode
                    val errMag = lr.base.errMag
                    // A false result means the server reported an error. The dialog is dismissed
                    // and the screen stays open so the user can retry.
                    if (!HttpResultCallback.onNext(errCode, errMag)) {
                        loadingDialog?.dismiss()
                        return
                    }
                    val intent = Intent()
                    // The result extra key is "openId", which differs in case from the "openid"
                    // extra this screen received.
                    intent.putExtra("openId", openid)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        // The network call runs on the io scheduler, and the callbacks run on the main thread,
        // where they can touch the dialog and finish the activity.
        HttpMethodManger.getInstances().getApiService().bindphone(requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing pending callbacks stops the countdown from updating views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable)
    }
}
