/*
 * Shows a bottom-anchored dialog, full screen width and half screen height, that lists item grants
 * and has a close button. init must run before show: it creates the dialog, inflates the lateinit
 * view and sizes the window. It then calls initView, which wires the close button and the list
 * adapter. show and dismiss act only while the activity is not finishing.
 */
package com.mivonex.android.project.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.project.adpater.ComplimentaryAdapter
import com.mivonex.android.project.model.GetRedPacketModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import wellalia.Common

class ComplimentaryDialog(val activity: Activity) {

    /**
     * Assigned in init; reading it before init throws.
     */
    lateinit var view: View
    var layoutInflater: LayoutInflater = LayoutInflater.from(activity)
    var dialog: Dialog? = null
    var closeBt: ImageView? = null
    var loadingText: TextView? = null
    var recyclerView: RecyclerView? = null
    var complimentaryAdapter:ComplimentaryAdapter? = null
    val listTemp = ArrayList<GetRedPacketModel>()


    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle3)
        view = layoutInflater.inflate(R.layout.dialog_complimentary, null)
        dialog?.setContentView(view)

        // Without a window, init returns before initView. The dialog can still be shown, but it
        // gets no data and no working close button.
        val dialogWindow: Window = dialog?.window?:return
        dialogWindow.setGravity(Gravity.BOTTOM)
        //获得窗体的属性
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度可设置全屏

        // Integer half of the screen height, for example 1920 px gives 960 px.
        lp.height = (QMUIDisplayHelper.getScreenHeight(activity) /2)
        dialogWindow.attributes = lp //将属性设置给窗体
        initView()

    }

    fun initView(){
        closeBt = view.findViewById(R.id.closeBt)
        closeBt?.setOnClickListener { dismiss() }
        loadingText = view.findViewById(R.id.loadingText)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        complimentaryAdapter = ComplimentaryAdapter(activity)
        recyclerView?.adapter = complimentaryAdapter
    }


    /**
     * The data is passed to the adapter after showing; nothing happens at all if the activity is
     * finishing.
     */
    fun show(list:List<Common.ItemGrantInfo>){
        if (!activity.isFinishing) {
            dialog?.show()
            complimentaryAdapter?.setData(list)
        }
    }

    /**
     * Reached only from the close button set up in initView.
     */
    private fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }


}
