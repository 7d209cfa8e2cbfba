/*
 * A bottom-anchored sheet dialog for picking one SKU from a label list, setting a quantity, and
 * confirming the order. Call init() first: it inflates the layout, binds the views in initView and
 * wires the listeners in initClick. Only then do setSku and show have views to work on. Selecting
 * a label refreshes the price, image and name and reports the SKU through the callback. The
 * confirm button sends the first selected SKU together with currentCount, which the plus and minus
 * buttons keep between 1 and maxCount.
 */
package com.mivonex.android.project.dialog

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MoneyUtils
import com.mivonex.android.utils.NoMultipleClickListener
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import wellalia.Item

class SelectSpecificationDialog(val activity: Activity) {
    var dialog: Dialog? = null
    lateinit var view: View
    var typeface = ResourcesCompat.getFont(activity, R.font.din)
    var layoutInflater = LayoutInflater.from(activity)
    var leftBt:ImageView? = null
    var rightBt:ImageView? = null
    var inputText:EditText? = null
    /**
     * Upper bound for the quantity; the plus button stops here and switches to add_icon2 once it
     * is reached.
     */
    var maxCount = 99
    /**
     * Quantity starts at the floor of 1 that the minus button enforces.
     */
    var currentCount = 1
    var commitBt:LinearLayout? = null

    var projectImg : QMUIRadiusImageView? = null
    var projectPriceText : TextView? = null
    var labels1:TextView? = null
    var scrollView: ScrollView? = null

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        view = layoutInflater.inflate(R.layout.dialog_select_specification, null)
        scrollView = view.findViewById<ScrollView>(R.id.scrollviews)
        // The scrollable area takes a third of the screen height
        var screen_height = QMUIDisplayHelper.getScreenHeight(activity)
        // For example, a 2400 px tall screen gives an 800 px scroll area.
        screen_height /= 3
        var lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_height)
        scrollView?.setLayoutParams(lp)
        dialog?.setContentView(view)
        // Binds the views and attaches the listeners, so labels2 and the buttons are null until
        // init has run.
        initView()
        // If there is no window, the bottom gravity and full width are skipped, but the views are
        // already wired.
        val window = dialog?.window ?: return
        window.setGravity(Gravity.BOTTOM)
        val lp2 = window.attributes
        lp2.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.setAttributes(lp2)
    }

    fun initView() {
        val closeBt = view.findViewById<ImageView>(R.id.closeBt)
        closeBt?.setOnClickListener {
            dismiss()
        }


        projectImg = view.findViewById<QMUIRadiusImageView>(R.id.projectImg)
        projectPriceText = view.findViewById<TextView>(R.id.projectPriceText)
        labels1 = view.findViewById<TextView>(R.id.labels1)
        labels2 = view.findViewById<LabelsView>(R.id.labels2)
        leftBt = view.findViewById<ImageView>(R.id.leftBt)
        rightBt = view.findViewById<ImageView>(R.id.rightBt)
        inputText = view.findViewById<EditText>(R.id.inputText)
        // Disabled so the quantity changes only through the buttons; the field just mirrors
        // currentCount.
        inputText?.setEnabled(false)
        commitBt = view.findViewById<LinearLayout>(R.id.commitBt)
        initClick()
    }

    var labels2: LabelsView? = null

    var list:ArrayList<Item.ItemSkuBaseInfo> = arrayListOf<Item.ItemSkuBaseInfo>()
    var defaultImgPath :String = "";
    private fun initClick() {
        leftBt?.setOnClickListener {
            if (currentCount <= 1) {
                return@setOnClickListener
            }
            // Stepping down from the maximum restores the normal plus icon.
            if (currentCount >= maxCount) {
                rightBt?.setImageResource(R.mipmap.add_icon1)
            }
            currentCount--
            inputText?.setText(currentCount.toString())

            // For example, going from 2 to 1 switches the minus button to minus_icon2 to mark the
            // floor.
            if (currentCount <= 1) {
                leftBt?.setImageResource(R.mipmap.minus_icon2)
            }
        }
        rightBt?.setOnClickListener {
            if (currentCount >= maxCount) {
                return@setOnClickListener
            }
            // The guard above keeps currentCount at 1 or more, so any increase swaps the minus
            // button back to minus_icon1.
            if (currentCount >= 1) {
                leftBt?.setImageResource(R.mipmap.minus_icon1)
            }
            currentCount++
            inputText?.setText(currentCount.toString())
            if (currentCount >= maxCount) {
                rightBt?.setImageResource(R.mipmap.add_icon2)
            }
        }

        labels2?.setOnLabelSelectChangeListener(object : LabelsView.OnLabelSelectChangeListener{
            override fun onLabelSelectChange(
                label: TextView?,
                data: Any?,
                isSelect: Boolean,
                position: Int
            ) {
                // isSelect is never read, so deselecting a label updates the display and calls
                // onSelectData just as selecting does.
                try {
                    // Data that is not an ItemSkuBaseInfo throws here, and the catch then skips
                    // the UI update and the callback.
                    var model = data as Item.ItemSkuBaseInfo
                    projectPriceText?.setTypeface(typeface)
                    projectPriceText?.setText(MoneyUtils.changeF2Ys(model.skuPrice))
                    // A SKU without its own picture falls back to defaultImgPath from setSku,
                    // joined to the file URL with a slash.
                    if (TextUtils.isEmpty(model.skuPicture)) {
                        ImageUtil.loadImage(HttpMethodManger.getFileUrl() + "/"+defaultImgPath,projectImg)
                    } else {
                        ImageUtil.loadImage(HttpMethodManger.getFileUrl() + "/"+model.skuPicture,projectImg)
                    }
                    labels1?.setText(model.skuName)
                    selectSpecificationDialogCallback?.onSelectData(model)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        commitBt?.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
                // Only the first selected label is used; with nothing selected the click does
                // nothing.
                val list = labels2?.getSelectLabelDatas<Item.ItemSkuBaseInfo>()
                if (list != null && list.size > 0) {
                    selectSpecificationDialogCallback?.onAffirmOrder(list.get(0),currentCount)
                }
            }
        })
    }



    fun setSku(listTemp: List<Item.ItemSkuBaseInfo>,defaultImg:String) {
        defaultImgPath = defaultImg
        // Replaces any earlier SKUs. If init has not run, labels2 is null and setLabels is
        // skipped.
        list.clear()
        list.addAll(listTemp)
        labels2?.setLabels(list, object : LabelsView.LabelTextProvider<Item.ItemSkuBaseInfo>{
            override fun getLabelText(
                label: TextView?,
                position: Int,
                data: Item.ItemSkuBaseInfo?
            ): CharSequence {
                // A null item renders as the text "null", because toString is called on the null
                // result.
                return data?.skuName.toString()
            }
        })
    }

    private var selectSpecificationDialogCallback: SelectSpecificationDialogCallback? = null

    fun setSelectSpecificationDialogCallback(selectSpecificationDialogCallback: SelectSpecificationDialogCallback?) {

        this.selectSpecificationDialogCallback = selectSpecificationDialogCallback

    }

    /**
     * onSelectData fires on every label change, and onAffirmOrder fires on confirm with the chosen
     * quantity.
     */
    interface SelectSpecificationDialogCallback{
        fun onAffirmOrder(model:Item.ItemSkuBaseInfo,count:Int)
        fun onSelectData(model:Item.ItemSkuBaseInfo)
    }

    fun show() {
        // Does nothing while the activity is finishing, and also before init, when dialog is still
        // null.
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

}
