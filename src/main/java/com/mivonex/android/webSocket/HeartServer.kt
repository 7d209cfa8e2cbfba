package com.mivonex.android.webSocket

/**
 * Heartbeat of a WebSocket connection: run on its own thread, it asks the callback to send a
 * heartbeat every few seconds until end() is called.
 */
class HeartServer(private val sendHeartCallback: SendHeartCallback) : Runnable {

    @Volatile
    private var isRunning = true

    override fun run() {
        while (isRunning) {
            sendHeartCallback.onSendHeartCallback()
            try {
                Thread.sleep(HEART_INTERVAL)
            } catch (e: InterruptedException) {
                return
            }
        }
    }

    /**
     * Stops the heartbeat; the thread ends after its current wait.
     */
    fun end() {
        isRunning = false
    }

    interface SendHeartCallback {
        fun onSendHeartCallback()
    }

    companion object {
        /** Milliseconds between two heartbeats. */
        private const val HEART_INTERVAL = 5000L
    }
}
