/*
 * Shows the items of one record, each with a picture, a name and an optional SKU name, and passes
 * a row tap to an optional callback. The outer list adapter creates one instance per row holder.
 * On each bind it calls setData with the record's items and assigns a callback that relays taps
 * outward.
 */
package com.mivonex.android.order.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Common

class WaitEvaluateProductItemAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(context)
    var list: ArrayList<Common.EvaluatedItemInfo> = arrayListOf()
    interface WaitEvaluateProductItemAdapterCallback{
        fun onItemClickCallback(m: Common.EvaluatedItemInfo)
    }
    var mLayoutManager: LinearLayoutManager ?=null
    var waitEvaluateProductItemAdapterCallback: WaitEvaluateProductItemAdapterCallback ?=null
    /**
     * Clears and refills the existing list, then redraws every row.
     */
    fun setData( list : List<Common.EvaluatedItemInfo>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_wait_evaluate_product_s, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as MyViewHolder
        val m = list[position]
        // The picture URL is built like the outer logo URL, so base "base" and picture "p.png"
        // give "base/p.png".
        ImageUtil.loadImage(HttpMethodManger.fileUrl+"/"+m.itemPicture,h.img)
        h.nameText.text=m.itemName
        // TextUtils.isEmpty treats null and "" alike, so the SKU line is shown only for non-empty
        // text. In every other case it is hidden with GONE.
        if(!TextUtils.isEmpty(m.skuName)){
            h.skuName.visibility=View.VISIBLE
            h.skuName.text=m.skuName
        }else{
            h.skuName.visibility=View.GONE
        }
        // The listener is reset on each bind so that it captures the current item. The callback is
        // read at tap time, and a null callback makes the tap do nothing.
        h.itemView.setOnClickListener {
            waitEvaluateProductItemAdapterCallback?.onItemClickCallback(m)
        }

    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val img = view.findViewById<QMUIRadiusImageView>(R.id.img)
        val nameText = view.findViewById<TextView>(R.id.nameText)
        val skuName = view.findViewById<TextView>(R.id.skuName)
    }
}
