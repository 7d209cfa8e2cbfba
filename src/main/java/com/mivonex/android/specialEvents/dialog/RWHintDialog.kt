/*
 * Shows a thank-you hint that names a recommended person, with the name drawn in a highlight
 * color. init() must run before setValueText and show. Until then valueText and dialog are null,
 * so those calls do nothing through the safe calls. Both the know button and the close icon
 * dismiss the dialog first and then call onClicked, so the callback runs once per tap on either
 * one.
 */
package com.mivonex.android.specialEvents.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mivonex.android.R

class RWHintDialog(val activity: Activity) {
    var clickCallback: ClickCallback? = null
    var layoutInflater = LayoutInflater.from(activity)
    lateinit var view: View
    var dialog: Dialog? = null
    var closeBt: ImageView? = null
    var valueText : TextView? = null
    var knowBt :TextView? = null

    fun init() {
        dialog = Dialog(activity,R.style.ActionSheetDialogStyle)
        view = layoutInflater.inflate(R.layout.dialog_rw_hint, null)

        closeBt = view.findViewById(R.id.closeBt)
        valueText = view.findViewById(R.id.valueText)
        knowBt = view.findViewById(R.id.knowBt)
        dialog?.setContentView(view)
        initView()

    }

    /**
     * 受邀者，推荐者名
     * **/
    fun setValueText(name :String){
        // The name starts at index 6, right after the six-character prefix that ends with the
        // opening bracket, so the span covers exactly the name: for "张三" it runs from 6 to 8.
        var str = "感谢您推荐【$name】加入我们！\n推荐奖品在客户消费后以积分形式发放到您个人账户中"
        val ssb = SpannableStringBuilder(str)
        //第一个步骤就是设置颜色，将字符串中的指定位置字符标记颜色
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#D85E5A")),//设置文字颜色
                6,//起始位置
                name.length+6,//结束位置
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置样式
        valueText?.text = ssb
    }
    fun initView(){
        knowBt?.setOnClickListener {
            dismiss()
            clickCallback?.onClicked()
        }
        closeBt?.setOnClickListener {
            dismiss()
            clickCallback?.onClicked()
        }
    }

    fun show() {
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }
    fun dismiss(){
        // Both buttons route through here, and a call before init or after closing finds no
        // showing dialog and does nothing.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }
    interface ClickCallback {
        fun onClicked()
    }
}
