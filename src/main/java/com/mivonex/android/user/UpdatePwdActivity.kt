/*
 * Lets the signed-in user change their password. initData loads the stored account and calls
 * querypwd, which asks the server whether the account already has a password. That reply shows or
 * hides the old-password row and enables the confirm button. A confirm click validates the three
 * fields and calls updatePwd, which on success shows a toast and logs the user out. Both requests
 * send a protobuf body plus a token map through the shared API service and show loadingDialog
 * while running.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.LogoutManager
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.SigninOuterClass
import wellalia.UserModifypwd
import wellalia.UserOldpassword

class UpdatePwdActivity : BaseActivity() {
    /**
     * Set in initData and read by both requests for accountId and token; stays null until then.
     */
    var user: SigninOuterClass.Signin? = null
    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var rightBt: TextView
    lateinit var deleteBt1:ImageView
    lateinit var deleteBt2:ImageView
    lateinit var deleteBt3:ImageView
    lateinit var inputPwd1:EditText
    lateinit var inputPwd2:EditText
    lateinit var inputPwd3:EditText
    /**
     * Its visibility, set only from the querypwd reply, decides whether the old-password field is
     * required on confirm.
     */
    lateinit var oldPwdView:LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The activity itself and the layout resource are handed to the base class's init.
        init(this, R.layout.activity_update_pwd)
    }

    /**
     * Assigns every lateinit view field; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        back = findViewById(R.id.back)
        titleText = findViewById(R.id.titleText)
        rightBt = findViewById(R.id.rightBt)
        deleteBt1 = findViewById(R.id.deleteBt1)
        deleteBt2 = findViewById(R.id.deleteBt2)
        deleteBt3 = findViewById(R.id.deleteBt3)
        inputPwd1 = findViewById(R.id.inputPwd1)
        inputPwd2 = findViewById(R.id.inputPwd2)
        inputPwd3 = findViewById(R.id.inputPwd3)
        oldPwdView = findViewById(R.id.oldPwdView)
        titleText.text = "修改密码"
        rightBt.text = "确定"
        // The title and confirm labels are fixed strings set in code.
        rightBt.setTextColor(ContextCompat.getColor(context, R.color.black2))
    }

    override fun initData() {
        CommonUtils.disableCopyAndPaste(inputPwd1)
        CommonUtils.disableCopyAndPaste(inputPwd2)
        CommonUtils.disableCopyAndPaste(inputPwd3)
        // Must be read before querypwd, because its request takes user's accountId.
        user = UserTokenManager.getAccountMessage()
        // Enabled once the server reports whether an old password exists
        rightBt.isEnabled = false
        querypwd()
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        // Checks run in order, and the first failure shows an error toast and stops: a missing old
        // password when its row is visible, then an empty new or repeated password, then a
        // mismatch.
        rightBt.setOnClickListener(object :NoMultipleClickListener(){
            override fun onNoMultipleClick(v: View?) {
                var oldPwd = inputPwd1.text.toString()
                var newPwd =  inputPwd2.text.toString()
                var newPwdRepet = inputPwd3.text.toString()
                // When the row is GONE, an empty old password is allowed.
                if (oldPwdView.visibility == View.VISIBLE && oldPwd.isEmpty()){
                    ToastManager.imageToastError("请输入原密码")
                    return
                }
                if (newPwd.isNullOrEmpty() || newPwdRepet.isNullOrEmpty()) {
                    ToastManager.imageToastError("新密码不能为空")
                    return
                } else if (newPwd != newPwdRepet) {
                    ToastManager.imageToastError("两次密码不一致")
                    return
                }
                // The old-password text is sent even when its row is hidden, so it may be an empty
                // string.
                updatePwd(oldPwd,newPwd)
            }
        })

        deleteBt1.setOnClickListener {
            inputPwd1.setText("")
        }
        // Each field has the same watcher, which shows its clear button only while the field holds
        // text; INVISIBLE keeps the button's layout space so the row does not shift.
        inputPwd1.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()){
                    deleteBt1.visibility = View.INVISIBLE
                }else{
                    deleteBt1.visibility = View.VISIBLE
                }
            }
        })
        deleteBt2.setOnClickListener {
            inputPwd2.setText("")
        }
        inputPwd2.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()){
                    deleteBt2.visibility = View.INVISIBLE
                }else{
                    deleteBt2.visibility = View.VISIBLE
                }
            }
        })
        deleteBt3.setOnClickListener {
            inputPwd3.setText("")
        }
        inputPwd3.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()){
                    deleteBt3.visibility = View.INVISIBLE
                }else{
                    deleteBt3.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Builds a ModifyPWDRequest from the account id and both passwords, posts it, and reacts on
     * the main thread.
     */
    private fun updatePwd(oldPwd: String, newPwd: String) {
        var requestBuilder = UserModifypwd.ModifyPWDRequest.newBuilder()
            .setOldPwd(oldPwd)
        val pw = requestBuilder.setAccountId(user?.accountId)
            .setNewPwd(newPwd).build()
        val b = MediaType.parse("application/octet-stream")
        // The body is the raw serialized protobuf bytes, not JSON.
        val body = RequestBody.create(b, pw.toByteArray())
        val listener: ResultCallbackListener<UserModifypwd.ModifyPWDResponse> =
            object : ResultCallbackListener<UserModifypwd.ModifyPWDResponse>() {
                override fun onComplete() {
                    loadingDialog?.dismiss()
                }

                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }

                override fun onNext(response: UserModifypwd.ModifyPWDResponse) {
                    val errCode = response.base.errCode
                    val errMag = response.base.errMag
                    // A false result from HttpResultCallback.onNext means the server reported an
                    // error; the dialog is dismissed and nothing else happens.
                    if (!HttpResultCallback.onNext(errCode, errMag)) {
                        loadingDialog?.dismiss()
                        return
                    }
                    ToastManager.imageToastSuccess("修改成功,请重新登录")
                    // The success path shows a toast and then logs out, so the user has to sign in
                    // again with the new password.
                    LogoutManager.Logout(activity)
                }

                override fun onSubscribe(d: Disposable) {
                    // The dialog is shown when the subscription starts; onComplete or onError
                    // hides it.
                    loadingDialog?.show()
                }
            }
        val hashMap = HashMap<String, String>()
        // The token is sent in a map beside the body, not inside the protobuf request.
        hashMap["token"] = user?.token.toString()
        // The request runs on the IO scheduler, and callbacks are delivered on the main thread so
        // they can touch views.
        HttpMethodManger.getInstances().apiService.modifypwd(hashMap, body)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(listener)
    }

    /**
     * Sends only the account id. The reply decides whether the old-password row appears and
     * whether the confirm button can be used.
     */
    private fun querypwd() {
        var requestBuilder = UserOldpassword.OldPasswordRequest.newBuilder()
        val pw = requestBuilder.setAccountId(user?.accountId)
            .build()
        val b = MediaType.parse("application/octet-stream")
        val body = RequestBody.create(b, pw.toByteArray())
        val listener: ResultCallbackListener<UserOldpassword.OldPasswordResponse> =
            object : ResultCallbackListener<UserOldpassword.OldPasswordResponse>() {
                override fun onComplete() {
                    loadingDialog?.dismiss()
                }

                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }

                override fun onNext(response: UserOldpassword.OldPasswordResponse) {
                    val errCode = response.base.errCode
                    val errMag = response.base.errMag
                    if (!HttpResultCallback.onNext(errCode, errMag)) {
                        // On a server error the confirm button stays disabled, because only the
                        // success path below enables it.
                        loadingDialog?.dismiss()
                        return
                    }
                    // For example, if hasPassword is false the row is GONE, and the user sets a
                    // new password without entering an old one.
                    oldPwdView.visibility = if (response.data.hasPassword) View.VISIBLE else View.GONE
                    // This is the only place the button is enabled after initData disables it.
                    rightBt.isEnabled = true
                }

                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }
            }
        val hashMap = HashMap<String, String>()
        hashMap["token"] = user?.token.toString()
        HttpMethodManger.getInstances().apiService.querypwd(hashMap, body)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(listener)
    }

    companion object {
        /**
         * Starts this screen from the given activity; a null activity is ignored and nothing is
         * started.
         */
        fun Start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, UpdatePwdActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
