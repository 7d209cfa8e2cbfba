/*
 * Builds a bottom-anchored, full-width appointment sheet from dialog_appointment_time with two
 * tabs, a horizontal day strip, a time label grid and a horizontal doctor strip. The owner must
 * call init() before show(). init() creates the Dialog, and initView then wires the tabs, adapters
 * and buttons and finally loads placeholder data through setTempData1. Tapping a day in
 * SelectDayAdapter sends that day's list1 to setLabelsTimeData, which redraws the labels and
 * blocks selection of type 2 times. Both the close and select buttons dismiss the dialog and then
 * fire the single no-argument callback.
 */
package com.mivonex.android.order.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.hospital.adapter.SelectDayAdapter
import com.mivonex.android.hospital.model.SelectDayModel
import com.mivonex.android.order.adapter.SelectDoctorDialogAdapter
import com.mivonex.android.order.model.SelectDoctorModel
import com.donkingliang.labels.LabelsView

/**
 * 诊所、医生内部的预约时间弹窗
 */
class OrderAppointmentTimeDialog(val activity: Activity) {
    /**
     * Stays null until init() runs, so show() called before init() does nothing.
     */
    var dialog: Dialog? = null
    lateinit var view: View
    private var view1: LinearLayout? = null
    private var view2: LinearLayout? = null
    private var bt1: RelativeLayout? = null
    private var bt2: RelativeLayout? = null
    private var bt1bgView1: View? = null
    private var bt1bgView2: View? = null
    private var name1: TextView? = null
    private var name2: TextView? = null

    private var selectBt: TextView? = null

    /**
     * 日期列表
     */
    private var recyclerViewTime: RecyclerView? = null

    /**
     * 所选日期下的时间列表
     */
    private var labelsTime: LabelsView? = null

    /**
     * 日期的适配器
     */
    private var selectDayAdapter: SelectDayAdapter? = null

    /**
     * 医生列表
     */
    private var doctorRecyclerView: RecyclerView? = null

    /**
     * 医生列表的适配器
     */
    private var selectDoctorDialogAdapter: SelectDoctorDialogAdapter? = null

    var layoutInflater = LayoutInflater.from(activity)

    /**
     * Optional; when it is null, the close and select buttons only dismiss the dialog.
     */
    private var orderAppointmentTimeDialogCallback: OrderAppointmentTimeDialogCallback? = null

    fun setOrderAppointmentTimeDialogCallback(orderAppointmentTimeDialogCallback: OrderAppointmentTimeDialogCallback?) {

        this.orderAppointmentTimeDialogCallback = orderAppointmentTimeDialogCallback

    }

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        view = layoutInflater.inflate(com.mivonex.android.R.layout.dialog_appointment_time, null)
        dialog?.setContentView(view)
        // If the Dialog has no window, this returns early and initView is never called, which
        // leaves the views unwired and the lists empty.
        val window = dialog?.window ?: return
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        // Full width, together with the BOTTOM gravity above, makes the dialog span the bottom
        // edge of the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        initView()
    }

    fun initView() {
        view1 = view.findViewById(R.id.view1)
        view2 = view.findViewById(R.id.view2)
        bt1 = view.findViewById(R.id.bt1)
        bt2 = view.findViewById(R.id.bt2)
        bt1bgView1 = view.findViewById(R.id.bt1bgView1)
        bt1bgView2 = view.findViewById(R.id.bt1bgView2)
        name1 = view.findViewById(R.id.name)
        // name2 is bound to the view whose id is name1, and name1 to the id name; the tab handlers
        // below style them as a pair.
        name2 = view.findViewById(R.id.name1)
        bt1?.setOnClickListener {
            // Acts only when view1 is hidden, so tapping the already active first tab changes
            // nothing; it shows view1 and its marker and makes name1 bold in black3, while name2
            // goes normal in black2.
            if (view1?.visibility == View.GONE) {
                view1?.visibility = View.VISIBLE
                view2?.visibility = View.GONE
                bt1bgView1?.visibility = View.VISIBLE
                bt1bgView2?.visibility = View.GONE
                name1?.setTextColor(ContextCompat.getColor(activity, R.color.black3))
                name2?.setTextColor(ContextCompat.getColor(activity, R.color.black2))
                name1?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                name2?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
        bt2?.setOnClickListener {
            // Mirror of bt1: runs only while view1 is visible, switches to view2 and swaps the
            // bold and colour styling.
            if (view1?.visibility == View.VISIBLE) {
                view1?.visibility = View.GONE
                view2?.visibility = View.VISIBLE
                bt1bgView1?.visibility = View.GONE
                bt1bgView2?.visibility = View.VISIBLE
                name1?.setTextColor(ContextCompat.getColor(activity, R.color.black2))
                name2?.setTextColor(ContextCompat.getColor(activity, R.color.black3))
                name1?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                name2?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
        val closeBt: ImageView? = view.findViewById(R.id.closeBt)
        closeBt?.setOnClickListener {
            // The dialog is dismissed first and the callback runs after; the select button below
            // does the same, so the callback cannot tell which of the two was pressed.
            dismiss()
            orderAppointmentTimeDialogCallback?.onClickCallback()
        }
        selectBt = view.findViewById(R.id.selectBt)
        labelsTime = view.findViewById(R.id.labelsTime)
        recyclerViewTime = view.findViewById(R.id.recyclerViewTime)
        val linearLayoutManager = LinearLayoutManager(activity)
        // Days scroll sideways rather than stacking.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerViewTime?.layoutManager = linearLayoutManager
        selectDayAdapter = SelectDayAdapter(activity)
        selectDayAdapter?.setSelectDayAdapterCallback(object : SelectDayAdapter.SelectDayAdapterCallback {
            override fun onClickCallback(model: SelectDayModel) {
                // Replaces the label grid with the tapped day's times; the previous day's labels
                // are replaced, not merged.
                setLabelsTimeData(model.list1)
            }
        })
        recyclerViewTime?.adapter = selectDayAdapter

        //医生列表
        doctorRecyclerView = view.findViewById(R.id.doctorRecyclerView)
        val linearLayoutManager1 = LinearLayoutManager(activity)
        linearLayoutManager1.orientation = LinearLayoutManager.HORIZONTAL
        doctorRecyclerView?.layoutManager = linearLayoutManager1
        selectDoctorDialogAdapter = SelectDoctorDialogAdapter(activity)
        doctorRecyclerView?.adapter = selectDoctorDialogAdapter

        selectBt?.setOnClickListener {
            dismiss()
            orderAppointmentTimeDialogCallback?.onClickCallback()
        }

        // Runs last, after both adapters exist; setTempData1 uses safe calls on them, so calling
        // it earlier would silently skip both setData calls.
        setTempData1()

    }

    // 填充日期、时间和医生的临时数据
    fun setTempData1() {
        //日期列表
        val list = ArrayList<SelectDayModel>()
        // 0 until 1 + 10 runs i from 0 to 10, giving eleven days, each holding eleven times.
        for (i in 0 until 1 + 10) {
            val model = SelectDayModel()
            model.dateStr = "今天$i"
            model.weekStr = "周一"
            val list1 = ArrayList<SelectDayModel.TimeClass>()
            for (i1 in 0 until 1 + 10) {
                val model1 = SelectDayModel.TimeClass()
                // This uses the time index i1, padded to two digits, e.g. "19:03" and "19:10".
                model1.timeStr = "19:${i1.toString().padStart(2, '0')}"
                list1.add(model1)
            }
            model.list1 = list1
            list.add(model)
        }
        selectDayAdapter?.setData(list)
        // Shows day 0's times at once, so the grid is filled before any day is tapped; list[0]
        // exists because the loop above always adds eleven entries.
        setLabelsTimeData(list[0].list1)

        //医生列表
        val list1 = ArrayList<SelectDoctorModel>()
        // Builds twenty-one doctors; index 1 gets type 0 and index 2 gets type 1, while all others
        // keep whatever default SelectDoctorModel sets.
        for (i in 0 until 1 + 20) {
            val model1 = SelectDoctorModel()
            if (i == 1) {
                model1.type = 0
            }
            if (i == 2) {
                model1.type = 1
            }
            model1.name = "张医生"
            list1.add(model1)
        }
        selectDoctorDialogAdapter?.setData(list1)
    }

    fun show() {
        // Skipped while the activity is finishing; if init() has not run, dialog is null and
        // nothing happens.
        if (!activity.isFinishing) dialog?.show()
    }

    private fun dismiss() {
        if (!activity.isFinishing) dialog?.dismiss()
    }

    /**
     * Each label's text comes from timeStr; a null data or a null timeStr becomes the text "null",
     * because toString is called on a nullable.
     */
    private fun setLabelsTimeData(list1: java.util.ArrayList<SelectDayModel.TimeClass>) {
        labelsTime?.setLabels(list1, object : LabelsView.LabelTextProvider<SelectDayModel.TimeClass> {
            override fun getLabelText(label: TextView?, position: Int, data: SelectDayModel.TimeClass?): CharSequence {
                if (data != null) {
                    // Type 2 times are drawn with label_bg2 and gray1 text; other types keep the
                    // default label style.
                    if (data.type == 2) {
                        label?.setBackgroundResource(R.drawable.label_bg2)
                        label?.setTextColor(ContextCompat.getColor(activity, R.color.gray1))
                    }
                }
                return data?.timeStr.toString()
            }
        })
        labelsTime?.setOnSelectChangeIntercept { label, data, oldSelect, newSelect, position ->
            // 返回true时拦截选中状态的改变，type为2的时间不可选
            val isDisableSelet = (data as SelectDayModel.TimeClass).type == 2
            isDisableSelet
        }
    }

    /**
     * Implemented by the owner to react after the dialog closes through either the close or the
     * select button.
     */
    interface OrderAppointmentTimeDialogCallback {
        fun onClickCallback()
    }
}
