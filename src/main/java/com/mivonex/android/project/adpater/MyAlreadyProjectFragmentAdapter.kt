/*
 * Shows a list of served orders, one row per order, with the hospital name, the service time and a
 * nested list of that order's items. Each row holder builds its own
 * MyAlreadyProjectProductItemAdapter once, and each bind gives it the order's itemsList. Clicks on
 * nested items and on the two evaluation buttons go to the single callback registered through
 * setMyAlreadyProjectFragmentAdapterCallback. The hospital button opens HospitalDetailsActivity
 * directly. Because the callback is read only when a click happens, it can be registered any time
 * before the user taps.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.UserOrder

class MyAlreadyProjectFragmentAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(context)
    /**
     * The adapter's own backing list. setData replaces its contents and addData appends to it, so
     * callers' lists are copied in rather than kept.
     */
    var list = arrayListOf<UserOrder.UserOrderServed>()

    /**
     * Read through a safe call at click time, so taps made while this is null do nothing.
     */
    private var myAlreadyProjectFragmentAdapterCallback: MyAlreadyProjectFragmentAdapterCallback? = null

    fun setMyAlreadyProjectFragmentAdapterCallback(myAlreadyProjectFragmentAdapterCallback: MyAlreadyProjectFragmentAdapterCallback?) {

        this.myAlreadyProjectFragmentAdapterCallback = myAlreadyProjectFragmentAdapterCallback

    }

    interface MyAlreadyProjectFragmentAdapterCallback{
        fun onItemClickCallback(model:UserOrder.UserOrderServedItemInfo)
        /**
         * Called from subscribeBt1, which is shown only when evaluateFlag1 equals 2.
         */
        fun onEvaluate1(model:UserOrder.UserOrderServed)
        fun onEvaluate2(model:UserOrder.UserOrderServed)//效果评价
    }

    /**
     * Clears before adding, so the list ends up exactly matching the argument. An empty argument
     * empties the screen.
     */
    fun setData(list: List<UserOrder.UserOrderServed>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing rows without clearing, then rebinds the whole list rather than
     * only the new range.
     */
    fun addData(list: List<UserOrder.UserOrderServed>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(layoutInflater.inflate(R.layout.item_already_project_fragment, parent, false))
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Holders are recycled, so every view property that can differ between orders is set again on
     * each bind.
     */
    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        val holder = holder1 as MyViewHolder
        val model = list[position]
        holder.hospitalNameText.text = model.hospitalName
        holder.serviceTimeText.visibility = View.VISIBLE
        holder.serviceTimeText.text = "服务时间：" + model.servedTime
        // The image is always hidden in this list.
        holder.img.visibility = View.GONE
        holder.subscribeBt2.text = "效果评价"
        // The nested list is refreshed with this order's items, replacing the items of whatever
        // order the holder showed before.
        holder.projectProductItemAdapter?.setData(model.itemsList)
        // Each evaluation button is shown only when its own flag equals 2. Otherwise it is set to
        // GONE, so a recycled row does not keep showing the previous order's button.
        if (model.evaluateFlag1==2){
            holder.subscribeBt1.visibility = View.VISIBLE
            holder.subscribeBt1.setOnClickListener {
                myAlreadyProjectFragmentAdapterCallback?.onEvaluate1(model)
            }
        }else{
            holder.subscribeBt1.visibility = View.GONE
        }
        if (model.evaluateFlag2==2){
            holder.subscribeBt2.visibility = View.VISIBLE
            holder.subscribeBt2.setOnClickListener {
                myAlreadyProjectFragmentAdapterCallback?.onEvaluate2(model)
            }
        }else{
            holder.subscribeBt2.visibility = View.GONE
        }
        holder.hospitalBt.setOnClickListener {
           HospitalDetailsActivity.Start(context,model.hospitalName,model.hospitalId)
        }
        // The callback is reassigned on every bind. A nested item click is relayed to the outer
        // callback, which is read at the moment of the click.
        holder.projectProductItemAdapter?.projectProductItemAdapterCallback = object :MyAlreadyProjectProductItemAdapter.MyAlreadyProjectProductItemAdapterCallback{
            override fun onItemClickCallback(m: UserOrder.UserOrderServedItemInfo) {
                myAlreadyProjectFragmentAdapterCallback?.onItemClickCallback(m)
            }
        }
    }

    /**
     * Looks up the row views once. It also creates the nested list and its adapter with itemTypes
     * 0, so amounts in this screen carry the "划扣：" label.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img = itemView.findViewById<QMUIRadiusImageView>(R.id.img)
        val serviceTimeText = itemView.findViewById<TextView>(R.id.serviceTimeText)
        val hospitalNameText = itemView.findViewById<TextView>(R.id.hospitalNameText)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
        val hospitalBt = itemView.findViewById<LinearLayout>(R.id.hospitalBt)
        val subscribeBt1 = itemView.findViewById<TextView>(R.id.subscribeBt)
        val subscribeBt2 = itemView.findViewById<TextView>(R.id.subscribeBt2)
        var projectProductItemAdapter: MyAlreadyProjectProductItemAdapter? = null

        init {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            projectProductItemAdapter = MyAlreadyProjectProductItemAdapter(itemView.context,0)
            recyclerView.adapter =  projectProductItemAdapter

        }
    }
}
