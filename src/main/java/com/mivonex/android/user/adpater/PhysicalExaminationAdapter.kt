/*
 * Shows a list of physical examination rows in a RecyclerView, with each row inflated from
 * item_physical_examination. setData replaces the adapter's own list and redraws every row, and
 * getItemCount follows that list. Each row's holder looks up its four text views once when it is
 * created, so binding can reuse them.
 */
package com.mivonex.android.user.adpater

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R

/**
 * Description: 体检adapter
 *
 */
class PhysicalExaminationAdapter (val context: Context):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var layoutInflater = LayoutInflater.from(context)
    /**
     * Items are typed Any. setData copies them into this list, so later changes to the caller's
     * list do not show until setData is called again.
     */
    var list : ArrayList<Any> = ArrayList()
    var mLayoutManager: LinearLayoutManager? = null
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<Any>) {
        this.list.clear()
        this.list.addAll(list)
        // The whole list is replaced, with no per-item diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * recyclerView creates view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view : View = layoutInflater.inflate(R.layout.item_physical_examination, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * recyclerView populates view
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // This cast holds because onCreateViewHolder returns a MyViewHolder for every view
            // type.
            val myViewHolder :MyViewHolder=holder as MyViewHolder
            val bean: Any = list[position]

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * The row layout must contain text1 to text4; if one is missing, the lookup yields null and
     * creating the holder throws on the non-null field.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text1: TextView = itemView.findViewById(R.id.text1)
        val text2 : TextView = itemView.findViewById(R.id.text2)
        val text3 : TextView = itemView.findViewById(R.id.text3)
        val text4 : TextView = itemView.findViewById(R.id.text4)
    }
}
