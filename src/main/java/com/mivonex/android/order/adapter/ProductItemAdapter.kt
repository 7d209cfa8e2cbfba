/*
 * Shows the items of one order as rows in a RecyclerView, all built from the same layout.
 * `setData` copies the items into the adapter's own list and stores the price-visibility flag.
 * `onBindViewHolder` then reads each item's `skuFlag` and `itemType` to choose which views to show
 * and how to format the name. It also styles the SKU text according to `isLineFeed`, and fills or
 * hides the right-hand count and price column according to the constructor's `model1`. Row taps
 * are passed to `productItemAdapterCallback`.
 */
package com.mivonex.android.order.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MoneyUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Common.UserOrderItemInfo

/**
 * `model` supplies the inflater, and `model1` is compared with `Type1` (0) and `Type2` (1) on
 * every bind; any other value leaves `rightView` untouched.
 */
class ProductItemAdapter(model: Context, model1: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val type = model1
    /**
     * When true, the SKU text is clipped to one line with an ellipsis; when false, its wrapped
     * line count picks a background instead.
     */
    var isLineFeed: Boolean = true
    var context = model
    var layoutInflater = LayoutInflater.from(context)
    var list = ArrayList<UserOrderItemInfo>()
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * Only 1 shows the real price; any other value shows a mask.
     */
    var isShowMoney = 0

    /**
     * The flag is stored before `notifyDataSetChanged`, so the rebind that follows already sees
     * it. The adapter keeps its own list, so later changes to the caller's list do not show up
     * here.
     */
    public fun setData(model: List<UserOrderItemInfo>, isShowMoney1: Int) {

        isShowMoney = isShowMoney1
        list.clear()
        list.addAll(model)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // `attachToRoot` is false because RecyclerView adds the row view itself.
        val v = layoutInflater.inflate(R.layout.item_product_s, parent, false)
        return MyViewHolder(v)
    }

    interface ProductItemAdapterCallback {
        fun onItemClickCallback(m: UserOrderItemInfo?)
    }

    /**
     * While this is null, taps on a row do nothing.
     */
    var productItemAdapterCallback: ProductItemAdapterCallback? = null

    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val img: QMUIRadiusImageView
        val nameText: TextView
        val skuName: TextView
        val priceText: TextView
        val countsText: TextView
        val rightView: LinearLayout
        val productTips: TextView
        val view1: LinearLayout
        val view2: TextView


        init {
            img = itemView.findViewById<View>(R.id.img) as QMUIRadiusImageView
            nameText = itemView.findViewById(R.id.nameText)
            skuName = itemView.findViewById(R.id.skuName)
            priceText = itemView.findViewById(R.id.priceText)
            countsText = itemView.findViewById(R.id.countsText)
            rightView = itemView.findViewById(R.id.rightView)
            productTips = itemView.findViewById(R.id.productTips)
            view1 = itemView.findViewById(R.id.view1)
            view2 = itemView.findViewById(R.id.view2)

        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because `onCreateViewHolder` only ever creates `MyViewHolder`.
        val holder1 = holder as MyViewHolder

        val info = list[position]
        // The image path is `fileUrl`, then a slash, then `skuPicture`.
        ImageUtil.loadImage("${HttpMethodManger.fileUrl}/" + info.skuPicture, holder1.img)





        // The `itemType` checks below run after this one. An item with `skuFlag` 2 and `itemType`
        // 2 therefore ends with `productTips` visible and an indented name.
        if (info.skuFlag == 2) {
            holder1.view1.visibility = View.GONE
            holder1.view2.visibility = View.VISIBLE
            holder1.nameText.text =info.itemName
            holder1.productTips.visibility = View.GONE
        }

        if (info.skuFlag == 1) {
            holder1.view1.visibility = View.VISIBLE
            holder1.view2.visibility = View.GONE
        }

        if (info.itemType == 1) {
            holder1.nameText.text =info.itemName
            holder1.productTips.visibility = View.GONE
        }

        // The name's first line starts 45dp in, which leaves room at its start while `productTips`
        // is visible; later lines start at 0.
        if (info.itemType == 2) {
            holder1.productTips.visibility = View.VISIBLE
            //创建待格式化的源字符串
            val text = SpannableString(info.itemName)
            //创建格式化(缩进)对象，参1是首行缩进距离像素，参2是剩余行缩进像素
            val span: LeadingMarginSpan =
                LeadingMarginSpan.Standard(QMUIDisplayHelper.dpToPx(45), 0)
            //设置格式化区域从0到text.length()，即整个字符串区间
            text.setSpan(
                span,
                0,
                text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            ) //设置格式化给组

            holder1.nameText.text = text
        }

        // A null or empty `skuName` hides the view entirely.
        if (!TextUtils.isEmpty(info.skuName)) {
            holder1.skuName.visibility = View.VISIBLE
            holder1.skuName.text = info.skuName
            if (isLineFeed) {
                holder1.skuName.setLines(1)
                holder1.skuName.ellipsize = TextUtils.TruncateAt.END
            } else {
                // `post` waits until the text has been laid out, so `lineCount` reflects the
                // actual wrapping: two or more lines choose `login_bt_style4`, one line chooses
                // `login_bt_style2`.
                holder1.skuName.post {
                    val lineCount = holder1.skuName.layout.lineCount
                    Log.e("lineCount", lineCount.toString() + "")
                    if (lineCount > 1) {
                        holder1.skuName.setBackgroundResource(R.drawable.login_bt_style4)
                    } else {
                        holder1.skuName.setBackgroundResource(R.drawable.login_bt_style2)
                    }
                }
            }
        } else {
            holder1.skuName.visibility = View.GONE
        }



        // For example, a quantity of 3 shows as "X 3". The price is formatted by
        // `MoneyUtils.changeF2Ys` only when `isShowMoney` is 1.
        if (type == Type1) {
            holder1.rightView.visibility =View.VISIBLE
            holder1.countsText.text = "X "+info.skuQuantity
            if(isShowMoney==1){
                holder1.priceText.text = MoneyUtils.changeF2Ys(info.skuPrice)
            }else{
                holder1.priceText.text = "****"
            }

        }

        if (type == Type2) {

            holder1.rightView.visibility =View.GONE
        }

        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        holder1.itemView.setOnClickListener {
            productItemAdapterCallback?.onItemClickCallback(info)
        }

    }

    /**
     * Outside code gets the mode values only through the `type1` and `type2` getters.
     */
    companion object {
        private const val Type1 = 0
        private const val Type2 = 1
        val type1: Int
            get() = Type1
        val type2: Int
            get() = Type2

    }

}
