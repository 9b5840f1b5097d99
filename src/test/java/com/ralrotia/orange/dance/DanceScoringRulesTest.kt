/*
 * Checks DanceViewModel's scoring rules without a server. The course config zip for course 7 is
 * written straight to the file Downloader names for 7.zip. It holds a coach_bone.json with five
 * copies of one coach pose at times 100 to 500, and an anchor.json with matching stamps. The view
 * model is given that course, and its status and PKAnimation events are recorded before loadData.
 * Tests then feed pose scores or body detections and compare ranks, totals, level, combo and the
 * upload item.
 */
package com.ralrotia.orange.dance

import android.app.Application
import android.os.Looper
import bellenor.cz.course.mvp.MvpCzManagementCourse
import com.melsalia.NBBodyGuestureSimilarity
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.R
import com.ralrotia.orange.dance.singledance.CourseData
import com.ralrotia.orange.dance.singledance.DanceViewModel
import com.ralrotia.orange.dance.singledance.ScoreRank
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The DanceViewModel rules: rank bands, totals and level, and the no-person pause. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DanceScoringRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Sixteen joints as x,y pairs; joint j sits at indices 2j and 2j+1, which is how the
     * missing-joint test blanks joints.
     */
    private val coach = floatArrayOf(0.5f, 0.1f, 0.5f, 0.2f, 0.4f, 0.2f, 0.3f, 0.3f, 0.25f, 0.4f, 0.6f, 0.2f, 0.7f, 0.3f,
        0.75f, 0.4f, 0.45f, 0.5f, 0.45f, 0.7f, 0.45f, 0.9f, 0.55f, 0.5f, 0.55f, 0.7f, 0.55f, 0.9f, 0.48f, 0.08f, 0.52f, 0.08f)
    private lateinit var vm: DanceViewModel
    /**
     * Values of every "status" event, in order.
     */
    private val statuses = mutableListOf<Int>()
    /**
     * Values of every "PKAnimation" event, in order.
     */
    private val ranks = mutableListOf<Any?>()

    /** A course of [anchors] anchors far enough apart that no timer fires during a test. */
    @Before fun load() {
        ContextHolder.init(app)
        val anchors = 5
        val downloader = Downloader(app)
        val pose = coach.joinToString(",")
        // The zip is written before the view model exists, at the path Downloader reports for
        // 7.zip.
        ZipOutputStream(downloader.getDownloadFile("7.zip")!!.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("coach_bone.json"))
            // For anchor 1 this yields {"point":[the 32 coach floats],"time":100}, and so on up to
            // time 500.
            zip.write("{\"courseName\":\"7\",\"points\":[${(1..anchors).joinToString(",") { "{\"point\":[$pose],\"time\":${it * 100}}" }}]}".toByteArray())
            zip.putNextEntry(ZipEntry("anchor.json"))
            // Stamps 100.0, 200.0, …, 500.0, one per coach point, with valid set to 1.
            zip.write("{\"similarityTime\":{\"stamps\":[${(1..anchors).joinToString(",") { "${it * 100.0}" }}],\"valid\":1}}".toByteArray())
        }
        val profile = UserInfoProfile(app)
        vm = DanceViewModel(downloader, CourseManager(profile))
        vm.danceData = DanceData(CourseData(MvpCzManagementCourse.CZCourseVideo.newBuilder().setCourseID(7)
            .setDuration(600).setPlayUrl("video/7.mp4").build()))
        vm.courseId = 7
        // Matches the 600 duration set on the course above.
        vm.countdown = 600
        vm.liveData.observeForever {
            if (it.name == "status") statuses += it.value as Int
            if (it.name == "PKAnimation") ranks += it.value
        }
        vm.loadData()
    }

    @Test fun scoresAreRankedTotalledAndLevelled() {
        // Ranks come out as 0 MISS, 39 OK, 40 GOOD, 80 PREFECT, 101 MISS, then COMPLETE once all
        // five anchors are scored. The total 0+39+40+80+101 = 260 still counts the 101 that ranked
        // MISS.
        listOf(0, 39, 40, 80, 101).forEach { vm.onPoseScored(it) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ScoreRank.MISS, ScoreRank.OK, ScoreRank.GOOD, ScoreRank.PREFECT, ScoreRank.MISS, ScoreRank.COMPLETE), ranks)
        val data = vm.danceData!!
        assertEquals(260, data.currentScore)
        assertEquals(mapOf(ScoreRank.MISS to 2, ScoreRank.OK to 1, ScoreRank.GOOD to 1, ScoreRank.PREFECT to 1), data.scoreMap.toMap())
        // 260 of 500 is 0.52: level A.
        assertEquals(R.drawable.level_a, data.levelRes)
        assertEquals(4, vm.comboCount.get())
        val item = vm.buildUploadItem("A")
        // The only level with a count of 2 is "4", the level MISS maps to. The processData times
        // are the anchor stamps and the scores are the raw inputs.
        assertEquals(listOf("1" to 1, "2" to 1, "3" to 1, "4" to 2), item.levelsList.map { it.level to it.count })
        assertEquals(listOf(100f to 0L, 200f to 39L, 300f to 40L, 400f to 80L, 500f to 101L), item.processDataList.map { it.time to it.score })
        assertEquals(260L, item.score)
    }

    @Test fun aPoseMissingThreeJointsScoresOneWhichRanksOk() {
        // Joints 3, 4 and 6 are set to -1,-1; the similarity against the untouched coach pose
        // truncates to 1, which ranks OK while 0 ranks MISS.
        val pose = coach.copyOf().also { p -> listOf(3, 4, 6).forEach { j -> p[j * 2] = -1f; p[j * 2 + 1] = -1f } }
        val score = NBBodyGuestureSimilarity().calcSimilarity(pose, coach).toInt()
        assertEquals(1, score)
        vm.onPoseScored(score)
        assertEquals(listOf<Any?>(ScoreRank.OK), ranks)
    }

    @Test fun nobodyInFrameForThreeSecondsPausesUntilThePersonReturns() {
        // 48 values are 16 joints of x, y and confidence. The person has confidence 0.9 at every
        // third index and coordinates 100 + index; the empty frame is all zeros.
        val nobody = FloatArray(48)
        val person = FloatArray(48) { if (it % 3 == 2) 0.9f else 100f + it }
        vm.onBodyDetected(nobody, false)
        assertEquals(5, statuses.last())
        vm.onBodyDetected(person, true)
        // The full status sequence is 3, 4, 5, 4: it ends with 5 after the empty frame and returns
        // to 4 when the person is detected.
        assertEquals(listOf(3, 4, 5, 4), statuses)
    }
}
