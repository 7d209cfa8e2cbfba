package com.mivonex.android

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's runner (scripts/run-app.sh): boots MyApplication under Robolectric with the
 * backend stand-in, launches StartActivity as the launcher does, then reads commands on standard
 * input: screen | click ID-OR-TEXT | type ID TEXT | back | wait MS | shot FILE.png | quit.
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
                    "back" -> app.back()
                    "wait" -> app.settle(parts.getOrElse(1) { "1000" }.toLong())
                    "shot" -> { app.shot(File(parts[1])); println("saved ${parts[1]}") }
                    "quit" -> return
                    else -> { println("commands: screen | click ID-OR-TEXT | type ID TEXT | back | wait MS | shot FILE.png | quit"); continue }
                }
                println(app.screen())
            } catch (e: Exception) {
                println("error: $e")
                e.stackTrace.filter { it.className.startsWith("com.mivonex") }.take(5).forEach { println("  at $it") }
            }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppRunner::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
