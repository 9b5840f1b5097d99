package com.ralrotia.orange

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import bellenor.cz.uservideo.mvp.CzUserVideo
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserManagerHilt
import dagger.hilt.EntryPoints
import com.ralrotia.orange.dance.CourseServerIml
import com.ralrotia.orange.user.login.LoginMainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import net.core.http.NetClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.OrangeServer
import java.time.Duration

/** The real app (ThisApplication) against the replacement server in-process, signed in as the app's login does. */
class SignedInApp {
    val server: OrangeServer = OrangeServer(0).start()
    val app = RuntimeEnvironment.getApplication()

    init {
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
    }

    fun stop() {
        server.stop()
        System.clearProperty(NetClient.URL_PROPERTY)
    }

    /** The app's own user store (the Hilt singleton the screens' view models get). */
    val profile: UserInfoProfile get() = EntryPoints.get(app, UserManagerHilt.UserManagerEntryPoint::class.java).getUserManager()

    /** Signs in by phone code through LoginManager on the app's user store; answers the user id. */
    fun signIn(phone: String): Long = runBlocking {
        val login = LoginManager(app, profile, LoginHelper())
        login.sendVerifyCode(phone)
        login.verifyCode(phone, server.state.sentCode(phone)!!, LoginExtInfo(true))
        idle()
        profile.getUserId()
    }

    /** Uploads one dance result with its day's calories, as the dance screen does at its end. */
    fun dance(courseId: Long, score: Long = 600, video: String = "") = runBlocking {
        val server = CourseServerIml.getInstance()
        // the interface's second and third names carry the calories and the seconds
        server.updateTargetCalorie(userId = profile.getUserId(), courseId = 45, targetCalorie = 170)
        server.reportDanceData(
            item = CzUserVideo.CZUserVideoItem.newBuilder().setCourseId(courseId).setScore(score).setDuration(170).build(),
            mode = CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, extraInfo = video, pkTargets = emptyList(), courseId = 0L
        )
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** First start: the login screen's protocol dialog, agreed (reports and the upgrade check wait for it). */
    fun agreeOnFirstStart(): AppCompatActivity {
        val login: AppCompatActivity = Robolectric.buildActivity(LoginMainActivity::class.java).setup().get()
        idle()
        val protocol = login.supportFragmentManager.findFragmentByTag("user_protocol") as DialogFragment
        protocol.dialog!!.findViewById<TextView>(R.id.tv_right_text).tap()
        idle()
        return login
    }

    /** Runs the main looper until [done] holds (network answers come back on the main thread). */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // a frame's time on, for the bindings' rebinds on the choreographer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The class of the next activity the app asked to start, or null. */
    fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    fun nextIntent(): Intent? = shadowOf(app).nextStartedActivity
}
