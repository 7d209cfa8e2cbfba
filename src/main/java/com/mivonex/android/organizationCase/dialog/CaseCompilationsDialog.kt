/*
 * Builds a bottom-anchored sheet dialog that lists case compilation entries in a vertical
 * RecyclerView, with a title and a close button. Callers must call init() once before show().
 * init() creates the Dialog, sizes its window and wires the views. show() then sets the title and
 * hands the list and callback to the adapter, and the close button calls dismiss().
 */
package com.mivonex.android.organizationCase.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.organizationCase.adapter.CaseCompilationsItemAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import wellalia.Wiki

class CaseCompilationsDialog(val activity: Activity) {
    var layoutInflater: LayoutInflater
    var dialog: Dialog? = null
    var dialogWindow: Window? = null
    /**
     * Assigned only in init(), so calling initView() on its own beforehand throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    var titleText: TextView? = null
    var closeBt: ImageView? = null
    var recyclerView: RecyclerView? = null
    var adapter: CaseCompilationsItemAdapter? = null


    init {
        layoutInflater = LayoutInflater.from(activity)
    }

    /***
     * 初始化方法
     */
    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle3)
        // 获取Dialog布局
        view = layoutInflater.inflate(R.layout.dialog_case_compilations, null)
        // 设置 View
        dialog?.setContentView(view)
        // 获取对话框窗口
        dialogWindow = dialog?.window ?: return
        // 设置 Window 对齐方式
        dialogWindow!!.setGravity(Gravity.BOTTOM)

        var lp = dialogWindow!!.attributes
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Integer division runs first: a 2001 px screen gives 2001 / 4 = 500, then 500 × 3 =
            // 1500 px.
            lp.height = QMUIDisplayHelper.getScreenHeight(activity) / 4 * 3
        }
        dialogWindow!!.attributes = lp

        // 初始化 View
        initView()
    }

    fun initView() {
        titleText = view.findViewById(R.id.titleText)
        closeBt = view.findViewById(R.id.closeBt)
        closeBt?.setOnClickListener { dismiss() }

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        adapter = CaseCompilationsItemAdapter(activity)
        recyclerView?.adapter = adapter
    }

    fun show(
        realCaseId: String,
        name: String,
        list: MutableList<Wiki.WikiRealCaseInfo>,
        callback: CaseCompilationsItemAdapter.Callback
    ) {
        // Skipped while the activity is finishing; before init() the dialog is null, so nothing is
        // shown.
        if (!activity.isFinishing) {
            dialog?.show()

            titleText?.text = name
            adapter?.setData(realCaseId, list)
            adapter?.callback = callback
        }
    }

    fun dismiss() {
        if (!activity.isFinishing) dialog?.dismiss()
    }

}
