/*
 * Shows orders still waiting to be served as one card each, with the hospital logo, hospital name,
 * planned date and a nested list of the order's items. Each card's view holder creates its own
 * MyWaitProjectProductItemAdapter2 once. Every bind then swaps that inner adapter's rows and
 * callback for the current order. Tapping the hospital row opens HospitalDetailsActivity for that
 * hospital. Item clicks reported by the inner adapter are forwarded to the
 * myWaitProjectFragmentAdapter callback when one is set.
 */
package com.mivonex.android.project.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.hospital.HospitalDetailsActivity
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import wellalia.UserEvaluate
import wellalia.UserOrder

class MyWaitProjectFragmentAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The inflater is created once from the constructor context and reused for every card.
     */
    var layoutInflater = LayoutInflater.from(context)
    var list = arrayListOf<UserOrder.UserOrderToServed>()
    /**
     * Clears the list before copying, so the caller's list is only read and later changes to it do
     * not reach the adapter.
     */
    fun setData(list: List<UserOrder.UserOrderToServed>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing orders; notifyDataSetChanged rebinds every visible card rather
     * than just the new ones.
     */
    fun addData(list: List<UserOrder.UserOrderToServed>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The forwarding lambda reads this field at click time, so a callback set after binding still
     * receives clicks; while it is null, item clicks are dropped.
     */
    var myWaitProjectFragmentAdapter: MyWaitProjectFragmentAdapterCallback? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(
            R.layout.item_wait_project_fragment, parent, false
        )
        return MyViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        val holder = viewHolder as MyViewHolder
        val userOrderToServed = list[position]
        // The logo address is the file base URL, a slash, then the order's logo path.
        ImageUtil.loadImage(
            HttpMethodManger.fileUrl + "/" + userOrderToServed.hospitalLogo,
            holder.img
        )
        holder.hospitalNameText.text = userOrderToServed.hospitalName
        // Prefixes the planned time with a fixed date label.
        holder.serviceTimeText.text = "计划日期：" + userOrderToServed.getPlanTime()
        // The inner adapter stays with the recycled holder, so its rows are replaced here to stop
        // a previous order's items from showing.
        holder.projectProductItemAdapter?.setData(userOrderToServed.itemsList)
        // Reassigned on every bind so the click uses this position's order and not one captured by
        // an earlier bind.
        holder.hospitalBt.setOnClickListener {
            HospitalDetailsActivity.Start(
                context,
                userOrderToServed.hospitalName,
                userOrderToServed.hospitalId
            )
        }
        // Rebound on every bind, like the click listener, so inner item clicks go to the current
        // outer listener.
        holder.projectProductItemAdapter?.projectProductItemAdapterCallback =
            object :
                MyWaitProjectProductItemAdapter2.MyWaitProjectProductItemAdapterCallback {
                override fun onItemClickCallback(model: UserOrder.UserOrderToServedItemInfo) {
                    myWaitProjectFragmentAdapter?.onItemClickCallback(model)
                }
            }
    }

    interface MyWaitProjectFragmentAdapterCallback {
        fun onClickCallback(model: UserEvaluate.UserNotEvaluated)
        fun onItemClickCallback(model: UserOrder.UserOrderToServedItemInfo)
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img = itemView.findViewById<QMUIRadiusImageView>(R.id.img)
        val serviceTimeText = itemView.findViewById<TextView>(R.id.serviceTimeText)
        val hospitalNameText = itemView.findViewById<TextView>(R.id.hospitalNameText)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
        val hospitalBt = itemView.findViewById<LinearLayout>(R.id.hospitalBt)
        var projectProductItemAdapter: MyWaitProjectProductItemAdapter2? = null

        /**
         * Runs once per holder, not per bind, so the layout manager and inner adapter survive
         * recycling and binding only replaces their data.
         */
        init {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            projectProductItemAdapter = MyWaitProjectProductItemAdapter2(itemView.context)
            recyclerView.adapter = projectProductItemAdapter
        }
    }
}
