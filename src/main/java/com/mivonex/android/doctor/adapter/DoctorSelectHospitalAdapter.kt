/*
 * Binds a list of MyHospitalModel entries into RecyclerView rows showing each hospital's name,
 * real-case count, city with distance and photo, and reports a tapped row's data through a
 * callback. Owners push entries in through setData, which replaces the adapter's own copy and
 * redraws every row. onBindViewHolder reads from that copy by position, and a tap hands the row's
 * data to doctorSelectHospitalAdapterCallback, which the owner must set for taps to have any
 * effect.
 */
package com.mivonex.android.doctor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.doctor.model.MyHospitalModel
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Wiki

class DoctorSelectHospitalAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater = LayoutInflater.from(context)
    var list = arrayListOf<MyHospitalModel>()
    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's reference, so
     * later changes to the caller's list don't reach the rows until setData runs again;
     * notifyDataSetChanged then rebinds every row.
     */
    fun setData(list: MutableList<MyHospitalModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    var doctorSelectHospitalAdapterCallback: DoctorSelectHospitalAdapterCallback? = null


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val hospitalPhotoImg = itemView.findViewById<QMUIRadiusImageView>(R.id.hospitalPhotoImg)
        val hospitalNameText = itemView.findViewById<TextView>(R.id.hospitalNameText)
        val hospitalCaseCount = itemView.findViewById<TextView>(R.id.hospitalCaseCount)
        val hospitalAddressText = itemView.findViewById<TextView>(R.id.hospitalAddressText)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            layoutInflater.inflate(R.layout.item_doctor_select_hospital, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MyViewHolder
        val model = list[position]
        holder.hospitalNameText.text = model.data?.hospitalName
        // A null data or null realCaseNum counts as 0 and gets the fixed no-cases label; a count
        // of 5 shows as 5 followed by the label.
        if ((model.data?.realCaseNum ?: 0) < 1) {
            holder.hospitalCaseCount.text = "暂无真人案例"
        } else {
            holder.hospitalCaseCount.text = "${model.data?.realCaseNum} 真人案例"
        }
        holder.hospitalAddressText.text = "${model.data?.cityName}  ${model.distanceStr}"
        // The photo URL is the shared fileUrl, a slash, then the row's hospitalPhoto value.
        ImageUtil.loadImage(
            "${HttpMethodManger.fileUrl}/${model.data?.hospitalPhoto}",
            holder.hospitalPhotoImg
        )
        // Only rows whose data is non-null report a tap, and the callback gets data rather than
        // the wrapping model, so distanceStr is not passed on.
        holder.itemView.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                val data = model.data
                if (data != null) {
                    doctorSelectHospitalAdapterCallback?.onItemClick(data)
                }
            }
        })
    }


    interface DoctorSelectHospitalAdapterCallback {
        fun onItemClick(model: Wiki.WikiHoispitalInfo)
    }
}
