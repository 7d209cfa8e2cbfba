/*
 * Shows a scrollable list of doctor cards, turning each DoctorBaseInfo in the adapter's own list
 * into one item_doctor row. setData replaces that list and addData appends to it, and both force a
 * full rebind. onBindViewHolder fills each row's name, role, score badge, visit figures, expertise
 * labels and photo. A click hands the row's model to the DoctorAdapterCallback, if one has been
 * set.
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

import wellalia.Common

class DoctorAdapter(val content: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater: LayoutInflater = LayoutInflater.from(content)
    /**
     * Backing store for every position, read directly by getItemCount and onBindViewHolder. Change
     * it only through setData or addData, because they notify the RecyclerView.
     */
    var list: ArrayList<Common.DoctorBaseInfo> = ArrayList()
    /**
     * Stays null until the owner sets it, and while it is null row clicks do nothing.
     */
    var doctorAdapterCallback: DoctorAdapterCallback? = null

    /**
     * Clears list and then copies the given items into it, so later changes to the caller's list
     * do not show up here.
     */
    fun setData(list: List<Common.DoctorBaseInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing, so existing rows keep their positions and the new items follow
     * them.
     */
    fun addData(list: List<Common.DoctorBaseInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_doctor, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MyViewHolder
        val model = list[position]
        // Names longer than four characters are cut to their first four plus "...". A
        // six-character name shows four characters and the ellipsis.
        if (model.userName.length > 4) {
            holder.nameText.text =
                model.userName.substring(0, 4) + "..."
        } else {
            holder.nameText.text = model.userName
        }

        // A positive career count adds the years in parentheses after the role. A count of zero or
        // below shows the role alone.
        if (model.userCareer > 0) {
            holder.typeText.text = model.userSysrole + "(从业" + model.userCareer + "年)"
        } else {
            holder.typeText.text = model.userSysrole + ""
        }
        // The score is shown divided by ten, so userScore 85 displays as 8.5 and 90 as 9.0.
        holder.gradeText.text = (model.userScore / 10f).toString()
        // Six non-overlapping half-open ranges choose the badge background, icon and text colour:
        // [0,5), [5,7), [7,8), [8,8.5), [8.5,9) and 9 upward. At most one branch runs. For
        // example, 85 becomes 8.5 and takes the fifth style. A negative score matches no branch
        // and leaves the badge views as they were.
        if (model.userScore / 10f >= 0 && model.userScore / 10f < 5) {
            holder.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg1)
            holder.gradeIcon.setImageResource(R.mipmap.doctor_icon_style1)
            holder.gradeText.setTextColor(
                ContextCompat.getColor(
                    content,
                    R.color.doctor_grade_text_color1
                )
            )
        }
        if (model.userScore / 10f >= 5 && model.userScore / 10f <7) {
            holder.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg2)
            holder.gradeIcon.setImageResource(R.mipmap.doctor_icon_style2)
            holder.gradeText.setTextColor(
                ContextCompat.getColor(
                    content,
                    R.color.doctor_grade_text_color2
                )
            )
        }

        if (model.userScore / 10f >= 7 && model.userScore / 10f <8) {
            holder.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg3)
            holder.gradeIcon.setImageResource(R.mipmap.doctor_icon_style3)
            holder.gradeText.setTextColor(
                ContextCompat.getColor(
                    content,
                    R.color.doctor_grade_text_color3
                )
            )
        }
        if (model.userScore / 10f >= 8 && model.userScore / 10f <8.5) {
            holder.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg4)
            holder.gradeIcon.setImageResource(R.mipmap.doctor_icon_style4)
            holder.gradeText.setTextColor(
                ContextCompat.getColor(
                    content,
                    R.color.doctor_grade_text_color4
                )
            )
        }
        if (model.userScore / 10f >= 8.5 && model.userScore / 10f <9) {
            holder.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg5)
            holder.gradeIcon.setImageResource(R.mipmap.doctor_icon_style5)
            holder.gradeText.setTextColor(
                ContextCompat.getColor(
                    content,
                    R.color.doctor_grade_text_color5
                )
            )
        }

        if (model.userScore /10f >= 9) {
            holder.gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg6)
            holder.gradeIcon.setImageResource(R.mipmap.doctor_icon_style6)
            holder.gradeText.setTextColor(
                ContextCompat.getColor(
                    content,
                    R.color.doctor_grade_text_color6
                )
            )
        }
        holder.hospitalNameText.text = model.hospitalName
        // Builds HTML with grey labels and dark values, and Html.fromHtml turns the font tags into
        // coloured text. The duration value is followed by the minute unit in grey.
        var followupTimes =
            "<font color='#BFBFBF'>面诊次数:</font>" + "<font color='#262626'>" + model.visitNumbers + "</font>"
        var followupTimeConsuming =
            "<font color='#BFBFBF'>人/面诊时长:</font>" + "<font color='#262626'>" + model.visitTotaltimes + "</font>"
        holder.contentText.text =
            Html.fromHtml("$followupTimes$followupTimeConsuming<font color='#BFBFBF'>分钟</font>")

        val arrayList = ArrayList<String>()
        // An empty or null expertise string gives a single placeholder label. Otherwise each
        // comma-separated piece becomes one label without trimming, so "a,b" gives two labels.
        if (TextUtils.isEmpty(model.userExpertIn)) {
            arrayList.add("无")
        } else {
            val strings = model.userExpertIn.split(",")
            for (s in strings) {
                arrayList.add(s)
            }
        }

        //加载图片
        ImageUtil.loadDoctorHeadImage(
            HttpMethodManger.getFileUrl() + "/" + model.userPhoto,
            holder.photoImg,
            model.userGender
        )





        // Labels are replaced on every bind, so a recycled row never keeps another doctor's
        // expertise.
        holder.labels.setLabels(arrayList)
        // A new listener is set on each bind so that it captures this position's model.
        holder.itemView.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (doctorAdapterCallback != null) {
                    doctorAdapterCallback!!.onClickCallback(model)
                }
            }
        })
    }


    /**
     * Looks up all views of item_doctor once, when the holder is created, so binding only assigns
     * values.
     */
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

    interface DoctorAdapterCallback {
        fun onClickCallback(model: Common.DoctorBaseInfo)
    }
}
