/*
 * Shows an update prompt whose button taps are reported to the caller through
 * UserConfigDialogCallback. Call init first, since setData and isCompelUpdate act on views and on
 * the dialog that exist only afterwards, and they skip those steps before. The left button closes
 * the dialog before notifying; the right button only notifies.
 */
package com.mivonex.android.user.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.utils.NoMultipleClickListener

class UpdateVersionDialog(activity: Activity) {

    val activity: Activity
    var layoutInflater = LayoutInflater.from(activity)
    var dialog: Dialog? = null
    lateinit var view: View
    var leftBt: TextView? = null
    var rightBt: TextView? = null
    var titleText: TextView? = null
    var contentText: TextView? = null
    var userConfigDialogCallback: UserConfigDialogCallback? = null
    var isForcedUpdating: Boolean = false;


    init {
        this.activity = activity
    }

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        view = layoutInflater.inflate(R.layout.dialog_update_version, null)
        dialog?.setContentView(view)
        initView()
    }

    /**
     * Has no effect until init has looked up contentText.
     */
    fun setData(content: String) {
        contentText?.text = content
    }

    // A forced update can't be cancelled and hides the left button
    fun isCompelUpdate(compel: Boolean) {
        this.isForcedUpdating = compel;
        // Forced mode makes the dialog non-cancelable, so the back key and outside taps no longer
        // close it.
        if (compel) {
            dialog?.setCancelable(false)
            leftBt?.visibility = View.GONE
        } else {
            dialog?.setCancelable(true)
            leftBt?.visibility = View.VISIBLE
        }
    }

    fun initView() {
        titleText = view.findViewById(R.id.titleText)
        contentText = view.findViewById(R.id.content)
        leftBt = view.findViewById(R.id.leftBt)
        rightBt = view.findViewById(R.id.rightBt)
        leftBt?.setOnClickListener(View.OnClickListener {
            dismiss()
            userConfigDialogCallback?.onLeftClickCallback()
        })
        // Does not dismiss, so the dialog stays up unless the callback calls the public dismiss.
        rightBt?.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
                userConfigDialogCallback?.onRightClickCallback()
            }
        })
    }

    fun show() {
        if (!activity.isFinishing) {
            dialog?.show()//显示对话框
        }
    }

    public fun dismiss() {
        // Both show and dismiss are skipped while the activity is finishing.
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }

    }

    interface UserConfigDialogCallback {
        fun onRightClickCallback()

        fun onLeftClickCallback()
    }
}
