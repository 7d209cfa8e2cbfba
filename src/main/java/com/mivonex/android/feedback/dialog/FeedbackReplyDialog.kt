/*
 * Lets the user write a reply to one feedback message, attach up to four images or videos with at
 * most one video, and send the reply to the server. Call init() before show() or dismiss(),
 * because the dialog and its views are lateinit and are only assigned there. The selection adapter
 * holds the chosen media: the picker adds to it, and submission reads it back. Pressing the bottom
 * button checks the text, then leavemsgAdd sends a protobuf request; on success it posts an
 * EventBus event and closes the dialog.
 */
package com.mivonex.android.feedback.dialog

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mivonex.android.R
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

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import wellalia.Leavemsg

/**
 * leaveMsgId is copied into every reply request built by this dialog, so one instance always
 * replies to the same message.
 */
class FeedbackReplyDialog(val activity: Activity, val leaveMsgId:Int) {
    private var layoutInflater: LayoutInflater = LayoutInflater.from(activity)
    private lateinit var dialog:Dialog
    /**
     * Cap on images plus videos combined; selectImageAndVideo refuses to open the picker once the
     * adapter holds this many.
     */
    private var maxSelectCount: Int = 4//最大选取的数量
    /**
     * Remaining video slots are this value minus the videos already selected.
     */
    private var maxSelectVideoCount: Int = 1//最多只能选一个视频
    private lateinit var view:View
    private lateinit var recyclerView: RecyclerView
    private lateinit var inputText:EditText
    private var totalCountText:TextView? = null
    private lateinit var leaveBottomBt:LinearLayout
    private lateinit var adapter: SelectImgOrVideoAdapter

    /**
     * setContentView must run before initView, because initView looks up views through the
     * inflated layout and wires their listeners.
     */
    fun init(){
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        view = layoutInflater.inflate(R.layout.dialog_feedback_reply, null)
        recyclerView = view.findViewById(R.id.recyclerView)
        inputText = view.findViewById(R.id.inputText)
        totalCountText = view.findViewById(R.id.totalCountText)
        leaveBottomBt = view.findViewById(R.id.leaveBottomBt)
        val dialogMinHeight = QMUIDisplayHelper.getScreenHeight(activity) / 5
        dialog.setContentView(view)
        initView()
        // With no window, the method returns here and the layout attributes below are skipped; the
        // listeners are already wired by then.
        val window = dialog.window ?: return
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        // Both dimensions are MATCH_PARENT and gravity is BOTTOM, so the window fills the screen
        // and the layout decides where its content sits.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }

    fun initView() {
        view.findViewById<ImageView>(R.id.closeBt)?.setOnClickListener {
            dismiss()
        }
        leaveBottomBt.setOnClickListener {
            // Text is trimmed before the empty check, so input made only of whitespace is rejected
            // with a warning toast.
            val content = inputText.text.toString().trim()
            if(TextUtils.isEmpty(content)){
                ToastManager.imageToastWarn("请输入您想反馈的内容")
                return@setOnClickListener
            }

            leavemsgAdd(leaveMsgId,content)
        }

        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the untrimmed text, so "ab " shows 3 even though the submitted content
                // would be "ab".
                totalCountText?.text = inputText.text?.length.toString()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        val layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager
        recyclerView.isFocusableInTouchMode = false
        val decoration = GridSpacingItemDecoration(QMUIDisplayHelper.dp2px(activity, 8), 4)
        recyclerView.addItemDecoration(decoration)
        adapter = SelectImgOrVideoAdapter(activity)
        adapter.isVideoPre = false
        adapter.setSelectImgOrVideoAdapterCallback(object :SelectImgOrVideoAdapter.SelectImgOrVideoAdapterCallback{
            override fun onSelectImageCallback() {
                // When the permission check fails, an explanation dialog is shown. Only its
                // right-button callback is overridden here, so the picker opens only after the
                // user confirms.
                if(!PermissionRecordManager.checkSelectImgPermissionResult(activity)){
                    val userConfigDialog = UserConfigDialog(activity)
                    userConfigDialog.init()
                    userConfigDialog.setData("权限申请","本颜想要访问您的照片和拍照，如果不允许无法分享照片或者视频")
                    userConfigDialog.leftBt?.text = "取消"
                    userConfigDialog.rightBt?.text = "确定"
                    userConfigDialog.userConfigDialogCallback = object :UserConfigDialog.UserConfigDialogCallback{
                        override fun onRightClickCallback() {
                            selectImageAndVideo()
                        }

                    }

                    userConfigDialog.show()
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

    //选择图片和视频
    private fun selectImageAndVideo(){
        // Example: 2 images and 1 video selected gives a total of 3, which is below 4. The picker
        // then allows 4-1-2 = 1 more image and 1-1 = 0 more videos.
        val imageCount = adapter.getImageSizeCount()
        val videoCount = adapter.getVideoSizeCount()
        //最多能选图片
        val maxImageCount = maxSelectCount
        if(imageCount + videoCount >= maxSelectCount){
            ToastManager.imageToastError("最多只能选" + maxSelectCount + "个")
            return
        }
        val maxVideoCount = maxSelectVideoCount - videoCount
        SelectImageAndVideoManager().openSelectImage(activity,maxImageCount-videoCount-imageCount,maxVideoCount,object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null result is ignored and a cancel does nothing, so the existing selection is
                // kept in both cases.
                if(result == null) return
                adapter.addData(result)
            }
            override fun onCancel() {

            }
        })
    }

    fun setData(){

    }

    fun show(){
        // Show and dismiss are skipped while the activity is finishing, because the dialog's
        // window depends on that activity.
        if(!activity.isFinishing){
            dialog.show()
        }
    }

    fun dismiss(){
        if(!activity.isFinishing) {
            dialog.dismiss()
        }
    }

    /**
     * Joins the selected media into two comma-separated strings, one for pictures (type 1) and one
     * for videos (type 2). Any other type is left out. With no selection, both strings stay empty.
     */
    private fun leavemsgAdd(leaveMsgId:Int, content:String){
        //处理文件
        var selectPicPathStr = ""
        var selectVideoPathStr = ""
        for(model in adapter.getSelectList()){
            //1：图片；2：视频
            if(model.type == 1){
                // Each model contributes its uploadUrl; for example, two pictures with URLs a and
                // b build "a,b," here.
                selectPicPathStr += model.uploadUrl + ","
            }
            if(model.type == 2){
                selectVideoPathStr += model.uploadUrl + ","
            }
        }
        if(!TextUtils.isEmpty(selectPicPathStr)){
            // Removes the trailing comma only when something was appended, turning "a,b," into
            // "a,b"; an empty string is left as it is.
            selectPicPathStr = selectPicPathStr.substring(0,selectPicPathStr.length - 1)
        }
        if(!TextUtils.isEmpty(selectVideoPathStr)){
            selectVideoPathStr = selectVideoPathStr.substring(0,selectVideoPathStr.length - 1)
        }
        //调用保存反馈接口
        val request = Leavemsg.LeaveMsgReplyRequest.newBuilder()
                .setReplyContent(content)
                .setReplyPicturePath(selectPicPathStr)
                .setReplyVideoPath(selectVideoPathStr)
                .setLeaveMsgId(leaveMsgId)
                .build()

        // The serialized protobuf bytes are sent as a raw octet-stream body.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"),request.toByteArray())
        val observer = object : ResultCallbackListener<Leavemsg.LeaveMsgReplyResponse>() {
            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onNext(model: Leavemsg.LeaveMsgReplyResponse) {
                val errCode = model.base.errCode
                val errMag = model.base.errMag
                // HttpResultCallback.onNext decides from the server's error code and message
                // whether the reply succeeded. On failure, the dialog stays open so the user can
                // retry.
                val isOK = HttpResultCallback.onNext(errCode, errMag)

                if (!isOK) return
                // Other subscribers receive the "AddFDReply" message and can react to the new
                // reply; the dialog closes afterwards.
                EventBus.getDefault().post(MessageEvent("AddFDReply"))
                dismiss()
            }

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }
        }
        val tokenMap: MutableMap<String, String> = HashMap()
        // If no account message is available, the safe call yields null, and toString() sends the
        // text "null" as the token.
        tokenMap["token"] = UserTokenManager.getAccountMessage()?.token.toString()
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // dismiss() and the toasts run on the UI thread.
        HttpMethodManger.getInstances().getApiService().leavemsgReply(tokenMap,body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
