package com.mivonex.android

import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgServiceImpl
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
class AppRunner {

    @Test
    fun run() {
        val app = AppDriver().launch()
        println(app.screen())
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val parts = line.split(" ", limit = 3)
            try {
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
                    "im-call" -> AVChatManager.getInstance().simulateIncomingCall(parts[1], AVChatType.VIDEO)
                    "wechat" -> app.weChat(parts[1])
                    "wait" -> app.settle(parts.getOrElse(1) { "1000" }.toLong())
                    "shot" -> { app.shot(File(parts[1])); println("saved ${parts[1]}") }
                    "quit" -> return
                    else -> { println(COMMANDS); continue }
                }
                if (parts[0].startsWith("im-")) app.settle(1000)
                println(app.screen())
            } catch (e: Exception) {
                println("error: $e")
                e.stackTrace.filter { it.className.startsWith("com.mivonex") }.take(5).forEach { println("  at $it") }
            }
        }
    }

    companion object {
        const val COMMANDS = "commands: screen | click ID-OR-TEXT | type ID TEXT | action ID | tap X Y | drag X,Y X,Y ... | " +
            "down X Y | move X,Y ... | up | " +
            "scroll down|up | back | open URL | restart | im-text ACCOUNT TEXT | im-call ACCOUNT | wechat CODE | " +
            "wait MS | shot FILE.png | quit"

        /** The X,Y points after a line's command word. */
        private fun points(line: String) = line.split(" ").drop(1).map { p -> p.split(",").let { it[0].toFloat() to it[1].toFloat() } }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppRunner::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
