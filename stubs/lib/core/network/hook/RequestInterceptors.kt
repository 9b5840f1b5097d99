// Stands in for lib.core.network.hook (not served): interceptors the network client calls before
// each request and on its response or error.
package lib.core.network.hook

import java.util.concurrent.CopyOnWriteArrayList

interface RequestInterceptor {
    fun beforeRequest(req: Any) {}
    fun onError(req: Any, errRsp: Any) {}
    fun onResponse(req: Any, rsp: Any) {}
}

object RequestInterceptors {
    private val interceptors = CopyOnWriteArrayList<RequestInterceptor>()

    fun add(interceptor: RequestInterceptor) { interceptors += interceptor }
    fun beforeRequest(req: Any) = interceptors.forEach { it.beforeRequest(req) }
    fun onError(req: Any, errRsp: Any) = interceptors.forEach { it.onError(req, errRsp) }
    fun onResponse(req: Any, rsp: Any) = interceptors.forEach { it.onResponse(req, rsp) }
}
