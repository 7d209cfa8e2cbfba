/*
 * Shows the signed-in user's collected real cases as a two-column staggered grid, with
 * pull-to-refresh and load-more paging. initView wires the views and adapter and then starts the
 * first refresh; refresh and load-more both go through getData, which posts a protobuf paging
 * request and updates the list in its callback. pageIndex is the shared paging cursor: refreshData
 * sets it back to zero, and each response that carries items moves it forward by one, so the next
 * load-more asks for the following page.
 */
package com.mivonex.android.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment2
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.organizationCase.OrganizationCaseDetailActivity
import com.mivonex.android.organizationCase.adapter.OrganizationCaseItemAdapter
import com.mivonex.android.utils.GridSpacingItemDecorationFalls
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.Wiki

class CaseCollectFragment: BaseFragment2(), OnRefreshListener, OnLoadMoreListener {
    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    /**
     * Page number for the next request; refreshData resets it to 0 before the first fetch, so this
     * starting value is overwritten.
     */
    internal var pageIndex = 1

    var organizationCaseItemAdapter: OrganizationCaseItemAdapter? = null

    var noData: RelativeLayout? = null

    /**
     * Looks views up from the view stored by onCreateView, so that assignment must already have
     * happened or every lookup yields null.
     */
    override fun initView() {
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)
        noData = view?.findViewById(R.id.noData)

        val mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView?.setLayoutManager(mLayoutManager)
        recyclerView?.setFocusableInTouchMode(false)
        // Converts 16 dp to pixels for the current screen density; the decoration takes the same
        // column count of 2 as the layout manager.
        val spacingInPixels = QMUIDisplayHelper.dp2px(getActivity(), 16)
        recyclerView?.addItemDecoration(GridSpacingItemDecorationFalls(spacingInPixels, 2))
        organizationCaseItemAdapter = OrganizationCaseItemAdapter(context)
        organizationCaseItemAdapter?.organizationCaseItemAdapterCallback = object : OrganizationCaseItemAdapter.OrganizationCaseItemAdapterCallback {
            override fun onClickCallback(model: Wiki.WikiRealCaseInfo) {
                // Tapping a card opens the detail screen for that case's realCaseId.
                OrganizationCaseDetailActivity.Start(getActivity(), model.realCaseId)
            }

        }
        recyclerView?.setAdapter(organizationCaseItemAdapter)

        refreshData()
    }

    private fun refreshData() {
        pageIndex = 0
        getData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Load-more keeps the current pageIndex, which already points past the last page that returned
     * items.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    override fun initClick() {

    }

    override fun initData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent and stored in view, which initView later
        // searches.
        view = getLayoutInflater().inflate(R.layout.fragment_organization_case_list, null)
        return view
    }

    /**
     * isRefresh chooses replace or append and which refresh-layout indicator to close; the request
     * uses the current pageIndex with MyApplication.pageSize items per page.
     */
    private fun getData(isRefresh: Boolean) {
        val page = Common.Paging.newBuilder()
            .setPageNo(pageIndex)
            .setPageNum(MyApplication.pageSize)
            .build()

        val req = Wiki.GetMyCollectRealcaseListReq.newBuilder()
            .setPage(page)
            .build()

        // The request is sent as raw protobuf bytes, not as JSON or form fields.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), req.toByteArray())


        val callback = object : ResultCallbackListener<Wiki.GetMyCollectRealcaseListResp>() {
            // Closes only the indicator that matches the mode before passing the error to the
            // shared handler, so the spinner never stays open after a failed call.
            override fun onError(e: Throwable) {
                if (isRefresh) {
                    if (refreshLayout != null) {
                        refreshLayout?.finishRefresh()
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout?.finishLoadMore()
                    }
                }
                HttpResultCallback.onError(e)
            }

            override fun onNext(t: Wiki.GetMyCollectRealcaseListResp) {
                // The shared handler checks the server's error code; false means the response is
                // not used, and only the spinner is closed.
                val isContinue = HttpResultCallback.onNext(t.base.errCode, t.base.errMag)
                if (!isContinue) {
                    if (isRefresh) {
                        if (refreshLayout != null) {
                            refreshLayout?.finishRefresh()
                        }
                    } else {
                        if (refreshLayout != null) {
                            refreshLayout?.finishLoadMore()
                        }
                    }
                    return
                }
                try {
                    // An empty page is handled apart from a page with items, and pageIndex does
                    // not move, so a later load-more asks for the same page again.
                    if (t.dataCount < 1) {
                        if (isRefresh) {
                            if (organizationCaseItemAdapter != null) {
                                // Passing the empty list clears any items left from an earlier
                                // load before the no-data view is shown.
                                organizationCaseItemAdapter?.setData(t.dataList)
                            }
                            if (refreshLayout != null) {
                                refreshLayout?.finishRefresh()
                            }
                            if (noData != null) {
                                noData?.visibility = View.VISIBLE
                            }
                        } else {
                            if (refreshLayout != null) {
                                // An empty load-more page turns load-more off until the next
                                // refresh.
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        }
                    } else {
                        if (isRefresh) {
                            if (noData != null) {
                                noData?.visibility = View.GONE
                            }
                            if (refreshLayout != null) {
                                refreshLayout?.finishRefresh()
                            }
                            if (organizationCaseItemAdapter != null) {
                                organizationCaseItemAdapter?.setData(t.dataList)
                            }
                            // Clears a no-more-data state left by an earlier session, because a
                            // refresh may bring back items that can be paged.
                            refreshLayout?.setNoMoreData(false)
                            // A short first page means no more pages exist. For example, if
                            // pageSize is 10 and 7 items arrive, load-more is turned off at once.
                            if (t.dataCount < MyApplication.pageSize) {
                                if (refreshLayout != null) {
                                    refreshLayout?.finishLoadMoreWithNoMoreData()
                                }
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout?.finishLoadMore()
                            }
                            if (organizationCaseItemAdapter != null) {
                                // Load-more appends rather than replaces, so items from earlier
                                // pages stay in the list.
                                organizationCaseItemAdapter?.addData(t.dataList)
                            }
                        }
                        // Runs only after a non-empty page, in both refresh and load-more mode.
                        pageIndex++
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }
        }

        var accountMessage = UserTokenManager.getAccountMessage()
        val http = HashMap<String, String>()
        // The token goes in a header map passed with the call, next to the protobuf body.
        http["token"] = "${accountMessage?.token}"

        // The network call runs on an IO thread, and results come back on the main thread, so the
        // callback can touch views directly.
        HttpMethodManger.getInstances().apiService.getmycollectrealcaselist(http, body) // 创建被观察者对象
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io()) // 切换到子线程（io线程）进行网络请求
            .observeOn(AndroidSchedulers.mainThread())// 切换回到主线程 处理请求结果
            .subscribe(callback)
    }
}
