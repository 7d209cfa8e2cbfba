/*
 * Presents a bottom-sheet wheel picker of eight weight ranges and reports the chosen label and its
 * position to a callback. init() builds the dialog and wires the views, and it must come before
 * show(). currentIndex stores the last confirmed position, and show() scrolls the wheel back to
 * it. Pressing the select button closes the dialog, reads the wheel position, and passes the
 * matching entry of list to the callback.
 */
package com.mivonex.android.user.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.mivonex.android.R

class SelectUserWeightDialog(val activity: Activity) {
    private var selectUserWeightDialogCallback: SelectUserWeightDialogCallback? = null

    fun getSelectUserWeightDialogCallback(): SelectUserWeightDialogCallback? {
        return selectUserWeightDialogCallback
    }

    fun setSelectUserWeightDialogCallback(selectUserWeightDialogCallback: SelectUserWeightDialogCallback?) {
        this.selectUserWeightDialogCallback = selectUserWeightDialogCallback
    }

    private var layoutInflater: LayoutInflater = LayoutInflater.from(activity)

    fun getLayoutInflater(): LayoutInflater {
        return layoutInflater
    }

    fun setLayoutInflater(layoutInflater: LayoutInflater) {
        this.layoutInflater = layoutInflater
    }

    lateinit var view: View

    private var dialog: Dialog? = null

    fun getDialog(): Dialog? {
        return dialog
    }

    fun setDialog(dialog: Dialog?) {
        this.dialog = dialog
    }

    private var main_wheel_left: WheelPicker? = null
    fun getMain_wheel_left(): WheelPicker? {
        return main_wheel_left
    }

    fun setMain_wheel_left(main_wheel_left: WheelPicker?) {
        this.main_wheel_left = main_wheel_left
    }

    /**
     * Starts at 0, the first label, and is overwritten each time the select button is pressed.
     */
    private var currentIndex = 0
    fun getCurrentIndex(): Int {
        return currentIndex
    }

    fun setCurrentIndex(currentIndex: Int) {
        this.currentIndex = currentIndex
    }

    /**
     * Positions in this list line up one-to-one with wheel positions, which is why
     * list[currentIndex] yields the chosen label.
     */
    val list = ArrayList<String>()

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        val window: Window
        view = layoutInflater.inflate(R.layout.dialog_select_weight, null)
        dialog?.setContentView(view)
        initView()
        // initView has already run at this point, so the views are wired even when there is no
        // window. Only the width is forced to full, and the height follows the layout.
        window = dialog?.getWindow() ?: return
        window.setGravity(Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams? = window.getAttributes()
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.setAttributes(lp)
    }

    fun initView() {
        val closeBt = view.findViewById<TextView>(R.id.closeBt)
        val selectBt = view.findViewById<TextView>(R.id.selectBt)

        main_wheel_left = view.findViewById(R.id.main_wheel_left)

        // Eight labels give indices 0 to 7. Each call to initView appends them again.
        list.add("40kg以下")
        list.add("41-45kg")
        list.add("46-50kg")
        list.add("51-55kg")
        list.add("56-60kg")
        list.add("61-65kg")
        list.add("66-70kg")
        list.add("70kg以上")

        main_wheel_left?.data = list

        closeBt?.setOnClickListener { view: View? -> dismiss() }
        selectBt?.setOnClickListener { view: View? ->
            dismiss()
            // Falls back to 0 when the wheel view is absent. Choosing "46-50kg" sets index 2, so
            // the callback receives ("46-50kg", 2).
            currentIndex = main_wheel_left?.getCurrentItemPosition() ?: 0
            selectUserWeightDialogCallback?.onSelectData(list[currentIndex], currentIndex)
        }
    }

    fun show() {
        if (!activity.isFinishing) {
            // Restores the last confirmed position before showing. The true argument asks the
            // wheel to animate the move.
            main_wheel_left?.setSelectedItemPosition(currentIndex, true)
            dialog?.show()
        }
    }

    private fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

    /**
     * value is the label shown on the wheel, and p is its position in list.
     */
    interface SelectUserWeightDialogCallback {
        fun onSelectData(value: String, p: Int)
    }
}
