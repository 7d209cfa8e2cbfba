/*
 * Shows a message's picture as a sized thumbnail next to the stored current user's avatar, with a
 * time header and send-state indicators. bindData runs the base binding, sets the avatar and the
 * optional time label, then picks a source string from the file attachment. loadThumbnailImage
 * asks setImageSize for layout params, applies them to the view, and has Glide decode the picture
 * at exactly that size. The click on the thumbnail is passed to the adapter callback. The message
 * status then decides whether the progress bar or the failed button is visible.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.utils.TimeUtil
import com.mivonex.android.message.view.emoji.BitmapDecoder
import com.mivonex.android.message.view.emoji.ImageUtil
import com.mivonex.android.utils.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import java.io.File

class MyViewHolderImageRight(itemView: View) : BaseChatItemViewHolder(itemView) {
    /**
     * The views are looked up once per holder and may be null if the layout lacks an id; most uses
     * go through ?., but imageView and photoView are dereferenced with !!.
     */
    val imageView: QMUIRadiusImageView?
    val photoView: QMUIRadiusImageView?
    val progressBar: ProgressBar?
    val failedBt: ImageView?
    val titleText: TextView?

    init {
        imageView = itemView.findViewById(R.id.imageView)
        photoView = itemView.findViewById(R.id.photoView)
        progressBar = itemView.findViewById(R.id.progressBar)
        failedBt = itemView.findViewById(R.id.failedBt)
        titleText = itemView.findViewById(R.id.titleText)
    }

    override fun bindData(
        context: Context,
        messageItemModel: ChatMessageItemModel,
        needTimeShow: Boolean,
    ) {
        super.bindData(context, messageItemModel, needTimeShow)
        bindUserPhoto()
        var data = messageItemModel.data
        if (needTimeShow) {
            titleText?.let {
                it.visibility = View.VISIBLE
                // A message with no time falls back to 0 before formatting.
                it.text = TimeUtil.getTimeShowString(data?.time ?: 0, true)
            }
        } else {
            titleText?.let {
                it.visibility = View.GONE
            }
        }

        // This stays empty when the attachment has no thumbnail, path or URL, and the empty string
        // is then what gets sized and loaded.
        var timg = ""

        // Prefer the local thumbnail, then the local file, then the remote URL
        val attachmentMsg = data?.attachment as FileAttachment
        if (!TextUtils.isEmpty(attachmentMsg.getThumbPath())) {
            timg = attachmentMsg.getThumbPath()
        } else if (!TextUtils.isEmpty(attachmentMsg.getPath())) {
            timg = attachmentMsg.getPath()
        } else if (!TextUtils.isEmpty(attachmentMsg.getUrl())) {
            timg = attachmentMsg.getUrl()
        }

        // The one chosen string serves both as the sizing input and as Glide's load source.
        loadThumbnailImage(context, data!!, imageView!!, timg)
        // The listener is replaced on every bind, so a reused holder never reports the previous
        // message.
        imageView?.setOnClickListener {
            chatMessageItemAdapterCallback?.onImageClickCallback(messageItemModel)
        }

        // Only the three listed statuses change the indicators. Any other status leaves both views
        // as the last bind set them, which matters because holders are reused.
        when (data!!.status) {
            MsgStatusEnum.sending -> {
                progressBar?.let { it.visibility = View.VISIBLE }
                failedBt?.let { it.visibility = View.GONE }

            }
            MsgStatusEnum.success -> {
                progressBar?.let { it.visibility = View.GONE }
                failedBt?.let { it.visibility = View.GONE }
            }
            MsgStatusEnum.fail -> {
                progressBar?.let { it.visibility = View.GONE }
                failedBt?.let { it.visibility = View.VISIBLE }
            }
            else -> {
            }
        }
    }

    /**
     * The view is sized first and Glide is then told to decode at that same width and height, so
     * the bitmap fits the layout box. When no size can be worked out, the method returns without
     * changing the view's params or starting a load.
     */
    private fun loadThumbnailImage(
        context: Context,
        message: IMMessage,
        imageView: QMUIRadiusImageView,
        path: String,
    ) {
        var params = setImageSize(context, message, path)
        if (params == null) {
            return
        }
        val displaySize = QMUIDisplayHelper.getScreenWidth(context)
        imageView.layoutParams = params
        val requestOptions =
            RequestOptions().override(params!!.width, params!!.height).fitCenter()
        Glide.with(imageView.context)
            .load(path)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * This resolves the picture's pixel size and scales it into display bounds. Bounds decoded
     * from the file are tried first. Only when that gives null are the image or video attachment's
     * width and height used, and any other message type gives null.
     */
    private fun setImageSize(
        context: Context,
        message: IMMessage,
        thumbPath: String?,
    ): ViewGroup.LayoutParams? {
        val bound = if (thumbPath != null) BitmapDecoder.decodeBound(File(thumbPath)) else null
        val bounds = bound ?: if (message.msgType == MsgTypeEnum.image) {
            val attachment = message.attachment as ImageAttachment
            intArrayOf(attachment.width, attachment.height)
        } else if (message.msgType == MsgTypeEnum.video) {
            val attachment = message.attachment as VideoAttachment
            intArrayOf(attachment.width, attachment.height)

        } else {
            null
        }
        if (bounds == null) {
            return null
        }
        // Max and min thumbnail edges as fractions of the screen width
        val screenwidth = QMUIDisplayHelper.getScreenWidth(context)
        // For a screen 1080 pixels wide, the limits passed are 556.875 and 256.5, and the helper's
        // returned width and height fall within that range.
        val displaySize =
            ImageUtil.getThumbnailDisplaySize(
                bounds[0].toFloat(),
                bounds[1].toFloat(),
                (screenwidth * 0.515625).toFloat(),
                (screenwidth * 0.2375).toFloat()
            )
        // A rotation of 90 or 270 turns the picture on its side, so the edges are swapped. For
        // example, a display size of 300 by 200 becomes params 200 wide and 300 high.
        var degree = ImageUtils.readPictureDegree(thumbPath)
        return when (degree) {
            90, 270 ->
                RelativeLayout.LayoutParams(displaySize.height, displaySize.width)
            else -> {
                RelativeLayout.LayoutParams(displaySize.width, displaySize.height)
            }
        }
    }

    private fun bindUserPhoto() {
        // This row always shows the stored current user's icon, not one taken from the message.
        // With no stored user or icon nothing is requested, so the default head shows.
        val userMessage = UserMessageManager.getUserMessage(photoView!!.context)
        var headImageUrl = userMessage?.userIcon
        com.mivonex.android.utils.ImageUtil.loadHeadImage(
            if (headImageUrl.isNullOrEmpty()) null else HttpMethodManger.fileUrl + "/" + headImageUrl,
            photoView
        )
    }

    companion object {
        /**
         * This is the layout resource whose ids the init block looks up.
         */
        fun getLayout(): Int {
            return R.layout.item_chat_image_right
        }
    }
}
