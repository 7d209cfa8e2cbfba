/*
 * Shows the signed-in user's score records as a paged list with pull-to-refresh and load-more. The
 * companion's Start opens the screen directly when a login exists, or sends the intent through
 * LoginActivity.Start2 otherwise. initData loads the cached account and calls autoRefresh, which
 * fires onRefresh. Both onRefresh and onLoadMore call getData, which builds a protobuf request for
 * the current pageIndex and posts it with the account token. On the main thread, getData then
 * replaces or appends the adapter's rows. pageIndex is the state these calls share: refresh resets
 * it and only a non-empty successful page advances it.
 */
package com.mivonex.android.user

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
import com.mivonex.android.user.adpater.MyIntegralAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.Scores
import wellalia.SigninOuterClass
import wellalia.UserCenterinfo

class MyIntegralActivity : BaseActivity() ,OnRefreshListener, OnLoadMoreListener {
    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    lateinit var noData: RelativeLayout

    /**
     * Zero-based page number sent as pageNo. A failed or empty load-more leaves it unchanged, so
     * the next load-more asks for the same page again.
     */
    var pageIndex = 0

    private var user: SigninOuterClass.Signin? = null
    private var myIntegralAdapter: MyIntegralAdapter? = null


    companion object {
        /**
         * A null context returns without doing anything.
         */
        fun Start(activity: Context?) {
            if (activity == null) return
            val intent = Intent(activity, MyIntegralActivity::class.java)
            if (!UserTokenManager.isLogin()) {
                LoginActivity.Start2(activity, intent)
            } else activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_my_integral)
    }

    override fun initView() {
        titleText=findViewById(R.id.titleText);
        back=findViewById(R.id.back);
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        noData = findViewById<RelativeLayout>(R.id.noData)
        titleText.setText("积分查询")
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        myIntegralAdapter = MyIntegralAdapter(activity)
        recyclerView.adapter = myIntegralAdapter
    }

    override fun initData() {
        user= UserTokenManager.getAccountMessage()
        // autoRefresh runs onRefresh, so the first page is requested here. user must already be
        // set at this point because getData reads its accountId and token.
        refreshLayout.autoRefresh()
    }

    override fun initClick() {
        back.setOnClickListener(View.OnClickListener {
            finish()
        })
        myIntegralAdapter?.setMyIntegralAdapterCallback(object : MyIntegralAdapter.MyIntegralAdapterCallback {
            override fun onClickCallback(model: Scores.UserScores) {
            }
        });
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)

    }

    private fun getData(isNews: Boolean) {
        val paging = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()
        val request = UserCenterinfo.UserHospitalAccountsRequest.newBuilder().setAccountId(user?.accountId.toString()).setPage(paging).build()
        val body = RequestBody.create(
            MediaType.parse("application/octet-stream"), request.toByteArray()
        )
        val o: ResultCallbackListener<Scores.UserScoresResponse> = object : ResultCallbackListener<Scores.UserScoresResponse>() {
            override fun onError(e: Throwable) {
                // The request was started by either a refresh or a load-more gesture, and isNews
                // tells which. Every exit path has to close the matching indicator, or it keeps
                // spinning.
                if (isNews) refreshLayout.finishRefresh() else refreshLayout.finishLoadMore()
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {}
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: Scores.UserScoresResponse) {
                val errCode = t.base.errCode
                val errMag = t.base.errMag
                // HttpResultCallback.onNext judges the server's errCode and errMag. When it
                // returns false, only the indicator is closed, and the list and pageIndex stay
                // unchanged.
                if (!HttpResultCallback.onNext(errCode, errMag)) {
                    if (isNews) refreshLayout.finishRefresh() else refreshLayout.finishLoadMore()

                    return
                }
                // An empty page on refresh sets the adapter to the empty list, which clears old
                // rows, and shows noData. An empty page on load-more marks the footer as having no
                // more data.
                if (t.dataList
                        .size <= 0
                ) {
                    if (isNews) {
                        myIntegralAdapter?.setData(t.dataList)
                        refreshLayout.finishRefresh()
                        noData.visibility = View.VISIBLE
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    if (isNews) {
                        noData.visibility = View.GONE
                        refreshLayout.finishRefresh()
                        refreshLayout.setNoMoreData(false)
                        myIntegralAdapter?.setData(t.dataList)
                        if (t.dataList.size < MyApplication.pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        refreshLayout.finishLoadMore()
                        myIntegralAdapter?.addData(t.dataList)
                    }
                    // Runs only for non-empty pages. After refresh loads page 0, the index becomes
                    // 1, so the next load-more asks for page 1.
                    pageIndex++
                }
            }
        }
        val params: MutableMap<String, String> = HashMap()
        params.put("token", user?.token.toString())
        // The token goes in the params map and the protobuf goes in the body. Work runs on the io
        // scheduler and results arrive on the main thread, because the callbacks change views.
        HttpMethodManger.getInstances().getApiService()?.getScoresByUserAccountId(params, body)!!
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o)

    }

}
