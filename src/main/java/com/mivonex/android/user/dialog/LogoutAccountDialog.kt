/*
 * Builds a two-button confirmation dialog whose button taps are forwarded to
 * `userConfigDialogCallback`. `init` must run first, because views are looked up there. Before
 * that, `setData`, `isCompelUpdate`, `show` and `dismiss` silently do nothing through safe calls.
 * The left button always closes the dialog before calling back, while the right one leaves closing
 * to the callback and passes through `NoMultipleClickListener`. `isCompelUpdate(true)` hides the
 * left button and makes the dialog non-cancelable.
 */
package com.mivonex.android.user.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.utils.NoMultipleClickListener

/**
 * 注销账户对话框
 */
class LogoutAccountDialog(val activity: Activity) {

    var layoutInflater: LayoutInflater? = null
    lateinit var view: View

    var dialog: Dialog? = null

    var titleText: TextView? = null
    var contentText: TextView? = null
    var leftBt: TextView? = null
    var rightBt: TextView? = null

    //是否处于强制更新中
    var isForcedUpdating = false

    /**
     * When this is null, the left button only closes the dialog and the right button does nothing.
     */
    var userConfigDialogCallback: UserConfigDialogCallback? = null

    init {
        layoutInflater = LayoutInflater.from(activity)
    }


    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        view = layoutInflater!!.inflate(R.layout.dialog_logout_account, null)

        dialog?.setContentView(view)



        initView()
    }

    fun setData(content: String) {
        contentText?.text = content
    }

    /**
     * With `true`, back presses and outside taps no longer close the dialog and only the right
     * button remains. `false` restores both, and the chosen mode is kept in `isForcedUpdating`.
     */
    fun isCompelUpdate(b: Boolean) {
        isForcedUpdating = b
        if (b) {
            dialog?.setCancelable(false)
            leftBt?.visibility = View.GONE
        } else {
            dialog?.setCancelable(true)
            leftBt?.visibility = View.VISIBLE
        }
    }

    fun initView() {
        titleText = view.findViewById<TextView>(R.id.titleText)
        contentText = view.findViewById<TextView>(R.id.content)
        leftBt = view.findViewById<TextView>(R.id.leftBt)
        rightBt = view.findViewById<TextView>(R.id.rightBt)

        //左边按钮
        leftBt?.setOnClickListener {
            // The dialog is closed before the callback runs, so the callback can show other UI
            // without this dialog still on screen.
            dismiss()
            userConfigDialogCallback?.onLeftClickCallback()
        }

        //右边按钮
        rightBt?.setOnClickListener(object : NoMultipleClickListener() {
            // This does not dismiss, so in forced-update mode the dialog stays open unless the
            // callback closes it.
            override fun onNoMultipleClick(v: View) {
               userConfigDialogCallback?.onRightClickCallback()
            }
        })
    }

    /**
     * Both `show` and `dismiss` skip the call while the activity is finishing.
     */
    fun show() {
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }



    interface UserConfigDialogCallback{
        //左边按钮回调
        fun onLeftClickCallback()

        //右边按钮回调
        fun onRightClickCallback()
    }
}
