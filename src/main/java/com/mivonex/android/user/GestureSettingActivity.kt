/*
 * Lets the user set a gesture password by drawing the same pattern twice on the lock view. Each
 * finished drawing's node numbers are joined into a string. The first valid drawing is held in
 * tmp_password, and the second drawing must match it. A drawing of fewer than four nodes, or a
 * mismatch, shows a red hint and clears the linkage view. A match saves the pattern, turns the
 * gesture lock on and resets the remaining-try count to 5 through UserMessageManager, then closes
 * the screen.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.user.gestureView.LinkageGroup
import com.mivonex.android.user.gestureView.Lock9View
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * 开启手势密码
 */
class GestureSettingActivity : BaseActivity() {
    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var lock_9_view: Lock9View
    lateinit var hintDescTv: TextView
    lateinit var linkageParentView: LinkageGroup

    /**
     * Empty means the next drawing is a first drawing. Otherwise it holds the first drawing
     * waiting to be confirmed.
     */
    private var tmp_password= ""
    companion object{
        /**
         * Does nothing when activity is null.
         */
        fun Start(activity: Activity?){
            if (activity == null) return
            val intent= Intent(activity,GestureSettingActivity::class.java)
            activity.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        init(this,R.layout.activity_gesture_setting)
    }
    override fun initView() {
        back=findViewById(R.id.back);
        titleText=findViewById(R.id.titleText);
        lock_9_view=findViewById(R.id.lock_9_view);
        hintDescTv=findViewById(R.id.hintDescTv);
        linkageParentView=findViewById(R.id.linkageParentView);
        titleText.text = "设置手势密码"
    }

    override fun initData() {
        lock_9_view.setGestureCallback(object: Lock9View.GestureCallback {
            override fun onGestureFinished(numbers: IntArray): Boolean {
                // Numbers are appended with no separator, so nodes [0, 1, 2, 5] become "0125".
                // This is the form both stored and compared.
                val str= StringBuilder()
                numbers.forEach {
                    str.append(it)
                }
                val str2=str.toString()
                if(tmp_password.isEmpty()) {
                    // A short first drawing leaves tmp_password empty, so the next drawing is
                    // again treated as a first drawing.
                    if (numbers.size<4) {
                        hintDescTv.setTextColor(Color.RED)
                        hintDescTv.text = "至少链接4个点,请重新绘制"
                        if (linkageParentView.visibility == View.VISIBLE) {
                            linkageParentView.clearLinkage()
                        }
                        // Rejected drawings return true, while the success and first-step paths
                        // reach return false. How the flag is used is up to Lock9View.
                        return true ;
                    }
                    if (linkageParentView.visibility == View.VISIBLE) {
                        linkageParentView.clearLinkage()
                    }
                    hintDescTv.setTextColor(Color.GRAY)
                    hintDescTv.text = "请再次绘制解锁图案"
                    tmp_password = str2

                } else {
                    // A short second drawing clears tmp_password, which sends the user back to the
                    // first step rather than letting them retry the confirmation.
                    if (numbers.size<4) {
                        tmp_password=""
                        hintDescTv.setTextColor(Color.RED)
                        hintDescTv.text = "至少链接4个点,请重新绘制"
                        if (linkageParentView.visibility == View.VISIBLE) {
                            linkageParentView.clearLinkage()
                        }
                        return true ;
                    }
                    // For example, "0125" then "0124" fails here. Both attempts are discarded.
                    if (tmp_password != str2) {
                        if (linkageParentView.visibility == View.VISIBLE) {
                            linkageParentView.clearLinkage()
                        }
                        hintDescTv.text ="两次绘制不一致,请重新绘制"
                        hintDescTv.setTextColor(Color.RED)
                        tmp_password=""
                        return true
                    }
                    hintDescTv.text ="设置手势密码成功"
                    hintDescTv.setTextColor(Color.GRAY)
                    if (linkageParentView.visibility == View.VISIBLE) {
                        linkageParentView.clearLinkage()
                    }
                    // The try count starts at 5, the same value GestureVerifyActivity restores
                    // after a correct drawing.
                    UserMessageManager.setGestureSurplusCount(activity,5)
                    UserMessageManager.setIsOpenGesture(activity,true)
                    UserMessageManager.setGesturePwd(activity,str2)
                    // Finishes without setting a result.
                    finish()

                }
                return false
            }
            override fun onNodeConnected(numbers: IntArray) {
                // Mirrors the path as it is drawn onto the linkage view, using the lock view's
                // line color. This only happens when the linkage view is visible.
                if (linkageParentView.visibility == View.VISIBLE) {
                    linkageParentView.autoLinkage(numbers, lock_9_view.lineColor)
                }
            }
        })
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
    }

}
