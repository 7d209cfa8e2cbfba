/*
 * Shows a full-width dialog at the bottom of the screen with three choices and forwards the tapped
 * one to the matching method of NavigationSelectDialogCallback before closing. init() must run
 * first, because it creates the Dialog and inflates the layout, and initView() then makes this
 * class the click listener for bt1 to bt3. The callback is a public property, so it can be set or
 * replaced at any time before a tap. If it is null, a tap only dismisses the dialog.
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

class NavigationSelectDialog(var activity: Activity) : View.OnClickListener {
    var layoutInflater: LayoutInflater = LayoutInflater.from(this.activity)
    var dialog: Dialog? = null
    /**
     * Set only in init(), so calling initView() on its own beforehand throws.
     */
    lateinit var view: View

    val list = ArrayList<String>()
    var navigationSelectDialogCallback: NavigationSelectDialogCallback? = null

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        val window: Window?
//       获取布局
        view = layoutInflater.inflate(R.layout.dialog_select_navigation, null)
//      将布局渲如到弹出框上
        dialog?.setContentView(view)
//      初始化视图
        initView()
//      获取窗口
        window = dialog?.window ?: return
        // If the dialog has no window, the early return above skips this sizing.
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

        bt1?.setOnClickListener(this)
        bt2?.setOnClickListener(this)
        bt3?.setOnClickListener(this)
    }


    fun show() {
        // Any exception thrown while showing is caught and printed, so a failed show leaves the
        // dialog hidden instead of crashing the caller.
        try {
            if (!activity.isFinishing) {
                dialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

    interface NavigationSelectDialogCallback {
        fun onSelectGaode()
        fun onSelectBaidu()
        fun onSelectTenxn()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt1 -> {
                navigationSelectDialogCallback?.onSelectGaode()
            }
            R.id.bt2 -> {
                navigationSelectDialogCallback?.onSelectBaidu()
            }
            R.id.bt3 -> {
                navigationSelectDialogCallback?.onSelectTenxn()
            }
        }
        // Runs for every id after its callback method, so the dialog never stays open after a
        // button tap.
        dismiss()
    }
}
