/*
 * Builds a dialog pinned to the bottom of the screen that offers four cancellation reasons and
 * reports the chosen one as a number through a callback. Callers must call init() before show(),
 * because init() creates the Dialog and inflates the view that initView() wires up. If show() runs
 * first, it does nothing because dialog is still null. A reason tap notifies the callback and then
 * closes the dialog, while the close icon only closes it.
 */
package com.mivonex.android.hospital.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.mivonex.android.R

class CancelReservationDialog(val activity: Activity) : View.OnClickListener {
    var layoutInflater: LayoutInflater = LayoutInflater.from(this.activity)
    var dialog: Dialog? = null
    /**
     * Assigned only in init(), so reading it any earlier throws, because it is lateinit.
     */
    lateinit var view: View

    val list = ArrayList<String>()
    private var cancelReservationDialogCallback: CancelReservationDialogCallback? = null
    /**
     * Passing null removes the listener, so later reason taps only dismiss the dialog.
     */
    fun setCancelReservationDialogCallback(cancelReservationDialogCallback: CancelReservationDialogCallback?) {
        this.cancelReservationDialogCallback = cancelReservationDialogCallback
    }

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        val window: Window?
//       获取布局
        view = layoutInflater.inflate(R.layout.dialog_cancel_reservation, null)
//      将布局渲如到弹出框上
        dialog?.setContentView(view)
//      初始化视图
        initView()
//      获取窗口
        window = dialog?.window ?: return
        // The window is adjusted only after setContentView. If the dialog has no window, init()
        // returns early and keeps the default gravity and width.
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }


    fun initView() {
        val closeBt = view.findViewById<ImageView>(R.id.closeBt)
        closeBt?.setOnClickListener {
            dismiss()
        }

        val bt1 = view.findViewById<TextView>(R.id.bt1)
        val bt2 = view.findViewById<TextView>(R.id.bt2)
        val bt3 = view.findViewById<TextView>(R.id.bt3)
        val bt4 = view.findViewById<TextView>(R.id.bt4)

        bt1?.setOnClickListener(this)
        bt2?.setOnClickListener(this)
        bt3?.setOnClickListener(this)
        bt4?.setOnClickListener(this)
    }


    fun show() {
        // Nothing is shown while the activity is finishing, so the dialog does not attach to a
        // window that is going away.
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    private fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

    interface CancelReservationDialogCallback {
        /**
         * reason is the button index, so bt1 gives 1 and bt4 gives 4.
         */
        fun onSelectData(reason: Int)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt1 -> {
                cancelReservationDialogCallback?.onSelectData(1)
            }
            R.id.bt2 -> {
                cancelReservationDialogCallback?.onSelectData(2)
            }
            R.id.bt3 -> {
                cancelReservationDialogCallback?.onSelectData(3)
            }
            R.id.bt4 -> {
                cancelReservationDialogCallback?.onSelectData(4)
            }
        }
        // This runs after the when, so any id, matched or not, closes the dialog once the callback
        // has returned.
        dismiss()
    }
}
