/*
 * Shows a paged list of doctors for video consultation, narrowed by four filters: city, sysrole,
 * item and smart screening. initData fetches the filter conditions through videoappointcond, and
 * setData turns them into four option lists with default choices. setData then calls refreshData,
 * so the doctor list loads only after the conditions arrive. The filter buttons open and close the
 * shared FiltrateDialog through setSwitchSelectStyle. A choice made in the dialog stores the model
 * and reloads page 0. Pull-to-refresh also reloads page 0, and load-more fetches the page held in
 * pageIndex. Both requests are protobuf messages posted as octet-stream bodies through RxJava, and
 * their results are handled on the main thread.
 */
package com.mivonex.android.hospital

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.doctor.DoctorMainActivity
import com.mivonex.android.hospital.adapter.ConsultationDoctorAdapter
import com.mivonex.android.hospital.model.FiltrateModel
import com.mivonex.android.mainFragment.dialog.FiltrateDialog
import com.mivonex.android.utils.location.LocationAddressManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.HomeVideoappoint

/**
 * Implements the SmartRefresh listeners itself, so the refresh layout calls onRefresh and
 * onLoadMore on this activity.
 */
class VideoConsultationListActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Page number sent as pageNo. It is reset to 0 before every first-page load and rises by one
     * after each non-empty response, so it always holds the next page to fetch. After two
     * non-empty pages it is 2.
     */
    internal var pageIndex = 0
    /**
     * Measured height of the filter bar, passed to the dialog's show. It stays 0 until the
     * runnable posted in initView has run.
     */
    private var linearLayoutHeight = 0

    internal var doctorAdapter: ConsultationDoctorAdapter? = null//医生列表适配器

    /**
     * Which filter button (1 to 4) has its dialog open. 0 means none, and setSwitchSelectStyle
     * toggles it.
     */
    private var selectIndex = 0
    lateinit var selectBt3: TextView
    lateinit var selectBt4: TextView
    lateinit var selectBt5: TextView
    lateinit var selectBt6: TextView
    /**
     * drawable1 is the arrow shown on inactive filter buttons and drawable2 the one on the active
     * button. Both are loaded on first use in setSwitchSelectStyle.
     */
    private var drawable1: Drawable? = null
    private var drawable2: Drawable? = null //所在城市 、资质、全部项目、智能筛选排序

    private var filtrateDialog: FiltrateDialog? = null //筛选框

    /**
     * Option lists for the city, sysrole, item and smart-screening filters, in that order. setData
     * fills them, and setSwitchSelectStyle hands them to the dialog.
     */
    private val list1 = ArrayList<FiltrateModel>()
    private val list2 = ArrayList<FiltrateModel>()
    private val list3 = ArrayList<FiltrateModel>()
    private val list4 = ArrayList<FiltrateModel>()

    /**
     * Current choice for each filter. While one is null, videoappointinfo sends the current city
     * code for the city filter and 0 for the others.
     */
    var filtrateModel1: FiltrateModel? = null
    var filtrateModel2: FiltrateModel? = null
    var filtrateModel3: FiltrateModel? = null
    var filtrateModel4: FiltrateModel? = null

    //View
    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var linearLayout: LinearLayout
    lateinit var noData: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_video_consultation_list)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        linearLayout = findViewById(R.id.linearLayout)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        selectBt3 = findViewById(R.id.selectBt3)
        selectBt4 = findViewById(R.id.selectBt4)
        selectBt5 = findViewById(R.id.selectBt5)
        selectBt6 = findViewById(R.id.selectBt6)
        noData = findViewById(R.id.noData)

        titleText.text = "视频面诊"

        // Posting defers the read until after layout. Reading the height directly here would give
        // 0.
        linearLayout.post { linearLayoutHeight = linearLayout.height }

        recyclerView.layoutManager = LinearLayoutManager(activity)

        doctorAdapter = ConsultationDoctorAdapter(activity)
        // The action button opens the doctor's main page with the extra true flag when hospitalId
        // is 0. Otherwise it opens the consultation creation screen with the account and hospital
        // ids. A plain item tap always opens the doctor's main page.
        doctorAdapter?.doctorAdapterCallback = object : ConsultationDoctorAdapter.DoctorAdapterCallback {
            override fun onClickCallback(model: Common.DoctorBaseInfo) {
                if (model.hospitalId == 0) {
                    DoctorMainActivity.Start(activity, model.accountId.toString(), true)
                } else {
                    VideoConsultationCreateActivity2.Start(activity, model.accountId, model.hospitalId)
                }
            }

            override fun onItemClick(model: Common.DoctorBaseInfo) {
                DoctorMainActivity.Start(activity, model.accountId.toString())
            }
        }
        recyclerView.adapter = doctorAdapter

        // Pull and load-more gestures arrive at onRefresh and onLoadMore below.
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData() {
        initFiltrateDialog()

        // Only the conditions are requested here. The doctor list is first requested from setData,
        // so if this call fails the list stays empty until the user pulls to refresh.
        videoappointcond()
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
        // Buttons 3 to 6 map to indices 1 to 4 in setSwitchSelectStyle, which match the city,
        // sysrole, item and smart-screening filters.
        selectBt3.setOnClickListener { setSwitchSelectStyle(1) }
        selectBt4.setOnClickListener { setSwitchSelectStyle(2) }
        selectBt5.setOnClickListener { setSwitchSelectStyle(3) }
        selectBt6.setOnClickListener { setSwitchSelectStyle(4) }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // Starts over at page 0 without the loading dialog, since the refresh layout shows its own
        // indicator.
        pageIndex = 0
        videoappointinfo(true, false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Fetches the page in pageIndex as it stands and appends the result.
        videoappointinfo(false, false)
    }

    /** 筛选的弹出框  */
    private fun initFiltrateDialog() {
        filtrateDialog = FiltrateDialog(activity)
        filtrateDialog?.setFiltrateDialogCallback(object : FiltrateDialog.FiltrateDialogCallback {
            // The tag tells which filter was chosen; these are the same tags setSwitchSelectStyle
            // passes to show. Each branch stores the choice, shows its name on the button, resets
            // to page 0 and reloads with the loading dialog.
            override fun onClickCallback(tag: Int, model: FiltrateModel) {
                if (tag == SelectDoctorCitiyTag) {
                    filtrateModel1 = model
                    selectBt3.text = model.name
                    pageIndex = 0
                    videoappointinfo(true, true)
                } else if (tag == SelectDoctorAptitudeTag) {
                    filtrateModel2 = model
                    selectBt4.text = model.name
                    pageIndex = 0
                    videoappointinfo(true, true)
                } else if (tag == SelectDoctorAllProjectTag) {
                    filtrateModel3 = model
                    selectBt5.text = model.name
                    pageIndex = 0
                    videoappointinfo(true, true)
                } else if (tag == SelectDoctorAITag) {
                    filtrateModel4 = model
                    selectBt6.text = model.name
                    pageIndex = 0
                    videoappointinfo(true, true)
                }
            }

            override fun onDismissCallback() {
                // Passing the current selectIndex makes setSwitchSelectStyle take its closing
                // branch. For example, with selectIndex 2 and the dialog dismissed from outside,
                // all buttons return to the inactive style and selectIndex becomes 0.
                setSwitchSelectStyle(selectIndex)
            }
        })

        filtrateDialog?.init()
    }

    /**
     * 切换筛选按钮的选中状态，再次点击同一按钮时关闭筛选框
     * @param index
     */
    private fun setSwitchSelectStyle(index: Int) {
        if (drawable1 == null) {
            // setCompoundDrawables draws a drawable only within the bounds already set on it, so
            // bounds are set to the drawable's minimum size once, when it is loaded.
            drawable1 = ContextCompat.getDrawable(context, R.mipmap.arrow_bottom1)
            drawable1?.setBounds(0, 0, drawable1?.minimumWidth ?: 0, drawable1?.minimumHeight ?: 0)
        }
        if (drawable2 == null) {
            drawable2 = ContextCompat.getDrawable(context, R.mipmap.arrow_top1)
            drawable2?.setBounds(0, 0, drawable2?.minimumWidth ?: 0, drawable2?.minimumHeight ?: 0)
        }

        // Every button is first reset to the inactive colour and arrow, and then at most one is
        // highlighted below.
        selectBt3.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt4.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt5.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt6.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt3.setCompoundDrawables(null, null, drawable1, null)
        selectBt4.setCompoundDrawables(null, null, drawable1, null)
        selectBt5.setCompoundDrawables(null, null, drawable1, null)
        selectBt6.setCompoundDrawables(null, null, drawable1, null)

        // A different index opens that filter, while the same index closes the open one. From 0,
        // tapping selectBt4 gives index 2: selectIndex becomes 2 and list2 is shown. Tapping it
        // again matches, so selectIndex goes back to 0 and the dialog is dismissed.
        if (selectIndex != index) {
            selectIndex = index
            when (index) {
                1 -> {
                    selectBt3.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    selectBt3.setCompoundDrawables(null, null, drawable2, null)

                    filtrateDialog?.show(SelectDoctorCitiyTag, linearLayoutHeight, list1, filtrateModel1)
                }
                2 -> {
                    selectBt4.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    selectBt4.setCompoundDrawables(null, null, drawable2, null)

                    filtrateDialog?.show(SelectDoctorAptitudeTag, linearLayoutHeight, list2, filtrateModel2)
                }
                3 -> {
                    selectBt5.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    selectBt5.setCompoundDrawables(null, null, drawable2, null)

                    filtrateDialog?.show(SelectDoctorAllProjectTag, linearLayoutHeight, list3, filtrateModel3)
                }
                4 -> {
                    selectBt6.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    selectBt6.setCompoundDrawables(null, null, drawable2, null)

                    filtrateDialog?.show(SelectDoctorAITag, linearLayoutHeight, list4, filtrateModel4)
                }
            }
        } else {
            selectIndex = 0
            filtrateDialog?.dismiss()
        }
    }

    //视频面诊条件
    private fun setData(t: HomeVideoappoint.VideoAppointCondResponse) {
        // Any exception here skips the rest of the method, including refreshData, so the doctor
        // list is not loaded.
        try {
            val citysList = t.data.citysList
            list1.clear()
            for (city in citysList) {
                val model = FiltrateModel()
                model.name = city.cityName
                model.code = city.cityCode
                model.isSelect = false
                list1.add(model)
            }

            if (list1.size > 0) {
                var isSelect = false
                // The loop does not stop at a match, so the last city whose code equals the
                // current city code wins. With no match, the first city is chosen.
                for (model in list1) {
                    if (model.code == LocationAddressManager.currentCityCode) {
                        filtrateModel1 = model
                        isSelect = true
                    }
                }

                if (!isSelect) filtrateModel1 = list1[0]
                selectBt3.text = filtrateModel1?.name
            }

            val sysrolesList = t.data.sysrolesList
            list2.clear()
            for (city in sysrolesList) {
                val model = FiltrateModel()
                model.name = city.sysroleName
                model.code = city.sysroleId
                model.isSelect = false
                list2.add(model)
            }

            if (list2.size > 0) {
                // The sysrole, item and smart-screening filters always default to their first
                // entry when their list is not empty.
                filtrateModel2 = list2[0]
                selectBt4.text = filtrateModel2?.name
            }

            val itemsList = t.data.itemsList
            list3.clear()
            for (city in itemsList) {
                val model = FiltrateModel()
                model.name = city.itemName
                model.code = city.itemId
                model.isSelect = false
                list3.add(model)
            }

            if (list3.size > 0) {
                filtrateModel3 = list3[0]
                selectBt5.text = filtrateModel3?.name
            }

            val doctorsList = t.data.doctorsList
            list4.clear()
            for (city in doctorsList) {
                val model = FiltrateModel()
                model.name = city.name
                model.code = city.id
                model.isSelect = false
                list4.add(model)
            }

            if (list4.size > 0) {
                filtrateModel4 = list4[0]
                selectBt6.text = filtrateModel4?.name
            }

            // Called last, so the first doctor request already uses the default choices set above.
            refreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //获取视频面诊条件
    private fun videoappointcond() {
        val request = HomeVideoappoint.VideoAppointCondRequest.newBuilder()
                .build()
        // The request is sent as the protobuf's serialized bytes in a raw octet-stream body.
        val body = RequestBody.create(MediaType.parse("application/octet-stream")
                , request.toByteArray())

        // The request runs on the IO scheduler, and the callbacks below run on the main thread,
        // where views and the loading dialog can be touched.
        HttpMethodManger.getInstances().getApiService().videoappointcond(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultCallbackListener<HomeVideoappoint.VideoAppointCondResponse>() {
                    override fun onSubscribe(d: Disposable) {
                        // The loading dialog opens on subscribe and closes on complete, on error,
                        // or when the response's error code is rejected.
                        loadingDialog?.show()
                    }

                    override fun onComplete() {
                        loadingDialog?.dismiss()
                    }

                    override fun onError(e: Throwable) {
                        loadingDialog?.dismiss()
                        HttpResultCallback.onError(e)
                    }

                    override fun onNext(t: HomeVideoappoint.VideoAppointCondResponse) {
                        val errCode = t.base.errCode
                        val errMag = t.base.errMag
                        // When HttpResultCallback.onNext returns false, the response body is not
                        // used.
                        if (!HttpResultCallback.onNext(errCode, errMag)) {
                            loadingDialog?.dismiss()
                            return
                        }

                        setData(t)
                    }
                })
    }

    //获取视频面诊医生列表
    private fun videoappointinfo(isRefresh: Boolean, isShowLoading: Boolean) {

        // A null choice falls back to the current city code for the city filter and to 0 for the
        // other three filters.
        val cityCode = if (filtrateModel1 == null) LocationAddressManager.currentCityCode else filtrateModel1?.code!!
        val sysRole = if (filtrateModel2 == null) 0 else filtrateModel2?.code!!
        val itemId = if (filtrateModel3 == null) 0 else filtrateModel3?.code!!
        val smartScreeningId = if (filtrateModel4 == null) 0 else filtrateModel4?.code!!

        // Asks for page pageIndex with MyApplication.pageSize entries per page.
        val request = HomeVideoappoint.VideoAppointInfoRequest.newBuilder()
                .setPage(Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build())
                .setCityCode(cityCode)
                .setItemId(itemId)
                .setUserSysrole(sysRole)
                .setSmartScreeningId(smartScreeningId)
                .build()

        val body = RequestBody.create(MediaType.parse("application/octet-stream")
                , request.toByteArray())

        HttpMethodManger.getInstances().getApiService().videoappointinfo(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultCallbackListener<HomeVideoappoint.VideoAppointInfoResponse>() {
                    override fun onSubscribe(d: Disposable) {
                        if (isShowLoading) loadingDialog?.show()
                    }

                    // Left empty because onNext and onError already close the indicators.
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        // Closes whichever indicator this request belongs to, so the refresh
                        // layout does not stay in its loading state after a failure.
                        if (isRefresh)
                            refreshLayout.finishRefresh()
                        else
                            refreshLayout.finishLoadMore()

                        if (isShowLoading) loadingDialog?.dismiss()
                        HttpResultCallback.onError(e)
                    }

                    override fun onNext(t: HomeVideoappoint.VideoAppointInfoResponse) {
                        val errCode = t.base.errCode
                        val errMag = t.base.errMag
                        if (!HttpResultCallback.onNext(errCode, errMag)) {
                            // The same cleanup as onError, run when the server reports an error
                            // code.
                            if (isRefresh)
                                refreshLayout.finishRefresh()
                            else
                                refreshLayout.finishLoadMore()

                            if (isShowLoading) loadingDialog?.dismiss()
                            return
                        }
                        if (isShowLoading) loadingDialog?.dismiss()

                        val structBeens = t.dataList
                        // On an empty page, a refresh replaces the list with the empty result and
                        // shows the no-data view, while a load-more marks that no more data is
                        // left. pageIndex is not advanced in either case.
                        if (structBeens.size < 1) {
                            if (isRefresh) {
                                doctorAdapter?.setData(structBeens)
                                refreshLayout.finishRefresh()
                                noData.visibility = View.VISIBLE
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            if (isRefresh) {
                                noData.visibility = View.GONE
                                refreshLayout.finishRefresh()
                                doctorAdapter?.setData(structBeens)

                                // A short first page means nothing follows it. If pageSize were 10
                                // and 7 doctors came back, load-more is switched off right away.
                                if (structBeens.size < MyApplication.pageSize) {
                                    refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            } else {
                                refreshLayout.finishLoadMore()
                                doctorAdapter?.addData(structBeens)
                            }

                            // Advances only after a non-empty page, so a failed or empty load-more
                            // retries the same page.
                            pageIndex++
                        }
                    }
                })
    }

    companion object {

        /**
         * These tags identify the filter when the dialog is shown and again when it reports a
         * choice.
         */
        val SelectDoctorCitiyTag = 3
        val SelectDoctorAptitudeTag = 4
        val SelectDoctorAllProjectTag = 5
        val SelectDoctorAITag = 6

        /**
         * Does nothing for a null context. Otherwise it starts the activity with an intent that
         * carries no extras.
         */
        fun Start(activity: Context?) {
            if (activity == null) return
            val intent = Intent(activity, VideoConsultationListActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
