/*
 * Lists the hospitals usable with a VIP code in a pull-to-refresh list. initData reads the code
 * and the signed-in account, then starts an automatic refresh. onRefresh resets the page counter
 * and calls getData(true). getData sends a protobuf request and handles the response on the main
 * thread: it fills or clears the adapter, toggles the empty-state view and stops the refresh
 * spinner. Tapping a row opens that hospital's details.
 */
package com.mivonex.android.vipCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.HospitalDetailsActivity
import com.mivonex.android.vipCard.adapter.UsableHospitalAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Common
import wellalia.SigninOuterClass
import wellalia.Vip

/**
 * 可用医院列表
 */
class UsableHospitalActivity : BaseActivity(), OnRefreshListener {

    lateinit var refreshLayout: RefreshLayout

    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var noData: RelativeLayout
    /**
     * Counts pages loaded since the last refresh: reset to 0 in onRefresh and raised only after a
     * successful non-empty response. The request built in getData does not include it.
     */
    var pageIndex = 0

    /**
     * Filled from the intent in initData; if the extra is missing, the null string becomes the
     * text "null" through toString.
     */
    private var vipCode: String = ""

    @JvmField
    var usableHospitalAdapter: UsableHospitalAdapter? = null

    private var user: SigninOuterClass.Signin? = null

    companion object {
        /**
         * Does nothing when activity is null; the code travels as the "vipCode" extra that
         * initData reads back.
         */
        fun Start(activity: Activity?, vipCode: String) {
            if (activity == null) return
            val intent = Intent(activity, UsableHospitalActivity::class.java)
            intent.putExtra("vipCode", vipCode)
            activity.run {
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_usable_hospital)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        noData = findViewById(R.id.noData)

        titleText.text = "医院列表"
        refreshLayout.setOnRefreshListener(this)
        // With load-more off, only pull-to-refresh calls getData, and always with isRefresh set to
        // true.
        refreshLayout.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        usableHospitalAdapter = UsableHospitalAdapter(activity)
        recyclerView.adapter = usableHospitalAdapter
    }

    override fun initData() {
        vipCode = intent.getStringExtra("vipCode").toString()
        user = UserTokenManager.getAccountMessage()
        // autoRefresh fires onRefresh through the listener set in initView, which loads the first
        // page.
        refreshLayout.autoRefresh()
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }

        // The adapter is created in initView, so this callback reaches it only if initView has
        // already run.
        usableHospitalAdapter?.setUsableHospitalAdapterCallback(object : UsableHospitalAdapter.UsableHospitalAdapterCallback {
            override fun onClickCallback(model: Common.HospitalBaseInfo) {
                HospitalDetailsActivity.Start(activity, model.hospitalName, model.hospitalId)
            }
        })
    }

    //刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getData(true)
    }

    //刷新或加载
    private fun getData(isRefresh: Boolean) {
        // The account id and VIP code are serialized to protobuf bytes and sent as an octet-stream
        // body.
        val request: Vip.VipHospitalsRequest = Vip.VipHospitalsRequest.newBuilder()
            .setAccountId(user?.accountId)
            .setVipCode(vipCode)
            .build()
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        val callback = object : ResultCallbackListener<Vip.VipHospitalsResponse>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: Vip.VipHospitalsResponse) {
                // When HttpResultCallback.onNext rejects the error code, only the spinner is
                // stopped and the current list is left as it was.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    if (isRefresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    return
                }
                // An empty refresh clears the adapter and shows noData; an empty load-more marks
                // that there is no more data.
                if (t.dataList.size < 1) {
                    if (isRefresh) {
                        usableHospitalAdapter?.setData(t.dataList)
                        refreshLayout?.finishRefresh()
                        noData?.visibility = View.VISIBLE
                    } else {
                        refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    if (isRefresh) {
                        noData?.visibility = View.GONE
                        refreshLayout?.finishRefresh()
                        // Clears any earlier no-more-data state before the new list is judged.
                        // With a pageSize of 20 and 12 items returned, 12 < 20, so the list is
                        // marked as complete.
                        refreshLayout?.setNoMoreData(false)
                        usableHospitalAdapter?.setData(t.dataList)
                        if (t.dataList.size < MyApplication.pageSize) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        refreshLayout?.finishLoadMore()
                        usableHospitalAdapter?.addData(t.dataList)
                    }
                    // pageIndex is raised only on this non-empty branch, so empty or rejected
                    // responses leave it unchanged.
                    pageIndex = pageIndex + 1
                }
            }

            // Stops whichever spinner matches isRefresh, then passes the throwable to
            // HttpResultCallback.
            override fun onError(e: Throwable) {
                if (isRefresh) {
                    refreshLayout?.finishRefresh()
                } else {
                    refreshLayout?.finishLoadMore()
                }
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
            }
        }
        // The map carries the user token next to the body. The call runs on the io scheduler, and
        // the callback runs on the main thread, where its view updates have to happen.
        HttpMethodManger.getInstances().apiService.viphospitals(
            mutableMapOf(
                "token" to user?.token.toString(),
            ), requestBody
        ).subscribeOn(Schedulers.io()) //1.指定被观察者执行的线程
            .unsubscribeOn(Schedulers.io()) //2.取消观察者关联的线程
            .observeOn(AndroidSchedulers.mainThread()) //3.指定观察者执行的线程
            .subscribe(callback)
    }

}
