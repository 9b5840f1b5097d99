/*
 * Runs one whole single-dance session against an in-process OrangeServer. Setup logs a user in
 * through the real login flow. The test then writes a two-anchor course zip and feeds blank camera
 * frames through HumanProcessorCase into SingleDanceViewModel, pumping the main looper until the
 * view model posts status 6. Afterwards it checks the order of statuses, the rank given at each
 * anchor, the score, rank and calorie totals, and that the clock-in record read back from the
 * server names the view model's composite video.
 */
package com.ralrotia.orange.dance

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import bellenor.cz.course.mvp.MvpCzManagementCourse
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.adapter.MmkvStore
import com.ralrotia.orange.dance.singledance.CourseData
import com.ralrotia.orange.dance.singledance.ScoreRank
import com.ralrotia.orange.dance.singledance.SingleDanceViewModel
import com.ralrotia.orange.record.server.RecordServerImpl
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import net.core.http.NetClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.OrangeServer
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A single dance on a recorded keypoint input: frames go through HumanProcessorCase (pose
 * stand-in) into the view model, which scores each anchor, ends, and uploads to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DanceSessionTest {
    /**
     * Set in start() because each test gets a newly started server.
     */
    private lateinit var server: OrangeServer
    private val app: Application = RuntimeEnvironment.getApplication()
    private val profile = UserInfoProfile(app)

    @Before fun start() {
        // Port 0 lets the system choose a free port, and baseUrl carries the chosen one into
        // NetClient.URL_PROPERTY.
        server = OrangeServer(0).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        ContextHolder.init(app)
        MMKV.initialize(app)
        // The same profile object is handed to the view model later, so the login done here is the
        // user the session uploads for and the record query reads.
        val login = LoginManager(app, profile, LoginHelper())
        runBlocking {
            login.sendVerifyCode("13700000001")
            // The code the server recorded as sent is read back from server.state and submitted.
            // This completes verification without any real message.
            login.verifyCode("13700000001", server.state.sentCode("13700000001")!!, LoginExtInfo(true))
        }
        // Runs main-thread work posted during login before the test body starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After fun stop() {
        server.stop()
        // Clearing both properties keeps a later test from reaching this stopped server or reading
        // this test's keypoint file.
        System.clearProperty(NetClient.URL_PROPERTY)
        System.clearProperty("pose.keypoints")
    }

    /** The course's dance file: the coach pose at two anchors, 0.2 s and 0.7 s into the course. */
    private fun writeDanceFile(file: File) {
        // The same point list is written at both anchors in coach_bone.json.
        val pose = "0.5,0.1,0.5,0.2,0.4,0.2,0.3,0.3,0.25,0.4,0.6,0.2,0.7,0.3,0.75,0.4," +
            "0.45,0.5,0.45,0.7,0.45,0.9,0.55,0.5,0.55,0.7,0.55,0.9,0.48,0.08,0.52,0.08"
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("coach_bone.json"))
            zip.write("{\"courseName\":\"1003\",\"points\":[{\"point\":[$pose],\"time\":0.2},{\"point\":[$pose],\"time\":0.7}]}".toByteArray())
            zip.putNextEntry(ZipEntry("anchor.json"))
            // The stamps repeat the two coach times, 0.2 and 0.7, with valid set to 1.
            zip.write("{\"similarityTime\":{\"stamps\":[0.2,0.7],\"valid\":1}}".toByteArray())
        }
    }

    @Test fun recordedKeypointsScoreEndAndUploadTheResult() {
        // The keypoint resource is handed over by file path through the pose.keypoints property,
        // which stop() clears.
        System.setProperty("pose.keypoints", File(javaClass.getResource("/dance/keypoints_coach_pose.txt")!!.toURI()).path)
        // The user agreed to show the result in the PK rank (the upload consent dialog).
        MmkvStore.putBoolean("is_open_pk_rank_info", true)
        val downloader = Downloader(app)
        // The zip is written to the path Downloader gives for 1003.zip, which is the downloader
        // the view model is built with.
        writeDanceFile(downloader.getDownloadFile("1003.zip")!!)
        val vm = SingleDanceViewModel(downloader, profile, CourseManager(profile))
        // The calorie of 170 here is the value todayCalorie is checked against at the end.
        val course = CourseData(MvpCzManagementCourse.CZCourseVideo.newBuilder().setCourseID(1003).setDuration(60)
            .setCalorie(170).setPlayUrl("video/1003.mp4").build())
        vm.danceData = DanceData(course)
        vm.courseId = 1003
        vm.countdown = 60
        val statuses = mutableListOf<Int>()
        val ranks = mutableListOf<Any?>()
        // observeForever needs no lifecycle owner and sees every post. Status values and
        // PKAnimation values are collected in arrival order.
        vm.liveData.observeForever {
            if (it.name == "status") statuses += it.value as Int
            if (it.name == "PKAnimation") ranks += it.value
        }
        // The callback forwards each detection result and its flag straight to onBodyDetected.
        val case = HumanProcessorCase(app, FrameLayout(app), View(app)) { body, enough -> vm.onBodyDetected(body, enough) }
        // 640 * 480 * 3 / 2 = 460800 bytes is the size of one 4:2:0 YUV frame at 640x480. It is
        // left all zero.
        val frame = ByteArray(640 * 480 * 3 / 2)
        // A 15 second wall-clock cap ends the loop even if status 6 never arrives.
        val deadline = System.currentTimeMillis() + 15_000
        while (6 !in statuses && System.currentTimeMillis() < deadline) {
            case.updateData(frame, 35, 640, 480)
            // The fragment starts training once the placement guide is passed (status 2).
            if (2 in statuses && 3 !in statuses) vm.loadData()
            // The sleep gives background work time between frames, and idling then runs whatever
            // it posted to the main thread.
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idle()
        }
        case.release()

        // distinct() collapses repeats, so each status only has to appear, with first appearances
        // in this order.
        assertEquals(listOf(2, 3, 4, 6), statuses.distinct())
        // One PREFECT per anchor, then COMPLETE when the dance ends.
        assertEquals(listOf(ScoreRank.PREFECT, ScoreRank.PREFECT, ScoreRank.COMPLETE), ranks)
        val data = vm.danceData!!
        // The message shows the actual score if it falls below 160.
        assertTrue("score ${data.currentScore}", data.currentScore >= 160)
        assertEquals(2, data.scoreMap[ScoreRank.PREFECT])
        assertEquals(1, data.rank)
        assertEquals(170L, data.danceResult.todayCalorie)
        // BASIC_ISO_DATE gives yyyyMMdd, for example 20261216, which toInt turns into the day
        // bound for the record query.
        val ds = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE).toInt()
        val record = runBlocking { RecordServerImpl.getInstance().getRecordDetailList(profile.getUserId(), 0, ds, 30) }
            .getUserClockInRecords(0)
        // The first record returned must carry the name the view model composed, which ties the
        // upload to this session.
        assertEquals(vm.composeName, record.compositeVideoName)
    }
}
