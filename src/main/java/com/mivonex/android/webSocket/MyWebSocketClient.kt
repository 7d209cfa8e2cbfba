/*
 * Connects to a WebSocket server and exchanges text frames of the form
 * type#sender#receiver#payload. Outgoing frames are built from the ids stored by init, and
 * incoming ones are split so their payload goes to a MyWebSocketClientCallback according to the
 * type. On open it starts a HeartServer on its own thread, with this client as its
 * SendHeartCallback, and ends it on close or error. A volatile flag lets a failure reach the owner
 * as a single onError even when both library callbacks fire. init should run before the connection
 * opens, because every outgoing frame reads the ids.
 */
package com.mivonex.android.webSocket

import android.util.Log
import java.net.URI
import java.nio.ByteBuffer
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class MyWebSocketClient(serverUri: URI) : WebSocketClient(serverUri),HeartServer.SendHeartCallback {

    /**
     * Empty until init is called, so a heartbeat sent before then reads 1###0.
     */
    private var senderStr: String = ""
    private var receiverStr: String = ""
    private var heartServer: HeartServer? = null
    /**
     * Set by onError once it has notified the owner, and read and cleared by onClose. It is
     * volatile so that a write on one thread is seen on another.
     */
    @Volatile
    private var errorReported = false
    var myWebSocketClientCallback: MyWebSocketClientCallback? = null
    fun init(senderStr: String, receiverStr: String) {
        this.senderStr = senderStr
        this.receiverStr = receiverStr
    }
    /**
     * 心跳
     */
    override fun onSendHeartCallback() {
        try {
            val hearStr = "1#$senderStr#$receiverStr#0"
            send(hearStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun sendModelInitSuccess() {
        try {
            // Type 6 announces the model has finished loading, with a fixed payload of 0.
            val hearStr = "6#$senderStr#$receiverStr#0"
            Log.e("JWebSocketClient", "onMessage():消息6发送模型加载完了:$hearStr")
            send(hearStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 发送被动握手数据：11#senderStr#receiverStr#data
     */
    fun sendHandshakeData(data: String) {
        try {
            // The data is inserted as is. Because receivers split with limit 4, any # inside data
            // still arrives whole in the payload field.
            val hearStr = "11#$senderStr#$receiverStr#$data"
            Log.e("JWebSocketClient", "onMessage():发送被动握手")
            send(hearStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendClose() {
        try {
            // Type 3 tells the peer the session ends. MyWebSocketManager.closeConnect sends it
            // just before closing the socket.
            val hearStr = "3#$senderStr#$receiverStr#0"
            send(hearStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onOpen(handshakedata: ServerHandshake?) {
        Log.e("JWebSocketClient", "onOpen()")
        // A fresh HeartServer is created for each open, because the previous one was ended in
        // onClose or onError.
        heartServer = HeartServer(this)
        Thread(heartServer as HeartServer).start()
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        Log.e("JWebSocketClient", "onClose()")
        heartServer?.end()
        // The owner decides whether to reconnect; a failure already reported by onError below is
        // not reported again.
        if (!errorReported) {
            myWebSocketClientCallback?.onError()
        }
        // Cleared so that a later connection on this client can report its own failure.
        errorReported = false
    }

    override fun onMessage(bytes: ByteBuffer?) {
        super.onMessage(bytes)
        try {
            // Decodes the whole backing array with the platform default charset.
            val str = String(bytes?.array() ?: ByteArray(0))
            Log.e("JWebSocketClientStr", "onMessage():$str")
            // limit = 4 keeps any # in the payload inside list[3]. A frame with fewer than four
            // parts makes list[3] throw, and the catch below absorbs that.
            val list = str.split("#", limit = 4)
            //消息11：被动下发握手邀请
            val key = list[0]
            Log.e("str", key)
            when (key) {
                "11"->{
                    myWebSocketClientCallback?.onMessagePack(list[3])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessage(message: String?) {
        Log.e("JWebSocketClient", "onMessage():$message")
        try {
            // Uses the same split as the binary path. For example, 7#a#b#x#y gives key 7 and
            // payload x#y, which goes to onShowData. Keys 1, 3, 4, 6 and unknown keys are dropped.
            val list = message.toString().split("#", limit = 4)
            //消息1是心跳
            //消息2：模型数据
            //消息3：关闭
            //消息5：模型加载
            //消息6：模型加载完成
            //消息7：数据
            //11.被动下发握手邀请
            val key = list[0]
            Log.e("str", key)
            when (key) {
                "2"->{
                    myWebSocketClientCallback?.onModelMove(list[3])
                }
                "11"->{
                    myWebSocketClientCallback?.onMessagePack(list[3])
                }
                "4"->{
                }
                "5"->{
                    myWebSocketClientCallback?.onLoadingModel(list[3])
                }
                "7"->{
                    myWebSocketClientCallback?.onShowData(list[3])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("收到心跳消息：", message.toString())
    }

    override fun onError(ex: Exception?) {
        Log.e("JWebSocketClient", "onError(2)" + ex?.message)
        // Stops heartbeats. The flag lets only the first of onError and onClose notify the owner.
        heartServer?.end()
        if (!errorReported) {
            errorReported = true
            myWebSocketClientCallback?.onError()
        }
    }
    interface MyWebSocketClientCallback {
        fun onMessagePack(str:String)
        fun onLoadingModel(str:String)
        fun onShowData(str:String)
        fun onModelMove(str:String)

        fun onError()
    }
}
