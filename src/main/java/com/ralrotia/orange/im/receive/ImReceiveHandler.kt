/*
 * Decodes incoming message bytes and routes each message to a handler registered for its action
 * type. The post methods wrap bytes and enqueue them. A single coroutine started at construction
 * drains the queue on the default dispatcher, so messages are decoded and handled one at a time,
 * in arrival order. Both decode paths end in handleMsg, which runs the interceptors and then looks
 * up the group or notify handler map.
 */
package com.ralrotia.orange.im.receive

import androidx.collection.ArrayMap
import com.ralrotia.commonutils.log.Logger
import com.google.gson.Gson
import com.google.gson.JsonArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import bellenor.comm.im.mvp.InteractionMsgOuterClass.InteractionGroupActionType
import bellenor.comm.im.mvp.InteractionMsgOuterClass.InteractionNotifyActionType

class ImReceiveHandler {
    private val tag = javaClass.simpleName
    private val gson: Gson = Gson()
    private val groupActionHandlers =
        ArrayMap<InteractionGroupActionType, ImReceiveActionHandler>()
    private val notifyActionHandlers =
        ArrayMap<InteractionNotifyActionType, ImReceiveActionHandler>()
    /**
     * Run in registration order on every message.
     */
    private val interceptors = mutableListOf<ImReceiveInterceptor>()

    /**
     * Unbounded, so send never suspends the poster, and the loop in runChannel is the only reader.
     */
    private val channel = Channel<Any>(Channel.UNLIMITED)
    init {
        runChannel()
    }

    private fun runChannel() {
        CoroutineScope(Dispatchers.Default).launch {
            // Iterates for as long as the channel stays open; items of any other type are skipped.
            for (rawData in channel) {
                when (rawData) {
                    is C2cRawData -> {
                        handleC2cMsg(rawData)
                    }

                    is CustomRawData -> {
                        handleCustomMsg(rawData)
                    }
                }
            }
        }
    }

    internal suspend fun handleC2cMsg(c2cRawData: C2cRawData) {
        val bytes = c2cRawData.customData
        val msg = try {
            // A null result from Gson, for example on empty input, ends processing without a log
            // entry.
            gson.fromJson(String(bytes), ImReceiveCustomMsg::class.java) ?: return
        } catch (e: Exception) {
            Logger.error(tag, "handleC2CMsgIml json decode err $e")
            return
        }
        Logger.info(tag, "handleC2CMsgIml:$msg")
        handleMsg(msg)
    }

    internal suspend fun handleCustomMsg(customRawData: CustomRawData) {
        val bytes = customRawData.customData
        Logger.info(tag, "handleCustomMsgIml:${String(bytes)}")
        val msg = try {
            val jsonArray =
                gson.fromJson(String(bytes), JsonArray::class.java)
            if (jsonArray.size() <= 0) return
            // Only the first array element is used. Its MsgContent.Data holds the message as a
            // JSON string that is parsed a second time, e.g.
            // [{"MsgContent":{"Data":"{\"ActionCategory\":4}"}}]. A missing key throws, and the
            // catch below logs it.
            val customizeData =
                jsonArray[0].asJsonObject.getAsJsonObject("MsgContent").get("Data")
            gson.fromJson(
                customizeData.asString,
                ImReceiveCustomMsg::class.java
            ) ?: return
        } catch (e: Exception) {
            Logger.error(tag, "handleCustomMsgIml json decode err $e")
            return
        }
        Logger.info(tag, "handleCustomMsgIml:$msg")
        handleMsg(msg)
    }

    private suspend fun handleMsg(msg: ImReceiveCustomMsg) {
        // Only Gson syntax errors thrown by interceptors or handlers are caught here.
        try {
            var result: ImReceiveCustomMsg = msg
            // each interceptor sees the original message; a null result drops it
            interceptors.forEach {
                // This return leaves handleMsg, so later interceptors and dispatch are skipped.
                // Otherwise the message dispatched is the last interceptor's result.
                result = it.intercept(msg) ?: return
            }
            result.let { message ->
                if (message.isGroupType()) {
                    // A missing action type falls back to 0. A number with no registered handler
                    // finds nothing, and the message is dropped.
                    groupActionHandlers[InteractionGroupActionType.forNumber(message.mGroupActionType ?: 0)]?.handle(
                        message
                    )
                } else if (message.isNotifyType()) {
                    notifyActionHandlers[InteractionNotifyActionType.forNumber(message.mNotifyActionType ?: 0)]?.handle(
                        message
                    )
                }
            }
        } catch (e: com.google.gson.JsonSyntaxException) {
            Logger.error(tag, "handleMsg json err ${e.localizedMessage}")
        }
    }
    
    /**
     * Null input is ignored; the bytes are parsed later by the consumer coroutine, not by the
     * caller.
     */
    suspend fun postCustomMsg(bs: ByteArray?) {
        bs?.let {
            channel.send(CustomRawData(it))
        }
    }

    /**
     * Replaces any handler already registered for this type.
     */
    fun addGroupActionHandler(type: InteractionGroupActionType, handler: ImReceiveActionHandler) {
        groupActionHandlers[type] = handler
    }

    fun addNotifyActionHandler(type: InteractionNotifyActionType, handler: ImReceiveActionHandler) {
        notifyActionHandlers[type] = handler
    }

    /**
     * Interceptors are only appended, never removed, so every one runs on each later message.
     */
    fun addInterceptor(interceptor: ImReceiveInterceptor) {
        interceptors.add(interceptor)
    }

    suspend fun postC2cMsg(bs: ByteArray?) {
        bs?.let {
            channel.send(C2cRawData(it))
        }
    }

}
