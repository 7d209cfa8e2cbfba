/*
 * Shows project items as cards, each with an icon, a name and a minimum price. The icon is loaded
 * from HttpMethodManger.fileUrl joined with the item's iconPath. When highlightValue is non-empty,
 * the name is built by KeyWordUtil.matcherSearchTitle using the mainColor3 color. The price comes
 * from MoneyUtils.changeF2Ys applied to minPrice and is shown in the din font. setData replaces
 * the rows and addData appends to them, and both redraw the whole list. A tap goes through
 * NoMultipleClickListener to the optional callback, and when isHorizontal is set each card is
 * resized to a fixed size.
 */
package com.mivonex.android.mainFragment.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.KeyWordUtil
import com.mivonex.android.utils.MoneyUtils
import com.mivonex.android.utils.NoMultipleClickListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import wellalia.Common

class ProjectItemAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read during binding, so it has to be set before rows are bound; when false the card keeps
     * the size given in its XML.
     */
    var isHorizontal = false
    val context: Context
    var layoutInflater: LayoutInflater
    var list = ArrayList<Common.ItemBaseInfo>()
    var mLayoutManager: LinearLayoutManager? = null
    val typeface: Typeface?
    var highlightValue = ""
    private var projectItemAdapterCallback: ProjectItemAdapterCallback? = null
    fun setProjectItemAdapterCallback(projectItemAdapterCallback: ProjectItemAdapterCallback?) {
        this.projectItemAdapterCallback = projectItemAdapterCallback
    }
    fun setData(list: List<Common.ItemBaseInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Keeps the existing rows and appends the new ones, so calling it again with the same items
     * shows them twice.
     */
    fun addData(list: List<Common.ItemBaseInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_project, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding is printed, and the remaining steps for that row are
        // skipped.
        try {
            val model: Common.ItemBaseInfo = list[position]
            holder as MyViewHolder
            ImageUtil.loadImageProject(HttpMethodManger.fileUrl +"/" + model.iconPath, holder.img)
            if (!TextUtils.isEmpty(highlightValue)) {
                // The inner catch means a failure while building the highlighted name leaves the
                // name unset, while the price, click and size steps still run.
                try {
                    val string: SpannableString? = KeyWordUtil.matcherSearchTitle(ContextCompat.getColor(context, R.color.mainColor3), model.itemName, highlightValue)
                    holder.nameText.text=string
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                holder.nameText.text=model.itemName
            }
            val s: String? =
                MoneyUtils.changeF2Ys(model.minPrice.toLong())
            holder.priceText.text=s.toString()
            holder.priceText.typeface=typeface
            holder.itemView.setOnClickListener(object : NoMultipleClickListener() {
                override fun onNoMultipleClick(v: View) {
                    if (projectItemAdapterCallback != null) {
                        projectItemAdapterCallback!!.onClickCallback(model)
                    }
                }
            })
            if (isHorizontal) {
                // The card's current params are copied into RelativeLayout params and then resized
                // to dpToPx(136) wide and dpToPx(216) high, with a 10dp right margin.
                val params = RelativeLayout.LayoutParams(holder.view.layoutParams)
                params.width = QMUIDisplayHelper.dpToPx(149-13)
                params.height = QMUIDisplayHelper.dpToPx(216)
                params.setMargins(0, 0, QMUIDisplayHelper.dpToPx(10), 0)
                holder.view.layoutParams=params
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface ProjectItemAdapterCallback {
        fun onClickCallback(itemBaseInfo: Common.ItemBaseInfo)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view: LinearLayout
        val img: QMUIRadiusImageView
        val nameText: TextView
        val priceText: TextView

        init {
            view = itemView.findViewById(R.id.view)
            img = itemView.findViewById(R.id.img)
            nameText = itemView.findViewById(R.id.nameText)
            priceText = itemView.findViewById(R.id.priceText)
        }
    }

    init {
        this.context = context
        layoutInflater = LayoutInflater.from(context)
        // getFont can return null, which is why typeface is nullable; it is applied only to the
        // price text.
        typeface = ResourcesCompat.getFont(context, R.font.din)
    }
}
