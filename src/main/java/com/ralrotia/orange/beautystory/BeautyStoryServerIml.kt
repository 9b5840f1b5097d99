/*
 * Wraps callback-based NetClient requests as suspend functions for three story endpoints: chapter
 * list, section list and chapter config. Each method suspends with suspendCoroutine and builds a
 * request message from its arguments. It then attaches a private callback that holds the
 * continuation, reports the start to RequestMonitor and sends. That callback reports the outcome
 * to RequestMonitor and resumes the caller with the parsed response or an ApiException. One shared
 * instance is exposed through the companion object, and the class keeps no state of its own.
 */
package com.ralrotia.orange.beautystory

import base.lib.api.ApiException
import base.lib.api.monitor.RequestMonitor
import base.lib.network.NetCallback
import base.lib.network.NetClient
import base.lib.network.NetError
import base.lib.network.NetRequest
import base.lib.network.NetResponse
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class BeautyStoryServerIml : BeautyStoryServer {

    companion object {

        /**
         * Created eagerly with the companion, but the public constructor still allows more
         * instances to be made.
         */
        private val instance: BeautyStoryServer = BeautyStoryServerIml()

        fun getInstance(): BeautyStoryServer {
            return instance
        }
    }

    override suspend fun getChapterList(
        bizId: String,
        uid: Long
    ): FcgiCzStoryMode.ChapterListRsp {
        // The block runs on the calling thread before the coroutine suspends. suspendCoroutine is
        // not cancellable, so cancelling the caller does not end the wait until the callback
        // resumes it.
        return suspendCoroutine {
            val request: NetRequest = NetRequest("cz/story/GetUserChapterList")
            request.setFlag(false)
            val reqs: FcgiCzStoryMode.ChapterListReq.Builder =
                FcgiCzStoryMode.ChapterListReq.newBuilder()
            reqs.setBizID(bizId)
            reqs.setUID(uid)
            request.setBody(reqs.build())
            // The callback is attached before send, so the continuation is reachable whenever the
            // response arrives.
            request.setCallback(ChapterListCallback(it))
            RequestMonitor.onRequestStart(request)
            NetClient.send(request)
        }
    }

    override suspend fun getSectionList(
        bizId: String,
        uid: Long,
        chapterId: Int
    ): FcgiCzStoryMode.SectionListRsp {
        return suspendCoroutine {
            val request: NetRequest = NetRequest("cz/story/GetSectionList")
            request.setFlag(false)
            val reqs: FcgiCzStoryMode.SectionListReq.Builder =
                FcgiCzStoryMode.SectionListReq.newBuilder()
            reqs.setBizID(bizId)
            reqs.setUID(uid)
            // Only this request adds a chapter id; the other two send just BizID and UID.
            reqs.setChapterID(chapterId)
            request.setBody(reqs.build())
            request.setCallback(SectionListCallback(it))
            RequestMonitor.onRequestStart(request)
            NetClient.send(request)
        }
    }

    override suspend fun getChapterConfig(
        bizId: String,
        uid: Long
    ): FcgiCzStoryMode.ChapterConfigRsp {
        return suspendCoroutine {
            val request: NetRequest = NetRequest("cz/story/GetChapterConfig")
            request.setFlag(false)
            val reqs: FcgiCzStoryMode.ChapterConfigReq.Builder =
                FcgiCzStoryMode.ChapterConfigReq.newBuilder()
            reqs.setBizID(bizId)
            reqs.setUID(uid)
            request.setBody(reqs.build())
            request.setCallback(ChapterConfigCallback(it))
            RequestMonitor.onRequestStart(request)
            NetClient.send(request)
        }
    }

    /**
     * Each callback class should resume its continuation from only one of onSuccess or onFailure.
     * A second resume on the same continuation throws IllegalStateException.
     */
    private class SectionListCallback(private val cont: Continuation<FcgiCzStoryMode.SectionListRsp>) :
        NetCallback {

        override fun onSuccess(p0: NetRequest, p1: NetResponse) {
            RequestMonitor.onRequestSuccess(p0, p1)
            val result =
                p1.parseBody(FcgiCzStoryMode.SectionListRsp.getDefaultInstance()) as FcgiCzStoryMode.SectionListRsp
            cont.resume(result)
        }

        override fun onFailure(req: NetRequest, response: NetError) {
            RequestMonitor.onRequestFailure(req, response)
            // Keeps code, message, subCode and the NetError itself, so the caller's catch sees
            // every failure detail.
            val exception = ApiException(response.code, response.message, response.subCode, response)
            cont.resumeWithException(exception)
        }

    }

    private class ChapterListCallback(private val cont: Continuation<FcgiCzStoryMode.ChapterListRsp>) :
        NetCallback {

        override fun onSuccess(p0: NetRequest, p1: NetResponse) {
            RequestMonitor.onRequestSuccess(p0, p1)
            val result =
                p1.parseBody(FcgiCzStoryMode.ChapterListRsp.getDefaultInstance()) as FcgiCzStoryMode.ChapterListRsp
            cont.resume(result)
        }

        override fun onFailure(req: NetRequest, response: NetError) {
            RequestMonitor.onRequestFailure(req, response)
            val exception = ApiException(response.code, response.message, response.subCode, response)
            cont.resumeWithException(exception)
        }

    }

    private class ChapterConfigCallback(private val cont: Continuation<FcgiCzStoryMode.ChapterConfigRsp>) :
        NetCallback {

        override fun onSuccess(p0: NetRequest, p1: NetResponse) {
            RequestMonitor.onRequestSuccess(p0, p1)
            val result =
                p1.parseBody(FcgiCzStoryMode.ChapterConfigRsp.getDefaultInstance()) as FcgiCzStoryMode.ChapterConfigRsp
            cont.resume(result)
        }

        override fun onFailure(req: NetRequest, response: NetError) {
            RequestMonitor.onRequestFailure(req, response)
            val exception = ApiException(response.code, response.message, response.subCode, response)
            cont.resumeWithException(exception)
        }

    }

}
