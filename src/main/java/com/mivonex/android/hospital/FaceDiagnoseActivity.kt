/*
 * Shows the signed-in user's face-consultation records as a pull-to-refresh, paged list.
 * Pull-to-refresh resets the page to 0. Load-more requests the page number held in pageIndex. Each
 * request sends a protobuf VisitRecordsRequest on an IO thread, and FaceDiagnoseGetListCallback
 * handles the reply on the main thread. The callback shares state with this activity: it writes
 * the adapter, the refresh layout, the empty view and pageIndex, which is why those members are
 * public. Tapping a record opens FaceDiagnoseReportActivity, and a "goReception" event asks the
 * user to verify again by fingerprint or gesture.
 */
package com.mivonex.android.hospital

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.adapter.FaceDiagnoseAdapter
import com.mivonex.android.user.GestureVerifyActivity
import com.mivonex.android.utils.VerifyManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.SigninOuterClass
import wellalia.UserVisitrecords

class FaceDiagnoseActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    lateinit var back: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    lateinit var noData: RelativeLayout
    lateinit var nullViewImg: ImageView
    lateinit var nullText: TextView
    lateinit var titleText: TextView
    @JvmField
    var faceDiagnoseAdapter: FaceDiagnoseAdapter? = null
    var user: SigninOuterClass.Signin? = null
    /**
     * Next page to request. It is reset to 0 on refresh and advanced by the callback only after a
     * non-empty page arrives.
     */
    @JvmField
    var pageIndex = 0
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this) // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this) // 设置白底黑字状态栏
        init(this, R.layout.activity_face_diagnose)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        noData = findViewById(R.id.noData)
        nullViewImg = findViewById(R.id.nullViewImg)
        nullText = findViewById(R.id.nullText)
        nullViewImg.setImageResource(R.mipmap.null_view_bg4)
        nullText.text = "你还没有进行过面诊哦~"

        //标题
        titleText.text = "面诊记录"

        //面诊记录列表
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // A tapped record opens its report using the doctor's account id, the record id and the
        // visit index.
        faceDiagnoseAdapter = FaceDiagnoseAdapter(activity)
        faceDiagnoseAdapter!!.setFaceDiagnoseAdapterCallback(object: FaceDiagnoseAdapter.FaceDiagnoseAdapterCallback {
            override fun onClickCallback(model: UserVisitrecords.VisitInfo) {
                FaceDiagnoseReportActivity.Start(
                    activity,
                    model.bdoctor.accountId,
                    model.reocrdId,
                    model.visitsIndex
                )
            }
        })
        recyclerView.adapter = faceDiagnoseAdapter
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData() {
        user = UserTokenManager.getAccountMessage()
        // Starts the refresh animation, which reaches onRefresh and loads page 0, so the first
        // load happens only after user has been read.
        refreshLayout.autoRefresh()
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
    }

    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        // Fingerprint takes precedence. When it is enabled the method returns early, so the
        // gesture check below runs only if fingerprint is off. A failed fingerprint closes the
        // screen, and choosing the gesture option opens gesture verification instead.
        if (messageEvent?.code == "goReception") {
            //是否开启指纹解锁
            if (UserMessageManager.getIsSettingFingerprint(context)) {
                VerifyManager.verifyFingerprint(activity, object : VerifyManager.VerifyManagerFingerprintCallback {
                    override fun onSuccess() {}
                    override fun onError() {
                        finish()
                    }

                    override fun onGesture() {
                        VerifyManager.verify(activity, GestureVerifyActivity.GestureVerifyActivityCode2)
                    }
                })
                return
            }
            //是否开启手势解锁
            if (UserMessageManager.getIsOpenGesture(activity)) {
                VerifyManager.verify(activity, GestureVerifyActivity.GestureVerifyActivityCode2)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Uses pageIndex unchanged. After a refresh that returned data it is already 1, so the
        // first load-more asks for page 1.
        getList(false)
    }

    /**
     * isRefresh is passed to the callback so it knows whether to replace or append the rows and
     * which spinner to stop.
     */
    private fun getList(isRefresh: Boolean) {
        var paging = Common.Paging.newBuilder()
            .setPageNo(pageIndex)
            .setPageNum(10).build()
        val visitRecordsRequest = UserVisitrecords.VisitRecordsRequest.newBuilder()
            .setAccountId(user?.accountId)
            .setPage(paging).build()
        // The protobuf request is sent as raw bytes, and the token goes in a separate map.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), visitRecordsRequest.toByteArray())
        val callback = FaceDiagnoseGetListCallback(isRefresh, this)
        val map: MutableMap<String, String> = HashMap()
        map["token"] = user?.token.toString()
        HttpMethodManger.getInstances().apiService
            .visitrecords(map, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //手势界面返回
        if (resultCode == 0) {
            finish()
            return
        }
    }

    companion object {
        fun Start(activity: Activity?) {
            // A null activity makes this a no-op.
            if (activity == null) return
            val starter = Intent(activity, FaceDiagnoseActivity::class.java)
            activity.startActivity(starter)
        }
    }
}
