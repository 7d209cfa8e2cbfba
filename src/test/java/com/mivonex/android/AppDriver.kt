package com.mivonex.android

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.luck.picture.lib.utils.DoubleUtils
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Drives the app as a person would, under Robolectric: starts activities the app starts, shows
 * the screen's texts and toasts, clicks, types, touches and drags, goes back and takes
 * screenshots; stands in for what reaches the app from outside (links, a restart, the WeChat app).
 * Used by the tests and by the start command's runner (AppRunner).
 */
class AppDriver {
    private val stack = ArrayList<ActivityController<out Activity>>()

    val current: Activity get() = stack.last().get()

    init {
        // Frames come as the clock moves, as on a phone: a looping animation doesn't hold a step.
        // The animation clock starts over with the test's clock (it never goes back by itself).
        ShadowChoreographer.setPaused(true)
        (AnimationUtils::class.java.getDeclaredField("sAnimationState").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // So does the picture picker's double-tap guard, a static timed by that clock: as in a new app
        // process, no earlier test's pick counts as the tap before.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        RxAndroidPlugins.setMainThreadSchedulerHandler { main -> HeldScheduler(main) }
        pictures.clear()
    }

    /** Launches the app as the launcher does. */
    fun launch(): AppDriver {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), StartActivity::class.java)
        return start(intent)
    }

    /** Starts [intent]'s activity on top, as startActivity would. */
    fun start(intent: Intent): AppDriver {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.pause()
        stack.add(created(Robolectric.buildActivity(cls, intent)))
        settle(1000)
        return this
    }

    /**
     * Creates and shows the screen, and lets its first frame lay it out, as the system does before it
     * hands it anything more: network answers that reach the main thread meanwhile wait for that
     * frame, as on a phone, where they take longer than one (here the app's clock stands still).
     */
    private fun <T : Activity> created(controller: ActivityController<T>): ActivityController<T> {
        synchronized(held) { holding = true }
        controller.setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32))
        val main = Handler(Looper.getMainLooper())
        synchronized(held) { holding = false; held.forEach { main.post(it) }; held.clear() }
        return controller
    }

    /** Opens [url] as a browser or a push tap does: a VIEW intent to StartActivity. */
    fun open(url: String): AppDriver = start(Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .setClass(RuntimeEnvironment.getApplication(), StartActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /**
     * Starts the app again later, as a new process: every screen ends, MyApplication is created
     * again (its data kept), then the launcher starts it.
     */
    fun restart(): AppDriver {
        for (c in stack.reversed()) {
            if (!c.get().isFinishing) c.get().finish()
            (if (c === stack.last()) c.pause() else c).stop().destroy()
        }
        stack.clear()
        callers.clear()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        settle(300)
        val app = RuntimeEnvironment.getApplication()
        // The old process's lifecycle callbacks go with it.
        (Application::class.java.getDeclaredField("mActivityLifecycleCallbacks").apply { isAccessible = true }
            .get(app) as ArrayList<*>).clear()
        app.onCreate()
        settle(1000)
        return launch()
    }

    /**
     * Lets [ms] of the app's time pass in steps (delayed posts run), with real time between steps for
     * the network, and follows the activities the app starts and finishes.
     */
    fun settle(ms: Long = 300): AppDriver {
        repeat((ms / 50).toInt().coerceAtLeast(1)) {
            // a frame at a time (the paused Choreographer runs one a step)
            for (frame in longArrayOf(16, 17, 17)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frame))
            Thread.sleep(20)
            follow()
        }
        shadowOf(Looper.getMainLooper()).idle()
        follow()
        return this
    }

    /** Lets [ms] pass as [settle] does, and as much real time (the wall clock some taps are timed by). */
    fun wait(ms: Long): AppDriver {
        val end = System.currentTimeMillis() + ms
        settle(ms)
        Thread.sleep(maxOf(0, end - System.currentTimeMillis()))
        return this
    }

    /** The permission request answered last ([permissions]): a new one is in front while it differs. */
    private var answered: Any? = null

    /**
     * Answers the runtime permission request in front as its system dialog does: all [granted], or all
     * refused. A request a fragment launched through the screen's result registry, left waiting when the
     * screen asked again at once (the picture picker asks both ways), gets the same answer.
     */
    fun permissions(granted: Boolean): AppDriver {
        val request = shadowOf(current).lastRequestedPermission
        check(request != null && request !== answered) { "no permission request is in front" }
        answered = request
        val asked = request.requestedPermissions
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked)
        val codes = linkedSetOf(request.requestCode)
        (current as? ComponentActivity)?.activityResultRegistry?.let { registry ->
            fun field(name: String) = ActivityResultRegistry::class.java.getDeclaredField(name).apply { isAccessible = true }.get(registry)
            val launched = field("mLaunchedKeys") as List<*>
            val callbacks = field("mKeyToCallback") as Map<*, *>
            for ((code, key) in field("mRcToKey") as Map<*, *>) {
                val contract = callbacks[key]?.let { c -> c.javaClass.getDeclaredField("mContract").apply { isAccessible = true }.get(c) }
                if (key in launched && contract is ActivityResultContracts.RequestMultiplePermissions) codes.add(code as Int)
            }
        }
        for (code in codes) current.onRequestPermissionsResult(code, asked,
            IntArray(asked.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        return settle()
    }

    /** For each activity started for a result: the activity that asked, the intent and the request code. */
    private val callers = HashMap<Activity, Triple<Activity, Intent, Int>>()

    /** The code the WeChat app answers an auth request with, once it is installed ([weChat]). */
    private var weChatCode: String? = null

    /** What the WeChat app has sent for the app that [screen] hasn't printed yet. */
    private val weChatSent = ArrayList<String>()

    /**
     * Installs the WeChat app, signed as the SDK expects it, which grants the app's next auth requests with
     * [code] and sends what it shares.
     */
    fun weChat(code: String): AppDriver {
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = WECHAT; signatures = arrayOf(Signature(signature)) })
        weChatCode = code
        return this
    }

    private fun follow() {
        while (true) {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // Robolectric logs every start twice (plain and for-result lists, the request code -1 for
            // a plain start): take it from both, so that the two stay in step. The result goes to
            // the screen that asked: the top one that isn't finishing.
            val caller: Activity? = stack.lastOrNull { !it.get().isFinishing }?.get()
            val forResult = stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivityForResult }
            val next = app.nextStartedActivity ?: break
            if (next.component?.packageName == WECHAT || next.`package` == WECHAT) {
                weChatCode?.let { code -> weChatAnswer(code, next)?.let { stack.add(created(Robolectric.buildActivity(WXEntryActivity::class.java, it))) } }
                continue
            }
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
                val started = created(Robolectric.buildActivity(cls, next))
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

    /**
     * The WeChat app's answer to [request], by its kind, as WXEntryActivity gets it: a login granted with
     * [code]; a share sent as asked (for [screen] to print), answered with its transaction.
     */
    private fun weChatAnswer(code: String, request: Intent): Intent? = when (request.getIntExtra("_wxapi_command_type", 0)) {
        ConstantsAPI.COMMAND_SENDAUTH -> weChatGrant(code, request)
        ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
            val req = SendMessageToWX.Req(request.extras)
            val scene = mapOf(0 to "chat", 1 to "moments", 2 to "favourites")[req.scene] ?: "scene ${req.scene}"
            weChatSent.add("$scene, title: ${req.message.title}, description: ${req.message.description}, " +
                "link: ${(req.message.mediaObject as? WXWebpageObject)?.webpageUrl}")
            weChatIntent(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; transaction = req.transaction })
        }
        else -> null
    }

    /** The dialogs showing over the current screen, the front one last. */
    fun dialogs(): List<Dialog> {
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it).let { o -> o == null || o === current } }
        return shown.filterIndexed { i, d -> shown.subList(i + 1, shown.size).none { it === d } }
    }

    private fun owner(d: Dialog): Activity? {
        var c: Context? = d.context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }

    /** The dialog in front, if one is showing. */
    val dialog: Dialog? get() = dialogs().lastOrNull()

    /** The windows from the front: the dialogs and the screen, each under the pop-up windows dropped from it. */
    private fun roots(): List<View> =
        (listOf(current.window.decorView) + dialogs().mapNotNull { it.window?.decorView }).flatMap { listOf(it) + popups(it) }.reversed()

    /** The pop-up windows (PopupWindow) open over the window [w], the front one last. */
    private fun popups(w: View): List<View> = WindowManagerGlobal.getInstance().windowViews.filter {
        it.javaClass.name == "android.widget.PopupWindow\$PopupDecorView" && it.isShown && (it.layoutParams as WindowManager.LayoutParams).token === w.windowToken
    }

    private fun flags(w: View): Int = (w.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0

    /** Whether the window [w] takes every touch, also one outside it (a dialog, a pop-up that takes focus). */
    private fun takesEveryTouch(w: View): Boolean =
        flags(w) and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0

    /** A touch outside each window in front of [w] that watches for one (a pop-up closing so). */
    private fun touchOutside(w: View) {
        for (f in roots().takeWhile { it !== w }.filter { flags(it) and WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH != 0 }) {
            val now = SystemClock.uptimeMillis()
            MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0).also { f.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** The visible views of the front dialog, the dialogs below it, then of the screen, as a frame shows them. */
    fun views(): List<View> {
        render()
        return roots().flatMap { all(it) }.filter { it.isShown && it.getGlobalVisibleRect(Rect()) }
    }

    private fun idName(v: View): String =
        if (v.id > 0 && v.id ushr 24 != 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""

    /**
     * The view whose id name or text is [key] that a finger reaches: on the screen, or brought onto it
     * by scrolling its scroll container (scrolled there first). One off the screen that no scroll
     * reaches, covered by another view, of zero size or on a page of a pager not showing is reported, and
     * so is an id that views of different texts on the front window share.
     */
    fun find(key: String): View {
        val shown = roots().flatMap { all(it) }.filter { it.isShown }
        for (matches in listOf(shown.filter { idName(it) == key }, shown.filter { it is TextView && it.text.toString() == key },
                shown.filter { it is TextView && it.text.toString().contains(key) })) {
            if (matches.isEmpty()) continue
            val seen = matches.filter { onScreen(it) }
            val named = seen.filter { it.rootView === seen.firstOrNull()?.rootView }.distinctBy { words(it) }
            check(named.size < 2 || idName(seen[0]) != key) {
                "'$key' is the id of ${named.size} views (${named.joinToString { words(it) }}): name one by its text"
            }
            seen.firstOrNull()?.let { return it }
            for (v in matches) {
                if (v.width == 0 || v.height == 0) continue
                v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
                settle(50)
                if (onScreen(v)) return v
            }
            throw IllegalStateException("'$key' can't be reached (off the screen with no scroll to it, covered, of zero size or on a page not showing)")
        }
        throw NoSuchElementException("no view '$key' on ${screen()}")
    }

    /** The texts of [v] and its children. */
    private fun words(v: View): String = all(v).filterIsInstance<TextView>().joinToString(" ") { it.text }

    /**
     * Where [v]'s window sits on the screen: a dialog's by its gravity, a pop-up's where it was put over its
     * window, the screen's at 0, 0.
     */
    private fun windowOrigin(v: View): Point {
        val root = v.rootView
        dialogs().firstOrNull { it.window?.decorView === root }?.let { return origin(it) }
        val p = root.layoutParams as? WindowManager.LayoutParams ?: return Point()
        val under = roots().firstOrNull { it !== root && p.token != null && it.windowToken === p.token } ?: return Point()
        val o = windowOrigin(under)
        val at = Rect()
        Gravity.apply(p.gravity, root.width, root.height, Rect(o.x, o.y, o.x + under.width, o.y + under.height), p.x, p.y, at)
        return Point(at.left, at.top)
    }

    /**
     * Whether a finger reaches [v] as it lies: shown with a size, on the screen, and its middle under
     * no later view with a background or a click (not its own parents or children), nor a window in front.
     */
    private fun onScreen(v: View): Boolean {
        val r = Rect()
        if (!v.isShown || !v.getGlobalVisibleRect(r) || r.isEmpty) return false
        val root = v.rootView
        val tree = all(root)
        // the views drawn after it, its own children aside (in this order they follow it at once)
        val covered = tree.drop(tree.indexOf(v) + all(v).size).any { w ->
            w.isShown && (w.isClickable || w.background.let { it != null && !(it is ColorDrawable && it.alpha == 0) }) &&
                Rect().let { w.getGlobalVisibleRect(it) && it.contains(r.centerX(), r.centerY()) }
        }
        if (covered) return false
        val o = windowOrigin(v)
        val x = o.x + r.centerX()
        val y = o.y + r.centerY()
        return roots().takeWhile { it !== root }.none { w ->
            val wo = windowOrigin(w)
            Rect(wo.x, wo.y, wo.x + w.width, wo.y + w.height).contains(x, y)
        }
    }

    /** Whether [v] lies below the bottom edge of its window with no parent that scrolls down to it. */
    private fun beyondReach(v: View): Boolean {
        if (v.width == 0 || v.height == 0) return false
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        var p = v.parent as? View
        while (p != null && !p.canScrollVertically(1)) p = p.parent as? View
        return p == null && at[1] >= v.rootView.height && at[0] >= 0 && at[0] < v.rootView.width
    }

    /**
     * Clicks what a finger on the view's middle reaches: the last clickable view drawn there (the view,
     * a parent, or the picture under a word laid over it); a disabled one is reported, not clicked.
     */
    fun click(key: String): AppDriver {
        val v = find(key)
        val r = Rect().also { v.getGlobalVisibleRect(it) }
        val target = all(v.rootView).lastOrNull { w ->
            w.isShown && w.isClickable && Rect().let { w.getGlobalVisibleRect(it) && it.contains(r.centerX(), r.centerY()) }
        } ?: v
        check(target.isEnabled) { "'$key' is disabled" }
        // A focused pop-up in front takes the touch itself and only closes, as on the phone.
        val modal = popups(current.window.decorView).any { takesEveryTouch(it) } && target.rootView === current.window.decorView
        touchOutside(target.rootView)
        if (!modal) target.performClick()
        return settle()
    }

    fun type(key: String, text: String): AppDriver {
        (find(key) as EditText).setText(text)
        return settle(50)
    }

    /** Sends the field [key] its keyboard action (search, send, done, …), as its keyboard's action key does. */
    fun action(key: String): AppDriver {
        val field = find(key) as TextView
        val code = field.imeOptions and EditorInfo.IME_MASK_ACTION
        field.onEditorAction(if (code == EditorInfo.IME_ACTION_UNSPECIFIED) EditorInfo.IME_ACTION_DONE else code)
        return settle()
    }

    /** The back key, to the window in front that takes keys (a pop-up only if it takes focus), else to the screen. */
    fun back(): AppDriver {
        val w = roots().first { it === current.window.decorView || flags(it) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
        for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) w.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        return settle()
    }

    /** A finger's tap at [x], [y] (pixels of a [shot] picture). */
    fun tap(x: Float, y: Float): AppDriver = press(x, y).lift()

    /** A finger put down at the first of [points] (pixels of a [shot] picture), moved along them and lifted. */
    fun drag(points: List<Pair<Float, Float>>): AppDriver = press(points[0].first, points[0].second).move(points.drop(1)).lift()

    /** The finger on the screen: the window it touches, where that window sits, when it went down, where it is. */
    private class Finger(val window: View, val origin: Point, val down: Long, var x: Float, var y: Float)

    private var finger: Finger? = null

    /**
     * Puts a finger down at [x], [y]: on the front window under it, or in front that takes every touch (a
     * dialog); the windows in front that let it pass (a pop-up) see a touch outside them.
     */
    fun press(x: Float, y: Float): AppDriver {
        val w = roots().first { w ->
            val o = windowOrigin(w)
            w === current.window.decorView || Rect(o.x, o.y, o.x + w.width, o.y + w.height).contains(x.toInt(), y.toInt()) ||
                takesEveryTouch(w)
        }
        touchOutside(w)
        finger = Finger(w, windowOrigin(w), SystemClock.uptimeMillis(), x, y)
        touch(MotionEvent.ACTION_DOWN)
        return this
    }

    /** Moves the finger along [points], a frame each 20 pixels. */
    fun move(points: List<Pair<Float, Float>>): AppDriver {
        val f = finger ?: throw IllegalStateException("no finger is down")
        for ((x, y) in points) {
            val steps = (maxOf(Math.abs(x - f.x), Math.abs(y - f.y)) / 20).toInt().coerceAtLeast(1)
            val (x0, y0) = f.x to f.y
            for (i in 1..steps) {
                f.x = x0 + (x - x0) * i / steps
                f.y = y0 + (y - y0) * i / steps
                touch(MotionEvent.ACTION_MOVE)
            }
        }
        return settle(50)
    }

    /** Lifts the finger where it is. */
    fun lift(): AppDriver {
        touch(MotionEvent.ACTION_UP)
        finger = null
        return settle()
    }

    private fun touch(action: Int) {
        val f = finger ?: throw IllegalStateException("no finger is down")
        val e = MotionEvent.obtain(f.down, SystemClock.uptimeMillis(), action, f.x, f.y, 0)
        e.offsetLocation(-f.origin.x.toFloat(), -f.origin.y.toFloat())
        f.window.dispatchTouchEvent(e)
        e.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Where a dialog's window sits on the screen, by its gravity (centred unless it says otherwise). */
    private fun origin(d: Dialog): Point {
        val root = current.window.decorView
        val v = d.window!!.decorView
        val g = Gravity.getAbsoluteGravity(d.window!!.attributes.gravity, View.LAYOUT_DIRECTION_LTR)
        val x = when (g and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> 0; Gravity.RIGHT -> root.width - v.width; else -> (root.width - v.width) / 2
        }
        val y = when (g and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> 0; Gravity.BOTTOM -> root.height - v.height; else -> (root.height - v.height) / 2
        }
        return Point(x, y)
    }

    /** Scrolls as a finger swipes up ([down]) or down the middle of the screen. */
    fun scroll(down: Boolean): AppDriver {
        val root = current.window.decorView
        val x = root.width / 2f
        val (from, to) = root.height * 0.75f to root.height * 0.25f
        return drag(if (down) listOf(x to from, x to to) else listOf(x to to, x to from))
    }

    /** Text of the view [key]. */
    fun text(key: String): String = (find(key) as TextView).text.toString()

    /** The toasts shown so far that [screen] hasn't printed yet. */
    private var toastsPrinted = 0

    /**
     * The current activity, its dialogs and pop-ups, toasts shown and what WeChat sent since the last call,
     * and the visible texts with their view ids.
     */
    fun screen(): String {
        val sb = StringBuilder(current.javaClass.simpleName)
        repeat(dialogs().size) { sb.append(" + dialog") }
        repeat(roots().size - 1 - dialogs().size) { sb.append(" + pop-up") }
        val toasts = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        for (t in toasts.drop(toastsPrinted)) sb.append("\n  toast: ").append(toastText(t))
        toastsPrinted = toasts.size
        weChatSent.forEach { sb.append("\n  WeChat sent: ").append(it) }
        weChatSent.clear()
        fun line(v: TextView) = sb.append("\n  ").append(idName(v).ifEmpty { "-" }).append(": ").append(v.text.toString().replace('\n', ' '))
        for (v in views()) {
            if (v is TextView && v.text.isNotBlank()) {
                line(v)
            } else if (v is EditText) {
                sb.append("\n  ").append(idName(v)).append(": [").append(v.hint ?: "").append("]")
            }
        }
        for (v in roots().flatMap { all(it) }) {
            if (v is TextView && v.isShown && v.text.isNotBlank() && beyondReach(v)) line(v).append("   (off the screen, no scroll reaches it)")
        }
        return sb.toString()
    }

    /** Draws the screen and the windows over it (dialogs, pop-ups) on [canvas] as a frame does: scrolls and pages in motion move on. */
    private fun draw(canvas: Canvas) {
        for (w in roots().reversed()) {
            val o = windowOrigin(w)
            canvas.save()
            canvas.translate(o.x.toFloat(), o.y.toFloat())
            w.draw(canvas)
            canvas.restore()
        }
    }

    /** A frame drawn and not kept (recorded, no pixels). */
    private fun render() {
        val root = current.window.decorView
        Picture().apply { this@AppDriver.draw(beginRecording(maxOf(root.width, 1), maxOf(root.height, 1))); endRecording() }
    }

    /** Saves a PNG of the screen (and the dialogs over it). */
    fun shot(file: File) {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The main-thread scheduler whose work from other threads waits while [holding]. */
    private class HeldScheduler(val main: Scheduler) : Scheduler() {
        override fun createWorker(): Worker {
            val worker = main.createWorker()
            return object : Worker() {
                override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
                    if (Looper.myLooper() != Looper.getMainLooper()) synchronized(held) {
                        if (holding) return Disposables.empty().also { held.add(run) }
                    }
                    return worker.schedule(run, delay, unit)
                }
                override fun dispose() = worker.dispose()
                override fun isDisposed() = worker.isDisposed
            }
        }
    }

    /**
     * The phone's gallery as the MediaStore shows it to the picture picker: the images put in with
     * [picture], each row giving the columns asked for (a COUNT(*) column counts them).
     */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            rows(projection, order)

        /** As the picker asks from Android 11 on: its page ("N offset M") in the SQL limit argument. */
        override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor =
            rows(projection, args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT))

        private fun rows(projection: Array<String>?, page: String?): Cursor {
            val (limit, offset) = Regex("(\\d+) offset (\\d+)", RegexOption.IGNORE_CASE).find(page ?: "")?.destructured
                ?.let { (n, m) -> n.toInt() to m.toInt() } ?: (pictures.size to 0)
            val columns = projection ?: arrayOf("_id", "_data", "mime_type")
            val cursor = MatrixCursor(columns.map { it.substringAfterLast(" AS ") }.toTypedArray())
            for ((i, file) in pictures.withIndex().reversed().drop(offset).take(limit)) {
                val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { o -> file.inputStream().use { BitmapFactory.decodeStream(it, null, o) } }
                cursor.addRow(columns.map { c ->
                    when (c.substringAfterLast(" AS ")) {
                        "_id" -> i + 1L; "_data" -> file.path; "mime_type" -> size.outMimeType; "width" -> size.outWidth
                        "height" -> size.outHeight; "_size" -> file.length(); "bucket_display_name" -> "Camera"; "bucket_id" -> 1L
                        "_display_name" -> file.name; "date_added", "date_modified" -> file.lastModified() / 1000; "count" -> pictures.size
                        "media_type" -> 1; else -> 0
                    }
                })
            }
            return cursor
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(pictures[(uri.lastPathSegment!!.toInt() - 1)], ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Puts the image [file] into the phone's gallery, where the picture picker lists it (newest first). */
    fun picture(file: File): AppDriver {
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        pictures.add(file.absoluteFile)
        return this
    }

    companion object {
        const val WECHAT = "com.tencent.mm"

        /** Work from other threads for the main thread, held while a new screen waits for its first frame. */
        private val held = ArrayList<Runnable>()
        private var holding = false
        /** The images in the phone's gallery ([picture]), oldest first. */
        private val pictures = ArrayList<File>()

        private fun all(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

        /** The words of a toast, whatever its view (the app's ToastManager shows them in a custom one). */
        fun toastText(t: Toast): String = t.view?.let { v -> all(v).filterIsInstance<TextView>().joinToString(" ") { it.text } }
            ?: ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(Shadow.extract(t))?.toString() ?: ""

        /** The words of the last toast shown. */
        fun lastToast(): String = ShadowToast.getLatestToast()?.let { toastText(it) } ?: ""

        /** The intent the WeChat app sends to WXEntryActivity when the user grants the login [request]. */
        fun weChatGrant(code: String, request: Intent? = null): Intent {
            val resp = SendAuth.Resp()
            resp.errCode = 0
            resp.code = code
            resp.state = request?.extras?.let { SendAuth.Req(it).state } ?: "wechat_sdk_demo_test"
            return weChatIntent(resp)
        }

        /** The intent the WeChat app opens WXEntryActivity with to hand it [resp]. */
        fun weChatIntent(resp: BaseResp): Intent {
            val extras = Bundle()
            resp.toBundle(extras)
            val content = "weixin://sendresp?appid=" + LoginActivity.WXCode
            val sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT
            return Intent(MyApplication.getContext(), WXEntryActivity::class.java).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", WECHAT)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, WECHAT))
                .putExtra("_wxapi_command_type", resp.type)
        }
    }
}
