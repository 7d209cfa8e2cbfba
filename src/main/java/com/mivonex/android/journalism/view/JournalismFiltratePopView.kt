/*
 * Shows a dropdown popup of labels under an anchor view, on a dimmed background. init must run
 * before show, since it builds the popup, the list and its adapter. setData only stores the
 * labels, and each show passes the stored list and the given selection to the adapter. Calling
 * show again with the same anchor closes the popup instead. Picking a row closes the popup and
 * reports the index and the item. Every dismissal clears the anchor and calls onDismiss.
 */
package com.mivonex.android.journalism.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.journalism.adapter.JournalismFiltrateAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import wellalia.Article

/**
 * 筛选弹窗
 */
class JournalismFiltratePopView(var activity: Activity) {
    private var filtrateAdapter: JournalismFiltrateAdapter? = null
    var b: Boolean = false
    var layoutInflater = LayoutInflater.from(activity)
    var view: View? = null
    var bgView: View? = null
    var sortFiltrateView1Callback: SortFiltrateView1Callback? = null
    val list: ArrayList<Article.ArticleLabelInfo> = ArrayList()
    var popupWindow: PopupWindow? = null
    var recyclerView: RecyclerView? = null
    /**
     * Holds the anchor of the open popup and is null when it is closed. show compares against it
     * to toggle the popup.
     */
    var openBtView: View? = null
    fun init() {
        popupWindow = PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        popupWindow!!.isOutsideTouchable = true
        // Focused, the popup takes a tap outside it, the button's too, and only closes.
        popupWindow!!.isFocusable = true
        view = layoutInflater.inflate(R.layout.layout_sort_filtrate1, null)
        popupWindow?.contentView = view
        initView()
        initData()
        initClick()
    }

    fun initView() {
        bgView = view?.findViewById<RelativeLayout>(R.id.bgView)
        // mutate keeps the alpha change from reaching other views that share this drawable's
        // state. An alpha of 125 out of 255 is about half transparent.
        val c = bgView?.background?.mutate()
        c?.alpha = 125
        recyclerView = view?.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        // This cast requires the list's parent in layout_sort_filtrate1 to be a LinearLayout.
        val params = recyclerView?.layoutParams as LinearLayout.LayoutParams
        // For example, a 2400 px tall screen gives an 800 px list.
        params.height = QMUIDisplayHelper.getScreenHeight(activity) / 3

        recyclerView?.layoutParams = params
        filtrateAdapter = JournalismFiltrateAdapter(activity)
        filtrateAdapter!!.filtrateAdapterCallback = object : JournalismFiltrateAdapter.FiltrateAdapterCallback {
            override fun onClickCallback(index: Int, model: Article.ArticleLabelInfo?) {
                // PopupWindow.dismiss calls its dismiss listener synchronously, so onDismiss
                // reaches the caller before onSelectIndex.
                dismiss()
                sortFiltrateView1Callback?.onSelectIndex(index, model!!)

            }
        }
        recyclerView?.adapter = filtrateAdapter
    }


    /**
     * The adapter receives this list only on the next show.
     */
    fun setData(listTemp: List<Article.ArticleLabelInfo>) {
        list.clear()
        list.addAll(listTemp)
    }

    fun show(view: View, selectIndex: Int) {
        if (activity.isFinishing) {
            return
        }
        //再次点击则关闭
        if (view == openBtView) {
            dismiss()
            return
        }
        openBtView = view
        popupWindow?.showAsDropDown(view)
        filtrateAdapter?.selectIndex = selectIndex
        filtrateAdapter?.setData(list)
    }

    fun dismiss() {
        popupWindow?.dismiss()
        openBtView = null
    }

    private fun initClick() {
        // Runs for any dismissal, including an outside touch or the back key, so openBtView never
        // stays stale.
        popupWindow?.setOnDismissListener {
            openBtView = null
            sortFiltrateView1Callback?.onDismiss()
        }
        // bgView is the dimmed area below the list, so tapping it closes the popup.
        bgView?.setOnClickListener {
            dismiss()
        }
    }

    private fun initData() {

    }


    interface SortFiltrateView1Callback {
        fun onSelectIndex(index: Int, m: Article.ArticleLabelInfo)
        fun onDismiss()
    }

}
