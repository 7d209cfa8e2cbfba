/*
 * Lets a logged-in user delete their account. Start sends the user through login first when there
 * is no session. The button opens a confirmation dialog, and only its right-hand choice calls
 * logoff. logoff sends a protobuf LogOffRequest as an octet-stream body, with the token in a map,
 * and shows the loading dialog while the call runs. On a passing result it calls
 * LogoutManager.Logout and stores an empty login account.
 */
package com.mivonex.android.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.dialog.LogoutAccountDialog
import com.mivonex.android.utils.LogoutManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Signout

class DeleteAccountActivity:BaseActivity() {
    lateinit var back:ImageView
    lateinit var titleText:TextView
    lateinit var bt:TextView

    companion object{
        /**
         * A null context returns at once. When UserTokenManager.isLogin() is false, the prepared
         * intent goes to LoginActivity.Start2 instead of being started directly.
         */
        fun Start(activity: Context?){
            if(activity == null) return
            val intent=Intent(activity, DeleteAccountActivity::class.java)
            if(!UserTokenManager.isLogin()){
                LoginActivity.Start2(activity,intent)
            }
            else{
                activity.startActivity(intent)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this,R.layout.activity_delete_account)
    }

    override fun initView() {
        back=findViewById(R.id.back)
        titleText=findViewById(R.id.titleText)
        bt=findViewById(R.id.bt)
        titleText.text="注销账号"
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        bt.setOnClickListener {
            // A new dialog is built on each tap. The left-button callback is empty, so choosing
            // that side sends no request.
            val dialog=LogoutAccountDialog(activity)
            dialog.init()
            dialog.userConfigDialogCallback = object : LogoutAccountDialog.UserConfigDialogCallback {
                override fun onRightClickCallback() {
                    logoff()
                }

                override fun onLeftClickCallback() {}

            }
            dialog.show()
        }
    }

    override fun initData() {

    }

    //注销账号
    fun logoff(){
        // If getAccountMessage returns null, token?.accountId is null and toString() turns it into
        // the text "null", so the request is still built and sent.
        val token = UserTokenManager.getAccountMessage()
        val request: Signout.LogOffRequest =
            Signout.LogOffRequest.newBuilder().setAccountId(
                token?.accountId.toString()
            ).build()
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        val subscription: ResultCallbackListener<Signout.LogOffResponse> =
            object : ResultCallbackListener<Signout.LogOffResponse>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                    loadingDialog.dismiss()
                }

                override fun onNext(o: Signout.LogOffResponse) {
                    loadingDialog.dismiss()
                    // HttpResultCallback.onNext judges errCode and errMag. When it returns false,
                    // the handler stops here and the local session is kept.
                    val errCode: Int = o.getBase().getErrCode()
                    val errMag: String = o.getBase().getErrMag()
                    if (!HttpResultCallback.onNext(
                            errCode,
                            errMag
                        )
                    ) return
                    // Clearing the session and saving the empty account name share one try block.
                    // An exception in either is only printed and does not reach the subscriber's
                    // onError.
                    try {
                        LogoutManager.Logout(activity)
                        UserMessageManager.saveLoginAccount(
                            context,
                            ""
                        )
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                // onSubscribe runs before the request goes out, so the loading dialog covers the
                // whole call. onNext and onError both dismiss it.
                override fun onSubscribe(d: Disposable) {
                    loadingDialog.show()
                }

                override fun onComplete() {}
            }
        val map = HashMap<String, String>()
        map["token"]= token?.token.toString()
        // The call runs on the io scheduler and its callbacks arrive on the Android main thread,
        // which lets them touch loadingDialog and the activity directly.
        HttpMethodManger.getInstances().apiService.logoff(map,requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscription)
    }
}
