/*
 * Launcher entry screen: it shows a splash background, makes sure the privacy agreement is
 * accepted, then routes the launching intent to MainActivity3 and finishes. initData waits 500 ms
 * before initPrivacy on first entry. initPrivacy either shows PrivacyAndPolicyDialog or, if
 * agreement is already stored, goes straight to intentHandle. Agreeing stores the choice and calls
 * initAgreePrivacy before routing. The AVChatKit launching flag is true from onCreate until
 * onDestroy.
 */
package com.mivonex.android

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.dialog.PrivacyAndPolicyDialog
import com.mivonex.android.utils.AppStatusManager
import com.mivonex.android.video.AVChatKit
import com.netease.nimlib.sdk.msg.model.IMMessage

class StartActivity : BaseActivity() {

    private var privacyAndPolicyDialog: PrivacyAndPolicyDialog? = null

    private val handler = Handler(Looper.getMainLooper())

    private var firstEnter = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AVChatKit.setMainTaskLaunching(true)
        // On re-creation the intent is replaced with an empty one, so an old notification or deep
        // link is not routed a second time.
        if (savedInstanceState != null) {
            setIntent(Intent())
        }
        // A launcher start into a task that already has a root finishes at once, so the existing
        // task is shown instead of a second splash.
        if (!isTaskRoot) {
            val intent: Intent? = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        init(this, R.layout.activity_start)
    }


    override fun initView() {
    }

    override fun initData() {
        // firstEnter becomes false in the first onResume, so only a call made before that gets the
        // splash and the 500 ms delay.
        if (firstEnter)
        {
            showSplashView()
            handler.postDelayed({
                // Skips the privacy step if the activity was closed during the delay.
                if (!isFinishing) {
                    initPrivacy()
                }
            },500)
        }
        else
        {
            initPrivacy()
        }
    }

    private fun showSplashView() {
        window.setBackgroundDrawableResource(R.mipmap.launcher_bg)
    }

    override fun onResume() {
        super.onResume()
        firstEnter = false
    }

    override fun initClick() {
    }

    private fun intentHandle(intent: Intent):Unit {
        try{
            // Logged-in users are routed by a notification or "JUMP" extra first; isThird records
            // that one of them started a page.
            var isThird:Boolean=false
            if (UserTokenManager.isLogin()) {
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    val messages= intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as ArrayList<IMMessage>
                    // Only the first message's session is opened; an empty list falls through to
                    // the deep link or ad path.
                    if(messages.size>0){
                        MainActivity3.StartForP2PNotification(context,messages[0].sessionId)
                        isThird=true
                    }
                }else if(intent.hasExtra("JUMP"))
                {
                    val value=intent.getStringExtra("JUMP")
                    if(!TextUtils.isEmpty(value)){
                        MainActivity3.StartForAppointPage(context,value.toString())
                        isThird=true
                    }
                }
            }
            if(!isThird)
            {
                // A deep link goes directly to its page; otherwise the ad screen is opened.
                val path=checkAppointPage(intent)
                if(!TextUtils.isEmpty(path))
                {
                    MainActivity3.StartForAppointPage(activity,path)
                }else{
                    MainActivity3.StartForAD(context)
                }
            }
            // Reached only when no step threw; if one did, the trace is printed and this screen
            // stays open.
            finish()
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun checkAppointPage(intent: Intent):String
    {
        var result:String=""
        val uri=intent.data
        Log.e("uri","$uri")
        // Only these four schemes are kept, e.g. an https URI returns its full string; any other
        // scheme or no data returns "".
        if(uri!=null&&(uri.scheme=="benyan"||uri.scheme=="appView"||uri.scheme=="https"||uri.scheme=="http"))
        {
            result=uri.toString()
        }
        return result
    }

    private fun initPrivacy():Unit{
        AppStatusManager.getInstance().setAppStatus(1)
        privacyAndPolicyDialog = PrivacyAndPolicyDialog(activity)
        privacyAndPolicyDialog!!.setPrivacyAndPolicyDialogCallback(object :
            PrivacyAndPolicyDialog.PrivacyAndPolicyDialogCallback {
            override fun onAgreeClick() {
                UserMessageManager.setAgreePrivacy(activity, true)
                MyApplication.getInstances().initAgreePrivacy()
                intentHandle(intent)
            }

            override fun onNoAgreeClick() {
                finish()
            }
        })
        // The dialog is shown only until agreement is stored; afterwards routing starts at once.
        if (!UserMessageManager.getAgreePrivacy(activity)) {
            privacyAndPolicyDialog?.show()
        } else {
            intentHandle(intent)
        }
    }



    override fun onDestroy() {
        // Clears the pending 500 ms privacy callback so it cannot run after destroy.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        AVChatKit.setMainTaskLaunching(false)
    }

}
