/*
 * Lists hospitals from MyHospitalModel items. Each row shows the name, a real-case count, the city
 * with a distance string and a photo. Every row gets a fixed width of screen width minus 60dp, and
 * the last row gets a larger right margin. Taps on the navigation button and on the row go through
 * NoMultipleClickListener and are forwarded to an optional callback. The navigation tap sends the
 * whole model, and the row tap sends only its non-null hospital info.
 */
package com.mivonex.android.doctor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.doctor.model.MyHospitalModel
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import wellalia.Wiki

/**
 * @description: 医院机构列表
 */
class DoctorOrganizationAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var doctorOrganizationAdapterCallback: DoctorOrganizationAdapterCallback? = null

    fun setDoctorOrganizationAdapterCallback(doctorOrganizationAdapterCallback: DoctorOrganizationAdapterCallback?) {

        this.doctorOrganizationAdapterCallback = doctorOrganizationAdapterCallback

    }
    /**
     * onItemClick gets the inner hospital info; onGotoNavigation gets the whole list item,
     * including its distance.
     */
    interface DoctorOrganizationAdapterCallback {

        fun onItemClick(model: Wiki.WikiHoispitalInfo)

        fun onGotoNavigation(model: MyHospitalModel)
    }

    var layoutInflater = LayoutInflater.from(context)
    var mLayoutManager: LinearLayoutManager? = null

    var list = arrayListOf<MyHospitalModel>()


    // 设置数据
    fun setData(list: List<MyHospitalModel>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Both params are built once in init and shared by every row rather than created per bind.
     */
    var layoutParams1: LinearLayout.LayoutParams?
    var layoutParams2: LinearLayout.LayoutParams?
    init {
        // Row width in pixels. For example, if dpToPx(60) returns 180 on a 1080px-wide screen,
        // each row is 900px wide.
        var w =QMUIDisplayHelper.getScreenWidth(context)-QMUIDisplayHelper.dpToPx(60)
        // Used for all rows except the last: 16dp left margin and 4dp on the other sides.
        layoutParams1 = LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(QMUIDisplayHelper.dpToPx(16),
                QMUIDisplayHelper.dpToPx(4),
                QMUIDisplayHelper.dpToPx(4),
                QMUIDisplayHelper.dpToPx(4))
        }
        // Used for the last row: the same as layoutParams1 but with a 16dp right margin.
        layoutParams2 = LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(QMUIDisplayHelper.dpToPx(16),
                QMUIDisplayHelper.dpToPx(4),
                QMUIDisplayHelper.dpToPx(16),
                QMUIDisplayHelper.dpToPx(4))
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(
            R.layout.item_doctor_organization,
            null
        )
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MyViewHolder
        val model = list[position]

        // Example with 3 items: positions 0 and 1 get layoutParams1 and position 2 gets
        // layoutParams2. A single-item list gets layoutParams2 only.
        if (position<list.size-1) {
            holder.relativeLayoutView.layoutParams = layoutParams1
        }
        else{
            holder.relativeLayoutView.layoutParams = layoutParams2
        }

        holder.organizationNameText.text =  model.data?.hospitalName
        // A missing data object or count counts as 0, so anything below 1 shows the no-cases text
        // and 1 or more shows the number.
        if ((model.data?.realCaseNum ?:0)<1) {
            holder.organizationDescribeText.text = "暂无真人案例"
        }
        else{
            holder.organizationDescribeText.text = "${model.data?.realCaseNum} 真人案例"

        }
        holder.organizationAddressText.text =  "${model.data?.cityName}  ${model.distanceStr}"
        // The image address joins HttpMethodManger.fileUrl, a slash and the hospital's photo path.
        ImageUtil.loadImage("${HttpMethodManger.fileUrl}/${model.data?.hospitalPhoto}", holder.organizationImg)
        holder.navBt.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
                // Sent even when model.data is null, because navigation takes the whole item.
                doctorOrganizationAdapterCallback?.onGotoNavigation(model)
            }
        })
        holder.itemView.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
                // Returns early when there is no hospital info, so onItemClick only ever receives
                // a non-null value.
                val hospitalInfo = model.data ?: return
                doctorOrganizationAdapterCallback?.onItemClick(hospitalInfo)
            }
        })
    }



    /**
     * Looks each view up once when the holder is created, and binding reuses the references.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val organizationImg =itemView.findViewById<QMUIRadiusImageView>(R.id.organizationImg)
        val organizationNameText =itemView.findViewById<TextView>(R.id.organizationNameText)
        val organizationDescribeText =itemView.findViewById<TextView>(R.id.organizationDescribeText)
        val organizationAddressText =itemView.findViewById<TextView>(R.id.organizationAddressText)
        val navBt =itemView.findViewById<TextView>(R.id.navBt)
        val relativeLayoutView =itemView.findViewById<RelativeLayout>(R.id.relativeLayoutView)

    }
}
