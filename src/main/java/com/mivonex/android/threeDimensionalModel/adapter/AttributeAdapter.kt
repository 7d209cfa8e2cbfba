/*
 * Shows a list of AttributeModel rows in a RecyclerView, one item_attribute view per entry.
 * setData replaces the adapter's own copy of the list and redraws it. onCreateViewHolder inflates
 * a row and keeps its views in MyViewHolder, and onBindViewHolder fills them from the model at
 * that position. When standardValue is empty the row shows dashes and the neutral arrow; otherwise
 * the state number chooses the arrow.
 */
package com.mivonex.android.threeDimensionalModel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.threeDimensionalModel.model.AttributeModel

class AttributeAdapter(val content: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(content)
    var mLayoutManager: LinearLayoutManager? = null
    var list = ArrayList<AttributeModel>()
    var doctorAdapterCallback:DoctorAdapterCallback? =null

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list don't
     * appear until setData is called again. notifyDataSetChanged rebinds every visible row.
     */
    fun setData(list:List<AttributeModel>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * Looks up the row's views once for each inflated row, so binding doesn't search the layout
     * every time. The layout must contain views with these ids.
     */
    class MyViewHolder : RecyclerView.ViewHolder {
        var text1: TextView
        var text2: TextView
        var text3: TextView
        var text4: TextView
        var img1: ImageView
        constructor(itemView: View) : super(itemView) {
            text1 = itemView.findViewById(R.id.text1)
            text2 = itemView.findViewById(R.id.text2)
            text3 = itemView.findViewById(R.id.text3)
            text4 = itemView.findViewById(R.id.text4)
            img1 = itemView.findViewById(R.id.img1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_attribute,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast depends on onCreateViewHolder returning a MyViewHolder for every view type; any
        // other holder would throw here.
        holder as MyViewHolder
        val model = list[position]

        holder.text1.text = model.projectName
        holder.text2.text = model.data
        // These two texts are replaced below when standardValue is empty.
        holder.text3.text = model.percentage
        holder.text4.text = model.standardValue

        // Example: with standardValue "" and state 1, text3 and text4 show "-" and the neutral
        // arrow appears, whatever the state.
        if (model.standardValue.length == 0){
            holder.text3.text = "-"
            holder.text4.text = "-"
            holder.img1.setImageResource(R.mipmap.arrow_3_icon)
        }else{
            // State 1 shows the up arrow, 2 the down arrow, 3 the neutral one. Any other value
            // shows no arrow.
            holder.img1.setImageDrawable(null)
            if (model.state == 1){
                holder.img1.setImageResource(R.mipmap.arrow_top)
            }
            if (model.state == 2){
                holder.img1.setImageResource(R.mipmap.arrow_bttom)
            }
            if (model.state == 3){
                holder.img1.setImageResource(R.mipmap.arrow_3_icon)
            }
        }

    }

    interface DoctorAdapterCallback{
        fun onClickCallback(model: AttributeModel)
    }

}
