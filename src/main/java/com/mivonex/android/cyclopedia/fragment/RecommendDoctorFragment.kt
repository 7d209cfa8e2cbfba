/*
 * Shows a paged list of recommended doctors for one wiki item, fetched by posting a protobuf
 * request as an octet-stream body. The pull-to-refresh layout drives the loading. A refresh resets
 * the page counter and replaces the adapter data, and a load-more appends the next page. Both go
 * through one request method, which advances the counter only after a successful, non-empty page.
 * typeId is sent as the item id, so it has to be set before the first refresh. Tapping a row opens
 * the doctor's main screen for that doctor's id.
 */
package com.mivonex.android.cyclopedia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.cyclopedia.adapter.RecommendDoctorAdapter
import com.mivonex.android.doctor.DoctorMainActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.Wiki

/**
 * 推荐医生列表
 * */
class RecommendDoctorFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Zero-based page number for the next request. It is reset to 0 on refresh and incremented
     * only after a page with items arrives, so a failed or empty load-more asks for the same page
     * again.
     */
    private var pageIndex = 0
    var typeId = ""
    var hospitalId = 0

    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var noData: RelativeLayout? = null

    var doctorAdapter: RecommendDoctorAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = layoutInflater.inflate(R.layout.fragment_recommend_doctor, null)
        init()
        return view
    }

    override fun initView() {
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        // The fragment itself is both listener types, so a pull routes to onRefresh and scrolling
        // to the bottom routes to onLoadMore below.
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        recyclerView = view?.findViewById(R.id.recyclerView)
        noData = view?.findViewById(R.id.noData)

        recyclerView?.layoutManager = LinearLayoutManager(activity)
        doctorAdapter = RecommendDoctorAdapter(context)
        doctorAdapter?.doctorAdapterCallback = object : RecommendDoctorAdapter.DoctorAdapterCallback {
            override fun onClickCallback(model: Wiki.MedicalerHomepage) {
                DoctorMainActivity.Start(activity, model.medicalerId)
            }
        }
        recyclerView?.adapter = doctorAdapter
    }

    override fun initData() {
        // Starts a refresh from code, which goes through onRefresh and loads page 0.
        refreshLayout?.autoRefresh()
    }

    override fun initClick() {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The counter is reset before the request so that page 0 is asked for; it becomes 1 once
        // that page returns data.
        pageIndex = 0
        getCityDoctor(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // This reuses the current counter: after a refresh of page 0 it is 1, so the second page
        // is requested.
        getCityDoctor(false)
    }

    /**
     * The refresh flag chooses whether results replace or append the list data, and which finish
     * call closes the loading indicator.
     */
    private fun getCityDoctor(refresh: Boolean) {
        val paging = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()
        val infoHopital = Wiki.WikiItemMedicalerRecommendRequest.newBuilder().setWikeItemId(typeId).
        setPage(paging).build()

        // The protobuf message is serialized to raw bytes and sent as the request body.
        val requestBody = RequestBody.create(MediaType.
                parse("application/octet-stream"), infoHopital.toByteArray())
        HttpMethodManger.getInstances().apiService.itemmedicalerrecommend(requestBody)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultCallbackListener<Wiki.WikiItemMedicalerRecommendResponse>() {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Wiki.WikiItemMedicalerRecommendResponse) {
                        val errorCode = t.base.errCode
                        val errorMsg = t.base.errMag
                        // If the shared check returns false, only the running indicator is closed;
                        // the list data and pageIndex stay as they were.
                        if (!HttpResultCallback.onNext(errorCode, errorMsg)) {
                            if (refresh) refreshLayout?.finishRefresh() else refreshLayout?.finishLoadMore()
                            return
                        }
                        // On an empty page, a refresh clears the list and shows the empty
                        // placeholder, while a load-more marks the footer as having no more data.
                        if (t.dataList.size < 1) {
                            if (refresh) {
                                doctorAdapter?.setData(t.dataList)
                                refreshLayout?.finishRefresh()
                                noData?.visibility = View.VISIBLE
                            } else refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            if (refresh) {
                                noData?.visibility = View.GONE
                                refreshLayout?.finishRefresh()
                                // This clears a no-more-data state left by an earlier end of the
                                // list, so load-more works again after a refresh.
                                refreshLayout?.setNoMoreData(false)
                                doctorAdapter?.setData(t.dataList)
                                // A short first page means there is no second page. For example, 7
                                // items with a page size of 10 disables load-more at once.
                                if (t.dataList.size < MyApplication.pageSize) refreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                // A short page here does not end loading; only a later empty page
                                // marks that there is no more data.
                                refreshLayout?.finishLoadMore()
                                doctorAdapter?.addData(t.dataList)
                            }
                            pageIndex++
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The indicator for this request kind is closed before the throwable goes
                        // to the shared error handler; pageIndex is not advanced.
                        if (refresh) refreshLayout?.finishRefresh() else refreshLayout?.finishLoadMore()
                        HttpResultCallback.onError(e)
                    }

                    override fun onComplete() {
                    }
                })
    }


}
