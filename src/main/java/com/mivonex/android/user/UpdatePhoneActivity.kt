/*
 * Lets a signed-in user replace their bound phone number. The screen shows the current number and
 * puts each code request behind an image check dialog. A 120-second countdown runs on a
 * main-thread handler, and the new number and code go to the server as a protobuf request.
 * initData must run before any click, because the submit reads accountId and token from user, and
 * the duplicate check reads userMessage. On success the new number is saved as the login account
 * and the user is logged out; onDestroy cancels any pending countdown tick.
 */
package com.mivonex.android.user

import android.content.Context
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
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.dialog.ImgVerifyDialog2
import com.mivonex.android.utils.LogoutManager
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

import wellalia.Common
import wellalia.SigninOuterClass
import wellalia.UserModifybindphone

/**
 * 用户变更绑定手机号
 */
class UpdatePhoneActivity : BaseActivity(){
    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var sendCodeBt: TextView
    lateinit var inputPhone: EditText
    lateinit var deleteBt1: ImageView
    lateinit var bindingBt: TextView
    lateinit var inputCode: EditText
    lateinit var oldPhoneStr:TextView

    var user: SigninOuterClass.Signin? = null
    var userMessage: Common.UserBaseInfo? = null

    /**
     * Seconds left in the resend countdown; each successful image verification resets it to 120,
     * and each tick lowers it by one.
     */
    var time = 120
    //验证码处于发送期间
    var sending = false
    /**
     * Bound to the main looper so the countdown runnable can update views directly.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * Each tick lowers time first, then either schedules itself again one second later and shows
     * the remaining seconds, or ends the countdown. For example, time 10 becomes 9 and shows "09
     * 秒", while time 1 becomes 0 and takes the reset branch.
     */
    var runnable = object :Runnable{
        override fun run() {
            time--
            if(time > 0){
                handler.postDelayed(this,1000)
                // Pads single-digit counts to two digits so the label keeps the same width.
                if(time < 10){
                    sendCodeBt.text = "0"+time+" 秒"
                }else{
                    sendCodeBt.text = time.toString()+" 秒"
                }

            }else{
                // When the countdown ends, the send button's state is worked out again from the
                // current input: only an 11-character trimmed phone enables it again.
                sending = false
                sendCodeBt.text = "获取验证码"
                val inputPhoneStr = inputPhone.text.toString().trim()
                if(inputPhoneStr.length == 11){
                    sendCodeBt.isEnabled = true
                    sendCodeBt.setTextColor(ContextCompat.getColor(context,R.color.mainColor1))
                }else{
                    sendCodeBt.isEnabled = false
                    sendCodeBt.setTextColor(ContextCompat.getColor(context,R.color.gray1))
                }
            }
        }
    }

    companion object{
        /**
         * A stored phone that is null or empty means there is nothing to change, so the plain
         * binding screen opens instead.
         */
        fun Start(context: Context){
            val userMessage = UserMessageManager.getUserMessage(context)
            if(TextUtils.isEmpty(userMessage?.userPhone)){
                BindAccountPhoneActivity.Start(context)
            }else{
                context.startActivity(Intent(context,UpdatePhoneActivity::class.java))
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_update_phone)
    }

    override fun initView() {
        back = findViewById(R.id.back)
        titleText = findViewById(R.id.titleText)
        sendCodeBt = findViewById(R.id.sendCodeBt)
        inputPhone  = findViewById(R.id.inputPhone)
        deleteBt1 = findViewById(R.id.deleteBt1)
        bindingBt = findViewById(R.id.bindingBt)
        inputCode = findViewById(R.id.inputCode)
        oldPhoneStr = findViewById(R.id.oldPhoneStr)
        titleText.text = "变更绑定手机号"
    }

    override fun initData() {
        user = UserTokenManager.getAccountMessage()
        userMessage = UserMessageManager.getUserMessage(activity)
        // The old number comes from the stored user message and is not fetched from the server.
        oldPhoneStr.text = userMessage?.userPhone
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }

        bindingBt.setOnClickListener(object :NoMultipleClickListener(){
            override fun onNoMultipleClick(v: View?) {
                var phone: String = inputPhone.text.toString().trim()
                var code: String = inputCode.text.toString().trim()
                // The submit check only requires a non-empty number whose first digit is '1'; this
                // check does not test the length.
                if(phone.isEmpty() || phone[0] != '1'){
                    ToastManager.imageToastError("请输入正确的手机号")
                    return
                }
                if(code.isEmpty()){
                    ToastManager.imageToastError("请输入验证码")
                    return
                }
                //新手机号码跟老手机号一致
                if(phone.equals(userMessage?.userPhone)){
                    ToastManager.imageToastError("新手机号与老手机号一致")
                    return
                }
                // The code travels as an integer, so leading zeros typed by the user are not kept
                // in the request.
                updateUserPhone(phone , code.toInt())
            }

        })

        sendCodeBt.setOnClickListener {
            // The dialog is created once on the first tap and then reused; its callback starts the
            // countdown only after image verification succeeds.
            if(imgVerifyDialog == null){
                imgVerifyDialog = ImgVerifyDialog2(activity)
                imgVerifyDialog!!.imgVerifyDialogCallback = object :
                    ImgVerifyDialog2.ImgVerifyDialogCallback{
                    override fun onVerifySuccess() {
                        time = 120
                        sending = true
                        sendCodeBt.isEnabled = false
                        sendCodeBt.setTextColor(ContextCompat.getColor(context,R.color.gray1))
                        // A zero delay runs the first tick at once, so the label shows 119
                        // straight away.
                        handler.postDelayed(runnable,0)
                    }

                }
                imgVerifyDialog!!.init()
            }
            val phone: String = inputPhone.text.toString().trim()
            // The number is read on every tap, so the dialog always gets the phone as it is
            // currently typed.
            imgVerifyDialog!!.show(3,phone)
        }

        deleteBt1.setOnClickListener {
            inputPhone.setText("")
        }


        // One watcher serves both fields, so an edit in either field checks the state of both
        // buttons again.
        myTextWatcher = MyTextWatcher()
        myTextWatcher.setMyTextWatcherCallback(object: MyTextWatcher.MyTextWatcherCallback{
            override fun afterTextChanged() {
                if(inputPhone.text.isEmpty()){
                    deleteBt1.visibility = View.INVISIBLE
                }else{
                    deleteBt1.visibility = View.VISIBLE
                }

                // The button states change only when the phone is exactly 11 characters; at any
                // other length both buttons keep their previous state.
                if(inputPhone.text.length == 11){
                    //如果是计时中 就不更改
                    if(!sending){
                        sendCodeBt.setTextColor(ContextCompat.getColor(context,R.color.mainColor1))
                        sendCodeBt.isEnabled = true
                    }


                    // The submit button is enabled only when an 11-character phone and a non-empty
                    // code are both present.
                    if(inputCode.text.isNotEmpty()){
                        bindingBt.setBackgroundResource(R.drawable.login_bt_style1)
                        bindingBt.setTextColor(ContextCompat.getColor(context,R.color.white))
                        bindingBt.isEnabled = true
                    }else{
                        bindingBt.setBackgroundResource(R.drawable.login_bt_style2)
                        bindingBt.setTextColor(ContextCompat.getColor(context,R.color.gray1))
                        bindingBt.isEnabled = false
                    }
                }
            }

        })
        inputPhone.addTextChangedListener(myTextWatcher)
        inputCode.addTextChangedListener(myTextWatcher)
    }

    private lateinit var myTextWatcher: MyTextWatcher

    private var imgVerifyDialog: ImgVerifyDialog2? = null

    private fun updateUserPhone(phone: String, toInt: Int) {
        val modifyBindPhoneRequest =
            UserModifybindphone.ModifyBindPhoneRequest.newBuilder()
        // accountId comes from the account loaded in initData and may be null if no account is
        // stored.
        val build: UserModifybindphone.ModifyBindPhoneRequest =
            modifyBindPhoneRequest.setAccountId(user?.accountId)
                .setBindPhone(phone).setAuthCode(toInt).build()

        // The serialized protobuf bytes are sent as a raw octet-stream body.
        val create = RequestBody.create(MediaType.parse("application/octet-stream"), build.toByteArray())
        val observer = object : ResultCallbackListener<UserModifybindphone.ModifyBindPhoneResponse>(){
            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

            override fun onNext(t: UserModifybindphone.ModifyBindPhoneResponse) {
                val errCode = t.base.errCode
                val errMag = t.base.errMag
                // HttpResultCallback.onNext returns false when the response base reports a
                // failure; in that case only the loading dialog is closed.
                val flag = HttpResultCallback.onNext(errCode,errMag)
                if(!flag){
                    loadingDialog?.dismiss()
                    return
                }
                ToastManager.imageToastSuccess("修改成功,请重新登录")
                // The new number is saved as the login account before logout, so the sign-in
                // screen can offer it.
                UserMessageManager.saveLoginAccount(activity,phone)
                LogoutManager.Logout(activity)
            }

            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                //统一错误处理
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
                loadingDialog?.dismiss()
            }
        }

        val headers: MutableMap<String, String> = HashMap()
        // The token goes in a header; a missing account gives the text "null" here.
        headers["token"] = user?.token.toString()
        // The request runs on the IO scheduler and the results arrive on the main thread, so the
        // observer can touch the dialog and views.
        HttpMethodManger.getInstances().apiService.modifybindphone(headers, create)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending tick stops the runnable from updating views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable)
    }
}
