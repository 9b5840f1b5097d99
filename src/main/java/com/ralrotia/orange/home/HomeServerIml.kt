/*
 * Turns two callback-based network calls into suspend functions behind one shared instance. Each
 * method builds a protobuf request body, attaches a callback that holds the coroutine's
 * continuation, reports the request to RequestMonitor and sends it. The callback later resumes the
 * coroutine with the parsed response or with an ApiException, so callers either get the response
 * or catch the exception.
 */
package com.ralrotia.orange.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import lib.core.api.ApiException
import lib.core.api.monitor.RequestMonitor
import lib.core.network.NetworkCallback
import lib.core.network.NetworkError
import lib.core.network.NetworkRequest
import lib.core.network.NetworkResponse
import lib.core.network.RequestSender
import bellenor.cz.uservideo.fcgi.FcgiCzUserVideo
import bellenor.cz.uservideo.mvp.CzUserVideo

/**
 * The constructor is private, so getInstance always returns the same instance, created when the
 * companion is first used.
 */
class HomeServerImpl private constructor() : UserVideoApi {
    companion object {
        private val INSTANCE = HomeServerImpl()
        fun getInstance(): UserVideoApi {
            return INSTANCE
        }
    }


    /**
     * The caller stays suspended until the callback resumes it, so a network failure surfaces here
     * as a thrown ApiException.
     */
    override suspend fun deleteAllUserPkRankRecord(
        uid: Long,
        bizId: String
    ): FcgiCzUserVideo.DeleteUserAllPkRankRecordRsp = suspendCoroutine { cont ->
        val request = NetworkRequest("cz/uservideo/DeleteUserAllPkRankRecord")
        // Retry is switched off for this request, so failures go straight to the callback's
        // onFailure.
        request.setNeedRetry(false)
        val req = FcgiCzUserVideo.DeleteUserAllPkRankRecordReq.newBuilder()
        req.setBizID(bizId)
        req.setUID(uid)
        request.setBody(req.build())
        // The callback holds the only reference to the continuation and must be attached before
        // sending, or no reply could resume the caller.
        request.setCallback(DeleteAllUserPkRankRecordCallback(cont))
        // The monitor hears about the request here and hears the outcome later from the callback,
        // so the two calls pair up for each request.
        RequestMonitor.onRequestSent(request)
        RequestSender.send(request)
    }

    override suspend fun getUserSportRecord(
        uid: Long,
        bizId: String
    ): CzUserVideo.GetUserSportRecordRsp = suspendCoroutine { cont ->
        val request = NetworkRequest("cz/uservideo/getUserSportRecord")
        request.setNeedRetry(false)
        val req = CzUserVideo.GetUserSportRecordReq.newBuilder()
        req.setBizID(bizId)
        req.setUID(uid)
        request.setBody(req.build())
        val callback = GetUserSportRecordCallback(cont)
        request.setCallback(callback)
        RequestMonitor.onRequestSent(request)
        RequestSender.send(request)
    }

    /**
     * Exactly one of the two methods should run per request, since a second resume of a
     * suspendCoroutine continuation throws IllegalStateException.
     */
    class DeleteAllUserPkRankRecordCallback(val cont: Continuation<FcgiCzUserVideo.DeleteUserAllPkRankRecordRsp>) : NetworkCallback {
        override fun onSuccess(request: NetworkRequest, response: NetworkResponse) {
            RequestMonitor.onRequestSucceeded(request, response)
            // The default instance serves as the message type to parse into, and the cast narrows
            // parse's general result to the expected response type.
            cont.resume(response.parse(FcgiCzUserVideo.DeleteUserAllPkRankRecordRsp.getDefaultInstance()) as FcgiCzUserVideo.DeleteUserAllPkRankRecordRsp)
        }

        override fun onFailure(request: NetworkRequest, error: NetworkError) {
            RequestMonitor.onRequestFailed(request, error)
            // The error's code, subCode and message are copied into the ApiException, and the
            // original error is passed along with them.
            cont.resumeWithException(ApiException(error.code, error.subCode, error.msg, error))
        }
    }

    /**
     * Works like DeleteAllUserPkRankRecordCallback, but for the sport-record response type.
     */
    class GetUserSportRecordCallback(val cont: Continuation<CzUserVideo.GetUserSportRecordRsp>) : NetworkCallback {
        override fun onSuccess(request: NetworkRequest, response: NetworkResponse) {
            RequestMonitor.onRequestSucceeded(request, response)
            cont.resume(response.parse(CzUserVideo.GetUserSportRecordRsp.getDefaultInstance()) as CzUserVideo.GetUserSportRecordRsp)
        }

        override fun onFailure(request: NetworkRequest, error: NetworkError) {
            RequestMonitor.onRequestFailed(request, error)
            cont.resumeWithException(ApiException(error.code, error.subCode, error.msg, error))
        }
    }


}
