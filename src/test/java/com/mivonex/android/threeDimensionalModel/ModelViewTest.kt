/*
 * Checks the member tab's 3D model entry: a gesture password stored through UserMessageManager
 * guards it, and the lock is drawn with synthetic touches. After that, the model screen either
 * shows the account's face model, shows that there is none, or reports a broken file. returnResult
 * hands the finished gesture screen's result to MainActivity3 itself. The gesture field keeps that
 * activity between calls while it stays open after a wrong pattern. Accounts and model records are
 * added straight to TestApp's store, and the account is then signed in through TestApp.
 */
package com.mivonex.android.threeDimensionalModel

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Data
import backend.FaceModel
import com.mivonex.android.AppDriver
import com.mivonex.android.MainActivity3
import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.TestApp
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.plyManager.ModelSurfaceView
import com.mivonex.android.user.GestureVerifyActivity
import com.mivonex.android.user.gestureView.Lock9View
import com.mivonex.android.utils.FileStructure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The member tab's "3D模型" behind the gesture lock, then the downloaded face model. */
@RunWith(RobolectricTestRunner::class)
class ModelViewTest {

    @Test
    fun gestureOpensMyDownloadedFaceModel() {
        // Model files left by earlier runs are removed, so none are found on disk already.
        FileStructure.getInstance().clearAllModelFile()
        TestApp.signIn()
        val main = openMemberTab()
        // The gesture is stored after the launch and before the click, so the click leads to
        // GestureVerifyActivity.
        setGesture("1235")
        main.click("3D模型")
        assertTrue(main.current is GestureVerifyActivity)

        // Nodes 1, 2, 3, 5 are the stored pattern "1235".
        drawAndReturn(main, 1, 2, 3, 5)

        val see = main.current as ThreeDimensionalModelSeeActivity
        // Waits up to 10000 for the first child of container_view to be the model's surface view.
        assertTrue(TestApp.waitUntil(10000) { see.container_view.getChildAt(0) is ModelSurfaceView })
        main.settle()
        assertEquals(null, main.dialog)
        assertEquals("2024-05-20", main.text("timeText"))
        // The unpacked model must exist as a file under modelPath.
        assertTrue(File(FileStructure.getInstance().modelPath, "M10001-1/face.ply").isFile)
        main.click("broadsideBt")
        assertTrue(main.screen(), main.dialog != null && main.find("A-上庭").isShown && main.find("6.1").isShown)
    }

    @Test
    fun wrongGestureKeepsTheModelsLocked() {
        TestApp.signIn()
        val main = openMemberTab()
        setGesture("1235")
        main.click("3D模型")

        // The pattern 1, 4, 7, 8 differs from "1235".
        drawAndReturn(main, 1, 4, 7, 8)
        // Five attempts were stored, and one wrong pattern leaves 4.
        assertEquals("手势密码不正确,剩余尝试次数4次", main.text("hintDescTv"))

        main.click("back")
        // The gesture screen was not finishing after the wrong pattern, so the gesture field still
        // holds it. After back it is finishing, and its result reaches the main screen.
        returnResult(main)
        assertTrue(main.screen(), main.current is MainActivity3)
    }

    @Test
    fun accountWithoutModelSeesNone() {
        // null adds no model record, so the new account has none.
        newAccount(null)
        val main = openMemberTab()
        main.click("3D模型")
        main.settle(1000)
        assertEquals("没有模型", main.text("timeText"))
        assertEquals(View.VISIBLE, main.current.requireViewById<View>(R.id.noData).visibility)
    }

    @Test
    fun brokenModelFileShowsUnzipErrorWithRetry() {
        // nanoTime makes a model id that no earlier run has cached.
        val id = "M-broken-" + System.nanoTime()
        newAccount("seed/models/$id")
        val main = openMemberTab()
        // The cached download is cut off halfway (its name is what FileDownloadManager saves).
        FileStructure.getInstance().isCreateModelDirPath()
        val whole = FaceModel.obfuscatedZip()
        File(FileStructure.getInstance().modelPath, "$id.pdat").writeBytes(whole.copyOf(whole.size / 2))

        main.click("3D模型")
        // The toast has a custom view, so its text is read through toastText.
        assertTrue(TestApp.waitUntil(5000) { toastText() == "解压失败" })
        main.settle()
        assertTrue(main.screen(), main.find("解压文件失败是否重试？").isShown && main.find("重试").isShown)
        // No model view was added after the failed unzip.
        assertTrue(main.current.requireViewById<ViewGroup>(R.id.container_view).childCount == 0)
    }

    /** The app launched (signed in), its dialogs closed as a user does, and on the member tab ("我的"). */
    private fun openMemberTab(): AppDriver {
        TestApp.agreePrivacy()
        val app = AppDriver().launch().settle(3000)
        // the service notice has no close button: the back key closes it
        if (app.screen().contains("服务通知")) app.back()
        // The location explanation is refused and a city is then picked by hand, which brings the
        // app to the main screen.
        if (app.screen().contains("权限申请说明")) app.click("不同意").click("成都")
        app.click("我的")
        assertTrue(app.screen(), app.current is MainActivity3)
        return app
    }

    /** A gesture password as GestureSettingActivity stores it on success. */
    private fun setGesture(pattern: String) {
        val ctx = MyApplication.getContext()
        // Five remaining attempts, so a wrong pattern leaves 4.
        UserMessageManager.setGestureSurplusCount(ctx, 5)
        UserMessageManager.setIsOpenGesture(ctx, true)
        UserMessageManager.setGesturePwd(ctx, pattern)
    }

    /** A fresh signed-in account, with one model record at [modelPath] if given. */
    private fun newAccount(modelPath: String?) {
        // Taking n modulo 100000000 keeps it to at most eight digits. %08d pads it, so the phone
        // is always 137 plus eight digits, e.g. n = 42 gives 13700000042.
        val n = System.nanoTime() % 100_000_000
        val data = TestApp.server.getStore().getData()
        val user = Data.User().apply {
            accountId = "3D$n"; phone = "137" + "%08d".format(n); password = "pw$n"; name = "模型$n"; profileDone = true
        }
        // The lists are changed while holding the store's own lock.
        synchronized(TestApp.server.getStore()) {
            data.users.add(user)
            if (modelPath != null) {
                data.models.add(Data.Model3d().apply {
                    // The model id is the last part of the path: "seed/models/M-broken-5" gives
                    // "M-broken-5".
                    accountId = user.accountId; modelId = modelPath.substringAfterLast('/')
                    this.modelPath = modelPath; time = "2024-06-01 09:00:00"
                })
            }
        }
        TestApp.signIn(user.phone, user.password)
    }

    /** Draws the pattern on the lock (nodes 1..9) and hands its result back to the member screen. */
    private fun drawAndReturn(app: AppDriver, vararg nodes: Int) {
        val v = app.current.requireViewById<Lock9View>(R.id.lock_9_view)
        val w = (v.width - v.paddingLeft - v.paddingRight).toFloat()
        val h = (v.height - v.paddingTop - v.paddingBottom).toFloat()
        // The grid is three cells across the smaller of the padded width and height, centred along
        // the longer side.
        val cell = minOf(w, h) / 3
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, node: Int) {
            // The node's column is (node - 1) % 3 and its row is (node - 1) / 3. Node 5 gives
            // column 1 and row 1, the centre of the grid, and the touch lands at the middle of
            // that cell.
            val x = v.paddingLeft + (w - cell * 3) / 2 + cell * ((node - 1) % 3) + cell / 2
            val y = v.paddingTop + (h - cell * 3) / 2 + cell * ((node - 1) / 3) + cell / 2
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        touch(MotionEvent.ACTION_DOWN, nodes.first())
        // The move events pass through every node, the first one included, so each node is hit.
        nodes.forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, nodes.last())
        returnResult(app)
    }

    private var gesture: Activity? = null

    /** Delivers a finished GestureVerifyActivity's result to MainActivity3, as Android does. */
    private fun returnResult(app: AppDriver) {
        // The gesture activity is taken from current on the first call and kept in the field, so a
        // later call still finds it after it has stopped being current.
        val g = gesture ?: (app.current as GestureVerifyActivity).also { gesture = it }
        app.settle()
        // Only a finishing activity has a result to hand over. Otherwise the field keeps it for
        // the next call.
        if (g.isFinishing) {
            shadowOf(app.current).receiveResult(g.intent, shadowOf(g).resultCode, shadowOf(g).resultIntent)
            gesture = null
            app.settle(1000)
        }
    }

    /**
     * The toast's view is searched depth first, and its first non-blank TextView text is returned,
     * or null if there is no toast or view.
     */
    @Suppress("DEPRECATION")
    private fun toastText(): String? =
        (ShadowToast.getLatestToast()?.view as? ViewGroup)?.let { root ->
            fun texts(v: View): List<String> = when (v) {
                is TextView -> listOf(v.text.toString())
                is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else -> emptyList()
            }
            texts(root).firstOrNull { it.isNotBlank() }
        }
}
