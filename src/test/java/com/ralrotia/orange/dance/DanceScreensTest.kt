package com.ralrotia.orange.dance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bellenor.cz.course.mvp.MvpCzManagementCourse
import com.google.gson.JsonParser
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.dance.singledance.CourseData
import com.ralrotia.orange.dance.singledance.SingleDanceActivity
import com.ralrotia.route.DMRouter
import kotlinx.coroutines.runBlocking
import net.core.http.NetClient
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSurfaceView
import server.OrangeServer
import java.io.File
import java.time.Duration
import java.util.zip.ZipInputStream

/**
 * The dance screens as the app joins them: single_dance (camera and pose stand-ins feeding the real
 * scoring) → dance_end → dance_result, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class DanceScreensTest {
    @get:Rule val dir = TemporaryFolder()
    private lateinit var server: OrangeServer
    private val app = RuntimeEnvironment.getApplication()

    /** A short course: 6 s, anchors at 2 s and 4 s. */
    @Before fun start() {
        val seed = dir.newFile("seed.textproto")
        seed.writeText(File("stubs/server/seed.textproto").readText() + """
            Courses { CourseID: 1009 CourseTitle: "Quick Steps" Name: "Quick Steps" CoachName: "Lily" Mode: 1 DanceType: 1
              Difficulty: 1 Duration: 6 Calorie: 20 Status: 1 BizId: "CZ" ThresholdStars: 3
              PlayUrl: "{base}files/video/1009.mp4" VideoUrl: "{base}files/video/1009.mp4" CourseConfig: "{base}files/course/1009.zip" }
        """.trimIndent())
        server = OrangeServer(0, seed).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        System.setProperty(Downloader.HTTPS_PROPERTY, "false")
        val frames = dir.newFile("frames.nv21").apply { writeBytes(ByteArray(64 * 48 * 3 / 2)) }
        System.setProperty("camera.frames", frames.path)
        System.setProperty("camera.size", "64x48")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        runBlocking {
            val login = LoginManager(app, UserInfoProfile(app), LoginHelper())
            login.sendVerifyCode("13700000001")
            login.verifyCode("13700000001", server.state.sentCode("13700000001")!!, LoginExtInfo(true))
        }
        idle()
    }

    @After fun stop() {
        server.stop()
        listOf(NetClient.URL_PROPERTY, Downloader.HTTPS_PROPERTY, "camera.frames", "camera.size", "pose.keypoints")
            .forEach { System.clearProperty(it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Real time and the main looper's clock advance together until [done] or [seconds] pass. */
    private fun runFor(seconds: Int, done: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** The coach's poses from the course's dance file, as pose-engine lines in 640x480 frame pixels. */
    private fun poseFile(transform: (Float, Float) -> Pair<Float, Float>): File {
        val zip = ZipInputStream(server.state.file("course/1009.zip")!!.inputStream())
        var json = ""
        while (true) {
            val e = zip.nextEntry ?: break
            if (e.name == "coach_bone.json") json = zip.readBytes().decodeToString()
        }
        val lines = JsonParser.parseString(json).asJsonObject["points"].asJsonArray.map { p ->
            val v = p.asJsonObject["point"].asJsonArray.map { it.asFloat }
            (0 until 16).joinToString(" ") { j ->
                val (x, y) = transform(v[j * 2], v[j * 2 + 1])
                "${x * 640} ${y * 480} 0.9"
            } + " 1"
        }
        return dir.newFile().apply { writeText(lines.joinToString("\n")) }
    }

    private fun course() = CourseData(MvpCzManagementCourse.CZCourseVideo.newBuilder().setCourseID(1009)
        .setCourseTitle("Quick Steps").setName("Quick Steps").setDuration(6).setCalorie(20)
        .setPlayUrl(server.baseUrl + "files/video/1009.mp4").setCourseConfig(server.baseUrl + "files/course/1009.zip").build())

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    /** The host's part: the preview surface appears (Robolectric does not create it by itself). */
    private fun showSurface(activity: Activity) {
        val view = find(activity.window.decorView, SurfaceView::class.java)!!
        val surface = Surface(SurfaceTexture(0))
        val holder = object : ShadowSurfaceView.FakeSurfaceHolder() {
            override fun getSurface() = surface
        }
        shadowOf(view).fakeSurfaceHolder.callbacks.forEach {
            it.surfaceCreated(holder)
            it.surfaceChanged(holder, 0, 640, 480)
        }
    }

    private fun startDance(): Activity {
        val intent = DMRouter.getInstance().build("single_dance").withObject("dance_data", DanceData(course())).intent
        val activity = Robolectric.buildActivity(SingleDanceActivity::class.java, intent).setup().get()
        idle()
        showSurface(activity)
        return activity
    }

    @Test fun matchingPoseScoresHigh() {
        System.setProperty("pose.keypoints", poseFile { x, y -> x to y }.path)
        val activity = startDance()
        var next: Intent? = null
        runFor(15) { next = shadowOf(app).nextStartedActivity; next != null }
        println("NEXT $next texts=${texts(activity.window.decorView)}")
    }
}
