/*
 * Checks CoreBaseActivity.launch with a loading tip. Inside the block the LoadingComponent
 * fragment is already shown; the block then throws a LogEntry. Afterwards the fragment is gone,
 * onError has received the exception, and a toast shows the fixed network-error text. Since the
 * test runs on a plain Application, the @Before step sets up ContextHolder and installs the
 * loading and log handlers before any activity is built.
 */
package com.ralrotia.shared

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.core_lib.CoreBaseActivity
import com.ralrotia.core_lib.handler.LoadingHandlers
import com.ralrotia.core_lib.handler.LogBridge
import com.ralrotia.orange.R
import com.ralrotia.orange.base.InfoLogFunction
import com.ralrotia.orange.base.LoadingHideFunction
import com.ralrotia.orange.base.LoadingShowFunction
import net.core.error.LogEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J1: work launched from an activity shows the loading dialog, hides it, and toasts a server error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchWithLoadingTest {
    class HostActivity : CoreBaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate, so the activity is created with the app's theme and not
            // the default of the plain test application.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Before
    fun installHandlers() {
        // as AppInitializer.initialize installs them
        ContextHolder.init(RuntimeEnvironment.getApplication())
        LoadingHandlers.setShowHandler(LoadingShowFunction)
        LoadingHandlers.setHideHandler(LoadingHideFunction)
        LogBridge.setInfoLogger(InfoLogFunction)
    }

    @Test
    fun serverErrorDismissesLoadingAndToasts() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        var loadingShown = false
        var errorSeen: Exception? = null

        activity.launch(activity.uiContext, loadTip = "loading", onError = { errorSeen = it }) {
            // Read inside the block because the fragment is removed again by the time the test
            // idles.
            loadingShown = fm.findFragmentByTag("LoadingComponent") != null
            // The failure handed to launch; it must end the loading state and produce the toast
            // checked below.
            throw LogEntry(9002, 0, "timeout", null)
        }
        // Runs the launched work, its error handling and the dialog removal queued on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(loadingShown)
        assertNull(fm.findFragmentByTag("LoadingComponent"))
        assertTrue(errorSeen is LogEntry)
        val toastText = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text
        // The toast text is compared literally against the message shown for this error.
        assertEquals("网络异常，请稍后再试", toastText.toString())
    }
}
