/*
 * Shows one category's child items as clickable name labels in a grid cell layout. Names are
 * shortened to five characters plus an ellipsis. setData copies the items into the adapter's own
 * list and redraws everything. Taps are reported through filtrateAdapterCallback, which the parent
 * adapter reassigns each time it binds a row.
 */
package com.mivonex.android.cyclopedia.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.cyclopedia.model.CyclopediaTypeModel

class CyclopediaFiltrateAdapter(val content: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater: LayoutInflater = LayoutInflater.from(content)
    var list: ArrayList<CyclopediaTypeModel> = ArrayList()
    /**
     * Public so the outer adapter can replace it per bind. While it is null, taps are ignored.
     */
    var filtrateAdapterCallback: FiltrateAdapterCallback? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<CyclopediaTypeModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    interface FiltrateAdapterCallback {
        fun onClickCallback(model: CyclopediaTypeModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent means the layout_* attributes on the item's root are not
        // applied, and RecyclerView supplies default layout params instead.
        val view = layoutInflater.inflate(R.layout.item_cyclopedia_filtrate, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as MyViewHolder
        val model = list[position]
        // Names longer than five characters are truncated with an ellipsis
        if (model.name.length <= 5) {
            myHolder.nameText.text = model.name
        }else{
            // For example, a 12-character name keeps its first five characters followed by "...",
            // while a name of exactly five characters is shown whole.
            myHolder.nameText.text = model.name.substring(0,5) + "..."
        }

        // Only the name label is clickable, not the whole item. Rebinding replaces the listener,
        // so a recycled view always reports the model it currently shows.
        myHolder.nameText.setOnClickListener {
            filtrateAdapterCallback?.onClickCallback(model)
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var nameText: TextView = itemView.findViewById(R.id.nameText)
    }
}
