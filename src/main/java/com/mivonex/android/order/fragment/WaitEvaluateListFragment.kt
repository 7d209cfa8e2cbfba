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
import com.mivonex.android.order.EvaluateWriteActivity
import com.mivonex.android.order.adapter.WaitEvaluateListFragmentAdapter
import com.mivonex.android.project.ProjectDetailActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.SigninOuterClass
import wellalia.UserEvaluate

/**
* description: 待评价
**/
class WaitEvaluateListFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {

    var refreshLayout: SmartRefreshLayout? = null
    var pageIndex = 0
    private var user: SigninOuterClass.Signin? = null
    var recyclerView: RecyclerView? = null
    var noData: RelativeLayout? = null
    var waitEvaluateListFragmentAdapter: WaitEvaluateListFragmentAdapter? = null
    var nullViewImg: ImageView? = null
    var nullText: TextView? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = layoutInflater.inflate(R.layout.fragment_wait_evaluate, null)
        init()
        return view
    }

    /**
     * 初始化界面
     **/
    override fun initView() {
        nullViewImg = view?.findViewById(R.id.nullViewImg)
        nullViewImg?.setImageResource(R.mipmap.no_data_wait_evaluate)
        nullText = view?.findViewById(R.id.nullText)
        nullText?.text = "哟~你的评价都写完了~"
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        recyclerView = view?.findViewById(R.id.recyclerView)
        noData = view?.findViewById(R.id.noData)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        waitEvaluateListFragmentAdapter = WaitEvaluateListFragmentAdapter(context)
        recyclerView?.adapter = waitEvaluateListFragmentAdapter
    }

    /**
     * 初始化点击事件
     **/
    override fun initClick() {
        val waitEvaluateListFragmentAdapterCallback = object : WaitEvaluateListFragmentAdapter.WaitEvaluateListFragmentAdapterCallback {
            override fun onEvaluate1(model: UserEvaluate.UserNotEvaluated) {
                EvaluateWriteActivity.Start(activity, model.deductionId, model.hospitalId, 1)
            }

            override fun onEvaluate2(model: UserEvaluate.UserNotEvaluated) {
                EvaluateWriteActivity.Start(activity, model.deductionId, model.hospitalId, 2)
            }

            override fun onItemClickCallback(model: Common.EvaluatedItemInfo) {
                ProjectDetailActivity.Start(activity, model.itemId)
            }
        }
        waitEvaluateListFragmentAdapter?.setWaitEvaluateListFragmentAdapterCallback(waitEvaluateListFragmentAdapterCallback)
    }

    /**初始化数据**/
    override fun initData() {
        user = UserTokenManager.getAccountMessage()
    }

    /**
     * Reloads from page 0 each time the fragment resumes, so the list is rebuilt when the user
     * comes back from another screen.
     */
    override fun onResume() {
        super.onResume()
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

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun getData(isRefresh: Boolean) {
        val page = Common.Paging.newBuilder()
                .setPageNo(pageIndex)
                .setPageNum(MyApplication.pageSize)
                .build()
        val userNotEvaluatedResponse = UserEvaluate.UserNotEvaluatedRequest.newBuilder()
                .setAccountId(user?.accountId)
                .setPage(page)
                .build()

        // The request is sent as raw protobuf bytes, not as JSON.
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), userNotEvaluatedResponse.toByteArray())

        val resultCallbackListener = object : ResultCallbackListener<UserEvaluate.UserNotEvaluatedResponse>() {
            override fun onError(e: Throwable) {
                // The call that started the spinner decides which finish call stops it. Calling
                // the wrong one would leave the refresh or load-more indicator running.
                if (isRefresh) {
                    refreshLayout?.finishRefresh()
                } else {
                    refreshLayout?.finishLoadMore()
                }
                HttpResultCallback.onError(e)

            }

            override fun onNext(t: UserEvaluate.UserNotEvaluatedResponse) {
                val okOrNot = HttpResultCallback.onNext(t.base.errCode, t.base.errMag)
                // On a failed business code, the rows already shown are kept and only the empty
                // view is made visible.
                if (!okOrNot) {
                    if (isRefresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    noData?.visibility = View.VISIBLE
                    return
                }
                // An empty first page clears the adapter through setData and shows the empty view.
                // An empty later page only tells the layout that no more data exists.
                if (t.dataList.size < 1) {
                    if (isRefresh) {
                        waitEvaluateListFragmentAdapter?.setData(t.dataList)
                        refreshLayout?.finishRefresh()
                        noData?.visibility = View.VISIBLE
                    } else {
                        refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    if (isRefresh) {
                        noData?.visibility = View.GONE
                        refreshLayout?.finishRefresh()
                        // Clears any earlier no-more-data state from a previous round before the
                        // new first page is judged.
                        refreshLayout?.setNoMoreData(false)
                        waitEvaluateListFragmentAdapter?.setData(t.dataList)
                        // A first page shorter than pageSize is the whole list. For example, 7
                        // rows with a pageSize of 10 mark no more data, so load-more does not
                        // fire.
                        if(t.dataList.size < MyApplication.pageSize){
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        refreshLayout?.finishLoadMore()
                        // Later pages are appended, not replaced.
                        waitEvaluateListFragmentAdapter?.addData(t.dataList)
                    }
                    // pageIndex advances only after a non-empty page, so the next load-more asks
                    // for the page after the last one shown. An error or an empty page leaves it
                    // unchanged.
                    pageIndex++
                }
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onComplete() {
            }

        }

        val header = HashMap<String, String>()
        header.put("token", user?.token.toString())

        // The request runs on the io scheduler, and results arrive on the main thread because the
        // listener touches views.
        HttpMethodManger.getInstances().apiService.usernotevaluated(header,requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(resultCallbackListener)
    }

}
