/*
 * Shows an evaluation form for one deduction. It fetches the items from the server as protobuf,
 * adds one EvaluateWriteItemView per item to linearView and keeps a matching EvaluateWriteModel in
 * `list`. Drafts saved earlier through UserMessageManager are put back into the item views. Each
 * item view reports edits through onSelectCallback, which enables or disables the commit button,
 * and asks for media through onSelectImage, which opens the picker for that view. Leaving the
 * screen with content asks whether to save a draft. Committing waits until every file has
 * uploaded, then sends one request with all items.
 */
package com.mivonex.android.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.order.dialog.SelectImageOrVideoDialog
import com.mivonex.android.order.model.EvaluateWriteModel
import com.mivonex.android.order.model.SelectPathModel
import com.mivonex.android.order.view.EvaluateSelectCallback
import com.mivonex.android.order.view.EvaluateWriteItemView
import com.mivonex.android.resourceUpload.SelectImageAndVideoManager
import com.mivonex.android.user.dialog.UserConfigDialog
import com.mivonex.android.utils.ToastManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.SigninOuterClass
import wellalia.UserEvaluate

/**
 * Implements EvaluateSelectCallback so every item view created in setData can call back into
 * onSelectCallback here.
 */
class EvaluateWriteActivity : BaseActivity(), EvaluateSelectCallback {
    //控件
    lateinit var back: ImageView
    lateinit var commitBt: TextView
    lateinit var linearView: LinearLayout
    lateinit var titleText: TextView

    //数据
    private var user: SigninOuterClass.Signin? = null
    /**
     * Key for both the info request and the local draft store; if the extra is absent, toString on
     * the null result stores the text "null".
     */
    private var deductionId = ""
    private var hospitalId = 0
    /**
     * One model per item view, in the same order as the views in linearView; checkIsSave,
     * onSelectCallback and commit read their fields.
     */
    private var list = ArrayList<EvaluateWriteModel>()
    private var selectImageOrVideoDialog: SelectImageOrVideoDialog? = null
    /**
     * The item view that last asked for media; selectFile delivers its picked files only to this
     * view.
     */
    private var currentEvaluateWriteItemView: EvaluateWriteItemView? = null
    /**
     * Decides the title, which ratings onSelectCallback requires and which satisfaction fields
     * commit sends.
     */
    private var openType = 0 //打开的类型  1：治疗满意度；2：术后满意度

    private var userConfigDialog: UserConfigDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_evaluate_write)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        commitBt = findViewById(R.id.commitBt)
        linearView = findViewById(R.id.linearView)

        // Any value other than 1 or 2, including the default 0, leaves the title as in the layout
        // and skips both rating checks.
        openType = intent.getIntExtra("openType", 0)
        when (openType) {
            1 -> {//治疗满意度
                titleText.text = "治疗满意度"
            }
            2 -> {//术后满意度
                titleText.text = "术后满意度"
            }
        }

        selectImageOrVideoDialog = SelectImageOrVideoDialog(activity)
        selectImageOrVideoDialog?.init()

        userConfigDialog = UserConfigDialog(activity)
        userConfigDialog?.init()
        // This dialog is shown only from the back handler when checkIsSave finds content.
        userConfigDialog?.setData("您尚未发布", "是否对已编辑内容进行保存？")
        userConfigDialog?.setRightText("保存")
        userConfigDialog?.userConfigDialogCallback = object : UserConfigDialog.UserConfigDialogCallback {
            override fun onRightClickCallback() {
                // The save button stores the whole model list under this deductionId, then closes
                // the screen.
                UserMessageManager.saveEvaluate(context, deductionId, list)
                ToastManager.imageToastSuccess("保存成功！")
                finish()
            }
        }
        userConfigDialog?.setUserConfigDialogLeftCallback(object : UserConfigDialog.UserConfigDialogLeftCallback {
            override fun onLeftClickCallback() {
                // The other button passes null instead of the list for this deductionId before
                // closing.
                UserMessageManager.saveEvaluate(context, deductionId, null)
                finish()
            }
        })
    }

    override fun initData() {
        deductionId = intent.getStringExtra("deductionId").toString()
        hospitalId = intent.getIntExtra("hospitalId", 0)
        user = UserTokenManager.getAccountMessage()
        getData()
    }

    override fun initClick() {
        back.setOnClickListener {
            // Without any entered text or files the screen closes with no prompt.
            if (checkIsSave()) {
                userConfigDialog?.show()
            } else {
                finish()
            }
        }
        commitBt.setOnClickListener {
            commit()
        }
        // The callback body is empty; picking is started through each item view's onSelectImage
        // instead.
        selectImageOrVideoDialog?.setSelectImageOrVideoDialogCallback(object : SelectImageOrVideoDialog.SelectImageOrVideoDialogCallback {
            override fun onSelectData(size: Int, type: Int) {
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true if any model has non-empty text or a file list with more than one entry.
     * Example: a single item with empty text and a fileList of size 1 gives false, so back closes
     * with no prompt.
     */
    private fun checkIsSave(): Boolean {
        var isSave = false
        for (item in list) {
            if (item.evaluateText.isNotEmpty()) {
                isSave = true
            }
            if (item.fileList != null && item.fileList!!.size > 1) {
                isSave = true
            }
        }
        return isSave

    }

    /**
     * Rebuilds the commit button state from all models. Every item needs text, and for openType 1
     * three ratings must be non-zero, for openType 2 two must be. Example: two items, the second
     * with text but treatment_satisfaction 0 under openType 1, disables the button. An empty list
     * leaves isCommit true and enables it.
     */
    override fun onSelectCallback() {
        var isCommit = true
        for (item in list) {
            if (item.evaluateText.isNotEmpty()) {
                //如果为治疗满意度，检查必选项
                if (openType == 1) {
                    if (item.consultation_satisfaction == 0 || item.treatment_satisfaction == 0 || item.price_satisfaction == 0) {
                        isCommit = false
                        break
                    }
                }
                //如果为术后满意度，检查必选项
                if (openType == 2) {
                    if (item.postoperative_satisfaction == 0 || item.effect_satisfaction == 0) {
                        isCommit = false
                        break
                    }
                }
            } else {
                isCommit = false
                break
            }
        }
        // The enabled style and isEnabled are switched together, so a disabled button cannot call
        // commit.
        if (isCommit) {
            commitBt.setBackgroundResource(R.drawable.login_bt_style1)
            commitBt.setTextColor(ContextCompat.getColor(activity, R.color.white))
            commitBt.isEnabled = true
        } else {
            commitBt.setBackgroundResource(R.drawable.login_bt_style2)
            commitBt.setTextColor(ContextCompat.getColor(activity, R.color.gray1))
            commitBt.isEnabled = false
        }
    }

    /**
     * The hardware back key is sent through the back button's listener so the draft prompt applies
     * to it too; returning true consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the item views once the activity is destroyed.
        linearView.removeAllViews()
    }

    /**
     * Forwards the count the item view gave to onSelectImage to the picker and turns the result
     * into SelectPathModel entries for currentEvaluateWriteItemView.
     */
    private fun selectFile(size: Int) {
        val selectImageAndVideoManager = SelectImageAndVideoManager()
        selectImageAndVideoManager.openSelectImage(activity, size, 1, object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>?) {
                if (result != null) {
                    // This local list shadows the field `list`; it only holds this pick's paths.
                    var list = ArrayList<SelectPathModel>()
                    for (item in result) {
                        var selectModel = SelectPathModel()
                        // realPath is preferred; TextUtils.isEmpty also treats null as empty, so
                        // availablePath is the fallback.
                        if (!TextUtils.isEmpty(item!!.realPath)) {
                            selectModel.path = item.realPath
                        } else {
                            selectModel.path = item.availablePath
                        }
                        // Video sets type 1 and image sets type 0; the image check runs second, so
                        // it wins when both match, and neither match keeps the model's default
                        // type.
                        if (PictureMimeType.isHasVideo(item.mimeType)) {
                            selectModel.type = 1
                        }
                        if (PictureMimeType.isHasImage(item.mimeType)) {
                            selectModel.type = 0
                        }
                        list.add(selectModel)
                    }
                    // If no view has been recorded, the safe call drops the result.
                    currentEvaluateWriteItemView?.addFile(list)
                }
            }

            override fun onCancel() {}
        })

    }




    /**
     * For each server item, this creates and wires a view, builds a model with the item and all
     * tags, restores any draft entry with the same itemId into the view, then adds model and view
     * together.
     */
    private fun setData(data: UserEvaluate.UserEvaluateInfo) {
        val evaluateList = UserMessageManager.getEvaluate(context, deductionId)
        for (item in data.itemsList) {
            val evaluateWriteItemView = EvaluateWriteItemView(activity, openType)
            evaluateWriteItemView.setEvaluateSelectCallback(this)
            evaluateWriteItemView.setEvaluateWriteItemViewCallback(object : EvaluateWriteItemView.EvaluateWriteItemViewCallback {
                override fun onSelectImage(size: Int) {
                    // A positive size records this view as the target before opening the picker;
                    // zero or less only shows the limit warning.
                    if (size > 0) {
                        currentEvaluateWriteItemView = evaluateWriteItemView
                        selectFile(size)
                    } else {
                        ToastManager.imageToastWarn("最多选择10张")
                    }
                }
            })
            evaluateWriteItemView.initView()
            val model = EvaluateWriteModel()
            model.data = item
            // Every model gets the full tag list from the response, not a per-item subset.
            model.tags.addAll(data.tagsList)
            evaluateWriteItemView.setData(model)
            if (evaluateList != null) {
                for (i in evaluateList) {
                    // Matching is by itemId only; if several drafts share it, each is applied in
                    // turn and the last wins.
                    if (item.itemId == i.data?.itemId ){
                        evaluateWriteItemView.refreshData(i)
                    }
                }
            }

            // Appending both here keeps `list` and linearView in response order.
            list.add(model)
            linearView.addView(evaluateWriteItemView.view)
        }


    }


//接口调用

    private fun getData() {
        val request = UserEvaluate.UserEvaluateInfoRequest
                .newBuilder()
                .setAccountId(user?.accountId)
                .setDeductionId(deductionId)
                .build()
        // The protobuf request is sent as raw bytes with an octet-stream type.
        val body = RequestBody.create(
                MediaType.parse("application/octet-stream"),
                request.toByteArray())
        val ResultCallbackListener = object : ResultCallbackListener<UserEvaluate.UserEvaluateInfoResponse>() {
            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

            override fun onNext(t: UserEvaluate.UserEvaluateInfoResponse) {
                val code = t.base.errCode
                val msg = t.base.errMag
                // When HttpResultCallback.onNext rejects the code, the loader is closed here and
                // setData is skipped. On success onComplete closes it.
                if (!HttpResultCallback.onNext(code, msg)) {
                    loadingDialog?.dismiss()
                    return
                }
                setData(t.data)
            }


            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
            }




            override fun onComplete() {
                loadingDialog?.dismiss()

            }
        }
        val map = HashMap<String, String>()
        // The token goes in a map beside the body; a null user turns it into the text "null".
        map["token"] = user?.token.toString()
        // The call runs on the io scheduler and callbacks run on the main thread, because setData
        // and the dialogs touch views.
        HttpMethodManger.getInstances().getApiService().userevaluateinfo(map, body)!!
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultCallbackListener)

    }


    /**
     * First stops if any file with a type other than -1 still has uploadState 0, then builds one
     * commit entry per model.
     */
    private fun commit() {
        var isUpload = true
        for (item in list) {
            if (item.fileList != null) {
                val file = item.fileList ?: ArrayList()
                for (i in file) {
                    // break leaves only the inner loop; the outer loop keeps going, but isUpload
                    // stays false.
                    if (i.type != -1 && i.uploadState == 0) { //还有未上传成功的
                        isUpload = false
                        break
                    }
                }
            }
        }
        if (!isUpload) {
            ToastManager.imageToastWarn("还有文件没有上传完")
            return
        }

        val builder =
                UserEvaluate.UserEvaluateCommitRequest.newBuilder()
        builder.accountId = user?.accountId
        builder.hospitalId = hospitalId
        builder.deductionId = deductionId

        for (item in list) {
            val itemBuilder = UserEvaluate.UserEvaluateCommit.newBuilder()
            // A model without data sends skuId 0.
            itemBuilder.skuId = item.data?.skuId ?: 0
            itemBuilder.itemId = item.data?.itemId

            itemBuilder.evaluateContent = item.evaluateText

            itemBuilder.itemPicturePath = item.getImageFileListStr()
            itemBuilder.itemVideoPath = item.getVideoFileListStr()
            itemBuilder.type = openType

            // Only the ratings for the current openType are set; the other satisfaction fields
            // stay at the builder's defaults.
            if (openType == 1) {
                itemBuilder.consultationSatisfaction = item.consultation_satisfaction
                itemBuilder.treatmentSatisfaction = item.treatment_satisfaction
                itemBuilder.priceSatisfaction = item.price_satisfaction
            }
            if (openType == 2) {
                itemBuilder.postoperativeSatisfaction = item.postoperative_satisfaction
                itemBuilder.effectSatisfaction = item.effect_satisfaction
            }
            // The model's tag builder is built fresh for each item.
            itemBuilder.tag = item.selectTag.build()
            builder.addEvaluates(itemBuilder.build())
        }
        val body = RequestBody.create(
                MediaType.parse("application/octet-stream"), builder.build().toByteArray())
        val ResultCallbackListener = object : ResultCallbackListener<UserEvaluate.UserEvaluateCommitResponse>() {
            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

            override fun onNext(t: UserEvaluate.UserEvaluateCommitResponse) {
                val code = t.base.errCode
                val msg = t.base.errMag
                if (!HttpResultCallback.onNext(code, msg)) {
                    loadingDialog?.dismiss()
                    return
                }
                // The screen closes only after the server accepts the code.
                ToastManager.imageToastSuccess("提交评价成功")
                finish()
            }

            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
                loadingDialog?.dismiss()
            }
        }
        val map = HashMap<String, String>()
        map["token"] = user?.token.toString()
        HttpMethodManger.getInstances().getApiService().userevaluatecommit(map, body)!!
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultCallbackListener)

    }

    companion object {
        /**
         * Does nothing for a null activity; the extra keys must match the ones read in initView
         * and initData.
         */
        fun Start(activity: Activity?, deductionId: String, hospitalId: Int, type: Int) {
            if (activity == null) return
            val intent = Intent(activity, EvaluateWriteActivity::class.java)
            intent.putExtra("deductionId", deductionId)
            intent.putExtra("hospitalId", hospitalId)
            intent.putExtra("openType", type)
            activity.startActivity(intent)
        }
    }
}
