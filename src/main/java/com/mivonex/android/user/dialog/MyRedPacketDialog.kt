/*
 * Shows a bottom-sheet dialog that lists red packet entries through MyRedPacketDialogAdapter and
 * hands the tapped entry to a caller-supplied callback. init() must run first, because it builds
 * the dialog and its window, and initView() creates the lateinit adapter that setData, firstRed,
 * usableRedCount and show all read. setData fills the adapter and resizes the window to match the
 * number of entries. When an entry is tapped, the dialog closes before the tapped entry is passed
 * to the callback.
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
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.user.adpater.MyRedPacketDialogAdapter
import com.mivonex.android.user.model.RedPacketModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import wellalia.Order

class MyRedPacketDialog(private val activity: Activity) {
    fun getActivity(): Activity {
        return activity
    }

    private var list = ArrayList<RedPacketModel>()
    fun getList(): ArrayList<RedPacketModel> {
        return list }
    fun setList(list: ArrayList<RedPacketModel>) {
        this.list=list
    }
    private var myRedPacketDialogCallback: MyRedPacketDialogCallback? = null

    fun getMyRedPacketDialogCallback(): MyRedPacketDialogCallback? {
        return myRedPacketDialogCallback
    }

    fun setMyRedPacketDialogCallback(myRedPacketDialogCallback: MyRedPacketDialogCallback?) {
        this.myRedPacketDialogCallback = myRedPacketDialogCallback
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

    private var closeBt: ImageView? = null
    fun getCloseBt(): ImageView? {
        return closeBt
    }

    fun setCloseBt(closeBt: ImageView?) {
        this.closeBt = closeBt
    }

    private var recyclerView: RecyclerView? = null
    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    private var dialogWindow: Window? = null
    fun getDialogWindow(): Window? {
        return dialogWindow
    }

    fun setDialogWindow(dialogWindow: Window?) {
        this.dialogWindow = dialogWindow
    }

    fun init() {
        // If the dialog has no window, init returns below before initView runs, so the adapter is
        // never assigned.
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle3)
        val window: Window

        view = layoutInflater.inflate(R.layout.dialog_my_red_packet, null)
        dialog?.setContentView(view)
        window = dialog?.window ?: return
        dialogWindow = window
        window.setGravity(Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The first height is half the screen, using integer division, so a 1920-pixel screen
        // gives 960. setData later replaces this value.
        lp?.height = QMUIDisplayHelper.getScreenHeight(activity) / 2
        dialogWindow?.attributes = lp
        initView()
    }

    /**
     * Assigned only in initView(), so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myRedPacketDialogAdapter: MyRedPacketDialogAdapter

    fun initView() {
        closeBt = view.findViewById(R.id.closeBt)
        closeBt?.setOnClickListener { dismiss() }

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.setLayoutManager(LinearLayoutManager(activity))

        myRedPacketDialogAdapter = MyRedPacketDialogAdapter(activity)
        // The dialog is dismissed before the callback fires, and model!! throws if the adapter
        // reports a null entry.
        myRedPacketDialogAdapter.setMyRedPacketAdapterDialogCallback(object : MyRedPacketDialogAdapter.MyRedPacketAdapterDialogCallback {
            override fun onClickCallback(model: RedPacketModel?) {
                dismiss()
                myRedPacketDialogCallback?.onClickCallback(model!!)
            }
        })
        recyclerView?.setAdapter(myRedPacketDialogAdapter)

    }

    /**
     * Hands the entries and orderAmount to the adapter, then resizes the window. With 4 or more
     * entries the height is screen/4*3, so 1922 gives 480*3 = 1440. Otherwise it is screen/2,
     * which gives 961.
     */
    fun setData(listTemp: List<Order.OrderVaildReds>,orderAmount:Int) {
        myRedPacketDialogAdapter.setData(listTemp,orderAmount)
        val params: WindowManager.LayoutParams? = dialogWindow?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (listTemp.size >= 4) {
            params?.height = QMUIDisplayHelper.getScreenHeight(activity) / 4 * 3
        } else {
            params?.height = QMUIDisplayHelper.getScreenHeight(activity) / 2
        }
        dialogWindow?.attributes = params

    }

    /**
     * Reading this has a side effect: when the first entry is usable, it is marked selected on
     * every access, and that state is set on the adapter's own list entry.
     */
    val firstRed: RedPacketModel?
        get() {
            // Only the first entry is checked. An empty list returns null.
            val redPacketModel = myRedPacketDialogAdapter.list.firstOrNull() ?: return null
            if (redPacketModel.isUsable) {
                redPacketModel.isSelect = true
                return redPacketModel
            }
            return null
        }

    /**
     * Counts every entry in the adapter's list whose isUsable flag is true. An empty list gives 0.
     */
    val usableRedCount: Int
        get() {
            var count = 0
            for (model in myRedPacketDialogAdapter.list) {
                if (model.isUsable) {
                    count++
                }
            }
            return count
        }

    /**
     * Nothing is shown while the activity is finishing or the adapter list is empty, so setData
     * must have supplied entries first.
     */
    fun show() {
        if (!activity.isFinishing) {
            if (myRedPacketDialogAdapter.list.size > 0) {
                dialog?.show()
            }
        }
    }

    /**
     * Skips dismissal once the activity is finishing.
     */
    private fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

    /**
     * Receives the entry the user tapped. The adapter's nullable value has already been forced to
     * non-null.
     */
    interface MyRedPacketDialogCallback {
        fun onClickCallback(model: RedPacketModel)
    }
}
