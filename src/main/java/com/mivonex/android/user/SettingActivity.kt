/*
 * Builds the settings screen, a list of rows that open account editing, version checks, cache
 * clearing, agreement pages, a support-phone dialog and notification settings. BaseActivity's init
 * drives setup: initView binds the views and builds two confirmation dialogs, initData fills the
 * cache size, the version label and the login-dependent views, and initClick wires every row. Rows
 * that change account data pass through noLogin first, which sends logged-out users to the login
 * screen instead. The cache size is computed on a worker thread and posted back to the UI thread,
 * both on first load and after each clear.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.Urls
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.dialog.UserConfigDialog
import com.mivonex.android.utils.FileStructure
import com.mivonex.android.utils.LogoutManager
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.utils.VersionInitManager
import com.mivonex.android.web.MyWebActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tbruyelle.rxpermissions2.RxPermissions

class SettingActivity : BaseActivity() {

    companion object{
        /**
         * Returns without doing anything when no activity is given, so callers may pass a nullable
         * reference.
         */
        fun Start(activity: Activity?){
            if (activity == null) return
            val intent = Intent(activity,SettingActivity::class.java)
            activity.startActivity(intent)
        }
    }
    private var rxPermissions: RxPermissions? = null
    /**
     * Created in initData and used by the bt4 row to start a check with start(true).
     */
    private var versionInitManager: VersionInitManager? = null
    /**
     * Shared logout confirmation; its title and message are set on each press of logoutBt rather
     * than once here.
     */
    private var userConfigDialog: UserConfigDialog? = null
    /**
     * Cache-clear confirmation; unlike the logout dialog, its text is set once in initView.
     */
    private var clearFileDialog: UserConfigDialog? = null

    /**
     * Used both in the dialog message and in the tel: URI, so changing it here updates both.
     */
    private val phone = "400-000-0000"

    /**
     * These lateinit views are bound in initView, and initData and initClick read them, so reading
     * them before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var titleText :TextView
    lateinit var back :ImageView
    lateinit var bt1 : RelativeLayout
    lateinit var bt2 : RelativeLayout
    lateinit var bt3 : RelativeLayout
    lateinit var bt4 : RelativeLayout
    lateinit var bt5 : RelativeLayout
    lateinit var bt6 : RelativeLayout
    lateinit var bt7 : RelativeLayout
    lateinit var bt8 : RelativeLayout
    lateinit var bt9 : RelativeLayout
    lateinit var bt10 : RelativeLayout
    lateinit var bt11: RelativeLayout
    lateinit var versionNameText: TextView
    lateinit var loginViews: LinearLayout
    lateinit var logoutBt: TextView
    lateinit var sizeText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_setting)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)

        bt1 = findViewById(R.id.bt1)
        bt2 = findViewById(R.id.bt2)
        bt3 = findViewById(R.id.bt3)
        bt4 = findViewById(R.id.bt4)
        bt5 = findViewById(R.id.bt5)
        bt6 = findViewById(R.id.bt6)
        bt7 = findViewById(R.id.bt7)
        bt8 = findViewById(R.id.bt8)
        bt9 = findViewById(R.id.bt9)
        bt10 = findViewById(R.id.bt10)
        bt11 = findViewById(R.id.bt11)
        versionNameText = findViewById(R.id.versionNameText)
        loginViews = findViewById(R.id.loginViews)
        logoutBt = findViewById(R.id.logoutBt)
        sizeText = findViewById(R.id.sizeText)

        userConfigDialog = UserConfigDialog(activity)
        userConfigDialog?.let {
            it.init()
        }
        // Confirming with the right-hand action logs the user out through LogoutManager.
        userConfigDialog?.userConfigDialogCallback = object: UserConfigDialog.UserConfigDialogCallback{
            override fun onRightClickCallback() {
                LogoutManager.Logout(activity)
            }
        }

        clearFileDialog = UserConfigDialog(activity)
        clearFileDialog?.let {
            it.init()
        }
        clearFileDialog?.setData("提示","确认清除缓存吗?")
        // After the files are cleared, calculateFileSize runs again so sizeText shows the new
        // total.
        clearFileDialog?.userConfigDialogCallback = object: UserConfigDialog.UserConfigDialogCallback{
            override fun onRightClickCallback() {
                ToastManager.imageToastSuccess("清除成功")
                FileStructure.getInstance().clearAllModelFile()
                calculateFileSize()
            }
        }
    }

    override fun initData() {
        rxPermissions = RxPermissions(this)

        // The size label fills in asynchronously, because calculateFileSize only starts a thread.
        calculateFileSize()

        titleText.setText("设置")

        // Environment type 1 shows the bare version; any other type appends the name, so a name of
        // "test" gives "v3.1.1(test)".
        if (HttpMethodManger.getEnvironmentType() != 1) {
            val name = HttpMethodManger.getName()
            versionNameText.setText("v3.1.1("+name+")")
        } else {
            versionNameText.setText("v3.1.1")
        }
        versionInitManager = VersionInitManager()
        versionInitManager!!.init(activity)

        // The login rows and logout button are shown or hidden from the login state at the moment
        // initData runs.
        if (UserTokenManager.isLogin()) {
            loginViews.visibility = View.VISIBLE
            logoutBt.visibility = View.VISIBLE
        } else {
            loginViews.visibility = View.GONE
            logoutBt.visibility = View.GONE
        }
    }

    /**
     * 计算文件大小
     */
    private fun calculateFileSize() {
        // Reads the total off the main thread, then posts the text back with runOnUiThread, since
        // views may only be changed on the UI thread; the safe call skips the update when activity
        // is null.
        Thread {
            val totalFileSize = FileStructure.getInstance().totalFileSize
            activity?.runOnUiThread {
                sizeText.setText(totalFileSize)
            }
        }.start()
    }

    /**
     * Returns true when logged in; otherwise it opens the login screen and returns false, so each
     * gated handler returns early.
     */
    private fun noLogin(): Boolean {
        if (!UserTokenManager.isLogin()) {
            LoginActivity.Start3(activity)
            return false
        }
        return true
    }


    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        logoutBt.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
                userConfigDialog?.apply {
                    setData("退出登录","要辛苦院长为你退出登录吗？")
                }
                userConfigDialog?.show()
            }
        })
        // bt1, bt2, bt3, bt8 and bt10 are gated by noLogin; bt4, bt5, bt6, bt7, bt9 and bt11 work
        // without login.
        bt1.setOnClickListener {
            if (!noLogin()) return@setOnClickListener
            UpdateUserMessageActivity.Start(activity)
        }
        bt2.setOnClickListener {
            if (!noLogin()) return@setOnClickListener
            UpdatePhoneActivity.Start(context)
        }
        bt3.setOnClickListener {
            if (!noLogin()) return@setOnClickListener
            UpdatePwdActivity.Start(activity)
        }
        bt4.setOnClickListener {
            versionInitManager?.start(true)
        }
        bt5.setOnClickListener {
            clearFileDialog?.show()
        }
        bt6.setOnClickListener {
            MyWebActivity.Start(
                activity,
                Urls.getBaseUserAgreement(),
                "用户协议"
            )
            // Records the view after the web page is launched, with a label and a page key.
            UsageRecordManager.pageClickRecord("浏览了用户协议", "UserAgreement")
        }
        bt7.setOnClickListener {
            MyWebActivity.Start(
                activity,
                Urls.getBaseUserPrivacy(),
                "隐私政策"
            )
            UsageRecordManager.pageClickRecord("浏览了隐私政策", "UserPrivacy")
        }
        bt8.setOnClickListener {
            if (!noLogin()) return@setOnClickListener
            GesturePwdMainActivity.Start(activity)
        }
        bt9.setOnClickListener {
            // Builds a two-action dialog: the first action only dismisses it, and the second opens
            // the dialer.
            val builder = QMUIDialog.MessageDialogBuilder(activity)
            builder.setMessage("客服服务电话：$phone")
            builder.addAction(
                "取消"
            ) { dialog, index -> dialog?.dismiss() }
            builder.addAction(
                "拨打"
            ) { dialog, index ->
                val intent = Intent(Intent.ACTION_DIAL)
                intent.setData(Uri.parse("tel:$phone"))
                activity.startActivity(intent)
                dialog?.dismiss()
            }
            builder.show()
        }
        bt10.setOnClickListener {
            if (!noLogin()) return@setOnClickListener
            DeleteAccountActivity.Start(context)
        }
        bt11.setOnClickListener {
            NotificationCommandActivity.Start(context)
        }
    }
}
