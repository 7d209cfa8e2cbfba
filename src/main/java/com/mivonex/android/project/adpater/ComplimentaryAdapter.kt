/*
 * Shows a list of granted items as rows that display only each item's produceName. The adapter
 * keeps its own ArrayList of grants, filled through setData or addData, and each call redraws the
 * whole list. onCreateViewHolder inflates the row layout into MyViewHolder, and onBindViewHolder
 * writes the name for each position.
 */
package com.mivonex.android.project.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import wellalia.Common

class ComplimentaryAdapter(val content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater = LayoutInflater.from(content)
    var list = ArrayList<Common.ItemGrantInfo>()

    /**
     * Replaces the contents of the adapter's own list with the given elements, so later changes to
     * the caller's list are not seen. addData below appends instead of clearing.
     */
    fun setData(list:List<Common.ItemGrantInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list:List<Common.ItemGrantInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_complimentary, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return this.list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        // The cast always succeeds because onCreateViewHolder only creates MyViewHolder.
        myViewHolder.complimentaryName.text = this.list[position].produceName
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var complimentaryName: TextView = itemView.findViewById(R.id.complimentaryName)
    }
}
