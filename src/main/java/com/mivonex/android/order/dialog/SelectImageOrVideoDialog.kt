/*
 * Shows a bottom-anchored, full-width dialog offering two choices and reports the pick to a
 * callback. show(size) must follow init(). It stores the caller's size, and a tap on bt1 or bt2
 * passes that size back with type 1 or 2 before the dialog dismisses.
 */
package com.mivonex.android.order.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mivonex.android.R
import java.util.ArrayList

class SelectImageOrVideoDialog(val activity: Activity) : View.OnClickListener {
    var dialog: Dialog? = null
    lateinit var view: View

    var layoutInflater = LayoutInflater.from(activity)

    private var selectImageOrVideoDialogCallback: SelectImageOrVideoDialogCallback? = null

    fun setSelectImageOrVideoDialogCallback(selectImageOrVideoDialogCallback: SelectImageOrVideoDialogCallback?) {

        this.selectImageOrVideoDialogCallback = selectImageOrVideoDialogCallback

    }

    /**
     * Set by show(size) and passed back unchanged in onSelectData; it keeps its last value between
     * shows.
     */
    var size = 0
    val list = ArrayList<String>()

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        view = layoutInflater.inflate(R.layout.dialog_select_image_or_video, null)
        dialog?.setContentView(view)
        // Unlike the window setup, this runs before the null-window check, so the buttons are
        // wired even when there is no window.
        initView()
        val window = dialog?.window ?: return
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }

    fun initView() {
        val closeBt: ImageView? = view.findViewById(R.id.closeBt)
        // Closing only dismisses the dialog; the callback is not invoked.
        closeBt?.setOnClickListener {
            dismiss()
        }
        val bt1: TextView? = view.findViewById(R.id.bt1)
        val bt2: TextView? = view.findViewById(R.id.bt2)
        bt1?.setOnClickListener(this)
        bt2?.setOnClickListener(this)
    }

    fun show(size: Int) {
        if (!activity.isFinishing) {
            // size is updated only when the dialog is actually shown.
            this.size = size
            dialog?.show()
        }
    }

    private fun dismiss() {
        if (!activity.isFinishing) dialog?.dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt1 -> {
                selectImageOrVideoDialogCallback?.onSelectData(size, 1)
            }
            R.id.bt2 -> {
                selectImageOrVideoDialogCallback?.onSelectData(size, 2)
            }
            R.id.bt3 -> {
                selectImageOrVideoDialogCallback?.onSelectData(size, 3)
            }
        }
        // Dismisses the dialog after every click handled here, including ids not matched above,
        // and always after the callback has run.
        dismiss()
    }


    interface SelectImageOrVideoDialogCallback {
        fun onSelectData(size: Int,type:Int)
    }
}
