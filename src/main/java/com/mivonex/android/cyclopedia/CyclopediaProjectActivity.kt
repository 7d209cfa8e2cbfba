/*
 * Lists the wiki items of one item kind, given by name and id Intent extras, in pages with
 * pull-to-refresh and load-more. initView builds the adapter, initData reads the extras and loads
 * page 0, and initClick wires the refresh layout, the back button and item taps. Refresh and
 * load-more both go through getData, which sends a protobuf request for pageIndex, then replaces
 * or appends adapter data and closes the matching spinner. pageIndex is the state these paths
 * share.
 */
package com.mivonex.android.cyclopedia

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
import com.mivonex.android.cyclopedia.adapter.CyclopediaProjectAdapter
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
import wellalia.Wiki

class CyclopediaProjectActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    private var cyclopediaProjectAdapter: CyclopediaProjectAdapter? = null
    private var name = ""
    private var id = ""
    /**
     * Next page number to request, where 0 is the first page. It advances only after a page with
     * at least one item arrives, so an empty or failed load asks for the same page again.
     */
    private var pageIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_cyclopedia_project)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        noData = findViewById(R.id.noData)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        cyclopediaProjectAdapter = CyclopediaProjectAdapter(activity)
        recyclerView.adapter = cyclopediaProjectAdapter
    }

    override fun initData() {
        // getStringExtra returns null for a missing extra, and toString() on that null gives the
        // text "null", so name and id are never Kotlin null here.
        name = intent.getStringExtra("name").toString()
        titleText.text = name
        id = intent.getStringExtra("id").toString()

        pageIndex = 0
        getData(true)
    }

    override fun initClick() {
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        back.setOnClickListener { finish() }
        // Relies on initView having created the adapter first; if the adapter is still null, item
        // taps open nothing.
        if (cyclopediaProjectAdapter != null) {
            cyclopediaProjectAdapter!!.setCyclopediaProjectCallback(object : CyclopediaProjectAdapter.CyclopediaProjectCallback {
                override fun onClickCallback(model: Wiki.WikiItemInfo) {
                    CyclopediaDetailActivity.Start(
                        activity,
                        model.wikiItemName,
                        model.wikiItemId
                    )
                }

            })
        }
    }

    /**
     * Restarts from page 0; getData(true) replaces the list rather than appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    companion object {
        /**
         * Puts the name and id extras that initData reads back; with a null activity it returns
         * without starting anything.
         */
        fun Start(activity: Activity?, name: String, id: String) {
            if (activity == null) return
            val intent = Intent(activity, CyclopediaProjectActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }

    /**
     * b is true for a first-page or refresh load and false for load-more; it picks which spinner
     * to close and whether the result replaces or appends adapter data.
     */
    private fun getData(b: Boolean) {
        val paging = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()
        val request = Wiki.WikiGetItemListRequest.newBuilder().setItemKindId(id).setPage(paging).build()
        // The request goes out as raw protobuf bytes.
        val body =
            RequestBody.create(
                MediaType.parse("application/octet-stream"),
                request.toByteArray()
            )
        // Network work runs on the IO scheduler while callbacks run on the main thread, so views
        // and the adapter can be touched directly.
        HttpMethodManger.getInstances().getApiService().getitemlist(body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ResultCallbackListener<Wiki.WikiGetItemListResponse>() {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Wiki.WikiGetItemListResponse) {
                    val errorCode = t.base.errCode
                    val errorMsg = t.base.errMag
                    // When HttpResultCallback.onNext reports the result as unusable, only the
                    // spinner is stopped; the list, noData and pageIndex stay as they were.
                    if (!HttpResultCallback.onNext(errorCode, errorMsg)) {
                        if (b) {
                            refreshLayout.finishRefresh()
                        } else {
                            refreshLayout.finishLoadMore()
                        }
                        return
                    }
                    try {
                        // On refresh, an empty page hands the empty list to the adapter and shows
                        // noData; on load-more, it marks the list as having no more data.
                        if (t.dataList.size < 1) {
                            if (b) {
                                if (cyclopediaProjectAdapter != null) {
                                    cyclopediaProjectAdapter!!.setData(t.dataList)
                                }
                                refreshLayout.finishRefresh()
                                noData.visibility = View.VISIBLE
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            if (b) {
                                noData.visibility = View.GONE
                                refreshLayout.finishRefresh()
                                // Clears any earlier no-more-data state first, so a short page
                                // below can set it again. For example, with a page size of 10, a
                                // refresh returning 7 items shows them and closes load-more.
                                refreshLayout.setNoMoreData(false)
                                if (cyclopediaProjectAdapter != null) {
                                    cyclopediaProjectAdapter!!.setData(t.dataList)
                                }
                                if (t.dataList.size < MyApplication.pageSize) {
                                    refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            } else {
                                refreshLayout.finishLoadMore()
                                if (cyclopediaProjectAdapter != null) {
                                    cyclopediaProjectAdapter!!.addData(t.dataList)
                                }
                            }
                            pageIndex++
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Errors stop the matching spinner but leave pageIndex alone, so the next
                // load-more retries the same page.
                override fun onError(e: Throwable) {
                    if (b) {
                        refreshLayout.finishRefresh()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Assigned in initView; reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    lateinit var noData: RelativeLayout
}
