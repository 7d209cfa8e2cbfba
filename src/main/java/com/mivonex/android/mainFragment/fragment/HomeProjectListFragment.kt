/*
 * Shows a two-column grid of hand-picked items, filtered by city, kind, second level and
 * smart-screening id, and pages through them with a protobuf request sent as a raw body. Each
 * set...Data method and onClearRefresh store the filters and call onRefresh(), which resets
 * pageIndex and calls getData(true). The load-more gesture calls getData(false) with the current
 * page. getData runs the request on the io scheduler and handles results on the main thread. The
 * refresh path drives the loading dialog and the load-more path drives the layout footer, and
 * onDestroyView clears every collected subscription.
 */
package com.mivonex.android.mainFragment.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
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
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.HomeHandpick

class HomeProjectListFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    var recyclerView: RecyclerView? = null
    var projectListAdapter: ProjectItemAdapter? = null
    var noData: RelativeLayout? = null
    var refreshLayout: SmartRefreshLayout? = null
    /**
     * Zero-based page number sent as pageNo. It is reset to 0 by onRefresh() and advanced only
     * after a non-empty page, so an empty, rejected or failed load-more asks for the same page
     * again next time.
     */
    private var pageIndex: Int = 0
    /**
     * Collects each request's subscription so onDestroyView can drop pending responses before they
     * reach views that no longer exist.
     */
    private val disposables = CompositeDisposable()
    /**
     * The filters are sent in every request. Assigning these fields directly does not reload; the
     * set...Data methods and onClearRefresh do.
     */
    var cityId: Int = 0
    var kindId: Int = 0
    var secondLevel: Int = 0
    var smartScreeningId: Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // view is assigned before init() because initView finds its children through view.
        view = layoutInflater.inflate(R.layout.fragment_home_project_list, null)
        init()
        return view
    }

    override fun initView() {
        Log.e("onCreateView", "onCreateView")
        refreshLayout = view?.findViewById(R.id.refreshLayout) as SmartRefreshLayout?
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setOnLoadMoreListener(this)
        recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)
        noData = view?.findViewById<RelativeLayout>(R.id.noData)

        recyclerView?.layoutManager = GridLayoutManager(activity, 2)
        recyclerView?.isFocusableInTouchMode = false
        // Converts 10dp to pixels for the gaps between cells, for example 30 px at density 3.0.
        // The 2 passed to the decoration matches the grid's span count.
        val space: Int = QMUIDisplayHelper.dp2px(activity, 10)
        val decoration = GridSpacingItemDecoration(space, 2)
        recyclerView?.addItemDecoration(decoration)
        projectListAdapter = ProjectItemAdapter(context)
        // Opens the detail page of the tapped item
        projectListAdapter?.setProjectItemAdapterCallback(object : ProjectItemAdapter.ProjectItemAdapterCallback {
            override fun onClickCallback(model: Common.ItemBaseInfo) {
                ProjectDetailActivity.Start(activity, model.itemId)
            }
        })
        recyclerView?.adapter = projectListAdapter
    }

    override fun initData() {

    }

    override fun initClick() {
        refreshLayout?.setScrollBoundaryDecider(ScrollBoundaryDeciderAdapter())
    }

    /** Sets all filters at once and reloads from the first page. */
    fun onClearRefresh(cityId: Int, kindId: Int, secondLevel: Int, smartScreeningId: Int) {
        this.cityId = cityId
        this.kindId = kindId
        this.secondLevel = secondLevel
        this.smartScreeningId = smartScreeningId
        onRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    fun onRefresh() {
        // Starting from page 0 makes getData(true) replace the adapter's data rather than append
        // to it.
        pageIndex = 0
        getData(true)

    }

    fun setCityIdData(cityId: Int) {
        this.cityId = cityId
        onRefresh()
    }

    fun setKindIdData(kindId: Int, secondLevel: Int) {
        this.kindId = kindId
        this.secondLevel = secondLevel
        onRefresh()
    }

    fun setSmartScreeningIdData(smartScreeningId: Int) {
        this.smartScreeningId = smartScreeningId
        onRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageIndex already points at the next page, because the last successful load advanced it.
        getData(false)

    }

    override fun onDestroyView() {
        // Stops in-flight requests before the views are torn down.
        disposables.clear()
        super.onDestroyView()
        Log.e("onDestroyView", "onDestroyView")
    }

    fun getData(isRefresh: Boolean) {
        // For example, after two successful non-empty loads pageIndex is 2, so the request asks
        // for page 2 of size MyApplication.pageSize.
        val paging = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()
        val request = HomeHandpick.HandPickRequest.newBuilder().setCityId(cityId).setKindLevel(secondLevel).setKindId(kindId).setPage(paging).setSmartScreeningId(smartScreeningId).build()
        // The protobuf message is serialized to bytes and posted as an octet-stream body.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val observer = object : ResultCallbackListener<HomeHandpick.HandPickResponse>() {
            override fun onError(e: Throwable) {
                // Closes whichever indicator this call opened, the dialog for a refresh or the
                // footer for a load-more, then passes the error to the shared handler.
                if (isRefresh) {
                    loadingDialog?.dismiss()
                } else {
                    refreshLayout?.finishLoadMore()
                }
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
                if (isRefresh) {
                    loadingDialog?.dismiss()
                } else {
                    refreshLayout?.finishLoadMore()
                }
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
                // The dialog appears at subscription time, before the request runs, and only for a
                // refresh.
                if (isRefresh) {
                    loadingDialog?.show()
                }
            }

            override fun onNext(t: HomeHandpick.HandPickResponse) {
                // If the shared check on errCode and errMag returns false, the data is ignored and
                // only the indicator is closed.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    if (isRefresh) {
                        loadingDialog?.dismiss()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    return
                }
                try {
                    if (isRefresh) {
                        loadingDialog?.dismiss()
                    }
                    // An empty page on refresh clears the list and shows noData. On load-more it
                    // marks the footer as having no more data.
                    if (t.dataList.size < 1) {
                        if (isRefresh) {
                            projectListAdapter?.setData(t.dataList)
                            refreshLayout?.finishRefresh()
                            noData?.visibility = View.VISIBLE
                        } else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (isRefresh) {
                            noData?.visibility = View.GONE
                            refreshLayout?.finishRefresh()
                            projectListAdapter?.setData(t.dataList)
                            // Clears a no-more-data state left over from earlier filters, then
                            // sets it again if the first page is short. For example, with a page
                            // size of 20, a first page of 12 items disables further load-more.
                            refreshLayout?.setNoMoreData(false)
                            if (t.dataList.size < MyApplication.pageSize) {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            refreshLayout?.finishLoadMore()
                            projectListAdapter?.addData(t.dataList)
                        }
                        // Advances only after items were actually shown.
                        pageIndex++
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The network call runs on io threads, while the observer's callbacks run on the main
        // thread, where the views are updated.
        HttpMethodManger.getInstances().getApiService().queryhandpicklist(body).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)

    }
}
