package com.ralrotia.orange.dance

import android.app.Application
import android.os.Looper
import bellenor.cz.course.mvp.MvpCzCourse
import bellenor.cz.uservideo.mvp.CzUserVideo
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.dance.singledance.CourseCategory
import com.ralrotia.orange.sport.SportListViewModel
import kotlinx.coroutines.runBlocking
import net.core.http.NetClient
import net.core.http.Session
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

/**
 * The course list, collect, PK rank and sport list jobs through CourseManager (and the sport view
 * model) against the replacement server. The screens and CourseListViewModel/PkRankListViewModel
 * wait for the Hilt graph and ReportProxy (startup).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoursesTest {
    private lateinit var server: OrangeServer
    private val app: Application = RuntimeEnvironment.getApplication()
    private val profile = UserInfoProfile(app)
    private val loginManager = LoginManager(app, profile, LoginHelper())
    private val courses by lazy { CourseManager(profile) }

    @Before fun start() {
        server = OrangeServer(0).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        ContextHolder.init(app)
        Session.clear()
    }

    @After fun stop() {
        server.stop()
        System.clearProperty(NetClient.URL_PROPERTY)
    }

    private fun login(phone: String): Long = runBlocking {
        loginManager.sendVerifyCode(phone)
        loginManager.verifyCode(phone, server.state.sentCode(phone)!!, LoginExtInfo(true))
        shadowOf(Looper.getMainLooper()).idle()
        profile.getUserId()
    }

    private fun ids(tag: CourseCategory) = runBlocking {
        courses.getCourseListData(0, tag.courseTagData).courseList.map { it.courseId }
    }

    private suspend fun upload(courseId: Long, score: Long) = courses.reportDanceData(
        CzUserVideo.CZUserVideoItem.newBuilder().setCourseId(courseId).setScore(score).setDuration(170).build(),
        CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, "bgm", emptyList(), 0
    )

    @Test fun browseAndFilterTheCourseList() {
        login("13700000001")
        assertEquals(listOf(1001L, 1002L, 1003L), ids(CourseCategory.All))
        assertEquals(listOf(1003L), ids(CourseCategory.Hard))
        assertEquals(listOf(1001L, 1003L), ids(CourseCategory.HipHop))
        assertEquals(emptyList<Long>(), ids(CourseCategory.Collect))
    }

    @Test fun collectAndUncollectShowAgainAfterReload() = runBlocking {
        login("13700000002")
        courses.collectCourse(1002, MvpCzCourse.CollectType.CollectTypeCollect)
        val collected = courses.getCourseListData(0, CourseCategory.Collect.courseTagData).courseList.single()
        assertEquals(1002L, collected.courseId)
        assertEquals(true, collected.collected.get())
        courses.collectCourse(1002, MvpCzCourse.CollectType.CollectTypeCancel)
        assertEquals(emptyList<Long>(), ids(CourseCategory.Collect))
        val all = courses.getCourseListData(0, CourseCategory.All.courseTagData).courseList
        assertEquals(false, all.first { it.courseId == 1002L }.collected.get())
    }

    @Test fun rankIsEmptyForANewCourseThenOrdersTwoUploadsByScore() = runBlocking {
        val a = login("13700000003")
        val empty = courses.getPkRankList(1001, 0)
        assertTrue(empty.userVideosList.isEmpty())
        assertEquals(0L, empty.currentPkUser.rank)
        upload(1001, 600)
        val b = login("13700000004")
        upload(1001, 900)
        val top = courses.getPkRankList(1001, 0)
        assertEquals(listOf(b, a), top.userVideosList.map { it.userId })
        assertEquals(1L, top.currentPkUser.rank)
        assertTrue(courses.getPkRankList(1001, 50).userVideosList.isEmpty())
    }

    @Test fun recommendedOpponentAndMyRankForThePk() = runBlocking {
        val a = login("13700000005")
        upload(1003, 700)
        login("13700000006")
        val rsp = courses.getUserPkRecommendList(1003)
        assertEquals(listOf(a), rsp.userVideosList.map { it.userId })
        assertEquals(0L, rsp.currentPkUser.rank)
    }

    @Test fun sportListShowsTheSportCourses() {
        login("13700000007")
        val vm = SportListViewModel(courses)
        vm.querySportCourseList()
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.courseLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(2001L), vm.courseLiveData.value!!.courseList.map { it.courseId })
    }
}
