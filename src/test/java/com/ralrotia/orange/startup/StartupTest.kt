/*
 * Boots the real ThisApplication on Robolectric with a SignedInApp host and checks start-up
 * behaviour. It covers splash routing with and without a session, URI and named routes through
 * DMRouter, the forced-offline and RPC-error events on LiveEventBus, the per-activity
 * interceptors, and the Hilt view model set. Each test gets a new SignedInApp in start and stops
 * it in stop. For the duration of the test, the upgrade.server property points the upgrade check
 * at that host's server. Most checks call idle() to drain the main looper first, so posted events,
 * dialogs and started activities are visible before the assertions.
 */
package com.ralrotia.orange.startup

import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManagerHolder
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.orange.interceptor.AbnormalDialogData
import com.ralrotia.orange.interceptor.PagPathProvider
import com.ralrotia.orange.upgrade.UpgradeTipDialog
import org.libpag.PAGView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.groupx.user.login.mamanger.ForceOfflineEvent
import com.ralrotia.orange.home.HomeActivity
import com.ralrotia.orange.web.WebViewActivity
import com.ralrotia.report.ReportSender
import com.ralrotia.route.DMRouter
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.home.HomeServerImpl
import com.ralrotia.orange.util.ext.RpcErrorEvent
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import net.core.error.LogEntry
import net.core.http.Session
import com.ralrotia.orange.SplashActivity
import com.ralrotia.orange.base.ThisApplication
import com.ralrotia.orange.user.login.LoginMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.ralrotia.orange.SignedInApp
import com.ralrotia.orange.shoot
import org.robolectric.annotation.GraphicsMode

/** The app's own start under its host: ThisApplication, the Hilt graph, the splash routing. */
@RunWith(RobolectricTestRunner::class)
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class StartupTest {
    /**
     * lateinit because it is created per test in start; server reads through it, so neither may be
     * touched before start has run.
     */
    private lateinit var signed: SignedInApp
    private val server get() = signed.server

    @Before fun start() {
        signed = SignedInApp()
        // the agreement starts the upgrade check: this machine, not the upgrade SDK's host
        System.setProperty("upgrade.server", server.baseUrl)
    }

    @After fun stop() {
        signed.stop()
        // Clearing the property keeps this test's server address from reaching later tests that
        // run in the same JVM.
        System.clearProperty("upgrade.server")
    }

    @Test fun splashWithoutSessionOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() is ThisApplication)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Draining the main looper runs whatever the splash posted, so the started activity is
        // recorded before nextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginMainActivity::class.java.name, next.component!!.className)
    }

    private fun idle() = signed.idle()

    private fun signIn() = signed.signIn("13700000001")

    private fun agreeOnFirstStart() = signed.agreeOnFirstStart()

    @Test fun splashWithSessionOpensHomeAndFinishes() {
        signIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // isFinishing shows that the splash finished itself after routing home.
        assertTrue(splash.isFinishing)
    }

    @Test fun routeByUriGivesQueryAsExtrasAndReportsThePage() {
        agreeOnFirstStart()
        // The target URL is encoded so its slashes and colon stay inside the url query value; the
        // router is expected to hand back both query parameters as string extras.
        val uri = "cz://webview?url=" + Uri.encode(server.baseUrl + "help") + "&title=Help"
        assertTrue(DMRouter.getInstance().buildForUrl(uri).jump())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals(server.baseUrl + "help", intent.getStringExtra("url"))
        assertEquals("Help", intent.getStringExtra("title"))
        // Clearing the recorded reports separates the page events of the WebViewActivity below
        // from those raised during start-up and routing.
        ReportSender.sent.clear()
        Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().pause()
        // Only the web_ events are kept, in send order, so other reports sent during the
        // activity's life do not affect the check.
        assertEquals(listOf("web_enter", "web_exit"), ReportSender.sent.map { it.first }.filter { it.startsWith("web_") })
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun feedbackAndUserInfoPagesOpenByTheirRoutes() {
        agreeOnFirstStart()
        for (route in listOf("feedback", "show_user_info")) {
            assertTrue(DMRouter.getInstance().build(route).jump())
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // The page class is loaded by name from the routed intent, so each route's page is
            // built with the very intent the router produced.
            val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
            idle()
            shoot(page, route)
        }
    }

    @Test fun forcedOfflineShowsTheKickOutDialog() {
        signIn()
        val home: AppCompatActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The bus key is the event class's qualified name, the same key the post below uses; the
        // dialog is then looked up by its kick_out tag.
        LiveEventBus.get<Any>(ForceOfflineEvent::class.qualifiedName!!).post(ForceOfflineEvent())
        idle()
        val dialog = home.supportFragmentManager.findFragmentByTag("kick_out") as DialogFragment?
        assertNotNull(dialog)
        assertTrue(dialog!!.dialog!!.isShowing)
    }

    @Test fun expiredSessionPostsRpcErrorAndRequestsAreReported() {
        agreeOnFirstStart()
        signIn()
        val errors = mutableListOf<Any>()
        // observeForever collects everything posted on the RpcErrorEvent key for the rest of the
        // test.
        LiveEventBus.get<Any>(RpcErrorEvent::class.qualifiedName!!).observeForever { errors += it }
        // The sign-in's own request has already produced a timing report for the login check call,
        // which shows that requests are reported.
        assertTrue(ReportSender.sent.any { it.first == "req_report_time_long" && it.second["server_name"] == "loginservice/LoginCheckVcode" })
        ReportSender.sent.clear()
        // Replacing the session token for the signed-in uid makes the next request fail with the
        // expired-session code checked below, 9005.
        Session.set(UserManager.getUid(), "expired")
        // runCatching keeps the failure as a value, so the IO call can be awaited with isCompleted
        // and its exception read afterwards.
        val call = GlobalScope.async(Dispatchers.IO) { runCatching { HomeServerImpl.getInstance().getUserSportRecord(UserManager.getUid()) } }
        signed.waitUntil { call.isCompleted }
        idle()
        assertEquals(9005, (call.getCompleted().exceptionOrNull() as LogEntry).code)
        // each earlier test's app registered its own TRPC listener and monitor (statics of one JVM)
        assertTrue(errors.isNotEmpty() && errors.all { it is RpcErrorEvent })
        // first() throws if no req_report_err was sent, so this line also asserts that an error
        // report exists.
        val report = ReportSender.sent.first { it.first == "req_report_err" }.second
        assertEquals("9005", report["err_type"])
    }

    @Test fun interceptorsDressEachActivity() {
        val first = Robolectric.buildActivity(LoginMainActivity::class.java).setup()
        val login: AppCompatActivity = first.get()
        idle()
        assertEquals(login, ContextHolder.getCurrentActivity())
        val decor = login.window.decorView as ViewGroup
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY != 0)
        val metrics = login.resources.displayMetrics
        // The density is scaled so the screen is 360 units tall; for example, a 1920-pixel-high
        // display would get 1920 / 360 ≈ 5.333.
        assertEquals(metrics.heightPixels / 360f, metrics.density, 0.001f)
        // the PAG background behind the content, the click layer on top; a touch plays a click animation
        assertEquals((login as PagPathProvider).pagPath, (decor.getChildAt(0) as PAGView).path)
        val clicks = decor.getChildAt(decor.childCount - 1) as FrameLayout
        // A DOWN touch at (50, 50) on the top click layer must add a PAGView as its first child,
        // playing the normal click animation.
        clicks.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        assertEquals("assets://pag/click_normal.pag", (clicks.getChildAt(0) as PAGView).path)
        // a dialog event shows on the activities that observe it
        LiveEventBus.get<Any>(AbnormalDialogData::class.qualifiedName!!).post(AbnormalDialogData("T", "C", "2.0", false))
        idle()
        // The posted data must make the login activity add an UpgradeTipDialog.
        assertTrue(login.supportFragmentManager.fragments.any { it is UpgradeTipDialog })
        // back from a second screen: the one in front again is the current activity
        first.pause()
        val second = Robolectric.buildActivity(LoginMainActivity::class.java).setup().pause()
        first.resume()
        second.stop().destroy()
        assertEquals(login, ContextHolder.getCurrentActivity())
    }

    @Test fun hiltMakesEveryViewModelItKnows() {
        val login: AppCompatActivity = Robolectric.buildActivity(LoginMainActivity::class.java).setup().get()
        // getViewModelKeySet is not public on the generated component, so it is reached by
        // reflection with isAccessible set before invoking it.
        val component = (login as GeneratedComponentManagerHolder).generatedComponent()
        @Suppress("UNCHECKED_CAST")
        val keys = component.javaClass.getDeclaredMethod("getViewModelKeySet").apply { isAccessible = true }
            .invoke(component) as Set<String>
        // The count pins how many view models Hilt knows; adding or removing one means updating
        // it.
        assertEquals(23, keys.size)
        // Each key is a class name, and the activity's ViewModelProvider must return an instance
        // of exactly that class, showing the Hilt factory can build every one.
        keys.forEach {
            @Suppress("UNCHECKED_CAST")
            assertEquals(it, ViewModelProvider(login)[Class.forName(it) as Class<ViewModel>].javaClass.name)
        }
    }
}
