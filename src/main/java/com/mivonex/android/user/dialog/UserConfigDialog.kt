/*
 * Shows a two-button confirm dialog with caller-set title, content and button labels. Call init
 * before setData, setLeftText or setRightText, because those write to views that initView looks up
 * and are skipped while still null. Each button closes the dialog and then calls its own listener.
 * The left listener is set through setUserConfigDialogLeftCallback and the right one through the
 * userConfigDialogCallback property, and either may be left null.
 */
package com.mivonex.android.user.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mivonex.android.R

class UserConfigDialog(activity: Activity) {

    val activity: Activity
    var layoutInflater = LayoutInflater.from(activity)
    var dialog: Dialog? = null
    lateinit var view: View
    var leftBt: TextView? = null
    var rightBt: TextView? = null
    var titleText: TextView? = null
    var contentText: TextView? = null
    /**
     * Left and right listeners are separate interfaces, so a caller may set only one; a tap on the
     * unset side just closes the dialog.
     */
    private var userConfigDialogLeftCallback: UserConfigDialogLeftCallback? = null
    fun setUserConfigDialogLeftCallback(userConfigDialogLeftCallback: UserConfigDialogLeftCallback?) {
        this.userConfigDialogLeftCallback = userConfigDialogLeftCallback
    }
    var userConfigDialogCallback: UserConfigDialogCallback? = null


    init {
        this.activity = activity
    }

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        view = layoutInflater.inflate(R.layout.dialog_user_config, null)
        dialog?.setContentView(view)
        initView()
    }

    fun setData(title: String, content: String) {
        titleText?.text = title
        contentText?.text = content
    }

    //set right text
    fun setRightText(text: String) {
        rightBt?.text = text
    }

    //set left text
    fun setLeftText(text: String) {
        leftBt?.text = text
    }

    fun initView() {
        titleText = view.findViewById(R.id.titleText)
        contentText = view.findViewById(R.id.content)
        leftBt = view.findViewById(R.id.leftBt)
        leftBt?.setOnClickListener(View.OnClickListener {
            dismiss()
            userConfigDialogLeftCallback?.onLeftClickCallback()
        })
        rightBt = view.findViewById(R.id.rightBt)

        rightBt?.setOnClickListener(View.OnClickListener {
            dismiss()
            userConfigDialogCallback?.onRightClickCallback()
        })
    }

    fun show() {
        if (!activity.isFinishing) {
            dialog?.show()//显示对话框
        }
    }

    /**
     * Skipped while the activity is finishing, like show.
     */
    private fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }

    }

    interface UserConfigDialogLeftCallback {
        fun onLeftClickCallback()
    }

    interface UserConfigDialogCallback {
        fun onRightClickCallback()
    }
}
