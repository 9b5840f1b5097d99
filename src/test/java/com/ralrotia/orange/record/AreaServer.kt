/*
 * Runs an in-process OrangeServer for the record area's view-model tests, together with the
 * app-start setup they need. Building an instance starts the server, initialises ContextHolder and
 * MMKV, and sets the system property that points NetClient at the server's base URL. register
 * signs up by phone code, using the code the server keeps in its state, and stores the session in
 * Session and a UserInfoProfile. dance uploads a result through CourseServerIml. stop has to run
 * after each test, because it both shuts the server and clears the URL property.
 */
package com.ralrotia.orange.record

import android.os.Looper
import bellenor.MvpLoginservice
import bellenor.cz.uservideo.mvp.CzUserVideo
import com.google.protobuf.Message
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.groupx.user.manager.UserInfo
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.dance.CourseServerIml
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import net.core.error.LogEntry
import net.core.http.NetCallback
import net.core.http.NetClient
import net.core.http.NetError
import net.core.http.NetRequest
import net.core.http.NetResponse
import net.core.http.Session
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.OrangeServer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The replacement server in-process, a signed-up user and uploaded dance results, for the area's view-model tests. */
class AreaServer {
    /**
     * Started as soon as AreaServer is constructed, so each test class instance has its own
     * server.
     */
    val server: OrangeServer = OrangeServer(0).start()

    init {
        // as the app's start does
        ContextHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Must be set before any request is sent; stop clears it again.
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
    }

    fun stop() {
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

    /** Signs a new user up by phone code and stores the session as the app does. */
    fun register(phone: String): UserInfoProfile = runBlocking {
        call("loginservice/LoginSendVcode", MvpLoginservice.LoginSendVcodeReq.newBuilder().setPhoneNo(phone).build(),
            MvpLoginservice.LoginSendVcodeRsp.getDefaultInstance())
        // The verification code is read from the server's state, not received by phone.
        val rsp = call("loginservice/LoginCheckVcode", MvpLoginservice.LoginCheckVcodeReq.newBuilder().setPhoneNo(phone)
            .setVcode(server.state.sentCode(phone)).build(), MvpLoginservice.LoginCheckVcodeRsp.getDefaultInstance())
        // Later requests carry this uid and key.
        Session.set(rsp.uid, rsp.sKey)
        // The returned profile is the one tests hand to the view models.
        UserInfoProfile(RuntimeEnvironment.getApplication()).apply { saveUserInfo(UserInfo(userId = rsp.uid, sKey = rsp.sKey)) }
    }

    /** Uploads one dance result, as the dance screen does at its end. */
    fun dance(courseId: Long, video: String = "") = runBlocking {
        // Score 600 and duration 170 are fixed. The video name travels in extraInfo and later
        // comes back as the record's compositeVideoName.
        CourseServerIml.getInstance().reportDanceData(
            item = CzUserVideo.CZUserVideoItem.newBuilder().setCourseId(courseId).setScore(600).setDuration(170).build(),
            mode = CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, extraInfo = video, pkTargets = emptyList(), courseId = 0L
        )
    }

    /** Runs the main looper until [done] holds (the view models resume on the main thread). */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs only tasks that are already due and never moves the clock forward, unlike
            // the screen tests' helper.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
