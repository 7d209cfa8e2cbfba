/*
 * Lists a set of path strings. Each string becomes a row inflated from item_evaluate_photo, and
 * tapping a row passes that row's string to evaluatePhotoItemAdapterCallback. setData replaces all
 * the strings and rebinds every row. While the callback is null, taps do nothing.
 */
package com.mivonex.android.order.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class EvaluatePhotoItemAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder> ()  {

    var list=ArrayList<String>()
    var layoutInflater=LayoutInflater.from(context)
    var mLayoutManager:LinearLayoutManager?=null
    var evaluatePhotoItemAdapterCallback:EvaluatePhotoItemAdapterCallback?=null
    /**
     * Copies the given list into the adapter's own list after clearing it. An empty input leaves
     * no rows.
     */
    fun setData(list:List<String>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: QMUIRadiusImageView =itemView.findViewById(R.id.img)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with a null parent, so no layout params come from the RecyclerView when the row
        // is created.
        var view= layoutInflater.inflate(R.layout.item_evaluate_photo,null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        val holder=holder as MyViewHolder
        val path=list[position]


            // Set again on each bind, so a reused row reports the path at its current position.
            holder.itemView.setOnClickListener {
                evaluatePhotoItemAdapterCallback?.onClickCallback(path)
            }
    }
    interface EvaluatePhotoItemAdapterCallback{
        fun onClickCallback(model:String)
    }
}
