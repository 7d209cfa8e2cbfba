/*
 * Builds a full-screen, non-cancelable dialog from an inflated layout, with no dim behind it and a
 * faint background, and shows or hides it while the owning activity is alive. The constructor only
 * keeps the activity and an inflater. init() must run before show(), because show() and dismiss()
 * act on the dialog created there and do nothing while it is null. show() stores the given
 * coordinate array before it shows the dialog.
 */
package com.mivonex.android.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.mivonex.android.R

class GuidanceHintDialog(activity: Activity) {

    var dialog: Dialog? = null
    var activity: Activity

    var view: View? = null
    var layoutInflater: LayoutInflater? = null
    var contentText:TextView?=null
    var rightBt: TextView?=null
    var leftBt: TextView?=null
    var baseBg:RelativeLayout?=null
    var index:Int=1
    var contentView:LinearLayout?=null
     var closeBt:ImageView?=null
    var titleText:TextView?=null

    var hintDialogCallback:HintDialogCallback?=null

     private var guidance1XY:IntArray = intArrayOf(0,0)
     private var guidance2XY:IntArray = intArrayOf(0,0)
     private var guidance4XY:IntArray = intArrayOf(0,0)
     private var guidance5XY:IntArray = intArrayOf(0,0)
     private var guidance6XY:IntArray = intArrayOf(0,0)
     private var guidance7XY:IntArray = intArrayOf(0,0)
     private var guidance8XY:IntArray = intArrayOf(0,0)
     private var guidance9XY:IntArray = intArrayOf(0,0)
     private var guidance6WidthAndHeightAndValue:FloatArray= floatArrayOf(0f,0f,0f)

    init {
        this.activity = activity
        layoutInflater = LayoutInflater.from(activity)
    }

    /**
     * Each call creates a new Dialog and inflates a new view. initView() runs only when the window
     * is non-null, so baseBg stays null otherwise.
     */
    fun init() {
        //初始化
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)

        view = layoutInflater?.inflate(R.layout.dialog_guidance_hint, null)
        dialog?.setContentView(view!!)


        // The back key cannot close the dialog, so it stays open until dismiss() is called.
        dialog?.setCancelable(false)

        val window = dialog!!.getWindow()
        if (window != null){
            val lp = window.getAttributes()
            // A dim of 0 leaves the screen behind undarkened; the tint comes from baseBg's alpha
            // instead.
            lp.dimAmount = 0f
            //全屏显示
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.setAttributes(lp) //能控制各部件坐下属性设置
            initView()
        }

    }

    public fun initView(){
        baseBg = view?.findViewById(R.id.baseBg)
        // mutate() keeps this alpha change off other views that share the same drawable state. 60
        // of 255 is about 24% opacity.
        baseBg?.background?.mutate()?.alpha=60
    }

    fun show(guidance1XY: IntArray) {
        this.guidance1XY = guidance1XY
        // Showing is skipped while the activity is finishing, but the coordinates are still
        // stored.
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    fun dismiss() {
        // The dialog is closed only if it is showing, so a call before init() or a second call
        // does nothing.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    public interface HintDialogCallback{
        public fun onLeftClickCallback()
        public fun onRightClickCallback()

    }
}
