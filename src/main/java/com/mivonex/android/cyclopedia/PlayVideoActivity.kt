/*
 * Opens a screen using the activity_play_video layout and gets a View from its caller through the
 * static videoView field, which Start sets. Its view, data and click setup hooks are empty.
 */
package com.mivonex.android.cyclopedia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class PlayVideoActivity : BaseActivity() {

    companion object {
        /**
         * A View cannot travel in Intent extras, so it is handed over through this static field.
         * It is cleared when this screen finishes.
         */
        var videoView: View? = null
        /**
         * The field is set before the screen starts, so it is in place when the new activity is
         * created; a null activity leaves it unchanged.
         */
        fun Start(activity: Activity?, view: View) {
            if (activity == null) return
            videoView = view
            val intent = Intent(activity, PlayVideoActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_play_video)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroy for recreation, such as a rotation, keeps the view for the new instance.
        if (isFinishing) {
            videoView = null
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initClick() {
    }
}
