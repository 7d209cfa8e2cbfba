/*
 * Shows a two-column staggered grid of case items for one category picked from a row of labels,
 * fetching pages from the server with a protobuf POST run through RxJava. `setListData` supplies
 * the categories, which `initView` turns into labels and `initData` uses to pick the first
 * `classId` and load page 0. Picking a label, pull-to-refresh and the "updateRefresh" event all
 * restart at page 0, while load-more reuses the current `classId` and `pageIndex`. Every request
 * subscription is collected in `disposables` and cleared when the view is destroyed.
 */
package com.mivonex.android.organizationCase.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.organizationCase.OrganizationCaseDetailActivity
import com.mivonex.android.organizationCase.adapter.OrganizationCaseItemAdapter
import com.mivonex.android.organizationCase.model.OrganizationCaseTypeModel
import com.mivonex.android.utils.GridSpacingItemDecorationFalls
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
import wellalia.SigninOuterClass
import wellalia.Wiki

class OrganizationCaseListFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var organizationCaseItemAdapter: OrganizationCaseItemAdapter? = null
    private var labels: MyLabelsView? = null
    private var labelView: FrameLayout? = null
    private var labelViewBt: RelativeLayout? = null
    private var labelViewImg: ImageView? = null
    var noData: RelativeLayout? = null
    /**
     * Category models; the label texts and the starting `classId` are both read from here, so it
     * must be filled before `initView` and `initData` run.
     */
    var list: ArrayList<OrganizationCaseTypeModel> = ArrayList()

    /**
     * Zero-based page sent as `pageNo`; reset to 0 by `refreshData` and advanced only after a
     * non-empty page is applied, so a failed or empty load-more asks for the same page again.
     */
    internal var pageIndex: Int = 0
    /**
     * Id of the selected category; stays empty until `initData` or a label selection sets it, and
     * load-more keeps using it.
     */
    private var classId = ""
    /**
     * Holds each request's `Disposable` from `onSubscribe` so pending requests can be dropped
     * together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent means the layout root's own layout params are not applied
        // against a container.
        view = layoutInflater.inflate(R.layout.fragment_organization_case_list, null);
        init()
        return view
    }

    override fun onDestroyView() {
        // Dropping pending requests here stops their callbacks from touching views that are being
        // torn down; `clear` leaves the container usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Replaces the contents in place but does not rebuild the labels or reload; the new data only
     * takes effect when `initView` and `initData` read it.
     */
    fun setListData(listTemp: ArrayList<OrganizationCaseTypeModel>) {
        list.clear()
        list.addAll(listTemp)
    }

    override fun initView() {
        Log.e("onCreateView", "onCreateView")
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        labels = view?.findViewById(R.id.labels)
        labelView = view?.findViewById(R.id.labelView)
        labelViewBt = view?.findViewById(R.id.labelViewBt)
        labelViewImg = view?.findViewById(R.id.labelViewImg)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)

        recyclerView = view?.findViewById(R.id.recyclerView)
        noData = view?.findViewById(R.id.noData)
        val manager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        recyclerView?.setLayoutManager(manager)
        recyclerView?.setFocusableInTouchMode(false)
        //为recycleview添加分割线
        val space: Int = QMUIDisplayHelper.dp2px(activity, 16)
        recyclerView?.addItemDecoration(
            GridSpacingItemDecorationFalls(
                space,
                2
            )
        )

        organizationCaseItemAdapter = OrganizationCaseItemAdapter(context)
        // A tapped item opens the detail screen with that case's `realCaseId`.
        organizationCaseItemAdapter!!.organizationCaseItemAdapterCallback =
            object : OrganizationCaseItemAdapter.OrganizationCaseItemAdapterCallback {
                override fun onClickCallback(model: Wiki.WikiRealCaseInfo) {
                    val id = model.realCaseId
                    OrganizationCaseDetailActivity.Start(activity, id)
                }
            }
        recyclerView?.adapter = organizationCaseItemAdapter

        setLabelsMore1(list)
    }

    override fun initClick() {
        // Only the first selected label counts: its id becomes `classId` and the list restarts at
        // page 0. When nothing is selected, the current results stay as they are.
        labels?.onLabelSelectChangeListener =
            MyLabelsView.OnLabelSelectChangeListener { label, data, isSelect, position ->
                if (labels?.getSelectLabelDatas() == null) {
                    return@OnLabelSelectChangeListener
                } else {
                    val inviterTypes: List<OrganizationCaseTypeModel> =
                        labels?.getSelectLabelDatas() as List<OrganizationCaseTypeModel>
                    if (inviterTypes.size > 0) {
                        classId = inviterTypes.get(0).id
                        refreshData()
                    }
                }
            }
    }

    override fun initData() {
        if (list.size > 0) {
            classId = list.get(0).id
            refreshData()
        }
    }

    private fun setLabelsMore1(list: ArrayList<OrganizationCaseTypeModel>) {
        // Each model is shown by its name; a null model yields the text "null" through `toString`.
        labels?.setLabels(list) { label, position, labelBean ->
            labelBean?.name.toString()
        }
        // Runs after layout so `myLineCount` reflects how the labels wrapped. With more than 2
        // lines, the expand button and down arrow are shown and the height is capped at 65dp;
        // otherwise the button is hidden and the row wraps its content.
        labels?.post(Runnable {
            val i = labels?.myLineCount ?: 0
            var layoutParams: ViewGroup.LayoutParams?
            if (i > 2) {
                labelViewBt?.setVisibility(View.VISIBLE)
                labelViewImg?.setImageResource(R.mipmap.arrow_bottom1)
                layoutParams = labels?.getLayoutParams()
                layoutParams?.height = QMUIDisplayHelper.dpToPx(65)
                labels?.setLayoutParams(layoutParams)
            } else {
                labelViewBt?.setVisibility(View.GONE)
                layoutParams = labels?.getLayoutParams()
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                labels?.setLayoutParams(layoutParams)
            }
        })
    }

    private fun refreshData() {
        // Starting over from page 0 is what lets the response handler replace the adapter data
        // rather than append.
        pageIndex = 0
        getData(true, classId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Continues from the current `pageIndex` without resetting it.
        getData(false, classId)
    }

    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        when (messageEvent?.code) {
            "updateRefresh" -> {
                refreshData()
            }
            "RefreshCaseDataList" -> {
                // "RefreshCaseDataList" expects its data to be a single `Wiki.WikiRealCaseInfo`,
                // which is handed to the adapter to update in place.
                val data: Wiki.WikiRealCaseInfo = messageEvent?.data as Wiki.WikiRealCaseInfo
                organizationCaseItemAdapter?.updateData(data)
            }
        }
    }

    private fun getData(isRefresh: Boolean, id: String) {
        // Requests `MyApplication.pageSize` items for page `pageIndex`.
        val paging = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize)
            .build()
        val builder = Wiki.WikiGetRealCaseListRequest.newBuilder().setClassId(id)
            .setCityCode(LocationAddressManager.currentCityCode.toString())
            .setPage(paging).build()
        // The request is sent as raw protobuf bytes in an octet-stream body.
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            builder.toByteArray()
        )
        val observable = object : ResultCallbackListener<Wiki.WikiGetRealCaseListResponse>() {
            // Stops whichever indicator this call started, refresh or load-more, before passing
            // the error on.
            override fun onError(e: Throwable) {
                if (isRefresh) {
                    refreshLayout?.finishRefresh()
                } else {
                    refreshLayout?.finishLoadMore()
                }
                HttpResultCallback.onError(e)
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }
            override fun onNext(t: Wiki.WikiGetRealCaseListResponse) {
                val errCode = t.base.errCode
                val errMag = t.base.errMag
                // `HttpResultCallback.onNext` judges the response's error code and message; when
                // it returns false, the only thing done is stopping the indicator.
                val is_next = HttpResultCallback.onNext(errCode, errMag)
                if (!is_next) {
                    if (isRefresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    return
                }
                try {
                    // For an empty page, a refresh clears the list and shows the empty view, while
                    // a load-more marks that no more data exists; `pageIndex` stays unchanged
                    // either way.
                    if (t.dataList.size < 1) {
                        if (isRefresh) {
                            organizationCaseItemAdapter?.setData(t.dataList)
                            refreshLayout?.finishRefresh()
                            noData?.setVisibility(View.VISIBLE)
                        } else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (isRefresh) {
                            noData?.setVisibility(View.GONE)
                            refreshLayout?.finishRefresh()
                            organizationCaseItemAdapter?.setData(t.dataList)
                            // Re-enables load-more after an earlier no-more state. A short first
                            // page turns it off again: if `pageSize` were 20 and 7 items came
                            // back, no load-more is offered.
                            refreshLayout?.setNoMoreData(false)
                            if (t.dataList.size < MyApplication.pageSize) {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            refreshLayout?.finishLoadMore()
                            organizationCaseItemAdapter?.addData(t.dataList)
                        }
                        // Each applied non-empty page moves on by one; for example, after a
                        // refresh fills page 0, the next load-more asks for page 1.
                        pageIndex++
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {}
        }
        // The token is added only when an account is stored; otherwise the call goes out with an
        // empty options map.
        val accountMessage: SigninOuterClass.Signin? = UserTokenManager.getAccountMessage()
        val options: MutableMap<String, String> = HashMap()
        if (accountMessage != null) {
            options.put("token", accountMessage.token.toString())
        }
        // The request runs on the IO scheduler and the results are delivered on the main thread,
        // because the callbacks update views.
        HttpMethodManger.getInstances().apiService.realcaselist(options, requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observable)
    }

}
