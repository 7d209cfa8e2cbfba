/*
 * Shows a full-screen, right-aligned dialog for picking a project from a two-level list.
 * First-level entries fill a RecyclerView through AllProjectListAdapter, and the children of the
 * tapped entry appear as labels in a LabelsView. setData turns ItemKindInfo records into nested
 * SelectProjectModel trees, preselects the first entry and its first child, and hands the list to
 * the adapter. Picking a label dismisses the dialog and reports the choice through
 * AllProjectDialogCallback, which also hears every dismissal. init must run before setData and
 * show, because the dialog, views and adapter exist only after it.
 */
package com.mivonex.android.mainFragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.mainFragment.adapter.AllProjectListAdapter
import com.mivonex.android.mainFragment.model.SelectProjectModel
import com.donkingliang.labels.LabelsView

import wellalia.Common

class AllProjectDialog(var activity: Activity) : View.OnClickListener {
    var layoutInflater = LayoutInflater.from(activity)
    var dialog: Dialog? = null
    var view: View? = null
    val list: ArrayList<SelectProjectModel> = ArrayList<SelectProjectModel>()
    var allProjectDialogCallback: AllProjectDialogCallback? = null
    var allProjectListAdapter: AllProjectListAdapter? = null
    /**
     * The child last picked from the labels, or the first child after setData; it is used to
     * re-highlight that label when its parent is tapped again.
     */
    private var currentSelectProjectModel: SelectProjectModel? = null

    private var topView: View? = null
    private var labels: LabelsView? = null
    private var recyclerView: RecyclerView? = null

    interface AllProjectDialogCallback {
        fun onDismissCallback()
        fun onClickCallback(model: SelectProjectModel)
    }

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle4)
        view = layoutInflater.inflate(R.layout.dialog_all_project, null)
        dialog?.setContentView(view!!)
        // Fires on any dismissal, including a tap on topView and a label pick.
        dialog?.setOnDismissListener { di: DialogInterface? ->
            if (allProjectDialogCallback != null)
                allProjectDialogCallback!!.onDismissCallback()
        }
        val window: Window? = dialog!!.window
        // Without a window, initView is skipped and the views and adapter stay null, so setData
        // and the height change in show do nothing through their ?. chains.
        if (window != null) {
            window.setGravity(Gravity.RIGHT)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
            initView()
        }
    }

    fun initView() {
        topView = view?.findViewById(R.id.topView)
        topView?.setOnClickListener { dismiss() }
        recyclerView = view?.findViewById(R.id.recyclerView)
        labels = view?.findViewById(R.id.labels)
        // The current choice is updated before the click callback runs, so reopening the same
        // parent highlights it.
        labels?.setOnLabelClickListener { label, data, position ->
            label?.setSelected(true)
            val selectProjectModel = data as SelectProjectModel
            dismiss()

            currentSelectProjectModel = selectProjectModel
            allProjectDialogCallback?.onClickCallback(selectProjectModel)
        }
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        allProjectListAdapter = AllProjectListAdapter(activity)
        allProjectListAdapter?.setAllProjectListAdapterCallback(object : AllProjectListAdapter.AllProjectListAdapterCallback {
            override fun onClickCallback(model: SelectProjectModel) {
                setLabelsMore1(model.data2)
                var index = -1
                for (i in model.data2.indices) {
                    // == calls equals, so a match depends on SelectProjectModel's equality; if the
                    // current choice belongs to another parent, index stays -1 and no label is
                    // selected.
                    if (currentSelectProjectModel == model.data2[i]) {
                        index = i
                        break
                    }
                }
                if (index != -1)
                    labels?.setSelects(index)
            }
        })
        recyclerView?.adapter = allProjectListAdapter
    }

    /**
     * Rebuilds list from scratch: each ItemKindInfo becomes a first-level model and each
     * secondsList entry becomes a child in its data2. For example, two kinds with 3 and 0 children
     * give two models; the first is marked selected, its 3 children are shown as labels, and the
     * first of them becomes the current choice.
     */
    fun setData(listTemp: List<Common.ItemKindInfo>) {
        list.clear()
        for (item in listTemp) {
            val model = SelectProjectModel()
            model.name = item.firstName
            model.id = item.firstId
            for (item1 in item.secondsList) {
                val model1 = SelectProjectModel()
                model1.name = item1.secondName
                model1.id = item1.secondId
                model1.secondLevel = item1.secondLevel
                model.data2.add(model1)
            }
            list.add(model)
        }

        // With empty input nothing is preselected, and the labels keep what they showed before.
        if (list.size > 0) {
            list[0].isSelect = true
            setLabelsMore1(list[0].data2)
            if (list[0].data2.size > 0) {
                currentSelectProjectModel = list[0].data2[0]
            }
        }
        allProjectListAdapter?.setData(list)

    }

    private fun setLabelsMore1(list: ArrayList<SelectProjectModel>) {
        labels?.setLabels(list) { label: TextView?, position: Int, data: SelectProjectModel? ->
            data?.name.toString()
        }
    }

    fun show(height: Int) {
        // Nothing happens while the activity is finishing; height is applied to topView before the
        // dialog is shown, and a null layoutParams leaves it unchanged.
        if (!activity.isFinishing) {
            val layoutParams: ViewGroup.LayoutParams? = topView?.layoutParams
            if (layoutParams != null) {
                layoutParams.height = height
            }
            topView?.layoutParams = layoutParams
            dialog?.show()
        }
    }

    fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

    override fun onClick(v: View?) {

    }

}
