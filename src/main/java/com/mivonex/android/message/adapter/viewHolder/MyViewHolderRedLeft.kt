/*
 * Binds a left-side red-packet chat row: the avatar, an optional timestamp, and the amount and
 * name read from a CustomRedPacket attachment. bindData runs the base binding, then binds the
 * avatar and the time, then clears both packet texts before parsing the attachment. A packet that
 * parses also makes the content area open the red-packet screen on tap. Views are looked up once
 * in init from the layout the companion names, and every use of them is null-safe.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.message.customMsg.CustomRedPacket
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.model.MessageRedModel
import com.mivonex.android.message.utils.TimeUtil
import com.mivonex.android.user.MyRedPacketMainActivity
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MoneyUtils
import com.mivonex.android.utils.NoMultipleClickListener
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MyViewHolderRedLeft(itemView: View) : BaseChatItemViewHolder(itemView) {
    val priceMs //红包信息
            : TextView?
    val contentView //内容区域
            : LinearLayout?
    val photoView //用户头像
            : QMUIRadiusImageView?
    val priceText //红包金额
            : TextView?
    val titleText //消息时间
            : TextView?

    override fun bindData(context: Context, messageItemModel: ChatMessageItemModel, isShowTime: Boolean) {
        super.bindData(context, messageItemModel, isShowTime)
        val model = messageItemModel.data
        //绑定头像
        bindUserPhoto(messageItemModel.userPhoto, messageItemModel.userPhotoId)
        //绑定消息时间
        if (isShowTime) {
            titleText?.setVisibility(View.VISIBLE)
            titleText?.setText(TimeUtil.getTimeShowString(model?.getTime() ?: 0, true))
        } else {
            titleText?.setVisibility(View.GONE)
        }
        // These are cleared first because the holder is reused between rows, so when the cast
        // below fails they stay empty rather than showing another message's packet.
        priceText?.setText("")
        priceMs?.setText("")
        try {
            // A null data model or an attachment that is not a CustomRedPacket throws on this cast
            // and lands in the catch below. A null red-packet model returns quietly, leaving the
            // avatar and time already bound and the amount cleared.
            val messageRedModel: MessageRedModel = (model?.getAttachment() as CustomRedPacket).model ?: return
            // The stored amount is widened to Long and formatted by MoneyUtils.changeF2Ys, and the
            // next line prefixes the yuan sign, so a result of 12.50 shows as ￥12.50.
            val price = MoneyUtils.changeF2Ys(messageRedModel.redAmont.toLong())
            priceText?.setText("￥$price")
            priceMs?.setText(messageRedModel.redName)
            // NoMultipleClickListener hands taps to onNoMultipleClick, and the handler uses the
            // context passed to this bind.
            contentView?.setOnClickListener(object : NoMultipleClickListener() {
                override fun onNoMultipleClick(v: View) {
                    MyRedPacketMainActivity.Start(context)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 绑定头像
     */
    private fun bindUserPhoto(url: String?, urlId: Int) {
        // A non-zero resource id wins over the URL; zero means there is no local drawable, so the
        // URL, even a null one, goes to ImageUtil.loadHeadImage.
        if (urlId != 0) {
            photoView?.setImageResource(urlId)
        } else {
            ImageUtil.loadHeadImage(url, photoView)
        }
    }

    init {
        priceText = itemView.findViewById<TextView>(R.id.priceText)
        photoView = itemView.findViewById<QMUIRadiusImageView>(R.id.photoView)
        priceMs = itemView.findViewById<TextView>(R.id.redMsg)
        contentView = itemView.findViewById<LinearLayout>(R.id.contentView)
        titleText = itemView.findViewById<TextView>(R.id.titleText)
    }

    companion object {
        val layout: Int
            get() = R.layout.item_chat_red
    }
}
