/*
 * Builds one rating row from an inflated layout with a title, a star bar and a label list.
 * initView must run first, because it finds the views that setData writes into and registers the
 * listeners. setData picks the title for type 1 to 5 and gathers the tags of that type. A star
 * change shows a text for the 1 to 10 grade, reports the grade, and shows the tag names matching
 * that grade. It then drops and reports the selection. Label clicks rebuild selectTags from the
 * label view and report it through callback.
 */
package com.mivonex.android.order.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivonex.android.R
import com.mivonex.android.view.StarBar
import com.donkingliang.labels.LabelsView
import wellalia.UserEvaluate

class EvaluateWriteStarLabelView(val context: Context) {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Set by setData; 1 to 5 get a title, and any other value leaves the title empty but still
     * gathers tags of that type.
     */
    var type = 0
    var view: View? = null
    var titleText: TextView? = null
    var starBar: StarBar? = null
    var starBarText: TextView? = null
    var myLabel: LabelsView? = null
    /**
     * Last integer grade picked on the bar, and it stays 0 until the listener fires.
     */
    var selectGrade = 0

    /**
     * Tags of this row's type, each with a satisfactionLevel and a comma-separated tagName.
     */
    var tags: ArrayList<UserEvaluate.UserEvaluateTagInfo> = ArrayList()
    var selectTags: ArrayList<String> = ArrayList()

    /**
     * Gets grade and tag-string updates, and while it is null, changes live only in the fields.
     */
    var callback: Callback? = null

    fun initView() {
        // Inflated with no parent, so the caller has to attach view itself.
        view = layoutInflater.inflate(R.layout.item_evaluate_write_star_label, null)
        titleText = view?.findViewById(R.id.titleText)
        starBar = view?.findViewById(R.id.starBar)
        starBarText = view?.findViewById(R.id.starBarText)
        myLabel = view?.findViewById(R.id.myLabel)
        // Must follow the lookups above; otherwise the safe calls in initClick would register no
        // listeners.
        initClick()
    }

    /**
     * Clears tags first so repeated calls don't pile up, and only entries whose item.type equals
     * type are added.
     */
    fun setData(type : Int, list :  ArrayList<UserEvaluate.UserEvaluateTagAllInfo>) {
        this.type = type
        val titleStr = when(type) {
            1-> {
                "咨询体验"
            }
            2-> {
                "治疗体验"
            }
            3-> {
                "价格满意度"
            }
            4-> {
                "术后服务体验"
            }
            5-> {
                "效果满意度"
            }
            else -> ""
        }
        titleText?.text = titleStr
        tags.clear()

        for (item in list) {
            if (item.type == type) {
                tags.addAll(item.tagsList)
            }
        }
    }
    /**
     * Sets the bar to grade as a Float, and this method itself leaves selectGrade and the labels
     * unchanged.
     */
    fun refreshData(grade : Int) {
        starBar?.setStarMark(grade.toFloat())
    }
    /**
     * Maps grades 1 to 10 to a text and a color, using gray1 for 1, 2, 6 and 7 and mainColor3 for
     * the rest. Values outside 1 to 10 leave the text as it was.
     */
    private fun setStarBarTextStyle(starBarText: TextView?, value: Int) {
        val color = ContextCompat.getColor(context, R.color.gray1)
        val color1 = ContextCompat.getColor(context, R.color.mainColor3)
        when (value) {
            1 -> {
                starBarText?.text = "极度不满意"
                starBarText?.setTextColor(color)
            }
            2 -> {
                starBarText?.text = "非常不满意"
                starBarText?.setTextColor(color)
            }
            3 -> {
                starBarText?.text = "不满意"
                starBarText?.setTextColor(color1)
            }
            4 -> {
                starBarText?.text = "不太满意"
                starBarText?.setTextColor(color1)
            }
            5 -> {
                starBarText?.text = "中立/临界"
                starBarText?.setTextColor(color1)
            }
            6 -> {
                starBarText?.text = "一般满意"
                starBarText?.setTextColor(color)
            }
            7 -> {
                starBarText?.text = "基本满意"
                starBarText?.setTextColor(color)
            }
            8 -> {
                starBarText?.text = "满意"
                starBarText?.setTextColor(color1)
            }
            9 -> {
                starBarText?.text = "非常满意"
                starBarText?.setTextColor(color1)
            }
            10 -> {
                starBarText?.text = "极度满意"
                starBarText?.setTextColor(color1)
            }
        }
    }
    fun initClick() {
        starBar?.setIsTouch(true)
        starBar?.setIntegerMark(true)
        starBar?.setOnStarChangeListener { value ->
            val intValue = value.toInt()
            //设置当前显示文字
            setStarBarTextStyle(starBarText, intValue)
            // The grade is stored and reported before the labels change.
            selectGrade = intValue
            callback?.onSelectStarGrade(selectGrade)
            // Shows the comma-split tagName of the first tag whose level equals the grade. Each
            // non-matching tag before it clears the labels, so for tags at levels 3 and 8 and
            // grade 8, the labels are cleared and then filled from the second tag. With no match
            // they end empty, and with no tags at all the old labels stay.
            for (item in tags) {
                if (item.satisfactionLevel == intValue) {
                    val label = item.tagName.split(",")
                    setLabelText(myLabel, label)
                    break
                } else {
                    setLabelText(myLabel, ArrayList())
                }
            }
            // The labels were just replaced, so earlier picks are dropped and an empty string is
            // reported; this is skipped when tags is empty.
            if (tags.isNotEmpty()) {
                selectTags.clear()
                callback?.onSelectTags(getSelectTagsStr())
            }
        }
        // Rebuilds selectTags from every label currently selected, not only the clicked one, then
        // reports the joined string.
        myLabel?.setOnLabelClickListener { label: TextView?, data: Any?, position: Int ->
            selectTags.clear()
            val tagsList = myLabel?.getSelectLabelDatas<String>()
            tagsList?.forEach {
                selectTags.add(it)
            }
            callback?.onSelectTags(getSelectTagsStr())
        }
    }

    /**
     * Each label shows its own string as its text.
     */
    private fun setLabelText(labels: LabelsView?, list:List<String>) {
        labels?.setLabels(list) { _: TextView?, _: Int, data: String? ->
            data.toString()
        }
    }

    /**
     * Comma-joins selectTags with no trailing comma, giving "" when nothing is selected.
     */
    fun getSelectTagsStr():String {
        var result = ""
        for (tag in selectTags) {
            result += "$tag,"
        }
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * The host gets the grade on each star change, and the tag string on star changes when tags
     * exist and on label clicks.
     */
    interface Callback{
        fun onSelectStarGrade(grade:Int)
        fun onSelectTags(tagsStr: String)
    }

}
