/*
 * Shows the signed-in user's collected projects in a swipeable list with pull-to-refresh and paged
 * load-more, and lets the user remove a collection. initView wires the views, the confirmation
 * dialog, the adapter and the swipe menu, then starts a refresh, while initData reads the account
 * and loads page 0. Both load paths go through getData, which sends a protobuf paging request and
 * then replaces or appends adapter data and advances pageIndex. For removal, a swipe-menu tap
 * stores selectItem and opens the dialog, and its confirm button calls deleteCollect. A successful
 * delete drops the row locally and reloads from page 0.
 */
package com.mivonex.android.user.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.project.ProjectDetailActivity
import com.mivonex.android.user.adpater.MyCollectAdapter
import com.mivonex.android.user.dialog.UserConfigDialog
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.SigninOuterClass.Signin
import wellalia.UserCollectOuterClass
import wellalia.UserCollectOuterClass.UserCollectRecord
import wellalia.UserCollectOuterClass.UserCollectRecordsRequest
import wellalia.UserCollectOuterClass.UserCollectRecordsResponse
import wellalia.UserCollectOuterClass.UserCollectRequest
import wellalia.UserCollectOuterClass.UserCollectResponse

class ProjectCollectFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {

    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: SwipeRecyclerView? = null
    var noData: RelativeLayout? = null
    var nullViewImg: ImageView? = null
    var nullText: TextView? = null
    private var user: Signin? = null
    /**
     * Page number sent with the next request. refreshData resets it to 0, and it advances only
     * after a non-empty page arrives, so an empty, rejected or failed page leaves it unchanged.
     */
    internal var pageIndex = 0
    internal lateinit var myCollectAdapter: MyCollectAdapter
    /**
     * Record picked from the swipe menu. It is held until the dialog's confirm button hands it to
     * deleteCollect, which ignores a null value.
     */
    private var selectItem: UserCollectRecord? = null
    private var userConfigDialog: UserConfigDialog? = null
    /**
     * Holds the list-load subscriptions. onDestroyView clears them so that late responses no
     * longer reach views that have been torn down.
     */
    private val disposables = CompositeDisposable()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = layoutInflater.inflate(R.layout.fragment_collect_project, null)
        init()
        return view
    }

    override fun initView() {
        nullViewImg = view?.findViewById<ImageView>(R.id.nullViewImg)
        nullText = view?.findViewById<TextView>(R.id.nullText)
        // Empty-state text and image for this list; getData toggles the noData container that
        // shows them.
        nullText?.setText("你还没有收藏过项目哦")
        nullViewImg?.setImageResource(R.mipmap.null_view_bg9)
        refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        recyclerView = view?.findViewById<SwipeRecyclerView>(R.id.recyclerView)
        noData = view?.findViewById<RelativeLayout>(R.id.noData)
        if (recyclerView != null) {
            recyclerView?.setLayoutManager(LinearLayoutManager(activity))
        }
        // The dialog is built once and reused for every removal. Only its right-button callback is
        // wired, and it acts on whatever selectItem holds at that moment.
        userConfigDialog = UserConfigDialog(requireActivity())
        userConfigDialog?.init()
        userConfigDialog?.setData("取消收藏", "是否确认取消收藏？")
        userConfigDialog?.setRightText("确认")
        userConfigDialog?.userConfigDialogCallback = object : UserConfigDialog.UserConfigDialogCallback {

            override fun onRightClickCallback() {
                deleteCollect(selectItem)
            }

        }
        // The non-null assertion throws if the fragment is not attached to a context here.
        myCollectAdapter = MyCollectAdapter(context!!)
        myCollectAdapter.myCollectAdapterCallback = object : MyCollectAdapter.MyCollectAdapterCallback {
            override fun onClickCallback(model: UserCollectRecord) {
                // Tapping a row opens the project detail screen, passing the item id as a string.
                ProjectDetailActivity.Start(activity, model.itemInfo.itemId.toString())
            }
        }
        recyclerView?.setLayoutManager(LinearLayoutManager(context))
        // 侧滑菜单：取消收藏
        recyclerView?.setSwipeMenuCreator(object : SwipeMenuCreator {
            // Each row gets one full-height, 100dp-wide menu item on the right. The position is
            // not used, so every row gets the same menu.
            override fun onCreateMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu?, position: Int) {
                val deleteItem = SwipeMenuItem(context)
                deleteItem.setText("取消收藏")
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                deleteItem.setWidth(QMUIDisplayHelper.dpToPx(100))
                deleteItem.setTextSize(14)
                deleteItem.setTextColor(Color.WHITE)
                deleteItem.setBackgroundColor(resources.getColor(R.color.red2))
                rightMenu?.addMenuItem(deleteItem)
            }
        });
        recyclerView?.setOnItemMenuClickListener(object : OnItemMenuClickListener {
            override fun onItemClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int) {
                menuBridge?.closeMenu()
                // adapterPosition indexes the adapter's list. The record is only stored here, so
                // nothing is removed until the user confirms in the dialog.
                selectItem = myCollectAdapter.list.get(adapterPosition)
                userConfigDialog?.show()
            }
        })
        recyclerView?.setAdapter(myCollectAdapter)
        // autoRefresh fires this fragment's onRefresh listener, which loads page 0.
        refreshLayout?.autoRefresh()
    }

    override fun initData() {
        user = UserTokenManager.getAccountMessage()
        refreshData()
    }

    override fun initClick() {

    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Resetting to page 0 before fetching makes the response replace the whole list rather than
     * append to it.
     */
    private fun refreshData() {
        pageIndex = 0
        getData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(false)
    }

    /**
     * isRefresh decides two things: which refresh-layout finish call ends the animation, and
     * whether the rows replace or extend the adapter data. The request carries the current
     * pageIndex and the app-wide page size, is serialized as protobuf bytes, and is sent with the
     * token in the map.
     */
    private fun getData(isRefresh: Boolean) {
        val paging = Common.Paging.newBuilder()
                .setPageNo(pageIndex)
                .setPageNum(MyApplication.pageSize)
                .build()
        val builder = UserCollectRecordsRequest.newBuilder().setAccountId(user?.accountId)
                .setPage(paging)
                .build()
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), builder.toByteArray())
        val callback = object : ResultCallbackListener<UserCollectRecordsResponse>() {

            override fun onError(e: Throwable) {
                // The animation that this call started is ended on every failure path, so the
                // layout never stays in its loading state.
                if (isRefresh) refreshLayout?.finishRefresh()
                else refreshLayout?.finishLoadMore()
                HttpResultCallback.onError(e)
            }

            override fun onNext(t: UserCollectRecordsResponse) {
                // When the shared result check rejects the server's error code, only the animation
                // is stopped and the list is left as it was.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    if (isRefresh) refreshLayout?.finishRefresh()
                    else refreshLayout?.finishLoadMore()
                    return
                }
                try {
                    // An empty page on refresh clears the adapter and shows the empty view. On
                    // load-more, it closes paging instead.
                    if (t.dataList.size < 1) {
                        if (isRefresh) {
                            myCollectAdapter.setData(t.dataList)
                            refreshLayout?.finishRefresh()
                            noData?.setVisibility(View.VISIBLE)
                        } else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (isRefresh) {
                            noData?.setVisibility(View.GONE)
                            refreshLayout?.finishRefresh()
                            // This re-enables load-more in case an earlier load had marked the end
                            // of the data.
                            refreshLayout?.setNoMoreData(false)
                            myCollectAdapter.setData(t.dataList)
                            // A short first page closes load-more at once. For example, with a
                            // page size of 10 and 7 records returned, no second request is made.
                            if (t.dataList.size < MyApplication.pageSize) refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout?.finishLoadMore()
                            myCollectAdapter.addData(t.dataList)
                        }
                        // This uses the page number actually requested, so a response for page 2
                        // sets pageIndex to 3 even if another call changed pageIndex in the
                        // meantime.
                        pageIndex = paging.pageNo + 1
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                // Registered so that onDestroyView can dispose the request.
                disposables.add(d)
            }

        }
        val map = HashMap<String, String>()
        map.put("token", user?.token.toString())
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // the callbacks can touch views directly.
        HttpMethodManger.getInstances().apiService.usercollectrecords(map, requestBody)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback)

    }

    /**
     * This sends the record's account and item id to the collect endpoint. A loading dialog is
     * shown on subscribe and dismissed on error, on completion, or when the server rejects the
     * request. This subscription is not added to disposables.
     */
    private fun deleteCollect(model: UserCollectOuterClass.UserCollectRecord?) {
        if (model == null) {
            return
        }
        val builder = UserCollectRequest.newBuilder().
                setAccountId(user?.accountId).setItemId(model.itemInfo.itemId.toString())
                .build()
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), builder.toByteArray())
        val callback = object : ResultCallbackListener<UserCollectResponse>() {

            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
                loadingDialog?.dismiss()
            }

            override fun onNext(t: UserCollectResponse) {
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    loadingDialog?.dismiss()
                    return
                }
                // The row is removed locally first, so it disappears before the reload returns.
                myCollectAdapter.deleteData(model)
                // The list is then reloaded from page 0 so later pages line up with the server.
                refreshData()
            }

        }

        val map = HashMap<String, String>()
        map.put("token", user?.token.toString())
        // The same threading as getData: the network work runs on IO and the callbacks run on the
        // main thread.
        HttpMethodManger.getInstances().apiService.usercollect(map, requestBody).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

}
