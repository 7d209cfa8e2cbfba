/*
 * Lets the user pick consultation projects and either create a new visit record or change the
 * project list of an existing one. Start packs the mode, the refresh target and an optional record
 * into the Intent, and initData reads them back, switches between the create and edit layouts, and
 * asks ConsultationDataHandle to load the project catalogue. Its selectList is the shared
 * selection state: the picker appends to it, label taps remove from it, and setLabelsTimeData
 * redraws the labels and re-runs check to enable the action button. Submitting joins the selected
 * ids into a comma string, sends it as a protobuf body through an RxJava request, and on success
 * posts an EventBus refresh message and closes the screen.
 */
package com.mivonex.android.hospital

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.model.ConsultationDataHandle
import com.mivonex.android.hospital.model.ProjectClassifyModel
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import wellalia.Common.VisitBaseInfo
import wellalia.HomeVideoappoint.VideoAddVisitRequest
import wellalia.HomeVideoappoint.VideoAddVisitResponse
import wellalia.HomeVideoappoint.VisitInfoModifyRequest
import wellalia.HomeVideoappoint.VisitInfoModifyResponse

/**
 * 新建、编辑会诊项目
 */
class VideoNewInterrogationActivity : BaseActivity() {
    /**
     * Read from the "type" extra, defaulting to 0. It decides the layout, which onSuccess branch
     * runs, and which of submitBts or saveBt check toggles.
     */
    private var type = 0//编辑还是创建 0创建 1编辑
    /**
     * Only videoaddvisit reads this; visitinfomodify always posts the history refresh whatever its
     * value.
     */
    private var startType = 0//启动类型 创建成功后 0刷新问诊记录 1刷新会诊创建
    /**
     * Filled only in edit mode. Its visitsItems seeds the selection, and its visitsIndex goes into
     * the modify request.
     */
    private var selectModel: VisitBaseInfo? = null//编辑的修改档案

    /**
     * Holds the full project list, the two picker levels (listData1/listData2) and the current
     * selection (selectList) used throughout this screen.
     */
    private val consultationDataHandle = ConsultationDataHandle()

    lateinit var back: ImageView
    lateinit var titleTexts: TextView
    lateinit var createView: RelativeLayout
    lateinit var editView: LinearLayout
    lateinit var labels0: LabelsView
    lateinit var submitBts: TextView
    lateinit var cancelBt: TextView
    lateinit var saveBt: TextView

    companion object {
        /**
         * Shorthand for create mode with startType 1, so a successful create posts
         * refreshConsultationCreate.
         */
        fun Start(activity: Activity?) {
            Start(activity, 0, 1, null)
        }

        /**
         * 创建修改档案
         * type 启动方式 0创建 1编辑
         * startType 启动类型 创建成功后 0刷新问诊记录 1刷新会诊创建
         */
        fun Start(activity: Activity?, type: Int, startType: Int, model: VisitBaseInfo?) {
            // A null activity makes this a no-op with no error.
            if (activity == null) return
            var intent: Intent = Intent(activity, VideoNewInterrogationActivity::class.java)
            intent.putExtra("type", type)
            // Callers asking for type 1 must pass a model, because initData casts this extra to a
            // non-null VisitBaseInfo.
            if (model != null) {
                intent.putExtra("data", model)
            }
            intent.putExtra("startType", startType)
            activity.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_video_new_interrogation)
    }

    override fun initView() {
        back = findViewById(R.id.back)
        titleTexts = findViewById(R.id.titleTexts)
        createView = findViewById(R.id.createView)
        editView = findViewById(R.id.editView)
        labels0 = findViewById(R.id.labels0)
        submitBts = findViewById(R.id.submitBts)
        cancelBt = findViewById(R.id.cancelBt)
        saveBt = findViewById(R.id.saveBt)
    }

    override fun initData() {
        type = intent.getIntExtra("type", 0)
        startType = intent.getIntExtra("startType", 0)
        if (type == 0) {
            titleTexts.text = "新建问诊单"
            createView.visibility = View.VISIBLE
            editView.visibility = View.GONE
        }
        if (type == 1) {
            titleTexts.text = "编辑面诊单"
            createView.visibility = View.GONE
            editView.visibility = View.VISIBLE
            // Only edit mode reads the record; in create mode selectModel stays null.
            selectModel = intent.getSerializableExtra("data") as VisitBaseInfo
        }

        // The callback is registered before getData is called, so the result of the load is
        // handled here.
        consultationDataHandle.setConsultationDataHandleCallback(object : ConsultationDataHandle.ConsultationDataHandleCallback {
            override fun onSuccess() {
                // In create mode the selection starts empty: the labels show only the add entry,
                // and the picker opens at once.
                if (type == 0) {
                    setLabelsTimeData()
                    showSelectDialog()
                }
                if (type == 1) {
                    // visitsItems is a comma-separated id string. For "3,7", selectList receives
                    // the catalogue entries with ids 3 and 7, in listOfAll order rather than
                    // string order. Every piece must parse as an Int, or toInt throws.
                    if (!TextUtils.isEmpty(selectModel?.visitsItems)) {
                        val split = (selectModel?.visitsItems).toString().split(",")
                        consultationDataHandle.listOfAll.forEach {
                            split.forEach { s ->
                                //找到对应选中的项目赋值
                                if (s.toInt() == it.id) {
                                    consultationDataHandle.selectList.add(it)
                                }
                            }
                        }
                    }
                    setLabelsTimeData()
                }
            }

            override fun onError() {
            }
        })
        // The loading dialog is passed in so the load can show progress. The callback above fires
        // when the load finishes.
        consultationDataHandle.getData(loadingDialog)
    }

    override fun initClick() {
        back.setOnClickListener { this@VideoNewInterrogationActivity.finish() }
        // The label list is selectList followed by the id -100 entry. Tapping that entry opens the
        // picker, and tapping any other label removes it from the selection.
        labels0.setOnLabelClickListener { _, data, position ->
            if ((data as ProjectClassifyModel).id == -100) {
                showSelectDialog()
            } else {
                // Position matches the selectList index because the add entry is always appended
                // last.
                consultationDataHandle.selectList.removeAt(position)
                setLabelsTimeData()
            }
        }
        // Create uses NoMultipleClickListener to ignore rapid repeat taps, while saveBt below uses
        // a plain listener.
        submitBts.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                videoaddvisit()
            }
        })
        cancelBt.setOnClickListener { finish() }
        saveBt.setOnClickListener { visitinfomodify() }
    }

    //设置项目标签数据
    private fun setLabelsTimeData() {
        // Builds the display list from selectList plus a marker entry with id -100, which is
        // rendered as the "add project" label.
        val list: MutableList<ProjectClassifyModel> = ArrayList()
        val selectList0 = consultationDataHandle.selectList
        val model = ProjectClassifyModel()
        model.id = -100
        list.addAll(selectList0)
        list.add(model)
        // The marker gets a plus icon on the left and accent text. Real projects get a cross icon
        // on the right and show nameAll, which tells the user that tapping removes them.
        labels0.setLabels(list as List<ProjectClassifyModel>, LabelsView.LabelTextProvider<ProjectClassifyModel> { label, position, data ->
            if (data?.id == -100) {
                val drawable = ContextCompat.getDrawable(activity, R.mipmap.jia_s)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                label?.setCompoundDrawables(drawable, null, null, null)
                label?.compoundDrawablePadding = QMUIDisplayHelper.dpToPx(4)
                label?.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                "选择项目"
            } else {
                val drawable = ContextCompat.getDrawable(activity, R.mipmap.cha_s)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                label?.setCompoundDrawables(null, null, drawable, null)
                label?.compoundDrawablePadding = QMUIDisplayHelper.dpToPx(8)
                label?.setTextColor(ContextCompat.getColor(context, R.color.black2))
                (data?.nameAll).toString()
            }

        } as LabelsView.LabelTextProvider<ProjectClassifyModel>)
        // Runs after every redraw so the enabled state of the action button always matches the
        // current selection.
        check()
    }

    //项目选择面板
    private fun showSelectDialog() {
        // Stops the picker from opening once three projects are chosen. Removing a label lets it
        // open again.
        if ((consultationDataHandle.selectList?.size
                        ?: 0) >= 3) {
            ToastManager.imageToastWarn("最多可以选择三个~")
            return
        }
        // The picker has two levels: options1 indexes a category in listData1 and options2 an item
        // in listData2[options1]. options3 is unused. A null category list makes the !! throw.
        val piclerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
            val model = consultationDataHandle.listData2[options1]!![options2]
            //重复性判断
            var delNo = false
            // Duplicates are detected by id. The loop checks every entry, and the model is added
            // only when no match is found.
            consultationDataHandle.selectList.forEach {
                if (it.id == model.id) {
                    delNo = true
                    ToastManager.imageToastWarn("已经选择了该项目，不要重复选择~")
                }
            }
            if (!delNo) {
                consultationDataHandle.selectList.add(model)
                //设置数据
                setLabelsTimeData()
            }
        }).setTitleText("") // 标题文字
                .setSubmitColor(ContextCompat.getColor(context, R.color.mainColor1)) // 确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.black3)) // 取消按钮文字颜色
                .setContentTextSize(18) // 滚轮文字大小
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setCyclic(false, false, false) // 是否循环滚动
                .build<Any>()
        // Both levels are handed over as lists; listData2 must hold one inner list per listData1
        // entry so the indexes above line up.
        piclerView.setPicker(consultationDataHandle.listData1.toList(), consultationDataHandle.listData2.toList())
        piclerView.show()
    }

    //数据检测
    private fun check() {
        // Only the button of the current mode changes. An empty selection disables it and gives it
        // the grey style.
        if (consultationDataHandle.selectList.size > 0) {
            if (type == 0) {
                submitBts.isEnabled = true
                submitBts.setBackgroundResource(R.drawable.login_bt_style1)
                submitBts.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            if (type == 1) {
                saveBt.isEnabled = true
                saveBt.setBackgroundResource(R.drawable.login_bt_style1)
                saveBt.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        } else {
            if (type == 0) {
                submitBts.isEnabled = false
                submitBts.setBackgroundResource(R.drawable.login_bt_style2)
                submitBts.setTextColor(ContextCompat.getColor(context, R.color.gray1))
            }
            if (type == 1) {
                saveBt.isEnabled = false
                saveBt.setBackgroundResource(R.drawable.login_bt_style2)
                saveBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
            }
        }
    }


    /**
     * 接口功能：添加面诊单
     */
    private fun videoaddvisit() {
        val accountMessage = UserTokenManager.getAccountMessage()
        //项目ID拼接
        var dd = ""
        consultationDataHandle.selectList?.forEach {
            dd += "${it.id},"
        }
        if (dd.isNotEmpty()) {
            dd = dd.substring(0, dd.length - 1)
        }
        // A create request carries only visitsItems; the record index is set only when modifying.
        val build2 = VisitBaseInfo.newBuilder().setVisitsItems(dd).build()

        val buildProto = VideoAddVisitRequest.newBuilder()
                .setUserId(accountMessage?.accountId)
                .setVisit(build2).build()
        //5 转换请求体
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), buildProto.toByteArray())
        //6 解析返回
        val httpMethodManger: ResultCallbackListener<VideoAddVisitResponse> = object : ResultCallbackListener<VideoAddVisitResponse>() {
            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

            override fun onNext(t: VideoAddVisitResponse) {
                // When HttpResultCallback.onNext returns false, the dialog is closed and the
                // screen stays open with the selection intact.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    loadingDialog?.dismiss()
                    return
                }
                loadingDialog?.dismiss()
                ToastManager.imageToastSuccess("创建成功")
                // startType picks which screen is told to refresh. Any value other than 0 or 1
                // posts nothing.
                if (startType == 0) {
                    EventBus.getDefault().post(MessageEvent("refreshHistoryInterrogation"))//创建成功刷新数据
                }
                if (startType == 1) {
                    EventBus.getDefault().post(MessageEvent("refreshConsultationCreate"))//创建成功刷新数据 会诊内嵌
                }


                // The screen closes only after the success toast and refresh event, and only on a
                // successful result.
                this@VideoNewInterrogationActivity.finish()
            }

            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
                // A failed request just closes the dialog, so the user can retry from the same
                // selection.
                loadingDialog?.dismiss()
            }

            // The dialog is dismissed here as well as in onNext and onError, so it is closed
            // however the stream ends.
            override fun onComplete() {
                loadingDialog?.dismiss()
            }
        }
        //7 设置封装数据
        val params = HashMap<String, String>()
        // The session token is added to the params map as a plain string.
        params["token"] = (accountMessage?.token).toString()


        //8 对数据进行转化、订阅、执行请求、线程调度
        HttpMethodManger.getInstances()
                .apiService
                .videoaddvisit(params, requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpMethodManger)
    }

    /**
     * 接口功能：修改档案项目
     */
    private fun visitinfomodify() {
        val accountMessage = UserTokenManager.getAccountMessage()
        //项目ID拼接
        var dd = ""
        consultationDataHandle.selectList?.forEach {
            dd += "${it.id},"
        }
        if (dd.isNotEmpty()) {
            dd = dd.substring(0, dd.length - 1)
        }
        // visitsIndex identifies which record is changed. It relies on selectModel, which is set
        // only in edit mode, the only mode where saveBt is shown.
        val build2 = VisitBaseInfo.newBuilder().setVisitsItems(dd).setVisitsIndex(selectModel?.visitsIndex.toString().toInt()).build()

        val buildProto = VisitInfoModifyRequest.newBuilder()
                .setUserId(accountMessage?.accountId)
                .setVisit(build2).build()
        //5 转换请求体
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), buildProto.toByteArray())
        //6 解析返回
        val httpMethodManger: ResultCallbackListener<VisitInfoModifyResponse> = object : ResultCallbackListener<VisitInfoModifyResponse>() {
            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

            override fun onNext(t: VisitInfoModifyResponse) {
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    loadingDialog?.dismiss()
                    return
                }
                loadingDialog?.dismiss()
                ToastManager.imageToastSuccess("修改成功")
                // Edits always refresh the history list, whatever startType was.
                EventBus.getDefault().post(MessageEvent("refreshHistoryInterrogation"))//修改成功刷新数据
                this@VideoNewInterrogationActivity.finish()
            }

            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
                loadingDialog?.dismiss()
            }

            override fun onComplete() {
                loadingDialog?.dismiss()
            }
        }
        //7 设置封装数据
        val params = HashMap<String, String>()
        params["token"] = (accountMessage?.token).toString()
        //8 对数据进行转化、订阅、执行请求、线程调度
        HttpMethodManger.getInstances()
                .apiService
                .visitinfomodify(params, requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpMethodManger)
    }
}
