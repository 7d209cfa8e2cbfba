/*
 * Lets the signed-in user bind a phone number to their account, using a verification code sent
 * after an image check. The user types a phone number and taps send-code, which shows a reused
 * image-verification dialog. When that check succeeds, a countdown is started on a main-looper
 * handler, and the time, sending, handler and runnable fields are shared with the text watcher
 * that enables the buttons. The bind button checks both fields, then sends a protobuf request
 * carrying the account token. On success it refreshes the stored user info and closes the screen;
 * onDestroy removes any pending countdown tick.
 */
package com.mivonex.android.user

import android.content.Context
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
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.dialog.ImgVerifyDialog2
import com.mivonex.android.utils.MyTextWatcher
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.FamilyOuterClass
import wellalia.SigninOuterClass

//绑定手机号
class BindAccountPhoneActivity : BaseActivity() {

    /**
     * Created on the first send-code tap and reused after that, so its success callback is
     * attached only once.
     */
    private  var imgVerifyDialog: ImgVerifyDialog2? = null;
    lateinit var back : ImageView
     lateinit var titleText : TextView
     lateinit var sendCodeBt : TextView
     lateinit var inputPhone : EditText
     lateinit var deleteBt1 : ImageView
     lateinit var bindingBt : TextView
     lateinit var inputCode : EditText
    /**
     * Read in initData and used only for its token when the bind request is built.
     */
    var user : SigninOuterClass.Signin ?= null
    var userMessage : Common.UserBaseInfo ?= null
    /**
     * True while the countdown runs, so the text watcher does not re-enable the send-code button
     * partway through it.
     */
    var sending = false
    private lateinit var  myTextWatcher : MyTextWatcher
    /**
     * Seconds left in the countdown, reset to 120 each time verification succeeds.
     */
    var time : Int = 120
    /**
     * Bound to the main looper so the runnable can update views directly.
     */
    var handler : Handler = Handler(Looper.getMainLooper())

    companion object{
        fun Start(context: Context){
            context.startActivity(Intent(context, BindAccountPhoneActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_bind_account_phone)
    }

    override fun initView() {
        back = findViewById(R.id.back)
        titleText = findViewById(R.id.titleText)
        sendCodeBt = findViewById(R.id.sendCodeBt)
        inputPhone = findViewById(R.id.inputPhone)
        deleteBt1 = findViewById(R.id.deleteBt1)
        bindingBt = findViewById(R.id.bindingBt)
        inputCode = findViewById(R.id.inputCode)
        titleText.text = "绑定手机号"
    }

    override fun initData() {
        user = UserTokenManager.getAccountMessage()
        userMessage = UserMessageManager.getUserMessage(activity)
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }

        bindingBt.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
                val phone = inputPhone.text.toString().trim()
                val code = inputCode.text.toString().trim()
                // Only an empty value or a first character other than '1' is rejected here, so
                // "13800000000" passes and "23800000000" does not; length is not checked at this
                // point.
                if (phone.isEmpty() || phone[0] != '1') {
                    ToastManager.imageToastError("请输入正确的手机号")
                    return;
                }
                if (code.isEmpty()){
                    ToastManager.imageToastError("请输入验证码")
                    return
                }
                // The code is passed as an Int because the request's auth code is set as a number.
                addbindphone(phone,code.toInt())
            }
        })

        sendCodeBt.setOnClickListener {
            if (imgVerifyDialog == null) {
                imgVerifyDialog = ImgVerifyDialog2(activity)
                imgVerifyDialog?.imgVerifyDialogCallback = object : ImgVerifyDialog2.ImgVerifyDialogCallback {
                    override fun onVerifySuccess() {
                        time = 120
                        sending = true
                        sendCodeBt.isEnabled = false
                        sendCodeBt.setTextColor(ContextCompat.getColor(context,R.color.gray1));
                        // A zero delay runs the first tick at once, and that tick already moves
                        // time from 120 to 119.
                        handler.postDelayed(runnable, 0)
                    }
                }
                imgVerifyDialog?.init()
            }
            val phone = inputPhone.text.toString().trim()
            // Called on every tap with the current trimmed phone number, including taps that
            // follow an earlier dialog.
            imgVerifyDialog?.show(1, phone)
        }
        deleteBt1.setOnClickListener {
            inputPhone.setText("")
        }

        myTextWatcher = MyTextWatcher()
        myTextWatcher.setMyTextWatcherCallback(object : MyTextWatcher.MyTextWatcherCallback {
            // Both input fields share this watcher, so editing either one re-checks the button
            // states.
            override fun afterTextChanged() {
                if (inputPhone.text.isEmpty()) {
                    deleteBt1.visibility = View.INVISIBLE
                } else {
                    deleteBt1.visibility = View.VISIBLE
                }
                // Button states change only when the phone number is exactly 11 characters; any
                // other length leaves both buttons as they were.
                if (inputPhone.text.length == 11) {
                    if (!sending) {
                        sendCodeBt.setTextColor(ContextCompat.getColor(context,R.color.mainColor1));
                        sendCodeBt.isEnabled = true
                    }
                    if (inputCode.text.isNotEmpty() && inputCode.text.length > 0) {
                        bindingBt.setBackgroundResource(R.drawable.login_bt_style1)
                        bindingBt.setTextColor(ContextCompat.getColor(context, R.color.white));
                        bindingBt.isEnabled = true
                    } else {
                        bindingBt.setBackgroundResource(R.drawable.login_bt_style2)
                        bindingBt.setTextColor(ContextCompat.getColor(context, R.color.gray1));
                        bindingBt.isEnabled = false
                    }
                }
            }
        })
        inputPhone.addTextChangedListener(myTextWatcher)
        inputCode.addTextChangedListener(myTextWatcher)
    }

    /**
     * Each tick takes one second off and schedules the next tick until time reaches 0. Starting
     * from 120, the label reads "119 秒" first and "09 秒" at nine.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            time--
            if (time > 0) {
                handler.postDelayed(this, 1000)
                // Values under 10 get a leading zero so the label keeps two digits.
                val timeStr = if (time < 10) "0$time 秒" else "$time 秒"
                sendCodeBt.text = timeStr
            } else {
                // When the countdown ends, the button is re-enabled only if the phone field still
                // holds 11 characters.
                sending = false
                sendCodeBt.text = "获取验证码"
                val phone = inputPhone.text.toString().trim()
                if (phone.length == 11) {
                    sendCodeBt.isEnabled = true
                    sendCodeBt.setTextColor(ContextCompat.getColor(context,R.color.mainColor1));
                } else {
                    sendCodeBt.isEnabled = false
                    sendCodeBt.setTextColor(ContextCompat.getColor(context,R.color.gray1));
                }
            }
        }
    }


    private   fun addbindphone(phone: String, code: Int ) {
        val message = FamilyOuterClass.AddBindPhoneRequest.newBuilder()
            .setPhone(phone)
            .setAuthCode(code)
            .build()
        // The protobuf message is sent as raw bytes in an octet-stream body.
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), message.toByteArray())
        val map = HashMap<String, String>()
        // If user is null, the nullable toString puts the text "null" into the token header.
        map["token"] = user?.token.toString()
        val deposit: Observable<FamilyOuterClass.AddBindPhoneResponse> =
            HttpMethodManger.getInstances().getApiService().addbindphone(map, requestBody)
        val subscriber: ResultCallbackListener<FamilyOuterClass.AddBindPhoneResponse> =
            object : ResultCallbackListener<FamilyOuterClass.AddBindPhoneResponse>() {
                override fun onNext(t: FamilyOuterClass.AddBindPhoneResponse) {
                    val errCode = t.base.errCode
                    val errMsg = t.base.errMag
                    // A false result from HttpResultCallback.onNext ends handling here, and the
                    // loading dialog is closed because onComplete is not relied on for this path.
                    if (!HttpResultCallback.onNext(errCode, errMsg)) {
                        loadingDialog?.dismiss()
                        return
                    }
                    ToastManager.imageToastSuccess("绑定成功")
                    // Fetches fresh user info so that other screens see the newly bound phone.
                    val updateUserMessageManager = UpdateUserMessageManager()
                    updateUserMessageManager.getUserMessage(true)
                    finish()

                }

                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {
                    loadingDialog?.dismiss()
                }

                // The loading dialog is shown when the subscription starts and is closed in
                // onError, in onComplete, or in the failing onNext branch.
                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }
            }
        // The request runs on the io scheduler, and the results come back on the main thread so
        // the callbacks can touch views and show toasts.
        deposit.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the queued tick stops the runnable from updating views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable)
    }

}
