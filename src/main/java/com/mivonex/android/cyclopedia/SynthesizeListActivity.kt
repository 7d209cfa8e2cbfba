/*
 * Shows a paged list of general wiki entries for one class id in a RecyclerView inside a
 * pull-to-refresh layout. Start puts the class id and name into the intent, and initData reads
 * them, sets the title and requests page 0. A pull-to-refresh resets pageIndex to 0 and replaces
 * the list, while load-more requests the current pageIndex and appends to it. pageIndex is the
 * state these paths share, and it only moves forward after a successful page that has items.
 * Tapping a row opens that entry's H5 detail page in MyWebActivity.
 */
package com.mivonex.android.cyclopedia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.mivonex.android.cyclopedia.adapter.SynthesizeListItemAdapter
import com.mivonex.android.web.MyWebActivity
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

class SynthesizeListActivity : BaseActivity(),OnRefreshListener, OnLoadMoreListener {
    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    lateinit var noData: RelativeLayout
    /**
     * Zero-based number of the next page to request. It only advances after a non-empty successful
     * response, so an empty, failed or rejected load asks for the same page again next time.
     */
    var pageIndex = 0
    var synthesizeListItemAdapter: SynthesizeListItemAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_synthesize_list)
    }
    /**
     * Stays empty until initData copies it from the intent. Every request sends it as the filter.
     */
    private var classId: String = ""
    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        noData = findViewById(R.id.noData)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        synthesizeListItemAdapter = SynthesizeListItemAdapter(activity)
        recyclerView.adapter = synthesizeListItemAdapter
    }

    override fun initData() {
        classId = intent.getStringExtra("classId").toString()
        var classname = intent.getStringExtra("className").toString()
        titleText.text = classname
        // Falls back to a fixed title when the className extra is an empty string.
        if (TextUtils.isEmpty(classname)){
            titleText.text="综合科普列表"
        }
        pageIndex = 0
        getData(true)
    }

    override fun initClick() {
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        back.setOnClickListener {
            finish()
        }
        synthesizeListItemAdapter?.callback = object : SynthesizeListItemAdapter.Callback{
            override fun onClickCallback(model: Wiki.WikiGeneralInfo) {
                // The detail URL is the H5 base plus the entry id as a query parameter, so id 42
                // gives "<base>/h5/#/comprehensive?detailId=42". The entry's className becomes the
                // web page title.
                var url = HttpMethodManger.getH5Url() + "/h5/#/comprehensive?detailId=${model.id}"
                MyWebActivity.Start(context, url, model.className)
            }

        }
    }

    /**
     * Starts again from page 0, and the response replaces the adapter contents instead of
     * appending to them.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getData(true)
    }

    /**
     * Does not reset pageIndex, so it fetches the page after the last one that returned items.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    /**
     * Sends a protobuf WikiGeneralListReq, with pageNo set to pageIndex and pageNum set to
     * pageSize, as an octet-stream body. isRefresh decides whether the items replace or extend the
     * list and which spinner gets finished.
     */
    private fun getData(isRefresh: Boolean) {
        val paging =
            Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize)
                .build()
        val req = Wiki.WikiGeneralListReq.newBuilder()
            .setClassId(classId)
            .setPage(paging)
            .build()
        val issue = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            req.toByteArray()
        )
        val callback = object : ResultCallbackListener<Wiki.WikiGeneralListResp>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                // Every exit path must finish the spinner that started this load, or the refresh
                // or load-more indicator keeps spinning.
                if (isRefresh) {
                    refreshLayout?.finishRefresh()
                } else {
                    refreshLayout?.finishLoadMore()
                }
                HttpResultCallback.onError(e)
            }

            override fun onNext(t: Wiki.WikiGeneralListResp) {
                // HttpResultCallback.onNext judges the server's errCode and errMag. When it
                // returns false, the spinner is closed and the list is left unchanged.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    if (isRefresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    return
                }
                try {
                    // An empty page on refresh clears the list and shows the noData view. An empty
                    // page on load-more marks the list as fully loaded.
                    if (t.dataList.size < 1) {
                        if (isRefresh) {
                            synthesizeListItemAdapter?.setData(t.dataList)
                            refreshLayout?.finishRefresh()
                            noData?.visibility = View.VISIBLE
                        } else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (isRefresh) {
                            noData?.visibility = View.GONE
                            refreshLayout?.finishRefresh()
                            // Turns load-more back on in case an earlier load marked the list as
                            // having no more data.
                            refreshLayout?.setNoMoreData(false)
                            synthesizeListItemAdapter?.setData(t.dataList)
                            // A short first page means there is nothing more to load
                            if (t.dataList.size < MyApplication.pageSize) {
                                // If pageSize were 20 and the first page held 7 items, load-more
                                // is disabled right away.
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            refreshLayout?.finishLoadMore()
                            synthesizeListItemAdapter?.addData(t.dataList)
                        }
                        // After page 0 succeeds with items, the next load-more asks for page 1.
                        pageIndex++
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
            }
        }
        // The request runs on the IO scheduler, and the callbacks are delivered on the main
        // thread, so they can touch views directly.
        HttpMethodManger.getInstances().apiService.generalList(issue).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    companion object {
        fun Start(context: Context?, classId: String, className: String) {
            // A null context makes the call do nothing, and no activity is started.
            if (context == null) return
            val intent = Intent(context, SynthesizeListActivity::class.java)
            intent.putExtra("classId", classId)
            intent.putExtra("className", className)
            context.startActivity(intent)
        }
    }
}
