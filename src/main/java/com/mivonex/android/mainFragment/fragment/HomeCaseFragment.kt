/*
 * Shows a two-column grid of real-case entries for one city, fetched page by page from a protobuf
 * endpoint. setCityIdData stores the city and calls onRefresh(), which resets pageIndex and calls
 * getData(true), so the loading dialog covers the request. Scrolling to the bottom triggers
 * onLoadMore, which calls getData(false) to append the next page behind the load-more footer. The
 * flag passed to getData decides which indicator is closed when the request ends and whether
 * results replace or extend the list. pageIndex is shared by both paths and advances only after a
 * successful non-empty page.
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
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.organizationCase.OrganizationCaseDetailActivity
import com.mivonex.android.organizationCase.adapter.OrganizationCaseItemAdapter
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Common
import wellalia.Wiki

class HomeCaseFragment : BaseFragment(),OnRefreshListener,OnLoadMoreListener {

    var refreshLayout: SmartRefreshLayout? = null
    var adapter: OrganizationCaseItemAdapter? = null
    var noData: RelativeLayout? = null
    /**
     * Page number sent as pageNo; set back to 0 on every reload and raised by one after each
     * non-empty successful page.
     */
    private var pageIndex: Int = 0
    var cityId: Int = 0
    var recyclerView: RecyclerView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = layoutInflater.inflate(R.layout.fragment_home_case_list, null)
        init()
        return view
    }

    override fun initView() {

        Log.e("onCreateView", "onCreateView")

        refreshLayout = view?.findViewById(R.id.refreshLayout)
        // Pull-down refresh is off, so reloads come only from setCityIdData or a direct
        // onRefresh() call.
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setOnLoadMoreListener(this)
        recyclerView = view?.findViewById(R.id.recyclerView)
        noData = view?.findViewById(R.id.noData)
        recyclerView?.layoutManager = GridLayoutManager(activity, 2)
        recyclerView?.isFocusableInTouchMode = false


        // Tapping an item opens the detail screen for that item's realCaseId.
        adapter = OrganizationCaseItemAdapter(context)
        adapter?.organizationCaseItemAdapterCallback = object : OrganizationCaseItemAdapter.OrganizationCaseItemAdapterCallback {
            override fun onClickCallback(model: Wiki.WikiRealCaseInfo) {
                OrganizationCaseDetailActivity.Start(activity,model.realCaseId)
            }
        }
        //设置间距
        val space = QMUIDisplayHelper.dp2px(activity, 10)
        // The span count 2 here matches the two columns of the GridLayoutManager above.
        val itemDecoration = GridSpacingItemDecoration(space, 2)
        recyclerView?.addItemDecoration(itemDecoration)
        recyclerView?.adapter = adapter
    }

    override fun initData() {


    }

    override fun initClick() {
        refreshLayout?.setScrollBoundaryDecider(ScrollBoundaryDeciderAdapter())
    }

    /**
     * Empty because pull-down refresh is disabled in initView.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /**
     * Resets pageIndex before getData so the reload asks for the first page again.
     */
    fun onRefresh() {
        pageIndex = 0
        getData(true)
    }
    /**
     * The city id is sent as a string city code on every later request, including load-more pages.
     */
    fun setCityIdData(cityId: Int){
        this.cityId = cityId
        onRefresh()
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.e("onDestroyView", "onDestroyView")
    }
    /**
     * type true means a reload, false means load more. The request carries pageIndex,
     * MyApplication.pageSize, a fixed type of 1 and the city code.
     */
    fun getData(type: Boolean){

        val page = Common.Paging.newBuilder()
            .setPageNo(pageIndex )
            .setPageNum(MyApplication.pageSize )
            .build()
        val post = Wiki.WikiGetRealCaseListRequest.newBuilder()
            .setPage(page)
            .setType(1)
            .setCityCode(cityId.toString())
            .build()
        // The serialized protobuf bytes are posted as a raw octet-stream body.
        val bodyBuilderCapture = RequestBody.create(MediaType.parse("application/octet-stream"), post.toByteArray())

        val boolean : Boolean = type

        //实例化观察者
        val observer = object : ResultCallbackListener<Wiki.WikiGetRealCaseListResponse>() {
            override fun onError(e: Throwable) {
                if (boolean){
                    loadingDialog?.dismiss()
                }else{
                    refreshLayout?.finishLoadMore()
                }
                HttpResultCallback.onError(e)
            }
            override fun onComplete() {
                if (boolean){
                    loadingDialog?.dismiss()
                }else{
                    refreshLayout?.finishLoadMore()
                }
            }

            override fun onNext(value: Wiki.WikiGetRealCaseListResponse) {
                //请求成功解析数据
                if (!HttpResultCallback.onNext(value.base.errCode, value.base.errMag)) {
                    if (boolean){
                        loadingDialog?.dismiss()
                    }else{
                        refreshLayout?.finishLoadMore()
                    }
                    return
                }
                try {
                    if (boolean){
                        loadingDialog?.dismiss()
                    }
                    // An empty reload clears the grid and shows noData; an empty load-more marks
                    // the footer as having no more data.
                    if (value.dataList.size < 1){
                        if (boolean){
                            adapter?.setData(value.dataList)
                            refreshLayout?.finishRefresh()
                            noData?.visibility = View.VISIBLE
                        }else{
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }

                    }else{
                        if (boolean){
                            noData?.visibility = View.GONE
                            refreshLayout?.finishRefresh()
                            adapter?.setData(value.dataList)
                            // Clears any earlier no-more-data state so load-more works again after
                            // a reload. If the first page is shorter than pageSize, for example 7
                            // items with a pageSize of 10, the footer shows no more data at once.
                            refreshLayout?.setNoMoreData(false)
                            if (value.dataList.size < MyApplication.pageSize) {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        }else{
                            refreshLayout?.finishLoadMore()
                            adapter?.addData(value.dataList)
                        }
                        // After a reload has fetched page 0, pageIndex becomes 1, so the next
                        // load-more requests page 1.
                        pageIndex += 1

                    }
                } catch (ee: Exception) {
                    ee.printStackTrace()
                }
            }

            // The dialog is shown only for reloads; load-more relies on the footer, which onError,
            // onComplete and onNext close.
            override fun onSubscribe(d: Disposable) {
                if (boolean){
                    loadingDialog?.show()
                }

            }
        }
        //返回数据在主线程
        val account = UserTokenManager.getAccountMessage()
        val headerMap = HashMap<String, String>()
        // The token header is added only when an account is stored; otherwise the request is sent
        // without it.
        if (account != null) {
            headerMap.put("token", account.token.toString())
        }
        // The network call runs on the io scheduler, and results arrive on the main thread so the
        // observer can update views.
        HttpMethodManger.getInstances().apiService.realcaselist(headerMap, bodyBuilderCapture)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)

    }
}
