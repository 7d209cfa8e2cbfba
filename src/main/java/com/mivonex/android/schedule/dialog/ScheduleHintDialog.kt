/*
 * Wraps a Dialog that shows a schedule hint layout with a close button. init() must run first: it
 * creates the dialog, inflates the view and wires the button. Before that, dialog is null, so
 * show() and dismiss() do nothing.
 */
package com.mivonex.android.schedule.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.mivonex.android.R

//日程提示弹窗
class ScheduleHintDialog(val activity: Activity) {
    var layoutInflater: LayoutInflater = LayoutInflater.from(activity)
    lateinit var view : View
    var dialog : Dialog? = null
    var closeBt : ImageView? = null

    //弹窗回调
    var clickCallback : ClickCallback? = null

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        view = layoutInflater.inflate(R.layout.dialog_schedule_hint_t, null)
        closeBt = view.findViewById(R.id.closeBt)
        dialog?.setContentView(view)
        initView()
    }

    /**
     * 初始化控件
     */
    fun initView(){
        closeBt?.setOnClickListener {
           dismiss()
        }
    }

    fun show() {
        // A dialog is never shown over an activity that is already finishing.
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    fun dismiss() {
        // Calling this when the dialog is hidden or not yet built is a no-op.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    interface ClickCallback {
        fun onClickType(type: Int)
    }


}
