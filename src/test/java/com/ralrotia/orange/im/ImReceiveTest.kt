/*
 * Feeds raw payloads to ImReceiveHandler and checks that each parsed message reaches the handler
 * registered for its action kind, in posting order. Two recording handlers put a label with each
 * message into a blocking queue: "group" for the Unknown group action type and "notify" for the
 * Unknown notify action type. postC2cMsg takes the message object directly. postCustomMsg takes an
 * array whose MsgContent.Data holds the message as an escaped JSON string.
 */
package com.ralrotia.orange.im

import bellenor.comm.im.mvp.InteractionMsgOuterClass.InteractionGroupActionType
import bellenor.comm.im.mvp.InteractionMsgOuterClass.InteractionNotifyActionType
import com.ralrotia.orange.im.receive.ImReceiveActionHandler
import com.ralrotia.orange.im.receive.ImReceiveCustomMsg
import com.ralrotia.orange.im.receive.ImReceiveHandler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** IM custom messages parsed by ImReceiveHandler and handed to the handler of their action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImReceiveTest {
    /**
     * Holds label and message pairs; next() waits up to three seconds, since handlers are suspend
     * functions that may run after the post returns.
     */
    private val got = LinkedBlockingQueue<Pair<String, ImReceiveCustomMsg>>()
    private val handler = ImReceiveHandler().apply {
        addGroupActionHandler(InteractionGroupActionType.InteractionGroupActionTypeUnknown, record("group"))
        addNotifyActionHandler(InteractionNotifyActionType.InteractionNotifyActionTypeUnknown, record("notify"))
    }

    private fun record(name: String) = object : ImReceiveActionHandler {
        override suspend fun handle(msg: ImReceiveCustomMsg) {
            got.add(name to msg)
        }
    }

    private fun next() = got.poll(3, TimeUnit.SECONDS)

    @Test fun c2cAndGroupMessagesReachTheirHandlersInOrder() = runBlocking {
        // null payloads are dropped, and the messages after them still arrive
        handler.postC2cMsg("null".toByteArray())
        handler.postCustomMsg("""[{"MsgContent":{"Data":"null"}}]""".toByteArray())
        // ActionCategory 4 with NotifyActionType 0 goes to the notify handler; fields absent from
        // the JSON stay null, giving ImReceiveCustomMsg(4, null, 0, null, "medal").
        handler.postC2cMsg("""{"ActionCategory":4,"NotifyActionType":0,"CustomizeData":"medal"}""".toByteArray())
        handler.postC2cMsg("not json".toByteArray())
        // The inner JSON is escaped so it can sit inside Data's string value, where it is parsed a
        // second time.
        val inner = """{\"ActionCategory\":1,\"GroupActionType\":0,\"GroupType\":2,\"CustomizeData\":\"pk\"}"""
        handler.postCustomMsg("""[{"MsgContent":{"Data":"$inner"}}]""".toByteArray())

        assertEquals("notify" to ImReceiveCustomMsg(4, null, 0, null, "medal"), next())
        assertEquals("group" to ImReceiveCustomMsg(1, 0, null, 2, "pk"), next())
        // An empty 200 ms poll shows that the dropped payloads produced no extra message.
        assertEquals(null, got.poll(200, TimeUnit.MILLISECONDS))
    }
}
