/*
 * Shows a paged list of hospitals so the user can pick one for feedback, then sends the choice
 * back as a "SelectHospitalForFd" event and closes. initView sets up the views, the adapter and
 * the load-more listener, and initData then fetches the first page. Each later load-more fetches
 * the next page. getCityHospital builds a protobuf request for city code 0 at the current
 * pageIndex, sends it on an io thread and handles the reply on the main thread. pageIndex is the
 * shared state: it goes up only when a page comes back with at least one hospital.
 */
package com.mivonex.android.feedback

import android.content.Context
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
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.hospital.adapter.HospitalAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.HomeHospital

//选择反馈的医院
class FeedbackForHospitalActivity : BaseActivity(), OnLoadMoreListener {

    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    lateinit var noData: RelativeLayout

    var hospitalAdapter: HospitalAdapter? = null
    /**
     * Sent as the page number of each request. It starts at 0, goes up after each successful page
     * that has items, and is never reset, because refresh is turned off.
     */
    var pageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_feedback_for_hospital)
    }

    override fun initView() {
        titleText = findViewById<View>(R.id.titleText) as TextView
        back = findViewById<View>(R.id.back) as ImageView
        recyclerView = findViewById<View>(R.id.recyclerView) as RecyclerView
        refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        noData = findViewById<View>(R.id.noData) as RelativeLayout
        titleText.setText("医院列表")
        // Pull-to-refresh is off, so after the first load only scrolling to the bottom starts a
        // fetch, always with isShowLoading false.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener(this)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        this.hospitalAdapter = HospitalAdapter(context)
        this.hospitalAdapter!!.setHospitalAdapterCallback(object : HospitalAdapter.HospitalAdapterCallback {
            override fun onClickCallback(model: Common.HospitalBaseInfo) {
                // The tapped hospital goes out through sendEventMessage before finish(), so the
                // event carries the choice after this screen is gone.
                sendEventMessage(MessageEvent("SelectHospitalForFd", model))
                finish()
            }

        })
        recyclerView.adapter = this.hospitalAdapter

    }


    override fun initData() {
        getCityHospital(true)
    }

    companion object {

        fun Start(activity: Context?) {
            // With a null context the call does nothing and no screen opens.
            if (activity == null) return
            val intent = Intent(activity, FeedbackForHospitalActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getCityHospital(false)
    }


    /**
     * 获取医院列表
     */
    private fun getCityHospital(isShowLoading: Boolean) {
        // isShowLoading is true only for the first page from initData and false for load-more.
        // Every callback below uses it to pick whether the loading dialog or the load-more footer
        // gets closed.
        val paging = Common.Paging.newBuilder()
            .setPageNo(pageIndex)
            .setPageNum(MyApplication.pageSize)
            .build()
        val cityHospitalListRequest = HomeHospital.CityHospitalListRequest.newBuilder()
            .setCityCode(0)
            .setPage(paging)
            .build()
        // The protobuf bytes are sent raw as an octet-stream body, not as form or JSON data.
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            cityHospitalListRequest.toByteArray()
        )
        val queryhospilist =
            HttpMethodManger.getInstances().getApiService().queryhospilist(requestBody)
        val resultCallbackListener: ResultCallbackListener<HomeHospital.CityHospitalListResponse> =
            object : ResultCallbackListener<HomeHospital.CityHospitalListResponse>() {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(cityHospitalListResponse: HomeHospital.CityHospitalListResponse) {
                    // HttpResultCallback.onNext decides from the base errCode and errMag whether
                    // the reply counts as a success. dataList is read only when it does.
                    val result = HttpResultCallback.onNext(
                        cityHospitalListResponse.base.errCode,
                        cityHospitalListResponse.base.errMag
                    )
                    if (result) {
                        // For an empty page, the first load fills the adapter with the empty list
                        // and shows the noData view. A load-more marks that there is no more data.
                        // pageIndex stays the same in both cases.
                        if (cityHospitalListResponse.dataList.size < 1) {
                            if (isShowLoading) {
                                hospitalAdapter?.setData(cityHospitalListResponse.dataList)
                                refreshLayout?.finishRefresh()
                                noData?.visibility = View.VISIBLE
                            } else {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            if (isShowLoading) {
                                noData?.visibility = View.GONE
                                refreshLayout?.finishRefresh()
                                refreshLayout?.setNoMoreData(false)
                                hospitalAdapter?.setData(cityHospitalListResponse.dataList)
                                // Example: if pageSize were 10 and the first page returned 7, 7 <
                                // 10 turns off load-more at once, while pageIndex still becomes 1.
                                if (cityHospitalListResponse.dataList.size < MyApplication.pageSize) {
                                    refreshLayout?.finishLoadMoreWithNoMoreData()
                                }
                            } else {
                                refreshLayout?.finishLoadMore()
                                // Later pages are added after the current items instead of
                                // replacing them.
                                hospitalAdapter?.addData(cityHospitalListResponse.dataList)
                            }

                            pageIndex++
                        }
                    } else {
                        // On a failed status the list and pageIndex are left as they were. Only
                        // the dialog or the footer is closed.
                        if (isShowLoading) {
                            loadingDialog?.dismiss()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isShowLoading) {
                        loadingDialog?.dismiss()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    HttpResultCallback.onError(e)
                }

                // Runs after onNext when the stream ends normally, so the dialog or footer is
                // closed on the success path too.
                override fun onComplete() {
                    if (isShowLoading) {
                        loadingDialog?.dismiss()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                }
            }
        // The request runs on an io thread, and results come back on the main thread so the
        // listener can change views.
        queryhospilist.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(resultCallbackListener)

    }
}
