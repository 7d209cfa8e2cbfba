/*
 * Shows a paged list of red packet records for one records type, fetched as protobuf over HTTP.
 * Data moves from initData through autoRefresh to onRefresh or onLoadMore, then to getData, whose
 * response callback fills MyRedPacketAdapter and settles the SmartRefreshLayout state. The fields
 * type, pageIndex and user are shared between these steps. Call setData before the view is built,
 * because initView copies the type from the arguments bundle once and builds the adapter with it.
 */
package com.mivonex.android.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.MyRedSearchProjectActivity
import com.mivonex.android.user.adpater.MyRedPacketAdapter
import com.mivonex.android.user.model.RedPacketModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.Red.RedRecordsRequest
import wellalia.Red.RedRecordsResponse
import wellalia.SigninOuterClass.Signin

/**
 * 我的红包 分享红领
 */
class MyRedPacketFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener  {
    var nullViewImg: ImageView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? =null
    var noData: RelativeLayout? = null
    var myRedPacketAdapter: MyRedPacketAdapter? = null
    var nullText: TextView? = null
    /**
     * Sent as the records type of each request and passed to the adapter; it is reloaded from
     * arguments in initView.
     */
    var type = 0 // 分享和红领
    /**
     * Zero-based page number for the next request. It is reset to 0 by a refresh and advanced only
     * after a non-empty successful page.
     */
    private var pageIndex = 0
    private var user: Signin? = null
    /**
     * Creates the arguments bundle at construction, so setData can store the type before the
     * fragment is attached.
     */
    init {
        arguments=Bundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        view = layoutInflater.inflate(R.layout.fragment_my_red_packet, null)
        init()
        return view
    }
    /**
     * Writes the type into both the bundle and the field. If this is called after initView, later
     * requests use the new type, but the adapter keeps the type it was built with.
     */
    fun setData(type:Int){
        val args = arguments
        args?.putInt("type",type)
        this.type =type
    }

    override fun initView() {
        // Falls back to 0 when no type was stored or arguments is null.
        this.type = arguments?.getInt("type",0) ?: 0

        nullViewImg=view?.findViewById(R.id.nullViewImg)
        nullText=view?.findViewById(R.id.nullText)
        nullText?.text="当前暂无红包哟~"
        nullViewImg?.setImageResource(R.mipmap.null_view_bg8)
        refreshLayout=view?.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        recyclerView=view?.findViewById(R.id.recyclerView)
        noData=view?.findViewById(R.id.noData)

        val layoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager=layoutManager
        myRedPacketAdapter = MyRedPacketAdapter(context,type)
        myRedPacketAdapter!!.setMyRedPacketAdapterCallback(object : MyRedPacketAdapter.MyRedPacketAdapterCallback{
            override fun onClickCallback(model: RedPacketModel) {
                // Only tapping a record of type 1 opens the search screen, with its redId as a
                // string. Taps on other types do nothing.
                if(model.type==1){
                    MyRedSearchProjectActivity.Start(activity, model.data?.redId.toString())
                }

            }
        })
        recyclerView?.adapter=myRedPacketAdapter
    }

    override fun initData() {
        // Reads the account before the first refresh, because getData takes the accountId and
        // token from it.
        user = UserTokenManager.getAccountMessage()
        // Starts the first load, which goes through onRefresh rather than calling getData
        // directly.
        refreshLayout?.autoRefresh()
    }

    override fun initClick() {

    }
    /**
     * A refresh always asks again for page 0, so the adapter list is replaced instead of appended
     * to.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getData(true)
    }


    /**
     * Load more keeps pageIndex, which already points past the last page received.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }
    //true 刷新

    private fun getData(b: Boolean) {
        // Asks for pageIndex with a page size of MyApplication.pageSize, so a short page means the
        // data has run out.
        val page = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()
        val request = RedRecordsRequest.newBuilder().setAccountId(user?.accountId).setRecordsType(type).setPage(page).build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        val tokenHeader: MutableMap<String,String> = HashMap()
        tokenHeader["token"] = user?.token.toString()

        // The request runs on the IO scheduler and the callbacks run on the main thread, so they
        // can change the views directly.
        HttpMethodManger.getInstances().apiService.redrecords(tokenHeader,body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultCallbackListener<RedRecordsResponse>() {
                    override fun onError(e: Throwable) {
                        // b tells which spinner to stop: true for refresh, false for load more.
                        if (b) {
                            refreshLayout?.finishRefresh()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                        HttpResultCallback.onError(e)
                    }

                    override fun onNext(t: RedRecordsResponse) {
                        val code = t.base.errCode
                        val message = t.base.errMag
                        // When HttpResultCallback.onNext returns false, the reply is not used.
                        // Only the active spinner is stopped, and the list and pageIndex stay as
                        // they were.
                        if (!HttpResultCallback.onNext(code, message)) {
                            if (b) {
                                refreshLayout?.finishRefresh()
                            } else {
                                refreshLayout?.finishLoadMore()
                            }
                            return
                        }
                        try {
                            // For an empty page, a refresh clears the list and shows the empty
                            // view, while load more marks the end of the data. pageIndex is left
                            // unchanged.
                            if (t.dataList.size < 1) {
                                if (b) {
                                    if (myRedPacketAdapter != null)
                                        myRedPacketAdapter!!.setData(t.dataList)
                                    refreshLayout?.finishRefresh()
                                    noData?.visibility = View.VISIBLE
                                } else {
                                    refreshLayout?.finishLoadMoreWithNoMoreData()
                                }
                            } else {
                                if (b) {
                                    noData?.visibility = View.GONE
                                    refreshLayout?.finishRefresh()
                                    // Clears any earlier end-of-data flag, so load more works
                                    // again after a refresh.
                                    refreshLayout?.setNoMoreData(false)
                                    if (myRedPacketAdapter != null) {
                                        myRedPacketAdapter!!.setData(t.dataList)
                                    }
                                    // For example, with pageSize 10, a refresh that returns 7
                                    // items shows them, turns off load more, and moves pageIndex
                                    // to 1.
                                    if (t.dataList.size < MyApplication.pageSize) {
                                        refreshLayout?.finishLoadMoreWithNoMoreData()
                                    }
                                } else {
                                    // Appends the page without checking its size. The end is only
                                    // detected when a later page comes back empty.
                                    refreshLayout?.finishLoadMore()
                                    if (myRedPacketAdapter != null) {
                                        myRedPacketAdapter!!.addData(t.dataList)
                                    }
                                }
                                pageIndex++
                            }
                        } catch (e: java.lang.Exception) {
                            // Exceptions thrown while applying the page are caught here, so they
                            // never reach onError.
                            e.printStackTrace()
                        }
                    }

                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {}
                })
    }
}
