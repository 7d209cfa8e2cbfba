/*
 * Binds a chat row for a custom operation-image message. The row shows a sender avatar, an
 * optional time label and the attached picture. bindData clears the image and its listener, then
 * reads the CustomOperationImage model. It builds a full URL from the model's relative url and
 * loads it into the view. Tapping the picture opens PreviewMainActivity with that URL as the only
 * entry.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.message.customMsg.CustomOperationImage
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.utils.TimeUtil
import com.mivonex.android.preview.PreviewMainActivity
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MyViewHolderOperationImageLeft(itemView: View) : BaseChatItemViewHolder(itemView) {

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
        // The sender's avatar comes from the item model itself, not from the stored user.
        bindUserPhoto(messageItemModel!!.userPhoto, messageItemModel!!.userPhotoId)
        if (needTimeShow) {
            titleText!!.visibility = View.VISIBLE
            titleText!!.text = TimeUtil.getTimeShowString(data?.time?:0, true)
        } else {
            titleText!!.visibility = View.GONE
        }
        // Any failure here, such as a null or other attachment type, is only printed. A null model
        // also returns early; the image and click listener are cleared first so none carry over.
        imageView?.setImageDrawable(null)
        imageView?.setOnClickListener(null)
        try {
            val attachment = messageItemModel!!.data?.getAttachment() as CustomOperationImage?
            var model = attachment!!.model
            if (model==null)return
            // The model's url is relative. A url of a.png becomes fileUrl followed by /a.png.
            val s = HttpMethodManger.fileUrl + "/" + model.url
            ImageUtil.loadImage(s,imageView!!)
            // The preview receives the same model as its current item and as the sole element of
            // its list.
            imageView!!.setOnClickListener(object : NoMultipleClickListener() {
                override fun onNoMultipleClick(v: View) {
                    var previewFileModel = PreviewFileModel()
                    previewFileModel.path=s
                    var list = ArrayList<PreviewFileModel>()
                    list.add(previewFileModel)
                    PreviewMainActivity.Start(context,previewFileModel,list)
                }

            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A nonzero drawable resource id takes priority. Only when the id is 0 is the URL loaded as a
     * head image.
     */
    private fun bindUserPhoto(url: String, urlId: Int) {
        if(urlId!=0){
            photoView!!.setImageResource(urlId)
        }else{
            ImageUtil.loadHeadImage(url,photoView)
        }
    }

    companion object {
        fun getLayout(): Int {
            // This is the layout resource whose ids the init block looks up.
            return R.layout.item_chat_op_image
        }
    }
}
