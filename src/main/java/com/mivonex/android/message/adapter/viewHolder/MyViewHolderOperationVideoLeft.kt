/*
 * Binds a chat row for a custom operation-video message. The row shows a sender avatar, an
 * optional time label and a fixed placeholder picture chosen by the model's notifyStage. bindData
 * resets the view, reads the CustomOperationVideo model and builds a video URL from its relative
 * url. Tapping the placeholder opens PreviewMainActivity to play that video automatically. The
 * single preview entry serves as both the current item and the whole list.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.message.customMsg.CustomOperationVideo
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.utils.TimeUtil
import com.mivonex.android.preview.PreviewMainActivity
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MyViewHolderOperationVideoLeft(itemView: View) : BaseChatItemViewHolder(itemView) {

    val imageView: ImageView?
    val photoView: QMUIRadiusImageView?
    val titleText: TextView?

    init {
        imageView = itemView.findViewById(R.id.imageView)
        photoView = itemView.findViewById(R.id.photoView)
        titleText = itemView.findViewById(R.id.titleText)
    }

    override fun bindData(
        context: Context,
        messageItemModel: ChatMessageItemModel,
        needTimeShow: Boolean,
    ) {
        super.bindData(context, messageItemModel, needTimeShow)
        val data =  messageItemModel.data
        // The avatar comes from the item model, as a resource id or a URL.
        bindUserPhoto(messageItemModel!!.userPhoto, messageItemModel!!.userPhotoId)
        if (needTimeShow) {
            titleText!!.visibility = View.VISIBLE
            titleText!!.text = TimeUtil.getTimeShowString(data?.time?:0, true)
        } else {
            titleText!!.visibility = View.GONE
        }
        // Any failure here, such as a null or other attachment type, is only printed. A null model
        // also returns early, leaving the row with no image and no click listener.
        imageView?.setImageDrawable(null)
        imageView?.setOnClickListener(null)
        try {
            val attachment = messageItemModel!!.data?.getAttachment() as CustomOperationVideo?
            var model = attachment!!.model
            if (model==null)return
            // Unlike the image row, the joined URL is never loaded into the view. It is only
            // handed to the preview as the video path.
            val s = HttpMethodManger.fileUrl + "/" + model.url
            // A notifyStage of 1 shows op1_c; every other value, such as 0 or 2, shows op2_c.
            if (model.notifyStage==1){
                imageView!!.setImageResource(R.mipmap.op1_c)
            }else{
                imageView!!.setImageResource(R.mipmap.op2_c)
            }

            imageView!!.setOnClickListener(object : NoMultipleClickListener() {
                override fun onNoMultipleClick(v: View) {
                    // The entry is marked type 1 with auto-play on. Its first image is op1_c
                    // whatever the notifyStage, so a stage-2 row shows op2_c in the list but op1_c
                    // in the preview.
                    var previewFileModel = PreviewFileModel()
                    previewFileModel.videoPath=s
                    previewFileModel.videoFirstImageId=R.mipmap.op1_c
                    previewFileModel.type=1
                    previewFileModel.isAutoPlay=true
                    var list = ArrayList<PreviewFileModel>()
                    list.add(previewFileModel)
                    // The preview gets one list holding only this video.
                    PreviewMainActivity.Start(context,previewFileModel,list)
                }

            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindUserPhoto(url: String, urlId: Int) {
        // A nonzero drawable resource id takes priority over the URL.
        if(urlId!=0){
            photoView!!.setImageResource(urlId)
        }else{
            ImageUtil.loadHeadImage(url,photoView)
        }
    }

    companion object {
        fun getLayout(): Int {
            // This is the layout resource whose ids the init block looks up.
            return R.layout.item_chat_op_video
        }
    }
}
