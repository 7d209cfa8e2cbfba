/*
 * Shows the red packets offered for an order as a selectable list in a dialog. setData wraps each
 * Order.OrderVaildReds in a RedPacketModel and marks it usable when its leastConsume is at most
 * orderAmount. It then puts the sorted usable packets first and the unusable ones after them.
 * onBindViewHolder draws each row from the model's flags (isUsable, isSelect, isUnfold), so the
 * rows can be rebound after recycling or notifyDataSetChanged. Tapping a usable row's select
 * button keeps at most one packet selected and passes the tapped model to the registered callback.
 */
package com.mivonex.android.user.adpater

import android.content.Context
import android.graphics.Typeface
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
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.MoneyUtils
import com.mivonex.android.utils.NoMultipleClickListener

import wellalia.Order

class MyRedPacketDialogAdapter(val content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Optional listener; when it is null, selection still changes but nobody is told.
     */
    private var myRedPacketAdapterDialogCallback: MyRedPacketAdapterDialogCallback? = null
    fun setMyRedPacketAdapterDialogCallback(myRedPacketAdapterDialogCallback: MyRedPacketAdapterDialogCallback?) {
        this.myRedPacketAdapterDialogCallback = myRedPacketAdapterDialogCallback
    }
    /**
     * Loaded once per adapter and set on both parts of the amount, text6 and text66.
     */
    val typeface: Typeface? = ResourcesCompat.getFont(content, R.font.din)
    var layoutInflater = LayoutInflater.from(content)
    var list: ArrayList<RedPacketModel> = ArrayList()
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * drawable1 is the collapsed (down) arrow and drawable2 the expanded (up) arrow. They are
     * created lazily in onCreateViewHolder, so they exist before any bind.
     */
    private var drawable1: Drawable? = null
    private var drawable2: Drawable? = null
    /**
     * Threshold compared against each packet's leastConsume in setData.
     */
    var orderAmount = 0

    /**
     * Replaces all rows. With orderAmount 1000, a packet with leastConsume 1000 is usable and one
     * with 1500 is not.
     */
    fun setData(listTemp: List<Order.OrderVaildReds>, orderAmount: Int) {
        list.clear()
        this.orderAmount = orderAmount
        val listAvailable = ArrayList<RedPacketModel>() //可用
        val listUnAvailable = ArrayList<RedPacketModel>() //不可用
        for (item in listTemp) {
            val redPacketModel = RedPacketModel()
            redPacketModel.data2 = item
            redPacketModel.isUsable = item.redInfo.leastConsume <= orderAmount
            if (redPacketModel.isUsable) {
                listAvailable.add(redPacketModel)
            } else {
                listUnAvailable.add(redPacketModel)
            }

        }
        // Only the usable packets are in the list when the sort runs, so unusable ones stay
        // unsorted, in input order.
        list.addAll(listAvailable)
        // Usable packets: larger amount first, equal amounts ordered by the date after the "-" in the validity range
        list.sortWith { o1, o2 ->
            val amount2 = o2.data2?.redInfo?.redAmount ?: 0
            // A missing redInfo or amount counts as 0.
            val amount1 = o1.data2?.redInfo?.redAmount ?: 0
            if (amount2 == amount1) {
                val vaildDate = o1.data2?.redInfo?.vaildDate
                val s1 = vaildDate.toString().split("-")
                val date1 = s1[1]
                val vaildDate2 = o2.data2?.redInfo?.vaildDate
                val s2 = vaildDate2.toString().split("-")
                val c1 = CommonUtils.getTimeLong(date1) ?: 0L
                val c2 = CommonUtils.getTimeLong(s2[1]) ?: 0L
                // Ascending order, so among equal amounts the packet with the earlier parsed end
                // date comes first; an unparsable date counts as 0L and sorts first.
                c1.compareTo(c2)
            } else {
                (o2.data2?.redInfo?.redAmount ?: 0) - (o1.data2?.redInfo?.redAmount ?: 0)
            }
        }
        // Unusable packets go after all usable ones, whatever their amount.
        list.addAll(listUnAvailable)
        notifyDataSetChanged()
    }

    /**
     * Caches the views of item_my_red_packet_dialog so a bind does no lookups.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text1: TextView = itemView.findViewById(R.id.text1)
        var text2: TextView = itemView.findViewById(R.id.text2)
        var text3: TextView = itemView.findViewById(R.id.text3)
        var text4: TextView = itemView.findViewById(R.id.text4)
        var text5: TextView = itemView.findViewById(R.id.text5)
        var text6: TextView = itemView.findViewById(R.id.text6)
        var text66: TextView = itemView.findViewById(R.id.text66)
        var text7: TextView = itemView.findViewById(R.id.text7)
        var text9: TextView = itemView.findViewById(R.id.text9)
        var semicircleTopView: View = itemView.findViewById(R.id.semicircleTopView)
        var bottomView: LinearLayout = itemView.findViewById(R.id.bottomView)
        var relativeLayout: RelativeLayout = itemView.findViewById(R.id.relativeLayout)
        var img1: ImageView = itemView.findViewById(R.id.img1)
        var img2: ImageView = itemView.findViewById(R.id.img2)
        var img3: ImageView = itemView.findViewById(R.id.img3)
        var selectBt: ImageView = itemView.findViewById(R.id.selectBt)
        var redLine: View = itemView.findViewById(R.id.redLine)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_my_red_packet_dialog, parent, false)
        if (drawable1 == null) {
            drawable1 = ContextCompat.getDrawable(content, R.mipmap.arrow_bottom1)
            // Bounds must be set because setCompoundDrawables draws at the drawable's own bounds;
            // here that is its intrinsic minimum size.
            drawable1?.setBounds(0, 0, drawable1?.minimumWidth ?: 0, drawable1?.minimumHeight ?: 0)
        }
        if (drawable2 == null) {
            drawable2 = ContextCompat.getDrawable(content, R.mipmap.arrow_top1)
            drawable2?.setBounds(0, 0, drawable2?.minimumWidth ?: 0, drawable2?.minimumHeight ?: 0)
        }
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only MyViewHolder.
        val holder1 = holder as MyViewHolder
        val model = list[position]
        val modelInfo = model.data2
        val info = modelInfo?.redInfo
        holder1.text1.text = info?.redName
        holder1.text2.text = info?.vaildItems
        holder1.text3.text = info?.vaildHospitals
        holder1.text4.text = info?.vaildDate
        holder1.text9.text = info?.instruction
        holder1.text6.typeface = typeface
        holder1.text66.typeface = typeface
        // The formatted amount is split at "." so the integer part (text6) and the decimals
        // (text66) can be styled apart. "12.50" shows "12" and ".50", while "12.00" shows "12" and
        // an empty decimal part.
        var s = MoneyUtils.changeF2Ys((info?.redAmount ?: 0).toLong())
        val s1 = s.split(".")
        if (s1.size > 1) {
            s = s1[0]
            if (s1[1] == "00") holder1.text66.text = "" else holder1.text66.text = "." + s1[1]
        }
        holder1.text6.text = s
        // A leastConsume of 0 shows the text "no threshold". Any other value shows "usable when
        // spending X", where X is the formatted threshold.
        if (info?.leastConsume == 0L) {
            holder1.text7.text = "无门槛使用"
        } else holder1.text7.text = "满${MoneyUtils.changeF2Ys(info?.leastConsume ?: 0L)}可用"
        if (model.isSelect) {
            holder1.selectBt.setImageResource(R.mipmap.red_packet_select_icon1)
        } else {
            holder1.selectBt.setImageResource(R.drawable.circle_2)
        }
        // The expanded state is stored on the model rather than the view, so a recycled holder
        // shows the right state for its row.
        val unfold = model.isUnfold
        holder1.bottomView.visibility = if (unfold) View.VISIBLE else View.GONE
        holder1.relativeLayout.elevation = if (unfold) 10f else 0f
        holder1.semicircleTopView.setBackgroundResource(if (unfold) R.drawable.semicircle_top2 else R.drawable.semicircle_top)
        holder1.text5.setCompoundDrawables(null, null, if (unfold) drawable2 else drawable1, null)
        // Without instruction text there is nothing to expand, so the toggle and the divider are
        // hidden.
        if (TextUtils.isEmpty(info?.instruction)) {
            holder1.redLine.visibility = View.GONE
            holder1.text5.visibility = View.GONE
        } else {
            holder1.redLine.visibility = View.VISIBLE
            holder1.text5.visibility = View.VISIBLE
            // Flips the model and updates this holder's views directly, using the same values as
            // the bind above, without a rebind.
            holder1.text5.setOnClickListener {
                if (model.isUnfold) {
                    model.isUnfold = false
                    holder1.bottomView.visibility = View.GONE
                    holder1.relativeLayout.elevation = 0f
                    holder1.semicircleTopView.setBackgroundResource(R.drawable.semicircle_top)
                    holder1.text5.setCompoundDrawables(null, null, drawable1, null)
                } else {
                    model.isUnfold = true
                    holder1.bottomView.visibility = View.VISIBLE
                    holder1.relativeLayout.elevation = 10f
                    holder1.semicircleTopView.setBackgroundResource(R.drawable.semicircle_top2)
                    holder1.text5.setCompoundDrawables(null, null, drawable2, null)
                }
            }
        }

        if (model.isUsable) {
            holder1.img1.setImageResource(R.mipmap.red_packet_icon1)
            holder1.img2.setImageResource(R.mipmap.money_text_icon1)
            holder1.text6.setTextColor(ContextCompat.getColor(content, R.color.yellow2))
            holder1.text66.setTextColor(ContextCompat.getColor(content, R.color.yellow2))
            holder1.text7.setTextColor(ContextCompat.getColor(content, R.color.yellow2))
            holder1.img3.visibility = View.GONE
            // Usable rows get a tap handler; unusable rows clear it below, because a recycled
            // holder may still carry one from a usable row.
            holder1.selectBt.setOnClickListener(object : NoMultipleClickListener() {
                override fun onNoMultipleClick(v: View?) {
                    // The old state is read before every flag is cleared. Tapping the selected
                    // packet therefore deselects it, and tapping another moves the single
                    // selection to it.
                    val select = model.isSelect
                    for (temp in list) {
                        temp.isSelect = false
                    }
                    model.isSelect = !select
                    notifyDataSetChanged()
                    // Called for deselection too, so the receiver must check model.isSelect.
                    myRedPacketAdapterDialogCallback?.onClickCallback(model)

                }

            })
        } else {
            holder1.img1.setImageResource(R.mipmap.red_packet_icon2)
            holder1.img2.setImageResource(R.mipmap.money_text_icon2)
            holder1.text6.setTextColor(ContextCompat.getColor(content, R.color.gray2))
            holder1.text66.setTextColor(ContextCompat.getColor(content, R.color.gray2))
            holder1.text7.setTextColor(ContextCompat.getColor(content, R.color.gray2))
            holder1.img3.visibility = View.GONE
            // Unusable packets cannot be selected.
            holder1.selectBt.setOnClickListener(null)
        }

    }

    /**
     * Reports the model whose selection was just toggled.
     */
    interface MyRedPacketAdapterDialogCallback {
        fun onClickCallback(model: RedPacketModel?)
    }
}
