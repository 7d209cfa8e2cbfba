/*
 * Displays doctor cards from DoctorBaseInfo records: name, role with years of practice, a score
 * badge, hospital, visit statistics, expertise labels and a photo. setData replaces the list and
 * addData appends to it, and each is followed by a full refresh. onBindViewHolder derives all text
 * and styling from the record, choosing the badge style by score band. Taps pass through a
 * NoMultipleClickListener to the public doctorAdapterCallback, which may be null.
 */
package com.mivonex.android.mainFragment.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import wellalia.Common.DoctorBaseInfo

/**
 * 医生列表
 */
class HomeDoctorAdapter(val content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and nullable. The click handler checks it, so with no callback set, taps do nothing.
     */
    var doctorAdapterCallback: DoctorAdapterCallback? = null
    var layoutInflater = LayoutInflater.from(content)
    var mLayoutManager: LinearLayoutManager? = null
    var list = ArrayList<DoctorBaseInfo>()

    fun setData(list: List<DoctorBaseInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing rows without clearing them. notifyDataSetChanged still rebinds
     * every row, not just the new ones.
     */
    fun addData(list: List<DoctorBaseInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View?
        view = layoutInflater.inflate(R.layout.item_doctor_home, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var photoImg: QMUIRadiusImageView = itemView.findViewById(R.id.photoImg)
        var nameText: TextView = itemView.findViewById(R.id.nameText)
        var typeText: TextView = itemView.findViewById(R.id.typeText)
        var hospitalNameText: TextView = itemView.findViewById(R.id.hospitalNameText)
        var contentText: TextView = itemView.findViewById(R.id.contentText)
        var labels: LabelsView = itemView.findViewById(R.id.labels)
        var gradeText: TextView = itemView.findViewById(R.id.gradeText)
        var gradeBg: View = itemView.findViewById(R.id.gradeBg)
        var gradeIcon: ImageView = itemView.findViewById(R.id.gradeIcon)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mh = holder as MyViewHolder
        val model = list[position]
        // Names longer than four characters are cut to the first four plus "...". A five-character
        // name shows its first four characters followed by "...", while four or fewer are shown
        // whole.
        if (model.userName.length > 4) {
            mh.nameText.text = model.userName.substring(0, 4) + "..."
        } else {
            mh.nameText.text = model.userName
        }
        // A career of 3 gives the role followed by "(从业3年)". Zero or negative years show the role
        // alone.
        if (model.userCareer > 0) {
            mh.typeText.text = model.userSysrole + "(从业" + model.userCareer + "年)"
        } else {
            mh.typeText.text = model.userSysrole + ""
        }

        // The badge text uses the same userScore / 10 expression as the band checks below, so the
        // number shown and the chosen colors stay in step.
        mh.gradeText.text = "" + model.userScore / 10
        // Bands by userScore / 10 run under 5, then 5 to under 7, 7 to under 8, 8 to under 8.5,
        // 8.5 to under 9, and 9 up. Each band sets background, icon and text color together. The
        // checks are separate ifs, not else-if.
        if (model.userScore / 10 < 5.0f) {
            mh.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg1)
            mh.gradeIcon.setImageResource(R.mipmap.doctor_icon_style1)
            mh.gradeText.setTextColor(ContextCompat.getColor(content,R.color.doctor_grade_text_color1))
        }
        if (model.userScore / 10 >= 5.0f && model.userScore / 10 < 7.0f) {
            mh.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg2)
            mh.gradeIcon.setImageResource(R.mipmap.doctor_icon_style2)
            mh.gradeText.setTextColor(ContextCompat.getColor(content,R.color.doctor_grade_text_color2))

        }
        if (model.userScore / 10 >= 7.0f && model.userScore / 10 < 8.0f) {
            mh.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg3)
            mh.gradeIcon.setImageResource(R.mipmap.doctor_icon_style3)
            mh.gradeText.setTextColor(ContextCompat.getColor(content,R.color.doctor_grade_text_color3))
        }
        // A value of exactly 8.5 fails the < 8.5 test here and lands in the next band.
        if (model.userScore / 10 >= 8.0f && model.userScore / 10 < 8.5) {
            mh.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg4)
            mh.gradeIcon.setImageResource(R.mipmap.doctor_icon_style4)
            mh.gradeText.setTextColor(ContextCompat.getColor(content,R.color.doctor_grade_text_color4))
        }
        if (model.userScore / 10 >= 8.5 && model.userScore / 10 < 9.0f) {
            mh.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg5)
            mh.gradeIcon.setImageResource(R.mipmap.doctor_icon_style5)
            mh.gradeText.setTextColor(ContextCompat.getColor(content,R.color.doctor_grade_text_color5))
        }
        if (model.userScore / 10 >= 9.0f) {
            mh.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg6)
            mh.gradeIcon.setImageResource(R.mipmap.doctor_icon_style6)
            mh.gradeText.setTextColor(ContextCompat.getColor(content,R.color.doctor_grade_text_color6))
        }


        mh.hospitalNameText.text = model.hospitalName

        // Builds an HTML snippet in which labels are gray (#BFBFBF) and values dark (#262626): the
        // visit count before "人" and the total visit time before "分钟". Html.fromHtml turns it into
        // styled text for contentText.
        val stringBuilder = "<font color='#BFBFBF'>面诊次数:</font><font color='#262626'>" + model.visitNumbers+ "</font><font color='#BFBFBF'>人/面诊时长:</font>" +
                "<font color='#262626'>"+model.visitTotaltimes+"</font><font color='#BFBFBF'>分钟</font>"
        mh.contentText.text = Html.fromHtml(stringBuilder)
        // This local list shadows the adapter's list field for the rest of the method and holds
        // only this row's label strings.
        val list = arrayListOf<String>()
        // TextUtils.isEmpty is true for both null and empty, so either case gives the single label
        // "无".
        if (TextUtils.isEmpty(model.userExpertIn)) {
            list.add("无")
        } else {
            // Splits on commas without trimming. "a,b" yields two labels, "a, b" keeps the leading
            // space on the second, and adjacent commas produce an empty label.
            for(s in model.userExpertIn.split(",")){
                list.add(s)
            }
        }
        // The photo URL is HttpMethodManger.fileUrl, a "/", then userPhoto. The gender is passed
        // to the loader along with the target view.
        ImageUtil.loadDoctorHeadImage(HttpMethodManger.fileUrl + "/" + model.userPhoto, mh.photoImg, model.userGender)
        mh.labels.setLabels(list)
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // the captured model always matches the current position.
        mh.itemView.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (doctorAdapterCallback != null) {
                    doctorAdapterCallback!!.onClickCallback(model)
                }
            }
        })

    }

    interface DoctorAdapterCallback {
        fun onClickCallback(model: DoctorBaseInfo)
    }
}
