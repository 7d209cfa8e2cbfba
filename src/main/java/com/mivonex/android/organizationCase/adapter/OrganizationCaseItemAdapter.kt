/*
 * Binds WikiRealCaseInfo records into item_organization_case rows showing the cover, name,
 * hospital name, click and collect counts, a play icon, a group marker and flag-driven like and
 * collect icons, and passes row taps to an optional callback. The adapter owns its list, and three
 * methods change it. setData replaces the list and redraws all rows. addData appends and reports
 * only the inserted range. updateData swaps in one record matched by realCaseId and redraws that
 * row alone. Each bind rebuilds the row entirely from its record, so changing the list through
 * these methods is what changes the screen.
 */
package com.mivonex.android.organizationCase.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.makeramen.roundedimageview.RoundedImageView
import wellalia.Wiki.WikiRealCaseInfo

class OrganizationCaseItemAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    var organizationCaseItemAdapterCallback: OrganizationCaseItemAdapterCallback? = null

    var layoutInflater = LayoutInflater.from(context)

    var list = ArrayList<WikiRealCaseInfo>() // 创建一个list集合
    var mLayoutManager: LinearLayoutManager? = null

    fun setData(list: List<WikiRealCaseInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<WikiRealCaseInfo>) {
        // The old size is read before addAll so it becomes the start of the inserted range; with 5
        // rows and 3 new records, positions 5 to 7 are reported, and an empty list reports a range
        // of zero items.
        var size = this.list.size
        this.list.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    /**
     * Replaces the first record whose realCaseId equals data's and stops; if none match, nothing
     * changes. With ids [a, b, c] and data id b, index 1 is replaced and only that row is rebound.
     */
    fun updateData(data: WikiRealCaseInfo) {
        var size = this.list.size
        // Needed because the do-while body runs once before its condition is checked, and list[0]
        // on an empty list would throw.
        if (size > 0) {
            var index = 0
            do {
                var item = list[index]
                if (item.realCaseId == data.realCaseId) {
                    list[index] = data
                    notifyItemChanged(index)
                    break
                }
                index++
            } while (index < size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_organization_case, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            holder as MyViewHolder

            val model = list[position]
            // Cover path is fileUrl and coverImg joined by one slash, as in the compilations
            // adapter.
            ImageUtil.loadImage2(HttpMethodManger.fileUrl + "/" + model.coverImg, holder.img)
            // Null and empty mv both hide the play icon.
            if (TextUtils.isEmpty(model.mv)) {
                holder.playIcon.visibility = View.GONE
            } else {
                holder.playIcon.visibility = View.VISIBLE
            }

            holder.nameText.text = model.realCaseName
            holder.likeCount.text = model.clickCount.toString()
            holder.collectCount.text = model.collectCount.toString()

            holder.hospitalName.text = model.hospital.hospitalName
            // Only groupFlag 1 shows relevancyView, and its background alpha of 100 on the 0 to
            // 255 scale makes it partly see-through; any other value hides it.
            if (model.groupFlag == 1) {
                holder.relevancyView.visibility = View.VISIBLE
                holder.relevancyView.background.alpha = 100
            } else {
                holder.relevancyView.visibility = View.GONE
            }

            // For collectFlag and clickFlag, only the value 1 selects the filled icon; every other
            // value, including 0, shows the plain one.
            if (model.collectFlag == 1) {
                holder.collectBt.setImageResource(R.mipmap.start_t_t_s2)
            } else {
                holder.collectBt.setImageResource(R.mipmap.start_t_t_s)
            }
            if (model.clickFlag == 1) {
                holder.likeBt.setImageResource(R.mipmap.collection_icon_1_s)
            } else {
                holder.likeBt.setImageResource(R.mipmap.collection_icon_1)
            }

            // Set on every bind so the listener captures this row's current model; taps are
            // ignored while no callback is set.
            holder.itemView.setOnClickListener(object : NoMultipleClickListener() {
                override fun onNoMultipleClick(v: View?) {
                    organizationCaseItemAdapterCallback?.onClickCallback(model)
                }
            })
        } catch (e: Exception) {
            // Any exception while binding is printed, and the row keeps the values set before the
            // failing step.
            e.printStackTrace()
        }

    }

    /**
     * Each cast throws if the layout lacks the id or holds another view type there.
     */
    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val img = itemView.findViewById(R.id.img) as RoundedImageView
        val nameText = itemView.findViewById(R.id.nameText) as TextView
        val likeBt = itemView.findViewById(R.id.likeBt) as ImageView
        val likeCount = itemView.findViewById(R.id.likeCount) as TextView
        val collectBt = itemView.findViewById(R.id.collectBt) as ImageView
        val collectCount = itemView.findViewById(R.id.collectCount) as TextView
        val playIcon = itemView.findViewById(R.id.playIcon) as ImageView
        val hospitalName = itemView.findViewById(R.id.hospitalName) as TextView

        val relevancyView = itemView.findViewById(R.id.relevancyView) as LinearLayout
    }


    interface OrganizationCaseItemAdapterCallback {
        fun onClickCallback(model: WikiRealCaseInfo)
    }

}
