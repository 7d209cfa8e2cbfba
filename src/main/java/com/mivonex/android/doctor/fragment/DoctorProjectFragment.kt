/*
 * Lists the project items returned for doctorId in a two-column grid, loaded page by page with
 * pull-to-refresh and load-more. initData sets up the grid, adapter and refresh listeners, then
 * requests the first page. Both gestures go through getData, which posts a protobuf request for
 * pageIndex and updates the adapter on the main thread. doctorId must be set before initData runs,
 * and pageIndex advances only when a page returns items.
 */
package com.mivonex.android.doctor.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.mainFragment.adapter.ProjectItemAdapter
import com.mivonex.android.project.ProjectDetailActivity
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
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
import wellalia.Wiki

class DoctorProjectFragment : BaseFragment(), OnLoadMoreListener, OnRefreshListener {
    private var recyclerView2: RecyclerView? = null
    /**
     * Zero-based page number sent with the next request. Pull-to-refresh resets it to 0, and each
     * non-empty response increments it, so after two non-empty pages a load-more asks for page 2.
     */
    var pageIndex = 0
    /**
     * Sent as the medicaler id in every request. It has to be assigned before initData runs,
     * because initData fetches the first page straight away.
     */
    var doctorId = ""
    var projectListAdapter: ProjectItemAdapter? = null
    var refreshLayout: SmartRefreshLayout? = null
    var noData: RelativeLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        view = layoutInflater.inflate(R.layout.fragment_doctor_project, null)
        init()
        return view
    }

    override fun initClick() {
    }

    override fun initView() {
        recyclerView2 = view?.findViewById(R.id.recyclerView)
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        noData = view?.findViewById(R.id.noData)
    }

    override fun initData() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        // Two columns with 10 dp spacing between items, converted to pixels for the decoration.
        recyclerView2?.layoutManager = GridLayoutManager(activity, 2)
        recyclerView2?.isFocusableInTouchMode = false
        val px2dp: Int = QMUIDisplayHelper.dp2px(activity, 10)
        val insetsDecoration = GridSpacingItemDecoration(px2dp, 2)
        recyclerView2?.addItemDecoration(insetsDecoration)
        projectListAdapter = ProjectItemAdapter(context)
        // A tapped item opens the detail screen, which gets only that item's id.
        projectListAdapter?.setProjectItemAdapterCallback(object : ProjectItemAdapter.ProjectItemAdapterCallback {
            override fun onClickCallback(model: Common.ItemBaseInfo) {
                ProjectDetailActivity.Start(context, model.itemId)
            }
        })
        recyclerView2?.adapter = projectListAdapter
        // pageIndex is still 0 on first display, so this loads the first page without a pull
        // gesture.
        onRefresh()

    }

    /**
     * Refresh called from initData; unlike the listener version, it leaves pageIndex unchanged.
     */
    fun onRefresh() {
        getData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarting at page 0 lets the response replace the adapter's list instead of extending
        // it.
        pageIndex = 0
        getData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageIndex already points one past the last page added, so this requests the next page.
        getData(false)
    }

    private fun getData(refresh: Boolean) {
        // The page size comes from MyApplication.pageSize. The message is serialized to bytes and
        // posted as application/octet-stream.
        val p = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()
        val newRequest =
            Wiki.MedicalerItemListRequest.newBuilder().setMedicalerId(doctorId).setPage(p).build()
        val body = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            newRequest.toByteArray()
        )
        // The network call runs on the IO scheduler and the callbacks run on the main thread, so
        // the adapter and view updates below happen on the UI thread.
        HttpMethodManger.getInstances().apiService.medicaleritemlist(body).subscribeOn(
            Schedulers.io()
        )
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<Wiki.MedicalerItemListResponse>() {
                override fun onSubscribe(d: Disposable) {}
                // A failed call only stops the matching spinner and passes the error to
                // HttpResultCallback. pageIndex and the list stay as they were.
                override fun onError(e: Throwable) {
                    if (refresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    HttpResultCallback.onError(
                        e
                    )
                }

                override fun onComplete() {}
                override fun onNext(t: Wiki.MedicalerItemListResponse) {
                    val errCode = t.base.errCode
                    val errMag = t.base.errMag
                    // When HttpResultCallback rejects the server's error code, the response is
                    // dropped and only the spinner is stopped.
                    if (!HttpResultCallback.onNext(errCode, errMag)) {
                        if (refresh) {
                            refreshLayout?.finishRefresh()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                        return
                    }
                    // Exceptions thrown while updating the adapter or views are printed and not
                    // rethrown.
                    try {
                        // An empty page on refresh clears the list and shows the no-data view. On
                        // load-more it puts the footer into its no-more-data state, and pageIndex
                        // is not advanced.
                        if (t.dataList.size < 1) {
                            if (refresh) {
                                val data: MutableList<Common.ItemBaseInfo> = t.dataList
                                projectListAdapter?.setData(data)
                                refreshLayout?.finishRefresh()
                                noData?.setVisibility(View.VISIBLE)
                            } else {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            // A non-empty refresh replaces the list and hides the no-data view; a
                            // non-empty load-more appends to it.
                            if (refresh) {
                                noData?.setVisibility(View.GONE)
                                refreshLayout?.finishRefresh()
                                val data: MutableList<Common.ItemBaseInfo> = t.dataList
                                projectListAdapter?.setData(data)
                            } else {
                                refreshLayout?.finishLoadMore()
                                val data: MutableList<Common.ItemBaseInfo> = t.dataList
                                projectListAdapter?.addData(data)
                            }
                            // For example, a refresh that returns items moves pageIndex from 0 to
                            // 1, so the next load-more asks for page 1.
                            pageIndex++
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
