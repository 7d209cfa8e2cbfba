/*
 * Binds an outgoing video-call row with the same time header and label as the incoming row, but
 * takes its avatar from the stored user profile rather than from the message. Views are assigned
 * in the init block at construction, so they are ready before any bindData call.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.view.View
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.utils.TimeUtil
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MyViewHolderAVChatRight(itemView: View) : BaseChatItemViewHolder(itemView) {
    val text: TextView
    val photoView: QMUIRadiusImageView
    val titleText //消息时间提示
            : TextView

    override fun bindData(context: Context, messageItemModel: ChatMessageItemModel, isShowTime: Boolean) {
        super.bindData(context, messageItemModel, isShowTime)
        // The photo does not depend on messageItemModel, so every outgoing row shows the same
        // current-user avatar.
        bindUserPhoto()
        val data = messageItemModel.data
        if (isShowTime) {
            titleText.visibility = View.VISIBLE
            titleText.text = TimeUtil.getTimeShowString(data?.time ?: 0L, true)
        } else {
            titleText.visibility = View.GONE
        }
        text.text = "视频通话"
    }

    /**
     * The avatar path joins the file base and the stored icon with a slash: a getFileUrl() of
     * "base" and an icon of "a.png" give "base/a.png".
     */
    private fun bindUserPhoto() {
        val userMessage = UserMessageManager.getUserMessage(photoView.context)
        // With no stored user or icon nothing is requested, so the default head shows.
        val url = userMessage?.userIcon
        ImageUtil.loadHeadImage(if (url.isNullOrEmpty()) null else HttpMethodManger.getFileUrl() + "/" + url, photoView)
    }

    companion object {
        fun getLayout(): Int {
            return R.layout.item_chat_avchat_right
        }
    }

    init {
        text = itemView.findViewById(R.id.text)
        photoView = itemView.findViewById(R.id.photoView)
        titleText = itemView.findViewById(R.id.titleText)
    }
}
