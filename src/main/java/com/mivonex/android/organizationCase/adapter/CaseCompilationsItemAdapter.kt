/*
 * Binds WikiRealCaseInfo records into item_case_compilations rows, each with a cover image, name,
 * click and collect counts, a play icon when mv is non-empty, and a tinted background when the
 * record's realCaseId equals the one given to setData. setData replaces the adapter's list and
 * records the id to highlight, while addData appends to it. Both redraw every row. Each bind
 * rebuilds the row from its record, and a tap passes that record to the optional callback through
 * NoMultipleClickListener.
 */
package com.mivonex.android.organizationCase.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.makeramen.roundedimageview.RoundedImageView
import wellalia.Wiki.WikiRealCaseInfo

class CaseCompilationsItemAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    var callback: Callback? = null

    var layoutInflater = LayoutInflater.from(context)

    var list = ArrayList<WikiRealCaseInfo>() // 创建一个list集合
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * Id of the row to tint; it starts empty and changes only in setData, so rows added by addData
     * keep the earlier highlight.
     */
    var realCaseId: String = ""

    fun setData(realCaseId: String, list: List<WikiRealCaseInfo>) {
        this.realCaseId = realCaseId
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current rows but still calls notifyDataSetChanged, so every visible row is
     * rebound, not only the new ones.
     */
    fun addData(list: List<WikiRealCaseInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_case_compilations, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            holder as MyViewHolder


            val model = list[position]
            // The cover path is fileUrl and coverImg joined by one slash, so coverImg is expected
            // without a leading slash.
            ImageUtil.loadImage2(HttpMethodManger.fileUrl + "/" + model.coverImg, holder.img)
            // TextUtils.isEmpty is true for both null and an empty string, so the play icon shows
            // only when mv has at least one character.
            if (TextUtils.isEmpty(model.mv)) {
                holder.playIcon.visibility = View.GONE
            } else {
                holder.playIcon.visibility = View.VISIBLE
            }
            // Both branches set a colour, so a recycled holder never keeps the tint from a record
            // it showed before.
            if (realCaseId == model.realCaseId){
                holder.viewf.setBackgroundColor(ContextCompat.getColor(context,R.color.bg))
            }else{
                holder.viewf.setBackgroundColor(ContextCompat.getColor(context,R.color.white))
            }
            holder.nameText.text = model.realCaseName
            holder.likeCount.text = model.clickCount.toString()
            holder.collectCount.text = model.collectCount.toString()


            // A fresh listener is set on every bind so that it captures this position's model;
            // with no callback set, a tap does nothing.
            holder.itemView.setOnClickListener(object : NoMultipleClickListener() {
                override fun onNoMultipleClick(v: View?) {
                    callback?.onClickCallback(model)
                }
            })
        } catch (e: Exception) {
            // Any exception while binding, such as a failed cast or a bad index, is printed, and
            // the row keeps whatever was set before the failure.
            e.printStackTrace()
        }

    }

    /**
     * Views are looked up once per inflated row; each `as` cast throws if the layout lacks the id
     * or holds a different view type there.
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
        val viewf = itemView.findViewById(R.id.viewf) as View
    }

    interface Callback {
        fun onClickCallback(model: WikiRealCaseInfo)
    }

}
