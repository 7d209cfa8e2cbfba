/*
 * Holds a left-side row for a message type with no dedicated view; binding writes only the message
 * time into titleText.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.utils.TimeUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MyViewHolderUnknownLeft(itemView:View):BaseChatItemViewHolder(itemView){
    val text//消息内容
            : TextView?
    val photoView //用户头像
            : QMUIRadiusImageView?
    val titleText //消息时间
            : TextView?
    companion object{
        val layout: Int
            get() = R.layout.item_chat_unknown
    }
    init {
        text = itemView.findViewById(R.id.text)
        photoView = itemView.findViewById(R.id.photoView)
        titleText = itemView.findViewById(R.id.titleText)
    }

    /**
     * This overloads rather than overrides the base bindData: it skips the base binding and always
     * sets the time label, using time 0 when data is null.
     */
    fun bindData(context: Context, messageItemModel: ChatMessageItemModel) {
        val model = messageItemModel.data
        titleText?.setText(TimeUtil.getTimeShowString(model?.getTime() ?: 0, true))
    }

}
