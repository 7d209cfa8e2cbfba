/*
 * Shows the refund's product lines in a RecyclerView. The caller hands a list to setData, which
 * replaces the adapter's own copy and redraws every row. Each bound row shows the SKU picture,
 * item name, optional SKU name and requested quantity. Tapping a row passes that row's
 * UserRefundItemInfo to projectProductItemAdapterCallback, if one is set.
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
import wellalia.UserCenterinfo.UserRefundItemInfo

class RefundMainProductItemAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface MyAlreadyProjectProductItemAdapterCallback {
        fun onItemClickCallback(m: UserRefundItemInfo)
    }

    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater = LayoutInflater.from(context)
    var list = ArrayList<UserRefundItemInfo>()
    var projectProductItemAdapterCallback: MyAlreadyProjectProductItemAdapterCallback? = null

    /**
     * Copies the items into list rather than keeping the caller's list, so later changes to the
     * passed list reach the adapter only when setData is called again.
     */
    fun setData(list: List<UserRefundItemInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        val view: View = layoutInflater.inflate(R.layout.item_refund_main_product_s, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        val info: UserRefundItemInfo = list[position]
        // The picture URL is the file base URL, then a slash, then skuPicture, so skuPicture
        // "a.png" becomes getFileUrl() followed by "/a.png".
        ImageUtil.loadImage(
            HttpMethodManger.getFileUrl() + "/" + info.skuPicture, myViewHolder.img
        )
        myViewHolder.nameText.text = info.itemName
        // TextUtils.isEmpty is true for both null and "", so the SKU line is hidden in either
        // case. The other branch must set it back to VISIBLE because the holder may be recycled
        // from a row where it was hidden.
        if (TextUtils.isEmpty(info.skuName)) {
            myViewHolder.skuName.visibility = View.GONE
        } else {
            myViewHolder.skuName.visibility = View.VISIBLE
            myViewHolder.skuName.text = info.skuName
        }
        myViewHolder.amountText.text = "申请数量：" + info.applicationQuantity
        // The listener is replaced on each bind, so a recycled holder reports the item now at its
        // position, not the one it showed before.
        myViewHolder.itemView.setOnClickListener {
            projectProductItemAdapterCallback?.onItemClickCallback(
                info
            )
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: QMUIRadiusImageView = itemView.findViewById(R.id.img)
        val nameText: TextView = itemView.findViewById(R.id.nameText)
        val skuName: TextView = itemView.findViewById(R.id.skuName)
        val amountText: TextView = itemView.findViewById(R.id.amountText)
    }
}
