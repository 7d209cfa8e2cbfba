/*
 * Shows a paged list of doctors filtered by city, item, role and screening id, and fetches each
 * page by posting a protobuf request over HTTP. Each filter setter stores its value, resets the
 * page counter and reloads page zero with a loading dialog. The refresh layout's load-more gesture
 * asks for the next page and appends it to the list. Both paths share pageIndex, which advances
 * only after a non-empty page arrives. The boolean passed to getData decides whether the list is
 * replaced or appended to, and whether the dialog or the load-more footer is closed.
 */
package com.mivonex.android.mainFragment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.doctor.DoctorMainActivity
import com.mivonex.android.mainFragment.adapter.HomeDoctorAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import wellalia.Common
import wellalia.HomeVideoappoint

import okhttp3.MediaType
import okhttp3.RequestBody

class DoctorListFragment : BaseFragment(), OnLoadMoreListener {

    var cityId = 0
    var itemId = 0
    var smartScreeningId = 0
    var sysroleId = 0

    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var doctorAdapter: HomeDoctorAdapter? = null
    var noData: RelativeLayout? = null
    /**
     * Zero-based number of the next page to request; onRefresh sets it back to 0.
     */
    private var pageIndex = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = layoutInflater!!.inflate(R.layout.fragment_doctor, null)
        init()
        return view
    }

    override fun initView() {
        refreshLayout = view?.findViewById(R.id.home_doctor_fragment_refresh_layout)
        // Pull-to-refresh is turned off, so reloads come only from the filter setters and the
        // layout is used only for load-more.
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setOnLoadMoreListener(this)

        recyclerView = view?.findViewById(R.id.home_doctor_fragment_refresh_recycler_view)
        noData = view?.findViewById(R.id.common_no_data)

        recyclerView?.layoutManager = LinearLayoutManager(activity)
        doctorAdapter = HomeDoctorAdapter(context)
        doctorAdapter?.doctorAdapterCallback = object : HomeDoctorAdapter.DoctorAdapterCallback {
            override fun onClickCallback(homeDoctorInfo: Common.DoctorBaseInfo) {
                DoctorMainActivity.Start(activity, homeDoctorInfo.accountId.toString())
            }
        }
        recyclerView?.adapter = doctorAdapter
    }

    override fun initClick() {

    }

    override fun initData() {

    }

    /**
     * Sets all four filters and then reloads once, where calling the four single setters would
     * reload four times.
     */
    fun onClearRefresh(cityId: Int, sysroleId: Int, itemId: Int, smartScreeningId: Int) {
        this.cityId = cityId
        this.itemId = itemId
        this.smartScreeningId = smartScreeningId
        this.sysroleId = sysroleId
        onRefresh()
    }

    fun onRefresh() {
        // Resetting first makes the request ask for page 0, and the true flag makes the response
        // replace the list.
        pageIndex = 0
        getData(true)
    }

    fun setCityIdData(cityId: Int) {
        this.cityId = cityId
        onRefresh()
    }

    fun setItemIdData(itemId: Int) {
        this.itemId = itemId
        onRefresh()
    }

    fun setSysroleIdData(sysroleId: Int) {
        this.sysroleId = sysroleId
        onRefresh()
    }

    fun setSmartScreeningIdData(smartScreeningId: Int) {
        this.smartScreeningId = smartScreeningId
        onRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    /**
     * boolean true means a fresh load (dialog shown, data replaced); false means load-more (data
     * appended, footer animation ended).
     */
    private fun getData(boolean: Boolean) {
        val page = wellalia.Common.Paging.newBuilder()
            .setPageNo(pageIndex)
            .setPageNum(MyApplication.pageSize)
            .build()
        val request =
            HomeVideoappoint.VideoAppointInfoRequest.newBuilder().setPage(page)
                .setSmartScreeningId(smartScreeningId)
                .setCityCode(cityId).setItemId(itemId)
                .setUserSysrole(sysroleId)
                .build()

        // The body is the raw serialized protobuf bytes, sent as application/octet-stream.
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        HttpMethodManger.getInstances().getApiService().videoappointinfo(requestBody)
            .subscribeOn(Schedulers.io()) //在 IO 线程中执行网络请求
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) //在主线程中处理响应
            .subscribe(object : ResultCallbackListener<HomeVideoappoint.VideoAppointInfoResponse>() {
                override fun onError(e: Throwable) {
                    // On error and on completion, a fresh load dismisses the dialog and a
                    // load-more ends the footer animation; onNext may already have ended the same
                    // UI.
                    if (boolean) loadingDialog?.dismiss() else refreshLayout?.finishLoadMore()
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {
                    if (boolean) loadingDialog?.dismiss() else refreshLayout?.finishLoadMore()
                }

                override fun onNext(t: HomeVideoappoint.VideoAppointInfoResponse) {
                    // When HttpResultCallback.onNext rejects the server's errCode, the list and
                    // pageIndex stay as they were.
                    if (!HttpResultCallback.onNext(
                            t.base.errCode,
                            t.base.errMag
                        )
                    ) {
                        if (boolean) loadingDialog?.dismiss() else refreshLayout?.finishLoadMore()
                        return
                    }

                    // On an empty page, a fresh load clears the adapter and shows the no-data
                    // view, while a load-more marks the footer as having no more data.
                    if (t.dataList.size < 1) {
                        if (boolean) {
                            doctorAdapter?.setData(t.dataList)
                            refreshLayout?.finishRefresh()
                            noData?.visibility = View.VISIBLE
                        } else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (boolean) {
                            noData?.visibility = View.GONE
                            refreshLayout?.finishRefresh()
                            // Clears any no-more-data state left by an earlier empty load-more, so
                            // paging works again after a filter change.
                            refreshLayout?.setNoMoreData(false)
                            doctorAdapter?.setData(t.dataList)
                        } else {
                            refreshLayout?.finishLoadMore()
                            doctorAdapter?.addData(t.dataList)
                        }
                        // Example: a refresh that returns items for page 0 sets pageIndex to 1, so
                        // the next load-more asks for page 1; an empty page never advances the
                        // counter.
                        pageIndex++
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Only fresh loads show the dialog; load-more relies on the layout's footer
                    // indicator.
                    if (boolean) loadingDialog?.show()
                }
            })
    }
}
