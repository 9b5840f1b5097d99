package com.ralrotia.groupx.user

import android.app.Application
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.core_lib.coroutine.CoreException
import com.ralrotia.groupx.user.login.mamanger.LoginEvent
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.manager.AccountCancelledEvent
import com.ralrotia.groupx.user.manager.SessionManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.groupx.user.quick.data.QuickLoginHelper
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

/** The session core against the replacement server: each login, restore, log out, cancellation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginSessionTest {
    private lateinit var server: OrangeServer
    private val app: Application = RuntimeEnvironment.getApplication()
    private val profile = UserInfoProfile(app)
    private val loginManager = LoginManager(app, profile, LoginHelper())
    private val events = mutableListOf<Any>()

    @Before fun start() {
        server = OrangeServer(0).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        ContextHolder.init(app)
        Session.clear()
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
        loginManager.verifyCode(phone, server.state.sentCode(phone)!!, LoginExtInfo(true))
        idle()
    }

    @Test fun phoneAndCodeLoginStoresTheSessionAndAWrongCodeIsRefused() = runBlocking {
        loginManager.sendVerifyCode("13800000001")
        try {
            loginManager.verifyCode("13800000001", "000000", LoginExtInfo(true))
            fail("wrong code accepted")
        } catch (e: LogEntry) {
            assertEquals("wrong verify code", e.errorMsg)
        }
        assertFalse(profile.isLogin())
        loginManager.verifyCode("13800000001", server.state.sentCode("13800000001")!!, LoginExtInfo(true))
        idle()
        assertTrue(UserManager.isLoggedIn())
        assertEquals("13800000001", UserManager.getInstance().phoneNumber)
        assertEquals(profile.getUserId(), Session.uid)
        assertEquals(profile.getUserId(), (events.single() as LoginEvent).userId)
        assertEquals("Orange0001", profile.currentProfile.nickName.get())
    }

    @Test fun storedSessionIsRestoredOnStart() {
        phoneLogin("13800000002")
        val uid = profile.getUserId()
        Session.clear()
        val restarted = UserInfoProfile(app)
        LoginManager(app, restarted, LoginHelper()).start()
        assertEquals(uid, restarted.getUserId())
        assertEquals(uid, Session.uid)
        assertEquals(restarted.getSKey(), Session.key)
    }

    @Test fun quickLoginSignsInWithTheCarrierToken() = runBlocking {
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).apply {
            setLine1Number("13800000003")
            setSimOperator("46000")
        }
        val info = QuickLoginHelper(app).fetchQuickLoginInfo()
        assertEquals(1, info.getType())
        loginManager.login(info.token(), "CZ", LoginExtInfo(true))
        assertEquals("13800000003", profile.getUserInfo().phone)
        assertTrue(Session.isValid)
    }

    @Test fun quickLoginIsUnavailableWithoutASimNumber() = runBlocking {
        try {
            QuickLoginHelper(app).fetchQuickLoginInfo()
            fail("no SIM, yet quick login info")
        } catch (_: CoreException) {
        }
    }

    @Test fun weChatLoginUsesTheAuthCodeWeChatHandsBack() = runBlocking {
        val login = async { loginManager.fetchUserInfo(LoginExtInfo(true)) }
        yield()
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        activity.onResp(SendAuth.Resp().apply { code = "wx-code-1"; errCode = 0 })
        val user = login.await()
        assertTrue(activity.isFinishing)
        assertEquals(user.userId, Session.uid)
        assertEquals(user.nickname, UserManager.getInstance().wechatName)
    }

    @Test fun logOutClearsTheSessionAndAsksForTheLoginScreen() = runBlocking {
        phoneLogin("13800000004")
        loginManager.refreshLogin(false)
        idle()
        assertFalse(UserManager.isLoggedIn())
        assertFalse(UserInfoProfile(app).isLogin())
        assertFalse(Session.isValid)
        assertFalse((events.last() as LogoutEvent).isSuccess)
    }

    @Test fun accountCancellationClearsTheSessionAndSaysSo() = runBlocking {
        phoneLogin("13800000005")
        SessionManager(profile).clearSession()
        idle()
        assertFalse(UserInfoProfile(app).isLogin())
        assertFalse(Session.isValid)
        assertTrue(events.last() is AccountCancelledEvent)
    }
}
