/*
 * Builds and drives a right-aligned dialog with six tabs, each showing a list of facial attribute
 * rows in a RecyclerView and an illustration image. assembleData turns one UserModels.ModelData
 * into six AttributeModel lists: two give each part's share of a summed total compared with an
 * equal-share standard, and four hold plain two-decimal measurements. It then simulates a click on
 * the first tab, which runs onClick, highlights that tab and hands the matching list to the
 * adapter through setAttributeData. init must run before show or assembleData can display
 * anything, since the dialog, the views and the adapter are only created there.
 */
package com.mivonex.android.threeDimensionalModel.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.threeDimensionalModel.adapter.AttributeAdapter
import com.mivonex.android.threeDimensionalModel.model.AttributeModel

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import wellalia.UserModels

/**
 * The class is its own click listener for the six tab buttons; the close buttons use lambdas
 * instead. The standard shares are 100/3 (about 33.33) for the three-part split and 100/5 (20) for
 * the five-part split.
 */
class AttributeDialog(val activity: Activity) : View.OnClickListener {
    /**
     * Assigned in init; reading it before init (for example by calling initView directly) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    /**
     * Stays null until init runs, so show and dismiss do nothing before then.
     */
    var dialog // 自定义Dialog
            : Dialog? = null

    var layoutInflater = LayoutInflater.from(activity)

    // 三庭标准值
    val santingD=33.33f

    // 五眼标准值
    val wuyanD=20f

    /**
     * Created in initView together with attributeAdapter; both stay null before init.
     */
    var attributeRecyclerView: RecyclerView? = null

    var attributeAdapter: AttributeAdapter? = null

    /**
     * Invoked only from the rightBt handler, after the dialog has been dismissed.
     */
    var subscribeSuccessDialogCallback: SubscribeSuccessDialogCallback? = null

    /**
     * 初始化Dialog
     */
    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle2)
        view = layoutInflater.inflate(R.layout.dialog_attribute, null)
        dialog?.setContentView(view)
        // If the dialog has no window, init returns here and initView is skipped, so no listeners,
        // tabs or adapter are set up.
        val window = dialog?.window ?: return
        window.setGravity(Gravity.RIGHT)
        val layoutParams = window.attributes
        // Only the width is forced to fill the screen; the height keeps whatever the style and
        // layout give it.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        initView()
    }

    fun initView() {
        // rightBt closes the dialog and then notifies the callback; broadsideBt below only closes
        // it.
        view.findViewById<TextView>(R.id.rightBt)?.setOnClickListener {
            dismiss()
            subscribeSuccessDialogCallback?.onClickCallback()
        }
        broadsideBt = view.findViewById(R.id.broadsideBt)
        broadsideBt?.setOnClickListener {
            dismiss()
        }
        attributeRecyclerView=view.findViewById(R.id.attributeRecyclerView)
        attributeRecyclerView?.layoutManager = LinearLayoutManager(activity)
        // One adapter serves all six tabs; switching tabs swaps its data through setData instead
        // of replacing the adapter.
        attributeAdapter=AttributeAdapter(activity)
        attributeRecyclerView?.adapter=attributeAdapter
        showImg=view.findViewById(R.id.showImg)

        // Each tab button has a matching underline view (line1 to line6), and onClick styles the
        // two together.
        bt1 = view.findViewById(R.id.bt1)
        bt2 = view.findViewById(R.id.bt2)
        bt3 = view.findViewById(R.id.bt3)
        bt4 = view.findViewById(R.id.bt4)
        bt5 = view.findViewById(R.id.bt5)
        bt6 = view.findViewById(R.id.bt6)
        bt1?.setOnClickListener(this)
        bt2?.setOnClickListener(this)
        bt3?.setOnClickListener(this)
        bt4?.setOnClickListener(this)
        bt5?.setOnClickListener(this)
        bt6?.setOnClickListener(this)

        line1=view.findViewById(R.id.line1)
        line2=view.findViewById(R.id.line2)
        line3=view.findViewById(R.id.line3)
        line4=view.findViewById(R.id.line4)
        line5=view.findViewById(R.id.line5)
        line6=view.findViewById(R.id.line6)
    }

    var broadsideBt: ImageView? = null
    var bt1: TextView? = null
    var bt2: TextView? = null
    var bt3: TextView? = null
    var bt4: TextView? = null
    var bt5: TextView? = null
    var bt6: TextView? = null
    var line1: View? = null
    var line2: View? = null
    var line3: View? = null
    var line4: View? = null
    var line5: View? = null
    var line6: View? = null
    var showImg: ImageView? = null

    /**
     * Tab currently shown, from 1 to 6. It starts at 1 and is changed only by onClick.
     */
    var selectIndex = 1

    /**
     * Resets every tab to the unselected text colour and underline colour first, then highlights
     * the one that was clicked. This way exactly one tab looks selected when a known button is
     * clicked.
     */
    override fun onClick(v: View?) {
        bt1?.setTextColor(ContextCompat.getColor(activity, R.color.mainColor5))
        bt2?.setTextColor(ContextCompat.getColor(activity, R.color.mainColor5))
        bt3?.setTextColor(ContextCompat.getColor(activity, R.color.mainColor5))
        bt4?.setTextColor(ContextCompat.getColor(activity, R.color.mainColor5))
        bt5?.setTextColor(ContextCompat.getColor(activity, R.color.mainColor5))
        bt6?.setTextColor(ContextCompat.getColor(activity, R.color.mainColor5))

        // Unselected underlines get a plain colour, while the selected one gets the attribute_line
        // drawable as its background.
        line1?.setBackgroundColor(ContextCompat.getColor(activity, R.color.mainColor6))
        line2?.setBackgroundColor(ContextCompat.getColor(activity, R.color.mainColor6))
        line3?.setBackgroundColor(ContextCompat.getColor(activity, R.color.mainColor6))
        line4?.setBackgroundColor(ContextCompat.getColor(activity, R.color.mainColor6))
        line5?.setBackgroundColor(ContextCompat.getColor(activity, R.color.mainColor6))
        line6?.setBackgroundColor(ContextCompat.getColor(activity, R.color.mainColor6))


        // For a view that matches none of the six ids, every tab stays in the reset style and
        // selectIndex keeps its previous value, so the previous list is shown again.
        when (v?.id) {
            R.id.bt1 -> {
                bt1?.setTextColor(ContextCompat.getColor(activity, R.color.mainColor4))
                line1?.setBackgroundResource(R.drawable.attribute_line)
                selectIndex=1
                // The images are not in the same numeric order as the tabs: tabs 3, 4 and 5 show
                // mb_4, mb_5 and mb_3.
                showImg?.setImageResource(R.mipmap.mb_1)
            }
            R.id.bt2 -> {
                bt2?.setTextColor(ContextCompat.getColor(activity, R.color.mainColor4))
                line2?.setBackgroundResource(R.drawable.attribute_line)
                selectIndex=2
                showImg?.setImageResource(R.mipmap.mb_2)
            }
            R.id.bt3 -> {
                bt3?.setTextColor(ContextCompat.getColor(activity, R.color.mainColor4))
                line3?.setBackgroundResource(R.drawable.attribute_line)
                selectIndex=3
                showImg?.setImageResource(R.mipmap.mb_4)
            }
            R.id.bt4 -> {
                bt4?.setTextColor(ContextCompat.getColor(activity, R.color.mainColor4))
                line4?.setBackgroundResource(R.drawable.attribute_line)
                selectIndex=4
                showImg?.setImageResource(R.mipmap.mb_5)
            }
            R.id.bt5 -> {
                bt5?.setTextColor(ContextCompat.getColor(activity, R.color.mainColor4))
                line5?.setBackgroundResource(R.drawable.attribute_line)
                selectIndex=5
                showImg?.setImageResource(R.mipmap.mb_3)
            }
            R.id.bt6 -> {
                bt6?.setTextColor(ContextCompat.getColor(activity, R.color.mainColor4))
                line6?.setBackgroundResource(R.drawable.attribute_line)
                selectIndex=6
                showImg?.setImageResource(R.mipmap.mb_6)
            }
        }
        // Runs for every click, so the list shown always follows the latest selectIndex.
        setAttributeData(selectIndex)
    }

    /**
     * Passes the current list object itself to the adapter. Any index outside 1 to 6 matches no
     * branch and leaves the adapter's data unchanged.
     */
    private fun setAttributeData(selectIndex: Int) {
        when(selectIndex){
            1->{
                attributeAdapter?.setData(list1)
            }
            2->{
                attributeAdapter?.setData(list2)
            }
            3->{
                attributeAdapter?.setData(list3)
            }
            4->{
                attributeAdapter?.setData(list4)
            }
            5->{
                attributeAdapter?.setData(list5)
            }
            6->{
                attributeAdapter?.setData(list6)
            }
        }
    }

    /**
     * 按钮点击回掉
     */
    interface SubscribeSuccessDialogCallback {
        fun onClickCallback()
    }

    /**
     * 弹出Dialog
     */
    fun show() {
        // Showing or dismissing is skipped while the activity is finishing.
        if (!activity.isFinishing)
            dialog?.show()
    }

    /**
     * 关闭Dialog
     */
    fun dismiss() {
        if (!activity.isFinishing)
            dialog?.dismiss()
    }

    /**
     * 三庭属性
     */
    var list1 = ArrayList<AttributeModel>()

    /**
     * 五眼属性
     */
    var list2 = ArrayList<AttributeModel>()

    /**
     * 眉毛属性
     */
    var list3 = ArrayList<AttributeModel>()

    /**
     * 眼睛属性
     */
    var list4 = ArrayList<AttributeModel>()

    /**
     * 鼻子属性
     */
    var list5 = ArrayList<AttributeModel>()

    /**
     * 嘴唇属性
     */
    var list6 = ArrayList<AttributeModel>()

    /**
     * 组装要显示的属性数据
     */
    fun assembleData(selectModel: UserModels.ModelData?)
    {
        // With a null model the method returns before the lists are touched and before the tab
        // refresh, so whatever was shown before stays on screen.
        if(selectModel==null)
            return
        // An exception part way through is only printed. Lists filled before the failure keep
        // their new rows, the list being built keeps the rows added so far, and later lists keep
        // their old rows. The tab refresh after the catch still runs.
        try {
            // 三庭
            val sumSantingD=selectModel.topArea+selectModel.bottomArea+selectModel.middleArea
            // Locale.US fixes '.' as the decimal separator, so the formatted text can be parsed
            // back with toFloat; a locale that formats with ',' would make that parse throw.
            val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
            // Each list is cleared before it is rebuilt, so calling assembleData again replaces
            // the rows instead of adding to them.
            list1.clear()
            val model1=AttributeModel()
            model1.projectName="A-上庭"
            model1.data=selectModel.topArea.toString()
            // The share is rounded to two decimals and parsed back. Example: parts 30, 35 and 35
            // give a sum of 100, so this row is "30.00", parsed as 30.0, shown as "30.0%", and
            // state 2 because 30.0 is below 33.33.
            val topAreaD=df.format(selectModel.topArea/sumSantingD*100).toFloat()
            model1.percentage="${topAreaD}%"
            // State 1 means above the standard, 2 means below it and 3 means equal to it. Because
            // the share is rounded to two decimals before the comparison, a share of 33.33 parses
            // to the same float as the standard and gets state 3.
            if(topAreaD>santingD)
                model1.state=1
            else if(topAreaD==santingD)
                model1.state=3
            else
                model1.state=2
            // The standard is taken from the float's string form, so it shows as "33.33%" here and
            // as "20.0%" in the five-part rows.
            model1.standardValue="${santingD}%"
            list1.add(model1)

            val model2=AttributeModel()
            model2.projectName="B-中庭"
            model2.data=selectModel.middleArea.toString()
            val middleAreaD=df.format(selectModel.middleArea/sumSantingD*100).toFloat()
            model2.percentage="${middleAreaD}%"
            if(middleAreaD>santingD)
                model2.state=1
            else if(middleAreaD==santingD)
                model2.state=3
            else
                model2.state=2
            model2.standardValue="${santingD}%"
            list1.add(model2)

            val model3=AttributeModel()
            model3.projectName="C-下庭"
            model3.data=selectModel.bottomArea.toString()
            val bottomAreaD=df.format(selectModel.bottomArea/sumSantingD*100).toFloat()
            model3.percentage="${bottomAreaD}%"
            if(bottomAreaD>santingD)
                model3.state=1
            else if(bottomAreaD==santingD)
                model3.state=3
            else
                model3.state=2
            model3.standardValue="${santingD}%"
            list1.add(model3)

            // 五眼
            val sumWuyanD=selectModel.oneRange+selectModel.twoRange+selectModel.threeRange+selectModel.fourRange+ selectModel.fiveRange

            list2.clear()

            val model4=AttributeModel()
            model4.projectName="A-一眼"
            model4.data=selectModel.oneRange.toString()
            // If the sum is zero, the division does not give a usable number; should the formatted
            // text fail to parse, the catch below ends the assembly at this row.
            val oneRangeD=df.format(selectModel.oneRange/sumWuyanD*100).toFloat()
            model4.percentage="${oneRangeD}%"
            if(oneRangeD>wuyanD)
                model4.state=1
            else if(oneRangeD==wuyanD)
                model4.state=3
            else
                model4.state=2
            model4.standardValue="${wuyanD}%"
            list2.add(model4)

            val model5=AttributeModel()
            model5.projectName="B-二眼"
            model5.data=selectModel.twoRange.toString()
            val twoRangeD=df.format(selectModel.twoRange/sumWuyanD*100).toFloat()
            model5.percentage="${twoRangeD}%"
            if(twoRangeD>wuyanD)
                model5.state=1
            else if(twoRangeD==wuyanD)
                model5.state=3
            else
                model5.state=2
            model5.standardValue="${wuyanD}%"
            list2.add(model5)

            val model6=AttributeModel()
            model6.projectName="C-三眼"
            model6.data=selectModel.threeRange.toString()
            val threeRangeD=df.format(selectModel.threeRange/sumWuyanD*100).toFloat()
            model6.percentage="${threeRangeD}%"
            if(threeRangeD>wuyanD)
                model6.state=1
            else if(threeRangeD==wuyanD)
                model6.state=3
            else
                model6.state=2
            model6.standardValue="${wuyanD}%"
            list2.add(model6)

            val model7=AttributeModel()
            model7.projectName="D-四眼"
            model7.data=selectModel.fourRange.toString()
            val fourRangeD=df.format(selectModel.fourRange/sumWuyanD*100).toFloat()
            model7.percentage="${fourRangeD}%"
            if(fourRangeD>wuyanD)
                model7.state=1
            else if(fourRangeD==wuyanD)
                model7.state=3
            else
                model7.state=2
            model7.standardValue="${wuyanD}%"
            list2.add(model7)

            val model8=AttributeModel()
            model8.projectName="E-五眼"
            model8.data=selectModel.fiveRange.toString()
            val fiveRangeD=df.format(selectModel.fiveRange/sumWuyanD*100).toFloat()
            model8.percentage="${fiveRangeD}%"
            if(fiveRangeD>wuyanD)
                model8.state=1
            else if(fiveRangeD==wuyanD)
                model8.state=3
            else
                model8.state=2
            model8.standardValue="${wuyanD}%"
            list2.add(model8)

            // 眉毛属性
            list3.clear()
            // The measurement rows set only a name and a two-decimal value. Their percentage,
            // state and standard value keep the defaults of a new AttributeModel.
            val model9=AttributeModel()
            model9.projectName="A-左眉高"
            model9.data=df.format(selectModel.leftEyebrowHight).toString()
            list3.add(model9)

            val model10=AttributeModel()
            model10.projectName="B-左眉宽"
            model10.data=df.format(selectModel.leftEyebrowWidth).toString()
            list3.add(model10)

            val model11=AttributeModel()
            model11.projectName="C-右眉高"
            model11.data=df.format(selectModel.rightEyebrowHight).toString()
            list3.add(model11)

            val model12=AttributeModel()
            model12.projectName="D-右眉宽"
            model12.data=df.format(selectModel.rightEyebrowWidth).toString()
            list3.add(model12)

            // 眼睛属性
            list4.clear()
            // Seven eye rows are added in a fixed order, and the adapter shows them in that order.
            val model13=AttributeModel()
            model13.projectName="A-外眼角距"
            model13.data=df.format(selectModel.eyeOuterCorner).toString()
            list4.add(model13)

            val model14=AttributeModel()
            model14.projectName="B-内眼角距"
            model14.data=df.format(selectModel.eyeInnerCorner).toString()
            list4.add(model14)

            val model15=AttributeModel()
            model15.projectName="C-左眼高"
            model15.data=df.format(selectModel.leftEyeHight).toString()
            list4.add(model15)

            val model16=AttributeModel()
            model16.projectName="D-左眼宽"
            model16.data=df.format(selectModel.leftEyeWidth).toString()
            list4.add(model16)

            val model17=AttributeModel()
            model17.projectName="E-右眼高"
            model17.data=df.format(selectModel.rightEyeHight).toString()
            list4.add(model17)

            val model18=AttributeModel()
            model18.projectName="F-右眼宽"
            model18.data=df.format(selectModel.rightEyeWidth).toString()
            list4.add(model18)

            val model19=AttributeModel()
            model19.projectName="G-眼轴距"
            model19.data=df.format(selectModel.eyeWheelDistance).toString()
            list4.add(model19)

            // 鼻子属性
            list5.clear()
            // Two of the nose rows hold angles rather than lengths, but they use the same
            // two-decimal format.
            val model20=AttributeModel()
            model20.projectName="A-鼻锤高"
            model20.data=df.format(selectModel.noseBridgeVerticalHeight).toString()
            list5.add(model20)

            val model21=AttributeModel()
            model21.projectName="B-鼻横宽"
            model21.data=df.format(selectModel.noseBridgeHorizontalHeight).toString()
            list5.add(model21)

            val model22=AttributeModel()
            model22.projectName="C-鼻梁角"
            model22.data=df.format(selectModel.noseBridgeAngle).toString()
            list5.add(model22)

            val model23=AttributeModel()
            model23.projectName="D-鼻尖角"
            model23.data=df.format(selectModel.noseCuspAngle).toString()
            list5.add(model23)

            // 嘴唇属性
            list6.clear()
            // Only two lip rows are built, so this tab holds the shortest list.
            val model24=AttributeModel()
            model24.projectName="A-唇高"
            model24.data=df.format(selectModel.lipHeight).toString()
            list6.add(model24)

            val model25=AttributeModel()
            model25.projectName="B-唇宽"
            model25.data=df.format(selectModel.lipWidth).toString()
            list6.add(model25)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Simulates a tap on the first tab so onClick resets the tab styles, sets selectIndex to 1
        // and loads list1. This step is skipped (bt1 is null) if init has not run, and it runs
        // even after a caught exception.
        bt1?.performClick()
    }
}
