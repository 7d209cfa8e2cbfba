/*
 * Message settings screen with two switches. switch1 mirrors whether the system allows this app's
 * notifications, and it sends the user to the system settings to change that. switch2 turns the
 * vivo push service on or off through PushClient. switch1 is refreshed in onResume, so its shown
 * state is corrected each time the user comes back from settings. switch2 is never loaded from the
 * push client, so it starts in whatever state the layout gives it.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.utils.LogUtils
import com.mivonex.android.utils.NotificationUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient

class NotificationCommandActivity : BaseActivity() {

    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var messageNotificationBt: RelativeLayout
    lateinit var switch1: SwitchCompat
    lateinit var switch2: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: Activity = this@NotificationCommandActivity
        QMUIStatusBarHelper.translucent(this@NotificationCommandActivity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        init(activity, R.layout.activity_notification_commandk)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        switch2 = findViewById(R.id.switch2)
        switch1 = findViewById(R.id.switch1)
        messageNotificationBt = findViewById(R.id.messageNotificationBt)
        titleText.text = "消息设置"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the switch always shows the system's
        // current answer rather than the last tap.
        switch1.isChecked = NotificationUtil.isNotifyEnabled(context)
    }

    override fun initData() {}


    override fun initClick() {
        back.setOnClickListener { finish() }
        messageNotificationBt.setOnClickListener { NotificationUtil.openSetting(activity) }
        // A tap flips the switch on screen before the settings page opens, and onResume later
        // overwrites that flip with the real value.
        switch1.setOnClickListener { NotificationUtil.openSetting(activity) }
        switch2.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            // The direction is taken from the new checked state.
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // 配置开启和关闭的触发事件
                if (PushClient.getInstance(context).isSupport) {
                    // The regId + "" concatenation turns a null registration id into the text
                    // "null", so the log call never receives null.
                    val regId = PushClient.getInstance(context).regId
                    LogUtils.e("regId", regId + "")
                    // 根据开关的新状态决定打开或关闭push
                    if (!isChecked) {
                        // 如果开关被关闭，执行注销操作
                        PushClient.getInstance(context).turnOffPush(object : IPushActionListener {
                            // The reported state code is not examined, so the switch keeps the
                            // position the user chose whatever the outcome.
                            override fun onStateChanged(state: Int) {
                            }
                        })
                    } else {
                        // 如果开关被打开，执行打开操作
                        PushClient.getInstance(context).turnOnPush(object : IPushActionListener {
                            override fun onStateChanged(state: Int) {}
                        })
                    }
                }
            }
        })
    }

    companion object {
        /**
         * A null context returns without starting anything.
         */
        fun Start(activity: Context?) {
            if (activity == null) return
            val intent = Intent(
                activity, NotificationCommandActivity::class.java
            )
            activity.startActivity(intent)
        }
    }
}
