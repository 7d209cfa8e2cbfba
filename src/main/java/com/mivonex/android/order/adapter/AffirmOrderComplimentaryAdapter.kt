/*
 * Shows the complimentary items granted with an order as rows of name and quantity, with each
 * quantity scaled by a shared gift count. Callers fill the list through setData (replace) or
 * addData (append) and may change the multiplier with setGiftCounts. Each of these redraws every
 * row, and onBindViewHolder reads both the list and the multiplier at bind time.
 */
package com.mivonex.android.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import wellalia.Common

class AffirmOrderComplimentaryAdapter (content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater: LayoutInflater

    /**
     * Multiplier applied to every row's quantity; it starts at 1, so quantities show unchanged
     * until setGiftCounts is called.
     */
    var  giftCount = 1

    init {
        layoutInflater = LayoutInflater.from(content)
    }

    var list = ArrayList<Common.ItemGrantInfo>()

    fun setData(list: MutableList<Common.ItemGrantInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun setGiftCounts(counts:Int) {
        this.giftCount =counts
        notifyDataSetChanged()
    }

    fun addData(list: MutableList<Common.ItemGrantInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_complimentary_affirm_order, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
      return  list.size
    }

    class MyViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView)  {
        var text:TextView = itemView.findViewById(R.id.text);
        var numText:TextView = itemView.findViewById(R.id.numText);

    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var myHolder=holder as MyViewHolder
        var item=list.get(position)
        myHolder.text.text=item.produceName
        // A row with quantity 2 and giftCount 3 displays "x6".
        myHolder.numText.text= "x"+(item.quantity * giftCount).toString()
    }

}
