/*
 * Shows the signed-in user's list of leave messages (feedback) and lets them open one or start a
 * new one. onCreate sets up the status bar and hands the layout to BaseActivity.init, whose
 * overridden initView, initData and initClick hooks bind the views, load the list and wire the
 * clicks. getData posts a serialized list request with the account token. It then switches between
 * the empty view and the adapter when the reply arrives. Each request subscription is kept in
 * listDisposables and cleared in onDestroy, and a MessageEvent with code "AddFD" reloads the list.
 */
package com.mivonex.android.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.feedback.adapter.FeedbackItemAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Leavemsg

class FeedbackListActivity : BaseActivity() {
    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var noData: LinearLayout
    lateinit var leaveBottomBt: LinearLayout
    lateinit var leaveBt: LinearLayout

    companion object {
        /**
         * A null context returns without doing anything, so callers may pass a possibly-null
         * context directly.
         */
        fun Start(activity: Context?) {
            if (activity == null) return
            val intent = Intent(activity, FeedbackListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar becomes translucent with dark icons before init inflates the layout.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_feedback_list)
    }

    override fun onDestroy() {
        // Disposing pending requests here stops onNext from touching views of a destroyed
        // activity.
        listDisposables.clear()
        super.onDestroy()
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        noData = findViewById(R.id.noData)
        leaveBottomBt = findViewById(R.id.leaveBottomBt)
        leaveBt = findViewById(R.id.leaveBt)

        titleText.text = "意见反馈"
        // initClick reaches the adapter through ?., so if that hook ran before this line the item
        // callback would be silently skipped.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        feedbackItemAdapter = FeedbackItemAdapter(activity)
        recyclerView.adapter = feedbackItemAdapter
    }

    override fun initData() {
        refreshData()
    }

    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        // Only this event code reloads the list; any other event is left to the base handler
        // alone.
        if (messageEvent?.code == "AddFD") {
            refreshData()
        }
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        // Tapping a row opens the detail screen for that message's leaveMsgId.
        feedbackItemAdapter?.setFeedbackItemAdapterCallback(object : FeedbackItemAdapter.FeedbackItemAdapterCallback {
            override fun onItemClick(model: Leavemsg.LeaveMsgItem) {
                FeedbackDetailActivity.Start(context, model.leaveMsgId)
            }
        })

        leaveBt.setOnClickListener {
            FeedbackInputActivity.Start(context)
        }

        leaveBottomBt.setOnClickListener {
            FeedbackInputActivity.Start(context)
        }

    }

    /**
     * Stays null until initView creates it.
     */
    private var feedbackItemAdapter: FeedbackItemAdapter? = null

    /**
     * Collects every list-request subscription through onSubscribe, so one clear cancels them all.
     */
    private val listDisposables = CompositeDisposable()

    /**
     * Each call starts a new request, so several refresh events in a row each render their own
     * reply as it arrives.
     */
    private fun refreshData() {
        getData()
    }

    private fun getData() {
        // The request is built with no fields set; the account is identified only by the token
        // sent in map.
        val request = Leavemsg.LeaveMsgListRequest
            .newBuilder()
            .build()
        // The protobuf-style request bytes are posted raw as an application/octet-stream body.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val o: ResultCallbackListener<Leavemsg.LeaveMsgListResponse> = object : ResultCallbackListener<Leavemsg.LeaveMsgListResponse>() {

            override fun onError(e: Throwable) {
               HttpResultCallback.onError(e)
            }

            override fun onSubscribe(d: Disposable) {
                listDisposables.add(d)
            }

            override fun onComplete() {

            }

            override fun onNext(t: Leavemsg.LeaveMsgListResponse) {

                // HttpResultCallback.onNext judges errCode and errMag; when it returns false the
                // reply is dropped and the views stay as they were.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    return
                }

                // An empty list shows noData and hides the bottom button. A non-empty one does the
                // reverse and hands the items to the adapter.
                if (t.msgsList.size == 0) {
                    noData.visibility = View.VISIBLE
                    leaveBottomBt.visibility = View.GONE
                } else {
                    noData.visibility = View.GONE
                    leaveBottomBt.visibility = View.VISIBLE

                    feedbackItemAdapter?.setData(t.msgsList)
                }
            }
        }

        val map: MutableMap<String, String> = HashMap()
        // The token comes from the stored account message; toString is applied to the safe-call
        // result.
        map["token"] = UserTokenManager.getAccountMessage()?.token.toString()

        // The request runs on the io scheduler, and results arrive on the main thread because
        // onNext changes view visibility.
        HttpMethodManger
            .instances.apiService.leavemsgList(map, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o)

    }

}
