/*
 * Shows a single-choice list of TopTimeModel entries, each displayed as its timeStr. The isSelect
 * flag on the models themselves holds the selection: binding colours the selected row mainColor4
 * and every other row white. A tap clears the flag on every entry, sets it on the tapped entry,
 * redraws all rows and then reports that model to doctorAdapterCallback if one is set.
 */
package com.mivonex.android.threeDimensionalModel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.threeDimensionalModel.model.TopTimeModel

class TopTimeAdapter(val content: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(content)
    var mLayoutManager: LinearLayoutManager? = null
    var list = ArrayList<TopTimeModel>()
    var doctorAdapterCallback:DoctorAdapterCallback? =null

    /**
     * Only the list is copied. The models themselves are shared with the caller, so taps change
     * isSelect on the caller's objects.
     */
    fun setData(list:List<TopTimeModel>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    class MyViewHolder : RecyclerView.ViewHolder {
        var nameText: TextView
        constructor(itemView: View) : super(itemView) {
            nameText = itemView.findViewById(R.id.nameText)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_top,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MyViewHolder
        val model = list[position]

        holder.nameText.text = model.timeStr

        // Both branches set a colour because a recycled view keeps the colour from its previous
        // row.
        if (model.isSelect){
            holder.nameText.setTextColor(ContextCompat.getColor(content, R.color.mainColor4))
        }else{
            holder.nameText.setTextColor(ContextCompat.getColor(content, R.color.white))
        }

        // The listener is set again on each bind and captures the model bound at that time.
        holder.itemView.setOnClickListener {
            // Clearing every entry first leaves at most one selected. For example, tapping the
            // third row and then the first leaves only the first marked.
            for (item  in list){
                item.isSelect = false
            }

            model.isSelect = true

            // Redraws every row because the row that was selected before could be anywhere in the
            // list.
            notifyDataSetChanged()



            // Runs after the flags are updated, so the receiver sees the new selection.
            doctorAdapterCallback?.onClickCallback(model)
        }

    }

    interface DoctorAdapterCallback{
        fun onClickCallback(model: TopTimeModel)
    }

}
