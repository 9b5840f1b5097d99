// Stands in for lib.core.trpc (the internal RPC layer, not served): the listeners that the network
// client (net.core.http.NetClient) calls after every request.
package lib.core.trpc

import java.util.concurrent.CopyOnWriteArrayList

class TrpcRequest(val serverName: String, val reqId: String, val requestBody: Any?)

class TrpcResponse(val body: ByteArray)

data class TrpcError(val errType: Int, val errCode: Int, val errMsg: String)

interface RequestListener {
    fun onRequestSuccess(req: TrpcRequest?, rsp: TrpcResponse?)
    fun onRequestError(req: TrpcRequest?, errRsp: TrpcError?)
}

object TrpcClient {
    private val listeners = CopyOnWriteArrayList<RequestListener>()
    @Volatile var initialized = false
        private set

    fun initialize() { initialized = true }
    fun addRequestListener(listener: RequestListener) { listeners += listener }

    fun notifySuccess(req: TrpcRequest, rsp: TrpcResponse) = listeners.forEach { it.onRequestSuccess(req, rsp) }
    fun notifyError(req: TrpcRequest, err: TrpcError) = listeners.forEach { it.onRequestError(req, err) }
}
