/*
 * Shows one hospital's project categories as selectable labels above a two-column, paged grid of
 * project items. A hospital id arrives through the fragment arguments (read in initData) or
 * through setData, and it triggers getHeadData. That call fetches the category list, fills the
 * labels and auto-selects the first category, which loads page 0 through getData. Label selection,
 * pull-to-refresh and load-more all go through getData and share pageIndex, selectKindId and
 * kindLevel. listRequestSeq lets a stale load-more result be dropped after a newer refresh, and
 * every request's Disposable is collected in disposables and cleared in onDestroyView.
 */
package com.mivonex.android.hospital.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.mainFragment.adapter.ProjectItemAdapter
import com.mivonex.android.project.ProjectDetailActivity
import com.mivonex.android.utils.GridSpacingItemDecoration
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
import wellalia.HomeHospital

class HospitalProjectFragment : BaseFragment(), OnLoadMoreListener, OnRefreshListener {
    /**
     * Zero-based page number for the next request. It is reset to 0 before each refresh and
     * advanced only after a non-empty page arrives.
     */
    var pageIndex = 0
    private var labelViewImg: ImageView ? = null
    private var labelViewBt: RelativeLayout ? = null
    var refreshLayout: SmartRefreshLayout? = null
    var noData: RelativeLayout? = null
    private var recyclerView2: RecyclerView? = null
    var projectListAdapter: ProjectItemAdapter? = null
    private var labels: MyLabelsView? = null
    private var labelView: FrameLayout? = null
    /**
     * Category filter sent with every list query. It is set from the first category after the
     * header load, or from the label the user selects.
     */
    private var selectKindId = 0
    private var kindLevel = 0
    var hospitalId = 0
    private val disposables = CompositeDisposable()
    /**
     * Generation counter for list queries. Each refresh increments it, and a load-more captures
     * the current value, so its result can be discarded if a refresh started in the meantime.
     */
    private var listRequestSeq = 0

    init {
        // Gives the fragment an argument bundle at construction, so setData can store hospitalId
        // into it and initData can read that id back.
        arguments = Bundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = layoutInflater.inflate(R.layout.fragment_hospital_project, null)
        init()
        return view
    }

    override fun initView() {
        recyclerView2 = view?.findViewById(R.id.recyclerView)
        labels = view?.findViewById(R.id.labels)
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        noData = view?.findViewById(R.id.noData)
        labelView = view?.findViewById(R.id.labelView)
        labelViewBt = view?.findViewById(R.id.labelViewBt)
        labelViewImg = view?.findViewById(R.id.labelViewImg)
    }

    override fun initData() {
        val linearLayoutManager1 = LinearLayoutManager(context)
        linearLayoutManager1.orientation = LinearLayoutManager.HORIZONTAL
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        // Two-column grid, which is why the spacing decoration below is built with a span count of
        // 2 and a 10dp gap.
        recyclerView2?.setLayoutManager(GridLayoutManager(activity, 2))
        recyclerView2?.setFocusableInTouchMode(false)
        val space = QMUIDisplayHelper.dp2px(activity, 10)
        val spanCount = 2
        val sGridSpacingItem = GridSpacingItemDecoration(space, spanCount)
        recyclerView2?.addItemDecoration(sGridSpacingItem)
        projectListAdapter = ProjectItemAdapter(context)
        projectListAdapter!!.setProjectItemAdapterCallback(object :
            ProjectItemAdapter.ProjectItemAdapterCallback {
            override fun onClickCallback(model: Common.ItemBaseInfo) {
                ProjectDetailActivity.Start(context, model.itemId)
            }
        })
        recyclerView2?.setAdapter(projectListAdapter)
        // An id of 0 means none has been set yet, so no category request is made until setData
        // supplies one.
        hospitalId = arguments?.getInt("hospitalId") ?: 0
        if (hospitalId != 0){
            getHeadData()
        }

    }

    /**
     * Stores the id both in the arguments and in the field, then requests categories right away.
     * The view calls downstream are null-safe, and initData re-reads the stored id later.
     */
    fun setData(hospitalId:Int) {
        arguments?.putInt("hospitalId", hospitalId)
        this.hospitalId = hospitalId
        getHeadData()
    }

    /**
     * 刷新数据
     */
    fun refreshData(itemTypeId: Int) {
        // A value of -1 reloads the categories from the server, which reselects the first one. Any
        // other value is matched against each label's kindId.
        if (itemTypeId == -1){
            getHeadData()
        }else{
            var index = 0
            val list = labels?.labels
            if (list != null) {
                for (it in list) {
                    // The cast relies on the labels having been filled with HospialItemInfo items
                    // by setHeadData. If no kindId matches, index ends equal to the list size; for
                    // example, kindIds [3,7,9] with itemTypeId 7 give 1, and 5 gives 3.
                    if ((it as HomeHospital.HospialItemInfo).kindId == itemTypeId) {
                        break
                    }
                    index++
                }
            }
            labels?.setSelects(index)
        }
    }

    private fun setHeadData(dataList: MutableList<HomeHospital.HospialItemInfo>) {
        // Label text is kindName alone when itemNum is below 1 or missing, otherwise kindName
        // followed directly by the count, e.g. "Skin" with 12 becomes "Skin12".
        labels?.setLabels(dataList) { _, _, itemNum ->
            (if ((itemNum?.itemNum ?: 0) < 1) itemNum?.kindName
            else itemNum?.kindName.toString() + itemNum?.itemNum).toString()
        }
        // Only a selection, not a deselection, starts a fresh page-0 load with the loading dialog.
        // It also records the category that later refresh and load-more calls reuse.
        labels?.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if (isSelect) {
                val itemTypeData = data as HomeHospital.HospialItemInfo
                selectKindId = itemTypeData.kindId
                kindLevel = itemTypeData.kindLevel
                pageIndex = 0
                getData(true, true)
            }
        }
        // Posted so the line count is read after the labels have been laid out. With more than two
        // lines the labels collapse to 65dp and the expand toggle appears, showing a down arrow;
        // otherwise they wrap content and the toggle is hidden.
        labels?.post(Runnable {
            if ((labels?.myLineCount ?: 0) > 2) {
                labelViewBt?.visibility = View.VISIBLE
                labelViewImg?.setImageResource(R.mipmap.arrow_bottom1)
                val layoutParams = labels?.getLayoutParams()
                layoutParams?.height = QMUIDisplayHelper.dpToPx(65)
                labels?.setLayoutParams(layoutParams)
            } else {
                labelViewBt?.visibility = View.GONE
                val layoutParams = labels?.getLayoutParams()
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                labels?.setLayoutParams(layoutParams)
            }
        })
    }

    override fun initClick() {
        // Toggles between collapsed (65dp, down arrow) and expanded (wrap_content, up arrow). The
        // current height decides which state to switch to.
        labelViewBt?.setOnClickListener(View.OnClickListener {
            val layoutParams = labels?.getLayoutParams()
            if (layoutParams != null && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = QMUIDisplayHelper.dpToPx(65)
                labelViewImg?.setImageResource(R.mipmap.arrow_bottom1)
            } else {
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                labelViewImg?.setImageResource(R.mipmap.arrow_top1)
            }
            labels?.setLayoutParams(layoutParams)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Cancels pending requests so their callbacks no longer touch this view. clear, unlike
        // dispose, leaves the composite usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh restarts at page 0 without the dialog, because the refresh header is the
        // indicator. Load-more keeps the current pageIndex.
        pageIndex = 0
        getData(true, false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false, false)
    }

    /**
     * 获取数据
     */
    private fun getHeadData() {
        // The protobuf request is serialized to bytes and sent as an octet-stream body.
        val hospialItemInfoRequest: HomeHospital.HospialItemInfoRequest =
            HomeHospital.HospialItemInfoRequest.newBuilder()
                .setHospitalId(hospitalId)
                .build()
        val requestBody : RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            hospialItemInfoRequest.toByteArray()
        )
        val hospialItemInfoResponseResultCallbackListener =
            object : ResultCallbackListener<HomeHospital.HospialItemInfoResponse>() {
                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: HomeHospital.HospialItemInfoResponse) {
                    val code = t.base.errCode
                    val msg = t.base.errMag
                    // HttpResultCallback.onNext decides whether the base error code counts as
                    // success. On failure only the dialog is dismissed.
                    if (HttpResultCallback.onNext(code, msg)) {
                        try {
                            loadingDialog?.dismiss()
                            setHeadData(t.dataList)
                            //下一步
                            if (t.dataList.size > 0) {
                                selectKindId = t.dataList.get(0).kindId
                                pageIndex = 0
                                kindLevel = t.dataList.get(0).kindLevel
                                getData(true, true)
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        loadingDialog?.dismiss()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    loadingDialog?.show()
                }

                override fun onComplete() {
                }
            }
        // Network work runs on the io scheduler and callbacks run on the main thread, so the
        // observers can update views directly.
        HttpMethodManger.getInstances().apiService.hospitaliteminfo(requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(hospialItemInfoResponseResultCallbackListener)
    }

    private fun getData(isResh: Boolean, isHasLoading: Boolean) {
        // A refresh takes a new sequence number, while a load-more reuses the current one.
        // Example: a load-more captures 4, the user picks another label so the counter becomes 5,
        // and when the old page arrives 4 != 5, so it is not appended.
        val requestSeq = if (isResh) ++listRequestSeq else listRequestSeq
        val page: Common.Paging =
            Common.Paging.newBuilder().setPageNo(pageIndex)
                .setPageNum(MyApplication.pageSize).build()
        val request: HomeHospital.QueryHospialItemsRequest =
            HomeHospital.QueryHospialItemsRequest.newBuilder()
                .setKindId(selectKindId)
                .setHospitalId(hospitalId)
                .setKindLevel(kindLevel)
                .setPage(page)
                .build()
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        val observer: ResultCallbackListener<HomeHospital.QueryHospialItemsResponse> =
            object :
                ResultCallbackListener<HomeHospital.QueryHospialItemsResponse>() {
                override fun onError(e: Throwable) {
                    // Ends whichever indicator this call started, and dismisses the dialog only if
                    // it was shown.
                    if (isResh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    if (isHasLoading) {
                        loadingDialog?.dismiss()
                    }
                    HttpResultCallback.onError(e)
                }

                override fun onNext(response: HomeHospital.QueryHospialItemsResponse) {
                    // The staleness check applies only to load-more responses; refresh responses
                    // are always applied.
                    if (!isResh && requestSeq != listRequestSeq) {
                        refreshLayout?.finishLoadMore()
                        return
                    }
                    //base参数
                    val code: Int = response.base.errCode
                    val msg: String = response.base.errMag
                    if (HttpResultCallback.onNext(code, msg)) {
                        try {
                            if (isHasLoading) {
                                loadingDialog?.dismiss()
                            }
                            // An empty refresh clears the adapter and shows the no-data view,
                            // while an empty load-more marks that no more data exists. pageIndex
                            // is not advanced in either case.
                            if (response.dataList.size < 1) {
                                if (isResh) {
                                    projectListAdapter?.setData(response.dataList)
                                    refreshLayout?.finishRefresh()
                                    noData?.visibility = View.VISIBLE
                                } else {
                                    refreshLayout?.finishLoadMoreWithNoMoreData()
                                }
                            } else {
                                if (isResh) {
                                    noData?.visibility = View.GONE
                                    refreshLayout?.finishRefresh()
                                    projectListAdapter?.setData(response.dataList)
                                } else {
                                    refreshLayout?.finishLoadMore()
                                    projectListAdapter?.addData(response.dataList)
                                }
                                // Advances only after data arrives. For example, a refresh that
                                // returns page 0 leaves pageIndex at 1, so the next load-more asks
                                // for page 1.
                                pageIndex++
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // On a business error, only the indicators are stopped and the list keeps
                        // its current items.
                        if (isResh) {
                            refreshLayout?.finishRefresh()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                        if (isHasLoading) {
                            loadingDialog?.dismiss()
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    // The dialog is shown only for label selection and the header's auto-load.
                    // Pull-to-refresh and load-more rely on the refresh layout's own indicators.
                    if (isHasLoading) {
                        loadingDialog?.show()
                    }
                }

                override fun onComplete() {
                }
            }
        HttpMethodManger.getInstances().apiService.queryhospideitems(requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

}
