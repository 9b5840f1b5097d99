/*
 * Fetches user records for a list of UIDs over the network as a suspend call. The UIDs and bizId
 * go into a protobuf request that is sent once without retry. The request's callback resumes the
 * suspended coroutine with either the parsed response or a NetException carrying the error code,
 * message and type. NetMonitor is told when the request is sent and when it succeeds or fails.
 */
package com.ralrotia.groupx.user.manager

import common.user.mvp.MvpZtBaseUser
import lib.net.monitor.NetException
import lib.net.monitor.report.NetMonitor
import lib.net.request.NetCallback
import lib.net.request.NetClient
import lib.net.request.NetError
import lib.net.request.NetRequest
import lib.net.request.NetResponse
import kotlin.coroutines.suspendCoroutine

/**
 * 获取信息
 */
internal class UserServerImpl : UserServer {


    override suspend fun getUsersByUIDs(
        uid: List<Long>,
        bizId: String
    ): MvpZtBaseUser.GetUsersByUIDsRsp? {
        // suspendCoroutine turns the callback into a suspend call, and each callback path resumes
        // the continuation once.
        return suspendCoroutine { continuation ->
            val req = NetRequest("zz/user/GetUsersByUIDs")
            req.setRetry(false)
            val uidList = MvpZtBaseUser.GetUsersByUIDsReq.newBuilder()
            uidList.addAllUID(uid)
            uidList.bizID = bizId
            req.setBody(uidList.build())
            req.setCallback(object : NetCallback {
                override fun onSuccess(request: NetRequest, response: NetResponse) {
                    NetMonitor.reportSuccess(request, response)
                    val result =
                        response.parse(MvpZtBaseUser.GetUsersByUIDsRsp.getDefaultInstance()) as MvpZtBaseUser.GetUsersByUIDsRsp
                    continuation.resumeWith(Result.success(result))
                }

                override fun onFailure(request: NetRequest, response: NetError) {
                    NetMonitor.reportFailure(request, response)
                    continuation.resumeWith(
                        Result.failure(
                            NetException(
                                response.errorCode,
                                response.errorMessage,
                                response.errorType,
                                response
                            )
                        )
                    )
                }

            })
            // The send is reported before dispatch, so monitoring records the request even if
            // sending then fails.
            NetMonitor.reportSend(req)
            NetClient.send(req)
        }
    }

    companion object {
        /**
         * One instance is created with the companion object, and getInstance always returns that
         * same object.
         */
        private val instance: UserServer = UserServerImpl()

        fun getInstance(): UserServer {
            return instance
        }
    }
}
