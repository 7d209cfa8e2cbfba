/*
 * Shows a slide-puzzle verification dialog for a phone number and reports when the server accepts
 * a solved puzzle. `init` must run before `show`, because it creates the dialog, inflates `view`
 * and wires the close, refresh and slide listeners. `show` stores the origin code and phone, opens
 * the dialog and requests an image. The image response supplies `keyStr` and the puzzle data for
 * `MySlideView`. When the slider reports an x position, `sendMsg` posts phone, key and position
 * with an optional token header. A zero error code calls `imgVerifyDialogCallback` and closes the
 * dialog; every other result, including network errors, fetches a fresh image.
 */
package com.mivonex.android.user.dialog

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.utils.ToastManager
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Sendauthcode

/**
 * 图形验证码对话框
 */
class ImgVerifyDialog2(val activity: Activity) {

    var layoutInflater: LayoutInflater? = null
    /**
     * `lateinit`, so any read before `init()` throws; `initView` reads it to find the child views.
     */
    lateinit var view: View
    /**
     * One loading indicator is shared by both requests. Until `init()` creates it, the safe calls
     * on it do nothing.
     */
    var loadingDialog: QMUITipDialog? = null

    var dialog: Dialog? = null

    var mySlideView: MySlideView? = null

    var refreshBt: ImageView? = null

    var imgVerifyDialogCallback: ImgVerifyDialogCallback? = null

    /**
     * The three fields below carry state between calls: `show` sets the phone and origin, and
     * `keyStr` is replaced only by a successful image response.
     */
    private var phoneStr: String = ""
    private var keyStr: String = ""
    private var from: Int = 0

    init {
        layoutInflater = LayoutInflater.from(activity)
    }

    /**
     * Calling this again builds a new `Dialog` and view, and the old dialog is no longer
     * referenced.
     */
    fun init() {
        loadingDialog = QMUITipDialog.Builder(activity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("加载中...")
            .create()

        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        view = layoutInflater!!.inflate(R.layout.dialog_img_verify2, null)

        dialog?.setContentView(view)

        initView()
    }

    fun initView() {
        val closeBt = view.findViewById<ImageView>(R.id.closeBt)

        mySlideView = view.findViewById<MySlideView>(R.id.mySlideView)
        refreshBt = view.findViewById<ImageView>(R.id.refreshBt)

        // The slider's reported value is passed on unchanged as the `pointX` of the verification
        // request.
        mySlideView?.setMySlideViewACallback(object: MySlideView.MySlideViewACallback{
            override fun onCallback(data: Int) {
                sendMsg(data)
            }
        })
        closeBt?.setOnClickListener {
            dismiss()
        }
        refreshBt?.setOnClickListener {
            getverificationimg()
        }
    }

    /**
     * Both values are stored before fetching, because `getverificationimg` reads `phoneStr` and
     * `sendMsg` later reads both. The fetch runs even when the activity is finishing and the
     * dialog is not shown.
     */
    fun show(from: Int, phone: String) {
        this.from = from
        phoneStr = phone
        if (!activity.isFinishing) {
            dialog?.show()
        }
        getverificationimg()
    }

    private fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

    private fun getverificationimg(){
        // With an empty phone, the method only shows a toast and returns, so no loading indicator
        // appears.
        if (TextUtils.isEmpty(phoneStr)){
            ToastManager.imageToastError("手机号为空")
            return
        }
        var request = Sendauthcode.GetVerificationImgRequest.newBuilder()
            .setType(2)
            .setUserPhone(phoneStr)
            .build()

        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"), request.toByteArray()
        )

        var httpResultCallback = object : ResultCallbackListener<Sendauthcode.GetVerificationImgResponse>(){
            // Unlike `sendMsg`, the loading indicator is not shown here but explicitly just before
            // subscribing.
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(it: Sendauthcode.GetVerificationImgResponse) {
                val errCode = it.base.errCode
                val errMag = it.base.errMag
                // When the shared result check returns false, the method stops the spinner and
                // keeps the previous `keyStr` and puzzle.
                if (!HttpResultCallback.onNext(errCode, errMag)) {
                    loadingDialog?.dismiss()
                    return
                }
                // If `setData` throws, the exception is only printed; `keyStr` has already been
                // replaced by then, and `onComplete` still hides the spinner.
                try {
                    keyStr = it.verifyKey
                    mySlideView?.setData(it)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onError(throwable: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(throwable)
            }

            override fun onComplete() {
                loadingDialog?.dismiss()
            }

        }

        loadingDialog?.show()

        // The request runs on the IO scheduler and the callbacks arrive on the main thread, so
        // they can update views directly.
        HttpMethodManger.getInstances().getApiService()
            .getverificationimg( body)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(httpResultCallback)
    }

    private fun sendMsg(pointX: Int){
        val request = Sendauthcode.SendAuthCodeRequest.newBuilder()
            .setFrom(from)
            .setUserPhone(phoneStr)
            .setVerifyKey(keyStr)
            .setPointX(pointX)
            .setVerification("")
            .setType(2)
            .build()

        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"), request.toByteArray()
        )

        val httpResultCallback = object : ResultCallbackListener<Sendauthcode.SendAuthCodeResponse>(){
            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

            override fun onNext(it: Sendauthcode.SendAuthCodeResponse) {
                val errCode = it.base.errCode
                val errMag = it.base.errMag
                // A rejected or failed check loads a new puzzle, so the user is never left
                // retrying a puzzle that has already been used.
                if (!HttpResultCallback.onNext(errCode, errMag)) {
                    loadingDialog?.dismiss()
                    getverificationimg()
                    return
                }
                // Even after the shared check passes, only error code 0 counts as success; any
                // other code fetches a new image.
                if (it.base.errCode == 0){
                    imgVerifyDialogCallback?.onVerifySuccess()
                    dismiss()
                }else{
                    getverificationimg()
                }
            }

            override fun onError(throwable: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(throwable)
                // A network failure also refetches, which shows the loading indicator again.
                getverificationimg()
            }

            override fun onComplete() {
                loadingDialog?.dismiss()
            }

        }

        // The token header is added only when the stored account has a non-empty token; otherwise
        // an empty map is sent.
        val headerMap: MutableMap<String, String> = HashMap()
        val messageEntity = UserTokenManager.getAccountMessage()
        val token = messageEntity?.token?.toString() ?: ""
        if (!TextUtils.isEmpty(token)) {
            headerMap["token"] = token
        }

        HttpMethodManger.getInstances().getApiService().sendauthcode2(headerMap, body)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(httpResultCallback)
    }

    interface ImgVerifyDialogCallback{
        fun onVerifySuccess()
    }
}
