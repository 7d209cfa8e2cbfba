/*
 * Shows a paged article list, with a horizontal strip of label chips and a drop-down filter that
 * both choose which label the list is loaded for. The label list is fetched first. Its reply fills
 * the chips and the pop-up, then triggers the first article load. Each article page is a protobuf
 * request posted as raw bytes, and the reply is delivered on the main thread. The fields
 * pageIndex, selectLabelId and requestSeq are shared by refresh, load-more and label changes.
 * initView must run before initClick, because the article click handler is attached to the adapter
 * that initView creates.
 */
package com.mivonex.android.journalism

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.mivonex.android.journalism.adapter.JournalismAdapter
import com.mivonex.android.journalism.adapter.JournalismTypeAdapter
import com.mivonex.android.journalism.view.JournalismFiltratePopView
import com.mivonex.android.utils.location.LocationAddressManager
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

import wellalia.Article.ArticleItem
import wellalia.Article.ArticleLabelInfo
import wellalia.Article.ArticleLabelListReq
import wellalia.Article.ArticleLabelListResp
import wellalia.Article.GetArticleListRequest
import wellalia.Article.GetArticleListResponse
import wellalia.Common

/**
 * Serves as the refresh and load-more listener of its own refresh layout, so pull-down and pull-up
 * both arrive at onRefresh and onLoadMore below.
 */
class JournalismListActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_journalism_list)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText) as TextView
        back = findViewById(R.id.back) as ImageView
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView
        refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        noData = findViewById(R.id.noData) as RelativeLayout
        recyclerView1 = findViewById<View>(R.id.recyclerView1) as RecyclerView
        popView = findViewById<View>(R.id.popView) as LinearLayout
        sanj = findViewById<View>(R.id.sanj) as ImageView
        titleText.setText("文章")
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadMoreListener(this)
        refreshLayout!!.setEnableLoadMore(true)
        recyclerView!!.setLayoutManager(LinearLayoutManager(activity))
        journalismAdapter = JournalismAdapter(activity)
        recyclerView!!.setAdapter(journalismAdapter)
        val linearLayoutManager = LinearLayoutManager(activity)
        // The second RecyclerView scrolls horizontally and holds the label chips, while the first
        // one lists the articles vertically.
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView1!!.setLayoutManager(linearLayoutManager)
        journalismTypeAdapter = JournalismTypeAdapter(context)
        recyclerView1!!.setAdapter(journalismTypeAdapter)
        journalismTypeAdapter?.callback = object : JournalismTypeAdapter.JournalismTypeAdapterCallback {
            /**
             * 点击
             */
            override fun onClickCallback(m: ArticleLabelInfo, index1: Int) {
                // A chip tap only stores the label id and reloads from the first page; the
                // highlighted position is left to the adapter.
                selectLabelId = m.id
                refreshData()
            }

        }
        // The filter pop-up is built once here; its callback is set before init() is called on it.
        pop = JournalismFiltratePopView(this)
        pop!!.sortFiltrateView1Callback = object : JournalismFiltratePopView.SortFiltrateView1Callback {
            /**
             * 选择
             */
            override fun onSelectIndex(index: Int, m: ArticleLabelInfo) {
                // Copies the pop-up's choice into the chip adapter so the strip highlights the
                // same label, then redraws every chip.
                journalismTypeAdapter?.selectIndex = index
                selectLabelId = m.id
                refreshData()
                journalismTypeAdapter?.notifyDataSetChanged()
            }

            override fun onDismiss() {
                // Resets the arrow that was flipped to 180 degrees when the pop-up opened.
                sanj?.rotationX = 0f
            }
        }
        pop?.init()
    }

    override fun initData() {
        // Only the label list is requested here; articles are first loaded from that request's
        // success handler.
        articleLabelList()
    }

    override fun initClick() {
        back!!.setOnClickListener {
            finish()
        }
        popView!!.setOnClickListener {
            sanj?.rotationX = 180f
            // Opens the pop-up anchored on the filter row with the chip strip's current selection,
            // or with position 0 when the adapter is null.
            pop?.show(popView, journalismTypeAdapter?.selectIndex ?: 0)
        }
        journalismAdapter?.setJournalismAdapterCallback(object : JournalismAdapter.JournalismAdapterCallback {
            override fun onClickCallback(m: ArticleItem?) {
                val url =
                    HttpMethodManger.getH5Url() + "/h5/#/article?articleId=" + m!!.code
                Log.e("url", url);
                MyWebActivity.Start(context, url, "")
            }

        })
    }


    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var refreshLayout: RefreshLayout
    lateinit var noData: RelativeLayout
    lateinit var recyclerView: RecyclerView
    var journalismAdapter: JournalismAdapter? = null
    lateinit var recyclerView1: RecyclerView
    var journalismTypeAdapter: JournalismTypeAdapter? = null
    lateinit var popView: LinearLayout
    var pop: JournalismFiltratePopView? = null
    lateinit var sanj: ImageView
    /**
     * Zero-based number of the next page to request; it grows by one only after a successful reply
     * that is not empty.
     */
    var pageIndex = 0
    /**
     * An empty string is both the starting value and the id of the prepended first label entry.
     */
    var selectLabelId = ""
    /**
     * Bumped on every reload, so replies to requests sent before the latest reload can be
     * recognised and dropped.
     */
    private var requestSeq = 0

    /**
     * Every reload, whether from a pull, a chip, the pop-up or the label reply, starts again at
     * page 0 under a new sequence number.
     */
    private fun refreshData() {
        pageIndex = 0
        requestSeq++
        getData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Load-more keeps the current page and sequence number, so it continues the list that is on
     * screen.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    /**
     * 获取资讯列表
     */
    private fun getData(isRefresh: Boolean) {
        // Captures the sequence number at send time for comparison when the reply arrives.
        val seq = requestSeq
        val paging =
            Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()
        val request = GetArticleListRequest.newBuilder()
            .setCityCode(LocationAddressManager.currentCityCode.toString())
            .setLableId(selectLabelId)
            .setPage(paging).build()
        // The protobuf request is sent as its serialized bytes with an octet-stream media type.
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        val subscriber: ResultCallbackListener<GetArticleListResponse> =
            object : ResultCallbackListener<GetArticleListResponse>() {
                // On failure, only the indicator that matches the request kind is stopped, and the
                // error goes to the shared handler.
                override fun onError(e: Throwable) {
                    if (isRefresh) {
                        if (refreshLayout != null) refreshLayout.finishRefresh()
                    } else {
                        if (refreshLayout != null) refreshLayout.finishLoadMore()
                    }
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: GetArticleListResponse) {
                    // A response to a list that has since been reloaded is dropped.
                    if (seq != requestSeq) {
                        if (!isRefresh) refreshLayout.finishLoadMore()
                        return
                    }
                    // When the shared handler rejects the reply's error code, the spinner stops
                    // and the list and pageIndex stay as they were.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        if (isRefresh) {
                            if (refreshLayout != null) refreshLayout.finishRefresh()
                        } else {
                            if (refreshLayout != null) refreshLayout.finishLoadMore()
                        }
                        return
                    }
                    // An empty refresh clears the adapter and shows the empty view. An empty
                    // load-more only marks that there is no more data.
                    if (t.dataList.size < 1) {
                        if (isRefresh) {
                            if (journalismAdapter != null) journalismAdapter?.setData(t.dataList)
                            if (refreshLayout != null) refreshLayout.finishRefresh()
                            if (noData != null) noData!!.setVisibility(View.VISIBLE)
                        } else {
                            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (isRefresh) {
                            if (noData != null) noData!!.setVisibility(View.GONE)
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh()
                                // A successful refresh re-enables load-more, which an earlier
                                // empty or short page may have turned off.
                                refreshLayout.setNoMoreData(false)
                            }
                            if (journalismAdapter != null) journalismAdapter?.setData(t.dataList)
                            // A first page shorter than pageSize means nothing follows. For
                            // example, 7 items with a pageSize of 10 closes load-more at once.
                            if (t.dataList.size < MyApplication.pageSize) {
                                if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            if (refreshLayout != null) refreshLayout.finishLoadMore()
                            // Later pages are appended, while a refresh replaces the list.
                            if (journalismAdapter != null) journalismAdapter?.addData(t.dataList)
                        }
                        pageIndex++
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            }

        // The request runs on the IO scheduler, and its callbacks are moved to the main thread so
        // they can touch the views.
        HttpMethodManger.getInstances().apiService.articlelist(requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }


    /**
     * 标签列表
     */
    private fun articleLabelList() {
        val req = ArticleLabelListReq.newBuilder().build()
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            req.toByteArray()
        )
        val subscriber: ResultCallbackListener<ArticleLabelListResp> =
            object : ResultCallbackListener<ArticleLabelListResp>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: ArticleLabelListResp) {
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {

                        return
                    }
                    // The chips and the pop-up get the same list object, so a position means the
                    // same label in both.
                    val list = java.util.ArrayList<ArticleLabelInfo>()

                    // A local first entry with an empty id sits at position 0, ahead of the
                    // server's labels.
                    list.add(ArticleLabelInfo.newBuilder().setName("推荐").setId("").build())
                    list.addAll(t.dataList)
                    journalismTypeAdapter?.setData(list)
                    pop?.setData(list)
                    // After the labels arrive, the filter returns to the first entry and the first
                    // article page is loaded.
                    selectLabelId = ""
                    refreshData()
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            }

        HttpMethodManger.getInstances().apiService.articleLabelList(requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    companion object {
        fun Start(activity: Context?) {
            // A null context just returns without starting anything.
            if (activity == null) return
            val intent = Intent(activity, JournalismListActivity::class.java)
            if (activity != null) {
                activity.startActivity(intent)
            }
        }
    }
}
