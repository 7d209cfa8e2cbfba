/*
 * Builds and drives one form block for reviewing an order item: a product header, rows of star
 * grades and tags, a text box, and a grid of picked images or videos that are uploaded as they are
 * added. initView inflates the layout and wires the grid adapter and listeners; setData binds an
 * EvaluateWriteModel and builds the grade rows for openType; refreshData restores earlier input;
 * and addFile adds picks and starts their uploads. The bound EvaluateWriteModel is the shared
 * state: grade rows, the text watcher and the upload callbacks all write into it, and most changes
 * are reported through evaluateSelectCallback. Calls must come in order: initView, then setData,
 * before refreshData, addFile or any typing, because the adapter and the model are lateinit.
 */
package com.mivonex.android.order.view

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.order.adapter.SelectImageOrVideoItemAdapter
import com.mivonex.android.order.model.EvaluateWriteModel
import com.mivonex.android.order.model.SelectPathModel
import com.mivonex.android.preview.PreviewMainActivity
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.FileUtil
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MyTextWatcher
import com.mivonex.android.utils.OnlyIdUtils
import com.mivonex.android.utils.ToastManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.SigninOuterClass
import wellalia.Upload

/**
 * openType chooses the grade rows: 1 builds rows 1 to 3, 2 builds rows 4 and 5, and any other
 * value builds none.
 */
class EvaluateWriteItemView(val activity: Activity,  val openType: Int) {

    /**
     * Asks the host to open a picker; size is how many more items may be chosen.
     */
    interface EvaluateWriteItemViewCallback{
        fun onSelectImage(size: Int)
    }

    /**
     * Fired after a file is added or removed, a star grade is picked or the text changes; tag
     * picks do not fire it.
     */
    private var evaluateSelectCallback: EvaluateSelectCallback? =null

    fun setEvaluateSelectCallback(evaluateSelectCallback: EvaluateSelectCallback?) {

        this.evaluateSelectCallback = evaluateSelectCallback

    }
    private var evaluateWriteItemViewCallback: EvaluateWriteItemViewCallback? =null
    fun setEvaluateWriteItemViewCallback(evaluateWriteItemViewCallback: EvaluateWriteItemViewCallback?) {
        this.evaluateWriteItemViewCallback = evaluateWriteItemViewCallback
    }
    /**
     * Reports the adapter's isHaveVideo flag; it throws if initView has not run yet.
     */
    fun getIsHaveSelect(): Boolean {
        return selectImageOrVideoItemAdapter.isHaveVideo
    }
    var view:View?=null
    var nameText:TextView?=null
    var skuName:TextView?=null
    var img: QMUIRadiusImageView?=null
    var inputText: EditText?=null
    var starView: LinearLayout?=null
    var selectBt: LinearLayout?=null
    var recyclerView: RecyclerView?=null
    private val layoutInflater: LayoutInflater
    /**
     * Holds the grade rows built for the current openType; refreshData walks it to restore grades,
     * and each setData rebuilds it.
     */
    var starList= arrayListOf<EvaluateWriteStarLabelView>()
    /**
     * Registered on inputText by initClick; its callback copies the text into the model.
     */
    val watcher= MyTextWatcher()
    lateinit var selectImageOrVideoItemAdapter: SelectImageOrVideoItemAdapter
    internal lateinit var evaluateWriteModel: EvaluateWriteModel
    init {
         layoutInflater = LayoutInflater.from(activity)
    }
    fun initView(){
         view = layoutInflater.inflate(R.layout.item_evaluate_write, null)
        // The view with id rightView is hidden in this form.
        val leftView: LinearLayout? = view?.findViewById(R.id.rightView)
        leftView?.visibility = View.GONE
        nameText = view?.findViewById(R.id.nameText)
        img = view?.findViewById(R.id.img)
        skuName = view?.findViewById(R.id.skuName)

        inputText = view?.findViewById(R.id.inputText)
        starView = view?.findViewById(R.id.starView)
        selectBt = view?.findViewById(R.id.selectBt)
        recyclerView = view?.findViewById(R.id.recyclerView)
        // The grid has 3 columns with 8dp spacing, matching the GridLayoutManager span below.
        var itemDecoration = GridSpacingItemDecoration(QMUIDisplayHelper.dp2px(activity,8), 3)
        recyclerView?.layoutManager = GridLayoutManager(activity, 3)
        // Nested scrolling is turned off so the grid does not scroll on its own inside the
        // enclosing page.
        recyclerView?.isFocusableInTouchMode = false;
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.addItemDecoration(itemDecoration)
        selectImageOrVideoItemAdapter = SelectImageOrVideoItemAdapter(activity)
        recyclerView?.adapter = selectImageOrVideoItemAdapter
        selectImageOrVideoItemAdapter.setSelectImageOrVideoItemAdapterCallback(object:
            SelectImageOrVideoItemAdapter.SelectImageOrVideoItemAdapterCallback {
            // The delete action removes the entry, then checkFileSize may switch back to the lone
            // select button once only the add entry remains.
            override fun onClickCallback(model: SelectPathModel) {
                selectImageOrVideoItemAdapter.deleteData(model)
                checkFileSize()
                evaluateSelectCallback?.onSelectCallback()
            }

            // The tapped entry becomes the starting item, using path for images and videoPath for
            // videos, and every image or video in the grid is copied into a fresh preview list;
            // entries whose type is neither 0 nor 1 are left out.
            override fun onItemClick(model: SelectPathModel) {
                val mode = PreviewFileModel()
                if (model.type == 0){
                    mode.path = model.path
                    mode.type = 0
                }
                if (model.type == 1){
                    mode.path = model.videoPath
                    mode.type = 1
                }
                val list = arrayListOf<PreviewFileModel>()
                for (item in  selectImageOrVideoItemAdapter.list) {
                    val mode = PreviewFileModel()
                    if (item.type == 0) {
                        mode.path = item.path
                        mode.type = 0
                        list.add(mode)
                    }
                    if (item.type == 1) {
                        mode.videoPath = item.path
                        mode.path = item.path
                        mode.type = 1
                        list.add(mode)
                    }
                }
                PreviewMainActivity.Start(activity, mode, list)
            }

            override fun onSelectFile() {
                // The count includes the add entry, so with 3 files the adapter holds 4 items and
                // 10 - 4 + 1 = 7 more may be picked; with 12 items the result is -1, which is
                // clamped to 0.
                var selectImageNum = 10-selectImageOrVideoItemAdapter.itemCount+1
                if (selectImageNum < 0){
                    selectImageNum = 0
                }

                evaluateWriteItemViewCallback?.onSelectImage(selectImageNum)

            }

        })
        initClick()
    }


    private fun createStarLabelView1() {
        starView?.removeAllViews()
        starList.clear()
        // Each row is told its own number i, which the listeners below capture to pick the model
        // field they write.
        for (i in 1..3) {
            val imageView = EvaluateWriteStarLabelView(activity)
            imageView.initView()
            imageView.setData(i, evaluateWriteModel.tags)
            imageView.callback = object : EvaluateWriteStarLabelView.Callback {
                // Tag picks only update the model and do not fire evaluateSelectCallback.
                override fun onSelectTags(str: String) {
                    when (i) {
                        1 -> {
                            evaluateWriteModel.selectTag.consultationTag = str
                        }
                        2 -> {
                            evaluateWriteModel.selectTag.treatmentTag = str

                        }
                        3 -> {
                            evaluateWriteModel.selectTag.priceTag = str

                        }


                    }
                }

                override fun onSelectStarGrade(grade: Int) {
                    when (i) {
                        1 -> {
                            evaluateWriteModel.consultation_satisfaction = grade
                        }
                        2 -> {
                            evaluateWriteModel.treatment_satisfaction = grade
                        }
                        3 -> {
                            evaluateWriteModel.price_satisfaction = grade
                        }
                    }
                    evaluateSelectCallback?.onSelectCallback()
                }
            }
            starList.add(imageView)
            starView?.addView(imageView.view)
        }
    }
    /**
     * Same as createStarLabelView1, but builds rows 4 and 5 for postoperative and effect grades.
     */
    private fun createStarLabelView2() {
        starView?.removeAllViews()
        starList.clear()
        for (i in 4..5) {
            val imageView = EvaluateWriteStarLabelView(activity)
            imageView.initView()
            imageView.setData(i, evaluateWriteModel.tags)
            imageView.callback = object : EvaluateWriteStarLabelView.Callback {
                override fun onSelectTags(str: String) {

                    when (i) {
                        4 -> {
                            evaluateWriteModel.selectTag.postoperativeTag = str
                        }
                        5 -> {
                            evaluateWriteModel.selectTag.effectTag = str
                        }

                    }
                }

                override fun onSelectStarGrade(grade: Int) {

                    when (i) {
                        4 -> {
                            evaluateWriteModel.postoperative_satisfaction = grade
                        }
                        5 -> {
                            evaluateWriteModel.effect_satisfaction = grade
                        }

                    }
                    evaluateSelectCallback?.onSelectCallback()
                }
            }
            starList.add(imageView)
            starView?.addView(imageView.view)
        }
    }

    /**
     * Replaces the bound model and rebuilds the grade rows, so any earlier row state is dropped;
     * it does not touch the file grid or the text box.
     */
    fun setData(evaluateWriteModel: EvaluateWriteModel){
        this.evaluateWriteModel = evaluateWriteModel
        val model = evaluateWriteModel.data
        nameText?.text =model?.itemName
        // The picture URL is the file server base, a slash, then itemPicture.
        ImageUtil.loadImage(HttpMethodManger.FileUrl+"/"+model?.itemPicture, img)

        // A missing or empty SKU name hides its label; otherwise it is shown on one line and ends
        // in an ellipsis when too long.
        if (TextUtils.isEmpty(model?.skuName)){
            skuName?.visibility = View.GONE
        }else{
            skuName?.visibility = View.VISIBLE
            skuName?.text = model?.skuName
            skuName?.setLines(1)
            skuName?.setEllipsize(TextUtils.TruncateAt.END)
        }

        when(openType){
            1->{
                createStarLabelView1()
            }
            2->{
                createStarLabelView2()
            }
        }
    }

    /**
     * Copies saved values into the bound model field by field instead of swapping the object, so
     * the rows' listeners keep writing to the same model.
     */
    fun refreshData(evaluateWriteModelTemp: EvaluateWriteModel){
        evaluateWriteModel.evaluateText = evaluateWriteModelTemp.evaluateText
        evaluateWriteModel.price_satisfaction = evaluateWriteModelTemp.price_satisfaction
        evaluateWriteModel.treatment_satisfaction = evaluateWriteModelTemp.treatment_satisfaction
        evaluateWriteModel.postoperative_satisfaction = evaluateWriteModelTemp.postoperative_satisfaction
        evaluateWriteModel.effect_satisfaction = evaluateWriteModelTemp.effect_satisfaction
        evaluateWriteModel.consultation_satisfaction = evaluateWriteModelTemp.consultation_satisfaction
        evaluateWriteModel.videoThuImageUrl = evaluateWriteModelTemp.videoThuImageUrl

        if (evaluateWriteModelTemp.fileList!=null){
            val  listTemp = arrayListOf<SelectPathModel>()
            var listItem = evaluateWriteModelTemp.fileList
            if (listItem == null){
                listItem = arrayListOf()
            }
            // Only files that finished uploading are restored
            for (item in listItem){
                // Entries that failed (state 1) or never started (state 0) are dropped, so addFile
                // below never uploads them again.
                if (item.uploadState == 2 && item.uploadUrl.length>0){
                    listTemp.add(item)
                }
            }
            addFile(listTemp)
        }

        // setText fires the watcher, which writes the text back into the model and calls
        // evaluateSelectCallback.
        inputText?.setText(evaluateWriteModelTemp.evaluateText)
        // Each row is matched to its grade by its type, using the values just copied into the
        // model.
        for( imageView in starList){
            if (imageView.type == 1){
                imageView.refreshData(evaluateWriteModel.consultation_satisfaction)
            }
            if (imageView.type == 2){
                imageView.refreshData(evaluateWriteModel.treatment_satisfaction)
            }
            if (imageView.type == 3){
                imageView.refreshData(evaluateWriteModel.price_satisfaction)
            }
            if (imageView.type == 4){
                imageView.refreshData(evaluateWriteModel.postoperative_satisfaction)
            }
            if (imageView.type == 5){
                imageView.refreshData(evaluateWriteModel.effect_satisfaction)
            }
        }
    }



    /**
     * Adds the entries to the grid, points the model's fileList at the adapter's list, and starts
     * uploads only for entries in state 0, so restored entries in state 2 are not sent again.
     */
    fun addFile(listTemp: List<SelectPathModel>) {
        selectImageOrVideoItemAdapter.addData(listTemp)
        evaluateWriteModel.fileList = selectImageOrVideoItemAdapter.list
        evaluateSelectCallback?.onSelectCallback()
        checkFileSize()
        for (item in listTemp){
            if (item.uploadState == 0){
                // For a video, a thumbnail is taken from the file and uploaded on its own, apart
                // from the video itself.
                if (item.type == 1){
                    val videoThu =  CommonUtils.getVideoThumb(item.path)
                    uploadFile(videoThu)
                }
                uploadFile(item)
            }
        }

    }



    // With only the add entry left, show the select button instead of the grid
    private fun checkFileSize(){
        // An item count of 1 means only the add entry is left, as the comment above says.
        if (selectImageOrVideoItemAdapter.itemCount == 1){
            selectBt?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        }else{
            selectBt?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
    }


    /**
     * Registered once from initView; the select button asks for the full 10 since it shows only
     * when no file is picked.
     */
    fun initClick() {
        selectBt?.setOnClickListener {
            evaluateWriteItemViewCallback?.onSelectImage(10)
        }

        watcher.setMyTextWatcherCallback(object:
            MyTextWatcher.MyTextWatcherCallback {
            override fun afterTextChanged() {
                // This reads evaluateWriteModel, so typing before setData would throw.
                evaluateWriteModel.evaluateText = inputText?.text.toString()
                evaluateSelectCallback?.onSelectCallback()
            }
        })
        inputText?.addTextChangedListener(watcher)
    }

    /**
     * Reads the whole file into memory, then sends it; the callbacks set uploadState to 1 on
     * failure or to 2 with the returned path on success, and refresh the grid so the entry shows
     * its new state.
     */
    private fun uploadFile(model: SelectPathModel) {
        Log.e("path",model.path)

        val data = FileUtil().File2byte(model.path)
        val requestBodyPhoto: ResultCallbackListener<Upload.UploadResponse> =
            object :
                ResultCallbackListener<Upload.UploadResponse>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                    model.uploadState = 1
                    selectImageOrVideoItemAdapter.notifyDataSetChanged()
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Upload.UploadResponse) {
                    val code = t.status.errCode
                    val errMag = t.status.getErrMag()
                    // A non-success status counts as a failure, the same as a transport error.
                    if (!HttpResultCallback.onNext(code, errMag)) {
                        model.uploadState = 1
                        selectImageOrVideoItemAdapter.notifyDataSetChanged()
                        return
                    }
                    val filePkgId = t.getPath()
                    Log.e("img",filePkgId)
                    model.uploadUrl = filePkgId
                    model.uploadState = 2
                    selectImageOrVideoItemAdapter.notifyDataSetChanged()


                }

            }
        // Type 1 entries are sent as mp4 videos; all others go as plain files.
        if (model.type == 1) {
            uploadFile(data, requestBodyPhoto, true)
        } else {
            uploadFile(data, requestBodyPhoto, false)
        }
    }



    /**
     * Uploads a video thumbnail. Success stores the returned path in videoThuImageUrl, so with
     * several videos the last response to arrive wins; failure only shows the error.
     */
    private fun uploadFile(m: Bitmap) {
        val requestBodyPhoto: ResultCallbackListener<Upload.UploadResponse> =
            object :
                ResultCallbackListener<Upload.UploadResponse>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Upload.UploadResponse) {
                    val code = t.status.errCode
                    val errMag = t.status.getErrMag()
                    if (!HttpResultCallback.onNext(code, errMag)) {
                        selectImageOrVideoItemAdapter.notifyDataSetChanged()
                        return
                    }

                    val filePkgId = t.getPath()
                   Log.e("videoThuImg",filePkgId)
                    evaluateWriteModel.videoThuImageUrl = filePkgId
                }

            }
        val listener = requestBodyPhoto
        uploadFile(CommonUtils.getBytes(m),listener)
    }

    /**
     * When data is null a toast is shown and the listener is never called, so the entry keeps
     * uploadState 0 and no callback runs.
     */
    private fun uploadFile(data: ByteArray?, listener: ResultCallbackListener<Upload.UploadResponse>,isVideoMp4: Boolean) {
        if (data == null) {
            ToastManager.imageToastError("读取文件失败")
            return
        }
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"), data)
        val userInfo: SigninOuterClass.Signin? = UserTokenManager.getAccountMessage()
        val params: MutableMap<String, String> = HashMap()
        params["Content-Disposition"] = "attachment"
        params["Content-Type"] = "application/octet-stream"
        // The range covers the whole body in one piece: for 1000 bytes it reads bytes 0-999/1000.
        params["X-Content-Range"] = "bytes 0-" + (data.size - 1) + "/" + data.size
        params["Content-Length"] = data.size.toString()
        // Every upload gets a new id with the -photos suffix, videos included.
        params["Session-ID"] = OnlyIdUtils.next() + "-photos"
        // The concatenation turns a missing account or token into the text null instead of
        // failing.
        params["token"] = "" + userInfo?.token
        if (isVideoMp4) {
            params["fname"] = ".mp4"
        }

        // The request runs on the io scheduler and the callbacks run on the main thread, where
        // they touch the adapter and the model.
        HttpMethodManger.instances2.getApiService()
            .upload(params, requestBody).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程
            .subscribe(listener)

    }

    /**
     * Shorthand for a non-video upload, used by the thumbnail path.
     */
    private fun uploadFile(
        data: ByteArray?,
        listener: ResultCallbackListener<Upload.UploadResponse>
    ) {
        uploadFile(data, listener, false)
    }

}
