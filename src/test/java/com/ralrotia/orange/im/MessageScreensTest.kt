/*
 * Runs the app's screens after the first-start agreement and sign-in through SignedInApp, with a
 * local HttpServer answering the upgrade strategy path. start() creates both before each test and
 * points the upgrade.server system property at the local server; stop() tears both down and clears
 * the property. The tests cover the IM kick-out dialog on the open screen and the path from a
 * sign-in on another phone through the kick-out, splash and home back to login. They also cover
 * push account binding and routing of a push message, and a forced upgrade dialog shown on the
 * first screen and again on home. idle() runs queued main-looper work; waitFor also sleeps, so
 * replies on other threads can arrive.
 */
package com.ralrotia.orange.im

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.manager.SessionManager
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.SplashActivity
import com.ralrotia.orange.user.login.LoginMainActivity
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.R
import com.ralrotia.orange.home.HomeActivity
import com.ralrotia.orange.personal.UserInfoViewModel
import com.ralrotia.orange.sevenday.fragment.SevenDayFragment
import com.ralrotia.orange.sevenday.viewmodel.SevenDayVM
import com.ralrotia.orange.upgrade.UpgradeTipDialog
import com.ralrotia.push.PushManager
import com.ralrotia.route.DMRouter
import com.ralrotia.route.IDMRouterGlobalInterceptor
import com.sun.net.httpserver.HttpServer
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import com.ralrotia.orange.tap
import org.robolectric.annotation.GraphicsMode
import java.net.InetSocketAddress
import java.time.Duration

/**
 * What IM, push and the upgrade check do on the app's screens once the user has agreed to the
 * protocol (AppInitializer's full start) and signed in.
 */
@RunWith(RobolectricTestRunner::class)
class MessageScreensTest {
    private lateinit var signed: SignedInApp
    private lateinit var upgrade: HttpServer
    /**
     * The body served for the strategy path; the default has code 0 and no data, and a test
     * assigns it before agree() so the first start's upgrade check reads it.
     */
    private var strategy = """{"code":0}"""
    private val app = RuntimeEnvironment.getApplication()
    /** The app's own session store (the one IM and the screens read). */
    private val profile: UserInfoProfile get() = signed.profile

    @Before fun start() {
        signed = SignedInApp()
        // Port 0 lets the system pick a free port; the real port is read back from the address for
        // the property.
        upgrade = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // strategy is read on each request, so a change takes effect without restarting the
        // server.
        upgrade.createContext("/gray/queryTactics") { ex ->
            val body = strategy.toByteArray()
            // The length is the byte count, which differs from the character count for the Chinese
            // text one test serves.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        upgrade.start()
        System.setProperty("upgrade.server", "http://127.0.0.1:${upgrade.address.port}")
    }

    @After fun stop() {
        signed.stop()
        upgrade.stop(0)
        System.clearProperty("upgrade.server")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls cond about every 20 ms for up to 5000 ms; each turn sleeps the test thread and
     * advances the main looper by 20 ms, so background replies and delayed main-thread tasks both
     * run. On timeout, check throws with "no " plus what.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!cond()) {
            check(System.currentTimeMillis() < deadline) { "no $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Returns the screen that is open after agreement; the upgrade test uses it as the screen the
     * first dialog appears on.
     */
    private fun agree(): AppCompatActivity = signed.agreeOnFirstStart()

    private fun signIn(): Long = signed.signIn("13700000021")

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun imForceOfflineShowsTheKickOutDialogOnTheOpenScreen() {
        agree()
        val uid = signIn()
        // Signing in must also sign IM in, as the user's id in decimal.
        assertEquals(uid.toString(), V2TIMManager.getInstance().loginUser)
        val home: AppCompatActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        V2TIMManager.getInstance().kickOffline()
        idle()
        // The kick-out dialog is looked up by the kick_out tag on the home activity's own manager;
        // the !! below fails the test if it was never added.
        val dialog = home.supportFragmentManager.findFragmentByTag("kick_out") as DialogFragment?
        assertTrue(dialog!!.dialog!!.isShowing)
        shoot(home, "kick-out-dialog")
    }

    @Test fun aSignInOfTheUserOnAnotherPhoneReturnsThisOneToLoginAfterTheKickOut() {
        agree()
        val phone = "13700000022"
        signed.signIn(phone)
        val home: AppCompatActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // home's first calls (the sport record, the seven-day info and plan) are answered before the other phone ends this session
        val homeFragment = home.supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG")!!
        // Waits for the record text, the seven-day info and every seven-day dialog's plan, so none
        // of these calls is still outstanding when the session ends.
        waitFor("home's answers") {
            ViewModelProvider(homeFragment)[UserInfoViewModel::class.java].infoText.get() != null &&
                ViewModelProvider(homeFragment)[SevenDayVM::class.java].activityInfoLiveData.value != null &&
                home.supportFragmentManager.fragments.filterIsInstance<SevenDayFragment>()
                    .all { ViewModelProvider(it)[SevenDayVM::class.java].planLiveData.value != null }
        }
        // Empties the queue of started intents, so the next ones read are those caused by the
        // kick-out.
        while (signed.nextIntent() != null) Unit
        // the same account signs in on another phone: the server ends this session, IM kicks this client out
        runBlocking {
            // A second device id for the same phone; the code read back from the server's state is
            // the one it just sent for this phone.
            LoginHelper().sendVerifyCode(phone, "other-phone")
            LoginHelper().checkVerifyCode(phone, signed.server.state.sentCode(phone)!!, "other-phone")
        }
        idle()
        val kick = home.supportFragmentManager.findFragmentByTag("kick_out") as DialogFragment
        // Tapping tv_right_text is expected to start the splash screen.
        kick.dialog!!.findViewById<TextView>(R.id.tv_right_text).tap()
        idle()
        // OK goes to the splash, which still finds the stored session and opens home; home's calls get "session expired"
        val splash = signed.nextIntent()!!
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // Each expected intent is launched by hand, because Robolectric records startActivity
        // without opening the activity.
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        idle()
        val next = signed.nextIntent()!!
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        // Reaching the login screen, with UserManager reporting signed out, shows that the ended
        // session was cleared once home's calls came back.
        waitFor("the login screen") { signed.nextStarted() == LoginMainActivity::class.java.name }
        assertFalse(UserManager.isLoggedIn())
    }

    @Test fun pushFollowsTheAccountAndAMessageGoesToItsRoute() {
        agree()
        val uid = signIn()
        // Push is bound with the user's id as its account.
        assertEquals(uid.toString(), PushManager.getInstance().account)

        val routed = mutableListOf<DMRouter.DMRouteNavigator>()
        // Records every navigator the router passes to global interceptors.
        val recorder = IDMRouterGlobalInterceptor { routed += it; false }
        DMRouter.getInstance().addGlobalInterceptor(recorder)
        // try/finally removes the interceptor even when an assertion fails, so later tests in the
        // same JVM don't keep recording into this list.
        try {
            // dispatch hands a data bundle with a page key to the push listener as a delivered
            // message.
            PushManager.getInstance().dispatch(Bundle().apply { putString("page", "home") })
            idle()
            // The listener hands the message to the route "push"; no screen has that route (gap R6),
            // so nothing opens. (Earlier tests' apps in this JVM added the same listener again.)
            assertTrue(routed.isNotEmpty())
            // Every recorded navigation, including those from listeners that earlier apps added,
            // must target host "push" and carry no intent.
            for (push in routed) {
                assertEquals("push", push.uri.host)
                assertNull(push.intent)
            }
        } finally {
            DMRouter.getInstance().removeGlobalInterceptor(recorder)
        }

        // Clearing the session is expected to unbind push, leaving an empty account.
        runBlocking { SessionManager(profile).clearSession() }
        idle()
        assertEquals("", PushManager.getInstance().account)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun forcedUpgradeShowsOnTheOpenScreenAndAgainOnTheNext() {
        // Set before agree(), so the first start's check sees a forced upgrade with this title and
        // content.
        strategy = """{"code":0,"data":{"title":"新版本 2.0","content":"更流畅的舞蹈课","forceUpgrade":true,
            "apkBasicInfo":{"versionName":"2.0","buildNo":200,"downloadUrl":"http://127.0.0.1:1/orange-2.0.apk"}}}"""
        val login = agree()
        fun shown(activity: AppCompatActivity) =
            activity.supportFragmentManager.fragments.filterIsInstance<UpgradeTipDialog>().firstOrNull()
        // The dialog appears only after the HTTP reply, so it is polled for rather than checked
        // after a single idle.
        waitFor("upgrade dialog") { shown(login) != null }
        val dialog = shown(login)!!
        assertEquals("新版本 2.0", dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("更流畅的舞蹈课", dialog.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        shoot(login, "upgrade-on-login")

        signIn()
        val home: AppCompatActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // A fresh HomeActivity shows the dialog again after one idle, so moving on to another
        // screen does not get past a forced upgrade.
        assertTrue(shown(home) != null)
    }
}
