/*
 * Shows the picked images and videos next to a pick button, and uploads each new file as soon as
 * it is added. Each item is a SelectFileModel in list: type 0 is the button, 1 an image and 2 a
 * video, and its uploadState (0, 1 or 2) chooses the overlay drawn in onBindViewHolder. addData
 * turns LocalMedia into models, shows them and then starts their uploads. Each upload callback
 * writes the returned path and state back into its model and redraws. setData should run before
 * addData, because videos are inserted at index 1.
 */
package com.mivonex.android.resourceUpload

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.FileUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.OnlyIdUtils
import com.mivonex.android.utils.ToastManager
import com.bumptech.glide.Glide
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.SigninOuterClass
import wellalia.Upload

class SelectImgOrVideoAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater = LayoutInflater.from(context)
    /**
     * Holds the media items and the type-0 button; getItemCount and onBindViewHolder read it
     * directly, so its order is the display order.
     */
    var list: ArrayList<SelectFileModel> = arrayListOf()
    /**
     * Stays null until set, and taps then do nothing.
     */
    private var selectImgOrVideoAdapterCallback: SelectImgOrVideoAdapterCallback? = null
    fun setSelectImgOrVideoAdapterCallback(selectImgOrVideoAdapterCallback: SelectImgOrVideoAdapterCallback?) {
        this.selectImgOrVideoAdapterCallback = selectImgOrVideoAdapterCallback
    }
    /**
     * When true, each added video also has a thumbnail taken and uploaded, which fills
     * videoPreviewUrl.
     */
    var isVideoPre = true

    interface SelectImgOrVideoAdapterCallback {
        //选择图片
        fun onSelectImageCallback()

        //点击item
        fun onClickCallback(model: SelectFileModel)
    }

    /**
     * Replaces the contents and then appends one button model; an empty list leaves only the
     * button.
     */
    fun setData(it: List<SelectFileModel>) {
        list.clear()
        list.addAll(it)
        initSelect()
        notifyDataSetChanged()
    }

    //初始化按钮
    fun initSelect() {
        list.add(SelectFileModel().apply {
            this.type = 0
        })
        notifyDataSetChanged()
    }

    /**
     * Videos go in at index 1 and images at the end, so list must already hold at least one entry.
     * Only the models made in this call are uploaded.
     */
    fun addData(result: MutableList<LocalMedia>) {
        val addList = arrayListOf<SelectFileModel>()
        result.forEach {
            SelectFileModel().apply {
                //视频
                if (PictureMimeType.isHasVideo(it.mimeType)) {
                    type = 2
                    // Videos use realPath when it is non-empty and path otherwise.
                    path = if (!TextUtils.isEmpty(it.realPath)) {
                        it.realPath
                    } else {
                        it.path
                    }
                    list.add(1, this)
                    addList.add(this)
                }
                //图片
                if (PictureMimeType.isHasImage(it.mimeType)) {
                    type = 1
                    path = if (!TextUtils.isEmpty(it.compressPath)) { //有压缩
                        it.compressPath
                    } else { //无压缩使用原图
                        it.availablePath
                    }
                    list.add(this)
                    addList.add(this)
                }
            }
        }
        //显示的同时上传
        notifyDataSetChanged()
        //上传链接
        addList.forEach {
            // New models start with uploadState 0, so they show the spinner until their callback
            // sets 1 or 2.
            if (it.type == 1 || it.type == 2) {
                uploadFile(it)
            }
            if (isVideoPre) {
                if (it.type == 2) {
                    // The thumbnail is a second upload for the same model. Its failure marks the
                    // whole item failed (state 1), while its success only fills videoPreviewUrl.
                    val videoThumb = CommonUtils.getVideoThumb(it.path)
                    uploadFile(videoThumb, it)
                }
            }
        }
    }

    /**
     * Counts only type 1; for items of types 2, 1, 1 and 0 it returns 2. Videos are counted in the
     * same way below.
     */
    fun getImageSizeCount(): Int {
        var count = 0
        list.forEach {
            if (it.type == 1) {
                count++
            }
        }
        return count
    }

    fun getVideoSizeCount(): Int {
        var count = 0
        list.forEach {
            if (it.type == 2) {
                count++
            }
        }
        return count
    }

    /**
     * Returns a new list without the button, in display order and whatever the upload state, so
     * callers must check uploadState themselves.
     */
    fun getSelectList(): ArrayList<SelectFileModel> {
        val arrayListOf = arrayListOf<SelectFileModel>()
        list.forEach {
            if (it.type == 1 || it.type == 2) {
                arrayListOf.add(it)
            }
        }
        return arrayListOf
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img = itemView.findViewById<QMUIRadiusImageView>(R.id.img)
        val closeBt = itemView.findViewById<ImageView>(R.id.closeBt)
        val playIcon = itemView.findViewById<ImageView>(R.id.playIcon)
        val loadingBg = itemView.findViewById<RelativeLayout>(R.id.loadingBg)
        val qMUILoadingView = itemView.findViewById<QMUILoadingView>(R.id.qMUILoadingView)
        val uploadStateText = itemView.findViewById<TextView>(R.id.uploadStateText)

        init {
            // mutate() gives this holder its own drawable state, so the alpha of 120 out of 255
            // does not change other views that share the same background.
            loadingBg.background.mutate().alpha = 120
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(layoutInflater.inflate(R.layout.item_feedback_select_img, null))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, p: Int) {
        val holder = holder_ as MyViewHolder
        val model = list[p]

        //播放按钮
        holder.playIcon.visibility = View.GONE

        // Holders are reused, so each type sets its own views; playIcon was hidden just above and
        // only type 2 shows it again.
        if (model.type == 1) {
            Glide.with(context).load(model.path).into(holder.img)
            holder.closeBt.visibility = View.VISIBLE
        }
        if (model.type == 2) {
            Glide.with(context).load(model.path).into(holder.img)
            holder.closeBt.visibility = View.VISIBLE
            holder.playIcon.visibility = View.VISIBLE

        }
        // The button has no close button and no upload overlay.
        if (model.type == 0) {
            holder.img.setImageResource(R.mipmap.select_img_icon)
            holder.closeBt.visibility = View.GONE
            holder.loadingBg.visibility = View.GONE
        }

        //状态
        if (model.type == 1 || model.type == 2) {

            // State 0 shows the overlay with the spinner, 1 shows the overlay with the spinner
            // hidden, and 2 hides the overlay. Any other value leaves the views as the last
            // binding left them.
            when (model.uploadState) {
                //上传中
                0 -> {
                    holder.loadingBg.visibility = View.VISIBLE
                    holder.qMUILoadingView.visibility = View.VISIBLE
                    holder.uploadStateText.text = "上传中..."
                }
                //上传失败
                1 -> {
                    holder.loadingBg.visibility = View.VISIBLE
                    holder.qMUILoadingView.visibility = View.INVISIBLE
                    holder.uploadStateText.text = "上传失败"
                }
                //上传成功
                2 -> {
                    holder.loadingBg.visibility = View.GONE
                }
            }
        }
        // Removes by the position captured at bind time; notifyDataSetChanged rebinds every row,
        // so later listeners get the new positions. Only media items show closeBt.
        holder.closeBt.setOnClickListener {
            list.removeAt(p)
            notifyDataSetChanged()
        }
        // Taps on media pass the model to onClickCallback, and a tap on the button calls
        // onSelectImageCallback.
        holder.itemView.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (model.type == 1 || model.type == 2) {
                    selectImgOrVideoAdapterCallback?.onClickCallback(model)
                }
                if (model.type == 0) {
                    selectImgOrVideoAdapterCallback?.onSelectImageCallback()
                }
            }
        })
    }

    //图片上传
    private fun uploadFile(bitMap: Bitmap, model: SelectFileModel) {
        // Sends the thumbnail's bytes with isVideoMp4 left at false, so no fname header is added.
        uploadFile(
            CommonUtils.getBytes(bitMap),
            object : ResultCallbackListener<Upload.UploadResponse>() {
                override fun onNext(t: Upload.UploadResponse) {
                    val isSuccess = HttpResultCallback
                        .onNext(t.status.errCode, t.status.errMag)
                    if (!isSuccess) {
                        model.uploadState = 1
                        notifyDataSetChanged()
                        return
                    }
                    // uploadState is left unchanged here, so the video's own upload decides
                    // success.
                    model.videoPreviewUrl = t.path
                    notifyDataSetChanged()
                }

                override fun onSubscribe(d: Disposable) = Unit
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                    model.uploadState = 1
                    notifyDataSetChanged()
                }

                override fun onComplete() {
                }
            })
    }

    //图片视频上传
    private fun uploadFile(model: SelectFileModel) {
        // Reads the whole file into memory; a null result is caught by the upload method below.
        val bs = FileUtil().File2byte(model.path)
        val listener = object : ResultCallbackListener<Upload.UploadResponse>() {
            override fun onNext(t: Upload.UploadResponse) {
                val isSuccess = HttpResultCallback
                    .onNext(t.status.errCode, t.status.errMag)
                if (!isSuccess) {
                    model.uploadState = 1
                    notifyDataSetChanged()
                    return
                }
                // Only this path sets state 2 and stores the link that the caller reads later.
                model.uploadUrl = t.path
                model.uploadState = 2
                notifyDataSetChanged()
            }

            override fun onSubscribe(d: Disposable) = Unit
            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
                model.uploadState = 1
                notifyDataSetChanged()
            }

            override fun onComplete() {
            }
        }
        // Images are sent without the fname header and videos with it; other types are never sent.
        if (model.type == 1) {
            uploadFile(bs, listener, false)
        }
        if (model.type == 2) {
            uploadFile(bs, listener, true)
        }
    }

    private fun uploadFile(
        data: ByteArray?,
        listener: ResultCallbackListener<Upload.UploadResponse>,
        isVideoMp4: Boolean = false
    ) {

        // The listener is never called on this path, so the item keeps its current uploadState.
        if (data == null) {
            ToastManager.imageToastError(
                "读取文件失败"
            )
            return
        }

        val requestBody = RequestBody
            .create(MediaType.parse("application/octet-stream"), data)

        val headMap = hashMapOf<String, String>().apply {
            put("Content-Disposition", "attachment")
            put("Content-Type", "application/octet-stream")
            // The file goes in one request, so the range covers all of it: 1000 bytes gives "bytes
            // 0-999/1000".
            put("X-Content-Range", "bytes 0-${data.size - 1}/${data.size}")
            put("Content-Length", data.size.toString())
            put("Session-ID", "${OnlyIdUtils.next()}-photos")
            val accountMessage: SigninOuterClass.Signin? = UserTokenManager.getAccountMessage()
            // With no account, the ?. call yields null, and toString() sends the text "null".
            put("token", accountMessage?.token.toString())
            //上传视频中同时上传mp4文件时添加
            if (isVideoMp4) {
                put("fname", ".mp4")
            }
        }
        // The request and its disposal run on the io scheduler, and results come back on the main
        // thread, where the callbacks may touch views and call notifyDataSetChanged.
        val observable = HttpMethodManger.instances
            .apiService
            .upload(headMap, requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Passes the prepared request and the listener to HttpMethodManger's start.
        HttpMethodManger.instances.start(observable, listener)
    }
}
