/*
 * Displays a list of DoctorBaseInfo records as doctor cards in a RecyclerView. Callers replace or
 * extend the backing list with setData or addData, and each call triggers a full refresh.
 * onCreateViewHolder inflates item_consultation_doctor into a MyViewHolder. onBindViewHolder fills
 * that holder with the name, role, grade styling, an HTML visit summary, photo and expertise
 * labels. It also routes the button and whole-row clicks to doctorAdapterCallback, and when that
 * callback is null, clicks do nothing.
 */
package com.mivonex.android.hospital.adapter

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

class ConsultationDoctorAdapter(val content: Context ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater: LayoutInflater = LayoutInflater.from(content)
    /**
     * Backing data owned by the adapter; setData copies the given items in, so later changes to
     * the caller's list do not show until it is passed again.
     */
    var list: ArrayList<DoctorBaseInfo> = ArrayList()
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoImg: QMUIRadiusImageView = itemView.findViewById(R.id.photoImg)
        var nameText: TextView = itemView.findViewById(R.id.nameText)
        var typeText: TextView = itemView.findViewById(R.id.typeText)
        var hospitalNameText: TextView = itemView.findViewById(R.id.hospitalNameText)
        var contentText: TextView = itemView.findViewById(R.id.contentText)
        var labels: LabelsView = itemView.findViewById(R.id.labels)
        var gradeText: TextView = itemView.findViewById(R.id.gradeText)
        var gradeBg: View = itemView.findViewById(R.id.gradeBg)
        var gradeIcon: ImageView = itemView.findViewById(R.id.gradeIcon)
        var makeBt: TextView = itemView.findViewById(R.id.makeBt)
    }


    var doctorAdapterCallback: DoctorAdapterCallback? = null

    /**
     * Both methods receive the DoctorBaseInfo bound to the row at bind time: onClickCallback from
     * makeBt, onItemClick from the rest of the row.
     */
    interface DoctorAdapterCallback {
        fun onClickCallback(model: DoctorBaseInfo)
        fun onItemClick(model: DoctorBaseInfo)
    }

    var mLayoutManager: LinearLayoutManager? = null

    fun setData(list: List<DoctorBaseInfo>) {
        this.list.clear()
        this.list.addAll(list)
        // Every change refreshes all rows at once, including appends through addData.
        notifyDataSetChanged()
    }

    fun addData(list: List<DoctorBaseInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_consultation_doctor, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds here, because onCreateViewHolder only ever creates MyViewHolder.
        holder as MyViewHolder
        val model = list[position]
        // Names longer than four characters are cut: a six-character name shows its first four
        // followed by "...", while a name of exactly four shows whole.
        if (model.userName.length > 4) {
            holder.nameText.text = model.userName.substring(0, 4) + "..."
        } else {
            holder.nameText.text = model.userName
        }
        // The years-of-practice suffix is added only for a positive career; zero or negative shows
        // the role alone.
        if (model.userCareer > 0) {
            holder.typeText.text = "" + model.userSysrole + "(从业" + model.userCareer + "年)"
        } else {
            holder.typeText.text = "" + model.userSysrole
        }
        holder.gradeText.text = "" + model.userScore / 10
        // The grade is the score divided by ten and picks one of six styling bands. For example,
        // grade 7 falls in the band from 7 up to 8 and gets style 3. A negative grade matches no
        // band, so the recycled view keeps the background, icon and colour left by its previous
        // bind.
        val grade = model.userScore / 10
        if (grade >= 0 && grade < 5) {
            holder.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg1)
            holder.gradeIcon.setImageResource(R.mipmap.doctor_icon_style1)
            holder.gradeText.setTextColor(ContextCompat.getColor(content, R.color.doctor_grade_text_color1))
        }
        if (grade >= 5 && grade < 7) {
            holder.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg2)
            holder.gradeIcon.setImageResource(R.mipmap.doctor_icon_style2)
            holder.gradeText.setTextColor(ContextCompat.getColor(content, R.color.doctor_grade_text_color2))
        }
        if (grade >= 7 && grade < 8) {
            holder.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg3)
            holder.gradeIcon.setImageResource(R.mipmap.doctor_icon_style3)
            holder.gradeText.setTextColor(ContextCompat.getColor(content, R.color.doctor_grade_text_color3))
        }
        if (grade >= 8 && grade < 8.5) {
            holder.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg4)
            holder.gradeIcon.setImageResource(R.mipmap.doctor_icon_style4)
            holder.gradeText.setTextColor(ContextCompat.getColor(content, R.color.doctor_grade_text_color4))
        }
        if (grade >= 8.5 && grade < 9) {
            holder.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg5)
            holder.gradeIcon.setImageResource(R.mipmap.doctor_icon_style5)
            holder.gradeText.setTextColor(ContextCompat.getColor(content, R.color.doctor_grade_text_color5))
        }
        if (grade >= 9) {
            holder.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg6)
            holder.gradeIcon.setImageResource(R.mipmap.doctor_icon_style6)
            holder.gradeText.setTextColor(ContextCompat.getColor(content, R.color.doctor_grade_text_color6))
        }

        holder.hospitalNameText.text = model.hospitalName
        // Gray segments hold the fixed labels and dark segments hold the visit count and total
        // minutes; Html.fromHtml turns the font tags into coloured spans.
        val contentStr = "<font color='#BFBFBF'>面诊次数:</font><font color='#262626'>" + model.visitNumbers + "</font><font color='#BFBFBF'>" +
                "人/面诊时长:" + "</font><font color='#262626'>" + model.visitTotaltimes + "</font><font color='#BFBFBF'>分钟" + "</font>"
        holder.contentText.text = Html.fromHtml(contentStr)
        val labelsArray = ArrayList<String>()
        // Null or empty expertise yields one placeholder label. Otherwise each comma-separated
        // piece becomes a label as-is, so "a,,b" yields three labels, one of them empty.
        if (TextUtils.isEmpty(model.userExpertIn)) {
            labelsArray.add("无")
        } else {
            for (item in model.userExpertIn.split(",")) {
                labelsArray.add(item)
            }
        }
        // The photo path is joined to the file server base with a slash; gender is passed on to
        // the loader.
        ImageUtil.loadDoctorHeadImage(HttpMethodManger.fileUrl + "/" + model.userPhoto, holder.photoImg, model.userGender)
        holder.labels.setLabels(labelsArray)
        // A new listener is set on every bind, replacing the previous one so a recycled row
        // reports its current model.
        holder.makeBt.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
                doctorAdapterCallback?.onClickCallback(model)
            }
        })

        holder.itemView.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
                doctorAdapterCallback?.onItemClick(model)
            }
        })
    }
}
