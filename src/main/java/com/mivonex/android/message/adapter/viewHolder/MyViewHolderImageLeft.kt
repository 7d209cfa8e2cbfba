/*
 * Binds an incoming image-type message into a left-side chat row: the avatar, an optional time
 * header and a thumbnail sized from the picture's own dimensions. bindData picks a source from the
 * FileAttachment. setImageSize turns that source's bounds into layout params clamped between two
 * fractions of the screen width. loadThumbnailImage applies those params and has Glide load the
 * source at that size. Tapping the thumbnail forwards the whole item model to the adapter
 * callback.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mivonex.android.R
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
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import java.io.File

class MyViewHolderImageLeft(itemView: View) : BaseChatItemViewHolder(itemView) {

    val photoView: QMUIRadiusImageView = itemView.findViewById(R.id.photoView)
    val titleText: TextView = itemView.findViewById(R.id.titleText)
    val imageView: QMUIRadiusImageView = itemView.findViewById(R.id.imageView)

    companion object {
        fun getLayout(): Int {
            return R.layout.item_chat_image_left
        }
    }

    override fun bindData(
        context: Context,
        messageItemModel: ChatMessageItemModel,
        showTitle: Boolean
    ) {
        super.bindData(context, messageItemModel, showTitle)
        this.bindUserPhoto(messageItemModel.userPhoto, messageItemModel.userPhotoId)
        val message = messageItemModel.data
        if (showTitle) {
            titleText.visibility = View.VISIBLE
            titleText.text = TimeUtil.getTimeShowString(message?.time ?: 0, true)
        } else {
            titleText.visibility = View.GONE
        }

        val attachment = message?.attachment as FileAttachment
        // Source priority is the local thumbnail, then the local file, then the remote url; with
        // none of these, the empty string still goes on to sizing.
        val file = when {
            !TextUtils.isEmpty(attachment.thumbPath) -> {
                attachment.thumbPath
            }
            !TextUtils.isEmpty(attachment.path) -> {
                attachment.path
            }
            !TextUtils.isEmpty(attachment.url) -> {
                attachment.url
            }
            else -> {
                ""
            }
        }
        loadThumbnailImage(context, message, imageView, file)

        // The callback is optional; when it is unset, the tap does nothing.
        imageView?.setOnClickListener {
            chatMessageItemAdapterCallback?.onImageClickCallback(messageItemModel)
        }
    }


    private fun loadThumbnailImage(
        context: Context,
        message: IMMessage,
        imageView: QMUIRadiusImageView,
        path: String
    ) {
        // Without bounds there are no layout params, so nothing is loaded and the view keeps its
        // current image and size.
        val layoutParams = setImageSize(context, message, path) ?: return
        imageView.layoutParams = layoutParams
        val w = QMUIDisplayHelper.getScreenWidth(context)

        // 设置固定大小
        val options = RequestOptions()
            .override(layoutParams.width, layoutParams.height)
            .fitCenter()

        // Glide decodes to the box that setImageSize fixed, and fitCenter keeps the picture's
        // aspect ratio inside it.
        Glide.with(imageView.context)
            .load(path)
            .apply(options)
            .into(imageView)

    }


    private fun setImageSize(
        context: Context,
        message: IMMessage,
        thumbPath: String?
    ): LinearLayout.LayoutParams? {
        // Bounds come first from decoding the file at the chosen path. When that gives null, image
        // and video messages fall back to the width and height stored in their attachment. Any
        // other message type leaves bounds null, and the method returns null.
        var bounds: IntArray? =
            if (thumbPath != null) BitmapDecoder.decodeBound(File(thumbPath)) else null
        if (bounds == null) {
            if (message.msgType == MsgTypeEnum.image) {
                val attachment = message.attachment as ImageAttachment
                bounds = intArrayOf(attachment.width, attachment.height)
            } else if (message.msgType == MsgTypeEnum.video) {
                val attachment = message.attachment as VideoAttachment
                bounds = intArrayOf(attachment.width, attachment.height)
            }
        }
        if (bounds != null) {

            val screenWidth = QMUIDisplayHelper.getScreenWidth(context)
            // For example, on a 1080 px wide screen the width is capped near 557 px with a floor
            // of 256.5 px, and getThumbnailDisplaySize fits the bounds between those.
            val mMaxWeightInWindow = (0.515625 * screenWidth).toFloat() // 最大允许宽度
            val mMinWeightInWindow = (0.2375 * screenWidth).toFloat() // 最小允许宽度
            val size =
                ImageUtil.getThumbnailDisplaySize(bounds[0].toFloat(), bounds[1].toFloat(), mMaxWeightInWindow, mMinWeightInWindow)
            var layoutParams: LinearLayout.LayoutParams
            // A picture reported at 90 or 270 degrees gets its width and height swapped, so a
            // 400x300 size becomes a box 300 wide and 400 tall.
            val degree = ImageUtils.readPictureDegree(thumbPath)
            if (degree == 90 || degree == 270) {
                //对宽度做偏差处理
                layoutParams = LinearLayout.LayoutParams(size.height, size.width)
            } else {
                layoutParams = LinearLayout.LayoutParams(size.width, size.height)
            }
            val margin: Int = QMUIDisplayHelper.dpToPx(16)
            layoutParams.setMargins(margin, 0, 0, 0)
            return layoutParams
        }
        return null
    }

    /**
     * A nonzero drawable id wins; id 0 loads the url through the app-level ImageUtil. That class
     * is named in full because the emoji package's ImageUtil is the one imported here.
     */
    private fun bindUserPhoto(url: String?, urlId: Int) {
        if (urlId != 0) {
            photoView.setImageResource(urlId)
        } else {
            com.mivonex.android.utils.ImageUtil.loadHeadImage(url, photoView)
        }
    }

}
