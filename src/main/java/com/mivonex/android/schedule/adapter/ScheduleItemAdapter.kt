/*
 * Lists one day's schedule entries in item_schedule_item_i rows. The adapter holds its own
 * ArrayList, which is refilled or extended from the lists passed to setData and addData. Each row
 * shows the hospital name, the project text and an optional appointment-time tag.
 */
package com.mivonex.android.schedule.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.schedule.model.ScheduleItemModel

import java.util.ArrayList

class ScheduleItemAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater = LayoutInflater.from(context)
    var list: ArrayList<ScheduleItemModel> = ArrayList()


    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list only
     * appear after another setData; the whole list is then redrawn.
     */
    fun setData(list: List<ScheduleItemModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing, so duplicate items are kept.
     */
    fun addData(list: List<ScheduleItemModel>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With attachToRoot false, RecyclerView attaches the row itself while parent still
        // supplies the layout params.
        val view = layoutInflater.inflate(R.layout.item_schedule_item_i, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MyViewHolder
        val m = list[position]

        // A null or empty appointTime hides the tag. Both branches set visibility because a
        // recycled row may still carry the previous row's state.
        if (TextUtils.isEmpty(m.appointTime)) {
            holder.tagText.visibility = View.GONE
        } else {
            holder.tagText.visibility = View.VISIBLE
            holder.tagText.text = m.appointTime
        }
        holder.nameText.text = m.hospitalName
        holder.projectText.text = m.projectText
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView = itemView.findViewById(R.id.nameText)
        var projectText: TextView = itemView.findViewById(R.id.projectText)
        var tagText: TextView = itemView.findViewById(R.id.tagText)
    }

}
