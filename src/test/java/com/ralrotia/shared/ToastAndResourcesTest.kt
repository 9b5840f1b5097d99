/*
 * Tests ToastHelper's queued toasts and the base_util resource and unit extensions against the
 * Robolectric application. Before each test, ContextHolder is given that application, and these
 * helpers are called without a context.
 */
package com.ralrotia.shared

import android.app.Application
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import com.ralrotia.base_util.ext.dpToPxInt
import com.ralrotia.base_util.ext.getDrawableId
import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.base_util.ext.getString
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ToastHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToastAndResourcesTest {
    private lateinit var app: Application

    @Before
    fun init() {
        app = RuntimeEnvironment.getApplication()
        ContextHolder.init(app)
    }

    /** J14: a toast is shown later on the main thread, replaces the previous one, errors stay long. */
    @Test
    fun errorToastShowsOnMainThreadAndReplacesThePrevious() {
        ToastHelper.showInfoToast("first")
        ToastHelper.showErrorToast("second")
        ToastHelper.showToast("")
        // Nothing is shown before the main looper runs, so each toast call only posts its work to
        // the main thread.
        assertNull(ShadowToast.getLatestToast())

        shadowOf(Looper.getMainLooper()).idle()

        // Three calls produce two toasts, so the empty-text toast is never shown.
        assertEquals(2, ShadowToast.shownToastCount())
        val toast = ShadowToast.getLatestToast()
        // The latest toast uses a custom view with a toast_text field, and it holds the error
        // text.
        assertEquals("second", toast.view!!.findViewById<TextView>(R.id.toast_text).text.toString())
        assertEquals(Toast.LENGTH_LONG, toast.duration)
    }

    /** J4: resource and unit helpers read the application's resources. */
    @Test
    fun resourceAndUnitHelpers() {
        val density = app.resources.displayMetrics.density
        // dpToPxInt adds 0.5 before truncating, so it rounds. At density 1.5, 15dp gives 22.5 +
        // 0.5 = 23 pixels.
        assertEquals((15 * density + 0.5f).toInt(), 15.dpToPxInt())
        // This compares against the literal text in the default resources, so it fails if that
        // string's default wording changes.
        assertEquals("保存失败", R.string.save_fail.getString())
        assertEquals(app.getString(R.string.cancel), getString(R.string.cancel))
        assertEquals(R.drawable.bg_toast, getDrawableId("bg_toast"))
        // The test expects a name with no matching drawable to give 0, not an exception.
        assertEquals(0, getDrawableId("no_such_drawable"))
        // With no format arguments, getFormattedString must give the same text as a plain string
        // lookup.
        assertEquals(app.getString(R.string.goto_set), R.string.goto_set.getFormattedString())
    }
}
