/*
 * Shows one of four encyclopedia category lists in a pull-to-refresh RecyclerView, using the
 * integer type to choose which protobuf request to send and what a tapped entry opens. The type is
 * stored in the "openType" argument by setViewType, read back in initData, and then used by
 * refreshData to pick one of three fetch methods. Each fetch serializes its request as an
 * octet-stream body, runs it on the IO scheduler and turns the response on the main thread into
 * two-level CyclopediaTypeModel groups for the adapter. All subscriptions are kept in one
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.mivonex.android.cyclopedia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment2
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.cyclopedia.CyclopediaProjectActivity
import com.mivonex.android.cyclopedia.SynthesizeListActivity
import com.mivonex.android.cyclopedia.adapter.CyclopediaAdapter
import com.mivonex.android.cyclopedia.model.CyclopediaTypeModel
import com.mivonex.android.user.UsageRecordManager
import com.mivonex.android.web.MyWebActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.HomeHospital
import wellalia.Wiki

/**
 * 耗材百科 仪器百科 项目百科
 */
class CyclopediaFragment : BaseFragment2(), OnRefreshListener {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    /**
     * Null until initView, so the safe calls on it do nothing before then.
     */
    private var cyclopediaAdapter: CyclopediaAdapter? = null
    /**
     * Holds every request subscription so that onDestroyView can cancel them all at once; clear()
     * leaves it usable for later requests.
     */
    private val disposables = CompositeDisposable()
    /**
     * 0 means general classes, 1 projects, 2 instruments and 3 materials; any other value loads
     * nothing and ignores taps.
     */
    var type = 0

    /**
     * Gives the fragment an empty bundle when it is constructed, so setViewType can store openType
     * before the fragment is attached.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, and the result is stored in view, which
        // initView later searches for its child views.
        view = inflater.inflate(R.layout.fragment_cyclopedia, null)
        return view
    }

    override fun onDestroyView() {
        // Disposing in-flight requests before the view goes away stops a late onNext from pushing
        // data into the adapter of a destroyed view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun initView() {
        recyclerView = view.findViewById(R.id.recyclerView)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        cyclopediaAdapter = CyclopediaAdapter(context)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = cyclopediaAdapter
    }

    override fun initData() {
        // Reloads the type from arguments and defaults to 0, so a value set only in the field and
        // not in arguments is overwritten here.
        type = if (arguments == null) 0 else arguments!!.getInt("openType", 0)
        // Load-more is turned off because each fetch returns the whole list at once.
        refreshLayout?.setEnableLoadMore(false)
        refreshData()
    }


    override fun initClick() {
        refreshLayout?.setOnRefreshListener(this)
        cyclopediaAdapter?.setCyclopediaAdapterCallback(object :
            CyclopediaAdapter.CyclopediaAdapterCallback {
            override fun onClickCallback(model: CyclopediaTypeModel) {
                // Native screens handle types 0 and 1. The argument order differs:
                // SynthesizeListActivity takes (id, name) and CyclopediaProjectActivity takes
                // (name, id).
                when (type) {
                    0 -> {
                        SynthesizeListActivity.Start(context, model.id, model.name)
                    }
                    1 -> {
                        CyclopediaProjectActivity.Start(
                            activity,
                            model.name,
                            model.id
                        )
                    }
                    2 -> {
                        // Builds an H5 route with the id as a query parameter. For example, id 42
                        // gives h5Url + "/h5/#/instrumentBaike?instrumentId=42".
                        var strUrl =
                            HttpMethodManger.h5Url + "/h5/#/instrumentBaike?instrumentId=" + model.id
                        MyWebActivity.Start(
                            context,
                            strUrl,
                            model.name
                        )
                        // Logs the view with a title made from the entry name and a page key that
                        // marks instrument details.
                        var title = "浏览了" + model.name + "百科信息"
                        UsageRecordManager.pageClickRecord(
                            title,
                            "InstrumentEncyclopediaDetail",
                            model.id
                        )
                    }
                    3 -> {
                        // Works the same way as type 2 but uses the material route and the
                        // MaterialEncyclopediaDetail key.
                        var strUrl =
                            HttpMethodManger.h5Url + "/h5/#/materialBaike?materialId=" + model.id
                        MyWebActivity.Start(
                            context,
                            strUrl,
                            model.name
                        )
                        var title = "浏览了" + model.name + "百科信息"
                        UsageRecordManager.pageClickRecord(
                            title,
                            "MaterialEncyclopediaDetail",
                            model.id
                        )
                    }
                }
            }
        })
    }

    /**
     * Writes both arguments and the field so that initData reads back the same value. If arguments
     * were null, only the field would change and initData would reset it to 0.
     */
    fun setViewType(type: Int) {
        if (arguments != null) {
            arguments!!.putInt("openType", type)
        }
        this.type = type
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
        // The refresh indicator closes as soon as the request starts. The list updates later, when
        // onNext runs.
        refreshLayout.finishRefresh()
    }


    private fun refreshData() {
        when (type) {
            0 -> {
                generalClassList()
            }
            1 -> {
                getProjectList()
            }
            2 -> {
                // The view type and the server category do not match: view type 2 sends category
                // 2, and view type 3 sends category 1.
                getinstrumentclasslist(2)
            }
            3 -> {
                getinstrumentclasslist(1)
            }
        }
    }

    /**
     * 获取耗材，仪器分类列表
     */
    private fun getinstrumentclasslist(type: Int) {
        // The parameter type hides the field of the same name, so the category sent comes from
        // refreshData's mapping.
        val req = Wiki.WikiGetStrumentClassListRequest.newBuilder()
            .setCategory(type)
            .build()

        // The protobuf message bytes are sent as the raw request body.
        val body = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            req.toByteArray()
        )

        // The network call runs on the IO scheduler, and results are delivered on the main thread
        // so the adapter is updated on the UI thread.
        HttpMethodManger.getInstances().getApiService().getinstrumentclasslist(body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<Wiki.WikiGetStrumentClassListResponse>() {
                override fun onError(e: Throwable) {
                    // On failure, the error is passed on and the current list stays as it is.
                    HttpResultCallback.onError(e)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(resp: Wiki.WikiGetStrumentClassListResponse) {
                    // A false result stops processing here, and the adapter keeps its previous
                    // data.
                    if (!HttpResultCallback.onNext(resp.base.errCode, resp.base.errMag)) {
                        return
                    }

                    var modelList = ArrayList<CyclopediaTypeModel>()
                    // Each instrument class becomes a header model that has only a name. Its
                    // instruments become child models with both id and name.
                    resp.dataList?.forEach { list ->
                        var model = CyclopediaTypeModel()
                        model.name = list.instrumentClassName

                        var listData = ArrayList<CyclopediaTypeModel>()

                        list?.instrumentsList?.forEach { list ->
                            var modelTemp = CyclopediaTypeModel()
                            modelTemp.id = list.wikiInstrumentId
                            modelTemp.name = list.instrumentName
                            listData.add(modelTemp)
                        }

                        // Classes with no children are dropped. For example, class A with 3
                        // instruments and class B with 0 gives a single group, A with 3 entries.
                        if (listData.size > 0) {
                            model.list.addAll(listData)
                            modelList.add(model)
                        }

                    }

                    // Passes the rebuilt list to the adapter. The list is empty when no class had
                    // any children.
                    cyclopediaAdapter?.setData(modelList)

                }

                // Nothing is needed here because all of the work happens in onNext.
                override fun onComplete() {

                }
            })
    }

    /**
     * 项目百科列表
     */
    private fun getProjectList() {
        // This request carries no fields, so the server returns every item group.
        val req = HomeHospital.GetItemListRequest.newBuilder()
            .build()

        val body = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            req.toByteArray()
        )

        HttpMethodManger.getInstances().getApiService().itemlist(body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<HomeHospital.GetItemListResponse>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(resp: HomeHospital.GetItemListResponse) {
                    if (!HttpResultCallback.onNext(resp.base.errCode, resp.base.errMag)) {
                        return
                    }

                    var modelList = ArrayList<CyclopediaTypeModel>()
                    // Unlike the instrument headers, project headers also carry their itemId.
                    resp.dataList?.forEach { list ->
                        var model = CyclopediaTypeModel()
                        model.name = list.itemName
                        model.id = list.itemId

                        var listData = ArrayList<CyclopediaTypeModel>()

                        list?.childrenList?.forEach { list ->
                            var modelTemp = CyclopediaTypeModel()
                            modelTemp.id = list.itemId
                            modelTemp.name = list.itemName
                            listData.add(modelTemp)
                        }

                        // Project groups without children are dropped in the same way.
                        if (listData.size > 0) {
                            model.list.addAll(listData)
                            modelList.add(model)
                        }

                    }

                    cyclopediaAdapter?.setData(modelList)

                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 获取综合分类列表
     */
    private fun generalClassList() {
        val req = Wiki.WikiGeneralClassListReq.newBuilder()
            .build()

        val body = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            req.toByteArray()
        )

        HttpMethodManger.getInstances().getApiService().GeneralClassList(body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<Wiki.WikiGeneralClassListResp>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(resp: Wiki.WikiGeneralClassListResp) {
                    if (!HttpResultCallback.onNext(resp.base.errCode, resp.base.errMag)) {
                        return
                    }

                    var modelList = ArrayList<CyclopediaTypeModel>()
                    // General class headers get only a name, and their children come from subList.
                    resp.dataList?.forEach { list ->
                        var model = CyclopediaTypeModel()
                        model.name = list.name


                        var listData = ArrayList<CyclopediaTypeModel>()

                        list?.subList?.forEach { list ->
                            var modelTemp = CyclopediaTypeModel()
                            modelTemp.id = list.id
                            modelTemp.name = list.name
                            listData.add(modelTemp)
                        }

                        // Only groups that contain at least one subclass reach the adapter.
                        if (listData.size > 0) {
                            model.list.addAll(listData)
                            modelList.add(model)
                        }

                    }

                    cyclopediaAdapter?.setData(modelList)

                }

                override fun onComplete() {

                }
            })
    }

}
