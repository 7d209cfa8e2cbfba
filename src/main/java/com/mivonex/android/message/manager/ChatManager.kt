/*
 * Wraps the NIM SDK's user, message and message-observer services for one peer-to-peer
 * conversation, whose peer account is held in accountId. Incoming messages, status changes and
 * pages of history are turned into ChatMessageItemModel objects. Each model gets a
 * chatMessageItemType chosen from the message type and direction, and an avatar taken from the
 * SDK's user info. The models are then handed to the ChatManagerCallback. Set accountId and the
 * callback before calling onRegister or getMessageList, and pair onRegister with onUnRegister so
 * the observers are removed. The send methods build and send a message and return a model that can
 * be shown at once.
 */
package com.mivonex.android.message.manager

import android.text.TextUtils
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.APPConfigManager
import com.mivonex.android.message.customMsg.CustomArticleMessage
import com.mivonex.android.message.customMsg.CustomCardMessage
import com.mivonex.android.message.customMsg.CustomFaceInvite
import com.mivonex.android.message.customMsg.CustomOperationImage
import com.mivonex.android.message.customMsg.CustomOperationVideo
import com.mivonex.android.message.customMsg.CustomRedPacket
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.utils.LogUtils
import com.mivonex.android.utils.ToastManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import java.io.File

class ChatManager {
    /**
     * Used to read user info synchronously when binding avatars; a null result is checked at each
     * use, and the avatar is then left unset.
     */
    private var userManager = NIMClient.getService(UserService::class.java)
    private val msgManager = NIMClient.getService(MsgService::class.java)
    /**
     * There is only one listener, and every call goes through a safe call, so while this is null
     * all results are dropped.
     */
    private var chatManagerCallback: ChatManagerCallback? = null
    fun setChatManagerCallback(chatManagerCallback: ChatManagerCallback?) {
        this.chatManagerCallback = chatManagerCallback
    }

    private val messageObserve = NIMClient.getService(MsgServiceObserve::class.java)
    /**
     * Forwards a status change for a single message only when it belongs to the accountId session.
     * It builds a fresh model for it without binding an avatar.
     */
    private val messageStatusObserver = object : Observer<IMMessage?> {
        override fun onEvent(t: IMMessage?) {
            if (t != null && isMyMessage(t!!)) {
                val item = convertToModel(t)
                chatManagerCallback?.onRefreshChatMessageCallback(item)
            }
        }
    }
    /**
     * Handles a batch of new messages. Messages from other sessions are dropped, so the callback
     * can receive an empty list.
     */
    private val messageReceiveObserver = object : Observer<List<IMMessage?>?> {
        override fun onEvent(t: List<IMMessage?>?) {
            if (t == null) return
            LogUtils.e(
                "新消息",
                HttpMethodManger.getGson().toJson(t)
            )
            val outList: ArrayList<ChatMessageItemModel> = ArrayList()
            for (msg in t) {
                if (isMyMessage(msg!!)) {
                    val desItem = convertToModel(msg!!)
                    val nimUserInfo = userManager?.getUserInfo(msg?.fromAccount)
                    if (nimUserInfo != null) {
                        bindUserMsg(desItem, nimUserInfo)
                    }

                    outList.add(desItem)
                }
            }
            chatManagerCallback?.onReceiveMessageCallback(outList)
        }
    }

    private fun bindUserMsg(desItem: ChatMessageItemModel, nimUserInfo: NimUserInfo) {
        val accountId = APPConfigManager.serviceIMID
        if (desItem.data?.fromAccount == accountId) {
            desItem.userPhotoId = R.mipmap.system_d_icon1
        } else {
            var avatar = nimUserInfo.avatar ?: ""
            LogUtils.e("avatar", avatar)
            // An avatar is used unchanged when it is four characters or fewer, or already starts
            // with "http".
            if (!TextUtils.isEmpty(nimUserInfo.avatar) && nimUserInfo.avatar.length > 4 && nimUserInfo.avatar.substring(
                    0,
                    4
                ) != "http"
            ) {
                avatar = HttpMethodManger.getFileUrl() + "/" + nimUserInfo.avatar
            }
            desItem.userPhoto = avatar
        }

    }

    /**
     * 接入onRegister页面加载完毕生命周期中
     */
    fun onRegister() {
        // Passing true registers the observers. The same observer instances are passed with false
        // in onUnRegister to remove them.
        messageObserve.observeMsgStatus(messageStatusObserver, true)
        messageObserve.observeReceiveMessage(messageReceiveObserver, true)
    }


    /**
     * 接入onDestroy生命周期
     */
    fun onUnRegister() {
        messageObserve.observeMsgStatus(messageStatusObserver, false)
        messageObserve.observeReceiveMessage(messageReceiveObserver, false)
    }

    /**
     * Peer account of the current P2P session. isMyMessage filters by it, and sending, history
     * queries, unread clearing and the chatting-account setting all target it.
     */
    var accountId: String = ""

    /**
     * Resets the unread count of the P2P session with accountId.
     */
    private fun clearUnreadCount() {
        msgManager?.clearUnreadCount(accountId, SessionTypeEnum.P2P)
    }

    /**
     * 转使用类型
     */
    private fun convertToModel(msg: IMMessage): ChatMessageItemModel {
        // Text, image, audio and avchat messages map to 0/2/4/6 when outgoing and 1/3/5/7 when
        // incoming. A direction that is neither Out nor In leaves the type as the model set it.
        val desItem = ChatMessageItemModel()
        desItem.data = msg
        when (msg.msgType) {

            MsgTypeEnum.text -> {
                if (msg.direct == MsgDirectionEnum.Out)
                    desItem.chatMessageItemType = 0
                if (msg.direct == MsgDirectionEnum.In)
                    desItem.chatMessageItemType = 1
            }
            MsgTypeEnum.image -> {
                if (msg.direct == MsgDirectionEnum.Out)
                    desItem.chatMessageItemType = 2
                if (msg.direct == MsgDirectionEnum.In)
                    desItem.chatMessageItemType = 3
            }
            MsgTypeEnum.audio -> {
                if (msg.direct == MsgDirectionEnum.Out)
                    desItem.chatMessageItemType = 4
                if (msg.direct == MsgDirectionEnum.In)
                    desItem.chatMessageItemType = 5
            }
            MsgTypeEnum.avchat -> {
                if (msg.direct == MsgDirectionEnum.Out)
                    desItem.chatMessageItemType = 6
                if (msg.direct == MsgDirectionEnum.In)
                    desItem.chatMessageItemType = 7
            }
            // Custom messages start with the unsupported code and are changed only for the
            // attachment and direction pairs below. For example, an incoming CustomRedPacket
            // becomes 8 while an outgoing one stays -2. CustomFaceInvite is the only attachment
            // matched on outgoing messages, where it becomes 1004.
            MsgTypeEnum.custom -> {
                setDefaultItem(desItem, msg)
                try {
                    if (msg.attachment is CustomRedPacket && msg.direct == MsgDirectionEnum.In) {
                        desItem.chatMessageItemType = 8
                    }
                    if (msg.attachment is CustomFaceInvite && msg.direct == MsgDirectionEnum.Out)
                        desItem.chatMessageItemType = 1004
                    if (msg.attachment is CustomOperationImage && msg.direct == MsgDirectionEnum.In) {
                        desItem.chatMessageItemType = 1003
                    }
                    if (msg.attachment is CustomOperationVideo && msg.direct == MsgDirectionEnum.In) {
                        desItem.chatMessageItemType = 1002
                    }
                    if (msg.attachment is CustomCardMessage && msg.direct == MsgDirectionEnum.In) {
                        desItem.chatMessageItemType = 1001
                    }

                    if (msg.attachment is CustomArticleMessage && msg.direct == MsgDirectionEnum.In) {
                        desItem.chatMessageItemType = 9
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                setDefaultItem(desItem, msg)
            }
        }
        return desItem
    }

    /**
     * 初始化默认消息类型（不支持的消息类型）
     * @param desItem
     * @param msg
     */
    private fun setDefaultItem(desItem: ChatMessageItemModel, msg: IMMessage) {
        // -2 marks an unsupported outgoing message and -1 an unsupported incoming one.
        if (msg.direct == MsgDirectionEnum.Out)
            desItem.chatMessageItemType = -2
        if (msg.direct == MsgDirectionEnum.In)
            desItem.chatMessageItemType = -1
    }

    /**
     * With true, the SDK is told that the P2P chat with accountId is the one currently open. With
     * false, that is cleared by passing MSG_CHATTING_ACCOUNT_NONE and SessionTypeEnum.None.
     */
    fun isMonitorUnreadCount(isMonitor: Boolean) {
        if (isMonitor) {
            msgManager?.setChattingAccount(accountId, SessionTypeEnum.P2P)
        } else {
            msgManager?.setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        }
    }

    /**
     * 拉取历史消息
     *
     * @param lastTimeTemp
     */
    fun getMessageList(lastTimeTemp: Long) {
        var lastTime = lastTimeTemp
        // A zero timestamp means starting from now, so the first page ends at the newest messages.
        if (lastTime == 0L) lastTime = System.currentTimeMillis()
        // An empty message at lastTime in the accountId session serves as the anchor for querying
        // older messages.
        val imMessage = MessageBuilder.createEmptyMessage(accountId, SessionTypeEnum.P2P, lastTime)
        getMessageList(imMessage, true)
        // This runs right after the asynchronous query is started, not after it returns.
        clearUnreadCount()
    }

    /**
     * Loads up to 20 messages older than the anchor, in the anchor's session. needLoading true
     * sends the page to onRefreshChatListCallback and false sends it to
     * onLoadMoreChatListCallback. A null result or a failure always reports an empty list through
     * onRefreshChatListCallback, even for load-more.
     */
    fun getMessageList(message: IMMessage, needLoading: Boolean) {

        val pageSize = 20
        msgManager?.queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD, pageSize, true)
            ?.setCallback(object : RequestCallback<List<IMMessage>?> {
                override fun onSuccess(param: List<IMMessage>?) {
                    if (param == null) {
                        chatManagerCallback?.onRefreshChatListCallback(ArrayList())
                        return
                    }
                    val outList: ArrayList<ChatMessageItemModel> = ArrayList()
                    // Unlike the receive observer, this loop does not filter with isMyMessage; it
                    // keeps every message the query returned.
                    for (item in param) {
                        val desItem = convertToModel(item)
                        val nimUserInfo = userManager?.getUserInfo(item?.fromAccount)
                        if (nimUserInfo != null) {
                            bindUserMsg(desItem, nimUserInfo)
                        }
                        outList.add(desItem)

                    }
                    if (needLoading) {
                        chatManagerCallback?.onRefreshChatListCallback(outList)

                    } else {
                        chatManagerCallback?.onLoadMoreChatListCallback(outList)
                    }
                }

                override fun onFailed(code: Int) {
                    ToastManager.imageToastError("拉取聊天记录失败：$code")
                    chatManagerCallback?.onRefreshChatListCallback(ArrayList())
                }

                override fun onException(exception: Throwable?) {
                    ToastManager.imageToastError("拉取聊天记录失败：" + exception?.message)
                    chatManagerCallback?.onRefreshChatListCallback(ArrayList())
                }
            })
    }

    /**
     * Requests user info for contactId. All three callbacks are empty, so the result is not used
     * here.
     */
    private fun getUserMessage(contactId: String) {
        val outList: ArrayList<String> = ArrayList()
        outList.add(contactId)
        userManager.fetchUserInfo(outList).setCallback(object : RequestCallback<List<NimUserInfo>?> {
            override fun onSuccess(param: List<NimUserInfo>?) {
            }

            override fun onFailed(code: Int) {
            }

            override fun onException(exception: Throwable?) {
            }
        })
    }

    /**
     * 发送文本
     */
    fun sendText(text: String): ChatMessageItemModel {
        // The send is not awaited. The returned model, type 0 for outgoing text, holds the same
        // message object that was sent.
        val message = MessageBuilder.createTextMessage(accountId, SessionTypeEnum.P2P, text)
        msgManager?.sendMessage(message, false)
        val desItem = ChatMessageItemModel()
        desItem.chatMessageItemType = 0
        desItem.data = message
        return desItem
    }

    /**
     * 发送图片
     */
    fun sendImage(path: String): ChatMessageItemModel {
        val file = File(path)
        // The current time in milliseconds is passed as the image message's name argument.
        val message = MessageBuilder.createImageMessage(accountId, SessionTypeEnum.P2P, file, System.currentTimeMillis().toString())
        msgManager?.sendMessage(message, false)
        val desItem = ChatMessageItemModel()
        // 2 is the same code convertToModel gives outgoing images, so sent and loaded images
        // render alike.
        desItem.chatMessageItemType = 2
        desItem.data = message
        return desItem
    }

    /**
     * 发送语音
     */
    fun sendVoice(file: File, audioLength: Long): ChatMessageItemModel {
        // audioLength is passed through to the SDK unchanged as the clip duration.
        val message = MessageBuilder.createAudioMessage(accountId, SessionTypeEnum.P2P, file, audioLength)
        msgManager?.sendMessage(message, false)
        val desItem = ChatMessageItemModel()
        desItem.chatMessageItemType = 4
        desItem.data = message
        return desItem
    }

    fun isMyMessage(message: IMMessage): Boolean {
        // True only for P2P messages whose non-null sessionId equals accountId; this is the filter
        // used for live messages and status events.
        return message.sessionType == SessionTypeEnum.P2P && message.sessionId != null && message.sessionId == accountId

    }


    /**
     * Every list method may receive an empty list. onRefreshChatListCallback also carries history
     * failures and null results.
     */
    interface ChatManagerCallback {
        /**
         * 消息接收
         */
        fun onReceiveMessageCallback(list: List<ChatMessageItemModel>)

        /**
         * 向下加载更多
         */
        fun onLoadMoreChatListCallback(list: List<ChatMessageItemModel>)

        /**
         * 下拉刷新回调
         */
        fun onRefreshChatListCallback(list: List<ChatMessageItemModel>)

        /**
         * 消息状态回调
         */
        fun onRefreshChatMessageCallback(item: ChatMessageItemModel)
    }

    companion object

}
