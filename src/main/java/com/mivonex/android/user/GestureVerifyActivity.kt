/*
 * Checks a drawn gesture against the stored pattern and allows a limited number of tries, with the
 * count kept through UserMessageManager. A correct drawing, or success in MsgVerifyDialog, resets
 * the count to 5, sets RESULT_OK and finishes. A wrong drawing lowers the count and shows the
 * tries left, or logs the user out once no tries remain. The back button returns RESULT_CANCELED.
 * The companion's currentCode, set by the two-argument Start, chooses the hint text shown above
 * the lock view.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.user.dialog.MsgVerifyDialog
import com.mivonex.android.user.gestureView.Lock9View
import com.mivonex.android.utils.LogoutManager
import com.mivonex.android.utils.ToastManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * 验证手势密码
 */
class GestureVerifyActivity : BaseActivity() {

    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var lock_9_view: Lock9View
    lateinit var hintDescTv: TextView
    lateinit var verifyMsgBt: TextView
    lateinit var hintText: TextView
    var msgVerifyDialog: MsgVerifyDialog?=null
    companion object{
        /**
         * Request codes passed to Start. Codes 1 and 4 show the "enter original gesture" hint, and
         * the others show no hint.
         */
        val GestureVerifyActivityCode1=10001
        val GestureVerifyActivityCode2=10002
        val GestureVerifyActivityCode3=10003
        val GestureVerifyActivityCode4=10004
        /**
         * Shared across instances. Only the two-argument Start writes it, so opening through the
         * one-argument Start keeps whatever code was passed last.
         */
        var currentCode=0
        fun Start(activity: Activity?,code: Int){
            if(activity == null) return
            val intent= Intent(activity,GestureVerifyActivity::class.java)
            currentCode=code
            // Started for a result, so the caller receives this code back with RESULT_OK or
            // RESULT_CANCELED.
            activity.startActivityForResult(intent,code)
        }
        fun Start(activity: Activity?){
            if(activity == null) return
            val intent= Intent(activity,GestureVerifyActivity::class.java)
            // Started without a request code, so no result goes back to the caller.
            activity.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        init(this,R.layout.activity_gesture_view)
    }
    override fun initView() {
        back=findViewById(R.id.back);
        titleText=findViewById(R.id.titleText);
        lock_9_view=findViewById(R.id.lock_9_view);
        hintDescTv=findViewById(R.id.hintDescTv);
        verifyMsgBt=findViewById(R.id.verifyMsgBt);
        hintText=findViewById(R.id.hintText)
        when(currentCode){
            GestureVerifyActivityCode1->{
                hintText.text="请输入原手势密码"
            }
            GestureVerifyActivityCode4->{
                hintText.text="请输入原手势密码"
            }
            else->{
                hintText.text=""
            }
        }
        titleText.text = "验证手势密码"
        // A successful check in the dialog ends the screen the same way a correct drawing does:
        // the count goes back to 5 and the result is RESULT_OK.
        msgVerifyDialog= MsgVerifyDialog(activity,1).apply {
            this.setMsgVerifyDialogCallback(object: MsgVerifyDialog.MsgVerifyDialogCallback{
                override fun onVerifySuccess() {
                    UserMessageManager.setGestureSurplusCount(this@GestureVerifyActivity.context,5);
                    this@GestureVerifyActivity.setResult(Activity.RESULT_OK)
                    this@GestureVerifyActivity.finish()
                }
            })
        }
        // The dialog is set up once here and released in onDestroy.
        msgVerifyDialog?.init()
    }

    override fun initData() {
        lock_9_view.setGestureCallback(object: Lock9View.GestureCallback {
            override fun onGestureFinished(numbers: IntArray): Boolean {
                // The count is read before comparing. With 3 left, a wrong drawing shows and
                // stores 2. With 1 left, 1 - 1 = 0 reaches the logout branch.
                val surplusCount=UserMessageManager.getGestureSurplusCount(activity)
                val str= StringBuilder()
                numbers.forEach {
                    str.append(it)
                }
                val s=str.toString()
                // The drawing is joined the same way as in GestureSettingActivity, so the stored
                // and drawn strings are comparable.
                if(UserMessageManager.getGesturePwd(activity) == s) {
                    hintDescTv.setTextColor(Color.GRAY)
                    UserMessageManager.setGestureSurplusCount(context,5)
                    setResult(Activity.RESULT_OK)
                    finish()
                }else if(surplusCount-1<=0){
                    // A wrong drawing that uses up the last try logs out.
                    ToastManager.imageToastError("手势密码超过五次，请重新登录");
                    LogoutManager.Logout(activity)
                }else {
                    hintDescTv.setTextColor(Color.RED)
                    hintDescTv.text="手势密码不正确,剩余尝试次数${surplusCount-1}次"
                    UserMessageManager.setGestureSurplusCount(context,surplusCount-1)
                }
                // Returns false on every path.
                return false
            }
            // Intentionally empty: this screen draws no linkage preview.
            override fun onNodeConnected(numbers: IntArray) {

            }
        })
    }

    override fun initClick() {
        back.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        verifyMsgBt.setOnClickListener {
            msgVerifyDialog?.show()
        }
    }

    override fun onDestroy() {
        // Releases the dialog before the activity is destroyed.
        msgVerifyDialog?.release()
        super.onDestroy()
    }
}
