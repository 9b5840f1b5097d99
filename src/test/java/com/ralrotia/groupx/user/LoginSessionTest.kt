/*
 * Robolectric tests that drive phone-code login, session restore, carrier quick login, WeChat
 * login, log out and account cancellation through the app's view models and LoginManager. Each
 * runs against an OrangeServer started for that test. Setup points NetClient at the server through
 * a system property, clears the shared Session and records the LoginEvent, LogoutEvent and
 * AccountCancelledEvent posts from LiveEventBus into events. Helpers read the verify code the
 * server recorded as sent, expect a LogEntry with a given message, and run the main looper, where
 * view-model work and event delivery land, before state is checked.
 */
package com.ralrotia.groupx.user

import android.app.Application
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.core_lib.coroutine.CoreException
import com.ralrotia.groupx.user.login.LoginVerityCodeViewModel
import com.ralrotia.groupx.user.login.LoginViewModel
import com.ralrotia.groupx.user.login.mamanger.LoginEvent
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.manager.AccountCancelledEvent
import com.ralrotia.groupx.user.manager.SessionManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.groupx.user.quick.QuickLoginViewModel
import com.ralrotia.groupx.user.quick.data.QuickLoginHelper
import com.ralrotia.orange.user.UserViewModel
import com.ralrotia.orange.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import net.core.error.LogEntry
import net.core.http.NetClient
import net.core.http.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.OrangeServer

/** Each login, restore, log out and cancellation job through its view model and the session core, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginSessionTest {
    private lateinit var server: OrangeServer
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so profile, loginManager and events start fresh
     * every time; Session is not per instance, hence the clear in start.
     */
    private val profile = UserInfoProfile(app)
    private val loginManager = LoginManager(app, profile, LoginHelper())
    private val events = mutableListOf<Any>()

    @Before fun start() {
        server = OrangeServer(0).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        ContextHolder.init(app)
        Session.clear()
        // Each event class is observed under its qualified name; observeForever keeps the observer
        // for the rest of the run, appending to this test's list.
        listOf(LoginEvent::class, LogoutEvent::class, AccountCancelledEvent::class).forEach { k ->
            LiveEventBus.get<Any>(k.qualifiedName!!).observeForever { events += it }
        }
    }

    @After fun stop() {
        server.stop()
        System.clearProperty(NetClient.URL_PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun phoneLogin(phone: String) = runBlocking {
        loginManager.sendVerifyCode(phone)
        // The code comes from the server's record of what it sent; the !! fails the test if no
        // code was sent for that phone.
        loginManager.verifyCode(phone, server.state.sentCode(phone)!!, LoginExtInfo(true))
        // Lets main-looper work queued by the login run before the caller checks state.
        idle()
    }

    private fun refused(message: String, block: suspend () -> Unit) = runBlocking {
        try {
            block()
            // fail throws an AssertionError, not a LogEntry, so a block that is accepted is not
            // swallowed by the catch below.
            fail("accepted, expected: $message")
        } catch (e: LogEntry) {
            assertEquals(message, e.errorMsg)
        }
    }

    /** Runs the main looper until [done] holds (view-model work runs on Dispatchers.Main). */
    private fun waitUntil(done: () -> Boolean) {
        // 500 rounds with a 10 ms sleep give the condition roughly five seconds or more before the
        // test fails.
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    @Test fun phoneAndCodeLoginStoresTheSessionAndBadInputIsRefused() {
        val vm = LoginVerityCodeViewModel(loginManager)
        refused("invalid phone number") { vm.sendVerifyCode("") }
        vm.enableResend()
        refused("invalid phone number") { vm.sendVerifyCode("138") }
        vm.enableResend()
        runBlocking { vm.sendVerifyCode("13800000001") }
        refused("wrong verify code") { vm.verifyCode("13800000001", "000000") }
        assertFalse(profile.isLogin())
        runBlocking { vm.verifyCode("13800000001", server.state.sentCode("13800000001")!!) }
        idle()
        assertTrue(UserManager.isLoggedIn())
        assertEquals("13800000001", UserManager.getInstance().phoneNumber)
        assertEquals(profile.getUserId(), Session.uid)
        // single() also shows that the refused attempts posted no LoginEvent: exactly one was
        // recorded.
        assertEquals(profile.getUserId(), (events.single() as LoginEvent).userId)
        assertEquals("Orange0001", profile.currentProfile.nickName.get())
    }

    @Test fun storedSessionIsRestoredOnStart() {
        phoneLogin("13800000002")
        val uid = profile.getUserId()
        // Dropping the in-memory session leaves only what the first profile stored, so the new
        // profile and start() must bring back the same uid and key.
        Session.clear()
        val restarted = UserInfoProfile(app)
        LoginManager(app, restarted, LoginHelper()).start()
        assertEquals(uid, restarted.getUserId())
        assertEquals(uid, Session.uid)
        assertEquals(restarted.getSKey(), Session.key)
    }

    @Test fun quickLoginSignsInWithTheCarrierToken() {
        // The shadowed telephony manager supplies the line number and SIM operator for quick
        // login; without a line number quick login info is refused, as the next test shows.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).apply {
            setLine1Number("13800000003")
            setSimOperator("46000")
        }
        val vm = QuickLoginViewModel(QuickLoginHelper(app), loginManager)
        vm.startQuickInfoReq()
        var shown = ""
        // The work runs on Dispatchers.Main, so waitUntil has to turn the looper until the profile
        // shows a login.
        vm.launchInScope {
            val info = vm.getQuickLoginInfo()!!
            shown = vm.maskPhone(info.phone())
            vm.quickLogin(info.token(), "CZ")
        }
        waitUntil { profile.isLogin() }
        // Masking keeps the first three and last four digits: 13800000003 becomes 138****0003.
        assertEquals("138****0003", shown)
        assertEquals("13800000003", profile.getUserInfo().phone)
        assertTrue(Session.isValid)
        vm.cancelMainScope()
    }

    @Test fun quickLoginIsUnavailableWithoutASimNumber() = runBlocking {
        try {
            // No line number is set in this test's shadow, so fetching quick login info throws
            // CoreException.
            QuickLoginHelper(app).fetchQuickLoginInfo()
            fail("no SIM, yet quick login info")
        } catch (_: CoreException) {
        }
    }

    @Test fun weChatLoginUsesTheAuthCodeWeChatHandsBack() = runBlocking {
        // async starts the login, and yield lets it run until it suspends for WeChat's answer;
        // onResp below hands that answer over with the auth code and errCode 0.
        val login = async { LoginViewModel(app, loginManager).fetchUserInfo() }
        yield()
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        activity.onResp(SendAuth.Resp().apply { code = "wx-code-1"; errCode = 0 })
        val user = login.await()
        // The entry activity finishes itself once it has passed the response on.
        assertTrue(activity.isFinishing)
        assertEquals(user.userId, Session.uid)
        assertEquals(user.nickname, UserManager.getInstance().wechatName)
    }

    @Test fun logOutClearsTheSessionAndAsksForTheLoginScreen() = runBlocking {
        phoneLogin("13800000004")
        // Here refreshSession after a login ends in a logout: the session and stored login are
        // gone, and the last event is a LogoutEvent with isSuccess false.
        LoginViewModel(app, loginManager).refreshSession()
        idle()
        assertFalse(UserManager.isLoggedIn())
        assertFalse(UserInfoProfile(app).isLogin())
        assertFalse(Session.isValid)
        assertFalse((events.last() as LogoutEvent).isSuccess)
    }

    @Test fun accountCancellationClearsTheSessionAndSaysSo() = runBlocking {
        phoneLogin("13800000005")
        // logout on a UserViewModel over the signed-in profile ends in account cancellation, with
        // AccountCancelledEvent as the last event.
        UserViewModel(SessionManager(profile)).logout()
        idle()
        assertFalse(UserInfoProfile(app).isLogin())
        assertFalse(Session.isValid)
        assertTrue(events.last() is AccountCancelledEvent)
    }
}
