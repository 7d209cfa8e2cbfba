/*
 * Runs a one-to-one chat screen on the NIM instant-messaging SDK for the contact whose account id
 * arrives in the launch intent. ChatManager loads history and sends text, voice and image
 * messages, then reports back through the ChatManagerCallback methods, which this activity applies
 * to ChatMessageItemAdapter before scrolling the list. ChatBottomView delivers input events
 * through its own callback and gets the first chance at back presses, so it can close its panels
 * before the screen finishes. initView must run before initData and initClick, because both use
 * the lateinit views, the adapter and the account id assigned there. The chat manager is
 * registered in initData and unregistered in onDestroy, and unread monitoring is switched on and
 * off with resume and pause.
 */
package com.mivonex.android.message

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.manager.PermissionRecordManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.mainFragment.dialog.ClearMessageRecordDialog2
import com.mivonex.android.message.adapter.ChatMessageItemAdapter
import com.mivonex.android.message.manager.ChatManager
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.view.chatView.ChatBottomView
import com.mivonex.android.message.view.chatView.ChatVoiceTouchView
import com.mivonex.android.preview.PreviewMainActivity
import com.mivonex.android.resourceUpload.SelectImageAndVideoManager
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.UsageRecordManager
import com.mivonex.android.user.dialog.UserConfigDialog
import com.mivonex.android.utils.LogUtils
import com.mivonex.android.utils.ToastManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

/**
 * Acts as the ChatManager callback target, so every message list or single message the manager
 * produces is applied to the adapter here.
 */
class ChatMainActivity : BaseActivity(), ChatManager.ChatManagerCallback {

    lateinit var titleText: TextView
    lateinit var backBt: ImageView
    lateinit var clearBt: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var smartRefreshLayout: SmartRefreshLayout
    lateinit var bottomView: ChatBottomView
    lateinit var chatVoiceTouchView: ChatVoiceTouchView
    private lateinit var chatMessageItemAdapter: ChatMessageItemAdapter
    private var rxPermissions: RxPermissions? = null
    /**
     * Account id of the chat partner, used for the manager, the title lookup and clearing history;
     * a missing extra becomes the text "null", because toString on a null String? returns that.
     */
    private var imId: String = ""

    /**
     * Launch mode read from the intent; the public Start overload always passes 0.
     */
    private var openType = 0

    /**
     * Created with the activity; its accountId is set in initView, before initData registers it
     * and requests messages.
     */
    private val chatManager = ChatManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling is applied before init is handed the layout.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_chat_main)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        backBt = findViewById(R.id.backBt)
        recyclerView = findViewById(R.id.recyclerView)
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        bottomView = findViewById(R.id.bottomView)
        clearBt = findViewById(R.id.clearBt)
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        chatVoiceTouchView = findViewById(R.id.chatVoiceTouchView)

        openType = intent.getIntExtra("openType", 0)

        imId = intent.getStringExtra("imId").toString()
        LogUtils.e("聊天对象的id", imId)
        // The manager's account must be set here, because initData registers the manager and loads
        // messages right after this runs.
        chatManager.accountId = imId
        chatMessageItemAdapter = ChatMessageItemAdapter(context)
        // Kept in a field so onLoadMoreChatListCallback can scroll with an offset after a page of
        // older messages arrives.
        linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = chatMessageItemAdapter
    }

    /**
     * Null until initView runs, so it is only used through safe calls.
     */
    private var linearLayoutManager: LinearLayoutManager? = null

    override fun initData() {
        rxPermissions = RxPermissions(this)
        // The bottom view gets the activity and the voice overlay before its own initData runs.
        bottomView.setActivity(this)
        bottomView.setChatVoiceTouchView(chatVoiceTouchView)
        bottomView.initData()

        // The callback is set before onRegister and the first load, so the first results already
        // have a receiver.
        chatManager.setChatManagerCallback(this)
        chatManager.onRegister()

        // First history request; its results come back through one of the list callbacks below.
        chatManager.getMessageList(0L)

        getUserMessage(imId)

        UsageRecordManager.userclickrecord("打开im模块")
    }

    /**
     * Fetches the NIM profile for one account and shows its name as the title; a null or empty
     * result leaves the title unchanged, and failures and exceptions are ignored.
     */
    private fun getUserMessage(contactId: String) {
        val list = ArrayList<String>()
        list.add(contactId)

        val service = NIMClient.getService(UserService::class.java)
            .fetchUserInfo(list)
        service.setCallback(object : RequestCallback<List<NimUserInfo>> {
            override fun onSuccess(param: List<NimUserInfo>?) {

                if (param == null || param.isEmpty()) {
                    return
                }
                // runOnUiThread moves the view change onto the main thread, whichever thread the
                // SDK calls back on.
                runOnUiThread {
                    // Only the first entry is read, since exactly one id was requested.
                    val data = param[0]
                    titleText.text = data.name
                }

            }

            override fun onFailed(code: Int) {

            }

            override fun onException(exception: Throwable) {
            }
        })
    }

    override fun initClick() {
        backBt.setOnClickListener {
            // ReturnKey reports whether the bottom view handled the press itself; the screen
            // closes only when it did not.
            if (!bottomView.ReturnKey()) {
                finish()
            }
        }

        clearBt.setOnClickListener {
            val chatManagerDialog = ClearMessageRecordDialog2()
            chatManagerDialog.init(this)
            // History is cleared only after the dialog confirms; the screen then finishes instead
            // of reloading the list.
            chatManagerDialog.setClearMessageRecordDialogCallback {
                NIMClient.getService(MsgService::class.java)
                    .clearChattingHistory(imId, SessionTypeEnum.P2P)
                finish()
            }
            chatManagerDialog.show()
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Scrolling toward older messages (negative dy) asks the bottom view to collapse;
                // its return value is ignored here.
                if (dy < 0) {
                    bottomView.ReturnKey()
                }
                LogUtils.e("dy", dy.toString())
            }
        })

        chatMessageItemAdapter.chatMessageItemAdapterCallback = object :
            ChatMessageItemAdapter.ChatMessageItemAdapterCallback {
            // Builds a gallery of every image message in the adapter and opens the preview with
            // the tapped image as the starting file.
            override fun onImageClickCallback(data: ChatMessageItemModel?) {
                val imList = chatMessageItemAdapter.list

                val previewList = ArrayList<PreviewFileModel>()
                var clickFile = PreviewFileModel()

                // The casts throw if an attachment is null or not an ImageAttachment; the
                // exception only shows a toast, and the preview below still opens with whatever
                // was collected before the failure.
                try {

                    val image = data?.data?.attachment as ImageAttachment
                    clickFile.type = 0
                    clickFile.path = image.url

                    for (item in imList) {

                        // 3 和 2 为图片消息类型
                        if (item.chatMessageItemType == 3 ||
                            item.chatMessageItemType == 2
                        ) {
                            val itemImage = item.data?.attachment as ImageAttachment

                            val file = PreviewFileModel()

                            file.type = 0
                            var path = ""
                            // The remote url wins over the file path; for example, an item with an
                            // empty url and path "/sdcard/a.jpg" gets that path, and an item with
                            // neither gets an empty path.
                            if (!TextUtils.isEmpty(itemImage.url)) {
                                path = itemImage.url
                            } else if (!TextUtils.isEmpty(itemImage.path)) {
                                path = itemImage.path
                            }
                            file.path = path

                            previewList.add(file)
                            continue
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastManager.imageToastError("查看大图失败")
                }

                PreviewMainActivity.Start(activity, clickFile, previewList)
            }

            override fun onPhotoClick(imId: String?) {
            }

        }

        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            // Pull-to-refresh loads older history. The indicator closes at once, and the oldest
            // loaded item (index 0) is the anchor; an empty list or an item without data requests
            // nothing.
            override fun onRefresh(refreshLayout: RefreshLayout) {

                refreshLayout.finishRefresh()

                if (chatMessageItemAdapter.itemCount == 0) {
                    return
                }

                val item = chatMessageItemAdapter.list[0]

                val message = item.data ?: return
                chatManager.getMessageList(message, false)
            }
        })

        bottomView.setChatBottomViewCallback(object : ChatBottomView.ChatBottomViewCallback {
            override fun onSendText(content: String?) {
                // sendText returns the new item right away, so it is shown before any send result;
                // a null content becomes "null" through toString.
                val data = chatManager.sendText(content.toString())
                chatMessageItemAdapter.addData(data)
                doScrollToBottom()
            }

            override fun onSendVoice(file: File?, seconds: Long) {

                // Without a recorded file the user gets an error toast and nothing is sent.
                if (file == null) {
                    ToastManager.imageToastError("语音消息发送失败")
                    return
                }

                val data = chatManager.sendVoice(file, seconds)

                chatMessageItemAdapter.addData(data)

                doScrollToBottom()

            }

            override fun onSelectImage() {
                // Without the stored permission result, an explanation dialog comes first, and
                // only its right button goes on to the picker; the left button has no callback
                // here.
                if (!PermissionRecordManager.checkSelectImgPermissionResult(context)) {
                    val sweetAlertDialog = UserConfigDialog(activity)
                    sweetAlertDialog.init()
                    sweetAlertDialog.setData(
                        "权限申请",
                        "本颜想要访问您的照片和拍照，如果不允许无法分享照片或者视频"
                    )
                    sweetAlertDialog.leftBt?.text = "取消"

                    sweetAlertDialog.rightBt?.text = "确定"

                    sweetAlertDialog.userConfigDialogCallback = object :
                        UserConfigDialog.UserConfigDialogCallback {
                        override fun onRightClickCallback() {
                            selectImage()
                        }
                    }
                    sweetAlertDialog.show()
                } else {
                    selectImage()
                }
            }

            override fun onTakePicture() {

                // Uses the same permission check as image selection before opening the camera.
                if (!PermissionRecordManager.checkSelectImgPermissionResult(context)) {
                    val sweetAlertDialog = UserConfigDialog(activity)
                    sweetAlertDialog.init()
                    sweetAlertDialog.setData(
                        "权限申请",
                        "本颜想要使用您的拍照功能，如果不允许无法分享照片"
                    )
                    sweetAlertDialog.leftBt?.text = "取消"

                    sweetAlertDialog.rightBt?.text = "确定"

                    sweetAlertDialog.userConfigDialogCallback = object :
                        UserConfigDialog.UserConfigDialogCallback {
                        override fun onRightClickCallback() {
                            takePicture()
                        }
                    }
                    sweetAlertDialog.show()
                } else {
                    takePicture()
                }
            }

            override fun onChangeBottomHeightCallback() {
                // Keeps the last message visible after the input area changes height.
                doScrollToBottom()
            }

            override fun checkVoicePermission() {
                // Returns early unless the stored state still allows the record dialog to be
                // shown.
                if (!PermissionRecordManager.isShowPermissionDialog(PermissionRecordManager.isShowRecordDialog)) {
                    return
                }

                val dialog = UserConfigDialog(activity)
                dialog.init()
                dialog.setData("权限申请说明", "我们申请访问您的录音权限是为了发送语音消息、帮助您使用。")
                dialog.setLeftText("不同意")
                dialog.setRightText("同意")

                val dialog1 = dialog.dialog
                // The dialog cannot be cancelled, so the user must press one of the two buttons.
                dialog1?.setCancelable(false)

                dialog.setUserConfigDialogLeftCallback(object :
                    UserConfigDialog.UserConfigDialogLeftCallback {
                    override fun onLeftClickCallback() {
                        // Both buttons store false for the record dialog; only the agree button
                        // then asks for the runtime permission.
                        PermissionRecordManager.setPermissionDialogStatus(PermissionRecordManager.isShowRecordDialog, false)
                    }

                })

                dialog.userConfigDialogCallback = object : UserConfigDialog.UserConfigDialogCallback {
                    override fun onRightClickCallback() {
                        PermissionRecordManager.setPermissionDialogStatus(PermissionRecordManager.isShowRecordDialog, false)
                        startPermission()
                    }
                }

                dialog.show()
            }

            override fun onSelectVoiceCommunicate() {

            }

            override fun onSendCustomMsg() {

            }


        })

    }

    /**
     * Stores false under the literal key "Record", then asks for RECORD_AUDIO through
     * RxPermissions; the empty subscriber ignores the grant result, and nothing is requested while
     * rxPermissions is still null.
     */
    fun startPermission() {
        PermissionRecordManager.setPermissionDialogStatus(
            "Record",
            false
        )

        rxPermissions?.request(android.Manifest.permission.RECORD_AUDIO)
            ?.subscribe { }
    }

    /**
     * Targets the last adapter index; with three items it scrolls to position 2.
     */
    private fun doScrollToBottom() {
        // 滚动到最后一条消息
        recyclerView.scrollToPosition(chatMessageItemAdapter.itemCount - 1)
    }

    /**
     * Replaces the whole list and jumps to the newest message.
     */
    override fun onRefreshChatListCallback(list: List<ChatMessageItemModel>) {
        chatMessageItemAdapter.setData(list)
        doScrollToBottom()
    }

    /**
     * Handles a page of older messages; an empty page changes nothing.
     */
    override fun onLoadMoreChatListCallback(list: List<ChatMessageItemModel>) {

        val size = list.size

        if (size == 0) {
            return
        }

        chatMessageItemAdapter.addData2(list)
        // When the page is placed before the existing items, index size is the item that was first
        // before, so it stays at the top; with 20 loaded, position 20 is pinned at offset 0.
        linearLayoutManager?.scrollToPositionWithOffset(size, 0)
    }

    override fun onRefreshChatMessageCallback(data: ChatMessageItemModel) {
        // Updates an existing item in place without scrolling, so the reader's position is kept.
        chatMessageItemAdapter.updateData(data)

    }

    /**
     * Incoming messages are appended and the list follows them to the bottom.
     */
    override fun onReceiveMessageCallback(list: List<ChatMessageItemModel>) {
        chatMessageItemAdapter.addData(list)
        doScrollToBottom()
    }

    /**
     * Sends each picked image as a separate message, in the order the picker returns them, adding
     * and scrolling after each one; a null result and a cancel do nothing.
     */
    fun selectImage() {
        val manager = SelectImageAndVideoManager()

        manager.openSelectImageMessage(activity, 9, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result == null) {
                    return
                }

                for (item in result) {
                    // 优先使用压缩后的路径，其次真实路径，最后可用路径
                    var compressPath = ""

                    if (!TextUtils.isEmpty(item.compressPath)) {
                        compressPath = item.compressPath

                    } else if (!TextUtils.isEmpty(item.realPath)) {
                        compressPath = item.realPath

                    } else {
                        compressPath = item.availablePath
                    }

                    val data = chatManager.sendImage(compressPath)
                    chatMessageItemAdapter.addData(data)

                    doScrollToBottom()
                }
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * Sends each captured photo as an image message; a null result and a cancel do nothing.
     */
    fun takePicture() {
        val manager = SelectImageAndVideoManager()
        manager.takePicture(activity, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result == null) {
                    return
                }

                for (item in result) {
                    // 优先使用压缩后的路径，否则使用原图路径
                    var compressPath = ""

                    if (!TextUtils.isEmpty(item.compressPath)) {
                        compressPath = item.compressPath

                    } else {
                        compressPath = item.path
                    }

                    val data = chatManager.sendImage(compressPath)
                    chatMessageItemAdapter.addData(data)

                    doScrollToBottom()

                }
            }

            override fun onCancel() {

            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Only the first back event of a press is handled; repeats and other keys go straight to
        // the system.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {

            if (bottomView.ReturnKey()) {
                // Returning true consumes the press, so only the bottom view reacts to it.
                return true
            } else {
                this@ChatMainActivity.finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Unread monitoring is active only while the screen is in the foreground, and onPause
        // turns it off again.
        chatManager.isMonitorUnreadCount(true)
    }

    override fun onPause() {
        super.onPause()
        chatManager.isMonitorUnreadCount(false)
        bottomView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bottomView.onDestroy()
        // Unregisters the manager that initData registered, after the bottom view has been torn
        // down.
        chatManager.onUnRegister()
    }

    companion object {
        /**
         * Public entry that always uses openType 0.
         */
        fun Start(activity: FragmentActivity, imId: String) {
            Start(activity, 0, imId)
        }

        private fun Start(activity: FragmentActivity, openType: Int, imId: String) {
            val intent = Intent(activity, ChatMainActivity::class.java)
            intent.putExtra("openType", openType)
            intent.putExtra("imId", imId)
            Start(activity, intent)
        }

        private fun Start(activity: FragmentActivity, intent: Intent) {

            // Users who are not logged in get a warning toast and the login screen, and the chat
            // is not opened.
            if (!UserTokenManager.isLogin()) {
                ToastManager.imageToastWarn("需要登录")
                LoginActivity.Start3(activity)
                return
            }

            activity.startActivity(intent)
        }
    }
}
