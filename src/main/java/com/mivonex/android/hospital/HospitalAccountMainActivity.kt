/*
 * Shows the signed-in user's hospital accounts as a paged list with pull-to-refresh and load-more.
 * initData reads the stored account and calls autoRefresh, which reaches onRefresh through the
 * listener that initView registers, so initView must have run first. getData builds a protobuf
 * request from pageIndex and the stored user and posts its bytes. Its callback then updates the
 * adapter, the empty view and the refresh footer on the main thread. pageIndex and user are shared
 * between calls, and onDestroy disposes every subscription that is still open.
 */
package com.mivonex.android.hospital

import android.content.Context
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
import com.mivonex.android.hospital.adapter.HospitalAccountAdapter
import com.mivonex.android.user.LoginActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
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
import wellalia.UserCenterinfo

class HospitalAccountMainActivity  : BaseActivity(), OnRefreshListener,
        OnLoadMoreListener {
    /**
     * Zero-based page number sent as pageNo. onRefresh resets it to 0, and it only advances after
     * a successful, non-empty page, so a failed or empty response makes the next load ask for the
     * same page again.
     */
    var pageIndex = 0
    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var recyclerView: RecyclerView
    var hospitalAccountAdapter: HospitalAccountAdapter? = null
    lateinit var refreshLayout: RefreshLayout
    lateinit var noData: RelativeLayout
    lateinit var nullViewImg: ImageView
    lateinit var nullText: TextView
    /**
     * Set in initData. If it is null, the safe calls followed by toString() send the literal text
     * "null" as both the account id and the token.
     */
    private var user: SigninOuterClass.Signin? = null
    /**
     * Holds each request's subscription so that onDestroy can dispose it, which stops late
     * responses from updating views that have been torn down.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_hospital_account_main)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so that no pending callback runs during teardown.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText) as TextView
        back = findViewById(R.id.back) as ImageView
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView
        refreshLayout = findViewById(R.id.refreshLayout) as RefreshLayout
        noData = findViewById(R.id.noData) as RelativeLayout
        nullViewImg = findViewById(R.id.nullViewImg) as ImageView
        nullText = findViewById(R.id.nullText) as TextView
        titleText.text = "医院账户"
        nullViewImg.setImageResource(R.mipmap.null_view_bg3)
        nullText.text = "你还没有在医院开设账户哟~"
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        hospitalAccountAdapter = HospitalAccountAdapter(activity)
        recyclerView.adapter = hospitalAccountAdapter
    }

    override fun initData() {
        user = UserTokenManager.getAccountMessage()
        // Starts the first load through onRefresh instead of calling getData directly, so the
        // refresh header is shown while page 0 loads.
        refreshLayout.autoRefresh()
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        if (hospitalAccountAdapter != null) {
            hospitalAccountAdapter!!.setHospitalAccountAdapterCallback(object:HospitalAccountAdapter.HospitalAccountAdapterCallback{
                override fun onClickCallback(model: UserCenterinfo.UserHospitalAccount) {
                }
            })
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Leaves pageIndex as the last successful load set it. For example, after refresh loads
        // page 0 it is 1, so this call requests page 1.
        getData(false)
    }

    // Loads the current page; isRefresh replaces the list, otherwise the page is appended.
    private fun getData(isRefresh: Boolean) {
        val paging = Common.Paging.newBuilder()
                .setPageNo(pageIndex)
                .setPageNum(MyApplication.pageSize)
                .build()
        val request = UserCenterinfo.UserHospitalAccountsRequest.newBuilder()
                .setAccountId(user?.accountId.toString())
                .setPage(paging)
                .build()

        // The request is sent as raw protobuf bytes, not as JSON or form fields.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val response: ResultCallbackListener<UserCenterinfo.UserHospitalAccountsResponse> = object: ResultCallbackListener<UserCenterinfo.UserHospitalAccountsResponse>(){
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: UserCenterinfo.UserHospitalAccountsResponse) {
                val errcode = t.getBase().errCode
                val errmag = t.getBase().errMag
                // When the base status check fails, only the spinner for this call is stopped. The
                // list and pageIndex stay unchanged.
                if (!HttpResultCallback.onNext(errcode, errmag)) {
                    if (isRefresh) {
                        if (refreshLayout != null) refreshLayout.finishRefresh()
                    } else {
                        if (refreshLayout != null) refreshLayout.finishLoadMore()
                    }
                    return
                }
                // An empty page on refresh clears the list and shows the empty-state view. On
                // load-more it only marks the end of the data. In both cases pageIndex does not
                // advance.
                if (t.getDataList().size < 1) {
                    if (isRefresh) {
                        if (hospitalAccountAdapter != null) hospitalAccountAdapter!!.setData(t.dataList)
                        if (refreshLayout != null) refreshLayout.finishRefresh()
                        if (noData != null) noData.visibility = View.VISIBLE
                    } else {
                        if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    if (isRefresh) {
                        if (noData != null) noData.visibility = View.GONE
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh()
                            // Re-enables load-more in case an earlier load had marked the end of
                            // the data.
                            refreshLayout.setNoMoreData(false)
                        }
                        if (hospitalAccountAdapter != null) hospitalAccountAdapter!!.setData(t.dataList)
                        // A first page shorter than a full page means no more pages exist. For
                        // example, if pageSize were 10 and 7 items came back, the footer would
                        // switch straight to its no-more-data state.
                        if (t.getDataList().size < MyApplication.pageSize) {
                            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        // A short load-more page does not mark the end here. The next load-more
                        // gets an empty page and marks it at that point.
                        if (refreshLayout != null) refreshLayout.finishLoadMore()
                        if (hospitalAccountAdapter != null) hospitalAccountAdapter!!.addData(t.dataList)
                    }
                    // Advances only after a non-empty page, so the next load-more asks for the
                    // following page.
                    pageIndex++
                }
            }

            override fun onComplete() {
            }

            // Stops whichever spinner this call started and passes the error on. pageIndex is
            // unchanged, so a retry requests the same page.
            override fun onError(e: Throwable) {
                if (isRefresh) {
                    if (refreshLayout != null) refreshLayout.finishRefresh()
                } else {
                    if (refreshLayout != null) refreshLayout.finishLoadMore()
                }
                HttpResultCallback.onError(e)

            }
        }
        val headers = HashMap<String, String>()
        // The session token goes in a header, while the account id travels in the request body.
        headers["token"] = user?.token.toString()

        // The network call runs on the io scheduler and results are delivered on the main thread,
        // because the callback touches views and the adapter.
        HttpMethodManger.getInstances().getApiService().userhospitalaccounts(headers, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response)
    }

    companion object {
        /**
         * Does nothing for a null context. When no user is logged in, the prepared intent is
         * handed to LoginActivity.Start2 instead of being started directly.
         */
        fun Start(activity: Context?){
            if (activity == null) return
            val intent = Intent(activity, HospitalAccountMainActivity::class.java)
            if(!UserTokenManager.isLogin()){
                LoginActivity.Start2(activity, intent)
            }else{
                if (activity != null) {
                    activity.startActivity(intent)
                }
            }
        }
    }

}
