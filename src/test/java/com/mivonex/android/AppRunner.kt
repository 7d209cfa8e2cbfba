/*
 * Runs the app interactively under Robolectric. It launches the app through AppDriver, prints the
 * screen, then reads one command per line from standard input and sends each to AppDriver or to
 * the IM and model-sync services. After each command it reprints the screen and any model-sync
 * frames the app has newly sent. The fields caller and framesPrinted keep state across commands,
 * so an im-call must precede doctor for the doctor's account to be filled in.
 */
package com.mivonex.android

import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgServiceImpl
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's runner (scripts/run-app.sh): boots MyApplication under Robolectric with the
 * backend stand-in, launches StartActivity as the launcher does, then reads commands on standard
 * input, one a line (see [COMMANDS] and the README), and prints the screen after each.
 * Not a test: surefire runs only *Test classes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PhoneStorage::class])
class AppRunner {

    @Test
    fun run() {
        val app = AppDriver().launch()
        println(app.screen())
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            // A null from readLine means input has ended, which leaves the loop and ends the test
            // normally.
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            // The limit of 3 keeps spaces in the last argument, so "type name Jo Ann" splits into
            // "type", "name" and "Jo Ann".
            val parts = line.split(" ", limit = 3)
            try {
                // An unknown word prints COMMANDS and skips the screen print, and "quit" returns
                // from the test; click and doctor take the whole text after the first space.
                when (parts[0]) {
                    "screen" -> {}
                    "click" -> app.click(line.substringAfter(' '))
                    "type" -> app.type(parts[1], parts.getOrElse(2) { "" })
                    "action" -> app.action(parts[1])
                    "tap" -> app.tap(parts[1].toFloat(), parts[2].toFloat())
                    "drag" -> app.drag(points(line))
                    "down" -> app.press(parts[1].toFloat(), parts[2].toFloat())
                    "move" -> app.move(points(line))
                    "up" -> app.lift()
                    "scroll" -> app.scroll(parts.getOrElse(1) { "down" } != "up")
                    "back" -> app.back()
                    "open" -> app.open(parts[1])
                    "restart" -> app.restart()
                    "im-text" -> MsgServiceImpl.injectReceivedMessage(MessageBuilder.createTextMessage(parts[1], SessionTypeEnum.P2P, parts[2]))
                    "im-call" -> { caller = parts[1]; AVChatManager.getInstance().simulateIncomingCall(parts[1], AVChatType.VIDEO) }
                    "wechat" -> app.weChat(parts[1])
                    "picture" -> app.picture(File(parts[1]))
                    "wait" -> app.wait(parts.getOrElse(1) { "1000" }.toLong())
                    "grant", "deny" -> app.permissions(parts[0] == "grant")
                    "doctor" -> doctor(line.substringAfter(' '), app)
                    "shot" -> { app.shot(File(parts[1])); println("saved ${parts[1]}") }
                    "quit" -> return
                    else -> { println(COMMANDS); continue }
                }
                // Injected IM events get 1000 ms to settle before the screen is read.
                if (parts[0].startsWith("im-")) app.settle(1000)
                println(app.screen())
                // received() holds every frame sent so far, so with 5 sent and 3 already printed,
                // only the last two are printed.
                val sent = TestApp.server.getModelSync().received()
                sent.drop(framesPrinted).forEach { println("  model sync sent: $it") }
                framesPrinted = sent.size
            } catch (e: Exception) {
                // Errors, including index errors from missing arguments, are reported and the loop
                // goes on; at most five stack frames from com.mivonex code are shown.
                println("error: $e")
                e.stackTrace.filter { it.className.startsWith("com.mivonex") }.take(5).forEach { println("  at $it") }
            }
        }
    }

    /** The IM account of the last call ([doctor] plays it), and how many of the app's model-sync frames are printed. */
    private var caller = ""
    private var framesPrinted = 0

    /** The calling doctor sends "TYPE#PAYLOAD" over the model sync, as "TYPE#doctor#user#PAYLOAD" to the signed-in user. */
    private fun doctor(text: String, app: AppDriver) {
        val user = UserTokenManager.getAccountMessage()!!.accountId
        // Only the first '#' is replaced, so "CALL#x" with caller "d1" and user "u9" becomes
        // "CALL#d1#u9#x". A false result from send fails check, and run's loop prints that as an
        // error.
        check(TestApp.server.getModelSync().send(user, text.replaceFirst("#", "#$caller#$user#"))) { "the app has no model-sync connection" }
        app.settle(1000)
    }

    companion object {
        const val COMMANDS = "commands: screen | click ID-OR-TEXT | type ID TEXT | action ID | tap X Y | drag X,Y X,Y ... | " +
            "down X Y | move X,Y ... | up | " +
            "scroll down|up | back | open URL | restart | im-text ACCOUNT TEXT | im-call ACCOUNT | wechat CODE | " +
            "grant | deny | doctor TYPE#PAYLOAD | picture FILE | wait MS | shot FILE.png | quit"

        /** The X,Y points after a line's command word. */
        private fun points(line: String) = line.split(" ").drop(1).map { p -> p.split(",").let { it[0].toFloat() to it[1].toFloat() } }

        @JvmStatic
        fun main(args: Array<String>) {
            // The exit code is 0 only when the run finished without a failure.
            val result = JUnitCore.runClasses(AppRunner::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
