/*
 * Shows the signed-in user's already-evaluated entries in a paged list with pull-to-refresh and
 * load-more, and opens a media preview when an item's image or video is tapped. onCreateView
 * inflates the layout and calls init(); onResume then starts autoRefresh, which reaches onRefresh
 * and getData(true). getData sends a protobuf request on the IO scheduler and handles the reply on
 * the main thread, either replacing or appending the adapter's data. pageIndex is the state shared
 * between the two paths: refresh resets it, and only a non-empty page advances it.
 */
package com.mivonex.android.order.fragment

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
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.order.adapter.AlreadyEvaluateListFragmentAdapter
import com.mivonex.android.order.model.SelectPathModel
import com.mivonex.android.preview.PreviewMainActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Common
import wellalia.SigninOuterClass
import wellalia.UserEvaluate

class AlreadyEvaluateListFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var noData: RelativeLayout? = null
    var alreadyEvaluateListFragmentAdapter: AlreadyEvaluateListFragmentAdapter? = null
    /**
     * Set in initData; getData reads its accountId and token for every request.
     */
    private var user: SigninOuterClass.Signin? = null
    /**
     * Zero-based page number sent as pageNo. For example, with a page size of 10, a refresh that
     * returns 10 items leaves it at 1, so the next load-more asks for page 1.
     */
    var pageIndex: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the layout_* attributes of the layout's root are not
        // applied.
        view = layoutInflater.inflate(R.layout.fragment_already_evaluate, null)
        init()
        return view
    }

    override fun initView() {
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        recyclerView = view?.findViewById(R.id.recyclerView)
        noData = view?.findViewById(R.id.noData)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        // context!! throws if the fragment is not attached when the view is built.
        alreadyEvaluateListFragmentAdapter = AlreadyEvaluateListFragmentAdapter(this@AlreadyEvaluateListFragment.context!!)
        recyclerView?.adapter = alreadyEvaluateListFragmentAdapter
    }

    override fun initClick() {
        alreadyEvaluateListFragmentAdapter?.setAlreadyEvaluateListFragmentAdapterCallback(object : AlreadyEvaluateListFragmentAdapter.AlreadyEvaluateListFragmentAdapterCallback {
            // Builds one preview model for the tapped item and a parallel list for every media
            // entry of the same evaluation.
            override fun onItemClickCallback(model: SelectPathModel, list: java.util.ArrayList<SelectPathModel>, model2: UserEvaluate.UserEvaluated) {
                var previewFileModel = PreviewFileModel()
                // For the tapped item, a video's videoPath goes into path. The list entries below
                // instead keep path as-is and put the video in videoPath. Types other than 0 or 1
                // leave the model empty.
                if (model.type == 0) {
                    previewFileModel.path = HttpMethodManger.fileUrl + "/" + model.path
                    previewFileModel.type = 0
                }
                if (model.type == 1) {
                    previewFileModel.path = HttpMethodManger.fileUrl + "/" + model.videoPath
                    previewFileModel.type = 1
                }
                // One entry per list element, in the same order; an element of an unknown type
                // still adds an empty model.
                var previewFileModels_: ArrayList<PreviewFileModel> = arrayListOf()
                for (selectPathModel_ in list) {
                    var previewFileModel = PreviewFileModel()
                    if (selectPathModel_.type == 0) {
                        previewFileModel.path = HttpMethodManger.fileUrl + "/" + selectPathModel_.path
                        previewFileModel.type = 0
                    }
                    if (selectPathModel_.type == 1) {
                        previewFileModel.videoPath = HttpMethodManger.fileUrl + "/" + selectPathModel_.videoPath
                        previewFileModel.path = HttpMethodManger.fileUrl + "/" + selectPathModel_.path
                        previewFileModel.type = 1
                    }
                    previewFileModels_.add(previewFileModel)
                }
                // Passes the tapped item, the whole list and the evaluation's text to the preview
                // screen.
                PreviewMainActivity.Start(
                    this@AlreadyEvaluateListFragment.activity,
                    previewFileModel,
                    previewFileModels_,
                    model2.evaluateContent
                )
            }

            override fun onClickCallback(model: String) {
            }

        })
    }

    override fun initData() {
        user = UserTokenManager.getAccountMessage()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads from page 0 through onRefresh.
        refreshLayout?.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getData(true)
    }

    /**
     * Keeps pageIndex, so the request asks for the page after the last one that arrived.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    private fun getData(isFresh: Boolean) {
        val paging = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()
        val preScheduleQueryRequest = UserEvaluate.UserEvaluatedRequest.newBuilder().setAccountId(user?.accountId).setPage(paging).build()
        // The request goes out as raw protobuf bytes.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), preScheduleQueryRequest.toByteArray())
        val header = HashMap<String, String>()
        header.put("token", user?.token.toString())
        HttpMethodManger.getInstances().apiService.userevaluated(header, body).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<UserEvaluate.UserEvaluatedResponse>() {
                override fun onError(e: Throwable) {
                    // isFresh chooses which indicator to stop; without this the spinner keeps
                    // running after a failure.
                    if (isFresh) refreshLayout?.finishRefresh() else refreshLayout?.finishLoadMore()
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {
                }

                override fun onNext(t: UserEvaluate.UserEvaluatedResponse) {
                    // A false result from HttpResultCallback.onNext means the server reported an
                    // error. The indicator is stopped and the empty view shown, even during
                    // load-more.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        if (isFresh) refreshLayout?.finishRefresh() else refreshLayout?.finishLoadMore()
                        noData?.visibility = View.VISIBLE
                        return
                    }
                    // On an empty page, a refresh clears the adapter and shows the empty view. A
                    // load-more instead marks the end of the data. pageIndex does not move in
                    // either case.
                    if (t.dataList.size < 1) {
                        if (isFresh) {
                            alreadyEvaluateListFragmentAdapter?.setData(t.dataList)
                            refreshLayout?.finishRefresh()
                            noData?.visibility = View.VISIBLE
                        } else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (isFresh) {
                            noData?.visibility = View.GONE
                            refreshLayout?.finishRefresh()
                            // Re-enables load-more in case an earlier fetch marked the end of the
                            // data.
                            refreshLayout?.setNoMoreData(false)
                            alreadyEvaluateListFragmentAdapter?.setData(t.dataList)
                            // A short first page ends paging at once. With a page size of 10, a
                            // page of 7 items means no load-more is offered. Load-more results are
                            // not checked this way, so a short later page costs one more, empty
                            // request before paging ends.
                            if (t.dataList.size < MyApplication.pageSize) {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            refreshLayout?.finishLoadMore()
                            alreadyEvaluateListFragmentAdapter?.addData(t.dataList)
                        }
                        // Advanced only after data has been applied, so a failed or empty fetch
                        // retries the same page.
                        pageIndex++
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }
}
