/*
 * Shows a paged list of the signed-in user's orders, filtered by an order-status value, inside a
 * pull-to-refresh list. Setup fills in the views, the adapter and the click handling, then loads
 * the account and starts an automatic refresh. Refresh and load-more both go through getData.
 * getData sends a protobuf request for the current pageIndex and handles the reply on the main
 * thread. The reply either replaces or extends the adapter's list, toggles the empty view, and
 * sets the refresh layout's no-more-data state.
 */
package com.mivonex.android.order.fragment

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
import com.mivonex.android.order.OrderDetailActivity
import com.mivonex.android.order.adapter.MyOrderAdapter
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

/**
 * Acts as its own refresh and load-more listener, so both gestures lead to the single getData
 * method.
 */
class MyOrderFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {

    var myOrderAdapter: MyOrderAdapter? = null
    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var noData: RelativeLayout? = null
    /**
     * Page number of the next request. It is reset to 0 on refresh and advanced only after a
     * non-empty page arrives, so a failed or empty load asks for the same page again.
     */
    private var pageIndex = 0
    var orderTitleHint: TextView? = null
    /**
     * Order-status filter sent as orderStatus in every request; it is read back from arguments in
     * initView.
     */
    var type = 0
    private var user: SigninOuterClass.Signin? = null

    var nullViewImg: ImageView? = null
    var nullText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // view is assigned before init() runs, so the findViewById lookups that read it find this
        // layout.
        view = layoutInflater.inflate(R.layout.fragment_my_order, null)
        init()
        return view
    }

    /**
     * An empty Bundle is installed at construction so that setData can write into arguments before
     * the fragment is attached; arguments?.putInt would silently do nothing if arguments were
     * null.
     */
    init {
        val bundle = Bundle()
        arguments = bundle
    }

    /**
     * The type is kept both in the field and in the Bundle; initView overwrites the field from the
     * Bundle, so the Bundle copy is the one that counts.
     */
    fun setData(type: Int) {
        arguments?.putInt("type", type)
        this.type = type
    }

    override fun initView() {
        val arguments = arguments
        // Bundle.getInt returns 0 when no "type" was stored.
        type = arguments?.getInt("type") ?: 0
        orderTitleHint = view?.findViewById(R.id.orderTitleHint)
        nullViewImg = view?.findViewById(R.id.nullViewImg)
        nullText = view?.findViewById(R.id.nullText)

        nullText?.text = "你还没有订单记录哟~"
        nullViewImg?.setImageResource(R.mipmap.null_view_bg6)

        refreshLayout = view?.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)

        recyclerView = view?.findViewById(R.id.recyclerView)
        noData = view?.findViewById(R.id.noData)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        // context!! throws if this runs while the fragment is detached.
        myOrderAdapter = MyOrderAdapter(context!!)
        recyclerView?.adapter = myOrderAdapter
    }

    override fun initClick() {
        // A tap on an order opens its detail screen by orderId; item-level taps are ignored.
        myOrderAdapter?.setMyOrderAdapterCallback(object : MyOrderAdapter.MyOrderAdapterCallback {
            override fun onClickCallback(model: UserOrder.UserOrderInfo) {
                OrderDetailActivity.Start(activity, model.orderId)
            }

            override fun onItemClickCallback(model: Common.UserOrderItemInfo) {}
        })
    }

    override fun initData() {
        orderTitleHint?.text = "仅展示2023-04-01之后的数据"
        // user must be loaded before the refresh below, because getData reads its accountId and
        // token.
        user = UserTokenManager.getAccountMessage()
        // autoRefresh triggers onRefresh, which loads page 0.
        refreshLayout?.autoRefresh()
    }

    //刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getData(true)
    }

    //加载
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    /**
     * @param b 是否刷新
     */
    private fun getData(b: Boolean) {
        val paging = Common.Paging.newBuilder()
                .setPageNo(pageIndex)
                .setPageNum(MyApplication.pageSize)
                .build()
        val request = UserOrder.UserOrderRecordsRequest.newBuilder()
                .setAccountId(user?.accountId)
                .setOrderStatus(type)
                .setPage(paging)
                .build()
        val requestBody = RequestBody.create(
                MediaType.parse("application/octet-stream"), request.toByteArray())
        val callback: ResultCallbackListener<UserOrder.UserOrderRecordsResponse> = object : ResultCallbackListener<UserOrder.UserOrderRecordsResponse>() {
            override fun onSubscribe(d: Disposable) {}
            override fun onError(e: Throwable) {
                // Each failure ends whichever animation getData was started for, so the spinner
                // does not hang.
                if (b) refreshLayout?.finishRefresh() else refreshLayout?.finishLoadMore()
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {}

            override fun onNext(t: UserOrder.UserOrderRecordsResponse) {
                val errCode = t.base.errCode
                val errMag = t.base.errMag
                // When the shared error-code check returns false, the animation is stopped and the
                // list is left unchanged.
                if (!HttpResultCallback.onNext(errCode, errMag)) {
                    if (b) refreshLayout?.finishRefresh() else refreshLayout?.finishLoadMore()
                    return
                }
                try {
                    // An empty refresh clears the adapter and shows the empty view, while an empty
                    // load-more marks the end of the list.
                    if (t.dataList.size < 1) {
                        if (b) {
                            myOrderAdapter?.setData(t.dataList)
                            refreshLayout?.finishRefresh()
                            noData?.visibility = View.VISIBLE
                        } else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (b) {
                            noData?.visibility = View.GONE
                            refreshLayout?.finishRefresh()
                            // Clears any earlier no-more-data state so load-more works again after
                            // a refresh.
                            refreshLayout?.setNoMoreData(false)
                            myOrderAdapter?.setData(t.dataList)
                            // A short first page ends paging at once; for example, with pageSize
                            // 20 and 12 items, load-more is disabled.
                            if (t.dataList.size < MyApplication.pageSize) {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            refreshLayout?.finishLoadMore()
                            myOrderAdapter?.addData(t.dataList)
                        }
                        // A non-empty page moves pageIndex on, so after a refresh of page 0 the
                        // next load-more asks for page 1.
                        pageIndex++
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val map: MutableMap<String, String> = HashMap()
        map["token"] = user?.token.toString()
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // because the callback updates views.
        HttpMethodManger.getInstances().apiService.userorderrecords(map, requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }
}
