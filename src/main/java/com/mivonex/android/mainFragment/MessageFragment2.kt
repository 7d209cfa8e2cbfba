/*
 * Shows the chat session list and a banner prompting the user to enable system notifications.
 * initData registers this fragment as the callback for SessionManager and ConnectStatusManager, so
 * session lists reach SessionListAdapter2 and connection codes rewrite the title. The banner
 * depends on two flags: the stored in-app hint preference and the system notification permission,
 * which is rechecked on every resume. Unread-count monitoring runs only between onResume and
 * onPause, and both managers are unregistered in onDestroy. The views and adapter are lateinit, so
 * initView must run before initData or any callback touches them.
 */
package com.mivonex.android.mainFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment3
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.mainFragment.model.SessionItemModel
import com.mivonex.android.message.OpenChatManager
import com.mivonex.android.message.adapter.SessionListAdapter2
import com.mivonex.android.message.manager.ConnectStatusManager
import com.mivonex.android.message.manager.SessionManager
import com.mivonex.android.utils.NotificationUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

//消息列表
class MessageFragment2 : BaseFragment3(), SessionManager.SessionManagerCallback,
    ConnectStatusManager.ConnectStatusManagerCallback {
    private val sessionManger = SessionManager()
    private val connectStatusManager = ConnectStatusManager()
    lateinit var openNotBt: RelativeLayout
    lateinit var closeNotBt: ImageView
    lateinit var titleText: TextView

    lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SessionListAdapter2

    //通知是否打开
    private var isOpenNot = true

    //app内通知是否打开
    private var isOpenNotL = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the layout root's params are not resolved against
        // container; initView later finds its children through view.
        view = layoutInflater.inflate(R.layout.fragment_message2, null)
        return view
    }

    override fun initView() {
        recyclerView = view.findViewById(R.id.recyclerView)
        openNotBt = view.findViewById(R.id.openNotBt)
        closeNotBt = view.findViewById(R.id.closeNotBt)
        titleText = view.findViewById(R.id.titleText)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = SessionListAdapter2(context).apply {
            setSessionListAdapterCallback(object : SessionListAdapter2.SessionListAdapterCallback {
                override fun onSelectItem(model: SessionItemModel?) {
                    // The double-bang throws if the adapter ever reports a null item.
                    OpenChatManager.Start(requireActivity(), model!!.accountId)
                }
            })
        }
        recyclerView.adapter = adapter
    }

    override fun initClick() {}

    override fun initData() {
        // The callback is set before getSessionList so the fetched list can reach
        // onGetSessionListCallback.
        sessionManger.also {
            it.setSessionManagerCallback(this)
            it.onRegister()
            it.getSessionList()
        }
        connectStatusManager.also {
            it.setConnectStatusManagerCallback(this)
            it.onRegister()
        }
        // Both flags are read before openNotView, which decides visibility from them.
        isOpenNotL = UserMessageManager.getNotificationHintOpen(this.context)
        isOpenNot = NotificationUtil.isNotifyEnabled(context)
        openNotView()
    }

    //是否开启通知栏权限
    private fun openNotView() {
        // The banner shows only when the in-app hint is still wanted and system notifications are
        // off; once dismissed, isOpenNotL is false and the banner stays hidden whatever the
        // permission.
        if (isOpenNotL == true && isOpenNot == false) {
            openNotBt.visibility = View.VISIBLE
            openNotBt.setOnClickListener {
                NotificationUtil.openSetting(activity)
            }
            // Dismissing stores false, re-reads it into isOpenNotL, then re-runs openNotView,
            // which takes the else branch and hides the banner.
            closeNotBt.setOnClickListener {
                UserMessageManager.setNotificationHintOpen(this.context, false)
                isOpenNotL = UserMessageManager.getNotificationHintOpen(this.context)
                openNotView()
            }
        } else {
            openNotBt.visibility = View.GONE
        }
    }


    override fun onGetSessionListCallback(list: ArrayList<SessionItemModel>) {
        adapter.setData(list)
    }

    override fun onGetSessionError() {}
    /**
     * Code 3 means connecting, 2 disconnected, 1 logging in, 0 plain title; codes 1 and 0 change
     * only the text, keeping any color an earlier 3 or 2 set, and other codes change nothing.
     */
    override fun onConnectStatusCallback(code: Int) {
        when (code) {
            3 -> {
                titleText.setTextColor(ContextCompat.getColor(this.context, R.color.black2))
                titleText.setText("消息(连接中...)")
            }
            2 -> {
                titleText.setTextColor(ContextCompat.getColor(this.context, R.color.red2))
                titleText.setText("消息(网络断开)")
            }
            1 -> {
                titleText.setText("消息(登录中)")
            }
            0 -> {
                titleText.setText("消息")
            }
        }
    }

    //全局刷新
    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        //云信登录状态
        if (messageEvent?.code == "loginImState") {
            refreshData()
        }
    }

    private fun refreshData() {
        sessionManger.getSessionList()
    }


    override fun onResume() {
        super.onResume()
        // Unread counts are monitored only while the fragment is resumed and are switched off
        // again in onPause.
        sessionManger.isMonitorUnreadCount(true)
        //判断手机通知信息
        val isNow = NotificationUtil.isNotifyEnabled(context)
        // Redraws only when the permission changed, e.g. returning from settings with
        // notifications enabled flips isOpenNot to true and hides the banner.
        if (isOpenNot != isNow) {
            isOpenNot = isNow
            openNotView()
        }
    }

    override fun onPause() {
        super.onPause()
        sessionManger.isMonitorUnreadCount(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the onRegister calls made in initData.
        sessionManger.onUnRegister()
        connectStatusManager.onUnRegister()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Public pass-through so other code can ask the session manager for this list.
     */
    fun GetUserManagerList() {
        sessionManger.GetUserManagerList()
    }

    private fun getManagerMessage(account: List<String>) {
        // Asks the NIM UserService for these accounts' user info; the result arrives
        // asynchronously through the callback below.
        NIMClient.getService(UserService::class.java).fetchUserInfo(
            account
        )
            .setCallback(object : RequestCallback<List<NimUserInfo>> {
                override fun onSuccess(nimUsers: List<NimUserInfo>) {

                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable) {

                }
            })
    }
}
