/*
 * Binds an incoming article card carried as a CustomArticleMessage attachment. bindData sets the
 * sender's avatar and the optional time header first. It then clears the card's text and click
 * handler before filling the title, summary, date, cover image and play icon from the attachment's
 * model. The click handler, chosen by msg_article_type, opens the article link in MyWebActivity or
 * hands it to UriSchemeManager.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.message.customMsg.CustomArticleMessage
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.utils.TimeUtil
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.UriSchemeManager
import com.mivonex.android.web.MyWebActivity
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MyViewHolderArticleLeft(itemView: View) : BaseChatItemViewHolder(itemView) {
    val articleView: LinearLayout = itemView.findViewById(R.id.articleView)
    /**
     * Article title on the card, separate from titleText below, which is the message-time header.
     */
    val titleTexts: TextView = itemView.findViewById<TextView>(R.id.titleTexts)

    val timeText: TextView = itemView.findViewById<TextView>(R.id.timeText)

    val imgViews: QMUIRadiusImageView = itemView.findViewById<QMUIRadiusImageView>(R.id.imgViews)

    val playIcons: ImageView = itemView.findViewById<ImageView>(R.id.playIcons)

    val content_str: TextView = itemView.findViewById<TextView>(R.id.content_str)

    val photoView: QMUIRadiusImageView = itemView.findViewById(R.id.photoView)
    val titleText //消息时间提示
            : TextView = itemView.findViewById(R.id.titleText)

    override fun bindData(context: Context, messageItemModel: ChatMessageItemModel, isShowTime: Boolean) {
        super.bindData(context, messageItemModel, isShowTime)
        val data = messageItemModel.data
        // The avatar and time header are set before the try block, so they still show when the
        // card part fails.
        bindUserPhoto(messageItemModel.userPhoto, messageItemModel.userPhotoId)
        if (isShowTime) {
            titleText.visibility = View.VISIBLE
            titleText.text = TimeUtil.getTimeShowString(data?.time ?: 0L, true)
        } else {
            titleText.visibility = View.GONE
        }
        // Null data or an attachment of another type throws here. The exception is only printed,
        // and the card stays cleared, with no click handler from its previous bind.
        titleTexts.text = ""
        content_str.text = ""
        timeText.text = ""
        articleView.setOnClickListener(null)
        try {
            val item = data!!.attachment

            // A null model returns early, so the card stays cleared for this bind.
            val model = (item as CustomArticleMessage).model ?: return
            titleTexts.text = model.msg_title
            // Visibility is set both ways on each bind because views are recycled; an empty or
            // null summary hides the line.
            if (TextUtils.isEmpty(model.msg_conspectus)) {
                content_str.visibility = View.GONE
            } else {
                content_str.visibility = View.VISIBLE
            }
            content_str.text = model.msg_conspectus
            timeText.text = CommonUtils.getNowTime3(model.msg_time)
            // An empty URL shows the local placeholder, so a recycled card never keeps the
            // previous article's cover.
            if (!TextUtils.isEmpty(model.msg_image_url)) {
                ImageUtil.loadImage(model.msg_image_url, imgViews)
            } else {
                imgViews.setImageResource(R.mipmap.journalism_icon1_de_1)
            }
            // Only type "2" shows the play icon; "1", "3" and any other value hide it.
            when (model.msg_article_type) {
                "1" -> playIcons.visibility = View.GONE
                "2" -> playIcons.visibility = View.VISIBLE
                "3" -> playIcons.visibility = View.GONE
                else -> playIcons.visibility = View.GONE
            }
            articleView.setOnClickListener(View.OnClickListener {
                // Types "1" and "2" open msg_url in MyWebActivity, "3" passes it to
                // UriSchemeManager.checkUrl, and any other type makes the click do nothing.
                when (model.msg_article_type) {
                    "1" -> MyWebActivity.Start(context, model.msg_url, "")

                    "2" -> MyWebActivity.Start(context, model.msg_url, "")

                    "3" -> UriSchemeManager.checkUrl(context, model.msg_url)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same rule as the incoming video-call row: a non-zero resource id is shown directly, and id 0
     * falls back to loading the URL.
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
            return R.layout.item_chat_article
        }
    }
}
