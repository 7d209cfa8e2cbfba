/*
 * Shows a paged, pull-to-refresh list of doctors for one hospital and opens a doctor's page on
 * tap. A hospital id comes in through setData or the fragment's arguments. refreshData resets the
 * page counter, and getCityDoctor sends a protobuf request on an IO thread. The response is
 * handled on the main thread, where it replaces or extends the adapter's list and closes the
 * refresh or load-more indicator. pageIndex and hospitalId are shared by all requests, and
 * pageIndex advances only after a non-empty page arrives.
 */
package com.mivonex.android.hospital.fragment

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
import com.mivonex.android.doctor.DoctorMainActivity
import com.mivonex.android.hospital.adapter.DoctorAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.HomeDoctorslist

/**
 * 同城医生
 */
class DoctorFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    var refreshLayout: SmartRefreshLayout? = null
    var doctorAdapter: DoctorAdapter? = null
    var recyclerView: RecyclerView? = null
    var noData: RelativeLayout? = null
    /**
     * Page number sent as pageNo for the next request, starting at 0; refreshData sets it back to
     * 0.
     */
    private var pageIndex = 0
    /**
     * 0 means no hospital has been chosen yet, so initData sends no request.
     */
    var hospitalId  = 0
    /**
     * Creates the arguments Bundle at construction so setData can store the id and initData can
     * read it back later.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        view = layoutInflater.inflate(R.layout.fragment_doctor, null)
        init()
        return view
    }

    override fun initView() {
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        recyclerView = view?.findViewById(R.id.recyclerView)
        noData = view?.findViewById(R.id.noData)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        doctorAdapter = DoctorAdapter(context)
        doctorAdapter?.doctorAdapterCallback = object : DoctorAdapter.DoctorAdapterCallback{
            override fun onClickCallback(model: Common.DoctorBaseInfo) {
                // The doctor's accountId is passed as a string to open that doctor's page.
                DoctorMainActivity.Start(activity, model.accountId.toString())
            }
        }
        recyclerView?.adapter = doctorAdapter
    }

    override fun initData() {
        // getInt returns 0 when setData never stored an id, which leaves the list empty.
        hospitalId = arguments?.getInt("hospitalId")?:0
        if (hospitalId != 0) {
            refreshData()//加载医院数据
        }
    }
    /**
     * Stores the id in arguments as well as the field, so a later initData call reads the same
     * hospital, then reloads from the first page.
     */
    fun setData(hospitalId: Int){
        arguments?.putInt("hospitalId", hospitalId)
        this.hospitalId = hospitalId
        refreshData()
    }


    private fun refreshData() {
        pageIndex = 0
        getCityDoctor(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Keeps pageIndex, so this asks for the page after the last non-empty one received.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getCityDoctor(false)
    }

    private fun getCityDoctor(isRefresh: Boolean) {
        //创建Request的pb对象
        val paging = Common.Paging.newBuilder()
            .setPageNo(pageIndex)
            .setPageNum(MyApplication.pageSize)
            .build()
        val request = HomeDoctorslist.GetDoctorsListRequest.newBuilder()
            .setId(hospitalId)
            .setType(2)//按照医院搜索的
            .setPage(paging)
            .build()
        // The protobuf bytes are sent as a raw octet-stream body.
        val body =
            RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        //进行网络请求 都是异步的
        val resultCallBack: ResultCallbackListener<HomeDoctorslist.GetDoctorsListResponse> =
            object : ResultCallbackListener<HomeDoctorslist.GetDoctorsListResponse>() {
                // Closes whichever indicator this request opened, so a failed call does not leave
                // the layout spinning.
                override fun onError(e: Throwable) {
                    if (isRefresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    HttpResultCallback.onError(e)
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onNext(t: HomeDoctorslist.GetDoctorsListResponse) {
                    // A false result stops handling here; pageIndex is unchanged, so the next
                    // load-more asks for the same page again.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        if (isRefresh) {
                            refreshLayout?.finishRefresh()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                        return
                    }
                    // An empty refresh clears the adapter and shows the noData view; an empty
                    // load-more marks the list as finished.
                    if (t.dataList.size < 1) {
                        if (isRefresh) {
                            doctorAdapter?.setData(t.dataList)
                            refreshLayout?.finishRefresh()
                            noData?.visibility = View.VISIBLE
                        }else{
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (isRefresh) {
                            noData?.visibility = View.GONE
                            refreshLayout?.finishRefresh()
                            // Clears an earlier "no more data" state so load-more works again
                            // after a refresh.
                            refreshLayout?.setNoMoreData(false)
                            doctorAdapter?.setData(t.dataList)
                            // A short first page ends paging at once: if pageSize were 10 and 7
                            // doctors came back, no load-more would be offered.
                            if (t.dataList.size < MyApplication.pageSize){
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        }else{
                            refreshLayout?.finishLoadMore()
                            doctorAdapter?.addData(t.dataList)
                        }
                        // After the first refresh pageIndex goes from 0 to 1, so the next
                        // load-more requests page 1.
                        pageIndex++
                    }
                }
            }

        // 调用封装的方法
        HttpMethodManger.getInstances().apiService
            .querydoctorlist(body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallBack)
    }

    override fun initClick() {

    }
}
