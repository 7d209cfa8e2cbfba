/*
 * Shows a paged list of orders awaiting consumption, reloading it from the first page each time
 * the fragment resumes or the user pulls to refresh, and appending further pages on load-more.
 * Each fetch builds a protobuf request from the signed-in account and the current page index. It
 * posts the request as raw bytes with the account token in a header, off the main thread. The
 * response arrives on the main thread, where it either replaces or extends the adapter's data and
 * ends the matching refresh-layout animation. `pageIndex` is shared between the two fetch paths
 * and only advances after a non-empty page.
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
import com.mivonex.android.project.adpater.WaitConsumptionFragmentAdapter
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
import wellalia.SigninOuterClass
import wellalia.UserOrder
import java.util.HashMap

class WaitConsumptionFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    var adapter: WaitConsumptionFragmentAdapter? = null
    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    private var user: SigninOuterClass.Signin? = null
    var nullViewImg: ImageView? = null
    var nullText: TextView? = null
    var noData: RelativeLayout? = null
    /**
     * Page number for the next request: the refresh paths reset it to 0, and each non-empty
     * response raises it by one.
     */
    private var pageIndex = 0
    var orderTitleHint: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `view` must be assigned before `init()`, because `initView` finds every child through
        // `view` and would otherwise leave all view fields null.
        view = layoutInflater.inflate(R.layout.fragment_my_project, null)
        init()
        return view
    }

    override fun initView() {
        nullViewImg = view?.findViewById(R.id.nullViewImg)
        nullText = view?.findViewById(R.id.nullText)

        nullText?.text = "你还没有相关项目哟~"
        nullViewImg?.setImageResource(R.mipmap.null_view_bg6)

        refreshLayout = view?.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)

        recyclerView = view?.findViewById(R.id.recyclerView)
        noData = view?.findViewById(R.id.noData)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        adapter = WaitConsumptionFragmentAdapter(this.context!!)
        recyclerView?.adapter = adapter

        orderTitleHint = view?.findViewById(R.id.orderTitleHints)
        orderTitleHint?.visibility = View.VISIBLE
        orderTitleHint?.text = "仅展示2023-04-01之后的数据"
    }

    override fun initClick() {
        adapter?.setWaitConsumptionFragmentAdapterCallback(object :
            WaitConsumptionFragmentAdapter.WaitConsumptionFragmentAdapterCallback {
            override fun onItemClickCallback(model: UserOrder.UserOrderServedItemInfo) {
            }
        })
    }

    override fun initData() {
        // `getData` reads the account id and token from this value, so it must be set before the
        // first fetch.
        user = UserTokenManager.getAccountMessage()
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt from the first page every time the fragment comes back into view,
        // not only on first display.
        pageIndex = 0
        getData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    /**
     * When `type` is true, the result replaces the list and ends a refresh. When it is false, the
     * result is appended and ends a load-more. The same flag decides which spinner to stop on
     * every exit path.
     */
    private fun getData(type: Boolean) {
        val paging =
            Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize)
                .build()

        val request: UserOrder.UserOrderToConsumeRequest =
            UserOrder.UserOrderToConsumeRequest.newBuilder().setAccountId(user?.accountId)
                .setPage(paging).build()

        // The body is the serialized protobuf message, not JSON, which is why the generic
        // octet-stream type is used.
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        val mCallBack: ResultCallbackListener<UserOrder.UserOrderToConsumeResponse> =
            object : ResultCallbackListener<UserOrder.UserOrderToConsumeResponse>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    // Stops the animation that started this request, so the layout does not stay
                    // stuck spinning after a network failure.
                    if (type) {
                        refreshLayout?.finishRefresh()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: UserOrder.UserOrderToConsumeResponse) {
                    val state: Int = t.base.errCode
                    val msg: String = t.base.errMag
                    // A false return from the shared handler means the server reported an error
                    // code. Only the spinner is stopped, and the list and page index stay
                    // unchanged.
                    if (!HttpResultCallback.onNext(state, msg)) {
                        if (type) {
                            refreshLayout?.finishRefresh()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                        return
                    }
                    try {
                        // On refresh, an empty page clears the adapter and shows the empty-state
                        // view. On load-more, it marks the end of the data without touching the
                        // list.
                        if (t.dataList.size < 1) {
                            if (type) {
                                adapter?.setData(t.dataList)
                                refreshLayout?.finishRefresh()
                                noData?.visibility = View.VISIBLE
                            } else {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            if (type) {
                                noData?.visibility = View.GONE
                                refreshLayout?.finishRefresh()
                                // Re-enables load-more, which an earlier short or empty page may
                                // have disabled.
                                refreshLayout?.setNoMoreData(false)
                                adapter?.setData(t.dataList)

                                // A page shorter than the page size is the last one. For example,
                                // with a page size of 10 and 7 rows returned, load-more is
                                // switched off at once.
                                if (t.dataList.size < MyApplication.pageSize) {
                                    refreshLayout?.finishLoadMoreWithNoMoreData()
                                }
                            } else {
                                refreshLayout?.finishLoadMore()
                                adapter?.addData(t.dataList)
                            }
                            // For example, a refresh requests page 0 and moves the index to 1, so
                            // the next load-more asks for page 1.
                            pageIndex++
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {}
            }

        val header: MutableMap<String, String> = HashMap()
        header["token"] = user?.token.toString()

        // The request runs on the IO scheduler and results are observed on the main thread, so the
        // callbacks above can update views directly.
        HttpMethodManger.getInstances().getApiService()
            .userordertoconsume(header, requestBody)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mCallBack  )
    }
}
