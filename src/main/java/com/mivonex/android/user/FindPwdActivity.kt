/*
 * Drives a password-reset screen where the user enters a phone number, a verification code and a
 * new password twice, then submits them to the server. One text watcher on all four inputs
 * re-evaluates which clear buttons show and whether the send-code and submit buttons are enabled.
 * Tapping send-code opens an image verification dialog; its success callback starts a main-thread
 * countdown that keeps the send button disabled until it ends. The `sending` flag is shared
 * between that countdown and the watcher. Submission checks the inputs locally, then posts a
 * protobuf request and opens the login screen on success.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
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
import com.mivonex.android.user.dialog.ImgVerifyDialog2
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.MyTextWatcher
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.LoginRetrievepwd

class FindPwdActivity : BaseActivity() {
    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var sendCodeBt: TextView
    lateinit var inputPhone: EditText
    lateinit var inputPwd: EditText
    lateinit var inputPwd2: EditText
    lateinit var deleteBt1: ImageView
    lateinit var deleteBt2: ImageView
    lateinit var deleteBt3: ImageView

    lateinit var inputCode: EditText

    var myTextWatcher: MyTextWatcher? = null

    lateinit var findBt: TextView

    private var imgVerifyDialog: ImgVerifyDialog2? = null

    /**
     * Countdown in seconds, reset to 120 on each successful image verification and decremented
     * before each display.
     */
    var time = 120
    var handler = Handler(Looper.getMainLooper())

    companion object{
        // A null activity is ignored, so callers may pass a possibly-null reference.
        fun Start(activity: Activity?){
            if (activity == null) return
            var intent = Intent(activity, FindPwdActivity::class.java)
            activity.startActivity(intent)
        }
    }

    // Counts down the resend delay once a second, then re-enables the send button for a valid phone number
    var runnable: Runnable = object : Runnable {
        override fun run() {
            // The first tick after verification turns 120 into 119, so the label counts 119 down
            // to 1, then the else branch runs at 0.
            time--
            if (time > 0) {
                handler.postDelayed(this, 1000)
                var s: String
                // Pads single digits so the width stays stable, e.g. 9 shows as "09 秒" and 10 as
                // "10 秒".
                if (time < 10) {
                    s = "0" + time + " 秒"
                } else {
                    s = time.toString() + " 秒"
                }
                sendCodeBt.text = s
            } else {
                // Clearing `sending` here lets the text watcher enable the send button again; the
                // phone is re-checked because it may have been edited during the countdown.
                sending = false
                sendCodeBt.text = "获取验证码"
                var phone = inputPhone.text.toString()
                // Uses the trimmed length, while the text watcher checks the untrimmed length, so
                // " 12345678901" enables the button here but not in the watcher.
                if (phone.trim().length == 11) {
                    sendCodeBt.setEnabled(true)
                    sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.mainColor1))
                } else {
                    sendCodeBt.setEnabled(false)
                    sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                }
            }
        }
    }
    /**
     * True from verification success until the countdown reaches zero; the watcher reads it so
     * typing cannot re-enable the send button mid-countdown.
     */
    var sending = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init( this,R.layout.activity_find_pwd)
    }

    override fun onDestroy() {
        // Removes pending ticks so the runnable never touches views of a destroyed activity.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    override fun initView() {
        back = findViewById(R.id.back)
        titleText = findViewById(R.id.titleText)
        sendCodeBt = findViewById(R.id.sendCodeBt)
        inputPhone = findViewById(R.id.inputPhone)
        inputPwd = findViewById(R.id.inputPwd)
        inputPwd2 = findViewById(R.id.inputPwd2)
        deleteBt1 = findViewById(R.id.deleteBt1)
        deleteBt2 = findViewById(R.id.deleteBt2)
        deleteBt3 = findViewById(R.id.deleteBt3)
        inputCode = findViewById(R.id.inputCode)
        findBt = findViewById(R.id.findBt)

    }

    override fun initData() {
        CommonUtils.disableCopyAndPaste(inputPwd)
        CommonUtils.disableCopyAndPaste(inputPwd2)
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
        deleteBt1.setOnClickListener { inputPhone.setText("") }
        deleteBt2.setOnClickListener { inputPwd.setText("") }
        deleteBt3.setOnClickListener { inputPwd2.setText("") }
        sendCodeBt.setOnClickListener(object : NoMultipleClickListener(){
            override fun onNoMultipleClick(v: View?) {
                // The dialog and its callback are built once on first tap and reused, so later
                // taps only call show again.
                if (imgVerifyDialog == null) {
                     imgVerifyDialog = ImgVerifyDialog2(activity)
                    imgVerifyDialog?.imgVerifyDialogCallback = object : ImgVerifyDialog2.ImgVerifyDialogCallback{
                        override fun onVerifySuccess() {
                            time = 120
                            sending = true
                            sendCodeBt.setEnabled(false)
                            sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                            // A zero delay queues the first tick on the main looper instead of
                            // running it inline, and the runnable then re-posts itself each
                            // second.
                            handler.postDelayed(runnable, 0)
                        }
                    }
                    imgVerifyDialog?.init()
                }
                var str = inputPhone.text.toString()
                str = str.trim()
                // Passes the trimmed phone number to the dialog together with the fixed argument
                // 4.
                imgVerifyDialog?.show(4,str)
            }

        })
        myTextWatcher = MyTextWatcher()
        myTextWatcher?.setMyTextWatcherCallback(object : MyTextWatcher.MyTextWatcherCallback{
            override fun afterTextChanged() {
                // Each clear button is visible only while its field holds text, and INVISIBLE
                // keeps its layout space.
                if (inputPhone.text.length==0) {
                    deleteBt1.visibility = View.INVISIBLE
                }else{
                    deleteBt1.visibility = View.VISIBLE
                }
                if (inputPwd.text.length==0) {
                    deleteBt2.visibility = View.INVISIBLE
                }else{
                    deleteBt2.visibility = View.VISIBLE
                }
                if (inputPwd2.text.length==0) {
                    deleteBt3.visibility = View.INVISIBLE
                }else{
                    deleteBt3.visibility = View.VISIBLE
                }

                // Submit is enabled only with an 11-character phone and non-empty code and both
                // passwords. Any other phone length disables both buttons, even during a
                // countdown.
                if (inputPhone.text.length==11) {
                    if (!sending) {
                        sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.mainColor1))
                        sendCodeBt.setEnabled(true)
                    }
                    if (inputCode.text.length>0&&inputPwd.text.length>0&&inputPwd2.text.length>0){
                        findBt.setBackgroundResource(R.drawable.login_bt_style1)
                        findBt.setTextColor(ContextCompat.getColor(context, R.color.white))
                        findBt.setEnabled(true)
                    }else{
                        findBt.setBackgroundResource(R.drawable.login_bt_style2)
                        findBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                        findBt.setEnabled(false)
                    }
                }else{
                    sendCodeBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                    sendCodeBt.setEnabled(false)
                    findBt.setBackgroundResource(R.drawable.login_bt_style2)
                    findBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                    findBt.setEnabled(false)
                }

            }

        })
        // One watcher on all four fields means any edit recomputes every button state from the
        // current text.
        inputPhone.addTextChangedListener(myTextWatcher)
        inputCode.addTextChangedListener(myTextWatcher)
        inputPwd.addTextChangedListener(myTextWatcher)
        inputPwd2.addTextChangedListener(myTextWatcher)
        findBt.setOnClickListener(object : NoMultipleClickListener(){
            override fun onNoMultipleClick(v: View?) {
                // Passwords are compared untrimmed and before the code check, so a mismatch is
                // reported first.
                if (inputPwd.text.toString()!=inputPwd2.text.toString()){
                    ToastManager.imageToastError("两次密码不一致")
                    return
                }
                var str = inputCode.text.toString()
                // A code of only spaces counts as empty. Submit is normally already disabled for
                // an empty code.
                if (TextUtils.isEmpty(str.trim())){
                    ToastManager.imageToastError("请输入验证码")
                    return
                }
                // The code is trimmed before sending, while the new password is sent exactly as
                // typed.
                findPwd(inputCode.text.toString().trim(),inputPwd.text.toString())

            }

        })
    }

    private fun findPwd(code: String,newPwd: String){
        var phone = inputPhone.text.toString()
        phone = phone.trim()
        // `toInt` needs the code to be a decimal integer that fits in an Int; other text throws
        // NumberFormatException before any request is made.
        val build = LoginRetrievepwd.RetievePwdRequest.newBuilder()
                .setAuthCode(code.toInt())
                .setAccount(phone)
                .setNewPwd(newPwd)
                .build()
        // The request is serialized to protobuf bytes and sent as a raw binary body.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"),build.toByteArray())
        val observer: ResultCallbackListener<LoginRetrievepwd.RetievePwdResponse> = object : ResultCallbackListener<LoginRetrievepwd.RetievePwdResponse>() {
            // The loading dialog stays up from subscription until an error, completion or a
            // rejected result dismisses it.
            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

            override fun onNext(t: LoginRetrievepwd.RetievePwdResponse) {
                // When `HttpResultCallback.onNext` returns false for the response's error code and
                // message, the dialog is closed and no navigation happens.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    loadingDialog?.dismiss()
                    return
                }
                ToastManager.imageToastSuccess("请重新登录")
                // On success the user is told to log in again and is sent to the login screen.
                LoginActivity.StartAgainLogin(activity)

            }

            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
                loadingDialog?.dismiss()
            }
        }
        val map = HashMap<Any,Any>()
        // The network call runs on the IO scheduler and results come back on the main thread, so
        // the observer may touch views and dialogs directly.
        HttpMethodManger.getInstances().apiService.retrievepwd(body).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

}
