/*
 * Renders a list of user orders as RecyclerView rows, each with hospital info, a status label,
 * price lines and a nested list of the order's products. Callers load rows through setData or
 * addData, which redraw every row. onBindViewHolder fills a recycled MyViewHolder from one
 * UserOrderInfo and attaches fresh click listeners bound to that order. Row taps and product taps
 * both go to the one callback set through setMyOrderAdapterCallback, and the navigation button
 * opens a map screen.
 */
package com.mivonex.android.order.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.hospital.HospitalDetailsActivity
import com.mivonex.android.hospital.LocationMapActivity2
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MoneyUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Common.UserOrderItemInfo
import wellalia.UserOrder.UserOrderInfo

/**
 * The context, layoutInflater and typeface fields are assigned in the init block at the end of the
 * class, which runs after the decoration initializer.
 */
class MyOrderAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val decoration: GridSpacingItemDecoration =
        GridSpacingItemDecoration(QMUIDisplayHelper.dp2px(context, 8), 4)
    var context: Context
    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater: LayoutInflater?

    var list = ArrayList<UserOrderInfo>()
    /**
     * Replaces all current orders with the given list, so passing an empty list clears the view.
     */
    fun setData(list: List<UserOrderInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends to the existing orders. It still calls notifyDataSetChanged, so every row rebinds,
     * not just the new ones.
     */
    fun addData(list: List<UserOrderInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: QMUIRadiusImageView = itemView.findViewById(R.id.img)
        val hospitalNameText: TextView = itemView.findViewById<TextView>(R.id.hospitalNameText)
        val timeText: TextView = itemView.findViewById<TextView>(R.id.timeText)
        val text: TextView = itemView.findViewById<TextView>(R.id.text)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val stateText: TextView = itemView.findViewById<TextView>(R.id.stateText)
        val priceStrText1: TextView = itemView.findViewById<TextView>(R.id.priceStrText1)
        val priceStrText2: TextView = itemView.findViewById<TextView>(R.id.priceStrText2)
        val priceStrText3: TextView = itemView.findViewById<TextView>(R.id.priceStrText3)
        val lateStateText: TextView = itemView.findViewById<TextView>(R.id.lateStateText)
        val subscribeBt: TextView = itemView.findViewById<TextView>(R.id.subscribeBt)
        val hospitalBt: LinearLayout = itemView.findViewById<LinearLayout>(R.id.hospitalBt)
        var productItemAdapter: ProductItemAdapter? = null
        /**
         * Each holder builds its own product adapter a single time, and later binds only swap that
         * adapter's data. Nested scrolling is turned off so the inner list does not scroll on its
         * own inside the outer list.
         */
        init {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context);
            productItemAdapter = ProductItemAdapter(itemView.context, ProductItemAdapter.type1)
            recyclerView.adapter = productItemAdapter
            recyclerView.setNestedScrollingEnabled(false);

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is set in init, so the !! does not fail here. attachToRoot is false because
        // RecyclerView attaches the row itself.
        var view: View = layoutInflater!!.inflate(R.layout.item_my_order, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    val typeface: Typeface?

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder = holder as MyViewHolder
        val model = list[position]

        ImageUtil.loadImage(HttpMethodManger.fileUrl + "/" + model.hospitalLogo, holder.img)
        holder.hospitalNameText.text = model.hospitalName
        holder.timeText.text = "下单时间：" + model.createTime
        holder.hospitalBt.setOnClickListener {
            HospitalDetailsActivity.Start(context, model.hospitalName, model.hospitalId)
        }
        // All four amounts are passed as Long to MoneyUtils.changeF2Ys, which produces the
        // displayed strings.
        val totalAmountStr = MoneyUtils.changeF2Ys(model.orderAmount.toLong())
        val discountAmountStr = MoneyUtils.changeF2Ys(model.orderDiscounts.toLong())
        val amountStr = MoneyUtils.changeF2Ys(model.unpaidAmount.toLong())
        val receivedAmountStr = MoneyUtils.changeF2Ys(model.paidAmount.toLong())
        // Only statuses 1, 2 and 3 have branches. For any other value, the status and price views
        // keep whatever text and visibility the recycled row had before.
        when (model.orderStatus.toInt()) {
            1 -> {
                holder.stateText.text = "• 待付款"
                holder.stateText.setTextColor(ContextCompat.getColor(context, R.color.red2))

                // With showMonney 1, the total and discount are both shown in the custom typeface.
                // Otherwise the total is masked with asterisks and the discount is still shown.
                if (model.showMonney == 1) {
                    holder.priceStrText1.setTypeface(typeface);
                    holder.priceStrText1.text = "总价:￥$totalAmountStr / 优惠:-￥$discountAmountStr "
                } else {
                    holder.priceStrText1.text = "总价： ****/ 优惠：-￥$discountAmountStr "
                }

                holder.priceStrText2.text = ""

                // Only status 1 shows the latest-payment-time line, and the other branches set it
                // to GONE.
                holder.lateStateText.visibility = View.VISIBLE
                holder.lateStateText.text =
                    "请在" + model.latestPaytime.toString() + "前到店支付"
                holder.priceStrText3.text = ""
                holder.priceStrText3.visibility = View.VISIBLE
            }
            2 -> {
                holder.stateText.text = "• 已支付"
                holder.stateText.setTextColor(ContextCompat.getColor(context, R.color.green1))
                if (model.showMonney == 1) {
                    holder.priceStrText1.setTypeface(typeface);
                    holder.priceStrText1.text = "总价:￥$totalAmountStr / 优惠:-￥$discountAmountStr "
                } else {
                    holder.priceStrText1.text = "总价：**** / 优惠：-￥$discountAmountStr "
                }
                holder.priceStrText2.text = ""

                holder.lateStateText.visibility = View.GONE
                holder.priceStrText3.text = ""
                holder.priceStrText3.visibility = View.VISIBLE
            }
            // Status 3 puts only the total into priceStrText2 and hides priceStrText3.
            3 -> {
                holder.stateText.text = "• 已失效"
                holder.stateText.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                if (model.showMonney == 1) {
                    holder.priceStrText2.setTypeface(typeface);
                    holder.priceStrText2.text = "￥$totalAmountStr"
                } else {
                    holder.priceStrText2.text = "****"
                }
                holder.priceStrText1.text = "总价："

                holder.lateStateText.visibility = View.GONE
                holder.priceStrText3.visibility = View.GONE
            }
        }
        holder.subscribeBt.setText("到院导航")
        // hospitalCoordinate is read as "lng,lat". For "120.1,30.2", lng is 120.1 and lat is 30.2,
        // and they are passed to the map screen in lat, lng order. A missing comma or a
        // non-numeric part throws; the exception is caught and printed, and no screen opens.
        holder.subscribeBt.setOnClickListener {
            try {
                val coordinate: String = model.hospitalCoordinate
                val doubles: List<String> = coordinate.split(",")
                val lng: Double =
                    doubles[0].toDouble()
                val lat: Double =
                    doubles[1].toDouble()
                LocationMapActivity2.Start(
                    context,
                    model.hospitalName,
                    model.hospitalAddr,
                    lat,
                    lng,
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // showMonney is passed along so the product rows can follow the same show-or-mask choice.
        holder.productItemAdapter?.setData(model.itemsList, model.showMonney)
        holder.productItemAdapter?.productItemAdapterCallback =
            object : ProductItemAdapter.ProductItemAdapterCallback {
                // A product tap reports the whole order through onClickCallback, the same call a
                // tap on the row makes.
                override fun onItemClickCallback(item: UserOrderItemInfo?) {
                    if (myOrderAdapterCallback != null) {
                        myOrderAdapterCallback!!.onClickCallback(
                            model
                        )
                    }
                }
            }
        holder.itemView.setOnClickListener {
            if (myOrderAdapterCallback != null) {
                myOrderAdapterCallback!!.onClickCallback(model)
            }
        }

    }

    /**
     * While this is null, row and product taps do nothing.
     */
    private var myOrderAdapterCallback: MyOrderAdapterCallback? = null

    fun setMyOrderAdapterCallback(myOrderAdapterCallback: MyOrderAdapterCallback?) {

        this.myOrderAdapterCallback = myOrderAdapterCallback

    }

    /**
     * Receives taps from the order rows.
     */
    interface MyOrderAdapterCallback {
        fun onClickCallback(model: UserOrderInfo)
        fun onItemClickCallback(model: UserOrderItemInfo)
    }

    /**
     * Loads the font R.font.din once and shares it across all rows.
     */
    init {
        this.context = context
        this.layoutInflater = LayoutInflater.from(context)
        this.typeface = ResourcesCompat.getFont(context, R.font.din)

    }
}
