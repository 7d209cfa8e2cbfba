/*
 * Settings screen that turns fingerprint unlock and gesture-pattern unlock on or off, with both
 * flags stored through UserMessageManager. Fingerprint changes are saved only after
 * BiometricPromptManager reports a successful authentication. Every other outcome puts switch1
 * back to its previous state. Gesture changes go through GestureSettingActivity to enable, or
 * through a VerifyManager check whose result in onActivityResult clears the flag. onResume reads
 * both flags again so the switches match the stored state after returning from those screens.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.fingerprint.BiometricPromptManager
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.utils.VerifyManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.suke.widget.SwitchButton

class GesturePwdMainActivity : BaseActivity() {
    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var switch1: SwitchButton
    lateinit var switch2: SwitchButton
    lateinit var updateView: RelativeLayout
    lateinit var bt3: RelativeLayout


    /**
     * Stays null if BiometricPromptManager.from throws in initData; the fingerprint click path
     * then shows an error toast and returns.
     */
    private var mManager: BiometricPromptManager? = null

    companion object {
        /**
         * A null activity is ignored and nothing is launched.
         */
        fun Start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, GesturePwdMainActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The lateinit views are used in onResume and in the click handlers, so initView must
        // assign them before either runs, or Kotlin throws UninitializedPropertyAccessException.
        init(this, R.layout.activity_gesture_pwd_main)
    }

    override fun initView() {
        back = findViewById(R.id.back)
        titleText = findViewById(R.id.titleText)
        switch1 = findViewById(R.id.switch1)
        switch2 = findViewById(R.id.switch2)
        updateView = findViewById(R.id.updateView)
        bt3 = findViewById(R.id.bt3)
        titleText.text = "隐私管理"
    }

    override fun initData() {
        try {
            mManager =
                BiometricPromptManager.from(
                    this
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again after GestureSettingActivity or the verify screen closes, so switch2 and the
        // change-pattern row follow whatever those screens saved rather than what the user last
        // tapped.
        if (UserMessageManager.getIsOpenGesture(activity)) {
            switch2.setChecked(true)
            updateView.visibility = View.VISIBLE
        } else {
            switch2.setChecked(false)
            updateView.visibility = View.GONE
        }

        switch1.setChecked(UserMessageManager.getIsSettingFingerprint((activity)))
    }

    override fun initClick() {
        back.setOnClickListener(View.OnClickListener {
            finish()
        })
        // The change-pattern row is shown only while gesture unlock is on. It first verifies the
        // current pattern with code 1, and onActivityResult opens GestureSettingActivity only on
        // RESULT_OK.
        updateView.setOnClickListener(View.OnClickListener {

            VerifyManager.verify(activity, GestureVerifyActivity.GestureVerifyActivityCode1)


        })
        // The row, not switch1 itself, drives fingerprint toggling; switch1 is only set from code
        // to show the outcome.
        bt3.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                // Fingerprint unlock is on: authenticate to turn it off
                if (UserMessageManager.getIsSettingFingerprint(activity)) {
                    if (mManager != null) {
                        // Only onSucceeded writes the flag. All other callbacks keep switch1
                        // checked, so the stored value and the switch stay on unless
                        // authentication succeeds.
                        mManager!!.authenticate(object : BiometricPromptManager.OnBiometricIdentifyCallback {
                            override fun onUsePassword() {
                                ToastManager.imageToastError("请使用指纹关闭解锁")
                                switch1.isChecked = true
                            }

                            override fun onSucceeded() {
                                UserMessageManager.setIsSettingFingerprint(activity, false)
                                switch1.isChecked = false
                            }

                            override fun onCancel() {
                                switch1.isChecked = true
                            }

                            override fun onError(code: Int, reason: String?) {
                                switch1.isChecked = true
                            }

                            override fun onFailed() {
                                ToastManager.imageToastError("指纹验证失败")
                                switch1.isChecked = true
                            }
                        })
                    }
                } else {
                    // Check device support before authenticating to turn it on
                    if (Build.VERSION.SDK_INT <= 23) {
                        ToastManager.imageToastError("系统版本太低，不能使用指纹")
                        switch1.isChecked = false
                        return
                    }

                    if (mManager == null) {
                        ToastManager.imageToastError("不能使用指纹")
                        switch1.isChecked = false
                        return
                    }

                    if (mManager != null) {
                        if (!mManager!!.isHardwareDetected) {
                            ToastManager.imageToastError("硬件不支持")
                            switch1.isChecked = false
                            return
                        }

                        // The check fails only when neither is available. For example, a device
                        // with no enrolled fingerprints but a PIN lock passes it.
                        if (!mManager!!.hasEnrolledFingerprints()
                            && !mManager!!.isKeyguardSecure
                        ) {
                            ToastManager.imageToastError("指纹没有设置")
                            switch1.isChecked = false
                            return
                        }
                        if (!mManager!!.isBiometricPromptEnable) {
                            ToastManager.imageToastError("不支持指纹")
                            switch1.isChecked = false
                            return
                        }
                    }

                    if (mManager != null) {
                        // Mirrors the disable path: only onSucceeded stores true, and every other
                        // callback leaves switch1 unchecked.
                        mManager!!.authenticate(object : BiometricPromptManager.OnBiometricIdentifyCallback {
                            override fun onUsePassword() {
                                ToastManager.imageToastError("请使用指纹开启解锁")
                                switch1.isChecked = false
                            }

                            override fun onSucceeded() {
                                UserMessageManager.setIsSettingFingerprint(activity, true)
                                switch1.isChecked = true
                            }

                            override fun onCancel() {
                                switch1.isChecked = false
                            }

                            override fun onError(code: Int, reason: String?) {
                                switch1.isChecked = false
                            }

                            override fun onFailed() {
                                ToastManager.imageToastError("指纹验证失败")
                                switch1.isChecked = false
                            }
                        })
                    }
                }
            }

        })

        // Turning the switch on does not write the flag; it only opens GestureSettingActivity, and
        // onResume sets switch2 back off if setup stored nothing. Turning it off needs a code 4
        // verification before the flag is cleared. The stored-flag checks mean a switch state that
        // already matches the flag does nothing.
        switch2.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                if (isChecked) {
                    if (!UserMessageManager.getIsOpenGesture(activity)) {
                        GestureSettingActivity.Start(activity)
                        updateView.visibility = View.GONE
                    }
                } else {
                    if (UserMessageManager.getIsOpenGesture(activity)) {
                        VerifyManager.verify(activity, GestureVerifyActivity.GestureVerifyActivityCode4)
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed verifications return early, leaving both gesture flags and the rows
        // as they were; onResume then restores switch2.
        if (resultCode != Activity.RESULT_OK) {
            return
        }


        if (requestCode == GestureVerifyActivity.GestureVerifyActivityCode1) {
            GestureSettingActivity.Start(activity)
        }

        // switch2 is already unchecked by the user here, so only the stored flag and the
        // change-pattern row need updating.
        if (requestCode == GestureVerifyActivity.GestureVerifyActivityCode4) {
            UserMessageManager.setIsOpenGesture(activity, false)
            updateView.visibility = View.GONE
        }
    }
}
