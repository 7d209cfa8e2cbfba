/*
 * Shows collected-item records from an adapter-owned list, one item_my_collect row each, in a
 * RecyclerView. setData replaces the records, addData appends them and deleteData removes one, and
 * each of these redraws every row. Binding fills a row from the record's item info and hospital
 * name, and sends row taps to an optional callback.
 */
package com.mivonex.android.user.adpater

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MoneyUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.UserCollectOuterClass.UserCollectRecord

class MyCollectAdapter(val context: Context) : RecyclerView.Adapter<ViewHolder>() {
    var typeface: Typeface? = ResourcesCompat.getFont(context, R.font.din)
    var layoutInflater = LayoutInflater.from(context)
    /**
     * setData and addData copy the caller's records into this list. Later changes to the caller's
     * list are not shown until another call.
     */
    var list: ArrayList<UserCollectRecord> = ArrayList()
    var myCollectAdapterCallback: MyCollectAdapterCallback? = null
    var mLayoutManager: LinearLayoutManager? = null
    fun setData(list: List<UserCollectRecord>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<UserCollectRecord>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Removes only the first element equal to model. A null model returns before any redraw, but a
     * model that is not in the list still triggers a full redraw.
     */
    fun deleteData(model: UserCollectRecord?) {
        if (model == null) return
        list.remove(model)
        notifyDataSetChanged()
    }
    interface MyCollectAdapterCallback
    {
        fun onClickCallback(model: UserCollectRecord)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_my_collect, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        holder as MyViewHolder
        val model = list[position]
        // The image URL is the shared file base URL, then a slash, then the item's icon path.
        ImageUtil.loadImage(HttpMethodManger.fileUrl+"/"+model.itemInfo.iconPath,holder.img)
        holder.nameText.text = model.itemInfo.itemName
        holder.hospitalNameText.text = model.hospitalName
        val minPriceStr = MoneyUtils.changeF2Ys(model.itemInfo.minPrice.toLong())
        val maxPriceStr = MoneyUtils.changeF2Ys(model.itemInfo.maxPrice.toLong())

        holder.priceText.typeface = typeface
        // A yen sign comes before the converted minimum, and a dash joins it to the maximum, so
        // "1" and "2" give "￥1 - 2".
        holder.priceText.text = "￥$minPriceStr" + " - " +"$maxPriceStr"

        // The listener captures this position's record at bind time, and a recycled row gets a new
        // listener when it is rebound. Taps do nothing while no callback is set.
        holder.itemView.setOnClickListener {
            if (myCollectAdapterCallback!=null)
                myCollectAdapterCallback!!.onClickCallback(model)
        }
    }


    class MyViewHolder(itemView: View) : ViewHolder(itemView) {
        val img = itemView.findViewById<QMUIRadiusImageView>(R.id.img)
        val nameText = itemView.findViewById<TextView>(R.id.nameText)
        val priceText = itemView.findViewById<TextView>(R.id.priceText)
        val hospitalNameText = itemView.findViewById<TextView>(R.id.hospitalNameText)

    }
}
