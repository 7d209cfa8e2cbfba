package com.mivonex.android

import android.net.Uri
import android.os.Looper
import backend.BackendServer
import com.netease.nimlib.sdk.NIMClient
import org.robolectric.Shadows.shadowOf

/**
 * The app as the tests run it: MyApplication itself, with the backend stand-in started first on
 * the port of the app's own server setting (R.string.server_url), once for the test JVM.
 */
class TestApp : MyApplication() {
    override fun onCreate() {
        if (running == null) {
            running = BackendServer.start(Uri.parse(getString(R.string.server_url)).port).setQuiet(true)
        }
        NIMClient.resetStandInState()
        super.onCreate()
    }

    companion object {
        private var running: BackendServer? = null

        /** The running backend stand-in (one per test JVM). */
        val server: BackendServer get() = running!!

        /** Runs the main looper until [done] holds, for at most [timeoutMs]. */
        fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(10)
            }
            shadowOf(Looper.getMainLooper()).idle()
            return done()
        }
    }
}
