/*
 * A RecyclerView adapter that lists orders still waiting to be consumed. Each row shows the
 * hospital name and payment date, plus a nested list of the order's items rebuilt as served-item
 * records. The adapter owns a single row list: setData replaces it, addData appends to it, and
 * both redraw every row. Tapping the hospital area opens the hospital details screen. Taps on
 * nested items go through the nested adapter's callback to this adapter's own callback.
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
import com.mivonex.android.hospital.HospitalDetailsActivity

import wellalia.UserOrder

class WaitConsumptionFragmentAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater = LayoutInflater.from(context)
    /**
     * Backing rows for getItemCount and onBindViewHolder; change it only through setData or
     * addData so a redraw always follows.
     */
    var list = ArrayList<UserOrder.UserOrderToConsume>()

    /**
     * Optional; while unset, nested item taps are silently dropped by the safe call in
     * onBindViewHolder.
     */
    private var waitConsumptionFragmentAdapterCallback: WaitConsumptionFragmentAdapterCallback? = null

    fun setWaitConsumptionFragmentAdapterCallback(waitConsumptionFragmentAdapterCallback: WaitConsumptionFragmentAdapterCallback?) {

        this.waitConsumptionFragmentAdapterCallback = waitConsumptionFragmentAdapterCallback

    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not alter the rows until the next call.
     */
    fun setData(list:List<UserOrder.UserOrderToConsume>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * New rows go after the existing ones, but notifyDataSetChanged still rebinds every row, not
     * just the added range.
     */
    fun addData(list:List<UserOrder.UserOrderToConsume>){
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_wait_consumption_fragment, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds a MyViewHolder for every viewType.
        val viewHolder = holder as MyViewHolder

        val model = list[position]
        val hospitalName = model.hospitalName

        viewHolder.hospitalNameText.text = hospitalName
        viewHolder.serviceTimeText.text = "支付日期："+model.createTime

        // Map each item still to be consumed onto the served-item model shown by the item adapter
        val lists = ArrayList<UserOrder.UserOrderServedItemInfo>()
        // Each item's remainAmount fills the deductionAmount field, so the nested row shows the
        // amount left rather than an amount already used.
        model.itemsList.forEach {
            lists.add(
                UserOrder.UserOrderServedItemInfo.newBuilder()
                    .setItemName(it.itemName)
                    .setItemPicture(it.itemPicture)
                    .setSkuName(it.skuName)
                    .setDeductionAmount(it.remainAmount)
                    .setDeductionUnit(it.deductionUnit)
                    .build())
        }
        // The holder keeps its nested adapter across recycling, so each bind replaces that
        // adapter's data with this order's items.
        viewHolder.projectProductItemAdapter?.setData(lists)



        viewHolder.hospitalBt.setOnClickListener {
            HospitalDetailsActivity.Start(context,hospitalName,model.hospitalId)
        }

        // The listener is reassigned on every bind so a recycled holder never keeps a stale one.
        // The outer callback is read at tap time, so one set after binding still receives taps.
        viewHolder.projectProductItemAdapter?.projectProductItemAdapterCallback = object :
            MyAlreadyProjectProductItemAdapter.MyAlreadyProjectProductItemAdapterCallback {
            override fun onItemClickCallback(m: UserOrder.UserOrderServedItemInfo) {
                waitConsumptionFragmentAdapterCallback?.onItemClickCallback(m)
            }
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val serviceTimeText: TextView = itemView.findViewById(R.id.serviceTimeText)
        val hospitalNameText: TextView = itemView.findViewById(R.id.hospitalNameText)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val hospitalBt: LinearLayout = itemView.findViewById(R.id.hospitalBt)

        /**
         * Declared nullable, though init always assigns it before any bind.
         */
        var projectProductItemAdapter: MyAlreadyProjectProductItemAdapter? = null

        init {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // Created once per holder, so scrolling reuses nested adapters instead of building new
            // ones.
            projectProductItemAdapter = MyAlreadyProjectProductItemAdapter(itemView.context,1)
            recyclerView.adapter = projectProductItemAdapter

        }
    }


    /**
     * Receives the served-item record of a tapped nested item.
     */
    interface WaitConsumptionFragmentAdapterCallback{
        fun onItemClickCallback(model: UserOrder.UserOrderServedItemInfo)
    }



}
