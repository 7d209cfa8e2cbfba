/*
 * Shows a pageable list of doctors for the user to pick from; a pick is posted as a
 * "ThreeDSelectDoctor" event and the screen closes. On start it requests the filter conditions and
 * fills two option lists from them, qualifications and departments. The first entry of each list
 * becomes the active filter, and then page zero is loaded; if the condition request fails or
 * returns an error code, page zero is loaded with whatever filters are set. Pull-to-refresh resets
 * pageIndex and reloads, load-more requests pageIndex, and pageIndex rises only after a non-empty
 * successful page. Two buttons share one FiltrateDialog; choosing an entry stores it and reloads
 * from page zero with a loading dialog.
 */
package com.mivonex.android.threeDimensional

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.hospital.adapter.ConsultationDoctorAdapter
import com.mivonex.android.hospital.model.FiltrateModel
import com.mivonex.android.mainFragment.dialog.FiltrateDialog
import com.mivonex.android.utils.location.LocationAddressManager
import com.mivonex.android.view.XCRecyclerView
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
import wellalia.HomeVideoappoint

/**
 * 主页：三维图-专家医生
 */
class ExpertDoctorActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var selectBt4: TextView
    lateinit var selectBt5: TextView
    lateinit var recyclerView: XCRecyclerView
    lateinit var noData: RelativeLayout
    lateinit var refreshLayout: RefreshLayout
    private var doctorAdapter: ConsultationDoctorAdapter? = null

    /**
     * Filter bar container; its height is measured once after layout and passed to
     * FiltrateDialog.show.
     */
    lateinit var linearLayout: LinearLayout
    /**
     * Stays 0 until the runnable posted in initView runs, so a dialog opened before layout
     * completes receives 0.
     */
    private var linearLayoutHeight = 0

    /**
     * Department options built by setData; filtrateModel3 holds the chosen entry, and its code
     * becomes the request's itemId.
     */
    private val list3 = ArrayList<FiltrateModel>()
    var filtrateModel3: FiltrateModel? = null
    private var drawable1: Drawable? = null
    private var drawable2: Drawable? = null
    /**
     * Qualification options built by setData; filtrateModel2 holds the chosen entry, and its code
     * becomes the request's userSysrole.
     */
    private val list2 = ArrayList<FiltrateModel>()
    var filtrateModel2: FiltrateModel? = null

    /**
     * While filtrateModel1 is null, requests use LocationAddressManager.currentCityCode; while
     * filtrateModel4 is null, the smart-screening id is 0.
     */
    var filtrateModel1: FiltrateModel? = null
    var filtrateModel4: FiltrateModel? = null
    private var filtrateDialog: FiltrateDialog? = null
    //设置的状态哪个选项，2:执业资质列表框列表；3:科室列表框
    private var selectIndex = 0
    /**
     * Zero-based number of the next page to request; refreshData resets it and each non-empty
     * successful page advances it.
     */
    private var pageIndex = 0

    companion object{
        /**
         * A null context returns without starting anything.
         */
        fun Start(activity : Context?){
            if (activity == null) return
            val intent = Intent(activity,ExpertDoctorActivity::class.java)
            activity.startActivity(intent)
        }
        /**
         * Tags passed to FiltrateDialog.show and handed back in onClickCallback, so the callback
         * knows which list the pick came from.
         */
        val SelectDoctorAptitudeTag = 4
        val SelectDoctorAllProjectTag = 5
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //透明状态栏
        QMUIStatusBarHelper.translucent(this)
        //状态栏上的字体变暗色
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_expert_doctor_list)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        noData = findViewById(R.id.noData)
        selectBt5 = findViewById(R.id.selectBt5)
        selectBt4 = findViewById(R.id.selectBt4)
        linearLayout = findViewById(R.id.linearLayout)

        titleText.text = "专家医生"
        // Reads the height after the layout pass, when the real measured value is available.
        linearLayout.post { linearLayoutHeight = linearLayout.height }

        recyclerView.layoutManager = LinearLayoutManager(activity)

        // Inflated with a null parent because it is attached as a RecyclerView header, not to a
        // layout here.
        val view8 = LayoutInflater.from(context).inflate(
            R.layout.item_expert_doctor_s,
            null
        )
        // The header posts the same event as a doctor row, but with a DoctorBaseInfo whose only
        // set field is accountId 0.
        view8.setOnClickListener {
            val info = Common.DoctorBaseInfo.newBuilder().setAccountId(0).build()
            sendEventMessage(MessageEvent("ThreeDSelectDoctor", info))
            finish()
        }

        //添加View
        recyclerView.addHeaderView(view8)

        //推荐专家
        doctorAdapter = ConsultationDoctorAdapter(activity)
        // Clicking a row or calling from it both post the chosen doctor and close the screen.
        doctorAdapter?.doctorAdapterCallback = object : ConsultationDoctorAdapter.DoctorAdapterCallback {
                override fun onClickCallback(model: Common.DoctorBaseInfo) {
                    sendEventMessage(MessageEvent("ThreeDSelectDoctor", model))
                    finish()
                }
                override fun onItemClick(model: Common.DoctorBaseInfo) {
                    sendEventMessage(MessageEvent("ThreeDSelectDoctor", model))
                    finish()
                }
            }
        recyclerView.adapter = doctorAdapter

        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData() {
        // The first page is requested once the filter conditions have come (setData), or
        // without them when they can't be had.
        initFiltrateDialog()
        // The two parallel requests race only in ordering; videoappointcond calls refreshData on
        // every outcome, so the first page always follows it.
        videoappointcond()
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
        // Button 4 maps to style index 2 and button 5 to 3; tapping the open button again closes
        // the dialog (see setSwitchSelectStyle).
        selectBt4.setOnClickListener { setSwitchSelectStyle(2) }
        selectBt5.setOnClickListener { setSwitchSelectStyle(3) }
    }

    /**
     * Used for pull-to-refresh and the initial load; no loading dialog, since the refresh header
     * already shows progress.
     */
    private fun refreshData() {
        pageIndex = 0
        videoappointinfo(true, false)
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After the first successful non-empty page pageIndex is 1, so this asks for page 1.
        videoappointinfo(false, false)
    }

    private fun initFiltrateDialog() {
        //项目列表框
        filtrateDialog = FiltrateDialog(activity)
        filtrateDialog?.setFiltrateDialogCallback(object : FiltrateDialog.FiltrateDialogCallback {
            // Tags other than the two known ones are ignored. A filter change restarts from page 0
            // and shows the loading dialog, unlike pull-to-refresh.
            override fun onClickCallback(tag: Int, model: FiltrateModel) {
                if (tag == SelectDoctorAptitudeTag) {
                    filtrateModel2 = model
                    selectBt4.text = model.name
                    pageIndex = 0
                    videoappointinfo(true, true)
                } else if (tag == SelectDoctorAllProjectTag) {
                    filtrateModel3 = model
                    selectBt5.text = model.name
                    pageIndex = 0
                    videoappointinfo(true, true)
                }
            }

            // Passing the current selectIndex takes the "same index" branch: both buttons return
            // to their plain style and selectIndex goes back to 0.
            override fun onDismissCallback() {
                setSwitchSelectStyle(selectIndex)
            }
        })
        filtrateDialog?.init()
    }

    /**
     * 设置选择的样式：2筛选医生条件（执业资质列表框列表）、3筛选医生条件（科室列表框）
     */
    private fun setSwitchSelectStyle(index: Int) {
        // Both arrows are loaded once and reused; bounds are set because setCompoundDrawables
        // draws a drawable at its own bounds, and a missing size falls back to 0.
        if (drawable1 == null) {
            drawable1 = ContextCompat.getDrawable(context, R.mipmap.arrow_bottom1)
            drawable1?.setBounds(0, 0, drawable1?.minimumWidth ?: 0, drawable1?.minimumHeight ?: 0)
        }
        if (drawable2 == null) {
            drawable2 = ContextCompat.getDrawable(context, R.mipmap.arrow_top1)
            drawable2?.setBounds(0, 0, drawable2?.minimumWidth ?: 0, drawable2?.minimumHeight ?: 0)
        }
        // Both buttons are reset first, so at most the newly opened one ends up highlighted.
        selectBt4.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt5.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt4.setCompoundDrawables(null, null, drawable1, null)
        selectBt5.setCompoundDrawables(null, null, drawable1, null)

        // Example: with selectIndex 0, tapping selectBt4 gives index 2, highlights it and shows
        // list2 with filtrateModel2 preselected. Tapping selectBt5 next switches to 3 and list3.
        // Tapping selectBt5 again matches, so selectIndex becomes 0 and the dialog is dismissed.
        if (selectIndex != index) {
            selectIndex = index
            if (selectIndex == 2) {
                selectBt4.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                selectBt4.setCompoundDrawables(null, null, drawable2, null)
                filtrateDialog?.show(SelectDoctorAptitudeTag, linearLayoutHeight, list2, filtrateModel2)
            } else if (selectIndex == 3) {
                selectBt5.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                selectBt5.setCompoundDrawables(null, null, drawable2, null)
                filtrateDialog?.show(SelectDoctorAllProjectTag, linearLayoutHeight, list3, filtrateModel3)
            }
        } else {
            selectIndex = 0
            filtrateDialog?.dismiss()
        }
    }


    /**
     * Any exception while reading the response is caught, so refreshData below still runs with
     * whatever lists and filters were set up to that point.
     */
    private fun setData(t: HomeVideoappoint.VideoAppointCondResponse) {
        try {
            //执业资格列表
            val resultList = t.data.sysrolesList
            list2.clear()
            // Each entry's id becomes the model code sent as userSysrole; isSelect starts false
            // for every entry.
            for (sysrole in resultList) {
                val model = FiltrateModel()
                model.name = sysrole.sysroleName
                model.code = sysrole.sysroleId
                model.isSelect = false
                list2.add(model)
            }
            // The first entry becomes the active filter and button label; the doctor list is
            // loaded after both lists, below.
            if (list2.size > 0) {
                filtrateModel2 = list2[0]
                selectBt4.text = filtrateModel2?.name
            }

            //科室列表
            val resultList1 = t.data.itemsList
            list3.clear()
            // Each entry's id becomes the model code sent as itemId.
            for (data in resultList1) {
                val model = FiltrateModel()
                model.name = data.itemName
                model.code = data.itemId
                model.isSelect = false
                list3.add(model)
            }
            if (list3.size > 0) {
                filtrateModel3 = list3[0]
                selectBt5.text = filtrateModel3?.name
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        refreshData()
    }

    //专家医生筛选条件
    private fun videoappointcond() {
        // The request has no fields set; it is serialized with toByteArray and sent as a raw
        // octet-stream body, as is the list request below.
        val request = HomeVideoappoint.VideoAppointCondRequest.newBuilder().build()
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream")
            , request.toByteArray()
        )
        // The loading dialog opens on subscribe and is dismissed on error, on an error code or on
        // completion.
        val baseObserver = object : ResultCallbackListener<HomeVideoappoint.VideoAppointCondResponse>() {
                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                    // A failed condition request still loads the list, falling back to filter
                    // codes of 0 and the current city.
                    refreshData()
                }
                override fun onNext(info: HomeVideoappoint.VideoAppointCondResponse) {
                    // On a server error code, the filter lists stay as they are and the list loads unfiltered.
                    if (!HttpResultCallback.onNext(info.base.errCode, info.base.errMag)) {
                        loadingDialog?.dismiss()
                        refreshData()
                        return
                    }
                    setData(info)
                }
                override fun onComplete() {
                    loadingDialog?.dismiss()
                }
                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }
            }

        // The network call runs on the io scheduler; callbacks are delivered on the main thread
        // because they update views.
        HttpMethodManger.getInstances().apiService.videoappointcond(requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(baseObserver)
    }

    //专家医生列表数据
    private fun videoappointinfo(isRefresh: Boolean, isShowLoading: Boolean) {
        // A null filter is sent as 0, except the city, which falls back to the located city code.
        val cityCode = filtrateModel1?.code ?: LocationAddressManager.currentCityCode
        val sysroleId = filtrateModel2?.code ?: 0
        val itemId = filtrateModel3?.code ?: 0
        val smartId = filtrateModel4?.code ?: 0

        // pageNo is pageIndex and pageNum is MyApplication.pageSize, so page n covers rows
        // n×pageSize onward.
        val paging = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()
        val request = HomeVideoappoint.VideoAppointInfoRequest.newBuilder()
            .setPage(paging)
            .setCityCode(cityCode)
            .setItemId(itemId)
            .setUserSysrole(sysroleId)
            .setSmartScreeningId(smartId)
            .build()
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream")
            , request.toByteArray()
        )

        // Every path ends the refresh or load-more animation that matches isRefresh; the loading
        // dialog is touched only when isShowLoading is set.
        val baseObserver = object : ResultCallbackListener<HomeVideoappoint.VideoAppointInfoResponse>() {
            override fun onError(e: Throwable) {
                if (isRefresh) {
                    refreshLayout.finishRefresh()
                } else {
                    refreshLayout.finishLoadMore()
                }
                if (isShowLoading) {
                    loadingDialog?.dismiss()
                }
                HttpResultCallback.onError(e)
            }

            override fun onNext(result: HomeVideoappoint.VideoAppointInfoResponse) {
                if (!HttpResultCallback.onNext(result.base.errCode, result.base.errMag)) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                    if (isShowLoading) {
                        loadingDialog?.dismiss()
                    }
                    return
                }
                if (isShowLoading) {
                    loadingDialog?.dismiss()
                }

                // On an empty page pageIndex does not advance. On refresh, the adapter is given
                // the empty list and noData is shown; on load-more, the footer is marked as having
                // no more data.
                if (result.dataList.size < 1) {
                    if (isRefresh) {
                        doctorAdapter?.setData(result.dataList)
                        refreshLayout.finishRefresh()
                        noData.visibility = View.VISIBLE
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    if (isRefresh) {
                        noData.visibility = View.GONE
                        refreshLayout.finishRefresh()
                        doctorAdapter?.setData(result.dataList)
                        // A short first page means nothing follows: with a page size of 10 and 7
                        // rows returned, load-more is disabled and pageIndex becomes 1.
                        if (result.dataList.size < MyApplication.pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        refreshLayout.finishLoadMore()
                        doctorAdapter?.addData(result.dataList)
                    }
                    // pageIndex advances only here; after a refresh it is 1, so the next load-more
                    // requests the second page.
                    pageIndex++
                }
            }

            // Nothing is left to do here, because onNext already dismissed the loading dialog and
            // ended the refresh state.
            override fun onComplete() {}
            override fun onSubscribe(d: Disposable) {
                if (isShowLoading) {
                    loadingDialog?.show()
                }
            }
        }

        // Uses the same threading as the condition request; nothing is kept to cancel the
        // subscription.
        HttpMethodManger.getInstances().apiService.videoappointinfo(requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(baseObserver)
    }



}
