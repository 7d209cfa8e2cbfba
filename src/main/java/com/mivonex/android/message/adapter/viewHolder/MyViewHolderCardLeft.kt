/*
 * Binds a card message into a left-side chat row: the sender avatar, an optional time header, and
 * the title, time, content and optional action button from a CustomCardMessage attachment.
 * bindData lets the base class bind first, then loads the avatar, then clears every card field
 * before filling it. A failed cast or a missing model therefore leaves a blank card rather than
 * stale text. Tapping the button passes the card's URL to UriSchemeManager.checkUrl.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.message.customMsg.CustomCardMessage
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.utils.TimeUtil
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.UriSchemeManager
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

@SuppressLint("SetTextI18n")
class MyViewHolderCardLeft(itemView: View) : BaseChatItemViewHolder(itemView) {

    val photoView: QMUIRadiusImageView = itemView.findViewById(R.id.photoView)
    val titleText: TextView = itemView.findViewById(R.id.titleText)
    val titleTexts: TextView = itemView.findViewById(R.id.titleTexts)
    val timeText: TextView = itemView.findViewById(R.id.timeText)
    val contentText: TextView = itemView.findViewById(R.id.contentText)
    val btText: TextView = itemView.findViewById(R.id.btText)
    val lineView: View = itemView.findViewById(R.id.lineView)

    companion object {
        fun getLayout(): Int {
            return R.layout.item_chat_card
        }
    }

    override fun bindData(
        context: Context,
        messageItemModel: ChatMessageItemModel,
        showTitle: Boolean
    ) {
        super.bindData(context, messageItemModel, showTitle)

        val message = messageItemModel.data
        this.bindUserPhoto(messageItemModel.userPhoto, messageItemModel.userPhotoId)
        // The header shows the message time formatted by TimeUtil; a null message falls back to
        // time 0.
        if (showTitle) {
            titleText.visibility = View.VISIBLE
            titleText.text = TimeUtil.getTimeShowString(message?.time ?: 0, true)
        } else {
            titleText.visibility = View.GONE
        }
        // Reset every card field and drop the old click listener, so a later bind with a broken
        // message shows nothing from an earlier one.
        titleTexts.text = ""
        timeText.text = ""
        contentText.text = ""
        lineView.visibility = View.GONE
        btText.visibility = View.GONE
        btText.setOnClickListener(null)
        try {
            val chatMessage = messageItemModel.data
            // A null message or an attachment that is not a CustomCardMessage throws here. The
            // catch below absorbs it, so the card fields stay cleared.
            val customMessage = chatMessage?.attachment as CustomCardMessage
            // A card with no model returns early from inside the try, keeping the cleared fields.
            val model = customMessage.model ?: return
            titleTexts.text = model.msg_title
            timeText.text = model.msg_time
            contentText.text = model.msg_content
            // The button and its divider appear only when both label and URL are non-empty; for
            // example, msg_bt set with an empty msg_url keeps both hidden.
            if (TextUtils.isEmpty(model.msg_bt) || TextUtils.isEmpty(model.msg_url)) {
                lineView.visibility = View.GONE
                btText.visibility = View.GONE

            } else {
                lineView.visibility = View.VISIBLE
                btText.visibility = View.VISIBLE
                btText.text = model.msg_bt

                btText.setOnClickListener {
                    UriSchemeManager.checkUrl(context, model.msg_url)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A nonzero drawable id wins; only id 0 loads the url through ImageUtil.loadHeadImage.
     */
    private fun bindUserPhoto(url: String?, urlId: Int) {
        if (urlId != 0) {
            photoView.setImageResource(urlId)
        } else {
            ImageUtil.loadHeadImage(url, photoView)
        }
    }
}
