/*
 * Fills item_hospital rows from Common.HospitalBaseInfo entries: name, address, phone, doctor
 * count and a logo fetched through ImageUtil. setData replaces the held entries and addData
 * appends to them, each followed by a full refresh. Each bind builds a single
 * NoMultipleClickListener shared by the row and makeBt; with no callback set, a tap does nothing.
 */
package com.mivonex.android.threeDimensional.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Common

/**
 * Hospitals that take 3D appointments (到院面诊). The row and its booking button (makeBt) both
 * report the hospital through the callback.
 */
class ThreeDimensionalHospitalAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater: LayoutInflater = LayoutInflater.from(activity)
    var list: ArrayList<Common.HospitalBaseInfo> = ArrayList()
    private var threeDimensionalHospitalAdapterCallback: ThreeDimensionalHospitalAdapterCallback? = null

    fun setThreeDimensionalHospitalAdapterCallback(callback: ThreeDimensionalHospitalAdapterCallback?) {
        this.threeDimensionalHospitalAdapterCallback = callback
    }

    fun setData(list: List<Common.HospitalBaseInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Keeps the existing rows and appends after them; the whole list is rebound, not only the new
     * rows.
     */
    fun addData(list: List<Common.HospitalBaseInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoImg: QMUIRadiusImageView = itemView.findViewById(R.id.photoImg)
        var nameText: TextView = itemView.findViewById(R.id.nameText)
        var addressText: TextView = itemView.findViewById(R.id.addressText)
        var phoneText: TextView = itemView.findViewById(R.id.phoneText)
        var doctorCountText: TextView = itemView.findViewById(R.id.doctorCountText)
        var makeBt: TextView = itemView.findViewById(R.id.makeBt)
        var lineView: View = itemView.findViewById(R.id.lineView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_hospital, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        val model = list[position]
        viewHolder.nameText.text = model.hospitalName
        viewHolder.addressText.text = model.hospitalAddr
        viewHolder.phoneText.text = model.hospitalTel
        // doctorNumber is turned into a string because text takes a CharSequence.
        viewHolder.doctorCountText.text = model.doctorNumber.toString()
        // The logo path is joined to HttpMethodManger.fileUrl with one slash: base "B" and logo
        // "x.png" give "B/x.png".
        ImageUtil.loadImage("${HttpMethodManger.fileUrl}/${model.hospitalLogo}", viewHolder.photoImg)
        // Only the last row hides its separator: with three rows, positions 0 and 1 show it and 2
        // does not.
        viewHolder.lineView.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE

        val clickListener = object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                // Reports the model captured at this bind; rebinding the holder replaces both
                // listeners with a new shared one.
                threeDimensionalHospitalAdapterCallback?.onClickCallback(model)
            }
        }
        viewHolder.itemView.setOnClickListener(clickListener)
        viewHolder.makeBt.setOnClickListener(clickListener)
    }

    interface ThreeDimensionalHospitalAdapterCallback {
        fun onClickCallback(model: Common.HospitalBaseInfo)
    }
}
