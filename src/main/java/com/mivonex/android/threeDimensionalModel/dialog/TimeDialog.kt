/*
 * Builds a time-picker dialog from dialog_time, with a vertical RecyclerView driven by a
 * TopTimeAdapter inside timeView. Tapping timeView closes the dialog. init must run first because
 * it creates the dialog, the adapter and the listeners; before init, setData, show and dismiss do
 * nothing. Tapping a row closes the dialog and passes the chosen TopTimeModel to the callback set
 * with setTimeDialogCallback.
 */
package com.mivonex.android.threeDimensionalModel.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.threeDimensionalModel.adapter.TopTimeAdapter
import com.mivonex.android.threeDimensionalModel.model.TopTimeModel

/**
 * 时间选择对话框
 */
class TimeDialog (val activity: Activity) {
    var dialog: Dialog? = null
    var timeView: RelativeLayout? = null

    var recyclerViewTime: RecyclerView? = null
    var topTimeAdapter: TopTimeAdapter? = null

    /**
     * Can be set before or after init, because the adapter's listener reads it only when a row is
     * tapped.
     */
    private var timeDialogCallback: TimeDialogCallback? = null

    fun setTimeDialogCallback(timeDialogCallback: TimeDialogCallback?) {

        this.timeDialogCallback = timeDialogCallback

    }


    var content: TextView? = null

    var layoutInflater = LayoutInflater.from(activity)
    val list = ArrayList<String>()

    lateinit var view: View

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle3)
        view = layoutInflater.inflate(R.layout.dialog_time, null)
        dialog?.setContentView(view)
        initView()
    }

    fun initView(){

        timeView = view.findViewById(R.id.timeView)

        timeView?.setOnClickListener {
            dismiss()
        }

        recyclerViewTime = view.findViewById(R.id.recyclerViewTime)
        recyclerViewTime?.layoutManager = LinearLayoutManager(activity)
        topTimeAdapter = TopTimeAdapter(activity)

        topTimeAdapter?.doctorAdapterCallback = object : TopTimeAdapter.DoctorAdapterCallback{
            override fun onClickCallback(model: TopTimeModel) {
                // Dismisses first and then calls back. If no callback is set, the tap only closes
                // the dialog.
                dismiss()
                timeDialogCallback?.onClickCallback(model)
            }
        }

        recyclerViewTime?.adapter = topTimeAdapter


    }

    /**
     * Does nothing before init, because the adapter is created there.
     */
    fun setData(list: List<TopTimeModel>){
        topTimeAdapter?.setData(list)
    }



    fun show() {
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    /**
     * Dismisses only while the activity is not finishing; while it is finishing, the call does
     * nothing.
     */
    fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

    interface TimeDialogCallback{
        fun onClickCallback(model: TopTimeModel)
    }

}
