/*
 * Shows red-packet rows built from GetRedPacketModel entries. The rows can be claimed and can
 * expand. setData or addData fill the adapter's own list. onCreateViewHolder inflates a row and
 * loads the two arrow drawables once. onBindViewHolder then fills the texts, splits the formatted
 * amount across two views, styles the row by isReceive, and shows or hides the detail part. Two
 * pieces of state live on each model and are read on bind and on click: isUnfold is written when a
 * row is toggled, and isReceive decides whether a click on text8 reaches the callback. Because of
 * this, a recycled view always shows the state its model holds.
 */
package com.mivonex.android.project.adpater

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
import com.mivonex.android.project.model.GetRedPacketModel
import com.mivonex.android.utils.MoneyUtils
import com.mivonex.android.utils.NoMultipleClickListener

class GetRedPacketAdapter(val content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater = LayoutInflater.from(content)
    var list = ArrayList<GetRedPacketModel>()
    /**
     * Loaded once when the adapter is built and applied to both amount views on every bind.
     * ResourcesCompat.getFont can return null, which leaves the default typeface.
     */
    private var typeface: Typeface? = ResourcesCompat.getFont(content, R.font.din)
    /**
     * Arrow icons for the collapsed (drawable1) and expanded (drawable2) states. They are shared
     * by all rows and stay null until the first onCreateViewHolder.
     */
    private var drawable1 : Drawable? = null
    private var drawable2 : Drawable? = null
    /**
     * Receives a model only when its claim button is tapped while isReceive is 1. It may stay
     * null, and then the tap does nothing.
     */
    private var getRedPacketAdapterCallback: GetRedPacketAdapterCallback? = null
    fun setGetRedPacketAdapterCallback(getRedPacketAdapterCallback: GetRedPacketAdapterCallback?) {
        this.getRedPacketAdapterCallback = getRedPacketAdapterCallback
    }
    var mLayoutManager: LinearLayoutManager? = null

    interface GetRedPacketAdapterCallback {
        fun onClickCallback(model: GetRedPacketModel?)
    }

    /**
     * Copies the given elements into the adapter's list after clearing it. Both setData and
     * addData call notifyDataSetChanged, which rebinds every visible row.
     */
    fun setData(list:List<GetRedPacketModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list:List<GetRedPacketModel>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_get_red_packet, parent, false)
        // Loaded lazily so the drawables are created once, not once per row.
        if (drawable1 == null) {
            drawable1 = ContextCompat.getDrawable(content, R.mipmap.arrow_bottom1)
            if (drawable1!= null) {
                // setCompoundDrawables draws nothing unless bounds are set. Unlike
                // setCompoundDrawablesWithIntrinsicBounds, it does not set them itself.
                drawable1!!.setBounds(0, 0, drawable1!!.minimumWidth, drawable1!!.minimumHeight)
            }
        }
        if (drawable2 == null) {
            drawable2 = ContextCompat.getDrawable(content, R.mipmap.arrow_top1)
            if (drawable2!= null) {
                drawable2!!.setBounds(0, 0, drawable2!!.minimumWidth, drawable2!!.minimumHeight)
            }
        }
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return this.list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder. model and info are
        // null-safe reads, so a missing redInfo leaves the texts empty.
        val myViewHolder = holder as MyViewHolder
        val model = this.list[position]
        val info = model.data?.redInfo
        myViewHolder.text1.text = info?.redName
        myViewHolder.text2.text = info?.vaildItems
        myViewHolder.text3.text = info?.vaildHospitals
        myViewHolder.text4.text = info?.vaildDate
        myViewHolder.text9.text = info?.instruction

        myViewHolder.text6.typeface = typeface
        myViewHolder.text66.typeface = typeface

        // A missing redAmount is formatted as 0. The result is split at the dot: the whole part
        // goes to text6 and the fraction to text66. For "12.50", text6 shows "12" and text66 shows
        // ".50". For "12.00", text66 is cleared and only "12" shows.
        var str: String? = MoneyUtils.changeF2Ys(info?.redAmount?.toLong() ?: 0L)
        val split = str?.split(".")
        if (split?.size!! > 1) {
            str = split[0]
            if (split[1] == "00") {
                myViewHolder.text66.text = ""
            } else {
                myViewHolder.text66.text = "." + split[1]
            }
        }
        myViewHolder.text6.text = str

        // A null leastConsume does not equal 0L, so it takes the else branch. That branch formats
        // the minimum as 0 inside the label instead of showing the fixed no-threshold label.
        if (info?.leastConsume?.toLong() == 0L) {
            myViewHolder.text7.text = "无门槛使用"
        } else {
            myViewHolder.text7.text = "满${MoneyUtils.changeF2Ys(info?.leastConsume?.toLong() ?: 0L)}可用"
        }

        // The listener reads model.isReceive when tapped, not when bound. A row whose state
        // changes to 1 later can therefore be claimed without a rebind.
        myViewHolder.text8.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (model.isReceive == 1) {
                    getRedPacketAdapterCallback?.onClickCallback(model)
                }
            }
        })

        // State 1 is the only claimable style: yellow amounts, an active button, and no status
        // badge.
        when (model.isReceive) {
            1 -> {
                myViewHolder.img1.setImageResource(R.mipmap.red_packet_icon1)
                myViewHolder.img2.setImageResource(R.mipmap.money_text_icon1)
                myViewHolder.text6.setTextColor(ContextCompat.getColor(content, R.color.yellow2))
                myViewHolder.text66.setTextColor(ContextCompat.getColor(content, R.color.yellow2))
                myViewHolder.text7.setTextColor(ContextCompat.getColor(content, R.color.yellow2))
                myViewHolder.text8.setBackgroundResource(R.drawable.red_packet_style1)
                myViewHolder.text8.setTextColor(ContextCompat.getColor(content, R.color.white))
                myViewHolder.img3.visibility = View.GONE
            }
            // State 2 greys the row and shows the red_state2 badge in img3.
            2 -> {
                myViewHolder.img1.setImageResource(R.mipmap.red_packet_icon2)
                myViewHolder.img2.setImageResource(R.mipmap.money_text_icon2)
                myViewHolder.text6.setTextColor(ContextCompat.getColor(content, R.color.gray2))
                myViewHolder.text66.setTextColor(ContextCompat.getColor(content, R.color.gray2))
                myViewHolder.text7.setTextColor(ContextCompat.getColor(content, R.color.gray2))
                myViewHolder.text8.setBackgroundResource(R.drawable.login_bt_style2)
                myViewHolder.text8.setTextColor(ContextCompat.getColor(content, R.color.gray1))
                myViewHolder.img3.visibility = View.VISIBLE
                myViewHolder.img3.setImageResource(R.mipmap.red_state2)
            }
            // State 3 greys the row like state 2 but hides the badge.
            3 -> {
                myViewHolder.img1.setImageResource(R.mipmap.red_packet_icon2)
                myViewHolder.img2.setImageResource(R.mipmap.money_text_icon2)
                myViewHolder.text6.setTextColor(ContextCompat.getColor(content, R.color.gray2))
                myViewHolder.text66.setTextColor(ContextCompat.getColor(content, R.color.gray2))
                myViewHolder.text7.setTextColor(ContextCompat.getColor(content, R.color.gray2))
                myViewHolder.text8.setBackgroundResource(R.drawable.login_bt_style2)
                myViewHolder.text8.setTextColor(ContextCompat.getColor(content, R.color.gray1))
                myViewHolder.img3.visibility = View.GONE
            }
        }


        // The look of the row follows the expanded state stored on the model.
        if (model.isUnfold) {
            myViewHolder.bottomView.visibility = View.VISIBLE
            myViewHolder.relativeLayout.elevation = 10f
            myViewHolder.semicircleTopView.setBackgroundResource(R.drawable.semicircle_top2)
            myViewHolder.text5.setCompoundDrawables(null, null, drawable2, null)
        } else {
            myViewHolder.bottomView.visibility = View.GONE
            myViewHolder.relativeLayout.elevation = 0f
            myViewHolder.semicircleTopView.setBackgroundResource(R.drawable.semicircle_top)
            myViewHolder.text5.setCompoundDrawables(null, null, drawable1, null)
        }

        // With no instruction, the toggle view text5 is hidden, so the row can't be expanded. It
        // still follows isUnfold from the branch above.
        if (TextUtils.isEmpty(info?.instruction)) {
            myViewHolder.redLine.visibility = View.GONE
            myViewHolder.text5.visibility = View.GONE
        } else {
            myViewHolder.redLine.visibility = View.VISIBLE
            myViewHolder.text5.visibility = View.VISIBLE
            // A tap flips isUnfold on the model and updates this holder's views directly without
            // calling notify. The flag is stored on the model, so a later rebind of this row, even
            // in another holder, restores the same state.
            myViewHolder.text5.setOnClickListener {
                if (model.isUnfold) {
                    model.isUnfold = false
                    myViewHolder.bottomView.visibility = View.GONE
                    myViewHolder.relativeLayout.elevation = 0f
                    myViewHolder.semicircleTopView.setBackgroundResource(R.drawable.semicircle_top)
                    myViewHolder.text5.setCompoundDrawables(null, null, drawable1, null)
                } else {
                    model.isUnfold = true
                    myViewHolder.bottomView.visibility = View.VISIBLE
                    myViewHolder.relativeLayout.elevation = 10f
                    myViewHolder.semicircleTopView.setBackgroundResource(R.drawable.semicircle_top2)
                    myViewHolder.text5.setCompoundDrawables(null, null, drawable2, null)
                }
            }
        }
    }

    /**
     * Looks up all row views once per holder so binding does not search the view tree again. Each
     * id must exist in item_get_red_packet, or findViewById returns null and the non-null field
     * fails.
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
        var text8: TextView = itemView.findViewById(R.id.text8)
        var text9: TextView = itemView.findViewById(R.id.text9)
        var semicircleTopView: View = itemView.findViewById(R.id.semicircleTopView)
        var bottomView: LinearLayout = itemView.findViewById(R.id.bottomView)
        var relativeLayout:RelativeLayout = itemView.findViewById(R.id.relativeLayout)
        var img1: ImageView = itemView.findViewById(R.id.img1)
        var img2: ImageView = itemView.findViewById(R.id.img2)
        var img3: ImageView = itemView.findViewById(R.id.img3)
        var redLine:View = itemView.findViewById(R.id.redLine)
    }
}
