/*
 * Shows a paged list of a user's past consultation records for one hospital and hands a chosen
 * record back to the caller as an activity result. The list only starts loading after
 * ConsultationDataHandle.getData reports success, which triggers an auto refresh. onRefresh resets
 * pageIndex to 0, getData fetches pages of MyApplication.pageSize records as protobuf over HTTP,
 * and onLoadMore fetches the next page. The adapter shares the same ConsultationDataHandle and
 * receives each page through setData or addData. Picking a record or pressing back finishes with
 * RESULT_OK and the record under the "data" extra, and the companion Start launches the screen for
 * the request code that getSelectInterrogation exposes.
 */
package com.mivonex.android.hospital

import android.app.Activity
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
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.adapter.HistoryInterrogationAdapter
import com.mivonex.android.hospital.model.ConsultationDataHandle
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import wellalia.Common
import wellalia.HomeVideoappoint
import wellalia.SigninOuterClass

class HistoryInterrogationActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    private var user: SigninOuterClass.Signin? = null
    private var hospitalId = 0
    /**
     * Read from the launching intent and passed to the adapter unchanged; it is 0 when the extra
     * is absent.
     */
    private var visitsIndex = 0
    /**
     * Shared with the adapter; its getData call in initData gates the first list load.
     */
    private val consultationDataHandle = ConsultationDataHandle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_history_interrogtation)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        noData = findViewById(R.id.noData)
        createBt = findViewById(R.id.createBt)

        // Both extras default to 0 when the screen is started without them, so the request then
        // carries hospital id 0.
        hospitalId = intent.getIntExtra("hospitalId", 0)
        visitsIndex = intent.getIntExtra("visitsIndex", 0)

        titleText.text = "历史问诊"
        historyInterrogationAdapter = HistoryInterrogationAdapter(context, consultationDataHandle, visitsIndex)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = historyInterrogationAdapter
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData() {
        user = UserTokenManager.getAccountMessage()
        consultationDataHandle.setConsultationDataHandleCallback(object : ConsultationDataHandle.ConsultationDataHandleCallback{
            // autoRefresh drives onRefresh, so the first page is requested only after the
            // consultation data has loaded; onError does nothing, so the list then stays unloaded.
            override fun onSuccess() {
                refreshLayout.autoRefresh()
            }

            override fun onError() {
            }
        })
        consultationDataHandle.getData(loadingDialog)
    }

    override fun initClick() {
        back.setOnClickListener {
            val intent = Intent()
            // Back returns whatever the adapter currently reports as selected, with RESULT_OK
            // rather than a cancel.
            intent.putExtra("data", historyInterrogationAdapter?.getSelectModel() )
            this.setResult(Activity.RESULT_OK, intent)
            this.finish()
        }
        // Opens a new consultation with no record; the row click below opens the same screen with
        // the record and a first argument of 1.
        createBt.setOnClickListener { VideoNewInterrogationActivity.Start(activity, 0, 0, null) }
        historyInterrogationAdapter?.setHistoryInterrogationAdapterCallback(object : HistoryInterrogationAdapter.HistoryInterrogationAdapterCallback{
            override fun onClickCallback(model: Common.VisitBaseInfo) {
                VideoNewInterrogationActivity.Start(activity, 1, 0, model)
            }

            // Choosing a row ends the screen at once and returns that record under the same "data"
            // key the back button uses.
            override fun onSelect(model: Common.VisitBaseInfo) {
                    val intent = Intent()
                    intent.putExtra("data", model)
                    this@HistoryInterrogationActivity.setResult(Activity.RESULT_OK, intent)
                    this@HistoryInterrogationActivity.finish()
            }
        })
    }

    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    lateinit var noData: RelativeLayout
    lateinit var createBt: TextView
    var historyInterrogationAdapter: HistoryInterrogationAdapter? =  null

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting pageIndex first makes the request ask for page 0, and the result then replaces
        // the adapter contents.
        pageIndex = 0
        getData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests the page at the current pageIndex, which advances only after a non-empty page
        // arrives.
        getData(false)
    }

    override fun onEventBusRefresh(messageEvent: MessageEvent?) {
        super.onEventBusRefresh(messageEvent)
        // Only this event code reloads the list, again from page 0 through onRefresh.
        if( messageEvent?.code == "refreshHistoryInterrogation" )
        refreshLayout.autoRefresh()
    }

    /**
     * Zero-based number of the next page to request; onRefresh, onLoadMore and the response
     * handler all share it.
     */
    var pageIndex: Int = 0
    /**
     * b is true for a refresh, which replaces the list, and false for load more, which appends; it
     * also picks which finish call stops the spinner.
     */
    private fun getData(b: Boolean){
        //请求回调
        val onSubscriberResultCallback: ResultCallbackListener<HomeVideoappoint.VisitRecordResponse> = object :
            ResultCallbackListener<HomeVideoappoint.VisitRecordResponse>() {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: HomeVideoappoint.VisitRecordResponse) {
                // When the response's own error code fails the check, only the spinner is stopped;
                // the list and pageIndex stay as they were.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    if( b ) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh()
                        }
                    }else{
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore()
                        }
                    }
                    return
                }

                // An empty refresh clears the adapter and shows noData; an empty load more marks
                // the end of the data and leaves pageIndex unchanged.
                if (t.dataList.size < 1) {
                    if( b ) {
                        historyInterrogationAdapter?.setData(t.dataList)
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh()
                        }
                        noData?.visibility = View.VISIBLE
                    }else{
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                } else {
                    if( b ) {
                        noData?.visibility = View.GONE

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh()
                        }
                        if (refreshLayout != null) {
                            // Clears any earlier end-of-data mark so that load more works again
                            // after a refresh.
                            refreshLayout.setNoMoreData(false)
                        }

                        // On refresh, records whose visitsItems is empty are dropped before
                        // display. Appended pages are filtered the same way.
                        var list = mutableListOf<Common.VisitBaseInfo>()
                        for(info in t.dataList){
                            if(!TextUtils.isEmpty(info.visitsItems)){
                                list.add(info)
                            }
                        }
                        historyInterrogationAdapter?.setData(list)

                        // Size checks use the unfiltered dataList, so a full page still allows
                        // another load even when records were dropped. For example, with a page
                        // size of 10, a refresh returning 7 records ends paging and pageIndex
                        // becomes 1, while 10 records keep paging open and the next load asks for
                        // page 1.
                        if (t.dataList.size < MyApplication.pageSize) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }

                    }else{
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore()
                        }
                        historyInterrogationAdapter?.addData(t.dataList.filterTo(ArrayList<Common.VisitBaseInfo>()) { !TextUtils.isEmpty(it.visitsItems) })
                    }

                    if (t.dataList.size < MyApplication.pageSize) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Advances only after a successful non-empty page, so a failed or empty load
                    // asks for the same page the next time.
                    pageIndex++
                }
            }

            // Network or parsing failures stop the matching spinner and leave pageIndex unchanged
            // before the error is passed on.
            override fun onError(e: Throwable) {
                if( b ) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh()
                    }
                }else{
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore()
                    }
                }
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {}
        }

        // The page size sent here is the same value the short-page checks compare against.
        val paging = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()

        var builder = HomeVideoappoint.VisitRecordRequest.newBuilder()
        val request = builder.setUserId(user?.accountId).setHospitalId(hospitalId).setPage(paging).build()
        // The request travels as the raw protobuf bytes in an octet-stream body, with the token in
        // a header.
        val body: okhttp3.RequestBody =
            okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/octet-stream"),
                request.toByteArray()
            )
        var headerMap: HashMap<String, String> = HashMap()
        headerMap["token"] = user?.token.toString()
        // Runs the call on the IO scheduler and delivers the callbacks on the main thread, where
        // they update the views.
        HttpMethodManger.getInstances().apiService
            .visitrecord(headerMap, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSubscriberResultCallback)
    }


    companion object {
        /**
         * Request code for startActivityForResult; callers read it through getSelectInterrogation
         * to match the result.
         */
        private val SelectInterrogation = 10113
        fun Start(activity: Activity?, visitsIndex: Int, hospitalId: Int ){
            // A null activity makes Start do nothing.
            if (activity == null) return
            val intent = Intent( activity, HistoryInterrogationActivity::class.java)
            intent.putExtra("visitsIndex", visitsIndex)
            intent.putExtra("hospitalId", hospitalId)
            activity.startActivityForResult( intent, SelectInterrogation)
        }

        fun getSelectInterrogation(): Int {
            return SelectInterrogation
        }

    }
}
