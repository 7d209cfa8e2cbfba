/*
 * A confirmation dialog that puts a booking time into its message and calls back when rightBt is
 * tapped. init() must be called before show(time), because it inflates the layout and caches the
 * content TextView that show fills in. It sets no window gravity or width, so the style decides
 * where it appears.
 */
package com.mivonex.android.hospital.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mivonex.android.R

class SubscribeSuccessDialog(val activity: Activity) {
    var layoutInflater: LayoutInflater = LayoutInflater.from(this.activity)
    var dialog: Dialog? = null
    lateinit var view: View

    val list = ArrayList<String>()
    var subscribeSuccessDialogCallback: SubscribeSuccessDialogCallback? = null
    /**
     * Null until initView() runs, and it stays null if the layout has no view with that id.
     */
    var content: TextView? = null

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
//       获取布局
        view = layoutInflater.inflate(R.layout.dialog_subscribe_config, null)
//      将布局渲如到弹出框上
        dialog?.setContentView(view)
//      初始化视图
        initView()
    }


    fun initView() {
        val freshenRlayout = view.findViewById<TextView>(R.id.rightBt)
        freshenRlayout?.setOnClickListener {
            // The dialog is dismissed before the callback is notified, so the callback runs after
            // the close has been requested.
            dismiss()
            subscribeSuccessDialogCallback?.onClickCallback()
        }

        content = view.findViewById(R.id.content)

    }


    fun show(time: String) {
        if (!activity.isFinishing) {
            // The time string goes into the message exactly as passed, and the text is set only
            // when the dialog is actually about to be shown.
            content?.text = "恭喜你~成功预约了${time}的面诊时间哟"
            dialog?.show()
        }
    }

    private fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

    interface SubscribeSuccessDialogCallback {
        fun onClickCallback()
    }
}
