/*
 * Shows feature services as a list of cells, each with an icon and a name. The icon is loaded from
 * the file server base URL joined to the service's item path. setData replaces the whole list and
 * refreshes it. Cells have no click handling.
 */
package com.mivonex.android.hospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import wellalia.HomeHospital

class ParticularServiceAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context = context
    var layoutInflater: LayoutInflater = LayoutInflater.from(this.context)
    var list: ArrayList<HomeHospital.FeatureService> = ArrayList()
    var mLayoutManager: LinearLayoutManager? = null

    /**
     * Clears and copies the given services into the adapter's own list, then redraws everything.
     * An empty list leaves no cells.
     */
    fun setData(list: List<HomeHospital.FeatureService>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_particular_service, null)
        var viewHolder: RecyclerView.ViewHolder = MyViewHolder(view)

        return viewHolder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is valid because onCreateViewHolder creates only MyViewHolder.
        val viewHolder = holder as MyViewHolder
        val service = list[position]
        // The icon address is fileUrl, then "/", then itemPath.
        ImageUtil.loadImage("${HttpMethodManger.fileUrl}/${service.itemPath}", viewHolder.img)
        viewHolder.name.text = service.itemName
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.img)
        val name: TextView = itemView.findViewById(R.id.name)
    }


}
