/*
 * Lists refund records, one row per refund. Each row shows the hospital logo, hospital name,
 * refund time and amount, plus a nested list of the refunded items. `setData` replaces the records
 * and `addData` appends to them. Taps on a nested item travel from `RefundMainProductItemAdapter`
 * through this adapter to `refundMainAdapterCallback`. The hospital button opens
 * `HospitalDetailsActivity` for that row's hospital.
 */
package com.mivonex.android.order.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.hospital.HospitalDetailsActivity
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MoneyUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.UserCenterinfo

class RefundMainAdapter(context1: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context = context1
    /**
     * The font is loaded once here and reused for every row's amount text.
     */
    val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.din)
    var layoutInflater = LayoutInflater.from(context)
    var list = ArrayList<UserCenterinfo.UserRefund>()

    public fun setData(list: List<UserCenterinfo.UserRefund>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing, for example when the next page of records arrives, and then
     * redraws the whole list.
     */
    public fun addData(list: List<UserCenterinfo.UserRefund>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val v = layoutInflater.inflate(R.layout.item_refund_item, parent, false)
        return MyViewHolder(v)
    }

    interface RefundMainAdapterCallback {
        fun onItemClickCallback(m: UserCenterinfo.UserRefundItemInfo)
        fun onClickCallback(m: UserCenterinfo.UserRefund)
    }

    /**
     * Set through `setRefundMainAdapterCallback`; while it is null, nested item taps are dropped.
     */
    private var refundMainAdapterCallback: RefundMainAdapterCallback? =null

    fun setRefundMainAdapterCallback(refundMainAdapterCallback: RefundMainAdapterCallback?) {

        this.refundMainAdapterCallback = refundMainAdapterCallback

    }


    /**
     * Each holder creates its nested list and its adapter once, so binding only has to swap the
     * data.
     */
    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val img: QMUIRadiusImageView
        val serviceTimeText : TextView
        val refundState : ImageView
        val hospitalNameText : TextView
        val hospitalBt : LinearLayout
        val refundPriceText: TextView
        val recyclerView: RecyclerView
        var refundMainProductItemAdapter: RefundMainProductItemAdapter? = null

        init {
            img =  itemView.findViewById(R.id.img) as QMUIRadiusImageView
            serviceTimeText = itemView.findViewById(R.id.serviceTimeText) as TextView
            refundState = itemView.findViewById(R.id.refundState) as ImageView
            hospitalNameText = itemView.findViewById(R.id.hospitalNameText) as TextView
            hospitalBt = itemView.findViewById(R.id.hospitalBt) as LinearLayout
            refundPriceText = itemView.findViewById(R.id.refundPriceText) as TextView
            recyclerView =itemView.findViewById(R.id.recyclerView)
            // The nested list needs its own layout manager before it can display anything.
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            refundMainProductItemAdapter = RefundMainProductItemAdapter(itemView.context)
            recyclerView.adapter = refundMainProductItemAdapter

        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       val holder1 =holder as MyViewHolder
        val info =list[position]
        // The logo path is `fileUrl`, then a slash, then `hospitalLogo`.
        ImageUtil.loadImage("${HttpMethodManger.fileUrl}/"+info.hospitalLogo, holder1.img)
        holder1.hospitalNameText.text =info.hospitalName
        holder1.serviceTimeText.text = "退款时间："+info.refundTime
        // The font is set on every bind because holders are reused across rows.
        holder1.refundPriceText.setTypeface(typeface)
        // The amount goes through `MoneyUtils.changeF2Ys` and is shown after a fixed label prefix.
        holder1.refundPriceText.text = "退款金额：￥" + MoneyUtils.changeF2Ys(info.refundAmount)
        // This replaces the nested list's items with the current refund's `itemsList`, so a reused
        // holder stops showing the previous refund's items.
        holder1.refundMainProductItemAdapter?.setData(info.itemsList)
        holder1.hospitalBt.setOnClickListener {
            // The hospital name and id come from the record bound at this moment.
            HospitalDetailsActivity.Start(context,info.hospitalName,info.hospitalId)
        }


        // The listener is reassigned on each bind and reads `refundMainAdapterCallback` only when
        // a tap happens, so a callback set after binding still receives taps.
        holder1.refundMainProductItemAdapter?.projectProductItemAdapterCallback = object :
            RefundMainProductItemAdapter.MyAlreadyProjectProductItemAdapterCallback {
            override fun onItemClickCallback(m: UserCenterinfo.UserRefundItemInfo) {
                refundMainAdapterCallback?.onItemClickCallback(m)
            }
        }


    }

}
