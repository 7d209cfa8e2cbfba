package com.mivonex.android.project

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.mivonex.android.AppDriver
import com.mivonex.android.MainActivity3
import com.mivonex.android.MyApplication
import com.mivonex.android.TestApp
import com.mivonex.android.address.model.AddressModel
import com.mivonex.android.baseHttp.manager.PermissionRecordManager
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.utils.location.LocationAddressManager
import org.robolectric.RuntimeEnvironment

/**
 * This package's helpers over AppDriver: a person scrolls long pages, so views are looked up by
 * being shown (not by being inside the small test window); the front dialog is the last one still
 * showing (the loading dialog comes and goes above the others).
 */
internal object JobScreens {
    /** The main screen for a signed-in (or not) user in Chengdu, as after the city pick. */
    fun openMain(signedIn: Boolean = true): AppDriver {
        TestApp.agreePrivacy()
        UserMessageManager.saveSelectAddress(MyApplication.getContext(), AddressModel().apply { name = "成都"; code = 510100 })
        LocationAddressManager.currentCityCode = 510100
        PermissionRecordManager.setPermissionDialogStatus(PermissionRecordManager.isShowLocationDialog, false)
        // The app's preferences object outlives a test (SharePreferenceUtils keeps the first one),
        // so a signed-out start clears the account the way the app does.
        if (signedIn) TestApp.signIn() else UserTokenManager.saveAccountMessage(MyApplication.getContext(), null)
        val app = AppDriver().also { driver = it }.start(Intent(RuntimeEnvironment.getApplication(), MainActivity3::class.java))
        app.settle(1500)
        front()?.dismiss() // the service notice
        return app.settle(300)
    }

    /** The last dialog still showing over the front screen (not the loading spinner). */
    fun front(): Dialog? = driver!!.dialogs().lastOrNull { !isLoading(it) }

    private var driver: AppDriver? = null

    /** The app's LoadingForCommonDialog (its small view holds only the spinner and "Loading"). */
    private fun isLoading(d: Dialog) = all(d.window!!.decorView).let { vs -> vs.size < 10 && vs.any { idName(it) == "loadingText" } }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun idName(v: View): String =
        if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""

    /** The shown views of the front dialog, or of the screen when none is showing. */
    fun AppDriver.shown(): List<View> = all(front()?.window?.decorView ?: current.window.decorView).filter { it.isShown }

    fun AppDriver.view(key: String): View = shown().let { vs ->
        vs.firstOrNull { idName(it) == key } ?: vs.firstOrNull { it is TextView && it.text.toString() == key }
            ?: vs.firstOrNull { it is TextView && it.text.toString().contains(key) }
            ?: throw NoSuchElementException("no '$key' on ${texts()}")
    }

    fun AppDriver.tap(key: String, ms: Long = 1500): AppDriver {
        var v: View? = view(key)
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view(key)).performClick()
        return settle(ms)
    }

    fun AppDriver.enter(key: String, text: String): AppDriver {
        (view(key) as EditText).setText(text)
        return settle(300)
    }

    fun AppDriver.textOf(key: String): String = (view(key) as TextView).text.toString()

    /** The shown texts of the front dialog or screen. */
    fun AppDriver.texts(): List<String> =
        shown().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    fun AppDriver.closeFront(): AppDriver { front()?.onBackPressed(); return settle(300) }

    /** The words of the last toast (ToastManager shows them in a custom view). */
    fun lastToast(): String = AppDriver.lastToast()
}
