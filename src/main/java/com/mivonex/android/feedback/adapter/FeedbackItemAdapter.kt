/*
 * Shows a list of feedback messages, each row with its text, hospital name, creation time, reply
 * count and a horizontal strip of attached videos and pictures. setData replaces the backing list
 * and addData appends to it, and both redraw every row. onBindViewHolder splits the item's
 * comma-separated videoPath and picturePath into resource models and passes them to the row's own
 * nested FeedbackResourceItemAdapter. Row taps go to the callback set through
 * setFeedbackItemAdapterCallback.
 */
package com.mivonex.android.feedback.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.feedback.model.FeedbackResourceModel
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import wellalia.Leavemsg

class FeedbackItemAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mLayoutManager: LinearLayoutManager? = null
    val decoration = GridSpacingItemDecoration(
            QMUIDisplayHelper.dp2px(context, 8), 4)
    val typeface = ResourcesCompat.getFont(context, R.font.din)
    var layoutInflater: LayoutInflater = LayoutInflater.from(this.context)
    var list = arrayListOf<Leavemsg.LeaveMsgItem>()
    /**
     * Optional listener; while it is null, tapping a row does nothing.
     */
    private var feedbackItemAdapterCallback: FeedbackItemAdapterCallback? = null
    fun setFeedbackItemAdapterCallback(feedbackItemAdapterCallback: FeedbackItemAdapterCallback?) {
        this.feedbackItemAdapterCallback = feedbackItemAdapterCallback
    }

    fun setData(list: List<Leavemsg.LeaveMsgItem>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing, so passing items that are already present shows them twice. The
     * full notifyDataSetChanged also rebinds the former last row so it gets its divider back.
     */
    fun addData(list: List<Leavemsg.LeaveMsgItem>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = layoutInflater.inflate(R.layout.item_feedback, parent, false)

        return MyViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as MyViewHolder
        val item = list[position]

        holder.feedbackContentText.text = item.content
        holder.hospitalNameText.text = item.hospitalName
        holder.createTimeText.text = item.createTime
        // The reply count is placed inside a fixed label, so a replyCount of 3 gives 共3条回复>.
        holder.totalCount.text = "共${item.replyCount}条回复>"
        holder.itemView.setOnClickListener {
            feedbackItemAdapterCallback?.onItemClick(item)
        }
        // The divider is hidden only under the last row: with 3 items, positions 0 and 1 show it
        // and position 2 does not.
        if (position < list.size - 1) {
            holder.lineView.visibility = View.VISIBLE
        } else {
            holder.lineView.visibility = View.GONE
        }
        // This local list shadows the adapter's list field, so from here on `list` holds only this
        // item's attachments.
        val list = arrayListOf<FeedbackResourceModel>()
        // Videos (type 2) are added before pictures (type 1), so the strip always shows all videos
        // first. An empty path adds nothing, "a,b" gives two models, and a trailing comma adds one
        // model with an empty url.
        if (!TextUtils.isEmpty(item.videoPath)) {
            val arrays = item.videoPath.split(",")
            for (array in arrays) {
                val model = FeedbackResourceModel()
                model.type = 2
                model.url = array
                list.add(model)
            }
        }
        if (!TextUtils.isEmpty(item.picturePath)) {
            val arrays = item.picturePath.split(",")
            for (array in arrays) {
                val model = FeedbackResourceModel()
                model.type = 1
                model.url = array
                list.add(model)
            }
        }
        // GONE takes no layout space, so a row without attachments leaves no gap where the strip
        // would be.
        if (list.size > 0) {
            holder.recyclerView.visibility = View.VISIBLE
        } else {
            holder.recyclerView.visibility = View.GONE
        }
        // Called on every bind, even when the strip is hidden, so a recycled holder never keeps
        // the previous item's attachments.
        holder.feedbackResourceItemAdapter?.setData(list)

    }

    /**
     * Looks up the row's views once and builds one nested horizontal adapter per holder, which
     * every later bind reuses.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var feedbackResourceItemAdapter: FeedbackResourceItemAdapter?
        val feedbackContentText: TextView = itemView.findViewById(R.id.feedbackContentText)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val hospitalNameText: TextView = itemView.findViewById(R.id.hospitalNameText)
        val createTimeText: TextView = itemView.findViewById(R.id.createTimeText)
        val totalCount: TextView = itemView.findViewById(R.id.totalCount)
        val lineView = itemView.findViewById<View>(R.id.lineView)

        init {
            val manager = LinearLayoutManager(itemView.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView.layoutManager = manager
            feedbackResourceItemAdapter = FeedbackResourceItemAdapter(itemView.context)
            recyclerView.adapter = feedbackResourceItemAdapter
            // Keeps the inner strip out of nested scrolling with its scrolling parents.
            this.recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Implemented by the host screen to react to a tapped feedback item.
     */
    interface FeedbackItemAdapterCallback {
        fun onItemClick(model: Leavemsg.LeaveMsgItem)
    }


}
