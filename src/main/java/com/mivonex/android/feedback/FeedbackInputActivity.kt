/*
 * Collects a feedback message for a chosen hospital, with up to four attached images or videos,
 * and submits it. initView sets up a four-column media grid whose adapter holds the picked files.
 * Tapping the add item checks permission, then opens the picker, which feeds its results back into
 * the adapter. The hospital arrives later as a "SelectHospitalForFd" event that fills
 * selectHospitalId. Submitting checks the text and hospital, joins the files' upload URLs into the
 * request, posts it with the user's token, and on success broadcasts "AddFD" and closes.
 */
package com.mivonex.android.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.PermissionRecordManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.resourceUpload.SelectFileModel
import com.mivonex.android.resourceUpload.SelectImageAndVideoManager
import com.mivonex.android.resourceUpload.SelectImgOrVideoAdapter
import com.mivonex.android.user.dialog.UserConfigDialog
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.mivonex.android.utils.ToastManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Common
import wellalia.Leavemsg
import java.util.HashMap

class FeedbackInputActivity : BaseActivity(){

    lateinit var titleText:TextView
    lateinit var back:ImageView
    lateinit var recyclerView:RecyclerView
    lateinit var hospitalNameText:TextView
    lateinit var leaveBottomBt:TextView
    lateinit var selectHospital:RelativeLayout
    lateinit var inputText:EditText
    lateinit var totalCountText:TextView
    private lateinit var adapter:SelectImgOrVideoAdapter

    /**
     * Stays empty until a "SelectHospitalForFd" event arrives, and the submit button refuses to
     * send while it is empty.
     */
    private var selectHospitalId = ""
    /**
     * selectImageAndVideo subtracts what the adapter already holds from this total to get the
     * picker's remaining quota.
     */
    private var maxSelectCount = 4  //图片和视频合计最多能选四个
    private var maxSelectVideoCount = 1  //最多能选一个视频

    companion object{
        /**
         * A null context is ignored and nothing is started.
         */
        fun Start(activity:Context?){
            if(activity == null) return
            val intent = Intent(activity,FeedbackInputActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_feedback_input)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        hospitalNameText = findViewById(R.id.hospitalNameText)
        leaveBottomBt = findViewById(R.id.leaveBottomBt)
        selectHospital = findViewById(R.id.selectHospital)
        inputText = findViewById(R.id.inputText)
        totalCountText = findViewById(R.id.totalCountText)

        titleText.text = "我要留言"


        // Four columns, the same count passed to GridSpacingItemDecoration below so the spacing
        // matches the grid.
        val manager = StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL)
        recyclerView.layoutManager = manager
        //禁止rv的焦点变化
        recyclerView.isFocusableInTouchMode = false

        //设置间距
        val spacing = QMUIDisplayHelper.dp2px(activity,8)
        val gridSpacingItemDecoration = GridSpacingItemDecoration(spacing,4)
        recyclerView.addItemDecoration(gridSpacingItemDecoration)

        //创建适配器
        adapter = SelectImgOrVideoAdapter(context)
        adapter.isVideoPre = false
        adapter.setSelectImgOrVideoAdapterCallback(object :SelectImgOrVideoAdapter.SelectImgOrVideoAdapterCallback{
            override fun onSelectImageCallback() {
                // Without the permission, an explanation dialog is shown and the picker opens only
                // from its right-button callback; with it, the picker opens at once.
                val checkPermissionResult = PermissionRecordManager.checkSelectImgPermissionResult(context)
                if(!checkPermissionResult){
                    val dialog = UserConfigDialog(activity)
                    dialog.init()
                    dialog.setData("权限申请","本颜想要访问您的照片和拍照，如果不允许无法分享照片或者视频")
                    dialog.leftBt?.setText("取消")
                    dialog.rightBt?.setText("确定")
                    dialog.userConfigDialogCallback = object : UserConfigDialog.UserConfigDialogCallback{
                        override fun onRightClickCallback() {
                            selectImageAndVideo()
                        }
                    }
                    dialog.show()
                }else{
                    selectImageAndVideo()
                }
            }
            override fun onClickCallback(model: SelectFileModel) {
            }
        })
        recyclerView.adapter = adapter
        adapter.initSelect()

    }



    override fun initData() {

    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }

        // The chosen hospital does not come back as an activity result. It arrives through
        // onEventRefreshData.
        selectHospital.setOnClickListener {
            FeedbackForHospitalActivity.Start(context)
        }

        leaveBottomBt.setOnClickListener {
            val leaveText = inputText.text.toString()
            val trimValue = leaveText.trim()
            // The text is trimmed before the check, so input made only of whitespace is rejected,
            // and the trimmed text is what gets sent.
            if(TextUtils.isEmpty(trimValue)){
                ToastManager.imageToastWarn("请输入您想反馈的内容")
                return@setOnClickListener
            }

            // This runs after the text check, so with both missing only the content warning
            // appears.
            if(TextUtils.isEmpty(selectHospitalId)){
                ToastManager.imageToastWarn("请选择反馈医院")
                return@setOnClickListener
            }
            leavemsgAdd(trimValue,selectHospitalId)
        }

        inputText.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The counter shows the untrimmed length, whitespace included, and is refreshed on
                // every edit.
                totalCountText.text = inputText.text.length.toString()
            }
        })

    }


    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        if(messageEvent != null){
            // Events with any other code are ignored. For this code the data must be a
            // Common.HospitalBaseInfo for the cast to succeed.
            if(messageEvent.code.equals("SelectHospitalForFd")){
                val data = messageEvent.data as Common.HospitalBaseInfo
                hospitalNameText.text = data.hospitalName
                // Kept as a string because the request builder takes the hospital id as a string.
                selectHospitalId = data.hospitalId.toString()

            }
        }
    }


    //筛选图
    fun selectImageAndVideo(){
        //选择图片
        val imageSizeCount = adapter.getImageSizeCount()
        val videoSizeCount = adapter.getVideoSizeCount()
        val takeCount = imageSizeCount + videoSizeCount
        // For example, 3 images and 1 video give 4, which reaches the limit and stops here. 2
        // images and 1 video give 3 and go on to the picker.
        if (takeCount >= maxSelectCount) {
            //提示
            ToastManager.imageToastError("最多只能选" + maxSelectCount + "个")
            return
        }
        val selectImageAndVideoManager = SelectImageAndVideoManager()
        // With 2 images and no video this gives a video quota of 1 and a total quota of 4 - 0 - 2
        // = 2. The "image" number is really all remaining slots, images and videos together.
        val maxSelectVideoNum = maxSelectVideoCount - videoSizeCount
        val maxSelectImgNum = maxSelectCount - videoSizeCount - imageSizeCount
        selectImageAndVideoManager.openSelectImage(activity,maxSelectImgNum,maxSelectVideoNum,object :OnResultCallbackListener<LocalMedia>{
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                // A null result adds nothing, and cancelling the picker leaves the adapter
                // unchanged.
                if(result == null){
                    return
                }
                adapter.addData(result)
            }

            override fun onCancel() {

            }
        })
    }


    //留言
    private fun leavemsgAdd(content:String,hospitalId:String){
        //PicturePath  VideoPath

        var strPicturePath = ""
        var strVideoPath = ""

        // Type 1 entries go to the picture list and type 2 entries to the video list. Entries of
        // any other type are left out of the request.
        val inputMap = adapter.getSelectList()
        for (item in inputMap){
            if(item.type == 1){
                strPicturePath = strPicturePath + item.uploadUrl+","
            }
            if(item.type == 2){
                strVideoPath = strVideoPath + item.uploadUrl+","
            }
        }
        // Drops the trailing comma, so "a,b," becomes "a,b". With no pictures the field stays an
        // empty string.
        if(!TextUtils.isEmpty(strPicturePath)){
            strPicturePath = strPicturePath.substring(0,strPicturePath.length-1)
        }

        if(!TextUtils.isEmpty(strVideoPath)){
            strVideoPath = strVideoPath.substring(0,strVideoPath.length-1)
        }


        // Both path fields are always set, as empty strings when nothing of that kind was
        // attached.
        val request = Leavemsg.LeaveMsgAddRequest.newBuilder()
            .setContent(content)
            .setPicturePath(strPicturePath)
            .setVideoPath(strVideoPath)
            .setHospitalId(hospitalId)
            .build()

        // The built request is sent as its raw serialized bytes rather than as form or JSON data.
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )

        val subscriber = object : ResultCallbackListener<Leavemsg.LeaveMsgAddResponse>(){
            override fun onNext(t: Leavemsg.LeaveMsgAddResponse) {
                // The response is handled only when HttpResultCallback.onNext accepts its error
                // code and message. Otherwise the screen stays open so the user can retry.
                if(!HttpResultCallback.onNext(t.base.errCode,t.base.errMag)){
                    return
                }
                // The event is sent before finish() so that listeners can react to the new entry,
                // such as by refreshing their data.
                sendEventMessage(MessageEvent("AddFD"))
                finish()
            }

            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

        }

        val headerMap: MutableMap<String, String> = HashMap()
        // If getAccountMessage() returns null, the safe call gives null and toString() turns it
        // into the text "null", which is then sent as the token.
        headerMap["token"] = UserTokenManager.getAccountMessage()?.token.toString()
        // The call runs on the io scheduler, and results are observed on the main thread so that
        // onNext can post events and finish the activity.
        HttpMethodManger.getInstances()
            .apiService
            .leavemsgAdd(headerMap,requestBody)
            .subscribeOn(Schedulers.io())
            //取消订阅在 io 线程执行
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }
}
