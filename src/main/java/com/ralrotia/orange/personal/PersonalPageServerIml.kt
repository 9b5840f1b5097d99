/*
 * Exposes user-video, user-profile and medal server calls as suspend functions by wrapping a
 * callback-based network client in coroutines. Each public method builds a request message,
 * attaches it to a non-cacheable NetRequest, registers a per-call callback holding the coroutine's
 * continuation, reports the send to RequestMonitor and then sends. The private callback classes
 * share one pattern: report the outcome to RequestMonitor, then resume the caller with the parsed
 * response or throw a LogEntry built from the NetError. Callers reach the single shared instance
 * through the companion's getInstance.
 */
package com.ralrotia.orange.personal

import base.common.api.LogEntry
import base.common.api.monitor.RequestMonitor
import base.common.net.NetCallback
import base.common.net.NetClient
import base.common.net.NetError
import base.common.net.NetRequest
import base.common.net.NetResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import bellenor.cz.activity.fcgi.FcgiCzMedal
import bellenor.cz.user.fcgi.FcgiCzUser
import bellenor.cz.uservideo.fcgi.FcgiCzUserVideo
import bellenor.cz.uservideo.mvp.CzUserVideo

class PersonalPageServerIml : UserVideoApi {
    /**
     * Paging values maxId, offset and size go to the server unchanged, with no range checks, so
     * limits on them are enforced only on the server side.
     */
    override suspend fun getUserPkRecordList(uid: Long, currentUid: Long, mode: CzUserVideo.CZNBGamePlayMode, maxId: Long, offset: Int, size: Int, bizId: String): CzUserVideo.GetUserPkRecordListRsp {
        // suspendCoroutine is not cancellable, so the caller stays suspended until the callback
        // resumes it, and resuming the continuation a second time throws IllegalStateException.
        return suspendCoroutine { cont ->
            val req = NetRequest("cz/uservideo/GetUserPkRecordList")
            // Every request built in this class is marked non-cacheable in the same way.
            req.setCacheable(false)
            val builder = CzUserVideo.GetUserPkRecordListReq.newBuilder()
            builder.uid = uid
            builder.currentUID = currentUid
            builder.mode = mode
            builder.maxId = maxId
            builder.offset = offset
            builder.size = size
            builder.bizID = bizId
            req.setBody(builder.build())
            // The callback must be registered before NetClient.send, since it carries the only
            // reference to the continuation that ends the suspension.
            req.setCallback(GetUserPkRecordListCallback(cont))
            // onSend runs before the send, so the monitor logs the start before any onSuccess or
            // onFailure it may later receive.
            RequestMonitor.onSend(req)
            NetClient.send(req)
        }
    }

    /**
     * Here mode is a raw Long, while getUserPkRecordList takes the CZNBGamePlayMode enum, so
     * callers must pass the numeric form themselves.
     */
    override suspend fun deleteUserPkRecord(recordId: Long, uid: Long, mode: Long, bizId: String): FcgiCzUserVideo.DeleteUserPkRecordRsp {
        return suspendCoroutine { cont ->
            val req = NetRequest("cz/uservideo/DeleteUserPkRecord")
            req.setCacheable(false)
            val builder = FcgiCzUserVideo.DeleteUserPkRecordReq.newBuilder()
            builder.recordID = recordId
            builder.uid = uid
            builder.mode = mode
            builder.bizID = bizId
            req.setBody(builder.build())
            req.setCallback(DeleteUserPkRecordCallback(cont))
            RequestMonitor.onSend(req)
            NetClient.send(req)
        }
    }

    override suspend fun updateUserInfo(uid: Long, nickName: String, avatar: String, bizId: String): FcgiCzUser.UpdateUserInfoRsp {
        return suspendCoroutine { cont ->
            val req = NetRequest("cz/user/UpdateUserInfo")
            req.setCacheable(false)
            val builder = FcgiCzUser.UpdateUserInfoReq.newBuilder()
            builder.uid = uid
            builder.nickName = nickName
            builder.avatar = avatar
            builder.bizID = bizId
            req.setBody(builder.build())
            req.setCallback(UpdateUserInfoCallback(cont))
            RequestMonitor.onSend(req)
            NetClient.send(req)
        }
    }


    /**
     * There are no parameters, and the body is an empty GetUserMedalReq, so nothing in the request
     * names a user.
     */
    override suspend fun getUserMedal(): FcgiCzMedal.GetUserMedalRsp {
        return suspendCoroutine { cont ->
            val req = NetRequest("czactivity/medal/GetUserMedal")
            req.setCacheable(false)
            val builder = FcgiCzMedal.GetUserMedalReq.newBuilder()
            req.setBody(builder.build())
            req.setCallback(GetUserMedalCallback(cont))
            RequestMonitor.onSend(req)
            NetClient.send(req)
        }
    }



    override suspend fun queryUserBattleInfo(uid: Long, bizId: String): CzUserVideo.QueryUserBattleInfoMsgRsp {
        return suspendCoroutine { cont ->
            val req = NetRequest("cz/user/QueryUserBattleInfoMsg")
            req.setCacheable(false)
            val builder = CzUserVideo.QueryUserBattleInfoMsgReq.newBuilder()
            builder.uid = uid
            builder.bizID = bizId
            req.setBody(builder.build())
            req.setCallback(QueryUserBattleInfoCallback(cont))
            RequestMonitor.onSend(req)
            NetClient.send(req)
        }
    }

    /**
     * Bridges one GetUserPkRecordList reply back into the suspended getUserPkRecordList call; the
     * other four callbacks below follow the same steps for their own message types.
     */
    private class GetUserPkRecordListCallback(val cont: Continuation<CzUserVideo.GetUserPkRecordListRsp>) : NetCallback {
        override fun onSuccess(req: NetRequest, response: NetResponse) {
            RequestMonitor.onSuccess(req, response)
            // The default instance tells parse which message type to decode, and the cast gives
            // the continuation its concrete type.
            val rsp = response.parse(CzUserVideo.GetUserPkRecordListRsp.getDefaultInstance()) as CzUserVideo.GetUserPkRecordListRsp
            cont.resume(rsp)
        }

        override fun onFailure(req: NetRequest, response: NetError) {
            RequestMonitor.onFailure(req, response)
            // The network failure becomes an exception thrown from the awaiting suspend call, and
            // the LogEntry keeps the code, message, type and the original NetError.
            cont.resumeWithException(LogEntry(response.code, response.message, response.type, response))
        }
    }

    private class DeleteUserPkRecordCallback(val cont: Continuation<FcgiCzUserVideo.DeleteUserPkRecordRsp>) : NetCallback {
        override fun onSuccess(req: NetRequest, response: NetResponse) {
            RequestMonitor.onSuccess(req, response)
            val rsp = response.parse(FcgiCzUserVideo.DeleteUserPkRecordRsp.getDefaultInstance()) as FcgiCzUserVideo.DeleteUserPkRecordRsp
            cont.resume(rsp)
        }

        override fun onFailure(req: NetRequest, response: NetError) {
            RequestMonitor.onFailure(req, response)
            cont.resumeWithException(LogEntry(response.code, response.message, response.type, response))
        }
    }

    private class UpdateUserInfoCallback(val cont: Continuation<FcgiCzUser.UpdateUserInfoRsp>) : NetCallback {
        override fun onSuccess(req: NetRequest, response: NetResponse) {
            RequestMonitor.onSuccess(req, response)
            val rsp = response.parse(FcgiCzUser.UpdateUserInfoRsp.getDefaultInstance()) as FcgiCzUser.UpdateUserInfoRsp
            cont.resume(rsp)
        }

        override fun onFailure(req: NetRequest, response: NetError) {
            RequestMonitor.onFailure(req, response)
            cont.resumeWithException(LogEntry(response.code, response.message, response.type, response))
        }
    }

    private class GetUserMedalCallback(val cont: Continuation<FcgiCzMedal.GetUserMedalRsp>) : NetCallback {
        override fun onSuccess(req: NetRequest, response: NetResponse) {
            RequestMonitor.onSuccess(req, response)
            val rsp = response.parse(FcgiCzMedal.GetUserMedalRsp.getDefaultInstance()) as FcgiCzMedal.GetUserMedalRsp
            cont.resume(rsp)
        }

        override fun onFailure(req: NetRequest, response: NetError) {
            RequestMonitor.onFailure(req, response)
            cont.resumeWithException(LogEntry(response.code, response.message, response.type, response))
        }
    }

    private class QueryUserBattleInfoCallback(val cont: Continuation<CzUserVideo.QueryUserBattleInfoMsgRsp>) : NetCallback {
        override fun onSuccess(req: NetRequest, response: NetResponse) {
            RequestMonitor.onSuccess(req, response)
            val rsp = response.parse(CzUserVideo.QueryUserBattleInfoMsgRsp.getDefaultInstance()) as CzUserVideo.QueryUserBattleInfoMsgRsp
            cont.resume(rsp)
        }

        override fun onFailure(req: NetRequest, response: NetError) {
            RequestMonitor.onFailure(req, response)
            cont.resumeWithException(LogEntry(response.code, response.message, response.type, response))
        }
    }

    companion object {
        /**
         * Created eagerly when the companion object is initialized, so every getInstance call
         * returns the same object.
         */
        private val instance: UserVideoApi = PersonalPageServerIml()

        fun getInstance() : UserVideoApi = instance

    }

}
