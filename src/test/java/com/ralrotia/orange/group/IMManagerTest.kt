/*
 * Drives IMManager against the IM SDK's in-process V2TIMManager. A stored session profile and an
 * ImReceiveHandler with one group-action handler are handed in, initSdk registers the manager, and
 * a LoginEvent on LiveEventBus makes it sign in to IM as the stored user. A delivered C2C custom
 * message must then reach the registered handler. kickOffline must both post a ForceOfflineEvent
 * and leave no IM login user. The main looper is idled after each step so that work posted to it
 * runs before the next assertion.
 */
package com.ralrotia.orange.group

import android.app.Application
import android.os.Looper
import bellenor.comm.im.mvp.InteractionMsgOuterClass.InteractionGroupActionType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.groupx.user.login.mamanger.ForceOfflineEvent
import com.ralrotia.groupx.user.login.mamanger.LoginEvent
import com.ralrotia.groupx.user.manager.UserInfo
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.im.receive.ImReceiveActionHandler
import com.ralrotia.orange.im.receive.ImReceiveCustomMsg
import com.ralrotia.orange.im.receive.ImReceiveHandler
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The IM session: sign-in with the session's user, force-offline events, messages to handlers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IMManagerTest {
    @Test fun logsInKicksOutAndHandsMessagesOn() {
        val profile = UserInfoProfile(RuntimeEnvironment.getApplication())
        // The saved user id 1001 and the IM signature are what sign-in reads; the LoginEvent below
        // carries the same id, and the IM login user is expected to be its decimal string.
        profile.saveUserInfo(UserInfo(1001L, "Mia", "", "", "skey-1", "imsig-1", "", ""))
        // A blocking queue, because the handler is a suspend function that may run off the test
        // thread; poll with a timeout waits for it instead of reading too early.
        val handled = LinkedBlockingQueue<ImReceiveCustomMsg>()
        val receiver = ImReceiveHandler().apply {
            // The payload delivered below carries GroupActionType 0 and is expected to land at
            // this handler, registered under the Unknown group action type.
            addGroupActionHandler(InteractionGroupActionType.InteractionGroupActionTypeUnknown, object : ImReceiveActionHandler {
                override suspend fun handle(msg: ImReceiveCustomMsg) {
                    handled.add(msg)
                }
            })
        }
        val im = IMManager(profile, receiver, RuntimeEnvironment.getApplication())
        im.initSdk()
        // the login core posts LoginEvent once the session is stored
        LiveEventBus.get<Any>(LoginEvent::class.qualifiedName!!).post(LoginEvent(1001L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1001", V2TIMManager.getInstance().loginUser)

        // ActionCategory 1 with GroupActionType 0 must arrive as ImReceiveCustomMsg(1, 0); poll
        // returns null after three seconds if the handler never ran, which fails the equality.
        V2TIMManager.getInstance().deliverC2CCustomMessage("m1", "server", """{"ActionCategory":1,"GroupActionType":0}""".toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ImReceiveCustomMsg(1, 0), handled.poll(3, TimeUnit.SECONDS))

        val offline = mutableListOf<Any>()
        // The observer is added before the kick so the event the kick posts is caught; single()
        // fails if none or more than one arrives.
        LiveEventBus.get<Any>(ForceOfflineEvent::class.qualifiedName!!).observeForever { offline += it }
        V2TIMManager.getInstance().kickOffline()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(offline.single() is ForceOfflineEvent)
        // A null login user shows the kick also ended the IM session, not just posted the event.
        assertNull(V2TIMManager.getInstance().loginUser)
    }
}
