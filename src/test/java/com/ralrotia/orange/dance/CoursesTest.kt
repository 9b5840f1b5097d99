/*
 * Exercises CourseManager and the course list, PK rank and sport list view models against an
 * OrangeServer created fresh for each test. Users sign in through a real LoginManager, which reads
 * the verification code back from the server's state. One UserInfoProfile is shared by login and
 * CourseManager, so the tests switch the acting user just by logging in with another phone, for
 * example to let one user upload and another see the upload. Asynchronous results are reached by
 * pumping the Robolectric main looper between short sleeps until a condition holds, for at most
 * ten seconds. Routing is observed through a global DMRouter interceptor that records each intent.
 */
package com.ralrotia.orange.dance

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.event.bus.AppEventBus
import bellenor.cz.uservideo.mvp.CzUserVideo
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.dance.singledance.CourseCategory
import com.ralrotia.orange.dance.singledance.CourseListViewModel
import com.ralrotia.orange.dance.singledance.PkRankListViewModel
import com.ralrotia.orange.dance.singledance.UserVideoItem
import com.ralrotia.orange.sport.SportListViewModel
import com.ralrotia.route.DMRouter
import com.ralrotia.route.IDMRouterGlobalInterceptor
import common.report.info.AppInfo
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import net.core.http.NetClient
import net.core.http.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The course list, collect, PK rank and sport list jobs through CourseManager and the view models
 * (CourseListViewModel, PkRankListViewModel, SportListViewModel) against the replacement server.
 * The screens wait for the Hilt graph (startup).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoursesTest {
    /**
     * Recreated in start() for every test; its baseUrl is what NetClient is pointed at, and its
     * state holds the codes it sent.
     */
    private lateinit var server: OrangeServer
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The same profile is handed to LoginManager and CourseManager, and login() reads the
     * signed-in user id back from it.
     */
    private val profile = UserInfoProfile(app)
    private val loginManager = LoginManager(app, profile, LoginHelper())
    /**
     * Built on first use, which in every test comes after start() has pointed NetClient at the
     * server.
     */
    private val courses by lazy { CourseManager(profile) }
    /**
     * Receives the intent of each route the interceptor sees; the PK test expects exactly one
     * entry.
     */
    private val jumps = ArrayList<Intent?>()
    /**
     * Appends the route's intent to jumps and returns false.
     */
    private val router = IDMRouterGlobalInterceptor { jumps += it.intent; false }
    /**
     * A dynamic proxy of the AppInfo interface: getBuildType answers "orange" and every other
     * method returns null.
     */
    private val appInfo = Proxy.newProxyInstance(AppInfo::class.java.classLoader, arrayOf(AppInfo::class.java)) { _, m, _ ->
        if (m.name == "getBuildType") "orange" else null
    } as AppInfo

    /**
     * The server must be running before its baseUrl can be published as the NetClient property;
     * Session is cleared before any test logs in.
     */
    @Before fun start() {
        server = OrangeServer(0).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        ContextHolder.init(app)
        Session.clear()
        DMRouter.getInstance().addGlobalInterceptor(router)
        AppEventBus.getInstance().register(appInfo)
    }

    /**
     * DMRouter is a process-wide singleton, so the interceptor is removed here; otherwise it would
     * keep collecting into this test's list during later tests.
     */
    @After fun stop() {
        DMRouter.getInstance().removeGlobalInterceptor(router)
        server.stop()
        System.clearProperty(NetClient.URL_PROPERTY)
    }

    /**
     * Sends a code, reads that code from the server's record for the phone, verifies it, and idles
     * the main looper so posted work runs before the user id is read. A new phone yields a
     * different user id.
     */
    private fun login(phone: String): Long = runBlocking {
        loginManager.sendVerifyCode(phone)
        loginManager.verifyCode(phone, server.state.sentCode(phone)!!, LoginExtInfo(true))
        shadowOf(Looper.getMainLooper()).idle()
        profile.getUserId()
    }

    /**
     * Each pass idles the main looper and then sleeps 20 ms. The final assertTrue evaluates the
     * condition once more and fails the test if the ten seconds ran out.
     */
    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    /**
     * liveData is nulled first so that an event with the same name left by an earlier query cannot
     * end the wait. The value of the matching event is returned; it is null for an empty first
     * page.
     */
    private fun page(vm: PkRankListViewModel, name: String, query: () -> Unit): Any? {
        vm.liveData.value = null
        query()
        waitFor { vm.liveData.value?.name == name }
        return vm.liveData.value!!.value
    }

    /**
     * Page 0 of the category's courses, reduced to their ids in server order.
     */
    private fun ids(tag: CourseCategory) = runBlocking {
        courses.getCourseListData(0, tag.courseTagData).courseList.map { it.courseId }
    }

    /**
     * A PK-mode report in which only the course and score vary; the duration is always 170.
     */
    private suspend fun upload(courseId: Long, score: Long) = courses.reportDanceData(
        CzUserVideo.CZUserVideoItem.newBuilder().setCourseId(courseId).setScore(score).setDuration(170).build(),
        CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, "bgm", emptyList(), 0
    )

    /**
     * For a newly signed-in user: All holds all three seeded courses, Hard only 1003, HipHop 1001
     * and 1003, and Collect nothing.
     */
    @Test fun browseAndFilterTheCourseList() {
        login("13700000001")
        assertEquals(listOf(1001L, 1002L, 1003L), ids(CourseCategory.All))
        assertEquals(listOf(1003L), ids(CourseCategory.Hard))
        assertEquals(listOf(1001L, 1003L), ids(CourseCategory.HipHop))
        assertEquals(emptyList<Long>(), ids(CourseCategory.Collect))
    }

    /**
     * User a uploads 600 on course 1001, then a second user signs in and opens the list. The first
     * course is selected with a's video as its only opponent, and openPkRank routes once with both
     * parcelables.
     */
    @Test fun firstCourseIsSelectedWithItsOpponentAndStartPkRoutesToTheDance() {
        val a = login("13700000005")
        runBlocking { upload(1001, 600) }
        login("13700000006")
        val vm = CourseListViewModel(courses)
        val tags = vm.loadCourseTags()
        assertEquals(11, tags.size)
        waitFor { vm.userVideos.isNotEmpty() }
        assertEquals(1001L, vm.selectedCourse!!.courseId)
        assertEquals(listOf(a), vm.userVideos.map { it.userId })
        assertEquals(false, vm.hasCount.get())

        vm.openPkRank()
        val intent = jumps.single()!!
        assertEquals(1001L, (intent.getParcelableExtra<DanceData>("dance_data"))!!.courseId)
        assertEquals(a, intent.getParcelableExtra<UserVideoItem>("pk_user_video_item")!!.userId)
    }

    /**
     * tags[1] is the collect tag. Switching to it yields a new course object with the same id that
     * is already marked collected. Collecting that object again toggles it back, and the tag's
     * list becomes empty.
     */
    @Test fun collectedCourseShowsInTheCollectTagAndLeavesItWhenUncollected() {
        login("13700000002")
        val vm = CourseListViewModel(courses)
        val tags = vm.loadCourseTags()
        waitFor { vm.selectedCourse != null }
        val course = vm.selectedCourse!!
        vm.collectCourse(course)
        waitFor { course.collected.get() == true }

        vm.tagItemClick(1, tags[1])
        waitFor { vm.selectedCourse !== course }
        val collected = vm.selectedCourse!!
        assertEquals(course.courseId, collected.courseId)
        assertEquals(true, collected.collected.get())

        vm.collectCourse(collected)
        waitFor { (vm.liveData.value?.value as? List<*>)?.isEmpty() == true }
    }

    /**
     * Before any upload the first page is null. After a scores 500 and b scores 950 on course
     * 1002, the order is b then a, the signed-in b is rank 1, and the next page is empty.
     */
    @Test fun emptyRankThenTwoUploadsOrderedByScoreAndPaged() {
        val a = login("13700000003")
        val course = runBlocking { courses.getCourseListData(0, CourseCategory.All.courseTagData) }
            .courseList.first { it.courseId == 1002L }
        val vm = PkRankListViewModel(courses)
        assertNull(page(vm, "pk_get_first_page") { vm.launchQueryFirstPage(course) })

        runBlocking { upload(1002, 500) }
        val b = login("13700000004")
        runBlocking { upload(1002, 950) }
        val first = page(vm, "pk_get_first_page") { vm.launchQueryFirstPage(course) } as List<*>
        assertEquals(listOf(b, a), first.map { (it as UserVideoItem).userId })
        assertEquals(1L, vm.user.get()!!.rank)
        val next = page(vm, "pk_get_next_page") { vm.launchQueryNextPage(course) } as List<*>
        assertTrue(next.isEmpty())
    }

    /**
     * Polls courseLiveData by hand with the same 20 ms and ten-second rhythm as waitFor, but
     * without a final assertion; the !! on the next line fails if nothing arrived.
     */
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
