/*
 * Drives the dance screens through real activities under Robolectric against an OrangeServer. The
 * server is seeded with a six-second course 1009. The camera is configured through properties
 * naming a frame file and its size, and the pose keypoints come from a file built from the
 * course's own coach poses, either unchanged, flipped or empty. Each test starts single_dance by
 * route, then moves time with runFor, which advances the main looper's clock together with real
 * time so that delayed steps fire. It follows the started intents into dance_end and dance_result,
 * reading views through data bindings and visible texts. Uploads, ranks and history scores are
 * checked against what the server returns, and compose output against VideoComposeProcessor's
 * export states.
 */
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
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import bellenor.cz.course.mvp.MvpCzManagementCourse
import bellenor.cz.uservideo.mvp.CzUserVideo
import com.google.gson.JsonParser
import com.ralrotia.core_lib.event.EventDispatcher
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.MmkvStore
import com.ralrotia.orange.dance.compose.ExportState
import com.ralrotia.orange.dance.compose.VideoCachePaths
import com.ralrotia.orange.dance.compose.VideoComposeProcessor
import com.ralrotia.orange.dance.result.DanceEndActivity
import com.ralrotia.orange.dance.result.DanceMenuView
import com.ralrotia.orange.dance.result.DanceResultActivity
import com.ralrotia.orange.dance.singledance.CourseData
import com.ralrotia.orange.dance.singledance.PkUser
import com.ralrotia.orange.dance.singledance.ScoreRank
import com.ralrotia.orange.dance.singledance.SingleDanceActivity
import com.ralrotia.orange.dance.singledance.SingleDanceFragment
import com.ralrotia.orange.dance.singledance.UserVideoItem
import com.ralrotia.orange.databinding.DanceEndFragmentBinding
import com.ralrotia.orange.databinding.DanceFragmentBinding
import com.ralrotia.orange.databinding.DanceResultFragmentBinding
import com.ralrotia.orange.record.server.RecordServerImpl
import com.ralrotia.orange.shoot
import com.ralrotia.orange.tap
import com.ralrotia.orange.user.protocol.AgreeEvent
import com.ralrotia.report.ReportSender
import com.ralrotia.route.DMRouter
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import net.core.http.NetClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast
import server.OrangeServer

/**
 * The dance screens as the app joins them: single_dance (camera and pose stand-ins feeding the real
 * scoring) → dance_end → dance_result, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class DanceScreensTest {
    /**
     * Holds the seed, the frame file and the pose files; it is emptied after each test.
     */
    @get:Rule val dir = TemporaryFolder()
    private lateinit var server: OrangeServer
    private val app = RuntimeEnvironment.getApplication()

    /** A short course: 6 s, anchors at 2 s and 4 s. */
    @Before fun start() {
        // The shared seed text is copied and course 1009 is appended, so only this test's server
        // knows it. Its 6 s Duration and Calorie 20 are what the timing and calorie assertions
        // rely on.
        val seed = dir.newFile("seed.textproto")
        seed.writeText(File("stubs/server/seed.textproto").readText() + """
            Courses { CourseID: 1009 CourseTitle: "Quick Steps" Name: "Quick Steps" CoachName: "Lily" Mode: 1 DanceType: 1
              Difficulty: 1 Duration: 6 Calorie: 20 Status: 1 BizId: "CZ" ThresholdStars: 3
              PlayUrl: "{base}files/video/1009.mp4" VideoUrl: "{base}files/video/1009.mp4" CourseConfig: "{base}files/course/1009.zip" }
        """.trimIndent())
        server = OrangeServer(0, seed).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        // Set before any activity can start a download.
        System.setProperty(Downloader.HTTPS_PROPERTY, "false")
        // One 64×48 NV21 frame of zeros: 64*48*3/2 = 4608 bytes, a 3072-byte Y plane plus 1536
        // bytes of interleaved chroma. camera.size must name the same 64x48.
        val frames = dir.newFile("frames.nv21").apply { writeBytes(ByteArray(64 * 48 * 3 / 2)) }
        System.setProperty("camera.frames", frames.path)
        System.setProperty("camera.size", "64x48")
        // Granted before any activity is built, so no screen meets a missing camera permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Every test acts as 13700000001 unless a helper signs in as someone else and back.
        signIn("13700000001")
        // The user agreed to the user protocol on an earlier start (reports wait for it).
        MmkvStore.putBoolean("agree_user_protocol", true)
        // The event is posted after the stored flag is set, so a listener that reads the flag sees
        // true.
        EventDispatcher.post(AgreeEvent())
        idle()
    }

    /**
     * Clears every property the setup or the tests set, including pose.keypoints.
     */
    @After fun stop() {
        server.stop()
        listOf(NetClient.URL_PROPERTY, Downloader.HTTPS_PROPERTY, "camera.frames", "camera.size", "pose.keypoints")
            .forEach { System.clearProperty(it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each call uses a new LoginManager and profile; the signed-in user is whoever verified last.
     */
    private fun signIn(phone: String) = runBlocking {
        val login = LoginManager(app, UserInfoProfile(app), LoginHelper())
        login.sendVerifyCode(phone)
        login.verifyCode(phone, server.state.sentCode(phone)!!, LoginExtInfo(true))
    }

    /** An earlier PK dance of the course by the user of [phone] (70 and 80 at the two anchors); signs back in as the tester. */
    private fun earlierDance(phone: String) {
        signIn(phone)
        val item = CzUserVideo.CZUserVideoItem.newBuilder().setCourseId(1009).setScore(150).setDuration(6).setGrade("A")
            .addProcessData(CzUserVideo.CZUserVideoProcessData.newBuilder().setTime(2f).setScore(70))
            .addProcessData(CzUserVideo.CZUserVideoProcessData.newBuilder().setTime(4f).setScore(80)).build()
        runBlocking { CourseManager(UserInfoProfile(app)).reportDanceData(item, CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, "", emptyList(), 0L) }
        signIn("13700000001")
        idle()
    }

    /** Another user's video as the course list offers it for a PK. */
    private fun opponent(): UserVideoItem {
        earlierDance("13700000002")
        // single() fails unless the recommend list for 1009 holds exactly one video, the one just
        // uploaded.
        return runBlocking { CourseManager(UserInfoProfile(app)).getUserPkRecommendList(1009) }.userVideosList.single()
    }

    /** Real time and the main looper's clock advance together until [done] or [seconds] pass. */
    private fun runFor(seconds: Int, done: () -> Boolean = { false }) {
        // idleFor moves the looper clock 20 ms per 20 ms slept, so countdowns and delayed posts
        // fire at their real times. With the default condition the loop always runs the full time.
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** The coach's poses from the course's dance file, as pose-engine lines in 640x480 frame pixels. */
    private fun poseFile(transform: (Float, Float) -> Pair<Float, Float>): File {
        // The zip is read from the server's own file, so the keypoints follow whatever poses the
        // course ships.
        val zip = ZipInputStream(server.state.file("course/1009.zip")!!.inputStream())
        var json = ""
        // Every entry is scanned; the last coach_bone.json seen supplies the JSON.
        while (true) {
            val e = zip.nextEntry ?: break
            if (e.name == "coach_bone.json") json = zip.readBytes().decodeToString()
        }
        // One line per coach point: 16 groups of "x y 0.9" and a trailing " 1". The transform is
        // applied before scaling, so a joint at (0.5, 0.25) becomes "320.0 120.0 0.9" unchanged,
        // or "320.0 360.0 0.9" flipped.
        val lines = JsonParser.parseString(json).asJsonObject["points"].asJsonArray.map { p ->
            val v = p.asJsonObject["point"].asJsonArray.map { it.asFloat }
            (0 until 16).joinToString(" ") { j ->
                val (x, y) = transform(v[j * 2], v[j * 2 + 1])
                "${x * 640} ${y * 480} 0.9"
            } + " 1"
        }
        return dir.newFile().apply { writeText(lines.joinToString("\n")) }
    }

    /**
     * Mirrors the seeded 1009: 6 s, 20 calories, and the same video and config URLs on this
     * server.
     */
    private fun course() = CourseData(MvpCzManagementCourse.CZCourseVideo.newBuilder().setCourseID(1009)
        .setCourseTitle("Quick Steps").setName("Quick Steps").setDuration(6).setCalorie(20)
        .setPlayUrl(server.baseUrl + "files/video/1009.mp4").setCourseConfig(server.baseUrl + "files/course/1009.zip").build())

    /**
     * Depth-first in child order, skipping any view that is not VISIBLE together with its whole
     * subtree; take(3) in the PK test relies on this order.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order depth-first; the first matching view wins.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    /** The host's part: the preview surface appears (Robolectric does not create it by itself). */
    private fun showSurface(activity: Activity) {
        val view = find(activity.window.decorView, SurfaceView::class.java)!!
        // A Surface over SurfaceTexture(0), returned from a fake holder.
        val surface = Surface(SurfaceTexture(0))
        val holder = object : ShadowSurfaceView.FakeSurfaceHolder() {
            override fun getSurface() = surface
        }
        // Each callback registered on the SurfaceView during setup gets surfaceCreated and then
        // surfaceChanged at 640×480, the same pixel size the pose files are scaled to.
        shadowOf(view).fakeSurfaceHolder.callbacks.forEach {
            it.surfaceCreated(holder)
            it.surfaceChanged(holder, 0, 640, 480)
        }
    }

    /**
     * With no opponent, pk_user_video_item is null and the dance is solo. The surface is shown
     * only after setup and an idle, so the fragment's holder callbacks are already registered.
     */
    private fun startDance(opponent: UserVideoItem? = null): Activity {
        val intent = DMRouter.getInstance().build("single_dance").withObject("dance_data", DanceData(course()))
            .withObject("pk_user_video_item", opponent).intent
        val activity = Robolectric.buildActivity(SingleDanceActivity::class.java, intent).setup().get()
        idle()
        showSurface(activity)
        return activity
    }

    /** Dances until the screen routes on (or [seconds] pass); the next screen's intent. */
    private fun danceToTheEnd(activity: Activity, seconds: Int = 15): Intent? {
        // The first activity started within the time is returned; null means the session never
        // routed on.
        var next: Intent? = null
        runFor(seconds) { next = shadowOf(app).nextStartedActivity; next != null }
        return next
    }

    /**
     * The data binding of the first fragment's root view; the !! fails if that view is not
     * data-bound.
     */
    private fun <T : ViewDataBinding> bindingOf(activity: FragmentActivity): T =
        DataBindingUtil.getBinding(activity.supportFragmentManager.fragments.first().requireView())!!

    private val composed = mutableListOf<ExportState>()

    /** Export states from now on (the live data hands a new observer the last state of an earlier test). */
    private fun watchCompose() {
        // The observer is never removed. Since JUnit makes a new test instance per test, observers
        // left from earlier tests write into their own lists, not this one.
        VideoComposeProcessor.exportLiveData.observeForever { composed += it.state }
        composed.clear()
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun pkDanceOnAMatchingPoseScoresHighUploadsAndShowsEndAndResult() {
        System.setProperty("pose.keypoints", poseFile { x, y -> x to y }.path)
        watchCompose()
        val rival = opponent()
        val dance = startDance(rival)
        val pk = (dance as FragmentActivity).supportFragmentManager.fragments.first() as SingleDanceFragment
        // The opponent's scores at the anchors are back (idle only: the main clock stays, so "ready, go" doesn't end first).
        val deadline = System.currentTimeMillis() + 10_000
        // A missing result after ten seconds fails through check with "no process data".
        while (pk.danceViewModel.currentItem!!.processDataList == null) {
            check(System.currentTimeMillis() < deadline) { "no process data" }
            Thread.sleep(20)
            idle()
        }
        // The first-time upload consent: the user agrees to show the result in the PK rank.
        val consent = pk.childFragmentManager.findFragmentByTag("MessageDialog") as DialogFragment
        // tv_right_text is the consent dialog's accept button.
        consent.dialog!!.findViewById<TextView>(R.id.tv_right_text).tap()
        val toEnd = danceToTheEnd(dance)!!
        assertEquals(DanceEndActivity::class.java.name, toEnd.component!!.className)
        assertTrue(dance.isFinishing)
        val data = toEnd.getParcelableExtra<DanceData>("dance_data")!!
        // The PK bar: the opponent's rank and the running sum of the opponent's scores at each anchor.
        val bar = pk.scoreBinding
        // The PK bar's first three visible texts are the opponent label plus rank 1, our current
        // score, and the opponent's 70 + 80 = 150.
        assertEquals(listOf(app.getString(R.string.other_team) + "1", data.currentScore.toString(), "150"), texts(bar.root).take(3))
        assertEquals(rival.userId, toEnd.getParcelableExtra<PkUser>("pk_user")!!.uid)
        // Both anchors scored PREFECT, hence at least 160 in total.
        assertTrue("score ${data.currentScore}", data.currentScore >= 160)
        assertEquals(2, data.scoreMap[ScoreRank.PREFECT])
        // What the server computed from the upload: first in the PK rank (above the opponent), no
        // earlier score.
        assertEquals(1, data.rank)
        assertEquals(0L, data.historyScore)
        assertEquals(20L, data.danceResult.todayCalorie)

        // The end screen's stages are read at 2 s, 5 s and 8 s on the looper clock, because the
        // idleFor calls add up. First the score with has_no_score_yet shows, since historyScore is
        // 0; then the calorie row with 20 and the score hidden; then the route to the result
        // screen.
        val end = Robolectric.buildActivity(DanceEndActivity::class.java, toEnd).setup().get()
        idle()
        shoot(end, "dance_end")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val endBinding = bindingOf<DanceEndFragmentBinding>(end)
        assertEquals(data.currentScore.toString(), endBinding.contentText.text.toString())
        assertTrue(texts(end.window.decorView).contains(app.getString(R.string.has_no_score_yet)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The calorie stage: its row shows, the score's row (with the score) is hidden.
        assertTrue(texts(end.window.decorView).contains("20"))
        assertTrue(!endBinding.contentText.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val toResult = shadowOf(app).nextStartedActivity
        assertEquals(DanceResultActivity::class.java.name, toResult.component!!.className)

        val result = Robolectric.buildActivity(DanceResultActivity::class.java, toResult).setup().get()
        // Three seconds on the looper clock before the result texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val resultBinding = bindingOf<DanceResultFragmentBinding>(result)
        assertEquals(data.currentScore.toString(), resultBinding.infoText.text.toString())
        // labelText shows the upload's rank of 1.
        assertEquals("1", resultBinding.labelText.text.toString())
        assertEquals("新的个人最佳！", resultBinding.tip3Text.text.toString())
        assertEquals("0", resultBinding.nextText.text.toString())
        shoot(result, "dance_result")

        // Auto-save is on by default: the session's recording and the course video are composed.
        runFor(10) { ExportState.COMPLETED in composed || ExportState.ERROR in composed }
        assertEquals(ExportState.COMPLETED, composed.last())
        // Today's date as a yyyyMMdd integer, the form the record query takes.
        val ds = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE).toInt()
        val record = runBlocking { RecordServerImpl.getInstance().getRecordDetailList(UserInfoProfile(app).getUserId(), 0, ds, 30) }
            .getUserClockInRecords(0)
        // The first record of the day names the composite video, which must exist with content in
        // composeDir.
        assertTrue(File(VideoCachePaths.composeDir, record.compositeVideoName + ".mp4").length() > 0)
    }

    /**
     * Flipped poses after an earlier 150: the score stays under 80 with no PREFECT and level D.
     * The end screen shows 150 as the best so far, and with auto-save off no export state and no
     * new file appears.
     */
    @Test fun nonMatchingPoseScoresLowAndWithoutAutoSaveNothingIsComposed() {
        // The user's second dance of the course: the coach's poses upside down.
        earlierDance("13700000001")
        System.setProperty("pose.keypoints", poseFile { x, y -> x to 1 - y }.path)
        MmkvStore.putBoolean("key_is_auto_save_video", false, true)
        watchCompose()
        // The directory listing is taken before the dance, so any leftover files from earlier
        // tests do not count.
        val earlier = File(VideoCachePaths.composeDir).list()?.toSet().orEmpty()
        val toEnd = danceToTheEnd(startDance())!!
        val data = toEnd.getParcelableExtra<DanceData>("dance_data")!!
        assertTrue("score ${data.currentScore}", data.currentScore < 80)
        assertEquals(0, data.scoreMap[ScoreRank.PREFECT])
        assertEquals(R.drawable.level_d, data.levelRes)
        val end = Robolectric.buildActivity(DanceEndActivity::class.java, toEnd).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(data.currentScore.toString(), bindingOf<DanceEndFragmentBinding>(end).contentText.text.toString())
        // The best score so far comes back from the server and shows as the record to beat.
        assertEquals(150L, data.historyScore)
        assertTrue(texts(end.window.decorView).contains("150"))
        runFor(3)
        assertTrue(composed.isEmpty())
        assertEquals(earlier, File(VideoCachePaths.composeDir).list()?.toSet().orEmpty())
    }

    @Test fun nobodyInFramePausesTheSession() {
        // The engine finds no joints: every confidence is 0.
        val nobody = dir.newFile().apply { writeText((0 until 16).joinToString(" ") { "0 0 0" } + " 1") }
        System.setProperty("pose.keypoints", nobody.path)
        val dance = startDance() as FragmentActivity
        val binding = bindingOf<DanceFragmentBinding>(dance)
        // Once the course's files are in and the session starts, it finds nobody.
        runFor(10) { binding.checkNoBodyLayout.visibility == View.VISIBLE }
        // Past both anchors and the course's end: the session waits for the dancer.
        assertNull(danceToTheEnd(dance, 9))
        assertEquals(View.VISIBLE, binding.checkNoBodyLayout.visibility)
    }

    @Test fun theCourseVideoRunsForTheCoursesLength() {
        System.setProperty("pose.keypoints", poseFile { x, y -> x to y }.path)
        val dance = startDance() as FragmentActivity
        // getDeclaredField sees only fields declared on DanceFragment itself, so the field is
        // looked up there and then read from the fragment instance.
        val field = DanceFragment::class.java.getDeclaredField("player").apply { isAccessible = true }
        fun player() = field.get(dance.supportFragmentManager.fragments.first()) as com.tencent.superplayer.api.ISuperPlayer?
        // once the course's files are in, past "ready, go" (a second) and 2 s into the 6 s course: its video (the server's MP4) still plays
        runFor(10) { (player()?.currentPositionMs ?: 0L) >= 2000L }
        val player = player()!!
        // 6000 ms is the seeded 6 s course video; the position window 2000..5000 shows playback is
        // still running.
        assertEquals(6000L, player.durationMs)
        assertTrue(player.isPlaying && player.currentPositionMs in 2000L..5000L)
    }

    /** Taps the laid-out row of [menu] that shows [title]. */
    private fun clickItem(menu: DanceMenuView, title: String) {
        idle()
        // The menu's root view holds the RecyclerView as its first child.
        val list = (menu.binding.root as ViewGroup).getChildAt(0) as RecyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { title in texts(it) }
        // A height of 0 would mean the row was never laid out, so the tap would hit nothing.
        assertTrue(row.height > 0)
        row.tap()
        idle()
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun inSessionMenuPausesSetsTheSpeedSwitchesTheFilterAndExits() {
        System.setProperty("pose.keypoints", poseFile { x, y -> x to y }.path)
        val dance = startDance() as FragmentActivity
        val fragment = dance.supportFragmentManager.fragments.first() as SingleDanceFragment
        // The first-time upload consent: the user declines.
        (fragment.childFragmentManager.findFragmentByTag("MessageDialog") as DialogFragment)
            .dialog!!.findViewById<TextView>(R.id.tv_left_text).tap()
        // Once the course's files are in, past "ready, go" (a one-second animation): the first scoring round runs (its countdown shows).
        runFor(10) { !fragment.danceViewModel.countdownText.get().isNullOrEmpty() }
        val binding = bindingOf<DanceFragmentBinding>(dance)
        // Cleared so that only events from the menu taps below are matched; each entry pairs an
        // event name with its parameter map.
        ReportSender.sent.clear()

        shoot(dance, "single_dance")
        binding.menuButton.tap()
        idle()
        assertEquals(View.VISIBLE, binding.danceMenuView.visibility)
        shoot(dance, "single_dance_menu")
        // Paused: no scoring round runs until the menu resumes it.
        assertTrue(fragment.danceViewModel.canStartScoring())
        clickItem(binding.danceMenuView, app.getString(R.string.dance_menu_speed))
        assertEquals(View.VISIBLE, binding.danceSpeedView.visibility)
        // The speed row's title is the speed-level string formatted with "0.5".
        clickItem(binding.danceSpeedView, app.getString(R.string.dance_menu_speed_Level, "0.5"))
        assertEquals(0.5f, fragment.danceViewModel.speedFactor)
        assertEquals(View.GONE, binding.danceSpeedView.visibility)
        assertEquals(View.GONE, binding.danceMenuView.visibility)
        assertTrue(!fragment.danceViewModel.canStartScoring())
        assertTrue(ReportSender.sent.any { it.first == "fast_forward_click" && it.second["item_name"] == "0.5" })

        binding.menuButton.tap()
        clickItem(binding.danceMenuView, app.getString(R.string.dance_menu_filter))
        assertTrue(ReportSender.sent.any { it.first == "live_action_click" })
        clickItem(binding.danceMenuView, app.getString(R.string.dance_menu_exit))
        assertTrue(ReportSender.sent.any { it.first == "end_train_confirm_click" })
        assertTrue(dance.isFinishing)
    }

    /**
     * Uses a fresh result screen with one of each rank. Save shows the save_success toast and
     * sends its report; back opens RecordDetailActivity for today and finishes the screen. On a
     * second screen built from the same intent, the hint text replays course 1009 with
     * is_hide_ready_go set and finishes.
     */
    @Test fun resultButtonsPlayAgainSaveAndFinish() {
        // Granted before the save tap.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val data = DanceData(course()).apply { listOf(ScoreRank.PREFECT, ScoreRank.GOOD, ScoreRank.OK, ScoreRank.MISS).forEach { scoreMap[it] = 1 } }
        val intent = DMRouter.getInstance().build("dance_result").withObject("dance_data", data).intent
        val result = Robolectric.buildActivity(DanceResultActivity::class.java, intent).setup().get()
        idle()
        val binding = bindingOf<DanceResultFragmentBinding>(result)
        ReportSender.sent.clear()
        binding.saveButton.tap()
        // The toast is looked up through its custom view's toast_text, not through ShadowToast's
        // own text.
        runFor(5) { ShadowToast.getLatestToast() != null }
        assertTrue(ReportSender.sent.any { it.first == "complete_course_save_click" })
        assertEquals(app.getString(R.string.save_success),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())

        binding.backButton.tap()
        idle()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("com.ralrotia.orange.record.activities.RecordDetailActivity", detail.component!!.className)
        // key_date carries today as a yyyyMMdd integer.
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE).toInt(), detail.getIntExtra("key_date", 0))
        assertTrue(result.isFinishing)

        // A second activity from the same intent, since the first has finished.
        val again = Robolectric.buildActivity(DanceResultActivity::class.java, intent).setup().get()
        idle()
        bindingOf<DanceResultFragmentBinding>(again).hintText.tap()
        idle()
        val replay = shadowOf(app).nextStartedActivity
        assertEquals(SingleDanceActivity::class.java.name, replay.component!!.className)
        assertEquals(1009L, replay.getParcelableExtra<DanceData>("dance_data")!!.courseId)
        assertTrue(replay.getBooleanExtra("is_hide_ready_go", false))
        assertTrue(again.isFinishing)
    }
}
