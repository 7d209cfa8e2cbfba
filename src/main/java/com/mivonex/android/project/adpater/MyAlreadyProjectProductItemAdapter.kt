/*
 * Shows the items of one order as a list. For each item it shows a picture, the name, an optional
 * SKU line and an amount line whose label depends on itemTypes. A click on a row passes that item
 * to projectProductItemAdapterCallback. When an enclosing adapter uses it, that adapter sets the
 * data and the callback.
 */
package com.mivonex.android.project.adpater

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
import wellalia.UserOrder

class MyAlreadyProjectProductItemAdapter(val context: Context, val itemTypes:Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(context)
    var list = arrayListOf<UserOrder.UserOrderServedItemInfo>()

    var mLayoutManager:LinearLayoutManager? = null

    /**
     * Assigned from outside after construction. It is read with a safe call when a row is tapped,
     * so taps before it is set do nothing.
     */
    var projectProductItemAdapterCallback:MyAlreadyProjectProductItemAdapterCallback? = null

    interface MyAlreadyProjectProductItemAdapterCallback{
        fun onItemClickCallback(m:UserOrder.UserOrderServedItemInfo)
    }



    /**
     * Replaces all items, then redraws every row.
     */
    fun setData(list: List<UserOrder.UserOrderServedItemInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(layoutInflater.inflate(R.layout.item_wait_project_product_s, parent, false))
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        val holder = holder1 as MyViewHolder
        val item = list[position]
        // The image address is fileUrl joined to itemPicture with "/". For example, itemPicture
        // "a.jpg" gives fileUrl + "/a.jpg".
        ImageUtil.loadImage(HttpMethodManger.fileUrl+"/"+item.itemPicture,holder.img)
        holder.nameText.text = item.itemName
        // TextUtils.isEmpty is true for null or "", so the SKU line is hidden in both cases.
        if (!TextUtils.isEmpty(item.skuName)){
            holder.skuName.visibility = View.VISIBLE
            holder.skuName.text = item.skuName
        }else{
            holder.skuName.visibility = View.GONE
        }
        // itemTypes 0 labels the amount "划扣：" and 1 labels it "剩余：". For example, amount 3 with
        // unit "次" gives "划扣：3次". Any other value leaves amountText unchanged from the layout or a
        // previous bind.
        when(itemTypes){
            0 ->{
                holder.amountText.text = "划扣：" +((item.deductionAmount))+item.deductionUnit
            }
            1 -> {
                holder.amountText.text = "剩余：" +((item.deductionAmount))+item.deductionUnit
            }
        }
        // The listener captures this bind's item, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            projectProductItemAdapterCallback?.onItemClickCallback(item)
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img = itemView.findViewById<QMUIRadiusImageView>(R.id.img)
        val nameText = itemView.findViewById<TextView>(R.id.nameText)
        val skuName = itemView.findViewById<TextView>(R.id.skuName)
        val amountText = itemView.findViewById<TextView>(R.id.amountText)

    }
}
