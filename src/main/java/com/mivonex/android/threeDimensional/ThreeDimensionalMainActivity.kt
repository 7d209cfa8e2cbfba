/*
 * Shows a paged list of hospitals for the city code passed in by the launching screen, fetched as
 * a protobuf request over HTTP, with more pages added when the user pulls up. initView binds the
 * views, reads the city code and wires the adapter, and initData then asks for the first page, so
 * initView has to run first. getCityHospital builds each request from pageIndex and the city code.
 * Its callback either replaces or appends the adapter data, and moves pageIndex forward only when
 * a non-empty page arrives. Every request subscription goes into one CompositeDisposable, which
 * onDestroy disposes.
 */
package com.mivonex.android.threeDimensional

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.mivonex.android.threeDimensional.adapter.ThreeDimensionalHospitalAdapter
import com.mivonex.android.utils.NoMultipleClickListener
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.Home3Dappoint

class ThreeDimensionalMainActivity : BaseActivity() {
    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    lateinit var noData: RelativeLayout
    lateinit var imgBt: QMUIRadiusImageView
    /**
     * Sent as the page number of the next request and raised by one after each non-empty page. It
     * starts at 0, so after two pages that both have items, the next request asks for page 2.
     */
    private var pageIndex = 0
    private var threeDimensionalHospitalAdapter: ThreeDimensionalHospitalAdapter? = null
    /**
     * Stays 0 when the launching intent carries no "currentCityCode" extra, and 0 is then sent as
     * the city code.
     */
    private var currentCityCode = 0
    private val disposables = CompositeDisposable()

    companion object {
        // A null context returns without launching anything. The city code goes in the
        // "currentCityCode" extra that initView reads back.
        fun Start(activity: Context?, currentCityCode: Int) {
            if (activity == null) return
            val intent = Intent(activity, ThreeDimensionalMainActivity::class.java)
            intent.putExtra("currentCityCode", currentCityCode)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        //设置状态栏字体样式
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_three_dimensional_main)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        noData = findViewById(R.id.noData)
        imgBt = findViewById(R.id.imgBt)
        titleText.text = "到院面诊"

        // 接收上个页面传递过来的数据
        currentCityCode = intent.getIntExtra("currentCityCode", 0)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        // A tap on a hospital row opens ThreeDimensionalCreateActivity2 with that row's
        // hospitalId.
        threeDimensionalHospitalAdapter = ThreeDimensionalHospitalAdapter(activity).apply {
            setThreeDimensionalHospitalAdapterCallback(object : ThreeDimensionalHospitalAdapter.ThreeDimensionalHospitalAdapterCallback {
                override fun onClickCallback(model: Common.HospitalBaseInfo) {
                    ThreeDimensionalCreateActivity2.Start(activity, model.hospitalId)
                }
            })
        }
        recyclerView.adapter = threeDimensionalHospitalAdapter

        // 上拉加载
        refreshLayout.setEnableRefresh(false)
        // Pull-to-refresh is switched off, so the refresh=true path only runs from initData. Every
        // pull-up calls getCityHospital(false).
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getCityHospital(false)
            }
        })
    }

    override fun initData() {
        getCityHospital(true)
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
        imgBt.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
            }
        })
    }

    /**
     * Disposing first ends any request still in flight, so its callback does not touch the views
     * of a destroyed screen.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * With refresh=true the result replaces the list and sets the empty view. With false it is
     * appended and the load-more footer is closed.
     */
    private fun getCityHospital(refresh: Boolean) {
        // Asks for MyApplication.pageSize items on page pageIndex.
        val page = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()
        val threeDAppointInfoRequest = Home3Dappoint.ThreeDAppointInfoRequest.newBuilder().setPage(page).setCityCode(currentCityCode).build()
        // The request travels as raw protobuf bytes rather than form or JSON fields.
        val body = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            threeDAppointInfoRequest.toByteArray()
        )
        val resultCallbackListener: ResultCallbackListener<Home3Dappoint.ThreeDAppointInfoResponse> = object : ResultCallbackListener<Home3Dappoint.ThreeDAppointInfoResponse>() {
            // Runs on both paths, so the loading dialog also appears during a pull-up load.
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
                loadingDialog?.show()
            }

            override fun onNext(t: Home3Dappoint.ThreeDAppointInfoResponse) {
                val errCode = t.base.errCode
                val errMag = t.base.errMag

                // The list is used only when HttpResultCallback.onNext accepts the error code and
                // message in the response base. Otherwise the else branch just stops the dialog or
                // footer and leaves the list as it is.
                if (HttpResultCallback.onNext(errCode, errMag)) {
                    try {
                        // An empty page leaves pageIndex unchanged. On the first load it clears
                        // the adapter and shows noData. On a pull-up it marks the footer as having
                        // no more data.
                        if (t.dataList.size < 1) {
                            if (refresh) {
                                threeDimensionalHospitalAdapter?.setData(t.dataList)
                                loadingDialog?.dismiss()
                                noData.visibility = View.VISIBLE
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            if (refresh) {
                                noData.visibility = View.GONE
                                refreshLayout.finishRefresh()
                                threeDimensionalHospitalAdapter?.setData(t.dataList)
                                // Clears a no-more-data mark left by an earlier load before the
                                // short-page check below.
                                refreshLayout.setNoMoreData(false)
                                // For example, with a pageSize of 10 and 7 hospitals returned, the
                                // footer is marked finished right away and no pull-up request
                                // follows.
                                if (t.dataList.size < MyApplication.pageSize) {
                                    refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            } else {
                                refreshLayout.finishLoadMore()
                                threeDimensionalHospitalAdapter?.addData(t.dataList)
                            }
                            // For example, a first page of 10 items moves pageIndex from 0 to 1,
                            // so the next pull-up asks for page 1.
                            pageIndex++
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    if (refresh) {
                        loadingDialog?.dismiss()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                }
            }

            // On a failed first load, noData is shown even though the adapter was never filled. On
            // a failed pull-up only the footer spinner stops, and the items already shown stay.
            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
                if (refresh) {
                    noData.visibility = View.VISIBLE
                } else {
                    refreshLayout.finishLoadMore()
                }
            }

            // Dismisses the dialog on every successful stream, including the pull-up cases where
            // onNext leaves it open.
            override fun onComplete() {
                loadingDialog?.dismiss()
            }
        }
        // The request runs on the IO scheduler and results come back on the main thread, because
        // the callbacks change views.
        HttpMethodManger.getInstances().apiService.threedappointinfo(body)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallbackListener)
    }

}
