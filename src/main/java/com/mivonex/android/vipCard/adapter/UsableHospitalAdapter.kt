/*
 * Holds a list of Common.HospitalBaseInfo records and binds each one to an item_usable_hospital
 * row showing name, address, phone, logo and a distance label. setData replaces the list and, when
 * LocationUtilsManager has a current point, sorts it by distance from that point; addData appends
 * without sorting. A tap on a row passes the record bound to that row to the registered
 * UsableHospitalAdapterCallback.
 */
package com.mivonex.android.vipCard.adapter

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
import com.mivonex.android.utils.location.ConvertCoordTools
import com.mivonex.android.utils.location.LocationUtilsManager
import com.mivonex.android.utils.location.MyPointModel
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Common

class UsableHospitalAdapter(var content: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(content)
    var list: ArrayList<Common.HospitalBaseInfo> = ArrayList()

    /**
     * Replaces every row; the sort runs only when a current point exists, and otherwise the
     * incoming order is kept.
     */
    fun setData(list: List<Common.HospitalBaseInfo>) {
        this.list.clear()
        this.list.addAll(list)
        val currentPoint: MyPointModel? = LocationUtilsManager.getInstance().currentPoint
        if (currentPoint != null) {
            // Sort hospitals by distance from the current location, nearest first
            this.list.sortWith(Comparator { a: Common.HospitalBaseInfo, b: Common.HospitalBaseInfo ->
                var bd_decrypt =
                    ConvertCoordTools.bd09_To_wgs84(
                        a.hospitalCoordinate.split(",")[0].toDouble(),
                        a.hospitalCoordinate.split(",")[1].toDouble()
                    )
                val x = ConvertCoordTools.GetDistance(
                    currentPoint,
                    bd_decrypt.latitude,
                    bd_decrypt.longitude
                )
                bd_decrypt = ConvertCoordTools.bd09_To_wgs84(
                    b.hospitalCoordinate.split(",")[0].toDouble(),
                    b.hospitalCoordinate.split(",")[1].toDouble()
                )
                val y = ConvertCoordTools.GetDistance(
                    currentPoint,
                    bd_decrypt.latitude,
                    bd_decrypt.longitude
                )
                // Both distances are truncated to Int before subtracting, so the order is
                // ascending and distances within the same whole unit compare equal: x = 1200.7 and
                // y = 350.2 give 1200 - 350 = 850, which puts b before a.
                x.toInt() - y.toInt()
            })
        }
        notifyDataSetChanged()
    }

    /**
     * Appended rows keep their given order and are not sorted by distance, even when setData
     * sorted the earlier rows.
     */
    fun addData(list: List<Common.HospitalBaseInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    private var usableHospitalAdapterCallback: UsableHospitalAdapterCallback? = null

    fun setUsableHospitalAdapterCallback(usableHospitalAdapterCallback: UsableHospitalAdapterCallback?) {

        this.usableHospitalAdapterCallback = usableHospitalAdapterCallback

    }
    var mLayoutManager: LinearLayoutManager? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_usable_hospital, parent, false)
        return MyViewHolder(view)
    }

    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var photoImg : QMUIRadiusImageView = itemView.findViewById(R.id.photoImg)
        var nameText : TextView = itemView.findViewById(R.id.nameText)
        var addressText : TextView = itemView.findViewById(R.id.addressText)
        var phoneText : TextView = itemView.findViewById(R.id.phoneText)
        var distanceText : TextView = itemView.findViewById(R.id.distanceText)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder; it also smart-casts
        // holder for the field reads below.
        holder as MyViewHolder
        val data = list[position]
        // The listener captures this position's record at bind time, so a recycled row reports the
        // hospital it was last bound to.
        holder.itemView.setOnClickListener {
            usableHospitalAdapterCallback?.onClickCallback(data)
        }
        holder.addressText.text = data.hospitalAddr
        holder.phoneText.text = data.hospitalTel
        holder.nameText.text = data.hospitalName
        // The logo URL is HttpMethodManger.fileUrl, then a slash, then hospitalLogo; the distance
        // label comes from ConvertCoordTools.getDistance applied to the raw coordinate string.
        ImageUtil.loadImage(HttpMethodManger.fileUrl + "/" + data.hospitalLogo, holder.photoImg)
        holder.distanceText.text = ConvertCoordTools.getDistance(data.hospitalCoordinate)
    }

    interface UsableHospitalAdapterCallback {
        fun onClickCallback(model: Common.HospitalBaseInfo)
    }
}
