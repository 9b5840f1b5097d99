/*
 * Implements RecordServer by turning each suspending call into one network request and then
 * waiting for its callback. Each method builds a protobuf request from its arguments and wraps it
 * in a NetRequest for a fixed endpoint path. It attaches a callback holding the coroutine's
 * continuation, reports the request to RequestMonitor and sends it through NetClient. The matching
 * nested callback reports the outcome, then resumes the caller with the parsed response or a
 * LogEntry exception.
 */
package com.ralrotia.orange.record.server

import base.lib.log.LogEntry
import base.lib.log.monitor.RequestMonitor
import base.lib.network.NetClient
import base.lib.network.NetError
import base.lib.network.NetRequest
import base.lib.network.NetResponse
import base.lib.network.RequestCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import bellenor.cz.uservideo.fcgi.FcgiCzUserVideo
import bellenor.cz.uservideo.mvp.CzUserVideo

class RecordServerImpl : RecordServer {
    companion object {
        /**
         * Created once when the companion is initialized and exposed only as the interface type,
         * so all callers share one instance.
         */
        private val instance: RecordServer = RecordServerImpl()
        fun getInstance(): RecordServer = instance
    }

    /**
     * bizId has no default here; overrides inherit the default declared in RecordServer.
     */
    override suspend fun deleteClockInRecord(
        recordId: Long,
        uid: Long,
        bizId: String
    ): FcgiCzUserVideo.DeleteClockInRecordRsp {
        // The caller stays suspended until the callback resumes cont. A suspendCoroutine
        // continuation must be resumed exactly once, because a second resume throws
        // IllegalStateException.
        return suspendCoroutine { cont ->
            val req =
                NetRequest("cz/uservideo/DeleteClockInRecord")
            req.setNeedLogin(false)
            val pbReqBuilder = FcgiCzUserVideo.DeleteClockInRecordReq.newBuilder()
            pbReqBuilder.setRecordID(recordId)
            pbReqBuilder.setUID(uid)
            pbReqBuilder.setBizID(bizId)
            req.setBody(pbReqBuilder.build())
            // The callback is attached before the request is reported and sent, so the reply has a
            // handler that can resume this coroutine.
            req.setCallback(DeleteClockInRecordCallback(cont))
            RequestMonitor.reportRequest(req)
            NetClient.send(req)
        }
    }

    /**
     * The user id arrives as uid (dstUserId in RecordServer) and is sent as the request's UID.
     * cursor, ds and limit are passed through unchanged.
     */
    override suspend fun getRecordDetailList(
        uid: Long,
        cursor: Int,
        ds: Int,
        limit: Int,
        bizId: String
    ): CzUserVideo.GetUserClockInRecordListRsp {
        return suspendCoroutine { cont ->
            val req =
                NetRequest("cz/uservideo/GetUserClockInRecordList")
            req.setNeedLogin(false)
            val pbReqBuilder = CzUserVideo.GetUserClockInRecordListReq.newBuilder()
            pbReqBuilder.setUID(uid)
            pbReqBuilder.setCursor(cursor)
            pbReqBuilder.setDs(ds)
            pbReqBuilder.setLimit(limit)
            pbReqBuilder.setBizID(bizId)
            req.setBody(pbReqBuilder.build())
            req.setCallback(GetRecordDetailListCallback(cont))
            RequestMonitor.reportRequest(req)
            NetClient.send(req)
        }
    }

    /**
     * loadAwardData becomes the request's LoadAwardData flag. cursor and limit are passed through
     * as given, with no range checks.
     */
    override suspend fun getRecordList(
        uid: Long,
        cursor: Int,
        loadAwardData: Boolean,
        limit: Int,
        bizId: String
    ): CzUserVideo.GetUserClockInSummaryRecordListRsp {
        return suspendCoroutine { cont ->
            val req =
                NetRequest("cz/uservideo/GetUserClockInSummaryRecordList")
            req.setNeedLogin(false)
            val pbReqBuilder =
                CzUserVideo.GetUserClockInSummaryRecordListReq.newBuilder()
            pbReqBuilder.setUID(uid)
            pbReqBuilder.setCursor(cursor)
            pbReqBuilder.setLoadAwardData(loadAwardData)
            pbReqBuilder.setLimit(limit)
            pbReqBuilder.setBizID(bizId)
            req.setBody(pbReqBuilder.build())
            req.setCallback(GetRecordListCallback(cont))
            RequestMonitor.reportRequest(req)
            NetClient.send(req)
        }
    }

    /**
     * Bridges the summary-list request's callback to the suspended getRecordList caller. The other
     * two callbacks follow the same pattern with their own response types.
     */
    class GetRecordListCallback(private val continuation: Continuation<CzUserVideo.GetUserClockInSummaryRecordListRsp>) :
        RequestCallback {

        override fun onSuccess(fcgiRequest: NetRequest, fcgiResponse: NetResponse) {
            RequestMonitor.reportSuccess(fcgiRequest, fcgiResponse)
            // parse takes the default instance as the message type to decode into. The cast gives
            // the concrete type the continuation expects.
            val rlt = fcgiResponse.parse(CzUserVideo.GetUserClockInSummaryRecordListRsp.getDefaultInstance()) as CzUserVideo.GetUserClockInSummaryRecordListRsp
            continuation.resume(rlt)
        }

        override fun onFailure(req: NetRequest, response: NetError) {
            RequestMonitor.reportFailure(req, response)
            // Failures reach the caller as a thrown LogEntry carrying the error's code, subCode
            // and message, with the NetError itself also passed in.
            continuation.resumeWithException(LogEntry(response.code, response.subCode, response.message, response))
        }
    }

    /**
     * Same flow as GetRecordListCallback, resuming getRecordDetailList with a
     * GetUserClockInRecordListRsp.
     */
    class GetRecordDetailListCallback(private val continuation: Continuation<CzUserVideo.GetUserClockInRecordListRsp>) :
        RequestCallback {

        override fun onSuccess(fcgiRequest: NetRequest, fcgiResponse: NetResponse) {
            RequestMonitor.reportSuccess(fcgiRequest, fcgiResponse)
            val rlt = fcgiResponse.parse(CzUserVideo.GetUserClockInRecordListRsp.getDefaultInstance()) as CzUserVideo.GetUserClockInRecordListRsp
            continuation.resume(rlt)
        }

        override fun onFailure(req: NetRequest, response: NetError) {
            RequestMonitor.reportFailure(req, response)
            continuation.resumeWithException(LogEntry(response.code, response.subCode, response.message, response))
        }
    }

    /**
     * Same flow for deleteClockInRecord. Its response type comes from FcgiCzUserVideo, not
     * CzUserVideo as in the two list calls.
     */
    class DeleteClockInRecordCallback(private val continuation: Continuation<FcgiCzUserVideo.DeleteClockInRecordRsp>) :
        RequestCallback {

        override fun onSuccess(fcgiRequest: NetRequest, fcgiResponse: NetResponse) {
            RequestMonitor.reportSuccess(fcgiRequest, fcgiResponse)
            val rlt = fcgiResponse.parse(FcgiCzUserVideo.DeleteClockInRecordRsp.getDefaultInstance()) as FcgiCzUserVideo.DeleteClockInRecordRsp
            continuation.resume(rlt)
        }

        override fun onFailure(req: NetRequest, response: NetError) {
            RequestMonitor.reportFailure(req, response)
            continuation.resumeWithException(LogEntry(response.code, response.subCode, response.message, response))
        }
    }
}
