/*
 * Shows one feedback item's attachments as a row of thumbnails, each loaded from
 * HttpMethodManger.fileUrl joined to the model's relative url. setData replaces the models and
 * addData appends them, each redrawing all thumbnails. Tapping a picture opens the preview screen
 * with the other pictures of the same strip, and tapping a video opens the video player with that
 * one file.
 */
package com.mivonex.android.feedback.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.feedback.model.FeedbackResourceModel
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.journalism.MyVideoActivity
import com.mivonex.android.preview.PreviewMainActivity
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class FeedbackResourceItemAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater: LayoutInflater = LayoutInflater.from(this.context)
    var list = arrayListOf<FeedbackResourceModel>()

    fun setData(list: List<FeedbackResourceModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<FeedbackResourceModel>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = layoutInflater.inflate(R.layout.item_feedback_resource, null)

        return MyViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as MyViewHolder
        val model = list[position]

        // type 1 is a picture, type 2 is a video
        when (model.type) {
            1 -> {
                holder.playIcons.visibility = View.GONE
            }
            2 -> holder.playIcons.visibility = View.VISIBLE
        }

        // The address is always fileUrl + "/" + url, so a url of "a.jpg" loads "<fileUrl>/a.jpg".
        ImageUtil.loadImage2(HttpMethodManger.fileUrl + "/" + model.url, holder.imagView)

        holder.itemView.setOnClickListener {
            when (model.type) {
                1 -> {
                    // The tapped picture goes first in the preview list and is also passed as the
                    // current item.
                    val previewModel = PreviewFileModel()
                    previewModel.type = 0
                    previewModel.path = HttpMethodManger.fileUrl + "/" + model.url
                    val previewModelList = arrayListOf<PreviewFileModel>()
                    previewModelList.add(previewModel)

                    // Other pictures follow in strip order, matched by url. With pictures a, b, c
                    // and b tapped, the list is [b, a, c]. Any other entry with the same url as
                    // the tapped one is left out.
                    list.forEach {
                        if (it.type == 1 && it.url != model.url) {
                            val model = PreviewFileModel()
                            model.type = 0
                            model.path = HttpMethodManger.fileUrl + "/" + it.url
                            previewModelList.add(model)
                        }
                    }

                    PreviewMainActivity.Start(context, previewModel, previewModelList)
                }
                2 -> {
                    // Only the tapped video is passed, so there is no moving between videos from
                    // here.
                    MyVideoActivity.Start(context, HttpMethodManger.fileUrl + "/" + model.url)
                }
            }
        }

    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imagView: QMUIRadiusImageView = itemView.findViewById(R.id.imgView)
        val playIcons: ImageView = itemView.findViewById(R.id.playIcons)
    }


}
