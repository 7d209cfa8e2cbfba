/*
 * Wraps a Dialog that shows dialog_loading with a message that can be changed. init must run
 * first: it creates the dialog, inflates the view and finds the text view. Before init,
 * setLoadingText, show and dismiss do nothing because their fields are still null.
 */
package com.mivonex.android.threeDimensionalModel.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mivonex.android.R

/**
 * 加载中对话框
 */
class LoadingDialog (val activity: Activity) {
    var dialog: Dialog? = null
    var content: TextView? = null

    var layoutInflater = LayoutInflater.from(activity)
    val list = ArrayList<String>()

    lateinit var view: View

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle3)
        view = layoutInflater.inflate(R.layout.dialog_loading, null)
        dialog?.setContentView(view)
        initView()
    }

    /**
     * Reads the lateinit view, so calling this before init throws.
     */
    fun initView(){
        content = view.findViewById(R.id.content)
    }

    fun setLoadingText(str:String){
        content?.text = str
    }


    /**
     * Does not show the dialog while the activity is finishing.
     */
    fun show() {
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    fun dismiss() {
        // A dismiss that comes after the screen is gone can no longer reach its window.
        try {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
