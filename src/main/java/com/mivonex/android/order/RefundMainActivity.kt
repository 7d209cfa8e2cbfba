/*
 * Shows the signed-in user's refund and after-sale records as a paged list that supports
 * pull-to-refresh and load-more. initView wires the views, the adapter and the refresh listeners.
 * initData then reads the account and calls autoRefresh, which fires onRefresh, so the first page
 * loads the same way a manual pull does. Every load goes through getData, which posts a protobuf
 * request and handles the reply on the main thread. The reply handler updates the adapter, the
 * empty view and the refresh indicators, and advances the shared pageIndex.
 */
package com.mivonex.android.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.order.adapter.RefundMainAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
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
import wellalia.SigninOuterClass
import wellalia.UserCenterinfo

/**
 * 退款/售后
 */
class RefundMainActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    /**
     * Zero-based page number sent as pageNo; it is reset to 0 on refresh and grows by one after
     * each successful page that has items, so the next load-more asks for the following page.
     */
    var pageIndex: Int = 0
    private var refundMainAdapter: RefundMainAdapter? = null
    lateinit var noData: RelativeLayout
    /**
     * Account read in initData; its accountId goes into the request body and its token into the
     * request map.
     */
    private var user: SigninOuterClass.Signin? = null

    companion object {
        fun Start(activity: Activity?) {
            // A null activity makes this a no-op instead of failing when the Intent is built.
            if (activity == null) return
            val intent = Intent(activity, RefundMainActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this@RefundMainActivity)
        QMUIStatusBarHelper.setStatusBarLightMode(this@RefundMainActivity)
        init(this, R.layout.activity_refund_main)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        noData = findViewById(R.id.noData)
        titleText.text = "退款售后"
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        refundMainAdapter = RefundMainAdapter(activity)
        recyclerView.adapter = refundMainAdapter
    }

    override fun initData() {
        user = UserTokenManager.getAccountMessage()
        // This depends on initView having set refreshLayout and its listeners, because the refresh
        // callback is what starts the first request.
        refreshLayout.autoRefresh()
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }

        refundMainAdapter?.setRefundMainAdapterCallback(object :
            RefundMainAdapter.RefundMainAdapterCallback {
            override fun onClickCallback(model: UserCenterinfo.UserRefund) {
            }

            override fun onItemClickCallback(model: UserCenterinfo.UserRefundItemInfo) {

            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarting at page 0 means the reply replaces the list instead of adding to it.
        pageIndex = 0
        getData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    /**
     * b is true for a refresh (replace the list, finish the refresh indicator) and false for
     * load-more (append, finish the load-more indicator).
     */
    private fun getData(b: Boolean) {
        val paging: Common.Paging = Common.Paging.newBuilder()
            .setPageNo(pageIndex)
            .setPageNum(MyApplication.pageSize)
            .build()
        val data = UserCenterinfo.UserRefundRequest.newBuilder()
            .setAccountId(user?.accountId)
            .setPage(paging).build()
        // The body is the raw serialized protobuf bytes, not JSON.
        val body: RequestBody =
            RequestBody.create(
                MediaType.parse("application/octet-stream"),
                data.toByteArray()
            )
        val resultCallbackListener: ResultCallbackListener<UserCenterinfo.UserRefundResponse> =
            object : ResultCallbackListener<UserCenterinfo.UserRefundResponse>() {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: UserCenterinfo.UserRefundResponse) {
                    // When the result check returns false, only the active indicator is stopped;
                    // the list and pageIndex stay unchanged.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        if (b) {
                            refreshLayout?.finishRefresh()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                        return
                    }
                    // An empty refresh clears the adapter and shows noData; an empty load-more
                    // marks the end of the list and leaves pageIndex as it is.
                    if (t.dataList.size < 1) {
                        if (b) {
                            refundMainAdapter?.setData(t.dataList)
                            refreshLayout?.finishRefresh()
                            noData?.visibility = View.VISIBLE
                        } else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (b) {
                            noData?.visibility = View.GONE
                            refreshLayout?.finishRefresh()
                            // This re-enables load-more in case an earlier load ended with no more
                            // data.
                            refreshLayout?.setNoMoreData(false)
                            refundMainAdapter?.setData(t.dataList)

                            // A short first page ends paging early; with a pageSize of 10, a
                            // refresh that returns 7 items stops load-more from being offered.
                            if (t.dataList.size < MyApplication.pageSize)
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout?.finishLoadMore()
                            refundMainAdapter?.addData(t.dataList)
                        }
                        // The page counter only advances here, after a non-empty reply, so an
                        // empty or failed load asks for the same page next time.
                        pageIndex += 1
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // Stopping the matching indicator keeps the spinner from hanging; pageIndex is
                    // left alone, so a retry requests the same page.
                    if (b)
                        refreshLayout?.finishRefresh()
                    else
                        refreshLayout?.finishLoadMore()

                    HttpResultCallback.onError(e)
                }
            }

        val map = HashMap<String, String>()
        map["token"] = user?.token.toString()
        HttpMethodManger.getInstances()
            .apiService
            .userrefund(map, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallbackListener)
    }
}
