/*
 * Shows the signed-in user's appointments in a paged, pull-to-refresh list and lets the user
 * cancel one or open the hospital's location on a map. Both refresh and load-more go through
 * getList. It sends a protobuf paging request over RxJava and, back on the main thread, either
 * replaces or appends the adapter's data and advances pageIndex. Tapping an item's left action
 * stores that item in selectCancelModel and opens CancelReservationDialog. The reason picked there
 * drives cancelReservation, and a successful cancel triggers a new refresh. initData reads the
 * account before it starts the first refresh, because every request needs the account's id and
 * token.
 */
package com.mivonex.android.hospital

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
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.adapter.MyReservationAdapter
import com.mivonex.android.hospital.dialog.CancelReservationDialog
import com.mivonex.android.user.LoginActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Common
import wellalia.SigninOuterClass
import wellalia.UserAppoint

class MyReservationActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    lateinit var noData: RelativeLayout
    lateinit var nullViewImg: ImageView
    lateinit var nullText: TextView
    /**
     * Created once in initView. Its callback reads selectCancelModel, so the dialog acts only on
     * the item whose left action was tapped last.
     */
    var cancelReservationDialog: CancelReservationDialog? = null
    /**
     * Read in initData, and its accountId and token go into every request. A null account sends
     * the token text "null", since toString on a null receiver returns that string.
     */
    private var user: SigninOuterClass.Signin? = null
    /**
     * Number of the next page to request. A refresh resets it to 0, and it advances only after a
     * non-empty page, so an empty or failed load leaves it unchanged for a retry.
     */
    private var pageIndex = 0
    var myReservationAdapter: MyReservationAdapter? = null
    /**
     * Set on each left-click and never cleared, so a later choice in the dialog still refers to
     * the appointment tapped last.
     */
    var selectCancelModel: UserAppoint.AppointInfo? = null

    companion object {
        /**
         * A null context does nothing. Without a login, the built intent is handed to
         * LoginActivity.Start2 instead of being started here.
         */
        fun Start (activity: Context?) {
            if (activity == null) return
            val intent = Intent(activity, MyReservationActivity::class.java)
            if (!UserTokenManager.isLogin()) {
                LoginActivity.Start2(activity, intent)
            } else {
                activity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_my_reservation)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        noData = findViewById(R.id.noData)
        nullViewImg = findViewById(R.id.nullViewImg)
        nullText = findViewById(R.id.nullText)
        titleText.text = "我的就诊"
        nullViewImg.setImageResource(R.mipmap.null_view_bg11)
        nullText.text = "你还没有相关预约哟~"

        cancelReservationDialog = CancelReservationDialog(activity).also { it.init() }
        // The reason code picked in the dialog is sent with the stored appointment's index and
        // type. If no appointment has been stored yet, the choice is dropped.
        cancelReservationDialog?.setCancelReservationDialogCallback(object : CancelReservationDialog.CancelReservationDialogCallback {
            override fun onSelectData(type: Int) {
                selectCancelModel?.let {
                    cancelReservation(type, it.appointmentIndex, it.appointmentType)
                }
            }

        })

        recyclerView.layoutManager = LinearLayoutManager(activity)
        myReservationAdapter = MyReservationAdapter(this).also {
            it.setMyReservationAdapterCallback(object : MyReservationAdapter.MyReservationAdapterCallback {
                override fun onLeftClickCallback(model: UserAppoint.AppointInfo?) {
                    selectCancelModel = model
                    cancelReservationDialog?.show()
                }

                override fun onRightClickCallback(model: UserAppoint.AppointInfo?) {
                    // hospitalCoordinate is read as "latitude,longitude". For example, "31.23,
                    // 121.47" gives latitude 31.23 and longitude 121.47 after trimming. A missing
                    // or non-numeric part returns without opening the map.
                    var list = model!!.hospitalCoordinate.split(",")
                    val  latitude: Double  = list.getOrNull(0)?.trim()?.toDoubleOrNull() ?: return
                    val longitude1: Double = list.getOrNull(1)?.trim()?.toDoubleOrNull() ?: return
                    // LocationMapActivity2.Start takes longitude before latitude, so the two
                    // values are passed in that order.
                    LocationMapActivity2.Start(activity, model.hospitalName, model.hospitalAddr, longitude1, latitude)
                }

                override fun onClickCallback() {
                }

            })
        }
        recyclerView.adapter = myReservationAdapter

        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData() {
        user = UserTokenManager.getAccountMessage()
        // autoRefresh leads into onRefresh, so the first page loads with pageIndex 0 after user
        // has been set.
        refreshLayout.autoRefresh()
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting first means a refresh always fetches page 0, even after several load-more
        // pages.
        pageIndex = 0
        getList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getList(false)
    }

    // 获取预约列表
    private fun getList(isRefresh: Boolean) {
        // Paging carries the page number and MyApplication.pageSize. After one successful refresh
        // pageIndex is 1, so the next load-more asks for page 1.
        val reqPage = Common.Paging
            .newBuilder()
            .setPageNo(pageIndex)
            .setPageNum(MyApplication.pageSize)
            .build()
        val list = UserAppoint.AppointRecordsRequest
            .newBuilder()
            .setPage(reqPage)
            .setAccountId(user?.accountId)
            .build()
        // The protobuf message is sent as raw bytes with a binary content type.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), list.toByteArray())
        val callback: ResultCallbackListener<UserAppoint.AppointRecordsResponse> = object : ResultCallbackListener<UserAppoint.AppointRecordsResponse>() {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(response: UserAppoint.AppointRecordsResponse) {
                val errCode = response.base.errCode
                val errMsg = response.base.errMag
                // When HttpResultCallback.onNext reports a failure, only the spinner is stopped.
                // The current list and pageIndex stay as they were.
                if (!HttpResultCallback.onNext(errCode, errMsg)) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                    return
                }

                // An empty refresh clears the adapter with the empty list and shows the
                // placeholder. An empty load-more instead marks the footer as having no more data.
                if (response.dataList.size < 1) {
                    if (isRefresh) {
                        myReservationAdapter?.setData(response.dataList)
                        refreshLayout.finishRefresh()
                        noData.visibility = View.VISIBLE
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    if (isRefresh) {
                        noData.visibility = View.GONE
                        refreshLayout.finishRefresh()
                        myReservationAdapter?.setData(response.dataList)
                    } else {
                        refreshLayout.finishLoadMore()
                        myReservationAdapter?.addData(response.dataList)
                    }
                    // Only non-empty pages advance the counter. For example, a refresh followed by
                    // one successful load-more leaves pageIndex at 2.
                    pageIndex++
                }
            }

            // Network or parsing errors first stop the matching spinner, then the shared handler
            // reports the error.
            override fun onError(e: Throwable) {
                if (isRefresh) {
                    refreshLayout.finishRefresh()
                } else {
                    refreshLayout.finishLoadMore()
                }
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
            }
        }
        val hashMap = HashMap<String, String>()
        hashMap["token"] = user?.token.toString()
        // The request runs on the IO scheduler and results come back on the main thread, so the
        // callbacks can update views directly.
        HttpMethodManger.getInstances().apiService.appointrecords(hashMap, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    // 取消预约
    private fun cancelReservation(type: Int, id: Int, appointmentType: Int) {
        // type is the reason code the dialog passed to onSelectData, while id and appointmentType
        // come from selectCancelModel.
        val model = UserAppoint.AppointCancelRequest
            .newBuilder()
            .setAppointmentType(appointmentType)
            .setAccountId(user?.accountId)
            .setAppointmentIndex(id)
            .setAppointmentCancelReason(type)
            .build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), model.toByteArray())
        val observer: ResultCallbackListener<UserAppoint.AppointCancelResponse> = object : ResultCallbackListener<UserAppoint.AppointCancelResponse>() {
            // The loading dialog opens on subscription and is closed on failure, on error and on
            // completion.
            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

            override fun onNext(response: UserAppoint.AppointCancelResponse) {
                val errCode = response.base.errCode
                val errMsg = response.base.errMag
                if (!HttpResultCallback.onNext(errCode, errMsg)) {
                    loadingDialog?.dismiss()
                    return
                }
                // A successful cancel reloads from page 0, so the list is rebuilt with the
                // cancelled appointment's current state.
                refreshLayout.autoRefresh()
            }

            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
                loadingDialog?.dismiss()
            }
        }
        val hashMap = HashMap<String, String>()
        hashMap["token"] = user?.token.toString()
        HttpMethodManger.getInstances().apiService.appointcancel(hashMap, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
