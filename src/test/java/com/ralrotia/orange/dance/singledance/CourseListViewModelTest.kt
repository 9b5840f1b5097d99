package com.ralrotia.orange.dance.singledance

import android.app.Application
import app.event.bus.AppEventBus
import common.report.info.AppInfo
import java.lang.reflect.Proxy
import android.content.Intent
import android.os.Looper
import bellenor.cz.uservideo.mvp.CzUserVideo
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.dance.CourseManager
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.route.DMRouter
import com.ralrotia.route.IDMRouterGlobalInterceptor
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

/** The course list screen's jobs through its view model and the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseListViewModelTest {
    private lateinit var server: OrangeServer
    private val app: Application = RuntimeEnvironment.getApplication()
    private val profile = UserInfoProfile(app)
    private val loginManager = LoginManager(app, profile, LoginHelper())
    private val jumps = ArrayList<Intent?>()
    private val router = IDMRouterGlobalInterceptor { jumps += it.intent; false }
    private val appInfo = Proxy.newProxyInstance(AppInfo::class.java.classLoader, arrayOf(AppInfo::class.java)) { _, m, _ ->
        if (m.name == "getBuildType") "orange" else null
    } as AppInfo

    @Before fun start() {
        server = OrangeServer(0).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        ContextHolder.init(app)
        Session.clear()
        DMRouter.getInstance().addGlobalInterceptor(router)
        AppEventBus.getInstance().register(appInfo)
    }

    @After fun stop() {
        DMRouter.getInstance().removeGlobalInterceptor(router)
        server.stop()
        System.clearProperty(NetClient.URL_PROPERTY)
    }

    private fun login(phone: String): Long = runBlocking {
        loginManager.sendVerifyCode(phone)
        loginManager.verifyCode(phone, server.state.sentCode(phone)!!, LoginExtInfo(true))
        shadowOf(Looper.getMainLooper()).idle()
        profile.getUserId()
    }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    @Test fun firstCourseIsSelectedWithItsOpponentAndStartPkRoutesToTheDance() {
        val a = login("13600000001")
        runBlocking {
            CourseManager(profile).reportDanceData(CzUserVideo.CZUserVideoItem.newBuilder().setCourseId(1001).setScore(600).build(),
                CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, "bgm", emptyList(), 0)
        }
        login("13600000002")
        val vm = CourseListViewModel(CourseManager(profile))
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

    @Test fun collectedCourseShowsInTheCollectTagAndLeavesItWhenUncollected() {
        login("13600000003")
        val vm = CourseListViewModel(CourseManager(profile))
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
}
