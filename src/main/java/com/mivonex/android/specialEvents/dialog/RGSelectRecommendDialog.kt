/*
 * Wraps an Android Dialog offering two choice buttons and a close icon. The caller sets
 * clickCallback and calls init() before show(). init inflates the layout, looks up the views and
 * attaches the listeners through initView. The choice buttons report 1 or 2 to the callback but
 * leave the dialog open. Only the close icon dismisses it.
 */
package com.mivonex.android.specialEvents.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mivonex.android.R

class RGSelectRecommendDialog(val activity: Activity) {
    var clickCallback: ClickCallback? = null
    var layoutInflater = LayoutInflater.from(activity)
    lateinit var view: View
    var dialog: Dialog? = null
    var closeBt : ImageView? = null
    var bt1: TextView? = null
    var bt2: TextView? = null

    fun init() {
        dialog = Dialog(activity,R.style.ActionSheetDialogStyle)
        view = layoutInflater.inflate(R.layout.dialog_rg_select_r, null)
        closeBt = view.findViewById(R.id.closeBt)

        bt1 = view.findViewById(R.id.bt1)
        bt2 = view.findViewById(R.id.bt2)
        dialog?.setContentView(view)
        initView()

    }

    fun initView(){
        bt1?.setOnClickListener {
            clickCallback?.onClickType(1)
        }
        bt2?.setOnClickListener {
            clickCallback?.onClickType(2)
        }
        closeBt?.setOnClickListener {
            dismiss()
        }
    }
    fun show() {
        // Skipping when the activity is finishing avoids showing a window for an activity that is
        // being torn down.
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }
    fun dismiss(){
        // Before init the dialog is null, so this check is false and dismiss does nothing; it also
        // makes repeat calls harmless.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }
    interface ClickCallback {
        fun onClickType(int:Int)
    }
}
