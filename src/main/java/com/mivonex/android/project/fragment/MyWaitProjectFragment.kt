/*
 * Shows a paged list of the signed-in user's orders waiting to be served, fetched from a protobuf
 * HTTP endpoint into a RecyclerView with pull-to-refresh and load-more. onCreateView inflates the
 * layout and hands over to the base class's init; initView wires the views and adapter, and
 * initData reads the stored account whose id and token go into every request. Every resume starts
 * an automatic refresh, which resets pageIndex and calls getData(true), while load-more calls
 * getData(false) with the page number already advanced. getData posts the request on the io
 * scheduler and, on the main thread, stops the spinner, fills or appends to the adapter and moves
 * pageIndex forward.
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
import com.mivonex.android.project.adpater.MyWaitProjectFragmentAdapter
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
import wellalia.SigninOuterClass
import wellalia.UserEvaluate
import wellalia.UserOrder

class MyWaitProjectFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener{

    /**
     * Zero-based page number sent as pageNo. It is reset on refresh and incremented only after a
     * successful non-empty page, so a failed or empty load-more requests the same page again.
     */
    var pageIndex = 0
    /**
     * 空数据提示
     */
    var nullViewImg: ImageView? = null
    var nullText: TextView? = null

    /**
     * 刷新
     */
    var refreshLayout: SmartRefreshLayout? = null

    /**
     * 数据展示控件
     */
    var recyclerView: RecyclerView? = null

    /**
     * 无数据 view
     */
    var noData: RelativeLayout? = null

    var myWaitProjectFragmentAdapter: MyWaitProjectFragmentAdapter? = null

    private var user: SigninOuterClass.Signin? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = layoutInflater.inflate(R.layout.fragment_my_project, null)

        init()

        return view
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

        recyclerView?.layoutManager = LinearLayoutManager(activity)
        // Needs the fragment to be attached here, since context!! throws otherwise.
        myWaitProjectFragmentAdapter = MyWaitProjectFragmentAdapter(context!!)
        recyclerView?.adapter = myWaitProjectFragmentAdapter
    }

    override fun initClick() {
        myWaitProjectFragmentAdapter?.myWaitProjectFragmentAdapter = object :MyWaitProjectFragmentAdapter.MyWaitProjectFragmentAdapterCallback{
            override fun onItemClickCallback(model: UserOrder.UserOrderToServedItemInfo) {

            }

            override fun onClickCallback(model: UserEvaluate.UserNotEvaluated) {

            }

        }
    }

    override fun initData() {
        user = UserTokenManager.getAccountMessage()

    }

    override fun onResume() {
        super.onResume()
        // Through the listener set in initView, this ends in onRefresh, so the list is reloaded
        // from page 0 every time the fragment returns to the foreground.
        refreshLayout?.autoRefresh()

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getData(true)
    }

    /**
     * Uses pageIndex as left by the last successful load, which already points past the pages
     * shown.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    private fun getData(isRefresh: Boolean) {

        val paging = Common.Paging.newBuilder()
                .setPageNo(pageIndex)
                .setPageNum(MyApplication.pageSize)
                .build()

        val request = UserOrder.UserOrderToServedRequest.newBuilder()
                .setAccountId(user?.accountId)
                .setPage(paging)
                .build()

        // The request is sent as raw protobuf bytes.
        var body: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        var callback = object : ResultCallbackListener<UserOrder.UserOrderToServedResponse>() {
            override fun onError(e: Throwable) {
                if (isRefresh) {
                    refreshLayout?.finishRefresh()
                } else {
                    refreshLayout?.finishLoadMore()
                }
                // Whichever of refresh or load-more started this call is finished first, so the
                // spinner stops even on network failure.
                HttpResultCallback.onError(e)
            }

            override fun onNext(t: UserOrder.UserOrderToServedResponse) {
                var code = t.base.errCode
                var mag = t.base.errMag
                // A false result means the server's base error code was not accepted; the spinner
                // stops and the list is left unchanged.
                if (!HttpResultCallback.onNext(code, mag)) {
                    if (isRefresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    return
                }

                try {
                    // On refresh, an empty page clears the list and shows the no-data view. On
                    // load-more, it just marks that nothing more can be loaded.
                    if (t.dataList.size < 1) {
                        if (isRefresh) {
                            myWaitProjectFragmentAdapter?.setData(t.dataList)
                            refreshLayout?.finishRefresh()

                            noData?.visibility = View.VISIBLE
                        } else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (isRefresh) {
                            noData?.visibility = View.GONE

                            refreshLayout?.finishRefresh()
                            // Turns load-more back on in case an earlier page had reached the end.
                            refreshLayout?.setNoMoreData(false)

                            myWaitProjectFragmentAdapter?.setData(t.dataList)

                            // A short first page is also the last one: with a pageSize of 10 and 7
                            // items returned, load-more is disabled at once.
                            if (t.dataList.size < MyApplication.pageSize) {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            refreshLayout?.finishLoadMore()
                            myWaitProjectFragmentAdapter?.addData(t.dataList)
                        }
                        // Example: a refresh fetches page 0 and sets this to 1, so the next
                        // load-more asks for page 1.
                        pageIndex++
                    }
                } catch (e: Exception) {
                    // Any exception thrown while updating the adapter or views is printed and then
                    // ignored.
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }
        }

        val map = HashMap<String, String>()
        // The token travels in this map alongside the body.
        map.put("token",user?.token.toString())

        // The call runs on an io thread and its results come back on the main thread, so the
        // callback can touch views directly.
        HttpMethodManger.instances.apiService.userordertoserved(map,body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }
}
