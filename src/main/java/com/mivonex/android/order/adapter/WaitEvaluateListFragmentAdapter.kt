/*
 * Shows a list of records still awaiting evaluation, one row per record, with a hospital logo,
 * name, service time, a nested list of items and up to two evaluate buttons. Records arrive
 * through setData, which replaces the list, or addData, which appends to it. onBindViewHolder
 * reads the record at the given position and sends button taps and nested item taps to the
 * optional callback. Each view holder owns one nested WaitEvaluateProductItemAdapter, and every
 * bind reloads that adapter's data and replaces its callback. Taps on the hospital header open
 * HospitalDetailsActivity directly instead of going through the callback.
 */
package com.mivonex.android.order.adapter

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
import wellalia.Common
import wellalia.UserEvaluate

class WaitEvaluateListFragmentAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var list: ArrayList<UserEvaluate.UserNotEvaluated> = arrayListOf()
    interface WaitEvaluateListFragmentAdapterCallback{
        fun onItemClickCallback(model: Common.EvaluatedItemInfo)
        fun onEvaluate1(model: UserEvaluate.UserNotEvaluated)
        fun onEvaluate2(model: UserEvaluate.UserNotEvaluated)
    }
     /**
      * This stays null until the setter is called, and every forward uses ?. so taps are silently
      * ignored while it is unset.
      */
     private var waitEvaluateListFragmentAdapterCallback: WaitEvaluateListFragmentAdapterCallback ? =null
     fun setWaitEvaluateListFragmentAdapterCallback(waitEvaluateListFragmentAdapterCallback: WaitEvaluateListFragmentAdapterCallback ?) {
         this.waitEvaluateListFragmentAdapterCallback = waitEvaluateListFragmentAdapterCallback
     }

    /**
     * The shared list is cleared and refilled in place rather than replaced, and then the whole
     * list is refreshed.
     */
    fun setData( list : List<UserEvaluate.UserNotEvaluated>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends a page of records, but notifyDataSetChanged rebinds every row, not just the appended
     * range.
     */
    fun addData( list : List<UserEvaluate.UserNotEvaluated>){
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_evaluate_center_fragment_list, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as MyViewHolder
        val m = list[position]
        // The logo URL joins fileUrl and the record's logo path with "/", so base "base" and logo
        // "a.png" give "base/a.png".
        ImageUtil.loadImage(HttpMethodManger.fileUrl+"/"+m.hospitalLogo,h.img)
        h.hospitalNameText.text=m.hospitalName
        h.serviceTimeText.text="服务时间："+m.serviceTime
        // Holders are recycled across records, so the nested item list must be reloaded on every
        // bind.
        h.waitEvaluateProductItemAdapter?.setData(m.itemsList)
        h.subscribeBt2.text="效果评价"
        // Button 1 appears only when evaluateFlag1 equals 2, and any other value hides it with
        // GONE. The tap listener is attached only in the visible branch.
        if(m.evaluateFlag1==2){
            h.subscribeBt1.visibility=View.VISIBLE
            h.subscribeBt1.setOnClickListener {
                waitEvaluateListFragmentAdapterCallback?.onEvaluate1(m)
            }
        }else{
            h.subscribeBt1.visibility=View.GONE
        }
        // Button 2 follows the same rule using evaluateFlag2.
        if(m.evaluateFlag2==2){
            h.subscribeBt2.visibility=View.VISIBLE
            h.subscribeBt2.setOnClickListener {
                waitEvaluateListFragmentAdapterCallback?.onEvaluate2(m)
            }
        }else{
            h.subscribeBt2.visibility=View.GONE
        }
        h.hospitalBt
            .setOnClickListener {
                HospitalDetailsActivity.Start(context,m.hospitalName,m.hospitalId)
            }
        // A new relay is assigned on every bind so that nested item taps reach the outer callback.
        // The outer callback is read at tap time, so setting it after binding still takes effect.
        h.waitEvaluateProductItemAdapter?.waitEvaluateProductItemAdapterCallback=object :
            WaitEvaluateProductItemAdapter.WaitEvaluateProductItemAdapterCallback{
            override fun onItemClickCallback(m: Common.EvaluatedItemInfo) {
                waitEvaluateListFragmentAdapterCallback?.onItemClickCallback(m)
            }
        }
    }

    /**
     * subscribeBt1 is bound to the view with id R.id.subscribeBt, not an id ending in 1.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val img = view.findViewById<QMUIRadiusImageView>(R.id.img)
        val serviceTimeText = view.findViewById<TextView>(R.id.serviceTimeText)
        val hospitalNameText: TextView = view.findViewById(R.id.hospitalNameText)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val subscribeBt1 = view.findViewById<TextView>(R.id.subscribeBt)
        val subscribeBt2 = view.findViewById<TextView>(R.id.subscribeBt2)
        val hospitalBt = view.findViewById<LinearLayout>(R.id.hospitalBt)
        var waitEvaluateProductItemAdapter :WaitEvaluateProductItemAdapter ?=null

        /**
         * The layout manager and nested adapter are created once per holder and reused for every
         * record bound to it.
         */
        init {
            recyclerView.layoutManager=LinearLayoutManager(view.context)
            waitEvaluateProductItemAdapter = WaitEvaluateProductItemAdapter(view.context)
            recyclerView.adapter = waitEvaluateProductItemAdapter
        }
    }

}
