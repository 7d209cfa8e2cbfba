/*
 * Binds SelectDayModel.HospitalTimeClass entries into item_select_work_title rows showing nameStr,
 * with one selected index kept in selectPosition. setData swaps the entries and resets that index;
 * a tap stores the row's position, refreshes every row so the old mark clears and the new one
 * appears, then hands the row's model to the callback.
 */
package com.mivonex.android.threeDimensional.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.hospital.model.SelectDayModel

/**
 * Horizontal list of a day's work blocks (上午/下午 ...) by name. The tapped block is marked
 * (bgs1 shown, name in the main colour) and reported through the callback; new data starts with
 * nothing marked.
 */
class SelectWorkTitleAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var list: ArrayList<SelectDayModel.HospitalTimeClass> = ArrayList()
    /**
     * -1 matches no row, so until a tap every row binds unmarked, as after setData.
     */
    private var selectPosition = -1
    private var selectWorkTitleAdapterCallback: SelectWorkTitleAdapterCallback? = null

    fun setCallback(callback: SelectWorkTitleAdapterCallback?) {
        this.selectWorkTitleAdapterCallback = callback
    }

    /**
     * Refills the adapter's own list instead of keeping the caller's, so later edits to the passed
     * list are not shown until setData runs again.
     */
    fun setData(list: ArrayList<SelectDayModel.HospitalTimeClass>) {
        this.list.clear()
        this.list.addAll(list)
        selectPosition = -1
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bgs1: View = itemView.findViewById(R.id.bgs1)
        var leftBt: TextView = itemView.findViewById(R.id.leftBt)
        var views: View = itemView.findViewById(R.id.views)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_select_work_title, parent, false)
        // Overrides whatever width the item layout sets, so each block is only as wide as its
        // content.
        view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        val model = list[position]
        viewHolder.leftBt.text = model.nameStr
        if (position == selectPosition) {
            viewHolder.bgs1.visibility = View.VISIBLE
            viewHolder.leftBt.setTextColor(ContextCompat.getColor(context, R.color.mainColor1))
        } else {
            viewHolder.bgs1.visibility = View.INVISIBLE
            viewHolder.leftBt.setTextColor(ContextCompat.getColor(context, R.color.black2))
        }
        // The separator follows every block but the last.
        viewHolder.views.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
        viewHolder.itemView.setOnClickListener {
            // adapterPosition is read at tap time, not the position captured at bind, and the full
            // refresh rebinds the previously marked row back to black2.
            selectPosition = viewHolder.adapterPosition
            notifyDataSetChanged()
            // The model passed on is the one captured when this row was last bound.
            selectWorkTitleAdapterCallback?.onClickCallback(model)
        }
    }

    interface SelectWorkTitleAdapterCallback {
        fun onClickCallback(model: SelectDayModel.HospitalTimeClass)
    }
}
