/*
 * Renders the reply thread of one feedback message. Each row shows text, time, author and a nested
 * horizontal list of attachments. replyDirect 1 rows show the hospital's name and icon.
 * replyDirect 2 rows show the current user's icon from UserMessageManager and a delete button that
 * forwards the item to callback. Attachment paths are comma-separated strings turned into
 * FeedbackResourceModel entries, with videos (type 2) placed before pictures (type 1). setData
 * replaces the rows and addData appends them, and both rebind everything with
 * notifyDataSetChanged.
 */
package com.mivonex.android.feedback.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.feedback.model.FeedbackResourceModel
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import wellalia.Leavemsg

class FeedbackDetailItemAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Callback {
        fun onItemClick(model: Leavemsg.LeaveMsgReplyItem)
    }

    /**
     * Fired only by the delete button on replyDirect 2 rows, despite the method name onItemClick.
     */
    var callback: Callback? = null

    var mLayoutManager: LinearLayoutManager? = null
    val decoration = GridSpacingItemDecoration(QMUIDisplayHelper.dp2px(context, 8), 4)
    var layoutInflater = LayoutInflater.from(context)
    /**
     * Owned copy of the rows; setData and addData copy items in rather than keeping the caller's
     * list.
     */
    var list: ArrayList<Leavemsg.LeaveMsgReplyItem> = ArrayList<Leavemsg.LeaveMsgReplyItem>()
    val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.din)

    /**
     * Each holder builds its nested horizontal list and its own FeedbackResourceItemAdapter once,
     * so binding only swaps the data.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val feedbackContentText: TextView
        val recyclerView: RecyclerView
        val createTimeText: TextView
        val name: TextView
        val photo: QMUIRadiusImageView
        val lineView: View
        val deleteBt: ImageView

        var feedbackResourceItemAdapter: FeedbackResourceItemAdapter? = null

        init {
            feedbackContentText = itemView.findViewById(R.id.feedbackContentText)
            recyclerView = itemView.findViewById(R.id.recyclerView)
            createTimeText = itemView.findViewById(R.id.createTimeText)
            name = itemView.findViewById(R.id.name)
            photo = itemView.findViewById(R.id.photo)
            lineView = itemView.findViewById(R.id.lineView)
            deleteBt = itemView.findViewById(R.id.deleteBt)

            val manager = LinearLayoutManager(itemView.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView.layoutManager = manager
            feedbackResourceItemAdapter = FeedbackResourceItemAdapter(itemView.context)
            recyclerView.adapter = feedbackResourceItemAdapter
            // The inner attachment list does not take part in nested scrolling with the outer
            // list.
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    fun setData(list: List<Leavemsg.LeaveMsgReplyItem>) {
        // Clearing first makes this a full replacement; an empty input leaves the adapter with
        // zero rows.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after existing rows; the full rebind also restores the divider on the previous last
     * row.
     */
    fun addData(list: List<Leavemsg.LeaveMsgReplyItem>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = layoutInflater.inflate(R.layout.item_feedback_detail, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder only creates MyViewHolder.
        val holder = holder as MyViewHolder
        val item = list[position]

        holder.feedbackContentText.text = item.replyContent

        // 1 marks a reply from the hospital side, and 2 marks one written by the current user,
        // which can be deleted.
        when (item.replyDirect) {
            1 -> {
                holder.name.text = item.hospitalName
                ImageUtil.loadImage2(HttpMethodManger.fileUrl + "/" + item.hospitalIcon, holder.photo)

                holder.deleteBt.visibility = View.GONE

            }
            2 -> {

                val userMessage =
                    UserMessageManager.getUserMessage(context)
                val userIcon = userMessage?.userIcon
                // A missing or empty user icon passes null, leaving the fallback image to
                // loadHeadImage.
                ImageUtil.loadHeadImage(if (userIcon.isNullOrEmpty()) null else HttpMethodManger.fileUrl + "/" + userIcon, holder.photo)

                holder.name.text = "我"

                holder.deleteBt.visibility = View.VISIBLE
                holder.deleteBt.setOnClickListener {
                    callback?.onItemClick(item)
                }

            }
        }

        holder.createTimeText.text = item.replyTime

        // Every row but the last gets a divider; with 3 rows, positions 0 and 1 show it and
        // position 2 hides it.
        if (position < list.size - 1){
            holder.lineView.visibility = View.VISIBLE
        }else{
            holder.lineView.visibility = View.GONE
        }

        // This local list shadows the adapter's field list for the rest of the method.
        val list: MutableList<FeedbackResourceModel> = java.util.ArrayList<FeedbackResourceModel>()
        if (!TextUtils.isEmpty(item.replyVideoPath)) {
            // For example, "a.mp4,,b.mp4" splits into three parts, and the empty middle part is
            // skipped, giving two video entries.
            val videoUrlList = item.replyVideoPath.split(",")
            for (url in videoUrlList) {
                if (!TextUtils.isEmpty(url)) {
                    val model = FeedbackResourceModel()
                    model.type = 2
                    model.url = url

                    list.add(model)
                }
            }
        }
        if (!TextUtils.isEmpty(item.replyPicturePath)) {
            val imageUrlList = item.replyPicturePath.split(",")
            for (url in imageUrlList) {
                if (!TextUtils.isEmpty(url)) {
                    val model = FeedbackResourceModel()
                    model.type = 1
                    model.url = url

                    list.add(model)
                }
            }
        }
        // Rows without attachments hide the nested list entirely.
        if (list.size > 0){
            holder.recyclerView.visibility = View.VISIBLE
        }else{
            holder.recyclerView.visibility = View.GONE
        }
        // The data is set even when empty, so a recycled holder never keeps the previous row's
        // attachments.
        holder.feedbackResourceItemAdapter?.setData(list)
    }

}
