/*
 * Shows a full-width dropdown popup with a three-column grid of options under a tapped view, and
 * reports the picked option through SortFiltrateView1Callback. Callers run init once to build the
 * window and wire its views, then fill the options with setData and open it with show. openBtView
 * holds the anchor the popup is open under, so a second show with that same anchor closes it. Both
 * dismiss and the window's dismiss listener clear openBtView. The list reaches the adapter only
 * when the popup opens, so data set while it is open appears on the next open.
 */
package com.mivonex.android.organizationCase.view

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.hospital.adapter.FiltrateAdapter
import com.mivonex.android.hospital.model.FiltrateModel
import com.mivonex.android.organizationCase.model.OrganizationCaseTypeModel
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class SortFiltratePopView (var activity: Activity) {

    var openBtView: View? = null
    var layoutInflater: LayoutInflater? = null
    var popupWindow: PopupWindow? = null
    var view: View? = null
    var recyclerView: RecyclerView? = null
    var bgView: View ?= null
    private var filtrateAdapter: FiltrateAdapter? = null
    val list = ArrayList<FiltrateModel>()
    var b = false
    var sortFiltrateView1Callback: SortFiltrateView1Callback? = null
    init {
        layoutInflater = LayoutInflater.from(activity)
    }
    interface SortFiltrateView1Callback {
        fun onSelectIndex(index : Int, m: FiltrateModel)
    }

    /**
     * Must run before show, because popupWindow and filtrateAdapter stay null until it does, and
     * show then displays nothing.
     */
    fun init() {
        // 创建popupWindow
        popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.isOutsideTouchable = true
        // Focused, the popup takes a tap outside it, the button's too, and only closes.
        popupWindow!!.isFocusable = true

        // 加载popupWindow的子界面
        view = layoutInflater!!.inflate(R.layout.layout_sort_filtrate1, null)
        popupWindow?.contentView = view

        initView()
        initData()
        initClick()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun initView() {
        bgView = view?.findViewById<RelativeLayout>(R.id.bgView)
        // Mutating first keeps the alpha change on this view's own drawable rather than on any
        // drawable state it shares; 125 of 255 is about half opaque.
        val drawable = bgView?.background?.mutate()
        drawable?.alpha = 125

        recyclerView = view?.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = GridLayoutManager(activity, 3)
        //设置分割线间距
        recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                QMUIDisplayHelper.dp2px(activity, 12),
                3
            )
        )
        (recyclerView?.layoutParams as LinearLayout.LayoutParams).apply {
            height = QMUIDisplayHelper.getScreenHeight(activity) / 3
            recyclerView?.layoutParams = this
        }
        filtrateAdapter = FiltrateAdapter(activity).apply {
            filtrateAdapterCallback = object : FiltrateAdapter.FiltrateAdapterCallback {
                override fun onClickCallback(index: Int, model: FiltrateModel) {
                    // Only the tapped model is flagged as selected; models flagged earlier keep
                    // their isSelect value here.
                    dismiss()
                    model.isSelect = true
                    sortFiltrateView1Callback?.onSelectIndex(index, model)
                }

            }
        }
        recyclerView?.adapter = filtrateAdapter
    }

    private fun initData() {
    }

    /**
     * Replaces the list with new FiltrateModel copies carrying isSelect, name and id; the adapter
     * gets them on the next show.
     */
    fun setData(listTemp: ArrayList<OrganizationCaseTypeModel>) {
        list.clear()
        for (model: OrganizationCaseTypeModel in listTemp){
            val caseTypeModel = FiltrateModel().apply {
                isSelect = model.isSelect
                name = model.name
                id = model.id
            }
            list.add(caseTypeModel)
        }
    }

    private fun initClick(){
        // 按返回键或者对应的控件，popupWindow消失
        popupWindow?.setOnDismissListener { openBtView = null }
        bgView?.setOnClickListener{
            dismiss()
        }
    }

    fun show(view: View) {
        // 界面是否已经结束
        if (!activity.isFinishing) {
            // Tapping view A opens the popup, and tapping A again while it is open closes it.
            if (view != openBtView) {
                openBtView = view
                popupWindow?.showAsDropDown(view)
                filtrateAdapter?.setData(list)
            } else {
                dismiss()
            }
        }
    }

    /**
     * Clears openBtView directly as well as through the dismiss listener.
     */
    fun dismiss() {
        popupWindow?.dismiss()
        openBtView = null
    }
}
