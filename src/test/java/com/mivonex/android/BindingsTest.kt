/*
 * Inflates every generated ViewBinding class under the app theme and gathers each failure, so one
 * run reports all broken layouts together rather than stopping at the first. The class names come
 * from the file names in the databinding source folder, and each class is driven by reflection
 * through its static inflate method.
 */
package com.mivonex.android

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every ViewBinding class finds all its views in the layout it inflates. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingBindsItsLayout() {
        // Wrapping the application in AppTheme gives layouts the theme attributes they resolve
        // while inflating.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory, and list() returns null when the folder
        // is absent, so `!!` fails the test at once there.
        val names = File("src/main/java/com/mivonex/android/databinding").list()!!.map { it.removeSuffix(".java") }
        val failures = ArrayList<String>()
        for (name in names.sorted()) {
            val cls = Class.forName("com.mivonex.android.databinding.$name")
            try {
                // Takes the two-argument inflate(inflater, parent) when a binding has one; the
                // other case uses the three-argument form with attach set to false.
                val withParent = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 2 }
                if (withParent != null) {
                    withParent.invoke(null, inflater, FrameLayout(context))
                } else {
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, FrameLayout(context), false)
                }
            } catch (e: Exception) {
                // Reflection wraps the inflate error in an InvocationTargetException, so its cause
                // is reported where present.
                failures.add("$name: ${(e.cause ?: e)}")
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
