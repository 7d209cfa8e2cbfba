/*
 * Shows a two-column grid of items for a chosen project label and pages through them from a
 * server. The host passes the labels in through setListData, and initView renders them once the
 * layout exists. Selecting a label, pulling to refresh or scrolling to the end all lead to
 * getData. getData sends a serialized query built from the first selected label's id and level,
 * the current city code and the page index, and its callback fills or extends the adapter and
 * settles the refresh layout. pageIndex and listRequestSeq are shared by refresh and load-more, so
 * a later page continues from the right place and a stale page is dropped.
 */
package com.mivonex.android.mainFragment.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment2
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.mainFragment.adapter.ProjectItemAdapter
import com.mivonex.android.mainFragment.model.SelectProjectModel
import com.mivonex.android.project.ProjectDetailActivity
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.mivonex.android.utils.location.LocationAddressManager
import com.mivonex.android.view.MyLabelsView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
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
import wellalia.Item

class ProjectListFragment : BaseFragment2(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Index of the next page to request: refreshData resets it to 0, and it advances only after a
     * successful, non-empty page.
     */
    var pageIndex = 0
    private var projectId = 0
    /**
     * Collects every request subscription so onDestroyView can cancel them all at once.
     */
    private val requestDisposables = CompositeDisposable()
    /**
     * Incremented by each refresh, so a load-more that captured an older value can tell that its
     * label was replaced.
     */
    private var listRequestSeq = 0
    var list = ArrayList<SelectProjectModel>()
    var projectListAdapter: ProjectItemAdapter? = null
    lateinit var labels: MyLabelsView
    lateinit var labelViewImg: ImageView
    lateinit var labelViewBt: RelativeLayout
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var noData: RelativeLayout
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stores the inflated layout in view, which initView reads with !!, so this must run
        // before initView.
        view = layoutInflater.inflate(R.layout.fragment_project_list, null)
        return view
    }

    /**
     * Replaces the label list wholesale; it is read only when initView calls setLabelsMore1, so it
     * takes effect only if called before initView.
     */
    public fun setListData(id: Int, listTemp: ArrayList<SelectProjectModel>) {
        projectId = id
        list.clear()
        list.addAll(listTemp)
    }

    override fun initView() {
        Log.e("onCreateView", "onCreateView")
        refreshLayout = view!!.findViewById(R.id.refreshLayout)
        recyclerView = view!!.findViewById(R.id.recyclerView)
        labelViewBt = view!!.findViewById(R.id.labelViewBt)
        labelViewImg = view!!.findViewById(R.id.labelViewImg)
        labels = view!!.findViewById(R.id.labels)
        noData = view!!.findViewById(R.id.noData)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        // Two columns; the decoration below adds a 10dp gap between cells.
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        recyclerView.isFocusableInTouchMode = false
        val space = QMUIDisplayHelper.dp2px(activity, 10)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(space, 2))
        projectListAdapter = ProjectItemAdapter(context)
        projectListAdapter?.setProjectItemAdapterCallback(object : ProjectItemAdapter.ProjectItemAdapterCallback {
            override fun onClickCallback(model: Common.ItemBaseInfo) {
                ProjectDetailActivity.Start(activity, model.itemId)
            }

        });
        recyclerView.adapter = projectListAdapter
        // Builds the label row from whatever list setListData supplied; an empty list leaves no
        // selection, and refreshData then loads nothing.
        setLabelsMore1(list)
    }

    override fun initClick() {
        // Toggles the label area between fully expanded (WRAP_CONTENT) and collapsed to 65dp,
        // swapping the arrow to match.
        labelViewBt.setOnClickListener { view: View? ->
            val childLayoutParams = labels.layoutParams
            if (childLayoutParams != null && childLayoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                childLayoutParams.height = QMUIDisplayHelper.dpToPx(65)
                labelViewImg.setImageResource(R.mipmap.arrow_bottom1)
            } else {
                childLayoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                labelViewImg.setImageResource(R.mipmap.arrow_top1)
            }
            labels.layoutParams = childLayoutParams
        }
        labels.setOnLabelSelectChangeListener(object : MyLabelsView.OnLabelSelectChangeListener {
            override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                // Any change of selection reloads from the first page of the newly selected label.
                refreshData()
            }
        })
    }

    override fun initData() {
        refreshData()
    }

    private fun setLabelsMore1(list: ArrayList<SelectProjectModel>) {
        labels.setLabels(list, object : MyLabelsView.LabelTextProvider<SelectProjectModel> {
            override fun getLabelText(label: TextView?, position: Int, data: SelectProjectModel?): CharSequence {
                return java.lang.String.valueOf(data?.name)
            }
        })
        // Deferred with post so the labels have been laid out and myLineCount reflects the real
        // wrapped line count.
        labels.post {
            // With more than two lines, the area starts collapsed at 65dp and the expand button is
            // shown; otherwise the button is hidden and all labels stay visible.
            if (labels.myLineCount > 2) {
                labelViewBt.visibility = View.VISIBLE
                labelViewImg.setImageResource(R.mipmap.arrow_bottom1)
                val childLayoutParams = labels.layoutParams
                childLayoutParams?.height = QMUIDisplayHelper.dpToPx(65)
                labels.layoutParams = childLayoutParams
            } else {
                labelViewBt.visibility = View.GONE
                val childLayoutParams = labels.layoutParams
                childLayoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                labels.layoutParams = childLayoutParams
            }
        }
    }

    private fun refreshData() {
        // Only the first selected label is used, cast to SelectProjectModel for its id and
        // secondLevel.
        val result: List<*>? = labels.selectLabelDatas
        pageIndex = 0
        if (result != null && result.size > 0) {
            getData(true, (result[0] as SelectProjectModel).id, (result[0] as SelectProjectModel).secondLevel, LocationAddressManager.currentCityCode)
        } else {
            // With nothing selected no request is sent, so the spinner is stopped here instead.
            refreshLayout.finishRefresh()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Unlike refreshData, pageIndex is not reset here, so this asks for the page after the
        // last one loaded.
        val result: List<*>? = labels.selectLabelDatas
        if (result != null && result.size > 0) {
            getData(false, (result[0] as SelectProjectModel).id, (result[0] as SelectProjectModel).secondLevel, LocationAddressManager.currentCityCode)
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun onDestroyView() {
        // Cancels requests still in flight so their callbacks do not touch this fragment's views
        // after they are destroyed.
        requestDisposables.clear()
        super.onDestroyView()
        Log.e("onDestroyView", "onDestroyView")
    }

    /**
     * 获取数据
     */
    private fun getData(type: Boolean, id: Int, secondLevel: Int, currentCityCode: Int) {
        // type true means refresh and starts a new sequence; a load-more keeps the current one.
        // For example, a refresh sets 1, a load-more captures 1, and another refresh sets 2, so
        // that load-more's reply fails the check in onNext.
        val requestSeq = if (type) ++listRequestSeq else listRequestSeq
        // The page size comes from MyApplication.pageSize; the page number is the shared pageIndex
        // at the moment the request is built.
        val page = Common.Paging.newBuilder().setPageNo(pageIndex)
                .setPageNum(MyApplication.pageSize).build()
        val req = Item.ItemQueryRequest.newBuilder().setKindId(id).setCityCode(currentCityCode).setPage(page).setKindLevel(secondLevel).build()
        //创建requestBody
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                req.toByteArray())
        // Every failure path ends the refresh or load-more indicator that matches type, so the
        // spinner never stays open.
        val callbackListener: ResultCallbackListener<Item.ItemQueryResponse> = object : ResultCallbackListener<Item.ItemQueryResponse>() {
            override fun onSubscribe(d: Disposable) {
                requestDisposables.add(d)
            }
            override fun onComplete() {}
            override fun onError(e: Throwable) {
                if (type) {
                    refreshLayout.finishRefresh()
                } else {
                    refreshLayout.finishLoadMore()
                }
                HttpResultCallback.onError(e)
            }

            override fun onNext(t: Item.ItemQueryResponse) {
                // A page for a label that a refresh has since replaced is dropped.
                if (!type && requestSeq != listRequestSeq) {
                    refreshLayout.finishLoadMore()
                    return
                }
                // A false return from HttpResultCallback.onNext is treated as a server error, and
                // the response is not used.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    if (type) {
                        refreshLayout.finishRefresh()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                    return
                }
                try {
                    if (t.dataList.size < 1) {
                        // An empty refresh clears the adapter and shows the no-data view; an empty
                        // load-more marks the end of the list.
                        if (type) {
                            projectListAdapter?.setData(t.dataList)
                            refreshLayout.finishRefresh()
                            noData.visibility = View.VISIBLE
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (type) {
                            noData.visibility = View.GONE
                            refreshLayout.finishRefresh()
                            projectListAdapter?.setData(t.dataList)
                            // Clears any earlier end-of-list flag so load-more works again after a
                            // refresh.
                            refreshLayout.setNoMoreData(false)
                            // A short first page ends paging at once; for example, with a page
                            // size of 10, a reply of 7 items leaves nothing more to load.
                            if (t.dataList.size < MyApplication.pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            refreshLayout.finishLoadMore()
                            projectListAdapter?.addData(t.dataList)
                        }
                        // Advanced for refresh and load-more alike, so after a refresh of page 0
                        // the next load-more asks for page 1.
                        pageIndex++
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        HttpMethodManger.getInstances()
                .apiService
                .queryitem(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbackListener)
    }
}
