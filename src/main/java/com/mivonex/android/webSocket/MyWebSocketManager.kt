/*
 * Owns one MyWebSocketClient and reconnects it. startThreadInit opens a connection on a new
 * thread, and each failure reported through the client's onError schedules that start again 3
 * seconds later on the main looper, until closeConnect sets isClose. Payloads are forwarded
 * unchanged to MyWebSocketManagerCallback. isClose is checked both before and after the blocking
 * connect, so a close requested during connecting still ends with a closed socket.
 */
package com.mivonex.android.webSocket

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserTokenManager
import java.net.URI
import wellalia.SigninOuterClass

class MyWebSocketManager {

    var webSocket: MyWebSocketClient? = null
    var myWebSocketManagerCallback: MyWebSocketManagerCallback? = null
    private val handler = Handler(Looper.getMainLooper())
    @Volatile
    var isClose = false
    private var receiverStr = ""
    fun startThreadInit(receiverStr: String) {
        // Reset so that a new start overrides an earlier closeConnect. A separate thread is used
        // because connectBlocking blocks.
        isClose = false
        Thread(
            Runnable { init(receiverStr) }
        ).start()
    }
   private fun init(receiverStr: String) {
       // closeConnect ran before this thread started: nothing is opened.
       if (isClose) return
       this.receiverStr = receiverStr
        val accountMessage: SigninOuterClass.Signin? = UserTokenManager.getAccountMessage()
        var webSocketUrl = HttpMethodManger.webSocketUrl
        // The token query parameter is appended directly onto the base URL taken from
        // HttpMethodManger.
        webSocketUrl += ("token=" + accountMessage?.token)
        Log.e("webSocketUrl", HttpMethodManger.webSocketUrl.toString())
        val uri = URI.create(webSocketUrl)
        // A new client is created on every start. It replaces the previous one rather than reusing
        // it.
        webSocket = MyWebSocketClient(uri)
        webSocket?.myWebSocketClientCallback  = object : MyWebSocketClient.MyWebSocketClientCallback{
            override fun onMessagePack(str: String) {
                myWebSocketManagerCallback?.onMessagePack(str)
            }
            override fun onLoadingModel(str: String) {
                myWebSocketManagerCallback?.onLoadingModel(str)
            }
            override fun onShowData(str: String) {
                myWebSocketManagerCallback?.onShowData(str)
            }
            override fun onModelMove(str: String) {
                myWebSocketManagerCallback?.onModelMove(str)
            }
            override fun onError() {
                if(!isClose){
                    Log.e("需要重连","1")
                    // The retry runs after 3000 ms through runnable, which checks isClose again
                    // when it fires.
                    handler.postDelayed(runnable, 3000)
                }else{
                    Log.e("不需要重连","1")
                }
            }
        }
        // The sender is the account id, and the receiver is the id passed to startThreadInit.
        webSocket?.init(accountMessage?.accountId.toString(),receiverStr)
        try {
            webSocket?.connectBlocking()
            // closeConnect ran while this client was connecting and could not close it.
            if (isClose) webSocket?.close()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            // A failed or interrupted connect retries on the same 3-second schedule as onError.
            handler.postDelayed(runnable, 3000)
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
            handler.postDelayed(runnable, 3000)
        }
    }

    fun closeConnect(){
        isClose= true
        webSocket?.sendClose()
        webSocket?.close()
        // Removes a retry that has been posted but has not yet run.
        handler.removeCallbacks(runnable)
    }
    var runnable = Runnable {
        // There is nothing to reconnect to until init has stored a receiver.
        if(TextUtils.isEmpty(receiverStr)){
            return@Runnable
        }
        if(!isClose){
            Log.e("需要重连s","1")
            startThreadInit(receiverStr)
        }else{
            Log.e("不需要重连s","1")
        }
    }
    fun loadModelSuccess(){
        webSocket?.sendModelInitSuccess()
    }

    interface MyWebSocketManagerCallback {
        fun onMessagePack(str:String)
        fun onLoadingModel(str:String)
        fun onShowData(str:String)
        fun onModelMove(str:String)
    }
}
