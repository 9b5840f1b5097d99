package com.ralrotia.orange.sevenday

import android.app.Application
import android.os.Looper
import bellenor.MvpLoginservice
import bellenor.cz.uservideo.mvp.CzUserVideo
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.orange.dance.CourseServerIml
import com.ralrotia.orange.sevenday.entity.ChallengeStatus
import com.ralrotia.orange.sevenday.entity.SevenDayListItem
import com.ralrotia.orange.sevenday.viewmodel.SevenDayInfoItemVM
import com.ralrotia.orange.sevenday.viewmodel.SevenDayVM
import com.google.protobuf.Message
import kotlinx.coroutines.runBlocking
import net.core.error.LogEntry
import net.core.http.NetCallback
import net.core.http.NetClient
import net.core.http.NetError
import net.core.http.NetRequest
import net.core.http.NetResponse
import net.core.http.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.OrangeServer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** Seven-day dialog jobs through SevenDayVM / SevenDayInfoItemVM and the real server class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SevenDayJobsTest {
    private lateinit var server: OrangeServer

    @Before fun start() {
        ContextHolder.init(RuntimeEnvironment.getApplication())
        server = OrangeServer(0).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
    }

    @After fun stop() {
        server.stop()
        System.clearProperty(NetClient.URL_PROPERTY)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Message> call(path: String, body: Message, proto: T): T = suspendCoroutine { c ->
        NetRequest(path).apply {
            setNeedLogin(false)
            setBody(body)
            setCallback(object : NetCallback {
                override fun onSuccess(request: NetRequest, response: NetResponse) = c.resume(response.parse(proto) as T)
                override fun onFailure(request: NetRequest, error: NetError) =
                    c.resumeWithException(LogEntry(error.code, error.subCode, error.message, error))
            })
            NetClient.send(this)
        }
    }

    private fun register(phone: String) = runBlocking {
        call("loginservice/LoginSendVcode", MvpLoginservice.LoginSendVcodeReq.newBuilder().setPhoneNo(phone).build(),
            MvpLoginservice.LoginSendVcodeRsp.getDefaultInstance())
        val rsp = call("loginservice/LoginCheckVcode", MvpLoginservice.LoginCheckVcodeReq.newBuilder().setPhoneNo(phone)
            .setVcode(server.state.sentCode(phone)).build(), MvpLoginservice.LoginCheckVcodeRsp.getDefaultInstance())
        Session.set(rsp.uid, rsp.sKey)
    }

    private fun dance(courseId: Long) = runBlocking {
        CourseServerIml.getInstance().reportDanceData(
            item = CzUserVideo.CZUserVideoItem.newBuilder().setCourseId(courseId).setScore(600).setDuration(170).build(),
            mode = CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, extraInfo = "", pkTargets = emptyList(), courseId = 0L
        )
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun plans(vm: SevenDayVM): List<SevenDayListItem> {
        vm.planLiveData.value = null
        vm.launchGetPlans()
        waitUntil { vm.planLiveData.value != null }
        return vm.planLiveData.value!!.recordsList.map { SevenDayListItem(false, it) }
    }

    @Test
    fun todaysChallengeThenDebrisClaimedOnlyWhenDue() {
        register("13900000101")
        val vm = SevenDayVM()
        vm.launchGetActivityInfo()
        waitUntil { vm.activityInfoLiveData.value != null }
        assertTrue(vm.activityInfoLiveData.value!!.userHasUndo)

        val first = plans(vm)
        assertEquals(ChallengeStatus.CHALLENGE.status, first[0].item.status)
        assertEquals(ChallengeStatus.LOCK.status, first[1].item.status)
        val lockedRow = SevenDayInfoItemVM().apply { bindItem(1, first[1]) }
        assertTrue(lockedRow.locked.get())

        // Not danced yet: the server refuses and the row keeps its state.
        val row = SevenDayInfoItemVM().apply { bindItem(0, first[0]) }
        assertFalse(row.locked.get())
        row.launchGetDebris()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(ChallengeStatus.CHALLENGE.status, row.status.get())

        dance(first[0].item.courseInfo.courseID)
        val due = plans(vm)
        assertEquals(ChallengeStatus.TO_RECEIVE.status, due[0].item.status)
        val dueRow = SevenDayInfoItemVM().apply { bindItem(0, due[0]) }
        dueRow.launchGetDebris()
        waitUntil { dueRow.status.get() == ChallengeStatus.DEBRIED.status }

        val after = plans(vm)
        assertEquals(1, after.count { it.item.status == ChallengeStatus.DEBRIED.status })
    }
}
