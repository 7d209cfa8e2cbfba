/*
 * Shows treatment plan entries in a RecyclerView, with each row pairing the doctor from the
 * entry's bdoctor with the plan text from scheme and its schemeTime. setData swaps in a copy of
 * the given rows and redraws all of them. onBindViewHolder fills a MyViewHolder whose views were
 * looked up once at creation. Rows have no click handling.
 */
package com.mivonex.android.hospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.UserVisitrecords.VisitReportScheme

class TherapeuticScheduleAdapter(val content: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(content)

    var mLayoutManager: LinearLayoutManager? = null

    var list: ArrayList<VisitReportScheme> = ArrayList()

    fun setData(list: List<VisitReportScheme>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false lets the row take its layout parameters from
        // the RecyclerView while leaving the attach step to the RecyclerView.
        val view = layoutInflater.inflate(R.layout.item_therapeutic_schedule, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var viewHolder = holder as MyViewHolder
        var scheme = list[position]
        viewHolder.nameText.text = scheme.bdoctor.userName
        // A positive career length is appended to the role, so a role R with userCareer 12 reads
        // "R(从业12年)". Otherwise only the role is shown.
        if (scheme.bdoctor.userCareer > 0) {
            viewHolder.typeText.text = "${scheme.bdoctor.userSysrole}(从业${scheme.bdoctor.userCareer}年)"
        } else {
            viewHolder.typeText.text = scheme.bdoctor.userSysrole + ""
        }

        viewHolder.hospitalNameText.text = scheme.bdoctor.hospitalName


        ImageUtil.loadDoctorHeadImage(
            HttpMethodManger.getFileUrl() + "/" + scheme.bdoctor.userPhoto,
            viewHolder.photoImg,
            scheme.bdoctor.userGender
        )

        // Turn literal "\n" sequences into real line breaks
        viewHolder.text.text = scheme.scheme.replace("\\n", "\n")
        // The time text is shown exactly as received, with no parsing or formatting.
        viewHolder.timeText.text = scheme.schemeTime
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoImg: QMUIRadiusImageView = itemView.findViewById(R.id.photoImg)
        var nameText: TextView = itemView.findViewById(R.id.nameText)
        var typeText: TextView = itemView.findViewById(R.id.typeText)
        var hospitalNameText: TextView = itemView.findViewById(R.id.hospitalNameText)
        var text: TextView = itemView.findViewById(R.id.text)
        var timeText: TextView = itemView.findViewById(R.id.timeText)
    }


}
