// Stands in for the app's backend (not available): a small HTTP server on 127.0.0.1. POST <path>
// with the request protobuf as body answers the response protobuf, or an error in the headers
// X-Err-Code / X-Err-Sub / X-Err-Msg (what net.core.http.NetClient reads). It also takes avatar
// uploads (POST upload/avatar), answers the upgrade SDK's check (POST gray/queryTactics, JSON) and
// serves files (GET files/...): course zips with coach_bone.json and anchor.json, course videos (an
// MP4 header of the course's length), placeholder pictures, avatars, the upgrade package. The logic lives in
// ServerState; the catalogue comes from seed.textproto beside this file.
package server

import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Message
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.util.concurrent.Executors

/** An error the server answers with: code (error type), sub-code (error code) and message. */
class ApiError(val code: Int, val sub: Int, message: String, val status: Int = 400) : Exception(message)

class OrangeServer(port: Int = 0, seedFile: File = File(System.getProperty(SEED_PROPERTY) ?: "stubs/server/seed.textproto")) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    val state = ServerState(seedFile.readText().replace("{base}", baseUrl), baseUrl)

    init {
        http.executor = Executors.newCachedThreadPool { Thread(it, "orange-server").apply { isDaemon = true } }
        http.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
    }

    fun start() = apply { http.start() }
    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        try {
            val body = ex.requestBody.readBytes()
            if (ex.requestMethod == "GET" && path.startsWith("files/")) {
                val file = state.file(path.removePrefix("files/")) ?: throw ApiError(404, 0, "no file $path", 404)
                return reply(ex, 200, file)
            }
            if (ex.requestMethod != "POST") throw ApiError(405, 0, "method ${ex.requestMethod}", 405)
            val session = state.session(ex.requestHeaders.getFirst("X-Uid"), ex.requestHeaders.getFirst("X-Skey"))
            if (path == "gray/queryTactics") return reply(ex, 200, state.upgrade(body.decodeToString()).toByteArray())
            if (path == "upload/avatar") return reply(ex, 200, state.uploadAvatar(session.required(), body).toByteArray())
            val route = state.routes[path] ?: throw ApiError(404, 0, "unknown path $path", 404)
            val request = try {
                route.parser.parseFrom(body)
            } catch (e: InvalidProtocolBufferException) {
                throw ApiError(400, 0, "malformed body for $path")
            }
            val uid = if (route.needLogin) session.required() else session.uid
            val response: Message = synchronized(state) { route.handler(uid, request) }
            reply(ex, 200, response.toByteArray())
        } catch (e: ApiError) {
            ex.responseHeaders.add("X-Err-Code", e.code.toString())
            ex.responseHeaders.add("X-Err-Sub", e.sub.toString())
            ex.responseHeaders.add("X-Err-Msg", URLEncoder.encode(e.message ?: "", "UTF-8"))
            ex.sendResponseHeaders(e.status, -1)
        } catch (e: Exception) {
            e.printStackTrace()
            ex.responseHeaders.add("X-Err-Code", "500")
            ex.responseHeaders.add("X-Err-Msg", URLEncoder.encode(e.toString(), "UTF-8"))
            ex.sendResponseHeaders(500, -1)
        }
    }

    private fun reply(ex: HttpExchange, status: Int, bytes: ByteArray) {
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    companion object {
        const val SEED_PROPERTY = "orange.server.seed"
        const val PORT_PROPERTY = "orange.server.port"

        /** Starts the server: port from the first argument or orange.server.port, else 8090. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: System.getProperty(PORT_PROPERTY)?.toInt() ?: 8090
            val server = OrangeServer(port).start()
            println("Orange replacement server on ${server.baseUrl} (Ctrl-C stops it)")
            Thread.currentThread().join()
        }
    }
}
