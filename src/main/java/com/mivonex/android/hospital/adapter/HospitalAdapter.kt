/*
 * Shows hospital records as rows with name, address, phone, doctor count and a logo loaded from
 * the file server. Rows arrive through setData, which replaces them, or addData, which appends
 * them, and both refresh the whole list. Each row tap is passed, through a no-multiple-click
 * listener, to the callback registered with setHospitalAdapterCallback.
 */
package com.mivonex.android.hospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Common

class HospitalAdapter(content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var content: Context = content
    var layoutInflater: LayoutInflater = LayoutInflater.from(this.content)
    /**
     * Backing rows read by getItemCount and onBindViewHolder. Change them only through setData or
     * addData so the RecyclerView is notified.
     */
    var list: ArrayList<Common.HospitalBaseInfo> = ArrayList()
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * The font is loaded once here and reused for the doctor-count text of every bound row.
     */
    val typeface = ResourcesCompat.getFont(content, R.font.din);
    /**
     * Until this is set, row taps do nothing because of the safe call in onBindViewHolder.
     */
    private var hospitalAdapterCallback: HospitalAdapterCallback? = null
    fun setHospitalAdapterCallback(hospitalAdapterCallback: HospitalAdapterCallback?) {
        this.hospitalAdapterCallback = hospitalAdapterCallback
    }


    /**
     * Clears and then copies, so the adapter keeps its own list rather than the caller's. An empty
     * argument empties the view.
     */
    fun setData(list: List<Common.HospitalBaseInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Keeps the existing rows and adds the new ones after them. Duplicates are not filtered.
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
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_hospital_main, parent, false)
        val viewHolder = MyViewHolder(view)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        val viewHolder = holder as MyViewHolder
        val model = list[position]
        // The listener is replaced on every bind, so a recycled row reports the record now at its
        // position rather than the one it showed before.
        viewHolder.itemView.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                hospitalAdapterCallback?.onClickCallback(model)
            }
        })
        viewHolder.nameText.text = model.hospitalName
        viewHolder.addressText.text = model.hospitalAddr
        viewHolder.phoneText.text = model.hospitalTel
        viewHolder.doctorCountText.typeface = typeface
        // The count is shown as its decimal string, so 25 displays as "25".
        viewHolder.doctorCountText.text = model.doctorNumber.toString()
        // The image address is fileUrl, then "/", then hospitalLogo, so a logo path of "a.png"
        // becomes "<fileUrl>/a.png".
        ImageUtil.loadImage("${HttpMethodManger.fileUrl}/${model.hospitalLogo}", viewHolder.photoImg)
    }

    interface HospitalAdapterCallback {
        fun onClickCallback(model: Common.HospitalBaseInfo);
    }


}
