/*
 * Binds an incoming video-call row: bindData shows the sender's avatar, a time header only when
 * isShowTime is true, and a fixed label. Views are found once at construction, and getLayout gives
 * the layout this holder expects.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.view.View
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.utils.TimeUtil
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MyViewHolderAVChatLeft(itemView: View) : BaseChatItemViewHolder(itemView) {
    val text: TextView = itemView.findViewById(R.id.text)
    val photoView: QMUIRadiusImageView = itemView.findViewById(R.id.photoView)
    val titleText //消息时间提示
            : TextView = itemView.findViewById(R.id.titleText)

    override fun bindData(context: Context, messageItemModel: ChatMessageItemModel, isShowTime: Boolean) {
        super.bindData(context, messageItemModel, isShowTime)
        bindUserPhoto(messageItemModel.userPhoto, messageItemModel.userPhotoId)
        val data = messageItemModel.data
        if (isShowTime) {
            titleText.visibility = View.VISIBLE
            // Null message data gives 0L, so TimeUtil never receives a null time.
            titleText.text = TimeUtil.getTimeShowString(data?.time ?: 0L, true)
        } else {
            titleText.visibility = View.GONE
        }
        text.text = "视频通话"
    }

    /**
     * A non-zero resource id wins over the URL: with id 0 the URL is loaded, and with any other id
     * the local drawable is shown.
     */
    private fun bindUserPhoto(url: String, urlId: Int) {
        if (urlId != 0) {
            photoView.setImageResource(urlId)
        } else {
            ImageUtil.loadHeadImage(url, photoView)
        }
    }

    companion object {
        fun getLayout(): Int {
            return R.layout.item_chat_avchat_left
        }
    }
}
