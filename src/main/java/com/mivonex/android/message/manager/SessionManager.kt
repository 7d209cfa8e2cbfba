package com.mivonex.android.message.manager

import android.text.TextUtils
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.APPConfigManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.mainFragment.model.SessionItemModel
import com.mivonex.android.message.utils.TimeUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import wellalia.User

/**
 * The session list of the message page: the IM recent contacts turned into SessionItemModel rows,
 * the service account marked as the system session (type 1) and the user's customer managers
 * (from GetUserManagerList) as manager sessions (type 2). Results reach the caller only through
 * sessionManagerCallback.
 */
class SessionManager {
    private val msgService = NIMClient.getService(MsgService::class.java)
    private val messageObserve = NIMClient.getService(MsgServiceObserve::class.java)
    private val userService = NIMClient.getService(UserService::class.java)
    private var sessionManagerCallback: SessionManagerCallback? = null

    /** Customer managers of the user, last fetched by GetUserManagerList. */
    private val managerList = ArrayList<User.UserManagerInfo>()

    /** While true, every change of the sessions posts the total unread count. */
    private var monitorUnreadCount = false

    /**
     * A session got a new message or its unread count changed: the list is read again.
     */
    private val recentContactObserver = object : Observer<List<RecentContact>> {
        override fun onEvent(t: List<RecentContact>?) {
            getSessionList()
        }
    }

    fun setSessionManagerCallback(sessionManagerCallback: SessionManagerCallback?) {
        this.sessionManagerCallback = sessionManagerCallback
    }

    /**
     * 接入onRegister页面加载完毕生命周期中
     */
    fun onRegister() {
        // Must be paired with onUnRegister, otherwise the observer keeps invoking the callback.
        messageObserve.observeRecentContact(recentContactObserver, true)
    }

    /**
     * 接入onDestroy生命周期
     */
    fun onUnRegister() {
        messageObserve.observeRecentContact(recentContactObserver, false)
    }

    /**
     * Reads the recent contacts; the rows arrive through onGetSessionListCallback, a failure
     * through onGetSessionError.
     */
    fun getSessionList() {
        msgService.queryRecentContacts().setCallback(object : RequestCallback<List<RecentContact>> {
            override fun onSuccess(param: List<RecentContact>?) {
                val outList = ArrayList<SessionItemModel>()
                for (contact in param ?: ArrayList()) {
                    outList.add(convertToModel(contact))
                }
                sessionManagerCallback?.onGetSessionListCallback(outList)
                if (monitorUnreadCount) postUnreadCount()
            }

            override fun onFailed(code: Int) {
                sessionManagerCallback?.onGetSessionError()
            }

            override fun onException(exception: Throwable?) {
                sessionManagerCallback?.onGetSessionError()
            }
        })
    }

    /**
     * true while the page is showing: the total unread count is posted now and after every change
     * (MessageEvent "unreadMessageCount"); false stops it.
     */
    fun isMonitorUnreadCount(isMonitor: Boolean) {
        monitorUnreadCount = isMonitor
        if (isMonitor) postUnreadCount()
    }

    private fun postUnreadCount() {
        EventBus.getDefault().post(MessageEvent(MessageEvent.UnreadMessageCount, msgService.totalUnreadCount))
    }

    /**
     * Fetches the user's customer managers and shows the session list again with them marked.
     */
    fun GetUserManagerList() {
        if (!UserTokenManager.isLogin()) {
            return
        }
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), ByteArray(0))
        val headers = HashMap<String, String>()
        headers["token"] = UserTokenManager.getAccountMessage()?.token.toString()
        HttpMethodManger.getInstances().apiService.GetUserManagerList(headers, body)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<User.GetUserManagerListResp>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: User.GetUserManagerListResp) {
                    if (HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        managerList.clear()
                        managerList.addAll(t.listList)
                        getSessionList()
                    }
                }

                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 转使用类型
     */
    private fun convertToModel(contact: RecentContact): SessionItemModel {
        val item = SessionItemModel()
        item.accountId = contact.contactId
        val userInfo = userService.getUserInfo(contact.contactId)
        item.sessionTitle = if (TextUtils.isEmpty(userInfo?.name)) contact.contactId else userInfo.name
        var avatar = userInfo?.avatar ?: ""
        // A relative avatar path is served from the file server, as in ChatManager.
        if (avatar.length > 4 && avatar.substring(0, 4) != "http") {
            avatar = HttpMethodManger.getFileUrl() + "/" + avatar
        }
        item.sessionPhoto = avatar
        item.sessionContent = when (contact.msgType) {
            MsgTypeEnum.text -> contact.content ?: ""
            MsgTypeEnum.image -> "[图片]"
            MsgTypeEnum.audio -> "[语音]"
            MsgTypeEnum.video -> "[视频]"
            MsgTypeEnum.avchat -> "[视频通话]"
            MsgTypeEnum.custom -> "[消息]"
            else -> contact.content ?: ""
        }
        item.sessionTime = TimeUtil.getTimeShowString(contact.time, true)
        item.sessionUnreadCount = contact.unreadCount
        if (contact.contactId == APPConfigManager.serviceIMID) {
            item.sessionType = 1
        }
        for (manager in managerList) {
            if (manager.imAccid == contact.contactId) {
                item.sessionType = 2
                item.userId = manager.userId
                item.hospitalName = manager.hospitalName
            }
        }
        return item
    }

    interface SessionManagerCallback {
        fun onGetSessionListCallback(list: ArrayList<SessionItemModel>)
        fun onGetSessionError()
    }
}
