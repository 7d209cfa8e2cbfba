/*
 * Shows a paged, two-column staggered grid of real cases for one wiki item id, loaded through an
 * RxJava HTTP call that sends and receives protobuf messages. Calling autoRefresh in initData
 * leads the refresh layout to call onRefresh, and each later swipe calls onRefresh or onLoadMore;
 * both hand off to getData. getData fills or extends the adapter and advances the shared
 * pageIndex. Call setTypeId before the first refresh fires, because each request reads typeId at
 * the time it is sent. Each subscription is tracked so the pending callbacks can be cancelled when
 * the view is destroyed.
 */
package com.mivonex.android.cyclopedia.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.organizationCase.OrganizationCaseDetailActivity
import com.mivonex.android.organizationCase.adapter.OrganizationCaseItemAdapter
import com.mivonex.android.utils.GridSpacingItemDecorationFalls
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.Wiki

class AgencyCaseFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Page number for the next request. A refresh resets it to 0 and each non-empty response adds
     * 1. For example, if page 0 returns items, the next load-more asks for page 1.
     */
    private var pageIndex: Int = 0
    /**
     * Sent as the item id on every request. A change only affects requests made after it.
     */
    private var typeId: String = ""
    fun setTypeId(typeId: String) {
        this.typeId = typeId
    }

    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Made visible only when a refresh returns an empty list, and hidden again when a refresh
     * returns items.
     */
    var noData: RelativeLayout? = null

    private var organizationCaseItemAdapter: OrganizationCaseItemAdapter? = null

    /**
     * Holds every request's subscription so that onDestroyView can cancel responses that would
     * otherwise update views that no longer exist.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Stored in the base class's view field, which initView reads for its lookups.
        view = inflater.inflate(R.layout.fragment_agency_case, null)
        init()
        return view
    }

    override fun initView() {
        refreshLayout = view.findViewById(R.id.refreshLayout)
        recyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView
        noData = view.findViewById<View>(R.id.noData) as RelativeLayout

        // Throws if the fragment is not attached to a context.
        organizationCaseItemAdapter = OrganizationCaseItemAdapter(context!!)

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.isFocusableInTouchMode = false
        // Converts 16dp to pixels for the gap between cells. The 2 passed on the next line matches
        // the layout manager's span count.
        val space = QMUIDisplayHelper.dp2px(activity as Context?, 16)
        val decoration = GridSpacingItemDecorationFalls(space, 2)
        recyclerView?.addItemDecoration(decoration)
        recyclerView?.adapter = organizationCaseItemAdapter
    }

    override fun initData() {
        // Shows the refresh header and triggers onRefresh through the listener registered in
        // initClick, which loads page 0.
        refreshLayout?.autoRefresh()
    }

    override fun initClick() {
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)

        organizationCaseItemAdapter?.organizationCaseItemAdapterCallback = object : OrganizationCaseItemAdapter.OrganizationCaseItemAdapterCallback {
            //点击回调
            override fun onClickCallback(model: Wiki.WikiRealCaseInfo) {
                // Opens the detail screen for the tapped case using its realCaseId.
                OrganizationCaseDetailActivity.Start(activity as Context?, model.realCaseId)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Starts again from page 0, so the adapter's contents are replaced rather than appended.
        pageIndex = 0
        getData(true, typeId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Keeps the current pageIndex, which points at the page after the last one that returned
        // items.
        getData(false, typeId)
    }

    override fun onDestroyView() {
        // Cancels in-flight requests before the base teardown. clear(), unlike dispose(), leaves
        // the container usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * isRefresh decides which indicator to finish and whether results replace or extend the list.
     */
    private fun getData(isRefresh: Boolean, id: String) {

        val paging = Common.Paging.newBuilder()
                .setPageNo(pageIndex)
                .setPageNum(MyApplication.pageSize)
                .build()
        val request = Wiki.WikiItemRealCaseListRequest.newBuilder()
                .setWikeItemId(id)
                .setPage(paging)
                .build()
        // The serialized protobuf bytes become the raw request body.
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val resultCallbackListener = object : ResultCallbackListener<Wiki.WikiItemRealCaseListResponse>() {
            // On a network or parse failure, only the indicator that was started is stopped.
            // pageIndex is unchanged, so the next load-more retries the same page.
            override fun onError(e: Throwable) {
                if (isRefresh) {
                    if (refreshLayout != null)
                        refreshLayout!!.finishRefresh()
                } else {
                    if (refreshLayout != null)
                        refreshLayout!!.finishLoadMore()
                }
                HttpResultCallback.onError(e)
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(response: Wiki.WikiItemRealCaseListResponse) {
                val errCode = response.base.errCode
                val errMag = response.base.errMag
                // A false result means the server reported an error in the response's base field.
                // The list and pageIndex are left as they were.
                if (!HttpResultCallback.onNext(errCode, errMag)) {
                    if (isRefresh) {
                        if (refreshLayout != null)
                            refreshLayout!!.finishRefresh()
                    } else {
                        if (refreshLayout != null)
                            refreshLayout!!.finishLoadMore()
                    }
                    return
                }
                try {
                    // An empty refresh clears the list and shows noData. An empty load-more marks
                    // the end of the data, so the footer stops asking for more.
                    if (response.dataList.size < 1) {//没有数据
                        if (isRefresh) {
                            if (organizationCaseItemAdapter != null)
                                organizationCaseItemAdapter!!.setData(response.dataList)
                            if (refreshLayout != null)
                                refreshLayout!!.finishRefresh()
                            if (noData != null)
                                noData!!.visibility = View.VISIBLE
                        } else {
                            if (refreshLayout != null)
                                refreshLayout!!.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (isRefresh) {//判断是否刷新
                            if (noData != null)
                                noData!!.visibility = View.GONE
                            if (refreshLayout != null)
                                refreshLayout!!.finishRefresh()
                            if (organizationCaseItemAdapter != null)
                                organizationCaseItemAdapter!!.setData(response.dataList)
                            if (refreshLayout != null)
                                // Re-enables load-more, which an earlier end-of-data state would
                                // have disabled.
                                refreshLayout!!.setNoMoreData(false)
                            // A first page shorter than a full page means there is nothing more to
                            // load. For example, with a page size of 10 and 7 items returned,
                            // load-more is switched off straight away.
                            if (response.dataList.size < MyApplication.pageSize) {
                                if (refreshLayout != null)
                                    refreshLayout!!.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            if (refreshLayout != null)
                                refreshLayout!!.finishLoadMore()
                            if (organizationCaseItemAdapter != null)
                                organizationCaseItemAdapter!!.addData(response.dataList)
                        }
                        // Advances only after a page that contained items.
                        pageIndex++
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {

            }
        }

        // Runs the call on the IO scheduler and delivers results on the main thread, because the
        // callbacks update views.
        HttpMethodManger.instances!!.apiService!!.itemrealcaselist(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallbackListener)
    }

}
