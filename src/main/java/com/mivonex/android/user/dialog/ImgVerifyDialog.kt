/*
 * Shows a dialog that asks for the code in a server-supplied verification image for a given phone
 * number, and hands phone, image key and typed code to a callback. init must run first: it builds
 * the loading tip and the dialog, inflates the layout and wires the buttons. show stores the
 * phone, opens the dialog and fetches an image. The fetch sends a protobuf request as an
 * octet-stream body on the io scheduler. The image is decoded and the key stored on the main
 * thread. Each network callback first checks whether the activity is finishing or destroyed,
 * cancels the subscription if so, and then leaves the views alone.
 */
package com.mivonex.android.user.dialog

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.MyTextWatcher
import com.mivonex.android.utils.ToastManager
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Sendauthcode.GetVerificationImgRequest
import wellalia.Sendauthcode.GetVerificationImgResponse

/**
 * Description:图形验证码dialog
 *
 */
class ImgVerifyDialog(val activity: Activity) {
    var layoutInflater = LayoutInflater.from(activity)
    var loadingDialog: QMUITipDialog? = null
    var dialog: Dialog? = null
    /**
     * Set only in init, and initView reads it, so initView must not run before init.
     */
    lateinit var view: View
    var img: ImageView? = null      //验证图片
    var inputCode:EditText? = null  //输入框
    private var phoneStr = ""       //手机号
    /**
     * Empty until the first image response is decoded, then overwritten on each refresh, so
     * confirm always sends the key of the latest decoded image.
     */
    private var keyStr = ""
    /**
     * Holds the subscription of the most recent fetch; a new fetch overwrites it.
     */
    private var imgDisposable: Disposable? = null
    var refreshBt: ImageView? = null//刷新
    var imgVerifyDialogCallback: ImgVerifyDialogCallback? = null

    fun init() {
        loadingDialog = QMUITipDialog.Builder(activity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("加载中...")
            .create()
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        view = layoutInflater.inflate(R.layout.dialog_img_verify, null)
        dialog?.setContentView(view)
        initView()
    }

    fun initView() {
        val rightBt = view.findViewById<TextView>(R.id.rightBt)
        val closeBt = view.findViewById<ImageView>(R.id.closeBt)
        img = view.findViewById<ImageView>(R.id.img)
        refreshBt = view.findViewById<ImageView>(R.id.refreshBt)
        inputCode = view.findViewById<EditText>(R.id.inputCode)
        val myTextWatcher = MyTextWatcher()
        myTextWatcher.setMyTextWatcherCallback(object :
            MyTextWatcher.MyTextWatcherCallback {
            override fun afterTextChanged() {
                // Restyles the confirm button only; clicks are still accepted when the field is
                // empty, and the length check below does the gating.
                if (TextUtils.isEmpty(inputCode?.text)) {
                    rightBt?.setBackgroundResource(R.drawable.login_bt_style2)
                    rightBt?.setTextColor(ContextCompat.getColor(activity,R.color.gray1))
                } else {
                    rightBt?.setBackgroundResource(R.drawable.login_bt_style1)
                    rightBt?.setTextColor(ContextCompat.getColor(activity,R.color.white))
                }
            }
        })
        inputCode?.addTextChangedListener(myTextWatcher)

        closeBt?.setOnClickListener {
            dismiss()
        }
        refreshBt?.setOnClickListener {
            getverificationimg()
        }
        //确定
        rightBt?.setOnClickListener {
            // The code is trimmed and uppercased, so case does not matter. For example, " ab12c "
            // becomes "AB12C", whose length 5 passes, while "ab1" is rejected with a toast.
            val code = inputCode?.text.toString().trim().uppercase()
            if (code.length < 5) {
                ToastManager.imageToastError("请输入图形验证码~")
                return@setOnClickListener
            }
            imgVerifyDialogCallback?.onVerifySuccess(phoneStr, keyStr, code)
            // Clearing the field means the next show starts with an empty input and a grey button.
            inputCode?.setText("")
            dismiss()
        }
    }

    fun show(phone: String) {
        this.phoneStr = phone
        // The dialog is not shown on a finishing activity, but the fetch below still starts; its
        // callbacks then bail out through disposeIfActivityGone.
        if (!activity.isFinishing) {
            dialog?.show()
        }
        // Every show requests a fresh image, so a reopened dialog never reuses the old key.
        getverificationimg()
    }

    private fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

    /**
     * Returns true, after cancelling the current subscription, when the activity is finishing or
     * destroyed; callers return at once so no view of a gone activity is touched.
     */
    private fun disposeIfActivityGone(): Boolean {
        if (activity.isFinishing || activity.isDestroyed) {
            imgDisposable?.dispose()
            return true
        }
        return false
    }

    /**
     * 获取验证码图片
     */
    private fun getverificationimg() {
        // With an empty phone, no request is made and only a toast is shown.
        if (TextUtils.isEmpty(phoneStr)) {
            ToastManager.imageToastError("手机号为空")
            return
        }
        val request = GetVerificationImgRequest.newBuilder().setUserPhone(phoneStr).build()
        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val getverificationimg =
            object : ResultCallbackListener<GetVerificationImgResponse>() {
                override fun onSubscribe(disposable: Disposable) {
                    // The disposable is stored before the check so that disposeIfActivityGone can
                    // cancel this very subscription.
                    imgDisposable = disposable
                    if (disposeIfActivityGone()) return
                    loadingDialog?.show()
                }

                override fun onNext(t: GetVerificationImgResponse) {
                    if (disposeIfActivityGone()) return
                    val errCode = t.base.errCode
                    val errMsg = t.base.errMag
                    // When the shared result check returns false, the loading tip is closed and
                    // the image and key are left unchanged.
                    if (!HttpResultCallback.onNext(errCode, errMsg)) {
                        loadingDialog?.dismiss()
                        return
                    }
                    try {
                        /**转成Bitmap*/
                        val bitmap = CommonUtils.stringToBitmap(t.verifyImg)
                        // The key is assigned only after decoding succeeds, so a decode failure
                        // keeps the previous image and key together.
                        keyStr = t.verifyKey
                        img?.setImageBitmap(bitmap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    if (disposeIfActivityGone()) return
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {
                    if (disposeIfActivityGone()) return
                    // On success the loading tip closes here rather than in onNext; on failure it
                    // closes in onError.
                    loadingDialog?.dismiss()
                }
            }
        // The request runs on the io scheduler, and results are delivered on the main thread
        // because the callbacks change views and dialogs.
        HttpMethodManger.getInstances()
            .apiService.getverificationimg(body)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(getverificationimg)
    }

    /**
     * 图形验证码验证成功
     */
    interface ImgVerifyDialogCallback {
        //验证码成功
        /**@param phoneStr 手机号
         * @param keyStr   图形验证码key
         * @param value  图形验证码
         * */
        fun onVerifySuccess(phoneStr: String, keyStr: String, value: String)
    }
}
