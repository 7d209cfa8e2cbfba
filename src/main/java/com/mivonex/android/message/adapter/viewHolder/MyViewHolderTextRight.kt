/*
 * Binds a right-side text row for a message the current user sent, with avatar, content, optional
 * time and send status. The avatar comes from the logged-in user's stored profile through
 * UserMessageManager, not from the message model. After the content and the time, the message's
 * status switches between a sending spinner and a failure button. Views are looked up once in init
 * from the layout the companion names.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.utils.TimeUtil
import com.mivonex.android.message.view.emoji.MoonUtil
import com.mivonex.android.utils.ImageUtil
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MyViewHolderTextRight(itemView: View) : BaseChatItemViewHolder(itemView) {


    companion object {
        val layout: Int
            get() = R.layout.item_chat_text_right
    }

    val text //内容
            : TextView?
    val photoView //头像
            : QMUIRadiusImageView?
    val progressBar //发送中进度
            : ProgressBar?
    val failedBt //发送失败按钮
            : ImageView?
    val titleText //消息时间
            : TextView?
    override fun bindData(context: Context, messageItemModel: ChatMessageItemModel, isShowTime: Boolean) {
        super.bindData(context, messageItemModel, isShowTime)
        //绑定头像
        bindUserPhoto()
        //消息数据
        val model = messageItemModel.data
        //绑定文字内容
        MoonUtil.identifyFaceExpression(context, text, model?.getContent(), 0)

        //绑定消息时间
        if (isShowTime) {
            titleText?.setVisibility(View.VISIBLE)
            titleText?.setText(TimeUtil.getTimeShowString(model?.getTime() ?: 0, true))
        } else {
            titleText?.setVisibility(View.GONE)
        }
        //使文字中的链接可点击
        text?.setMovementMethod(LinkMovementMethod.getInstance())
        //绑定发送状态
        when (model?.getStatus()) {
            MsgStatusEnum.sending -> {
                progressBar?.setVisibility(View.VISIBLE)
                failedBt?.setVisibility(View.GONE)
            }
            MsgStatusEnum.success -> {
                progressBar?.setVisibility(View.GONE)
                failedBt?.setVisibility(View.GONE)
            }
            // Only fail shows failedBt; the other two handled states hide it.
            MsgStatusEnum.fail -> {
                progressBar?.setVisibility(View.GONE)
                failedBt?.setVisibility(View.VISIBLE)
            }
            else -> {
            }
        }
    }

    /**
     * 绑定头像
     */
    private fun bindUserPhoto() {
        // photoView must exist in the layout, since the non-null assertion throws otherwise, and
        // the user store is read with its context.
        val mContext: Context = photoView!!.getContext()
        val userBaseInfo = UserMessageManager.getUserMessage(mContext)
        // A missing icon requests nothing, so the default head shows.
        val Photo: String? = userBaseInfo?.getUserIcon()
        // The icon name is joined to the file server base with a slash, so icon a.jpg becomes
        // fileUrl/a.jpg.
        ImageUtil.loadHeadImage(if (Photo.isNullOrEmpty()) null else HttpMethodManger.fileUrl + "/" + Photo, photoView)
    }

    init {
        text = itemView.findViewById(R.id.text)
        photoView = itemView.findViewById(R.id.photoView)
        progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
        failedBt = itemView.findViewById<ImageView>(R.id.failedBt)
        titleText = itemView.findViewById(R.id.titleText)
    }
}
