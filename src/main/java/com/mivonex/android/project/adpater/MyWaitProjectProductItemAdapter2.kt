/*
 * Renders the items of one order as numbered rows showing the item name, doctor and note, and is
 * nested inside each card of MyWaitProjectFragmentAdapter. setData replaces all rows at once. An
 * empty doctor name or note is replaced by a fixed placeholder before being shown.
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

import wellalia.UserOrder

class MyWaitProjectProductItemAdapter2(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(context)
    var list = arrayListOf<UserOrder.UserOrderToServedItemInfo>()
    fun setData(list: List<UserOrder.UserOrderToServedItemInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Assigned by the outer adapter on each bind of its card, so this field always points at the
     * current listener.
     */
    var projectProductItemAdapterCallback: MyWaitProjectProductItemAdapterCallback? = null
    var mLayoutManager: LinearLayoutManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(
            R.layout.item_wait_project_product_s_2, parent, false
        )
        return MyViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface MyWaitProjectProductItemAdapterCallback {
        fun onItemClickCallback(m: UserOrder.UserOrderToServedItemInfo)
    }

    /**
     * The cast holds because onCreateViewHolder only creates MyViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as MyViewHolder
        val userOrderToServedItemInfo = list[position]
        holder.nameText.text = userOrderToServedItemInfo.itemName
        var doctorName: String = ""
        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder
        // instead of a blank after the label.
        doctorName = if (TextUtils.isEmpty(userOrderToServedItemInfo.doctorName)) {
            "暂无"
        } else {
            userOrderToServedItemInfo.doctorName
        }
        holder.doctorName.text = "医生：$doctorName"
        var doctorHint: String = ""
        // The note gets the same placeholder fallback as the doctor name.
        doctorHint = if (TextUtils.isEmpty(userOrderToServedItemInfo.note)) {
            "暂无"
        } else {
            userOrderToServedItemInfo.note
        }
        holder.doctorHint.text = "备注：$doctorHint"

        // Numbers are one-based from the adapter position, so the row at position 2 shows "3" and
        // the numbering follows list order.
        holder.numText.text = (position + 1).toString()

        // Item clicks are intentionally ignored.
        holder.itemView.setOnClickListener {
        }
    }

    /**
     * Looks up the four text views once per holder, so binding only sets their text.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText = itemView.findViewById<TextView>(R.id.nameText)
        val numText = itemView.findViewById<TextView>(R.id.numText)
        val doctorName = itemView.findViewById<TextView>(R.id.doctorName)
        val doctorHint = itemView.findViewById<TextView>(R.id.doctorHint)

    }
}
