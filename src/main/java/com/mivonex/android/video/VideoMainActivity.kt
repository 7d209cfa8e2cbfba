/*
 * Runs one video call screen: it answers or places a call through the chat SDK controller, shows
 * local and remote renderers, and after an answered call opens a WebSocket session that delivers a
 * model id, a Base64 model package, camera pose strings and measurement JSON. The companion launch
 * helpers clear the shared needFinish flag before starting the activity, and initData finishes at
 * once while that flag is still set. Answering requests permissions, receives the call and, on
 * success, starts initConnect. The model id then flows through querymodels, setData and the
 * loading manager to initModel, which swaps a new surface view into the container. SDK observers
 * are registered in initData and removed in onDestroy, which also hangs up, frees the model
 * stream, sets needFinish back to true and closes the socket.
 */
package com.mivonex.android.video

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.plyManager.LinePointAndTextEntity
import com.mivonex.android.plyManager.MeasureModels
import com.mivonex.android.plyManager.Model
import com.mivonex.android.plyManager.ModelSurfaceView
import com.mivonex.android.plyManager.MyPlyModel4
import com.mivonex.android.plyManager.PlyModel
import com.mivonex.android.plyManager.ShapeDataEntity
import com.mivonex.android.threeDimensionalModel.ModelLoadingManager
import com.mivonex.android.threeDimensionalModel.dialog.AttributeDialog
import com.mivonex.android.utils.FileStructure
import com.mivonex.android.utils.LogUtils
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.video.notification.AVChatNotification
import com.mivonex.android.video.receiver.PhoneCallStateObserver
import com.mivonex.android.video.view.AuthorizationLoadingAnimation
import com.mivonex.android.webSocket.MyWebSocketManager
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.SigninOuterClass
import wellalia.UserModelauth
import wellalia.UserModels

/**
 * 视频通话页面
 */
class VideoMainActivity : BaseActivity() {
    //========================================== property ===========================================
    private var state: Int = 0
    /**
     * Read from KEY_ACCOUNT only when the source is FROM_INTERNAL, so it stays null for incoming
     * calls; showUI dials it and the notifier falls back to the call data's account when it is
     * null.
     */
    private var receiverId: String? = null // 對方账号
    private var displayName: String? = null // 対方昵称

    /**
     * Tracks only which label colour and icon the camera button shows; switchCamera runs on every
     * click whatever this value is.
     */
    private var isChangeCamera: Boolean = true
    /**
     * True while the local renderer sits in leftView1; the video button flips it and re-adds or
     * removes smallRender to match.
     */
    private var isOpenVideo: Boolean = true
    /**
     * Mirrors the mute button's look; the actual mute state lives in the controller, which
     * toggleMute flips on each click.
     */
    private var isOpenVoice: Boolean = true
    /**
     * True while myVideoView is hidden; the fold button flips it along with the label text and a
     * 180 degree icon rotation.
     */
    private var isFold: Boolean = false
    /**
     * Set by the finish override before super.finish, so when onStop runs during finishing
     * activeCallingNotifier skips the ongoing-call notification.
     */
    private var isUserFinish = false//是否主动退出，是则不显示通话中通知

    /**
     * Taken from KEY_IN_CALLING in parseIntent; showUI uses it to choose ringing over dialing, the
     * timeout observer registration receives it, and the hang-up and timeout observers use it to
     * decide on a missed-call notification.
     */
    private var mIsInComingCall = false // 是否是被叫

    /**
     * Set only in onCallEstablished; callHangupObserver shows a missed-call notification only when
     * an incoming call ends while this is still false.
     */
    private var isCallEstablished: Boolean = false//电话是否已接通
    /**
     * Pairs onPause with onResume so resumeVideo runs only after a real pause, not on the first
     * resume after creation.
     */
    private var hasOnPause = false//Activity是否OnPause

    /**
     * Assigned in initData after the needFinish check and parseIntent; when initData returns early
     * it stays unassigned, and the onDestroy cleanup, which runs inside try, stops at its first
     * use.
     */
    private lateinit var avChatController: AVChatController
    private var attributeDialog: AttributeDialog? = null//模型属性对话框

    /**
     * Filled from the intent for FROM_BROADCASTRECEIVER launches and replaced by the controller's
     * copy in callHangupObserver; its chatId filters SDK events and its account is sent as the
     * doctor id to initConnect and modelauth.
     */
    var avChatData: AVChatData? = null
    /**
     * Remote video target, bound in onUserJoined and moved in or out of rightView2 by control
     * commands 3 and 4.
     */
    private var largeRender: AVChatSurfaceViewRenderer? = null // 対方
    /**
     * Local preview target, bound in onCallEstablished and moved in or out of leftView1 by the
     * video button.
     */
    private var smallRender: AVChatSurfaceViewRenderer? = null // 自分

    private var authorizationLoadingAnimation: AuthorizationLoadingAnimation? = null
    private var notifier: AVChatNotification? = null
    private var myWebSocketManager: MyWebSocketManager? = null
    private var user: SigninOuterClass.Signin? = null
    /**
     * Empty until the socket's onLoadingModel stores an id; modelauth queries the model only when
     * this is non-empty, and each decoded model package is passed to the loading manager together
     * with it.
     */
    private var receiverModelIdStr: String = ""//对方模型ID

    //========================================== companies ===========================================
    private var rxPermissions: RxPermissions? = null

    /**
     * Companion members are shared by every instance, so needFinish and selectModel survive from
     * one screen to the next until they are reset.
     */
    companion object {
        /**
         * Defaults to true; outgoingCall and incomingCall set it false before launching, onCreate
         * can override it from KEY_NEED_FINISH, and onDestroy sets it back to true so a launch
         * that bypasses those paths finishes in initData.
         */
        private var needFinish = true
        private const val KEY_ACCOUNT = "KEY_ACCOUNT"
        private const val KEY_CALL_TYPE = "KEY_CALL_TYPE"
        private const val KEY_CALL_CONFIG = "KEY_CALL_CONFIG"
        private const val KEY_DISPLAY_NAME = "KEY_DISPLAY_NAME"
        private const val KEY_SOURCE = "source"
        private const val KEY_IN_CALLING = "KEY_IN_CALLING"
        private const val KEY_NEED_FINISH = "need_finish"
        //启动来源
        const val FROM_UNKNOWN = -1
        const val FROM_BROADCASTRECEIVER = 0
        const val FROM_INTERNAL = 1

        // 当前选中的模型
        var selectModel: UserModels.Model? = null
        /**
         * Starts the screen without extras; whether it stays open depends only on the needFinish
         * value left over from earlier launches, because this path does not change it.
         */
        fun Start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, VideoMainActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Builds an outgoing launch: KEY_IN_CALLING false makes showUI dial, and KEY_ACCOUNT and
         * KEY_CALL_TYPE are read only when source is FROM_INTERNAL. FLAG_ACTIVITY_NEW_TASK allows
         * launching from a context that is not an Activity.
         */
        fun outgoingCall(context: Context,
                         account: String?, // 对方账号
                         displayName: String?, // 对方昵称
                         callType: Int, // AVChatType.VIDEO.getValue() AVChatType.AUDIO.getValue()
                         source: Int) {
            needFinish = false
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.setClass(context, VideoMainActivity::class.java)
            intent.putExtra(KEY_ACCOUNT, account)
            intent.putExtra(KEY_DISPLAY_NAME, displayName)
            intent.putExtra(KEY_IN_CALLING, false)
            intent.putExtra(KEY_CALL_TYPE, callType)
            intent.putExtra(KEY_SOURCE, source)
            context.startActivity(intent)
        }

        /**
         * Clears needFinish and starts the intent built by incomingCallIntent, so the incoming
         * path both sets the flag and carries KEY_NEED_FINISH.
         */
        fun incomingCall(context: Context, config: AVChatData?,
                         displayName: String?, source: Int) {
            needFinish = false
            context.startActivity(incomingCallIntent(context, config, displayName, source))
        }

        /**
         * Returns the intent without starting it; the config travels as a Serializable extra,
         * which parseIntent casts back when the source is FROM_BROADCASTRECEIVER, and
         * KEY_NEED_FINISH false lets onCreate clear needFinish even when this intent is started by
         * other code.
         */
        fun incomingCallIntent(context: Context, config: AVChatData?,
                               displayName: String?, source: Int): Intent {
            val intent = Intent()
            intent.setClass(context, VideoMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(KEY_CALL_CONFIG, config)
            intent.putExtra(KEY_DISPLAY_NAME, displayName)
            intent.putExtra(KEY_IN_CALLING, true)
            intent.putExtra(KEY_SOURCE, source)
            intent.putExtra(KEY_NEED_FINISH, false)
            return intent
        }
    }

    /**
     * KEY_NEED_FINISH appears only on intents from incomingCallIntent; when it is absent, the
     * companion's current needFinish value stands unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)//全屏透明状态栏的显示当前布局
        if (intent.hasExtra(KEY_NEED_FINISH)) {
            needFinish = intent.getBooleanExtra(KEY_NEED_FINISH, false)
        }
        init(this, R.layout.activity_video_main)
    }

    override fun initView() {
        // mutate gives these views their own drawable state so the alpha change, out of 255, does
        // not spread to other users of the same background resource.
        findViewById<LinearLayout>(R.id.foldView).background.mutate().alpha = 100
        findViewById<LinearLayout>(R.id.bottomView).background.mutate().alpha = 200

        //初始化授权中的动画
        authorizationLoadingAnimation = AuthorizationLoadingAnimation()
        authorizationLoadingAnimation?.init(this)
        // The signed-in account is read once here; its accountId and token feed both HTTP
        // requests, and a null user turns the token header into the text "null" through toString.
        user = UserTokenManager.getAccountMessage()
    }

    /**
     * Order matters: parseIntent must run before the controller, showUI and registerObserves,
     * because they read state, mIsInComingCall and avChatData.
     */
    override fun initData() {
        //不是从呼叫入口启动时直接结束
        if (needFinish) {
            LogUtils.e("测试","1")
            this@VideoMainActivity.finish()
            return
        }
        // Marks the call activity as launched in the shared profile; onDestroy later clears the
        // chatting flag in the same profile.
        AVChatProfile.getInstance().activityLaunched()
        // 解锁并点亮屏幕
        dismissKeyguard()
        // Sets state, mIsInComingCall, displayName and either avChatData or receiverId from the
        // launch extras.
        parseIntent()
        rxPermissions = RxPermissions(this)

        // 初始化控制器
        avChatController = AVChatController(this, avChatData)
        // 初始化画面
        showUI()
        // Both renderers are created after showUI and only attached to the layout once the SDK
        // reports a joined user or an established call.
        smallRender = AVChatSurfaceViewRenderer(this.context)
        largeRender = AVChatSurfaceViewRenderer(this.context)

        // 注册观察者
        registerObserves(true)

        // 初始化通知
        notifier = AVChatNotification(this)
        // Outgoing calls name the notification after receiverId; incoming calls fall back to the
        // caller account in avChatData.
        notifier?.init(receiverId ?: avChatData?.account, displayName)

        // Wires the loading manager to the current surface view: a finished file goes to
        // initModel, while vertex and shape-change updates are forwarded to modelView and are
        // dropped while no model view exists yet. Handshake strings go out over the WebSocket,
        // which exists only after initConnect.
        modelLoadingManager = ModelLoadingManager(activity).apply {
            setModelLoadingManagerCallback(object : ModelLoadingManager.ModelLoadingManagerCallback {
                // 更新模型
                override fun onLoadModelView(modelType: Int, path: String) {
                    initModel(modelType, path)
                }

                // 顶点数据
                override fun onShapeData(data: ArrayList<Float>) {
                    modelView?.putVertexBuffer(data.toFloatArray()) }

                // 形变数据
                override fun onShapeChangeData(data: ArrayList<ShapeDataEntity>) {
                    modelView?.shapeChangeData(data) }
            })
            setShapeChangeCallback(object : ModelLoadingManager.ShapeChangeCallback {
                // 向服务器发送握手数据
                override fun onSendHandshakeData(data: String) { myWebSocketManager?.webSocket?.sendHandshakeData(data) }
            })
        }.also { it.init() }
        // The attribute dialog is created once; setData fills it with the first model's data and
        // the side button shows it.
        attributeDialog = AttributeDialog(activity).apply { init() }
    }

    // 建立 WebSocket 连接
    fun initConnect(doctorId: String) {
        // Called only after receive succeeds, with the caller account as the id. The callback is
        // assigned inside apply before also calls startThreadInit, so no socket event can arrive
        // before the handlers exist.
        myWebSocketManager = MyWebSocketManager().apply {
            myWebSocketManagerCallback = object : MyWebSocketManager.MyWebSocketManagerCallback {
                // 收到模型id
                override fun onLoadingModel(modelId: String) {
                    // Socket callbacks can arrive off the main thread, so the UI work and the
                    // follow-up HTTP call are posted to the UI thread.
                    activity!!.runOnUiThread { //数据返回有可能不再主线程
                        authorizationLoadingAnimation?.stop()
                        findViewById<RelativeLayout>(R.id.authorizationBt).visibility = View.GONE

                        // Storing the id lets modelauth query it later if authorization succeeds
                        // after the id has arrived.
                        receiverModelIdStr = modelId
                        Log.e("获取到的下载的模型id", receiverModelIdStr)
                        querymodels(receiverModelIdStr)
                    }
                }

                // 视角变换数据
                override fun onModelMove(move: String) {
                    // Expects three ';' segments: the first is ',' separated with fovy at index 1,
                    // zNear at 4 and zFar at 5; the second gives the center and the third the up
                    // vector. For example, "p,45,q,r,0.1,100;0,0,0;0,1,0" yields fovy 45, zNear
                    // 0.1, zFar 100, center [0,0,0] and up [0,1,0]. A missing field or a
                    // non-numeric value throws, and the catch drops that update.
                    try {
                        val fovy: Float = move.split(";")[0].split(",")[1].toFloat()
                        val zNear: Float = move.split(";")[0].split(",")[4].toFloat()
                        val zFar: Float = move.split(";")[0].split(",")[5].toFloat()
                        Log.e("move", "fovy=$fovy,zNear=$zNear,zFar=$zFar")
                        val centerArrayList = ArrayList<Float>()
                        for (i in move.split(";")[1].split(",")) { centerArrayList.add(i.toFloat()) }
                        val upArrayList = ArrayList<Float>()
                        for (i in move.split(";")[2].split(",")) { upArrayList.add(i.toFloat()) }

                        // Sends the parsed pose to the current model view; with no model view
                        // loaded the update is ignored.
                        modelView?.networkMark(
                                centerArrayList.toFloatArray(),
                                upArrayList.toFloatArray(),
                                fovy, zNear, zFar)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // 测量的线段、角度和三停五眼数据
                override fun onShowData(data: String) {     // 画线
                    // Both shared lists are emptied first, so each message replaces the previous
                    // measurements instead of adding to them.
                    facePointList.clear()
                    linePointList.clear()
                    Log.e("str", data)
                    var root: MeasureModels.Root? = null
                    try {
                        root = HttpMethodManger.getGson().fromJson(data, MeasureModels.Root::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // JSON that fails to parse, or parses to null, clears the drawing by sending
                    // the two empty lists.
                    if (root == null) { // clear all
                        modelView?.drawLine(linePointList)
                        modelView?.drawFace(facePointList)
                        return
                    }
                    // Only version "0.0" is drawn; other versions, or version "0.0" without notes,
                    // return after the lists are cleared but without calling drawLine or drawFace.
                    if ("0.0" == root.model3d_doc_version) {
                        if (root.model3d_notes == null) return
                        for (default_author in root.model3d_notes.default_model3d.notes.default_author) {
                            // A distance note becomes a line entity of type 0 whose points are the
                            // vertices flattened as x, y, z triples in order.
                            if ("distance" == default_author.note_type) {    //距离
                                val linePointAndTextEntity = LinePointAndTextEntity()
                                linePointAndTextEntity.note_type = default_author.note_type
                                // Notes without text get a fixed placeholder label, so each line
                                // still shows a caption.
                                if (TextUtils.isEmpty(default_author.note_data)) linePointAndTextEntity.text = "暂无数据"
                                else linePointAndTextEntity.text = default_author.note_data

                                val floatArrayList = ArrayList<Float>()
                                for (vertex in default_author.vertex) {
                                    floatArrayList.add(vertex.x)
                                    floatArrayList.add(vertex.y)
                                    floatArrayList.add(vertex.z)
                                }
                                linePointAndTextEntity.type = 0
                                linePointAndTextEntity.pointsArrayList = floatArrayList
                                linePointList.add(linePointAndTextEntity)
                            }
                            // Angle notes are built exactly like distance notes; the note_type
                            // kept on the entity is what tells them apart.
                            if ("angle" == default_author.note_type) {         //角度
                                val linePointAndTextEntity = LinePointAndTextEntity()
                                linePointAndTextEntity.note_type = default_author.note_type
                                if (TextUtils.isEmpty(default_author.note_data)) linePointAndTextEntity.text = "暂无数据"
                                else linePointAndTextEntity.text = default_author.note_data

                                val floatArrayList = ArrayList<Float>()
                                for (vertex in default_author.vertex) {
                                    floatArrayList.add(vertex.x)
                                    floatArrayList.add(vertex.y)
                                    floatArrayList.add(vertex.z)
                                }
                                linePointAndTextEntity.type = 0
                                linePointAndTextEntity.pointsArrayList = floatArrayList
                                linePointList.add(linePointAndTextEntity)
                            }
                            // Needs at least three vertices, since indices 6 and 7 are read; fewer
                            // make the read throw, and nothing here catches it. These entities go
                            // to facePointList with no text or type set.
                            if ("ThreeFiveEyes" == default_author.note_type) {  //三停五眼
                                val linePointAndTextEntity = LinePointAndTextEntity()
                                val floatArrayList = ArrayList<Float>()
                                for (vertex in default_author.vertex) {
                                    floatArrayList.add(vertex.x)
                                    floatArrayList.add(vertex.y)
                                    floatArrayList.add(vertex.z)
                                }
                                //设置三停五眼底部
                                val m8m9x = floatArrayList[6]
                                // Inserts a new point before the third vertex built from its x and
                                // y and the first vertex's z. With vertices (x0,y0,z0),
                                // (x1,y1,z1), (x2,y2,z2), the list becomes x0,y0,z0, x1,y1,z1,
                                // x2,y2,z0, x2,y2,z2.
                                val m8m9y = floatArrayList[7]
                                val m8m9z = floatArrayList[2]
                                floatArrayList.add(6, m8m9x)
                                floatArrayList.add(7, m8m9y)
                                floatArrayList.add(8, m8m9z)
                                linePointAndTextEntity.pointsArrayList = floatArrayList
                                facePointList.add(linePointAndTextEntity)
                            }
                        }
                        // Both lists are drawn together once every note has been sorted into line
                        // or face entities.
                        modelView?.drawLine(linePointList)
                        modelView?.drawFace(facePointList)
                    }
                }

                // 接收到压缩包消息
                override fun onMessagePack(packString: String) {
                    // Decodes with Base64.DEFAULT and hands the bytes, with the current model id,
                    // to the loading manager, which later reports the resulting file through
                    // onLoadModelView.
                    val bf = Base64.decode(packString, Base64.DEFAULT)
                    modelLoadingManager?.handleMessagePackModel(bf, receiverModelIdStr)
                }

            }
        }.also { it.startThreadInit(doctorId) }
    }

    // 加载模型
    private fun initModel(modelType: Int, filePath: String) {
        // The loading manager can call this off the main thread, so every UI change is posted. The
        // previous stream is closed and the previous model cleared before the new file is opened,
        // and any failure lands in the catch, which shows a retry dialog.
        try {
            runOnUiThread { modelLoadingManager?.loadingDialogs?.setLoadingText("模型加载中") }
            stream?.close()
            plyModel?.clear()
            stream = FileInputStream(File(filePath))
            when (modelType) {
                // Type 0 builds a plain PlyModel with an empty texture path; whenever its faces
                // are ready, the callback asks the current view to redraw on the UI thread.
                0 -> plyModel = PlyModel().apply { setPlyModelInitFaceCallback { activity?.runOnUiThread { modelView?.requestRender() } } }.also { it.initData(stream, "") }
                1 -> {
                    // Type 1 takes its texture path from the last segment of selectModel.mapPath
                    // under the local model folder; for example, mapPath "a/b/tex.png" gives
                    // "<modelPath>/tex.png". selectModel must already be set by setData.
                    val modelUrl = "${HttpMethodManger.getFileUrl()}/${selectModel?.mapPath}"
                    val modelDir = "${FileStructure.getInstance().modelPath}/${modelUrl.split("/").last()}"
                    plyModel = MyPlyModel4().apply { setPlyModelInitFaceCallback { activity?.runOnUiThread { modelView?.requestRender() } } }
                            .also {
                                it.filePath = filePath
                                it.initData(stream, modelDir)
                            }
                }
                2 -> {
                    // Type 2 uses the last segment of modelPath1 as a folder and appends t_pl.jpg;
                    // for example, modelPath1 "m/x123" gives "<modelPath>/x123/t_pl.jpg". Any
                    // other type keeps the previous, already cleared model object.
                    val modelUrl = "${HttpMethodManger.getFileUrl()}/${selectModel?.modelPath1}"
                    val modelDir = "${FileStructure.getInstance().modelPath}/${modelUrl.split("/").last()}/t_pl.jpg"
                    plyModel = MyPlyModel4().apply { setPlyModelInitFaceCallback { activity?.runOnUiThread { modelView?.requestRender() } } }
                            .also {
                                it.filePath = filePath
                                it.initData(stream, modelDir)
                            }
                }
            }
            // A new ModelSurfaceView is built for each load; it is added at index 0 so it draws
            // beneath the other children of container_view. The socket manager is told of the
            // success only after the view is in place.
            runOnUiThread {
                modelView?.let { findViewById<RelativeLayout>(R.id.container_view).removeView(it) }
                modelView = ModelSurfaceView(activity, plyModel)
                findViewById<RelativeLayout>(R.id.container_view).addView(modelView, 0)
                modelLoadingManager?.loadingDialogs?.dismiss()
                myWebSocketManager?.loadModelSuccess()
            }
        } catch (e: Exception) {
            // Closes the stream and clears the partial model, then offers a retry through the
            // manager's confirmation dialog.
            e.printStackTrace()
            stream?.close()
            plyModel?.clear()
            runOnUiThread {
                ToastManager.imageToastError("模型加载失败")

                modelLoadingManager?.userConfigDialog?.setData("提示", "模型加载失败是否重试？")
                modelLoadingManager?.userConfigDialog?.show()
            }
        }
    }

    /**
     * Only the first returned model is used. It is stored in the shared selectModel before the
     * loading manager is asked for it, because initModel reads selectModel to build texture paths.
     */
    private fun setData(listData: MutableList<UserModels.Model>) {
        if (listData.isNotEmpty()) {
            selectModel = listData[0]
            attributeDialog?.assembleData(listData[0].modelData)
            //加载当前模型
            modelLoadingManager?.checkModelPathIsHaveLocation(listData[0])
        } else ToastManager.imageToastError("没有找到模型数据")
    }

    //============================================ http =============================================
    // 根据模型id查询模型
    private fun querymodels(modelStr: String) {
        // Serializes the protobuf request and posts its bytes as application/octet-stream with the
        // token header. The call runs on the io scheduler and its callbacks on the main thread;
        // onSubscribe shows the loading dialog, and onComplete, onError or a rejected response
        // dismisses it.
        val requestBody: UserModels.QueryModelsRequest = UserModels.QueryModelsRequest.newBuilder().apply {
            accountId = user?.accountId
            userModelid = modelStr
        }.build()

        var body = RequestBody.create(MediaType.parse("application/octet-stream"), requestBody.toByteArray())
        val resultCallbackListener: ResultCallbackListener<UserModels.QueryModlesResponse> =
                object : ResultCallbackListener<UserModels.QueryModlesResponse>() {
                    override fun onError(e: Throwable) {
                        loadingDialog?.dismiss()
                        HttpResultCallback.onError(e)
                        ToastManager.imageToastError("根据模型id查询模型失败")
                        Log.e("错误", e.message.toString())
                    }

                    override fun onNext(responseException: UserModels.QueryModlesResponse) {
                        // setData runs only when HttpResultCallback.onNext accepts the base error
                        // code; otherwise the dialog is closed and nothing is loaded.
                        if (HttpResultCallback.onNext(responseException.base.errCode, responseException.base.errMag)) {
                            Log.e("tag", Gson().toJson(responseException.dataList))
                            setData(responseException.dataList)
                        } else loadingDialog?.dismiss()
                    }

                    override fun onSubscribe(d: Disposable) {
                        loadingDialog?.show() }

                    override fun onComplete() {
                        loadingDialog?.dismiss() }
                }

        val headerMap = HashMap<String, String>()
        headerMap["token"] = user?.token.toString()
        HttpMethodManger.getInstances().apiService.querymodels(headerMap, body).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallbackListener)
    }

    // クリック
    protected override fun initClick() {
        // 挂断
        findViewById<LinearLayout>(R.id.bts1).setOnClickListener {
            // manualHangUp releases local video and hangs up with code 2; finish then sets
            // isUserFinish so no ongoing-call notification appears.
            manualHangUp(2)
            LogUtils.e("测试","2")
            this@VideoMainActivity.finish() }
        // 收起/展开视频
        findViewById<LinearLayout>(R.id.foldView).setOnClickListener {
            // Hides or shows the local video panel and keeps the label and arrow rotation in step
            // with isFold.
            if (isFold) {
                findViewById<RelativeLayout>(R.id.myVideoView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.foldText).text = "收起视频"
                findViewById<ImageView>(R.id.foldIcon).rotation = 0F
                isFold = false
            } else {
                findViewById<RelativeLayout>(R.id.myVideoView).visibility = View.GONE
                findViewById<TextView>(R.id.foldText).text = "展开视频"
                findViewById<ImageView>(R.id.foldIcon).rotation = 180F
                isFold = true
            }
        }
        // 模型属性
        findViewById<ImageView>(R.id.broadsideBt).setOnClickListener { attributeDialog?.show() }
        // 授权
        findViewById<RelativeLayout>(R.id.authorizationBt).setOnClickListener {
            // The button is hidden during the request; modelauth shows it again on an error or a
            // rejected response so the user can retry.
            findViewById<RelativeLayout>(R.id.authorizationBt).visibility = View.GONE
            modelauth()
        }
        // 接听
        findViewById<LinearLayout>(R.id.bts2).setOnClickListener {
            // Switches from the incoming panel to the call panel and starts the authorization
            // animation with the caller's name; an exception here is only printed, so the
            // permission request below still runs.
            try {
                findViewById<RelativeLayout>(R.id.view1).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.view2).visibility = View.GONE
                authorizationLoadingAnimation?.start(
                        activity,
                        findViewById(R.id.authorizationTextView),
                        findViewById(R.id.rotateOutView),
                        findViewById(R.id.rotateView),
                        findViewById(R.id.rotateTextView),
                        findViewById(R.id.authorizationBt),
                        findViewById(R.id.authorizationText1),
                        findViewById(R.id.authorizationText2),
                        findViewById(R.id.auth_line),
                        displayName.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // RxPermissions emits one combined result, true only when both camera and microphone
            // are granted. Then the call is received and the WebSocket opened with the caller
            // account; a failed receive is ignored, while refused permissions close the screen.
            rxPermissions?.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    ?.subscribe { grant ->
                        if (grant)  //相机和录音权限申请结果
                            avChatController.receive(AVChatType.VIDEO, object : AVChatControllerCallback<Void> {
                                override fun onSuccess(result: Void?) { initConnect(avChatData?.account.toString()) }
                                override fun onFailed(code: Int, errorMsg: String) {}
                            })
                        else {
                            ToastManager.imageToastError("没有权限")
                            LogUtils.e("测试","4")
                            this@VideoMainActivity.finish()
                        }
                    }
        }
        // 『カメラ切り替え』
        findViewById<LinearLayout>(R.id.cameraBt).setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(view: View) {
                // Switches the label and icon between the accent colour with camera_icon2 and
                // white with camera_icon1.
                if (isChangeCamera) {
                    findViewById<TextView>(R.id.changeCameraText).setTextColor(ContextCompat.getColor(context, R.color.mainColor4))
                    findViewById<ImageView>(R.id.changeCameraImg).setImageResource(R.mipmap.camera_icon2)
                    isChangeCamera = false
                } else {
                    findViewById<TextView>(R.id.changeCameraText).setTextColor(ContextCompat.getColor(context, R.color.white))
                    findViewById<ImageView>(R.id.changeCameraImg).setImageResource(R.mipmap.camera_icon1)
                    isChangeCamera = true
                }
                avChatController.switchCamera()
            }
        })
        // 『ビデオ切り替え』
        findViewById<LinearLayout>(R.id.videoBt).setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(view: View) {
                // Turning video off detaches smallRender from any parent and empties leftView1;
                // turning it on detaches it again before re-adding, since a view can have only one
                // parent.
                if (isOpenVideo) {
                    findViewById<TextView>(R.id.changeVideoText).setTextColor(ContextCompat.getColor(context, R.color.mainColor4))
                    findViewById<ImageView>(R.id.changeVideoImg).setImageResource(R.mipmap.video_icon2)
                    isOpenVideo = false
                    if (smallRender?.parent != null) (smallRender?.parent as ViewGroup).removeView(smallRender)
                    findViewById<LinearLayout>(R.id.leftView1).removeAllViews()
                } else {
                    findViewById<TextView>(R.id.changeVideoText).setTextColor(ContextCompat.getColor(context, R.color.white))
                    findViewById<ImageView>(R.id.changeVideoImg).setImageResource(R.mipmap.video_icon1)
                    isOpenVideo = true
                    if (smallRender?.parent != null) (smallRender?.parent as ViewGroup).removeView(smallRender)
                    findViewById<LinearLayout>(R.id.leftView1).removeAllViews()
                    findViewById<LinearLayout>(R.id.leftView1).addView(smallRender)
                }
                // closeCamera flips the SDK's own mute state, so isOpenVideo matches it only while
                // nothing else mutes the local video.
                closeCamera()
            }
        })
        // 『音声切り替え』
        findViewById<LinearLayout>(R.id.voiceBt).setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(view: View) {
                // The label and icon swap between accent and white, while toggleMute flips the
                // controller's mute state on every click.
                if (isOpenVoice) {
                    findViewById<TextView>(R.id.changeVoiceText).setTextColor(ContextCompat.getColor(context, R.color.mainColor4))
                    findViewById<ImageView>(R.id.changeVoiceImg).setImageResource(R.mipmap.voice_icon2)
                    isOpenVoice = false
                } else {
                    findViewById<TextView>(R.id.changeVoiceText).setTextColor(ContextCompat.getColor(context, R.color.white))
                    findViewById<ImageView>(R.id.changeVoiceImg).setImageResource(R.mipmap.voice_icon1)
                    isOpenVoice = true
                }
                avChatController.toggleMute()
            }
        })
        // 结束通话
        findViewById<LinearLayout>(R.id.closeCallBt).setOnClickListener(object : NoMultipleClickListener() {
            // Same steps as the hang-up button on the incoming panel: release video, hang up with
            // code 2, finish.
            override fun onNoMultipleClick(view: View) {
                manualHangUp(2)
                LogUtils.e("测试","5")
                this@VideoMainActivity.finish()
            }
        })
    }

    //通话授权交互
    private fun modelauth() {
        // Sends the caller account as doctorImId and this user's account id. On success the
        // animation stops and, if the socket already delivered a model id, that model is queried
        // at once; otherwise onLoadingModel queries it when the id arrives.
        val requestBuilder: UserModelauth.ModelAuthRequest = UserModelauth.ModelAuthRequest.newBuilder().apply {
            doctorImId = avChatData?.account
            userId = user?.accountId
        }.build()

        var body = RequestBody.create(MediaType.parse("application/octet-stream"), requestBuilder.toByteArray())
        val resultCallbackListener: ResultCallbackListener<UserModelauth.ModelAuthResponse> =
                object : ResultCallbackListener<UserModelauth.ModelAuthResponse>() {
                    override fun onError(e: Throwable) {
                        loadingDialog?.dismiss()
                        HttpResultCallback.onError(e)
                        findViewById<RelativeLayout>(R.id.authorizationBt).visibility = View.VISIBLE
                    }

                    override fun onNext(responseException: UserModelauth.ModelAuthResponse) {
                        if (HttpResultCallback.onNext(responseException.base.errCode, responseException.base.errMag)) {
                            authorizationLoadingAnimation?.stop()
                            if (!TextUtils.isEmpty(receiverModelIdStr)) {
                                Log.e("早已获取到模型id", receiverModelIdStr)
                                querymodels(receiverModelIdStr)
                            }
                        } else {
                            loadingDialog?.dismiss()
                            findViewById<RelativeLayout>(R.id.authorizationBt).visibility = View.VISIBLE
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        loadingDialog?.show()
                    }

                    override fun onComplete() {
                        loadingDialog?.dismiss()
                    }
                }

        val headerMap = HashMap<String, String>()
        headerMap["token"] = user?.token.toString()
        HttpMethodManger.getInstances().apiService.modelauth(headerMap, body).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallbackListener)
    }

    //===========================================//===========================================
    override fun onResume() {
        // Every return to the foreground removes the ongoing-call notification that onStop may
        // have posted.
        super.onResume()
        // 取消通话中通知
        cancelCallingNotifier()
        // resumeVideo runs only after onPause has paused video, never on the first resume.
        if (hasOnPause) { // 从暂停恢复时重新开启视频
            avChatController.resumeVideo()
            hasOnPause = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Local video is paused on every pause, and hasOnPause records that onResume must resume
        // it.
        avChatController.pauseVideo()
        hasOnPause = true
    }

    /**
     * When the screen leaves view during a call without finish having been called, an ongoing-call
     * notification is posted.
     */
    override fun onStop() {
        super.onStop()
        // 显示通话中通知
        activeCallingNotifier()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every step is inside one try, so an exception, for example from a controller that
        // initData never assigned, skips the remaining cleanup. The hang-up comes first, then
        // model resources, then the observers, the shared flags and the socket.
        try {
            manualHangUp(2)

            authorizationLoadingAnimation?.stop()

            stream?.close()
            stream = null
            plyModel?.clear()
            plyModel = null
            modelView = null
            registerObserves(false)
            AVChatProfile.getInstance().setAVChatting(false)
            // 取消通话中通知
            cancelCallingNotifier()

            // 结束
            needFinish = true
            myWebSocketManager?.closeConnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //===========================================//===========================================
    // model:画面
    private fun showUI() {
        // Only the video call type does anything. Incoming calls ring and show the answer panel
        // with the caller name; outgoing calls dial receiverId and give the returned call data to
        // the controller, with failures ignored.
        if (state == AVChatType.VIDEO.value) {
            if (mIsInComingCall) {//来电
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING)
                findViewById<RelativeLayout>(R.id.view1).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.view2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.userName).text = displayName
            } else {  //发起呼叫
                avChatController.doCalling(receiverId, AVChatType.VIDEO, object : AVChatControllerCallback<AVChatData> {
                    override fun onSuccess(data: AVChatData) { avChatController.setAvChatData(data) }
                    override fun onFailed(code: Int, errorMsg: String) {}
                })
            }
        }
    }

    // Extra msg
    private fun parseIntent() {
        // For FROM_BROADCASTRECEIVER a missing or wrong config makes the cast throw; the catch
        // leaves avChatData null, finish is requested and state becomes 0, while initData still
        // continues. For FROM_INTERNAL the call type defaults to -1 when absent.
        mIsInComingCall = intent.getBooleanExtra(KEY_IN_CALLING, false)
        displayName = intent.getStringExtra(KEY_DISPLAY_NAME)
        val int = intent.getIntExtra(KEY_SOURCE, FROM_UNKNOWN)
        when {
            int == FROM_BROADCASTRECEIVER -> {
                try {
                    avChatData = intent.getSerializableExtra(KEY_CALL_CONFIG) as AVChatData
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (avChatData == null) finish()
                state = avChatData?.chatType?.value ?: 0
            }
            int == FROM_INTERNAL -> {
                receiverId = intent.getStringExtra(KEY_ACCOUNT)
                state = intent.getIntExtra(KEY_CALL_TYPE, -1)
            }
        }
    }


    private fun dismissKeyguard() {
        // Lets the call screen appear over the lock screen, wake the display and keep it on for
        // the whole call.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // 注册或注销通话相关的观察者
    private fun registerObserves(register: Boolean) {
        // The same list serves registering and removing, so the false call in onDestroy undoes the
        // true call in initData. The timeout observer also needs mIsInComingCall, which is why
        // this runs after parseIntent.
        AVChatManager.getInstance().observeAVChatState(avchatStateObserver, register)
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, register)
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, register)
        AVChatManager.getInstance().observeControlNotification(callControlObserver, register)
        AVChatTimeoutObserver.getInstance().observeTimeoutNotification(timeoutObserver, register, mIsInComingCall)
        AVChatManager.getInstance().observeOnlineAckNotification(onlineAckObserver, register)
        PhoneCallStateObserver.getInstance().observeAutoHangUpForLocalPhone(autoHangUpForLocalPhoneObserver, register)
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(userStatusObserver, register)
    }

    // observer
    private var avchatStateObserver: SimpleAVChatStateObserver = object : SimpleAVChatStateObserver() {
        // 加入频道
        override fun onJoinedChannel(code: Int, audioFile: String, videoFile: String, i: Int) { handleWithConnectServerResult(code) }
        // 对方加入
        override fun onUserJoined(account: String) {
            // Remote video is bound only for video calls; largeRender is detached from any
            // previous parent before being added to rightView2, because adding a view that already
            // has a parent throws.
            Log.e("TAG", "onUserJoin -> $account")
            if (state == AVChatType.VIDEO.value) {//画面接听
                Log.e("接听开始", "True")
                //面板
                AVChatManager.getInstance().setupRemoteVideoRender(account, largeRender, false, 2)
                if (largeRender?.parent != null) (largeRender?.parent as ViewGroup).removeView(largeRender)
                findViewById<LinearLayout>(R.id.rightView2).removeAllViews()
                findViewById<LinearLayout>(R.id.rightView2).addView(largeRender)
            }
        }
        // 对方离开
        override fun onUserLeave(account: String, event: Int) {
            Log.e("TAG", "onUserLeave -> $account")
            // When the other party leaves, local video is released, the call is hung up with code
            // 2 and the screen closes.
            manualHangUp(2)
            LogUtils.e("测试","6")
            this@VideoMainActivity.finish()
        }

        override fun onLowStorageSpaceWarning(availableSize: Long) {}
        // 通话建立
        override fun onCallEstablished() {
            Log.e("TAG", "onCallEstablished")
            LogUtils.e("设置", "本地视频")

            // Stops timeout observation so an established call is not ended by the timeout
            // observer.
            AVChatTimeoutObserver.getInstance().observeTimeoutNotification(timeoutObserver, false, mIsInComingCall)

            // timeBase is set only while it is still 0, so a repeated establish event keeps the
            // original start time.
            if (avChatController.timeBase == 0L) { avChatController.timeBase = SystemClock.elapsedRealtime() }
            if (state == AVChatType.VIDEO.value) {
                // 设置本地预览画面
                AVChatManager.getInstance().setupLocalVideoRender(null, false, 2)//先关闭之前的本地视频渲染
                // The local render is first set to null and then bound to smallRender, which is
                // moved into leftView1.
                AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2)
                if (smallRender?.parent != null) (smallRender?.parent as ViewGroup).removeView(smallRender)
                findViewById<LinearLayout>(R.id.leftView1).removeAllViews()
                findViewById<LinearLayout>(R.id.leftView1).addView(smallRender)
            }

            isCallEstablished = true
        }

        override fun onAVRecordingCompletion(account: String, filePath: String) {}
        override fun onAudioRecordingCompletion(filePath: String) {}
        override fun onAudioFrameFilter(frame: AVChatAudioFrame): Boolean { return true }
        override fun onVideoFrameFilter(frame: AVChatVideoFrame, maybeDualInput: Boolean): Boolean { return true }
    }

    // 超时观察者
    var timeoutObserver: Observer<Int?> = object : Observer<Int?> {
        // Hangs up with code 20, posts a missed-call notification only for incoming calls, and
        // closes the screen.
        override fun onEvent(integer: Int?) {
            manualHangUp(20)
            if (mIsInComingCall) activeMissCallNotifier()
            LogUtils.e("测试","7")
            this@VideoMainActivity.finish()
        }
    }

    // 挂断观察者
    var callHangupObserver: Observer<AVChatCommonEvent> = object : Observer<AVChatCommonEvent> {
        override fun onEvent(event: AVChatCommonEvent) {
            // Refreshes avChatData from the controller first, so outgoing calls, whose data came
            // from doCalling, also match by chatId.
            avChatData = avChatController.avChatData
            if (avChatData != null && avChatData?.chatId == event.chatId) {
                hangUpByOther(2)
                cancelCallingNotifier()
                if (mIsInComingCall && !isCallEstablished) {
                    activeMissCallNotifier()
                }
            }
        }
    }

    // 被叫应答观察者
    var callAckObserver: Observer<AVChatCalleeAckEvent> = object : Observer<AVChatCalleeAckEvent> {
        override fun onEvent(ackInfo: AVChatCalleeAckEvent) {
            // Busy goes through hangUpByOther(6), which finishes the screen; reject passes code 5
            // to the controller; agree stops the ring sound and marks the controller's call as
            // established. Events for other chat ids are ignored.
            val data = avChatController.avChatData
            if (data != null && data.chatId == ackInfo.chatId) {
                if (ackInfo.event == AVChatEventType.CALLEE_ACK_BUSY) {
                    hangUpByOther(6)
                } else if (ackInfo.event == AVChatEventType.CALLEE_ACK_REJECT) {
                    hangUpByOther(5)
                } else if (ackInfo.event == AVChatEventType.CALLEE_ACK_AGREE) {
                    AVChatSoundPlayer.instance().stop()
                    avChatController.isCallEstablish?.set(true)
                }
            }
        }
    }

    // 控制指令观察者
    var callControlObserver: Observer<AVChatControlEvent> = object : Observer<AVChatControlEvent> {
        override fun onEvent(notification: AVChatControlEvent) {
            handleCallControl(notification)
        }
    }

    // 其他端应答观察者
    var onlineAckObserver: Observer<AVChatOnlineAckEvent> =
            object : Observer<AVChatOnlineAckEvent> {
                override fun onEvent(ackInfo: AVChatOnlineAckEvent) {
                    // Another client of the same account answered or rejected. Client types 1, 2,
                    // 4, 16 and 64 produce a toast naming Android, iOS, Windows, Web or Mac; any
                    // other type skips the toast, but the screen still closes.
                    if (avChatData != null && avChatData?.chatId == ackInfo.chatId) {
                        AVChatSoundPlayer.instance().stop()
                        var client: String? = null
                        // 应答端的客户端类型
                        when (ackInfo.clientType.toInt()) {
                            1 -> client = "Android"
                            2 -> client = "iOS"
                            4 -> client = "Windows"
                            16 -> client = "Web"
                            64 -> client = "Mac"
                            else -> {
                            }
                        }
                        if (client != null) {
                            val option = if (ackInfo.event == AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_AGREE) "接听！" else "拒绝！"
                            Toast.makeText(this@VideoMainActivity, "通话已在" + client + "端被" + option, Toast.LENGTH_SHORT).show()
                        }
                        LogUtils.e("测试","8")
                        this@VideoMainActivity.finish()
                    }
                }
            }

    // 本地来电时自动挂断
    var autoHangUpForLocalPhoneObserver: Observer<Int?> = object : Observer<Int?> {
        // A local phone call ends the video call through the same path as a busy reply, which
        // closes the screen.
        override fun onEvent(integer: Int?) {
            hangUpByOther(6)
        }
    }

    // 強制ログアウト
    var userStatusObserver: Observer<StatusCode> = object : Observer<StatusCode> {
        override fun onEvent(code: StatusCode) {
            // Only statuses that will not log in again automatically stop the sound, log out
            // through the kit options and close the screen.
            if (code.wontAutoLogin()) {
                AVChatSoundPlayer.instance().stop()
                AVChatKit.getAvChatOptions().logout(this@VideoMainActivity)
                LogUtils.e("测试","9")
                this@VideoMainActivity.finish()
            }
        }
    }

    /**
     * Maps the channel join result: 200 only logs, while 401 and any unlisted code show quit toast
     * 10, 417 shows 14 and 101 shows 19. For example, a result of 417 leads to showQuitToast(14).
     */
    protected fun handleWithConnectServerResult(auth_result: Int) {
        Log.e("TAG", "result code->$auth_result")
        when (auth_result) {
            200 -> {
                Log.e("TAG", "onConnectServer success")
            }
            401 -> {
                avChatController.showQuitToast(10)
            }
            417 -> {
                avChatController.showQuitToast(14)
            }
            101 -> {
                avChatController.showQuitToast(19)
            }
            else -> {
                avChatController.showQuitToast(10)
            }
        }
    }

    private fun handleCallControl(notification: AVChatControlEvent) {
        // Commands carrying another chat id than the SDK's current one are ignored.
        if (AVChatManager.getInstance().currentChatId != notification.chatId) {//非当前通话的指令不处理
            return
        }
        // Command 6 switches state to video, 7 shows the rejection toast, 4 removes the remote
        // renderer, 3 puts it back, 5 and 8 do nothing, and any other value is logged.
        when (notification.controlCommand.toInt()) {
            5 -> {
            }
            6 -> {
                state = AVChatType.VIDEO.value
            }
            7 -> Toast.makeText(this, R.string.avchat_switch_video_reject, Toast.LENGTH_SHORT).show()
            8 -> {
            }
            4 -> {//关闭视频
                if (state == AVChatType.VIDEO.value) {
                    if (largeRender?.parent != null) (largeRender?.parent as ViewGroup).removeView(largeRender)
                    findViewById<LinearLayout>(R.id.rightView2).removeAllViews()
                }
            }
            3 -> {
                if (state == AVChatType.VIDEO.value) {
                    if (largeRender?.parent != null) (largeRender?.parent as ViewGroup).removeView(largeRender)
                    findViewById<LinearLayout>(R.id.rightView2).removeAllViews()
                    findViewById<LinearLayout>(R.id.rightView2).addView(largeRender)
                }
            }
            else -> Log.e("视频通话", "对方发来指令值：${notification.controlCommand}")
        }
    }


    // 通知栏
    private fun activeCallingNotifier() {
        // Posted only while a notifier exists and finish has not been called.
        if (notifier != null && !isUserFinish) {
            notifier?.activeCallingNotification(true)
        }
    }

    private fun cancelCallingNotifier() {
        notifier?.activeCallingNotification(false)
    }

    private fun activeMissCallNotifier() {
        notifier?.activeMissCallNotification(true)
    }

    // 用户主动挂断
    private fun manualHangUp(exitCode: Int) {
        // Releases video before handing the exit code to the controller; onDestroy calls this
        // again, so it can run after a button handler has already hung up.
        releaseVideo()
        avChatController.hangUp(exitCode)
    }

    // 被动挂断
    private fun hangUpByOther(exitCode: Int) {
        // Code 6 hangs up with code 2 and closes the screen without calling releaseVideo; any
        // other code releases video and passes the code to the controller's onHangUp, and the
        // screen stays open.
        if (exitCode == 6) {
            avChatController.hangUp(2)
            LogUtils.e("测试", "10")
            this@VideoMainActivity.finish()
        } else {
            releaseVideo()
            avChatController.onHangUp(exitCode)
        }
    }

    // 释放
    private fun releaseVideo() {
        // Only video calls have a preview to stop and video to disable; any other state does
        // nothing.
        if (state == AVChatType.VIDEO.value) {
            AVChatManager.getInstance().stopVideoPreview()//停止本地视频预览
            AVChatManager.getInstance().disableVideo()
        }
    }

    // 开关本地视频
    private fun closeCamera() {
        // Inverts whatever mute state the SDK reports, so each call toggles local video.
        if (!AVChatManager.getInstance().isLocalVideoMuted) {
            AVChatManager.getInstance().muteLocalVideo(true)
        } else {
            AVChatManager.getInstance().muteLocalVideo(false)
        }
    }

    override fun finish() {
        // Set before super.finish so onStop, which runs during finishing, sees it and skips the
        // notification.
        isUserFinish = true // 用户主动退出页面
        super.finish()
    }

    /**
     * The empty body swallows the back key, so the screen closes only through hang-up buttons or
     * call events.
     */
    override fun onBackPressed() {
    }//屏蔽返回键

    /**
     * Reused by onShowData, which clears and refills both lists for each message before passing
     * them to the model view.
     */
    val linePointList = ArrayList<LinePointAndTextEntity>()
    val facePointList = ArrayList<LinePointAndTextEntity>()
    /**
     * Replaced on each initModel and set to null in onDestroy; while null, every update meant for
     * the model view is dropped.
     */
    private var modelView: ModelSurfaceView? = null
    /**
     * Cleared before each new load and in onDestroy; initModel replaces it for types 0, 1 and 2.
     */
    private var plyModel: Model? = null
    /**
     * The open model file stream; closed before each new load, on a load failure and in onDestroy.
     */
    private var stream: InputStream? = null
    /**
     * Created in initData; its callbacks start model loads and vertex updates, and the socket's
     * decoded packages are passed to it.
     */
    private var modelLoadingManager: ModelLoadingManager? = null
}
