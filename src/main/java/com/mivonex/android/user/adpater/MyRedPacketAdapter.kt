/*
 * Shows red packet coupons in a RecyclerView. setData replaces the list and addData appends to it,
 * and both wrap each Common.RedBaseInfo in a RedPacketModel stamped with the adapter's redType.
 * onCreateViewHolder inflates a row and loads two arrow drawables once, and every row then shares
 * them. onBindViewHolder fills the texts, splits the amount into integer and fraction views,
 * styles the row by type and wires the fold toggle. The fold state is kept on each model's
 * isUnfold, so it survives view recycling, and clicks on the use button go to the callback set
 * through setMyRedPacketAdapterCallback.
 */
package com.mivonex.android.user.adpater

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.user.model.RedPacketModel
import com.mivonex.android.utils.MoneyUtils

import wellalia.Common

/**
 * redType is copied into every model that gets added, so all rows take the same style branch in
 * onBindViewHolder. The values 1, 2 and 3 each have a branch, and any other value changes no icon
 * or color.
 */
class MyRedPacketAdapter(
    var content: Context,
    var redType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The font is loaded once here and applied to both amount views on every bind.
     */
    private val typeface = ResourcesCompat.getFont(content, R.font.din)
    var layoutInflater = LayoutInflater.from(content)
    var list = ArrayList<RedPacketModel>()
    /**
     * While this is null, taps on the use button do nothing.
     */
    private var myRedPacketAdapterCallback: MyRedPacketAdapterCallback? = null
    fun setMyRedPacketAdapterCallback(myRedPacketAdapterCallback: MyRedPacketAdapterCallback?) {
        this.myRedPacketAdapterCallback = myRedPacketAdapterCallback
    }

    /**
     * Clearing before the add means an empty listTemp leaves the list empty. notifyDataSetChanged
     * then redraws every row.
     */
    fun setData(listTemp: List<Common.RedBaseInfo>) {
        list.clear()
        val list2 = ArrayList<RedPacketModel>()
        for (i in listTemp) {
            val item = RedPacketModel()
            item.data = i
            item.type = redType
            list2.add(item)
        }
        list.addAll(list2)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current items without clearing and without checking for duplicates, then
     * redraws all rows, not only the new ones.
     */
    fun addData(listTemp: List<Common.RedBaseInfo>) {
        val list2 = ArrayList<RedPacketModel>()
        for (i in listTemp) {
            val item = RedPacketModel()
            item.data = i
            item.type = redType
            list2.add(item)
        }
        list.addAll(list2)
        notifyDataSetChanged()
    }

    /**
     * These are filled on the first onCreateViewHolder and reused by every holder. drawable1 is
     * the folded arrow and drawable2 the unfolded one.
     */
    private var drawable1: Drawable? = null
    private var drawable2: Drawable? = null
    var mLayoutManager: LinearLayoutManager? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_my_red_packet, parent, false)

        if (drawable1 == null) {
            drawable1 = ContextCompat.getDrawable(content, R.mipmap.arrow_bottom1)
            // setCompoundDrawables draws with the bounds it is given, so the bounds are set to the
            // drawable's minimum size here; without them the arrow would have zero size.
            drawable1?.setBounds(
                0,
                0,
                drawable1?.minimumWidth ?: 0,
                drawable1?.minimumHeight ?: 0
            )
        }
        if (drawable2 == null) {
            drawable2 = ContextCompat.getDrawable(content, R.mipmap.arrow_top1)
            drawable2?.setBounds(
                0,
                0,
                drawable2?.minimumWidth ?: 0,
                drawable2?.minimumHeight ?: 0
            )
        }

        return MyViewHolder(view)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text1: TextView = itemView.findViewById(R.id.text1)//红包券名称
        var text2: TextView = itemView.findViewById(R.id.text2)//红包品类
        var text3: TextView = itemView.findViewById(R.id.text3)//红包医院
        var text4: TextView = itemView.findViewById(R.id.text4)//红包有效期限
        var text5: TextView = itemView.findViewById(R.id.text5)//手风琴标题
        var text6: TextView = itemView.findViewById(R.id.text6)//红包金额
        var text66: TextView = itemView.findViewById(R.id.text66)//红包金额
        var text7: TextView = itemView.findViewById(R.id.text7)//满赠金额
        var text8: TextView = itemView.findViewById(R.id.text8)//使用按钮
        var text9: TextView = itemView.findViewById(R.id.text9)//手风琴内容
        var semicircleTopView: View = itemView.findViewById(R.id.semicircleTopView)
        var bottomView: LinearLayout = itemView.findViewById(R.id.bottomView)//可使用商品等....
        var relativeLayout: RelativeLayout = itemView.findViewById(R.id.relativeLayout)
        var img1: ImageView = itemView.findViewById(R.id.img1)//红包图标
        var img2: ImageView = itemView.findViewById(R.id.img2)//字标签
        var img3: ImageView = itemView.findViewById(R.id.img3)//过期,使用标签
        var redLine: View = itemView.findViewById(R.id.redLine)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        holder as MyViewHolder
        val item = list[position]
        val dataD = item.data
        holder.text1.text = dataD?.redName
        holder.text2.text = dataD?.vaildItems
        holder.text3.text = dataD?.vaildHospitals
        holder.text4.text = dataD?.vaildDate
        holder.text9.text = dataD?.instruction
        holder.text6.typeface = typeface
        holder.text66.typeface = typeface
        // A null dataD or redAmount is formatted as 0.
        var price = MoneyUtils.changeF2Ys(dataD?.redAmount?.toLong() ?: 0L)
        // integer part goes to text6, a non-zero fractional part to text66
        val priceArray = price.split(".")
        // For example, "12.50" puts "12" in text6 and ".50" in text66, while "12.00" puts "12" in
        // text6 and clears text66.
        if (priceArray.size > 1) {
            price = priceArray[0]
            if (priceArray[1] == "00") {
                holder.text66.text = ""
            } else {
                holder.text66.text = "." + priceArray[1]
            }
        }
        holder.text6.text = price
        // A null dataD compares as null, not 0L, so it goes to the else branch and shows the
        // formatted 0 between 满 and 可用 instead of 无门槛使用.
        if (dataD?.leastConsume == 0L) {
            holder.text7.text = "无门槛使用"
        } else {
            val temp: String = MoneyUtils.changeF2Ys(dataD?.leastConsume ?: 0L)
            holder.text7.text = "满" + temp + "可用"
        }

        // The listener is set again on every bind so that it captures this position's item and not
        // one the recycled holder showed before.
        holder.text8.setOnClickListener {
            myRedPacketAdapterCallback?.onClickCallback(item)
        }
        // Type 1 uses the yellow amount and button style and hides img3. Types 2 and 3 share the
        // gray style and differ only in the img3 image, red_state1 or red_state2.
        when (item.type) {
            1 -> {
                holder.img1.setImageResource(R.mipmap.red_packet_icon1)
                holder.img2.setImageResource(R.mipmap.money_text_icon1)
                holder.text6!!.setTextColor(ContextCompat.getColor(content, R.color.yellow2))
                holder.text66.setTextColor(ContextCompat.getColor(content, R.color.yellow2))
                holder.text7.setTextColor(ContextCompat.getColor(content, R.color.yellow2))
                holder.text8!!.setBackgroundResource(R.drawable.red_packet_style1)
                holder.text8!!.setTextColor(ContextCompat.getColor(content, R.color.white))
                holder.img3.visibility = View.GONE
            }
            2 -> {
                holder.img1.setImageResource(R.mipmap.red_packet_icon2)
                holder.img2.setImageResource(R.mipmap.money_text_icon2)
                holder.text6!!.setTextColor(ContextCompat.getColor(content, R.color.gray2))
                holder.text66.setTextColor(ContextCompat.getColor(content, R.color.gray2))
                holder.text7.setTextColor(ContextCompat.getColor(content, R.color.gray2))
                holder.text8!!.setBackgroundResource(R.drawable.login_bt_style2)
                holder.text8!!.setTextColor(ContextCompat.getColor(content, R.color.gray1))
                holder.img3.visibility = View.VISIBLE
                holder.img3.setImageResource(R.mipmap.red_state1)
            }
            3 -> {
                holder.img1.setImageResource(R.mipmap.red_packet_icon2)
                holder.img2.setImageResource(R.mipmap.money_text_icon2)
                holder.text6.setTextColor(ContextCompat.getColor(content, R.color.gray2))
                holder.text66.setTextColor(ContextCompat.getColor(content, R.color.gray2))
                holder.text7.setTextColor(ContextCompat.getColor(content, R.color.gray2))
                holder.text8.setBackgroundResource(R.drawable.login_bt_style2)
                holder.text8.setTextColor(ContextCompat.getColor(content, R.color.gray1))
                holder.img3.visibility = View.VISIBLE
                holder.img3.setImageResource(R.mipmap.red_state2)
            }
        }
        // The fold views follow this item's own isUnfold flag, since a holder may have shown another item.
        holder.bottomView.visibility = if (item.isUnfold) View.VISIBLE else View.GONE
        // An elevation of 10 raises the expanded card, and 0 flattens it when folded.
        holder.relativeLayout.elevation = if (item.isUnfold) 10F else 0F
        holder.semicircleTopView.setBackgroundResource(if (item.isUnfold) R.drawable.semicircle_top2 else R.drawable.semicircle_top)
        // The arrow at the end of text5 is drawable2 when the item is unfolded and drawable1 when
        // it is folded.
        holder.text5.setCompoundDrawables(null, null, if (item.isUnfold) drawable2 else drawable1, null)
        // With no instruction text, the title and line are hidden and no toggle listener is
        // attached in this bind.
        if (TextUtils.isEmpty(dataD?.instruction)) {
            holder.redLine.visibility = View.GONE
            holder.text5.visibility = View.GONE
        } else {
            holder.redLine.visibility = View.VISIBLE
            holder.text5.visibility = View.VISIBLE
            // The toggle flips item.isUnfold and updates this holder's views directly instead of
            // asking for a rebind. These four view updates have to match the isUnfold-driven lines
            // above, or a rebind would show a different state than a tap did.
            holder.text5.setOnClickListener {
                if (item.isUnfold) {
                    item.isUnfold = false
                    holder.bottomView.visibility = View.GONE
                    holder.relativeLayout.elevation = 0F
                    holder.semicircleTopView.setBackgroundResource(R.drawable.semicircle_top)
                    holder.text5.setCompoundDrawables(null, null, drawable1, null)
                } else {
                    item.isUnfold = true
                    holder.bottomView.visibility = View.VISIBLE
                    holder.relativeLayout.elevation = 10F

                    holder.semicircleTopView.setBackgroundResource(R.drawable.semicircle_top2)
                    holder.text5.setCompoundDrawables(null, null, drawable2, null)
                }
            }
        }
    }

    /**
     * The use button passes the whole RedPacketModel here, so the receiver gets both the type and
     * the raw data.
     */
    interface MyRedPacketAdapterCallback {
        fun onClickCallback(model: RedPacketModel)
    }
}
