package com.ralrotia.orange.dance.singledance

import android.app.Application
import android.os.Looper
import bellenor.cz.uservideo.mvp.CzUserVideo
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.dance.CourseManager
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

/** The PK rank drawer's view model against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PkRankListViewModelTest {
    private lateinit var server: OrangeServer
    private val app: Application = RuntimeEnvironment.getApplication()
    private val profile = UserInfoProfile(app)
    private val loginManager = LoginManager(app, profile, LoginHelper())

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

    private fun upload(courseId: Long, score: Long) = runBlocking {
        CourseManager(profile).reportDanceData(CzUserVideo.CZUserVideoItem.newBuilder().setCourseId(courseId).setScore(score).build(),
            CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, "bgm", emptyList(), 0)
    }

    private fun page(vm: PkRankListViewModel, name: String, query: () -> Unit): Any? {
        vm.liveData.value = null
        query()
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.liveData.value?.name != name && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(name, vm.liveData.value?.name)
        return vm.liveData.value!!.value
    }

    @Test fun emptyRankThenTwoUploadsOrderedByScoreAndPaged() {
        login("13500000001")
        val course = CourseManager(profile).run { runBlocking { getCourseListData(0, CourseCategory.All.courseTagData) } }
            .courseList.first { it.courseId == 1002L }
        val vm = PkRankListViewModel(CourseManager(profile))
        assertNull(page(vm, "pk_get_first_page") { vm.launchQueryFirstPage(course) })

        val a = profile.getUserId()
        upload(1002, 500)
        val b = login("13500000002")
        upload(1002, 950)
        val first = page(vm, "pk_get_first_page") { vm.launchQueryFirstPage(course) } as List<*>
        assertEquals(listOf(b, a), first.map { (it as UserVideoItem).userId })
        assertEquals(1L, vm.user.get()!!.rank)
        val next = page(vm, "pk_get_next_page") { vm.launchQueryNextPage(course) } as List<*>
        assertTrue(next.isEmpty())
    }
}
