/*
 * Drives the app's login screens under Robolectric against an OrangeServer started fresh for each
 * test, whose base URL is handed over through a system property and removed afterwards. Each test
 * builds real activities, types into their data-bound fields and taps with click, so the screens'
 * one-second tap filter lets every tap through. waitUntil keeps running the main looper until the
 * app and the server have finished a step. Checks read the latest toast, the queue of started
 * activities, the events in ReportSender.sent, and the state held by UserManager and Session.
 * phoneLogin signs a fresh number in and starts the restart, settings-popup and expired-session
 * tests; settingsPopup must run before homeDialog because it sets home.
 */
package com.ralrotia.orange.user

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.R
import com.ralrotia.orange.SplashActivity
import com.ralrotia.orange.shoot
import com.ralrotia.orange.tap
import com.ralrotia.orange.databinding.DialogLogoutBinding
import com.ralrotia.orange.databinding.HomeFragmentBinding
import com.ralrotia.orange.databinding.LoginMainFragmentBinding
import com.ralrotia.orange.databinding.PhoneLoginFragmentBinding
import com.ralrotia.orange.databinding.QuickLoginFragmentBinding
import com.ralrotia.orange.home.HomeActivity
import com.ralrotia.orange.user.fragment.LogoutDialog
import com.ralrotia.orange.user.login.LoginMainActivity
import com.ralrotia.orange.user.login.PhoneLoginActivity
import com.ralrotia.orange.user.login.QuickLoginActivity
import com.ralrotia.orange.user.protocol.isProtocolAgreed
import com.ralrotia.orange.wxapi.WXEntryActivity
import com.ralrotia.report.ReportSender
import com.tencent.mm.opensdk.modelmsg.SendAuth
import net.core.http.NetClient
import net.core.http.Session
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.OrangeServer
import java.time.Duration

/** The login jobs through the login screens, the settings popup and the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private lateinit var server: OrangeServer
    /**
     * A getter, so each read returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        server = OrangeServer(0).start()
        // Set before any test builds a screen, so every request the screens make during the test
        // sees this server's URL.
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
    }

    @After fun stop() {
        server.stop()
        // Removed so a later test class does not pick up the URL of a stopped server.
        System.clearProperty(NetClient.URL_PROPERTY)
    }

    /**
     * Runs every task already due on the main looper without moving its clock; click is the helper
     * that moves time forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A user's tap on a view on screen, a second after the last (the screens drop taps within a second; the host's clock starts near 0). */
    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001))
        v.tap()
        idle()
    }

    private fun waitUntil(done: () -> Boolean) {
        // The limit is on the wall clock, because idle does not advance it; the 10 ms sleep gives
        // work outside the main looper time to progress between checks.
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            // check throws IllegalStateException with "timed out" once five seconds pass without
            // the condition becoming true.
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    private fun <B : ViewDataBinding> binding(activity: FragmentActivity): B {
        idle()
        // Idles first so the activity's fragments are attached, then returns the binding of the
        // first fragment whose root view has one; firstNotNullOf throws if none has, and a wrong B
        // only fails where the binding is used.
        return activity.supportFragmentManager.fragments.firstNotNullOf { f -> f.view?.let { DataBindingUtil.getBinding<B>(it) } }
    }

    /**
     * Null when no toast was shown or its view has no toast_text. The latest toast stays until a
     * newer one replaces it, so a non-null check also passes on an earlier toast from the same
     * test.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    /**
     * nextStartedActivity takes the oldest start from Robolectric's queue, so each call consumes
     * one start, and null means nothing was started since the last read.
     */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** The protocol box is the layout's first child. */
    private fun tick(protocol: View) = click((protocol as android.view.ViewGroup).getChildAt(0))

    private fun agreeFirstRun(login: FragmentActivity) {
        // The first-run consent dialog under tag "user_protocol"; the cast throws if it is not
        // showing.
        val dialog = login.supportFragmentManager.findFragmentByTag("user_protocol") as DialogFragment
        // tv_right_text is the button that gives consent, as the next assertion in the entry test
        // shows.
        click(dialog.dialog!!.findViewById<TextView>(R.id.tv_right_text))
    }

    private fun phoneLogin(phone: String) {
        // setup takes the activity through create, start and resume before the form is filled.
        val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val b = binding<PhoneLoginFragmentBinding>(screen)
        b.etPhone.setText(phone)
        click(b.tvGetCode)
        // The server records the code it sends for each number, so the loop ends once the request
        // has reached it.
        waitUntil { server.state.sentCode(phone) != null }
        // Copies the code the server issued, so the login that follows is accepted.
        b.etVerCode.setText(server.state.sentCode(phone))
        click(b.tvLogin)
        // A successful login also starts HomeActivity, and that start stays in the queue that
        // started reads.
        waitUntil { UserManager.isLoggedIn() }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun entryAsksForConsentThenTheBoxThenOpensQuickLogin() {
        val login = Robolectric.buildActivity(LoginMainActivity::class.java).setup().get()
        idle()
        // A fresh app has not yet recorded consent to the protocol.
        assertFalse(isProtocolAgreed())
        shoot(login, "login-main-protocol")
        agreeFirstRun(login)
        assertTrue(isProtocolAgreed())
        val b = binding<LoginMainFragmentBinding>(login)
        // With the protocol box still unticked, the phone entry only toasts the agree tip and
        // starts no activity.
        click(b.flPhoneLogin)
        assertEquals(app.getString(R.string.login_agree_user_protocol_tip), toast())
        assertNull(started())
        tick(b.protocolLayout)
        shoot(login, "login-main")
        // No WeChat package is installed in this test, so the WeChat entry toasts that WeChat is
        // missing.
        click(b.flWxLogin)
        assertEquals(app.getString(R.string.user_not_has_wx), toast())
        // Cleared so that single below finds only the report from the next tap and not one from
        // the taps above.
        ReportSender.sent.clear()
        click(b.flPhoneLogin)
        assertEquals(QuickLoginActivity::class.java.name, started())
        // single throws unless exactly one "login_click" event was recorded, and its map must
        // carry type "phone".
        assertEquals("phone", ReportSender.sent.single { it.first == "login_click" }.second["type"])
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun phoneAndCodeLoginRefusesBadInputThenReachesHome() {
        val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val b = binding<PhoneLoginFragmentBinding>(screen)
        // Applies pending data-binding changes at once, so the button states read below are
        // current.
        b.executePendingBindings()
        // the form is the layout the keyboard moves
        for (v in listOf(b.etPhone, b.etVerCode, b.tvGetCode, b.tvLogin)) assertEquals(b.phoneLoginLayout, v.parent)
        // With an empty phone field the get-code button is disabled.
        assertFalse(b.tvGetCode.isEnabled)
        // Three digits are enough to enable the button, yet the number is rejected with the
        // "invalid phone number" toast.
        b.etPhone.setText("138")
        b.executePendingBindings()
        assertTrue(b.tvGetCode.isEnabled)
        click(b.tvGetCode)
        waitUntil { toast() != null }
        assertEquals("invalid phone number", toast())
        // Moves the main looper's clock 61 seconds ahead, so any wait started by the first request
        // on that looper, up to that length, has run out before the second number is tried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        b.etPhone.setText("13800000011")
        click(b.tvGetCode)
        waitUntil { server.state.sentCode("13800000011") != null }
        // A code that differs from the issued one; the login must fail with "wrong verify code"
        // and leave the user signed out.
        b.etVerCode.setText("000000")
        b.executePendingBindings()
        shoot(screen, "phone-login-code-sent")
        b.executePendingBindings()
        assertTrue(b.tvLogin.isEnabled)
        click(b.tvLogin)
        waitUntil { toast() == "wrong verify code" }
        assertFalse(UserManager.isLoggedIn())
        // The code the server actually sent for this number; this login succeeds.
        b.etVerCode.setText(server.state.sentCode("13800000011"))
        click(b.tvLogin)
        waitUntil { UserManager.isLoggedIn() }
        assertEquals("13800000011", UserManager.getInstance().phoneNumber)
        assertEquals(HomeActivity::class.java.name, started())
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun quickLoginShowsTheMaskedNumberAndSignsIn() {
        val noSim = Robolectric.buildActivity(QuickLoginActivity::class.java).setup().get()
        // Without a SIM line number, the quick-login screen closes itself and sends the user to
        // the phone-and-code screen.
        waitUntil { noSim.isFinishing }
        assertEquals(PhoneLoginActivity::class.java.name, started())

        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).apply {
            // Gives the shadowed telephony service a line number and an operator, so quick login
            // has a number to offer.
            setLine1Number("13800000012")
            setSimOperator("46000")
        }
        val screen = Robolectric.buildActivity(QuickLoginActivity::class.java).setup().get()
        val b = binding<QuickLoginFragmentBinding>(screen)
        // The login button becomes enabled only once the screen has read the number.
        waitUntil { b.tvLogin.isEnabled }
        // Masking keeps the first three and last four digits: 13800000012 shows as 138, four
        // stars, then 0012.
        assertEquals("138****0012", b.tvPhone.text.toString())
        shoot(screen, "quick-login")
        // The first tap is refused with the server-protocol tip because the box is not ticked yet.
        click(b.tvLogin)
        waitUntil { toast() != null }
        assertEquals(app.getString(R.string.login_agree_server_protocol_tip), toast())
        tick(b.protocolLayout)
        click(b.tvLogin)
        waitUntil { UserManager.isLoggedIn() }
        assertEquals("13800000012", UserManager.getInstance().phoneNumber)
        assertEquals(HomeActivity::class.java.name, started())
    }

    @Test fun weChatLoginSignsInWithWeChatsAnswer() {
        // a WeChat stand-in installed (not signed as WeChat: the SDK sends it nothing)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(android.content.pm.Signature(byteArrayOf(1)))
        })
        val login = Robolectric.buildActivity(LoginMainActivity::class.java).setup().get()
        agreeFirstRun(login)
        val b = binding<LoginMainFragmentBinding>(login)
        tick(b.protocolLayout)
        ReportSender.sent.clear()
        // The tap itself must be reported as a "login_click" of type "wechat" before any answer
        // arrives.
        click(b.flWxLogin)
        assertEquals("wechat", ReportSender.sent.single { it.first == "login_click" }.second["type"])
        // the WeChat app (a sign-in service) answers its callback activity with the auth code
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
            .onResp(SendAuth.Resp().apply { code = "wx-code-2"; errCode = 0 })
        // onResp with errCode 0 hands the code on to the login flow, which ends with the user
        // signed in.
        waitUntil { UserManager.isLoggedIn() }
        // The login screen finishes itself once WeChat login succeeds, and Home is started.
        assertTrue(login.isFinishing)
        assertEquals(HomeActivity::class.java.name, started())
        // After a WeChat login, the nickname UserManager reports is the WeChat name.
        assertEquals(UserManager.getInstance().wechatName, UserManager.getNickName())
    }

    @Test fun storedSessionTakesARestartedAppHome() {
        phoneLogin("13800000013")
        // The user id from the first login, compared below against the one restored into Session.
        val uid = UserManager.getUserId()
        // a restart: the network client's session is gone, the store stays; start restores it
        Session.clear()
        LoginManager(app, UserInfoProfile(app), LoginHelper()).start()
        assertEquals(uid, Session.uid)
        // Drops the Home start left by phoneLogin, so started reads the start made by
        // SplashActivity.
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        // With a stored session, the splash screen goes straight to Home and not to login.
        assertEquals(HomeActivity::class.java.name, started())
    }

    /**
     * Set by settingsPopup and read by homeDialog, so homeDialog needs settingsPopup to have run
     * first in the same test.
     */
    private lateinit var home: FragmentActivity

    /** Home's settings button opens the popup; its dialogs go to the home fragment's manager. */
    private fun settingsPopup(): PopupWindow {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // genderImage is the settings button on the home fragment.
        click(binding<HomeFragmentBinding>(home).genderImage)
        // The most recently shown popup window in the app, which is the one the tap just opened.
        return shadowOf(app).latestPopupWindow
    }

    /**
     * Searches the child fragment managers of Home's fragments; single throws unless exactly one
     * dialog matches. The default test compares the tag given.
     */
    private fun homeDialog(tag: String? = null, match: (androidx.fragment.app.Fragment) -> Boolean = { it.tag == tag }) =
        home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single(match) as DialogFragment

    @Test fun exitLoginInTheSettingsPopupLandsOnTheLoginScreen() {
        phoneLogin("13800000014")
        val popup = settingsPopup()
        // The exit item only opens a confirmation dialog; the logout itself needs its confirm tap.
        click(popup.contentView.findViewById<View>(R.id.setting_exit_login))
        // Drops the starts left by phoneLogin, so started sees only where the exit leads.
        shadowOf(app).clearNextStartedActivities()
        // In the exit dialog, the left button is the one that confirms.
        click(homeDialog("exit_dialog").dialog!!.findViewById<TextView>(R.id.tv_left_text))
        waitUntil { !UserManager.isLoggedIn() }
        idle()
        // After logging out, the network client no longer holds a valid session.
        assertFalse(Session.isValid)
        assertEquals(LoginMainActivity::class.java.name, started())
    }

    @Test fun accountCancellationClearsTheSessionAndLandsOnTheLoginScreen() {
        phoneLogin("13800000015")
        click(settingsPopup().contentView.findViewById<View>(R.id.setting_logout))
        val dialog = homeDialog { it is LogoutDialog }
        // The dialog's content view carries its data binding, found here through logout_content.
        val b = DataBindingUtil.findBinding<DialogLogoutBinding>(dialog.dialog!!.findViewById(R.id.logout_content))!!
        // This first tap reveals the reason layout; the cancellation is only completed by the tap
        // on tvTitle.
        click(b.tvCancel)
        assertEquals(View.VISIBLE, b.rlReasonLogout.visibility)
        shadowOf(app).clearNextStartedActivities()
        ReportSender.sent.clear()
        click(b.tvTitle)
        waitUntil { !UserManager.isLoggedIn() }
        idle()
        assertFalse(Session.isValid)
        // The cancellation is reported as an "unlogin" event.
        assertTrue(ReportSender.sent.any { it.first == "unlogin" })
        assertEquals(LoginMainActivity::class.java.name, started())
    }

    @Test fun expiredSessionLandsOnTheLoginScreen() {
        phoneLogin("13800000016")
        // the server no longer knows the key the app holds
        Session.set(UserManager.getUserId(), "expired-key")
        shadowOf(app).clearNextStartedActivities()
        // Building Home sends a request with the stale key; the server's refusal signs the user
        // out and leads back to the login screen.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitUntil { !UserManager.isLoggedIn() }
        idle()
        assertEquals(LoginMainActivity::class.java.name, started())
    }
}
