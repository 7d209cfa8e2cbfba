/*
 * Shows a list of doctors in a RecyclerView, one inflated item row per DoctorBaseInfo, and reports
 * taps on a row's button to an optional callback. setData replaces the adapter's own copy of the
 * rows and redraws all of them. onCreateViewHolder builds a MyViewHolder that looks up its views
 * once, and onBindViewHolder fills those views from the row at the given position. Until
 * synthesizeDoctorAdapterCallback is assigned, button taps do nothing.
 */
package com.mivonex.android.hospital.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Common.DoctorBaseInfo

class SynthesizeDoctorAdapter(val content: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(content)

    var mLayoutManager: LinearLayoutManager? = null

    var list: ArrayList<DoctorBaseInfo> = ArrayList()

    /**
     * Copies the given rows into the adapter's own list instead of keeping the caller's list, then
     * asks for a full redraw because no per-item change is tracked.
     */
    fun setData(list: List<DoctorBaseInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    var synthesizeDoctorAdapterCallback: SynthesizeDoctorAdapterCallback? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_synthesize_doctor, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var viewHolder = holder as MyViewHolder
        var info = list[position]
        viewHolder.nameText.text = "${info.userName.trim()}"
        viewHolder.typeText.text = info.userSysrole

        // Views are recycled, so the zero or negative case sets empty text to clear a value left
        // over from a previous row.
        if (info.userCareer > 0) {
            viewHolder.workTimeText.text = "(从业${info.userCareer}年)"
        } else {
            viewHolder.workTimeText.text = ""
        }

        viewHolder.hospitalNameText.text = info.hospitalName

        // The score is stored scaled by ten, so a userScore of 45 is shown as 4.5.
        viewHolder.gradeText.text = "${info.userScore / 10F}"


        // An empty expertise string yields the single placeholder label 无. Otherwise each
        // comma-separated part becomes its own label, untrimmed, so "a, b" gives "a" and " b".
        val list: MutableList<String> = ArrayList()
        if (TextUtils.isEmpty(info.userExpertIn)) {
            list.add("无")
        } else {
            val types: String = info.userExpertIn
            val type = types.split(",")
            for (data in type) {
                list.add(data)
            }
        }

        viewHolder.labels.setLabels(list)

        ImageUtil.loadDoctorHeadImage(
            HttpMethodManger.getFileUrl() + "/" + info.userPhoto,
            viewHolder.photoImg,
            info.userGender
        )

        // A new listener is set on each bind and captures this row's info, so a recycled row
        // reports the doctor it currently shows.
        viewHolder.makeBt.setOnClickListener {
            synthesizeDoctorAdapterCallback?.onClickCallback(info)
        }

    }

    interface SynthesizeDoctorAdapterCallback {
        fun onClickCallback(model: DoctorBaseInfo)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoImg: QMUIRadiusImageView = itemView.findViewById(R.id.photoImg)
        var nameText: TextView = itemView.findViewById(R.id.nameText)
        var typeText: TextView = itemView.findViewById(R.id.typeText)
        var hospitalNameText: TextView = itemView.findViewById(R.id.hospitalNameText)
        var workTimeText: TextView = itemView.findViewById(R.id.workTimeText)
        var makeBt: TextView = itemView.findViewById(R.id.makeBt)
        var labels: LabelsView = itemView.findViewById(R.id.labels)
        var gradeText: TextView = itemView.findViewById(R.id.gradeText)
    }


}
