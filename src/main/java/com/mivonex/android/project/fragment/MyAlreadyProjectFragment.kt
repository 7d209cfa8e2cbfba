/*
 * Shows a paged list of the signed-in account's served orders in a RecyclerView wrapped in a
 * SmartRefreshLayout, with an empty-state panel when there is nothing to show. On resume and on
 * pull-to-refresh the page counter goes back to zero and page 0 is requested again, while
 * load-more asks for the page the counter points at. getData serializes a protobuf request, sends
 * it through the shared API service and, on the main thread, fills or extends the adapter, toggles
 * the empty view and ends the refresh or load-more spinner. The counter and the
 * CompositeDisposable are shared by all requests, and the disposable is cleared when the view is
 * destroyed.
 */
package com.mivonex.android.project.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.order.EvaluateWriteActivity
import com.mivonex.android.project.adpater.MyAlreadyProjectFragmentAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.SigninOuterClass
import wellalia.UserOrder

class MyAlreadyProjectFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    var nullViewImg: ImageView? = null
    var nullText: TextView? = null
    var recyclerView: RecyclerView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var noData: RelativeLayout? = null
    var myAlreadyProjectFragmentAdapter: MyAlreadyProjectFragmentAdapter? = null
    private var user: SigninOuterClass.Signin? = null
    /**
     * Page number the next request will ask for; it only moves forward after a successful,
     * non-empty page.
     */
    var pageIndex = 0
    /**
     * Collects each request's subscription so onDestroyView can cancel calls still running once
     * their views are gone.
     */
    private val disposables = CompositeDisposable()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        view = layoutInflater.inflate(R.layout.fragment_my_project, null)
        init()
        return view!!
    }

    override fun initView() {
        nullViewImg = view?.findViewById(R.id.nullViewImg)
        nullText = view?.findViewById(R.id.nullText)
        nullText?.setText("你还没有相关项目哟~")

        nullViewImg?.setImageResource(R.mipmap.null_view_bg6)

        refreshLayout = view?.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        recyclerView = view?.findViewById(R.id.recyclerView)
        noData = view?.findViewById(R.id.noData)
        recyclerView?.setLayoutManager(LinearLayoutManager(activity))
        // Throws if the fragment is not attached to a context when views are set up.
        myAlreadyProjectFragmentAdapter = MyAlreadyProjectFragmentAdapter(context!!)
        recyclerView?.setAdapter(myAlreadyProjectFragmentAdapter)
    }

    override fun initClick() {
        myAlreadyProjectFragmentAdapter?.setMyAlreadyProjectFragmentAdapterCallback(object :
            MyAlreadyProjectFragmentAdapter.MyAlreadyProjectFragmentAdapterCallback {
            override fun onItemClickCallback(model: UserOrder.UserOrderServedItemInfo) {
            }

            override fun onEvaluate1(model: UserOrder.UserOrderServed) {
                // The two evaluate callbacks open the same screen and differ only in the final
                // argument, 1 here and 2 below.
                EvaluateWriteActivity.Start(activity!!, model.deductionId, model.getHospitalId(), 1)
            }

            override fun onEvaluate2(model: UserOrder.UserOrderServed) {
                EvaluateWriteActivity.Start(activity!!, model.deductionId, model.getHospitalId(), 2)
            }
        })

    }

    override fun initData() {
        user = UserTokenManager.getAccountMessage()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 0, so the list is fetched fresh each time the fragment
        // comes back to the foreground, for example after returning from the evaluation screen.
        pageIndex = 0
        getData(true)
    }

    override fun onDestroyView() {
        // clear() disposes the pending requests but leaves the container usable, so a recreated
        // view can add new subscriptions to it.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageIndex is not reset here; it already holds the value advanced by the last successful
        // page.
        getData(false)
    }


    private fun getData(isRefresh: Boolean) {
        // pageIndex and MyApplication.pageSize together pick the slice to request.
        val paging = Common.Paging.newBuilder().setPageNo(pageIndex)
            .setPageNum(MyApplication.pageSize).build()

        val request: UserOrder.UserOrderServedRequest = UserOrder.UserOrderServedRequest.newBuilder()

            .setAccountId(user?.accountId)
            .setPage(paging)
            .build()

        // The protobuf message goes out as its raw serialized bytes.
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        val observer: ResultCallbackListener<UserOrder.UserOrderServedResponse> =
            object : ResultCallbackListener<UserOrder.UserOrderServedResponse>() {
                // Ends whichever spinner this request started, so the layout does not stay stuck
                // loading, then hands the error to the shared handler.
                override fun onError(e: Throwable) {
                    if (isRefresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {}
                override fun onNext(response: UserOrder.UserOrderServedResponse) {
                    // When the shared handler rejects the response's error code, only the spinner
                    // is stopped; the list and pageIndex stay as they were.
                    if (!HttpResultCallback.onNext(
                            response.getBase().getErrCode(),
                            response.getBase().getErrMag()
                        )
                    ) {
                        if (isRefresh) {
                            refreshLayout?.finishRefresh()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                        return
                    }
                    try {
                        // An empty page clears the adapter and shows the empty panel on refresh,
                        // but on load-more it only marks that no further pages exist.
                        if (response.getDataList().size < 1) {
                            if (isRefresh) {
                                myAlreadyProjectFragmentAdapter?.setData(response.dataList)
                                refreshLayout?.finishRefresh()
                                noData?.setVisibility(View.VISIBLE)
                            } else {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            if (isRefresh) {
                                noData?.setVisibility(View.GONE)
                                refreshLayout?.finishRefresh()
                                // Re-enables load-more, which an earlier short or empty page may
                                // have switched off.
                                refreshLayout?.setNoMoreData(false)
                                myAlreadyProjectFragmentAdapter?.setData(response.dataList)
                                // A short first page ends paging at once: with a page size of 10
                                // and 7 items returned, load-more is disabled.
                                if (response.getDataList()
                                        .size < MyApplication.pageSize
                                ) refreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                refreshLayout?.finishLoadMore()
                                myAlreadyProjectFragmentAdapter?.addData(response.dataList)
                            }
                            // After a refresh of page 0 that returns items, pageIndex becomes 1,
                            // so the next load-more requests page 1.
                            pageIndex += 1
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            }
        val map = HashMap<String, String>()
        // The token is sent in a map under the key "token".
        map["token"] = user?.token.toString()
        // The call runs on the IO scheduler, and results come back on the main thread because the
        // callbacks touch views.
        HttpMethodManger.instances?.apiService?.userorderserved(
            map,
            requestBody
        )
            ?.subscribeOn(Schedulers.io())
            ?.unsubscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer)
    }


}
