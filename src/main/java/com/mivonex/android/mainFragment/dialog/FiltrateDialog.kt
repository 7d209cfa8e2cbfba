/*
 * Shows a full-screen, right-aligned dialog with a three-column grid of FiltrateModel options, and
 * reports the option the user picks. init must run first: it builds the dialog, then initView
 * finds the views and attaches the adapter that show later fills. show copies the given list, sets
 * the height of the top strip, marks one entry selected and hands the list to the adapter. Tapping
 * an item dismisses the dialog, marks that item and passes it with the current tag to
 * FiltrateDialogCallback; tapping the background or top strip only dismisses.
 */
package com.mivonex.android.mainFragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface.OnDismissListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.hospital.adapter.FiltrateAdapter
import com.mivonex.android.hospital.model.FiltrateModel
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper

//筛选菜单
class FiltrateDialog(val activity: Activity) : View.OnClickListener {
    /**
     * Set on each show and returned with the chosen model, so one callback can tell which show
     * call the choice answers.
     */
    var tag = 0
    var layoutInflater = LayoutInflater.from(activity)
    /**
     * Assigned in init; initView reads it at once, so calling initView before init throws.
     */
    lateinit var view: View
    var dialog: Dialog? = null
    private var bg: View? = null
    private var topView: View? = null
    private var recyclerView2: RecyclerView? = null
    private var filtrateAdapter: FiltrateAdapter? = null
    private var filtrateDialogCallback: FiltrateDialogCallback? = null

    interface FiltrateDialogCallback {
        fun onClickCallback(tag: Int, model: FiltrateModel)
        fun onDismissCallback()
    }

    fun getFiltrateDialogCallback(): FiltrateDialogCallback? {
        return filtrateDialogCallback
    }

    fun setFiltrateDialogCallback(filtrateDialogCallback: FiltrateDialogCallback?) {
        this.filtrateDialogCallback = filtrateDialogCallback
    }

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle4)
        view = layoutInflater.inflate(R.layout.dialog_all_city, null)
        dialog!!.setContentView(view)
        // Runs on every dismissal, including the one an item tap triggers, so onDismissCallback is
        // not limited to cancelling.
        dialog!!.setOnDismissListener((OnDismissListener {
            if (filtrateDialogCallback != null) {
                filtrateDialogCallback!!.onDismissCallback()
            }
        }))
        // With no window this returns before initView, so the grid, adapter and tap-to-close areas
        // are never set up.
        val dialogWindow = dialog!!.window ?: return
        dialogWindow.setGravity(Gravity.RIGHT)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        initView()
    }

    fun initView() {
        bg = view.findViewById(R.id.bg)
        bg?.setOnClickListener { dismiss() }
        topView = view.findViewById(R.id.topView)
        topView?.setOnClickListener { dismiss() }
        recyclerView2 = view.findViewById(R.id.recyclerView2)
        // Three columns, the same count given to the spacing decoration below.
        recyclerView2?.layoutManager = GridLayoutManager(activity, 3)
        val spanCount = 3
        // 12 dp converted to pixels for the current screen density.
        val spacing = QMUIDisplayHelper.dp2px(activity, 12) //item间隔
        recyclerView2?.addItemDecoration(GridSpacingItemDecoration(spacing, spanCount))
        filtrateAdapter = FiltrateAdapter(activity)
        // Closes the dialog first, then flags the tapped model so the listener receives it already
        // marked as selected.
        filtrateAdapter!!.filtrateAdapterCallback = object : FiltrateAdapter.FiltrateAdapterCallback {
            override fun onClickCallback(index: Int, model: FiltrateModel) {
                dismiss()
                model.isSelect = true
                if (filtrateDialogCallback != null) {
                    filtrateDialogCallback!!.onClickCallback(tag, model)
                }
            }
        }
        recyclerView2?.adapter = filtrateAdapter


    }

    override fun onClick(v: View?) {}

    /**
     * height sizes the top strip. filtrateModel is the current choice; null means the first
     * option.
     */
    fun show(tag: Int, height: Int, list: ArrayList<FiltrateModel>, filtrateModel: FiltrateModel?) {
        if (activity.isFinishing) {
            return
        }
        // The caller's list is copied, so later changes to it do not reach the adapter. An empty
        // list returns before anything is shown.
        list1.clear()
        list1.addAll(list)
        if (list1.size < 1) {
            return
        }
        val params = topView?.layoutParams
        params?.height = height
        topView?.layoutParams = params
        dialog?.show()
        this.tag = tag

        // With no current choice, every flag is cleared and index 0 is selected. For three options
        // this gives true, false, false.
        if (filtrateModel == null) {
            for (model1 in list1) {
                model1.isSelect = false
            }
            list1[0].isSelect = true
            filtrateAdapter?.setData(list1)
            return
        }
        // If no entry matches, every entry ends up unselected.
        var tempFiltrateModel: FiltrateModel? = null
        for (model1 in list1) {

            if (model1.code === filtrateModel.code)
                tempFiltrateModel = model1
            model1.isSelect = false
        }
        tempFiltrateModel?.isSelect =  true
        filtrateAdapter?.setData(list1)
    }

    fun dismiss() {
        if (activity.isFinishing) {
            return
        }
        dialog?.dismiss()
    }

    /**
     * Initialised at construction like any property initializer, so it already exists when the
     * first show runs.
     */
    private val list1 = ArrayList<FiltrateModel>()
}
