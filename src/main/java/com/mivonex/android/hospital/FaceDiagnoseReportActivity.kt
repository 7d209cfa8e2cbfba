/*
 * Shows the face-consultation report for one visit. Start packs doctorId, recordId and visitsIndex
 * into an Intent, and initData reads them back with the stored account and calls visitreport. That
 * method serializes a protobuf request, posts it as an octet-stream body with the account token in
 * a string map, runs the call on the io scheduler and delivers results on the main thread. A
 * response that passes HttpResultCallback.onNext goes to setData, which fills the header texts,
 * the label strip and the two list adapters set up in initView. The loading dialog opens on
 * subscribe and closes on error, on completion or on a rejected response.
 */
package com.mivonex.android.hospital

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.adapter.EvaluationResultsAdapter
import com.mivonex.android.hospital.adapter.TherapeuticScheduleAdapter
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.ImageUtil
import com.donkingliang.labels.LabelsView
import com.google.gson.Gson
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.SigninOuterClass
import wellalia.UserVisitrecords

//面诊报告
class FaceDiagnoseReportActivity : BaseActivity() {
    lateinit var back: ImageView

    var doctorId = 0
    var recordId = 0
    var visitsIndex = 0
    lateinit var photoImg: QMUIRadiusImageView
    lateinit var userNameText: TextView
    lateinit var userAgeText: TextView
    lateinit var time1Text: TextView
    lateinit var time2Text: TextView
    lateinit var orderText: TextView
    lateinit var labels: LabelsView
    lateinit var recyclerView: RecyclerView
    var evaluationResultsAdapter: EvaluationResultsAdapter? = null
    lateinit var cureRecyclerView: RecyclerView
    var therapeuticScheduleAdapter: TherapeuticScheduleAdapter? = null

    /**
     * Filled in initData from UserTokenManager before the request is built; both the account id
     * and the token are read from it.
     */
    var user: SigninOuterClass.Signin? = null

    companion object {
        /**
         * With a null activity nothing is started. The three ids travel as int extras under the
         * keys read in initData.
         */
        fun Start(
            activity: Activity?,
            doctorId: Int,
            recordId: Int,
            visitsIndex: Int,
        ) {
            if (activity == null) return
            val intent = Intent(activity, FaceDiagnoseReportActivity::class.java)
            intent.putExtra("doctorId", doctorId)
            intent.putExtra("recordId", recordId)
            intent.putExtra("visitsIndex", visitsIndex)
            activity.startActivity(intent)
        }
    }

    /**
     * The status bar is made translucent and switched to light mode before the layout is handed to
     * the base class's init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_face_diagnose_report)
    }

    override fun initView() {
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)        //功效
        cureRecyclerView = findViewById(R.id.cureRecyclerView)        //治疗方案
        photoImg = findViewById(R.id.photoImg)
        userNameText = findViewById(R.id.userNameText)
        userAgeText = findViewById(R.id.userAgeText)
        time1Text = findViewById(R.id.time1Text)
        time2Text = findViewById(R.id.time2Text)
        orderText = findViewById(R.id.orderText)
        labels = findViewById(R.id.labels)                            //诊断项目

        recyclerView.layoutManager = LinearLayoutManager(context)
        evaluationResultsAdapter = EvaluationResultsAdapter(activity)      //功效 评估结果
        recyclerView.adapter = evaluationResultsAdapter
        cureRecyclerView.layoutManager = LinearLayoutManager(context)
        therapeuticScheduleAdapter = TherapeuticScheduleAdapter(context)   //治疗方案
        cureRecyclerView.adapter = therapeuticScheduleAdapter

    }

    override fun initData() {
        user = UserTokenManager.getAccountMessage()
        // A missing extra reads as 0, so an Intent not built by Start still yields a request with
        // zero ids rather than failing here.
        doctorId = intent.getIntExtra("doctorId", 0)
        recordId = intent.getIntExtra("recordId", 0)
        visitsIndex = intent.getIntExtra("visitsIndex", 0)
        visitreport(recordId, visitsIndex)
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
    }

    private fun setData(model: UserVisitrecords.VisitReport) {
        userNameText.text = model.userName
        ImageUtil.loadImage(HttpMethodManger.fileUrl + "/" + model.userIcon, photoImg)
        // Renders the age in parentheses with the years suffix, e.g. "(30岁)" when getAge returns
        // 30.
        userAgeText.text = "(" + CommonUtils.getAge(model.userBirthday) + "岁)"
        time1Text.text = "面诊时间：" + model.consultationStime
        time2Text.text = "面诊时长：" + model.consultationUsetime + "分钟"
        orderText.text = "面诊单号：" + model.visitsIndex

        var list = mutableListOf<String>()
        // visitsItems is a comma-joined string, so "A,B" becomes two labels. An empty string still
        // splits into one empty element and shows a single blank label.
        for (i in model.visitsItems.split(",")) {
            list.add(i)
        }
        // LabelsView设置标签
        labels.setLabels(list)

        // The adapters are nullable, so the safe calls skip filling the lists if initView has not
        // created them.
        evaluationResultsAdapter?.setData(model.copywritingsList)
        therapeuticScheduleAdapter?.setData(model.schemesList)
    }

    /**
     * 用户面诊报告
     */
    private fun visitreport(record_id: Int, visitsIndex: Int) {
        // record_id and visitsIndex come straight from the intent extras; the account id is taken
        // from the cached user.
        val request = UserVisitrecords.VisitReportRequest.newBuilder()
            .setAccountId(user?.accountId)
            .setRecordId(record_id)
            .setVisitsIndex(visitsIndex)
            .build()

        // The body is the raw protobuf bytes, not JSON, so the server side must parse it as a
        // VisitReportRequest.
        val requestBody =
            RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        val callBack: ResultCallbackListener<UserVisitrecords.VisitReportResponse> =
            object : ResultCallbackListener<UserVisitrecords.VisitReportResponse>() {
                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }

                override fun onNext(response: UserVisitrecords.VisitReportResponse) {
                    // When the base error code is rejected, the dialog is dismissed here and the
                    // report is left empty. Otherwise the dialog stays open until onComplete.
                    if (!HttpResultCallback.onNext(response.base.errCode, response.base.errMag)) {
                        loadingDialog?.dismiss()
                        return
                    }
                    // 界面渲染对象
                    Log.e("tag", Gson().toJson(response))
                    // Runs on the main thread because of observeOn below, so setData may touch
                    // views directly.
                    setData(response.data)
                }

                // Errors end the stream without onComplete, so the dialog has to be dismissed here
                // as well.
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
        // subscribeOn and unsubscribeOn keep the network work and disposal on io threads, while
        // observeOn moves every callback, including onSubscribe's dialog, to the main thread.
        HttpMethodManger.getInstances().apiService
            .visitreport(map, requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callBack)
    }
}
