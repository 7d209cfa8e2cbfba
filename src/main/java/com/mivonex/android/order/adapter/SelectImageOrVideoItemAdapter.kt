/*
 * Shows picked photos and a video as tiles ending in an add tile, and overlays each tile with its
 * upload state. The list mixes three kinds by type: 0 for an image, 1 for a video and -1 for the
 * add placeholder. Both addData overloads drop an existing video when the new data holds one. They
 * then move the first video to index 0 and the add tile to the end, recording in isHaveVideo
 * whether a video is present. Taps on the delete button, the picture and the add tile only go to
 * the callback, and items leave the list only through deleteData or setData.
 */
package com.mivonex.android.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.order.model.SelectPathModel
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class SelectImageOrVideoItemAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SelectImageOrVideoItemAdapterCallback {
        /**
         * 点击删除按钮的回调
         */
        fun onClickCallback(model: SelectPathModel)

        /**
         * 点击图片的回调
         */
        fun onItemClick(model: SelectPathModel)

        /**
         * 添加文件
         */
        fun onSelectFile()
    }

    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater = LayoutInflater.from(context)
    var list = ArrayList<SelectPathModel>()
    private var selectImageOrVideoItemAdapterCallback: SelectImageOrVideoItemAdapterCallback? = null
    fun setSelectImageOrVideoItemAdapterCallback(selectImageOrVideoItemAdapterCallback: SelectImageOrVideoItemAdapterCallback?) {
        this.selectImageOrVideoItemAdapterCallback = selectImageOrVideoItemAdapterCallback
    }

    fun setData(list: List<SelectPathModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Example: the list is [image A, add tile] and video V is added. There is no old video to
     * drop, so the list becomes [A, tile, V]. sortSelectFile moves the tile to the end, giving [A,
     * V, tile], and sortSelectVideo moves V to the front, giving [V, A, tile].
     */
    fun addData(model: SelectPathModel) {
        if (model.type == 1) {
            deleteVideo()
        }
        list.add(model)
        // Both sorts run on every add, so an add tile is created here if the list had none, for
        // instance after setData with only images.
        sortSelectFile()
        sortSelectVideo()
        notifyDataSetChanged()
    }

    fun addData(list: List<SelectPathModel>) {
        // Only checks whether the batch holds a video. If it does, one existing video is removed
        // before the whole batch is appended.
        var isHaveVideo = false
        for (model in list) {
            if (model.type == 1) {
                isHaveVideo = true
                break
            }
        }
        if (isHaveVideo) {
            deleteVideo()
        }
        this.list.addAll(list)
        sortSelectFile()
        sortSelectVideo()
        notifyDataSetChanged()
    }

    /**
     * Keeps scanning to the end, so when several videos are present the last one found is removed.
     * With no video, the list is unchanged.
     */
    private fun deleteVideo() {
        var deleteModel: SelectPathModel? = null
        for (model in list) {
            if (model.type == 1) {
                deleteModel = model
            }
        }
        if (deleteModel != null) {
            list.remove(deleteModel)
        }
    }

    /**
     * Set only by sortSelectVideo, so it reflects the list as of the last addData call; setData
     * and deleteData leave it unchanged.
     */
    var isHaveVideo = false
    private fun sortSelectVideo() {
        var model0: SelectPathModel? = null
        for (model in list) {
            if (model.type == 1) {
                model0 = model
                break
            }
        }
        if (model0 != null) {
            list.remove(model0)
            list.add(0, model0)
            isHaveVideo = true
        } else {
            isHaveVideo = false
        }
    }

    /**
     * Moves the first add tile to the end, or creates a new type -1 model there when none exists.
     * Any further add tiles stay where they are.
     */
    private fun sortSelectFile() {
        var model0: SelectPathModel? = null
        for (model in list) {
            if (model.type == -1) {
                model0 = model
                break
            }
        }
        if (model0 == null) {
            model0 = SelectPathModel()
            model0.type = -1
        } else {
            list.remove(model0)
        }
        list.add(model0)
    }

    /**
     * Removes by equality and redraws without re-sorting, so the order and isHaveVideo stay as
     * they were.
     */
    fun deleteData(path: SelectPathModel) {
        list.remove(path)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_select_image_or_video, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        val model: SelectPathModel = list[position]
        // Images and videos both load model.path through Glide into the same view. Only the play
        // button differs between them.
        if (model.type == 0) {
            myViewHolder.view1.visibility = View.VISIBLE
            myViewHolder.view2.visibility = View.GONE
            myViewHolder.videoPlayBt.visibility = View.GONE
            Glide.with(context).load(model.path).into(myViewHolder.img)
        }
        if (model.type == 1) {
            myViewHolder.view1.visibility = View.VISIBLE
            myViewHolder.view2.visibility = View.GONE
            myViewHolder.videoPlayBt.visibility = View.VISIBLE
            Glide.with(context).load(model.path).into(myViewHolder.img)
        }
        // The add tile hides the picture area and shows view2, whose click asks for a new file
        // through onSelectFile.
        if (model.type == -1) {
            myViewHolder.view1.visibility = View.GONE
            myViewHolder.view2.visibility = View.VISIBLE
        }
        // Listeners are set on every tile, including the add tile, and each passes the model bound
        // at this position.
        myViewHolder.deleteBt.setOnClickListener {
            selectImageOrVideoItemAdapterCallback?.onClickCallback(model)
        }
        myViewHolder.img.setOnClickListener {
            selectImageOrVideoItemAdapterCallback?.onItemClick(model)
        }
        myViewHolder.view2.setOnClickListener {
            selectImageOrVideoItemAdapterCallback?.onSelectFile()
        }
        when (model.uploadState) {
            0 -> {
                //0上传中 1上传失败 2上传成功
                myViewHolder.loadingBg.visibility = View.VISIBLE
                // mutate gives this view its own copy of the background drawable's state. Setting
                // alpha to 120 on the 0 to 255 scale therefore dims only this tile and not others
                // sharing the drawable.
                myViewHolder.loadingBg.background.mutate().alpha = 120
                myViewHolder.qMUILoadingView.visibility = View.VISIBLE
                myViewHolder.uploadStateText.text = "上传中..."
            }
            1 -> {
                myViewHolder.loadingBg.visibility = View.VISIBLE
                // Failure keeps the dimmed overlay and its text but hides the spinner.
                myViewHolder.qMUILoadingView.visibility = View.INVISIBLE
                myViewHolder.loadingBg.background.mutate().alpha = 120
                myViewHolder.uploadStateText.text = "上传失败"
            }
            2 -> {
                myViewHolder.loadingBg.visibility = View.GONE
            }
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view1: RelativeLayout = itemView.findViewById(R.id.view1)
        val view2: LinearLayout = itemView.findViewById(R.id.view2)
        val img: QMUIRadiusImageView = itemView.findViewById(R.id.img)
        val videoPlayBt: ImageView = itemView.findViewById(R.id.videoPlayBt)
        val deleteBt: ImageView = itemView.findViewById(R.id.deleteBt)
        val loadingBg: RelativeLayout = itemView.findViewById(R.id.loadingBg)
        val qMUILoadingView: QMUILoadingView = itemView.findViewById(R.id.qMUILoadingView)
        val uploadStateText: TextView = itemView.findViewById(R.id.uploadStateText)
    }
}
