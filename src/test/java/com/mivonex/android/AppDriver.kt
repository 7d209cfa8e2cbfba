package com.mivonex.android

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Drives the app as a person would, under Robolectric: starts activities the app starts, shows
 * the screen's texts, clicks, types, goes back and takes screenshots. Used by the tests and by the
 * start command's runner (AppRunner).
 */
class AppDriver {
    private val stack = ArrayList<ActivityController<out Activity>>()

    val current: Activity get() = stack.last().get()

    /** Launches the app as the launcher does. */
    fun launch(): AppDriver {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), StartActivity::class.java)
        return start(intent)
    }

    /** Starts [intent]'s activity on top, as startActivity would. */
    fun start(intent: Intent): AppDriver {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        settle(1000)
        return this
    }

    /**
     * Lets [ms] of the app's time pass in steps (delayed posts run), with real time between steps for
     * the network, and follows the activities the app starts and finishes.
     */
    fun settle(ms: Long = 300): AppDriver {
        repeat((ms / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            follow()
        }
        shadowOf(Looper.getMainLooper()).idle()
        follow()
        return this
    }

    /** For each activity started for a result: the activity that asked, the intent and the request code. */
    private val callers = HashMap<Activity, Triple<Activity, Intent, Int>>()

    private fun follow() {
        while (true) {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // Robolectric logs every start twice (plain and for-result lists, the request code -1 for
            // a plain start): take it from both, so that the two stay in step.
            val caller: Activity? = stack.lastOrNull()?.get()
            val forResult = caller?.let { shadowOf(it).nextStartedActivityForResult }
            val next = app.nextStartedActivity ?: break
            if (next.component == null || next.component!!.packageName != RuntimeEnvironment.getApplication().packageName) {
                continue
            }
            if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                stack.forEach { if (!it.get().isFinishing) it.get().finish() }
            }
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            val existing = stack.firstOrNull { it.get().javaClass == cls && !it.get().isFinishing }
            if (existing != null && (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)) {
                while (stack.last() !== existing) {
                    stack.removeAt(stack.size - 1).pause().stop().destroy()
                }
                existing.newIntent(next)
                existing.resume()
            } else {
                stack.lastOrNull()?.pause()
                val started = Robolectric.buildActivity(cls, next).setup()
                if (caller != null && forResult != null && forResult.requestCode >= 0) {
                    callers[started.get()] = Triple(caller, next, forResult.requestCode)
                }
                stack.add(started)
            }
        }
        while (stack.any { it.get().isFinishing }) {
            val index = stack.indexOfLast { it.get().isFinishing }
            val wasTop = index == stack.size - 1
            val done = stack.removeAt(index)
            (if (wasTop) done.pause() else done).stop().destroy()
            callers.remove(done.get())?.let { (caller, intent, _) ->
                val shadow = shadowOf(done.get())
                shadowOf(caller).receiveResult(intent, shadow.resultCode, shadow.resultIntent)
            }
            if (wasTop) stack.lastOrNull()?.resume()
        }
    }

    /** The dialog in front, if one is showing. */
    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun roots(): List<View> = listOfNotNull(dialog?.window?.decorView, current.window.decorView)

    /** The visible views of the front dialog, then of the screen. */
    fun views(): List<View> = roots().flatMap { all(it) }.filter { it.isShown && it.getGlobalVisibleRect(Rect()) }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun idName(v: View): String =
        if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""

    /** The view whose id name or text is [key]: on screen first, then further down (as if scrolled to). */
    fun find(key: String): View {
        for (candidates in listOf(views(), roots().flatMap { all(it) }.filter { it.isShown })) {
            val v = candidates.firstOrNull { idName(it) == key }
                ?: candidates.firstOrNull { it is TextView && it.text.toString() == key }
                ?: candidates.firstOrNull { it is TextView && it.text.toString().contains(key) }
            if (v != null) return v
        }
        throw NoSuchElementException("no view '$key' on ${screen()}")
    }

    /** Clicks the view (or its nearest clickable parent). */
    fun click(key: String): AppDriver {
        var v: View? = find(key)
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: find(key)).performClick()
        return settle()
    }

    fun type(key: String, text: String): AppDriver {
        (find(key) as EditText).setText(text)
        return settle(50)
    }

    /** The back key, to the dialog in front when it belongs to the current screen, else to the screen. */
    fun back(): AppDriver {
        val d = dialog
        for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val event = KeyEvent(action, KeyEvent.KEYCODE_BACK)
            if (d != null && d.ownerActivity === current) d.dispatchKeyEvent(event) else current.dispatchKeyEvent(event)
        }
        return settle()
    }

    /** Text of the view [key]. */
    fun text(key: String): String = (find(key) as TextView).text.toString()

    /** The current activity and its visible texts with their view ids. */
    fun screen(): String {
        val sb = StringBuilder(current.javaClass.simpleName)
        if (dialog != null) sb.append(" + dialog")
        for (v in views()) {
            if (v is TextView && v.text.isNotBlank()) {
                sb.append("\n  ").append(idName(v).ifEmpty { "-" }).append(": ").append(v.text.toString().replace('\n', ' '))
            } else if (v is EditText) {
                sb.append("\n  ").append(idName(v)).append(": [").append(v.hint ?: "").append("]")
            }
        }
        return sb.toString()
    }

    /** Saves a PNG of the screen (and the dialog in front). */
    fun shot(file: File) {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let { d ->
            canvas.save()
            canvas.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
