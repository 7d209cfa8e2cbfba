/*
 * Shows one feedback message and its replies, loaded from the server by the id passed in the
 * intent. Start puts the id into the intent, and initView reads it and sets up the list with its
 * adapter and header. getData sends a protobuf request with the user token and, on the main
 * thread, fills the header and the adapter. Deleting a reply goes through a confirm dialog, then
 * leavemsgDelreply, then a full reload. The "AddFD" and "AddFDReply" events also trigger a reload.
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

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.feedback.adapter.FeedbackDetailItemAdapter
import com.mivonex.android.feedback.dialog.FeedbackReplyDialog
import com.mivonex.android.feedback.view.FeedbackDetailHeadView
import com.mivonex.android.user.dialog.UserConfigDialog
import com.mivonex.android.view.XCRecyclerView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Leavemsg

class FeedbackDetailActivity : BaseActivity() {
    private lateinit var headView: FeedbackDetailHeadView
    /**
     * Holds the message id for every request; it stays 0 when the intent carries no "fdId" extra.
     */
    private var fdId: Int = 0
    private var feedbackDetailItemAdapter: FeedbackDetailItemAdapter? = null
    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var recyclerView: XCRecyclerView
    lateinit var leaveBottomBt: LinearLayout


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_feedback_detail)
    }

    override fun initView() {
        titleText = findViewById<View>(R.id.titleText) as TextView
        back = findViewById<View>(R.id.back) as ImageView
        recyclerView = findViewById(R.id.recyclerView)
        leaveBottomBt = findViewById(R.id.leaveBottomBt)

        titleText.text = "意见反馈"
        // Must be read before any request is built, because getData and the reply dialog both
        // capture this id.
        fdId = intent.getIntExtra("fdId", 0)

        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        feedbackDetailItemAdapter = FeedbackDetailItemAdapter(activity)
        recyclerView.adapter = feedbackDetailItemAdapter

        headView = FeedbackDetailHeadView(context)
        // The header sits above the reply rows and shows the message itself plus the reply count.
        recyclerView.addHeaderView(headView)

    }

    override fun initData() {
        refreshData()
    }


    /**
     * Created on the first tap of the bottom button and kept here, so later taps show the same
     * instance, bound to the fdId it was built with.
     */
    private var dialog: FeedbackReplyDialog? = null

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }

        if (feedbackDetailItemAdapter != null) {
            // Tapping a reply row asks for confirmation, and only the right-hand button sends the
            // delete for that row's reply id.
            feedbackDetailItemAdapter!!.callback = object : FeedbackDetailItemAdapter.Callback {
                override fun onItemClick(model: Leavemsg.LeaveMsgReplyItem) {
                    var dialog=UserConfigDialog(activity);
                    dialog.init();
                    dialog.setData("提示","您确定删除此条回复吗？")
                    dialog.userConfigDialogCallback = object :UserConfigDialog.UserConfigDialogCallback{
                        override fun onRightClickCallback(){
                            leavemsgDelreply(model.leaveMsgReplyId)
                        }

                    }
                    dialog.show()
                }

            }


        }


    }


    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        // Both event codes just reload the whole page, so the header count and the list stay
        // consistent.
        when (messageEvent?.code) {
            "AddFD" -> {
                refreshData()
            }


            "AddFDReply" -> {
                refreshData()
            }

        }

    }


    private fun refreshData() {
        getData();
    }

    /**
     * 获取
     */
    private fun getData() {
        val requestDefault = Leavemsg.LeaveMsgGetRequest.newBuilder()
                .setLeaveMsgId(fdId)
                .build()

        // The request is sent as raw protobuf bytes, not as form or JSON data.
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), requestDefault.toByteArray())
        val subscriber = object : ResultCallbackListener<Leavemsg.LeaveMsgGetResponse>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: Leavemsg.LeaveMsgGetResponse) {
                // When the shared result check returns false, the header, list and button are left
                // as they were.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag))
                    return
                // The reply count comes from the list size in this response, so it changes with
                // every reload.
                headView.setData(t.msg, t.msgsList.size)

                // The listener is set again on each successful load, so the button does nothing
                // until the first response arrives.
                leaveBottomBt.setOnClickListener {
                    if (dialog == null) {
                        dialog = FeedbackReplyDialog(activity, fdId)
                        dialog?.init()
                    }
                    dialog?.show()
                }

                if (feedbackDetailItemAdapter != null)
                    // The adapter gets the full reply list each time, replacing earlier rows
                    // rather than appending to them.
                    feedbackDetailItemAdapter!!.setData(t.msgsList)

            }

            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {}
        }

        var map = HashMap<String, String>()
        // When there is no account message, the safe call yields null, and calling toString on it
        // puts the text "null" into the map.
        map["token"] = UserTokenManager.getAccountMessage()?.token.toString()
        HttpMethodManger.getInstances().getApiService().leavemsgGet(map, requestBody)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)

    }


    /**
     * 回复删除
     */
    fun leavemsgDelreply(leaveMsgReplyId:Int)  {
        val requestDefault = Leavemsg.LeaveMsgDelReplyRequest.newBuilder()
                .setLeaveMsgReplyId(leaveMsgReplyId)
                .build()

        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), requestDefault.toByteArray())
        val subscriber = object : ResultCallbackListener<Leavemsg.LeaveMsgDelReplyResponse>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t:Leavemsg.LeaveMsgDelReplyResponse) {
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag))
                    return
                // A successful delete reloads the whole detail instead of removing one row
                // locally, so the header count is refreshed too.
                refreshData()

            }

            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {}
        }

        var map = HashMap<String, String>()
        map["token"] = UserTokenManager.getAccountMessage()?.token.toString()
        HttpMethodManger.getInstances().getApiService().leavemsgDelreply(map, requestBody)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)

    }


    companion object {
        fun Start(activity: Context?, fdId: Int) {
            // A null context makes this a no-op, so no activity is started.
            if (activity == null) return
            val intent = Intent(activity, FeedbackDetailActivity::class.java)
            intent.putExtra("fdId", fdId)
            activity.startActivity(intent)
        }
    }

}
