package com.ralrotia.orange.util.ext

import com.ralrotia.commonutils.log.Logger
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.report.ReportProxy
import com.jeremyliao.liveeventbus.LiveEventBus
import lib.core.login.config.LoginFreeServers
import lib.core.monitor.RequestMonitor
import lib.core.network.hook.RequestInterceptor
import lib.core.network.hook.RequestInterceptors
import lib.core.trpc.RequestListener
import lib.core.trpc.TrpcClient
import lib.core.trpc.TrpcError
import lib.core.trpc.TrpcRequest
import lib.core.trpc.TrpcResponse

fun init() {
    TrpcClient.initialize()
    TrpcClient.addRequestListener(object : RequestListener {
        override fun onRequestSuccess(req: TrpcRequest?, rsp: TrpcResponse?) {

        }

        override fun onRequestError(req: TrpcRequest?, errRsp: TrpcError?) {
            Logger.e(
                "trpc-err",
                "notifyRequestError serverName:${req?.serverName} reqId:${req?.reqId}  err:${errRsp}"
            )
            if (isSessionExpired(errRsp?.errType ?: 0, errRsp?.errCode ?: 0)) {

                if (LoginFreeServers.contains(req?.serverName ?: "")){
                    ToastHelper.showErrorToast(errRsp?.errMsg)
                }else{
                    LiveEventBus.get<Any>(RpcErrorEvent::class.qualifiedName!!)
                        .post(
                            RpcErrorEvent(errRsp?.errType ?: 0, errRsp?.errCode ?: 0)
                        )
                }
            }
        }
    })
    RequestMonitor.observe(onFinish = { req, rsp, time ->
        ReportProxy.instance.reportEvent(
            "req_report_time_long",
            mapOf(
                "server_name" to req.serverName,
                "req_id" to req.reqId,
                "time_consumed" to time.toString()
            )
        )
    }, onError = { req, rsp, time ->
        ReportProxy.instance.reportEvent(
            "req_report_err",
            mapOf(
                "server_name" to req.serverName,
                "req_id" to req.reqId,
                "time_consumed" to time.toString(),
                "err_code" to rsp.errCode.toString(),
                "err_msg" to rsp.errMsg,
                "err_type" to rsp.errType.toString()
            )
        )
    })
    RequestInterceptors.add(object : RequestInterceptor {
        override fun beforeRequest(req: Any) {
            super.beforeRequest(req)
            Logger.i(
                "trpcReq",
                "reqBefore id:${(req as? TrpcRequest)?.reqId} ${" serverName:"}${(req as? TrpcRequest)?.serverName} ${"req:"}${
                    (req as? TrpcRequest)?.requestBody
                }"
            )
        }

        override fun onError(req: Any, errRsp: Any) {
            super.onError(req, errRsp)
        }

        override fun onResponse(req: Any, rsp: Any) {
            super.onResponse(req, rsp)
        }

    })
}

fun isSessionExpired(code: Int, errCode: Int): Boolean {
    return code == 9005 && (errCode == 10005 ||  errCode == 10001 || errCode == 10000)
}
