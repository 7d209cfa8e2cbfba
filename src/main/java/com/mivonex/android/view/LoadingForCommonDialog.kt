/*
 * Shows a full-width loading dialog whose background is transparent and closes it on tap, and
 * plays an animated image through Glide each time it is shown. init must run first, since it
 * creates the dialog, view and image that show and dismiss act on; before that both calls do
 * nothing because those fields are still null.
 */
package com.mivonex.android.view

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.mivonex.android.R
import com.bumptech.glide.Glide

class LoadingForCommonDialog(val activity: Activity) {
    var dialog: Dialog? = null
    var layoutInflater = LayoutInflater.from(activity)
    lateinit var view: View
    var img: ImageView? = null
    var bg: RelativeLayout? = null
    val list: ArrayList<String> = ArrayList<String>()

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle4)
        view = layoutInflater.inflate(R.layout.dialog_loading2, null)
        dialog?.setContentView(view)
        // With no window, init returns before initView, so img and bg stay null and show loads no
        // image.
        val window = dialog?.window ?: return
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        initView()
    }

    fun initView() {
        bg = view.findViewById(R.id.bg)
        ((bg?.background)?.mutate())?.alpha = 0
        bg?.setOnClickListener {
            dismiss()
        }
        img = view.findViewById(R.id.img)
    }

    fun show() {
        try {
            // The finishing check and the catch keep a late show or dismiss from crashing a
            // closing activity; a dismiss from its onDestroy still closes the dialog.
            if (!activity.isFinishing) {
                dialog?.show()
            }
            // The image load runs on every show call, whatever the finishing check above decided.
            img?.let {
                Glide.with(activity).load(R.mipmap.loading_g).into(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismiss() {
        try {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
