// Stands in for lib.core.monitor (not served): observers of every request's outcome and time (ms),
// called by the network client (net.core.http.NetClient).
package lib.core.monitor

import lib.core.trpc.TrpcError
import lib.core.trpc.TrpcRequest
import lib.core.trpc.TrpcResponse
import java.util.concurrent.CopyOnWriteArrayList

object RequestMonitor {
    private val finishObservers = CopyOnWriteArrayList<(TrpcRequest, TrpcResponse, Long) -> Unit>()
    private val errorObservers = CopyOnWriteArrayList<(TrpcRequest, TrpcError, Long) -> Unit>()

    fun observe(onFinish: (TrpcRequest, TrpcResponse, Long) -> Unit, onError: (TrpcRequest, TrpcError, Long) -> Unit) {
        finishObservers += onFinish
        errorObservers += onError
    }

    fun finished(req: TrpcRequest, rsp: TrpcResponse, time: Long) = finishObservers.forEach { it(req, rsp, time) }
    fun failed(req: TrpcRequest, err: TrpcError, time: Long) = errorObservers.forEach { it(req, err, time) }
}
