/*
 * Shows a bottom-sheet dialog where the stored user enters an SMS code, then checks that code with
 * the server. init builds the loading tip and the dialog, inflates the layout and wires the views
 * through initView, so it must run before show. The send-code button first opens ImgVerifyDialog2.
 * Only that dialog's success starts a 120-second countdown on a main-thread Handler, which keeps
 * the button disabled until the countdown ends. The confirm button sends a protobuf request, and a
 * valid reply closes the dialog and fires MsgVerifyDialogCallback. The host calls release to stop
 * a running countdown.
 */
package com.mivonex.android.user.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.utils.MyTextWatcher
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Checkauthcode

class MsgVerifyDialog(val activity: Activity, val type: Int) {
    var dialog: Dialog? = null
    lateinit var view: View
    var loadingDialog: QMUITipDialog? = null
    private var msgVerifyDialogCallback: MsgVerifyDialogCallback? = null
    fun setMsgVerifyDialogCallback(msgVerifyDialogCallback: MsgVerifyDialogCallback?) {
        this.msgVerifyDialogCallback = msgVerifyDialogCallback
    }
    var sendCodeBt: TextView? = null
    var inputCode: EditText? = null
    private var sending = false
    /**
     * Seconds left on the resend countdown; it is reset to 120 each time the image check succeeds.
     */
    private var time = 120
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The runnable decrements before it checks, so the first tick shows 119 and the button unlocks
     * after the tick that reaches 0. While time stays above 0, the runnable re-posts itself every
     * 1000 ms.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            time--;
            if (time > 0) {//倒计时
                handler.postDelayed(this, 1000)
                // Single digits get a leading zero, so a time of 9 shows as "09 秒".
                sendCodeBt?.text = if (time < 10) {
                    "0$time 秒"
                } else {
                    "$time 秒"
                }
            } else {//计时完毕
                // When the countdown ends, the button gets back the enabled look and label that
                // onVerifySuccess replaced.
                sending = false
                sendCodeBt?.text = "获取验证码"
                sendCodeBt?.isEnabled = true
                sendCodeBt?.setBackgroundResource(R.drawable.login_bt_style1)
                sendCodeBt?.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
        }

    }
    var layoutInflater = LayoutInflater.from(activity)

    /** Stops the pending countdown so it never touches views after the screen is destroyed. */
    fun release() {
        handler.removeCallbacks(runnable)
    }

    fun init() {
        loadingDialog = QMUITipDialog.Builder(activity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("加载中...")
            .create()
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        // The layout is inflated with no parent, so the dialog window's attributes below decide
        // the size.
        view = layoutInflater.inflate(R.layout.dialog_msg_verify, null)
        dialog?.setContentView(view)
        initView()
        // If the dialog has no window, the bottom gravity and full width are skipped, but the
        // views are still wired.
        val dialogWindow = dialog?.window ?: return
        dialogWindow.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp

    }

    /**
     * The image dialog is created on the first tap and reused on later taps, so its callback is
     * only set once.
     */
    private var imgVerifyDialog: ImgVerifyDialog2? = null

    fun initView() {
        // The user message is read once, so every send and every check uses the phone number known
        // at build time. A null phone becomes the text "null" through toString.
        val userMessage = UserMessageManager.getUserMessage(activity)
        val leftBt = view.findViewById<TextView>(R.id.leftBt)
        val rightBt = view.findViewById<TextView>(R.id.rightBt)
        val closeBt = view.findViewById<ImageView>(R.id.closeBt)
        sendCodeBt = view.findViewById<TextView>(R.id.sendCodeBt)
        inputCode = view.findViewById<EditText>(R.id.inputCode)
        val myTextWatcher = MyTextWatcher()
        // Only the look of rightBt follows whether the input is empty; its click handler runs
        // either way.
        myTextWatcher.setMyTextWatcherCallback(object : MyTextWatcher.MyTextWatcherCallback {
            override fun afterTextChanged() {
                if (TextUtils.isEmpty(inputCode?.text)) {
                    rightBt?.setBackgroundResource(R.drawable.login_bt_style2)
                    rightBt?.setTextColor(ContextCompat.getColor(activity, R.color.gray1))
                } else {
                    rightBt?.setBackgroundResource(R.drawable.login_bt_style1)
                    rightBt?.setTextColor(ContextCompat.getColor(activity, R.color.white))
                }
            }
        })
        inputCode?.addTextChangedListener(myTextWatcher)
        sendCodeBt?.setOnClickListener {
            if (imgVerifyDialog == null) {
                imgVerifyDialog = ImgVerifyDialog2(activity)
                imgVerifyDialog?.imgVerifyDialogCallback = object : ImgVerifyDialog2.ImgVerifyDialogCallback {
                    override fun onVerifySuccess() {
                        time = 120
                        sending = true
                        sendCodeBt?.isEnabled = false
                        sendCodeBt?.setBackgroundResource(R.drawable.login_bt_style2)
                        sendCodeBt?.setTextColor(ContextCompat.getColor(activity, R.color.gray1))
                        // A delay of 0 makes the first tick run right after the image check
                        // passes.
                        handler.postDelayed(runnable, 0)
                    }
                }
                imgVerifyDialog?.init()
            }
            imgVerifyDialog?.show(1, userMessage?.userPhone.toString())
        }
        closeBt?.setOnClickListener {
            dismiss()
        }
        leftBt?.setOnClickListener {
            dismiss()
        }
        rightBt?.setOnClickListener {
            // An empty or non-numeric code makes toInt throw inside checkauthcode before any
            // request is built, and the exception is caught here.
            try {
                checkauthcode(userMessage?.userPhone.toString(), type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun show() {
        // Showing or dismissing is skipped once the activity is finishing, because the dialog's
        // window belongs to it.
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    interface MsgVerifyDialogCallback {
        fun onVerifySuccess()
    }

    private fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

    private fun checkauthcode(phone: String, type: Int) {
        // The code is sent as an Int, so leading zeros are dropped ("0123" becomes 123), and a
        // value beyond the Int range throws.
        val request = Checkauthcode.CheckAuthCodeRequest.newBuilder().setPhone(phone).setType(type).setAccountId(UserTokenManager.getAccountMessage()?.accountId.toString())
            .setAuthcode(inputCode?.text.toString().toInt()).build()
        // The protobuf bytes are posted raw as an octet-stream body.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val resultCallbackListener = object : ResultCallbackListener<Checkauthcode.CheckAuthCodeResponse>() {
            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
                loadingDialog?.dismiss()
            }

            // The loading tip appears on subscribe and is hidden on error, on completion, or when
            // the result check rejects the reply.
            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

            override fun onNext(t: Checkauthcode.CheckAuthCodeResponse) {
                val errCode = t.base.errCode
                val errMag = t.base.errMag
                // A false result from HttpResultCallback.onNext ends handling here, before the
                // data field is read.
                if (!HttpResultCallback.onNext(errCode, errMag)) {
                    loadingDialog?.dismiss()
                    return
                }
                // Only a valid code closes the dialog and notifies the host. An invalid code
                // leaves the dialog open and does nothing more here.
                if (t.data.vaild){
                    dismiss()
                    msgVerifyDialogCallback?.onVerifySuccess()
                }
            }
        }
        val hashMap = HashMap<String, String>()
        // The token goes in the map passed as the first argument to checkauthcode.
        hashMap["token"] = UserTokenManager.getAccountMessage()?.token.toString()
        // The network call runs on the io scheduler, and results come back on the main thread
        // because the listener touches views.
        HttpMethodManger.getInstances().apiService.checkauthcode(hashMap, requestBody).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultCallbackListener)
    }
}
