/*
 * Builds the header of a feedback detail screen: the message text, hospital name, creation time,
 * reply count and a horizontal strip of attached media. setData fills the text fields. It then
 * turns the comma-separated video and picture path strings into FeedbackResourceModel entries and
 * hands the list to FeedbackResourceItemAdapter. Views are looked up once when the view is
 * created, so setData may be called any time after construction.
 */
package com.mivonex.android.feedback.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.feedback.adapter.FeedbackResourceItemAdapter
import com.mivonex.android.feedback.model.FeedbackResourceModel

import wellalia.Leavemsg

class FeedbackDetailHeadView : RelativeLayout {
    val view: View
    val feedbackContentText: TextView
    val recyclerView: RecyclerView
    val hospitalNameText: TextView
    val createTimeText: TextView
    val totalCount: TextView
    val nullView: View

    constructor(context: Context) : super(context)

    init {
        // Inflated without a parent and then added as a child, so layout parameters on the
        // layout's root element are not applied.
        view = LayoutInflater.from(context).inflate(R.layout.layout_feedback_detail_head, null)
        feedbackContentText = view.findViewById(R.id.feedbackContentText)
        recyclerView = view.findViewById(R.id.recyclerView)
        hospitalNameText = view.findViewById(R.id.hospitalNameText)
        createTimeText = view.findViewById(R.id.createTimeText)
        totalCount = view.findViewById(R.id.totalCount)
        nullView = view.findViewById(R.id.nullView)
        addView(view)
    }

    /**
     * count is the number of replies, shown in the total label; it also decides whether the
     * empty-reply placeholder appears, independent of the message content.
     */
    fun setData(model: Leavemsg.LeaveMsgItem, count: Int) {
        feedbackContentText.text = model.content
        hospitalNameText.text = model.hospitalName
        totalCount.text = "共" + count + "条回复"
        createTimeText.text = model.createTime
        if (count == 0) {
            nullView.visibility = View.VISIBLE
        } else {
            nullView.visibility = View.GONE
        }
        // Each call installs a fresh layout manager and adapter, so calling setData again replaces
        // the previous media list rather than appending to it.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = linearLayoutManager
        val adapter = FeedbackResourceItemAdapter(context)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        val resourceList = ArrayList<FeedbackResourceModel>()
        //视频
        if (!TextUtils.isEmpty(model.videoPath)) {
            // Videos are added before pictures, so with videoPath "a.mp4,b.mp4" and picturePath
            // "x.jpg" the strip shows video a, video b, then image x.
            val videoList = model.videoPath.split(",").toTypedArray()
            for (item in videoList) {
                val feedbackResourceModel = FeedbackResourceModel()
                feedbackResourceModel.type = 2 // 类型 1是图片 2是视频
                feedbackResourceModel.url = item
                resourceList.add(feedbackResourceModel)
            }
        }
        //图片
        if (!TextUtils.isEmpty(model.picturePath)) {
            val imageList = model.picturePath.split(",").toTypedArray()
            for (item in imageList) {
                val feedbackResourceModel = FeedbackResourceModel()
                feedbackResourceModel.type = 1 // 类型 1是图片 2是视频
                feedbackResourceModel.url = item
                resourceList.add(feedbackResourceModel)
            }
        }
        // The strip is hidden when neither path string is non-empty, so a message with no
        // attachments takes no space.
        if (resourceList.size > 0) {
            recyclerView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.GONE
        }
        adapter.setData(resourceList)
    }
}
