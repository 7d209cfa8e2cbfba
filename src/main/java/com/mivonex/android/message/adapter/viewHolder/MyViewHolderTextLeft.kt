/*
 * Binds a left-side text chat row: the avatar, an optional timestamp and the message content.
 * bindData runs the base binding, takes the avatar from a local resource id or else a URL, then
 * shows or hides the time. It then hands the content to MoonUtil and makes links in the resulting
 * text tappable. Views come once from the companion's layout in init.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.utils.TimeUtil
import com.mivonex.android.message.view.emoji.MoonUtil
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MyViewHolderTextLeft(itemView:View):BaseChatItemViewHolder(itemView){
    val text//消息内容
            : TextView?
    val photoView //用户头像
            : QMUIRadiusImageView?
    val titleText //消息时间
            : TextView?
    companion object{
        val layout: Int
            get() = R.layout.item_chat_text_left
    }
    init {
        text = itemView.findViewById(R.id.text)
        photoView = itemView.findViewById(R.id.photoView)
        titleText = itemView.findViewById(R.id.titleText)
    }

    override fun bindData(context: Context, messageItemModel: ChatMessageItemModel, isShowTime: Boolean) {
        super.bindData(context, messageItemModel, isShowTime)
        val model = messageItemModel.data
        //绑定头像
        bindUserPhoto(messageItemModel.userPhoto, messageItemModel.userPhotoId)
        //绑定消息时间
        if (isShowTime) {
            titleText?.setVisibility(View.VISIBLE)
            // Null message data falls back to time 0 instead of skipping the label.
            titleText?.setText(TimeUtil.getTimeShowString(model?.getTime() ?: 0, true))
        } else {
            titleText?.setVisibility(View.GONE)
        }
        MoonUtil.identifyFaceExpression(context, text, model?.getContent(), 0)
        // This is set after MoonUtil fills the view, so link spans in that text react to taps.
        text?.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * 绑定头像
     */
    private fun bindUserPhoto(url: String?, urlId: Int) {
        if (urlId != 0) {
            photoView?.setImageResource(urlId)
        } else {
            ImageUtil.loadHeadImage(url, photoView)
        }
    }
}
