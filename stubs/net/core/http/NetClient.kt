// Stands in for the internal protobuf-over-HTTP network library (not served). The app imports it
// under six package names (base.common.network, base.common.net, base.lib.network,
// lib.core.network, common.net.http, lib.net.request); those are type aliases of the classes here.
// A request posts its protobuf body to <base URL><path>; the reply is the response message, or an
// error carried in the X-Err-Code / X-Err-Sub / X-Err-Msg headers. Each request also passes
// through the TRPC listeners, monitor observers and interceptors of lib.core.
package net.core.http

import com.google.protobuf.Message
import lib.core.common.device.DeviceIdProvider
import lib.core.login.config.LoginFreeServers
import lib.core.monitor.RequestMonitor
import lib.core.network.hook.RequestInterceptors
import lib.core.trpc.TrpcClient
import lib.core.trpc.TrpcError
import lib.core.trpc.TrpcRequest
import lib.core.trpc.TrpcResponse
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

/** The signed-in session that rides on each request; the login code fills it, logout clears it. */
object Session {
    @Volatile var uid: Long = 0
    @Volatile var key: String? = null

    fun set(uid: Long, key: String?) { this.uid = uid; this.key = key }
    fun clear() = set(0, null)
    val isValid get() = uid != 0L && !key.isNullOrEmpty()
}

/** Error codes the client itself produces (code = error type, subCode = error code). */
object NetCodes {
    const val NETWORK = 9002
    const val SESSION = 9005
    const val NO_SESSION = 10000
}

class NetRequest(val path: String) {
    internal var message: Message? = null
    internal var callback: NetCallback? = null
    internal var needLogin = true
    internal var cache = false
    internal var retry = true

    fun setBody(body: Message) { message = body }
    fun setCallback(cb: NetCallback) { callback = cb }
    fun setCallback(cb: ResponseCallback) {
        callback = object : NetCallback {
            override fun onSuccess(request: NetRequest, response: NetResponse) = cb.onSuccess(request, response)
            override fun onFailure(request: NetRequest, error: NetError) = cb.onError(request, error)
        }
    }
    fun setNeedLogin(need: Boolean) { needLogin = need }
    fun setCacheEnabled(enabled: Boolean) { cache = enabled }
    fun setCacheable(enabled: Boolean) { cache = enabled }
    fun setFlag(enabled: Boolean) { cache = enabled }
    fun setNeedRetry(enabled: Boolean) { retry = enabled }
    fun setRetry(enabled: Boolean) { retry = enabled }
}

class NetResponse(val bytes: ByteArray) {
    /** Parses the body into the type of the given default instance. */
    fun parse(prototype: Message): Any = prototype.parserForType.parseFrom(bytes)
    fun parseBody(prototype: Message): Any = parse(prototype)
}

/** One error: code (error type), sub-code (error code) and message, under each library's names. */
class NetError(val code: Int, val subCode: Int, val message: String?) {
    val errorCode get() = code
    val errorMessage get() = message
    val errorDetail get() = subCode
    val errorType get() = subCode
    val type get() = subCode
    val msg get() = message
    override fun toString() = "NetError($code, $subCode, $message)"
}

interface NetCallback {
    fun onSuccess(request: NetRequest, response: NetResponse)
    fun onFailure(request: NetRequest, error: NetError)
}

/** common.net.http's callback shape: onError instead of onFailure. */
interface ResponseCallback {
    fun onSuccess(req: NetRequest, body: NetResponse)
    fun onError(req: NetRequest, response: NetError)
}

object NetClient {
    const val URL_PROPERTY = "orange.server.url"
    private const val ATTEMPTS_WITH_RETRY = 3
    private val pool = Executors.newCachedThreadPool { Thread(it, "net-client").apply { isDaemon = true } }
    private val cache = ConcurrentHashMap<String, ByteArray>()
    private val ids = AtomicLong()

    /** The server's base URL: the system property, or 127.0.0.1 on the default port. */
    val baseUrl: String get() = (System.getProperty(URL_PROPERTY) ?: "http://127.0.0.1:8090/").let { if (it.endsWith("/")) it else "$it/" }

    fun send(request: NetRequest) { pool.execute { execute(request) } }

    private fun execute(request: NetRequest) {
        val body = request.message?.toByteArray() ?: ByteArray(0)
        if (!request.needLogin) LoginFreeServers.add(request.path)
        val trpc = TrpcRequest(request.path, ids.incrementAndGet().toString(), request.message)
        RequestInterceptors.beforeRequest(trpc)
        val start = System.currentTimeMillis()
        val cacheKey = "${request.path}|${Session.uid}|${Base64.getEncoder().encodeToString(body)}"
        val result: Any = when {
            request.needLogin && !Session.isValid -> NetError(NetCodes.SESSION, NetCodes.NO_SESSION, "not logged in")
            request.cache && cache.containsKey(cacheKey) -> NetResponse(cache.getValue(cacheKey))
            else -> post(request, body)
        }
        val time = System.currentTimeMillis() - start
        val callback = request.callback
        if (result is NetResponse) {
            if (request.cache) cache[cacheKey] = result.bytes
            val rsp = TrpcResponse(result.bytes)
            TrpcClient.notifySuccess(trpc, rsp)
            RequestMonitor.finished(trpc, rsp, time)
            RequestInterceptors.onResponse(trpc, rsp)
            callback?.onSuccess(request, result)
        } else {
            result as NetError
            val err = TrpcError(result.code, result.subCode, result.message.orEmpty())
            TrpcClient.notifyError(trpc, err)
            RequestMonitor.failed(trpc, err, time)
            RequestInterceptors.onError(trpc, err)
            callback?.onFailure(request, result)
        }
    }

    private fun post(request: NetRequest, body: ByteArray): Any {
        var lastError: IOException? = null
        repeat(if (request.retry) ATTEMPTS_WITH_RETRY else 1) {
            try {
                val conn = URI(baseUrl + request.path).toURL().openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.connectTimeout = 5000
                conn.readTimeout = 15000
                conn.setRequestProperty("Content-Type", "application/x-protobuf")
                conn.setRequestProperty("X-Uid", Session.uid.toString())
                Session.key?.let { conn.setRequestProperty("X-Skey", it) }
                DeviceIdProvider.deviceIdFunction?.let { conn.setRequestProperty("X-Device-Id", it.apply("device_id")) }
                conn.outputStream.use { it.write(body) }
                val status = conn.responseCode
                if (status == 200) return NetResponse(conn.inputStream.use { it.readBytes() })
                val code = conn.getHeaderField("X-Err-Code")?.toIntOrNull() ?: status
                val sub = conn.getHeaderField("X-Err-Sub")?.toIntOrNull() ?: 0
                val msg = conn.getHeaderField("X-Err-Msg")?.let { URLDecoder.decode(it, "UTF-8") } ?: "HTTP $status"
                conn.errorStream?.close()
                return NetError(code, sub, msg)
            } catch (e: IOException) {
                lastError = e
            }
        }
        return NetError(NetCodes.NETWORK, 0, "network unreachable: ${lastError?.message}")
    }
}

/** The request monitor hooks of each library name; they log each request's start and outcome. */
object NetMonitor {
    private val log = java.util.logging.Logger.getLogger("net")
    private val started = ConcurrentHashMap<NetRequest, Long>()

    private fun start(r: NetRequest) { started[r] = System.currentTimeMillis(); log.fine("send ${r.path}") }
    private fun end(r: NetRequest, error: NetError?) {
        val ms = started.remove(r)?.let { System.currentTimeMillis() - it } ?: -1
        if (error == null) log.fine("ok ${r.path} ${ms}ms") else log.info("fail ${r.path} ${ms}ms $error")
    }

    fun onSend(r: NetRequest) = start(r)
    fun onRequestStart(r: NetRequest) = start(r)
    fun reportRequest(r: NetRequest) = start(r)
    fun onRequestSent(r: NetRequest) = start(r)
    fun prepare(r: NetRequest) = start(r)
    fun reportSend(r: NetRequest) = start(r)
    fun onSuccess(r: NetRequest, @Suppress("UNUSED_PARAMETER") rsp: NetResponse) = end(r, null)
    fun onRequestSuccess(r: NetRequest, @Suppress("UNUSED_PARAMETER") rsp: NetResponse) = end(r, null)
    fun reportSuccess(r: NetRequest, @Suppress("UNUSED_PARAMETER") rsp: NetResponse) = end(r, null)
    fun onRequestSucceeded(r: NetRequest, @Suppress("UNUSED_PARAMETER") rsp: NetResponse) = end(r, null)
    fun onFailure(r: NetRequest, e: NetError) = end(r, e)
    fun onRequestFailure(r: NetRequest, e: NetError) = end(r, e)
    fun reportFailure(r: NetRequest, e: NetError) = end(r, e)
    fun onRequestFailed(r: NetRequest, e: NetError) = end(r, e)
    fun onError(r: NetRequest, e: NetError) = end(r, e)
}
