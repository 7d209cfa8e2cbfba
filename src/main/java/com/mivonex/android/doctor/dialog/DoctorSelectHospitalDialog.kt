/*
 * Wraps a bottom-anchored Dialog that lists hospitals through a DoctorSelectHospitalAdapter and
 * hands the picked one to its own callback. init must run first: it creates the dialog, fills the
 * lateinit view, and through initView builds the adapter and wires its click callback. setData,
 * show and dismiss all act through those objects, so before init they leave the screen unchanged.
 * A tap on a row forwards the row's data to doctorSelectHospitalDialogCallback and then closes the
 * dialog.
 */
package com.mivonex.android.doctor.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.doctor.adapter.DoctorSelectHospitalAdapter
import com.mivonex.android.doctor.model.MyHospitalModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import wellalia.Wiki

class DoctorSelectHospitalDialog(val activity: Activity) {
    private lateinit var view: View
    private var recyclerView: RecyclerView? = null
    private var dialog: Dialog? = null
    private var layoutInflater: LayoutInflater = LayoutInflater.from(activity)
    private var list = arrayListOf<MyHospitalModel>()
    private var doctorSelectHospitalAdapter: DoctorSelectHospitalAdapter? = null
    private var doctorSelectHospitalDialogCallback: DoctorSelectHospitalDialogCallback? = null
    fun setDoctorSelectHospitalDialogCallback(doctorSelectHospitalDialogCallback: DoctorSelectHospitalDialogCallback?) {
        this.doctorSelectHospitalDialogCallback = doctorSelectHospitalDialogCallback
    }

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        view = layoutInflater.inflate(R.layout.dialog_doctor_select_hospital, null)
        recyclerView = view.findViewById(R.id.recyclerView)
        val screenHeight = QMUIDisplayHelper.getScreenHeight(activity)
        // Integer division runs before the multiply, so a 2340-pixel screen gives 780 * 2 = 1560
        // pixels for the list's height.
        val layoutHeight: Int = screenHeight / 3 * 2
        recyclerView?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            layoutHeight
        )
        dialog?.setContentView(view)
        initView()
        // Without a window the gravity and width steps are skipped; otherwise the dialog sits at
        // the bottom of the screen at full width.
        val dialogWindow = dialog?.window ?: return
        dialogWindow.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
    }

    /**
     * Before init the adapter is still null, so the entries stay only in this list, and the
     * adapter that init creates later starts empty.
     */
    fun setData(listTemp: ArrayList<MyHospitalModel>) {
        list.clear()
        list.addAll(listTemp)
        doctorSelectHospitalAdapter?.setData(list)
    }

    /**
     * Reads the lateinit view, so it only works after init has inflated it; init calls it at that
     * point.
     */
    fun initView() {
        view.findViewById<ImageView>(R.id.closeBt)?.setOnClickListener {
            dismiss()
        }
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        doctorSelectHospitalAdapter = DoctorSelectHospitalAdapter(activity)
        recyclerView?.adapter = doctorSelectHospitalAdapter
        initClick()
    }

    private fun initClick() {
        doctorSelectHospitalAdapter?.doctorSelectHospitalAdapterCallback =
            object : DoctorSelectHospitalAdapter.DoctorSelectHospitalAdapterCallback {
                // The caller's callback runs first, while the dialog is still showing, and the
                // dialog closes after every selection.
                override fun onItemClick(model: Wiki.WikiHoispitalInfo) {
                    doctorSelectHospitalDialogCallback?.onSelectData(model)
                    dismiss()
                }

            }
    }


    fun show() {
        // Both show and dismiss leave the dialog alone once the activity is finishing.
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

    interface DoctorSelectHospitalDialogCallback {
        fun onSelectData(model: Wiki.WikiHoispitalInfo)
    }
}
