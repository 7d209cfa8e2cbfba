/*
 * Shows one doctor's cases in a two-column staggered grid, with two horizontal filter rows above
 * it. On a refresh, getFiltrate1 fetches the case classes and builds a two-level category tree
 * into list. Row one shows the top-level entries, and row two shows the children of the entry
 * picked in row one. Picking a row-two entry stores its id in classId, resets pageIndex and
 * reloads the grid through getData(true). Load-more calls getData(false), which asks for page
 * pageIndex and appends it, so pageIndex and classId are the state shared by the filters and the
 * paging.
 */
package com.mivonex.android.doctor.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.doctor.adapter.DoctorOC1Adapter
import com.mivonex.android.doctor.adapter.DoctorOC2Adapter
import com.mivonex.android.organizationCase.OrganizationCaseDetailActivity
import com.mivonex.android.organizationCase.adapter.OrganizationCaseItemAdapter
import com.mivonex.android.organizationCase.model.OrganizationCaseTypeModel
import com.mivonex.android.utils.GridSpacingItemDecorationFalls
import com.mivonex.android.utils.location.LocationAddressManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.Wiki

class DoctorOrganizationCaseListFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    var refreshLayout: SmartRefreshLayout? = null

    var recyclerView: RecyclerView? = null

    var noData: RelativeLayout? = null

    var organizationCaseItemAdapter: OrganizationCaseItemAdapter? = null

    var recyclerView1: RecyclerView? = null

    var recyclerView2: RecyclerView? = null

    private lateinit var doctorOC1: DoctorOC1Adapter
    private lateinit var doctorOC2: DoctorOC2Adapter

    /**
     * Sent as the medicaler id of the case request and the employee id of the class request; it
     * stays empty unless set from outside before a request runs.
     */
    var doctorId = ""
    /**
     * Number of the next page to request, counted from 0; it rises only after a page that returned
     * at least one case.
     */
    private var pageIndex = 0
    /**
     * Category tree rebuilt by getFiltrate1; index 0 is always the synthetic "全部" entry, so
     * list[0] exists after every successful rebuild.
     */
    private val list = ArrayList<OrganizationCaseTypeModel>()
    /**
     * Class filter for the case request; an empty string is the id carried by the top-level "全部"
     * choice.
     */
    private var classId = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's layout_* attributes from the XML are not applied.
        view = layoutInflater.inflate(R.layout.fragment_doctor_organization_case_list, null)
        init()
        return view
    }

    override fun initView() {
        Log.e("onCreateView", "onCreateView")
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        refreshLayout?.let {
            it.setOnRefreshListener(this)
        }
        refreshLayout?.setOnLoadMoreListener(this)
        recyclerView = view?.findViewById(R.id.recyclerView)
        noData = view?.findViewById(R.id.noData)

        // Two vertical columns whose items keep their own heights.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView?.layoutManager = staggeredGridLayoutManager
        recyclerView?.isFocusableInTouchMode = false
        // 16 dp becomes pixels for this screen's density and is passed with the span count 2 to
        // the grid spacing decoration.
        val weight = QMUIDisplayHelper.dp2px(activity, 16)
        val decorationFalls = GridSpacingItemDecorationFalls(weight, 2)
        recyclerView?.addItemDecoration(decorationFalls)

        organizationCaseItemAdapter = OrganizationCaseItemAdapter(context)
        organizationCaseItemAdapter?.organizationCaseItemAdapterCallback = object : OrganizationCaseItemAdapter.OrganizationCaseItemAdapterCallback {
            override fun onClickCallback(model: Wiki.WikiRealCaseInfo) {
                // Opens the case detail screen for the tapped case's realCaseId.
                OrganizationCaseDetailActivity.Start(activity, model.realCaseId)

            }

        }
        recyclerView?.adapter = organizationCaseItemAdapter
        // Starts the refresh animation and fires onRefresh, which reloads the filter rows.
        refreshLayout?.autoRefresh()

        recyclerView1 = view?.findViewById(R.id.recyclerView1)

        // Assigned here; initClick reads this lateinit field, so initView must run before
        // initClick or Kotlin throws UninitializedPropertyAccessException.
        doctorOC1 = DoctorOC1Adapter(context)

        val layoutManager1 = LinearLayoutManager(context)
        layoutManager1.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView1?.layoutManager = layoutManager1
        recyclerView1?.adapter = doctorOC1

        recyclerView2 = view?.findViewById(R.id.recyclerView2)

        doctorOC2 = DoctorOC2Adapter(context)

        val layoutManager2 = LinearLayoutManager(context)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView2?.layoutManager = layoutManager2
        recyclerView2?.adapter = doctorOC2
    }

    override fun initClick() {
        // Tapping a row-one entry only swaps row two to that entry's children and requests
        // nothing; the grid changes once a row-two entry is picked.
        doctorOC1.filtrateAdapterCallback = object : DoctorOC1Adapter.FiltrateAdapterCallback {
            override fun onClickCallback(index: Int, model: OrganizationCaseTypeModel) {
                doctorOC2.setData(model.list)
            }
        }
        doctorOC2.filtrateAdapterCallback = object : DoctorOC2Adapter.FiltrateAdapterCallback {
            override fun onClickCallback(index: Int, model: OrganizationCaseTypeModel) {
                // Picking the "全部" child of a server class with id "7" sets classId to "7", while
                // the top-level "全部" child sets it to "". pageIndex returns to 0 so the reload
                // starts from the first page.
                classId = model.id
                pageIndex = 0
                getData(true)
            }
        }
    }

    override fun initData() {
        refreshData()
    }

    private fun refreshData() {
        getFiltrate1()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Asks for the page at the current pageIndex and appends it to the grid.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    /**
     * 获取医生案例列表
     */
    private fun getData(isRefresh: Boolean) {
        // Page number and size sent to the server; for example, with pageIndex 2 and a page size
        // of 10 the server is asked for the third page of 10 cases.
        val paging = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()

        val request = Wiki.MedicalerRealCaseListRequest.newBuilder()
             .setMedicalerId(doctorId)
             .setClassId(classId)
             .setPage(paging).build()

        // The protobuf request is sent as raw bytes with a binary content type.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        // The call runs on the IO scheduler and its results arrive on the main thread, so the
        // callbacks below may change views directly.
        HttpMethodManger.getInstances().getApiService().medicalerrealcaselist(requestBody)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                ResultCallbackListener<Wiki.MedicalerRealCaseListResponse>() {
                override fun onSubscribe(d: Disposable) {}

                // Stops whichever indicator this call belongs to, the refresh spinner or the
                // load-more footer, before passing the error on for shared handling.
                override fun onError(e: Throwable) {
                    if (isRefresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: Wiki.MedicalerRealCaseListResponse) {
                    val errCode = t.base.errCode
                    val errMag = t.base.errMag
                    // A false result from the shared check means the response carries a business
                    // error; the indicator is stopped and the page is dropped.
                    if (!HttpResultCallback.onNext(errCode, errMag)) {
                        if (isRefresh) {
                            refreshLayout?.finishRefresh()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                        return
                    }
                    try {
                        // An empty page on a refresh clears the grid and shows the empty view; on
                        // load-more it ends paging with the no-more-data footer.
                        if (t.dataList.size < 1) {
                            if (isRefresh) {
                                organizationCaseItemAdapter?.setData(t.dataList)
                                refreshLayout?.finishRefresh()
                                noData?.visibility = View.VISIBLE
                            } else {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            if (isRefresh) {
                                noData?.visibility = View.GONE
                                refreshLayout?.finishRefresh()
                                organizationCaseItemAdapter?.setData(t.dataList)
                                // Clears a no-more-data state left by an earlier filter before
                                // deciding again below.
                                refreshLayout?.setNoMoreData(false)
                                // A first page shorter than the page size means there are no more
                                // pages; with a page size of 10 and 7 results, load-more is turned
                                // off at once.
                                if (t.dataList.size < MyApplication.pageSize) {
                                    refreshLayout?.finishLoadMoreWithNoMoreData()
                                }
                            } else {
                                refreshLayout?.finishLoadMore()
                                organizationCaseItemAdapter?.addData(t.dataList)
                            }
                            // Counts only pages that held cases, so after a successful refresh
                            // from 0 the next load-more asks for page 1.
                            pageIndex++
                        }
                    } catch (e: java.lang.Exception) {
                        // Exceptions thrown while the page is being applied are printed and not
                        // rethrown.
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {}
            })
    }

    private fun getFiltrate1() {
        // The class list is requested for the current city code, turned into a string, and for
        // this doctor.
        val request = Wiki.WikiGetRealCaseClassListRequest.newBuilder()
            .setCityCode(LocationAddressManager.currentCityCode.toString())
            .setEmployeeId(doctorId).build()

        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        HttpMethodManger.getInstances().getApiService().realcaseclasslist(requestBody)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                ResultCallbackListener<Wiki.WikiGetRealCaseClassListResponse>() {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    // Stops the refresh spinner that autoRefresh or a pull started, then passes
                    // the error on for shared handling.
                    refreshLayout?.finishRefresh()
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: Wiki.WikiGetRealCaseClassListResponse) {
                    val errCode = t.base.errCode
                    val errMag = t.base.errMag
                    if (!HttpResultCallback.onNext(errCode, errMag)) {
                        refreshLayout?.finishRefresh()
                        return
                    }
                    try {
                        // Rebuilds the tree from scratch. Index 0 is a "全部" entry with id "" and a
                        // single "全部" child with the same id, and both are marked selected.
                        list.clear()
                        val info = OrganizationCaseTypeModel()
                        info.id = ""
                        info.isSelect = true
                        info.name = "全部"
                        val children = OrganizationCaseTypeModel()
                        children.id = ""
                        children.isSelect = true
                        children.name = "全部"
                        info.list.add(children)
                        list.add(info)
                        val length = t.dataList.size
                        if (length > 0) {
                            // Each server class becomes a top-level entry whose first child is a
                            // "全部" item carrying the parent's id, followed by the server's
                            // children. For example, class "A" with id "7" and children "8" and
                            // "9" becomes A(7) with children 全部(7), 8 and 9.
                            for (i in 0 until length) {
                                val all = OrganizationCaseTypeModel()
                                val name = t.dataList[i].className
                                all.name = name
                                val classId = t.dataList[i].classId
                                all.id = classId
                                val childList1 = OrganizationCaseTypeModel()
                                childList1.id = all.id
                                childList1.isSelect = true
                                childList1.name = "全部"
                                all.list.add(childList1)
                                for (response in t.dataList[i].childrenList) {
                                    val format = OrganizationCaseTypeModel()
                                    val classId1 = response.classId
                                    format.id = classId1
                                    val className = response.className
                                    format.name = className
                                    all.list.add(format)
                                }
                                list.add(all)
                            }
                        }
                        // Row one gets the whole tree, and row two starts on the children of the
                        // synthetic "全部" entry, so the grid begins unfiltered with classId "".
                        doctorOC1.setData(list)
                        doctorOC2.setData(list[0].list)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {}
            })
    }
}
