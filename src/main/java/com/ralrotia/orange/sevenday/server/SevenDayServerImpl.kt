/*
 * Implements SevenDayServer by turning callback-based HTTP requests into suspending calls. Each
 * method suspends with suspendCoroutine, builds a Request for its endpoint path with a protobuf
 * body, attaches a callback that holds the continuation, runs RequestHelper.prepare and hands the
 * request to Dispatcher.send. The callback later resumes the caller: on success with the parsed
 * response, and on error with a LogEntry exception built from the response's code, type and
 * message. RequestHelper sees each success and error before the caller resumes. A single eagerly
 * created instance is shared through the companion object.
 */
package com.ralrotia.orange.sevenday.server

import common.net.http.Dispatcher
import common.net.http.Request
import common.net.http.Response
import common.net.http.ResponseBody
import common.net.http.ResponseCallback
import common.net.log.LogEntry
import common.net.log.helper.RequestHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import bellenor.cz.activity.fcgi.FcgiCzSeven.CanGetDebrisReq
import bellenor.cz.activity.fcgi.FcgiCzSeven.CanGetDebrisRsp
import bellenor.cz.activity.fcgi.FcgiCzSeven.GetDebrisReq
import bellenor.cz.activity.fcgi.FcgiCzSeven.GetDebrisRsp
import bellenor.cz.activity.fcgi.FcgiCzSeven.GetSevenDaysActivityInfoReq
import bellenor.cz.activity.fcgi.FcgiCzSeven.GetSevenDaysActivityInfoRsp
import bellenor.cz.activity.fcgi.FcgiCzSeven.GetSevenDaysPlanReq
import bellenor.cz.activity.fcgi.FcgiCzSeven.GetSevenDaysPlanRsp
import bellenor.cz.activity.fcgi.FcgiCzSeven.HasSharedReq
import bellenor.cz.activity.fcgi.FcgiCzSeven.HasSharedRsp

class SevenDayServerImpl : SevenDayServer {
    companion object {
        /**
         * Created when the companion is initialised, and getInstance always returns this same
         * object, typed as the interface.
         */
        private val instance: SevenDayServer = SevenDayServerImpl()

        fun getInstance() = instance
    }

    /**
     * Bridges one request to its continuation, and the five callback classes differ only in the
     * response type they parse. A continuation can be resumed only once; resuming it a second time
     * throws IllegalStateException, so each request must reach exactly one of onSuccess or
     * onError.
     */
    class ActivityInfoCallback constructor(private val continuation: Continuation<GetSevenDaysActivityInfoRsp>
    ) : ResponseCallback {

        override fun onSuccess(req: Request, body: ResponseBody) {
            // Hands the request and raw body to RequestHelper first, so that call runs before the
            // suspended caller continues.
            RequestHelper.onSuccess(req, body)
            // The default instance serves as the prototype for parsing, and the result is cast
            // back to the concrete response type.
            val rsp: GetSevenDaysActivityInfoRsp =
                body.parse(GetSevenDaysActivityInfoRsp.getDefaultInstance()) as GetSevenDaysActivityInfoRsp
            continuation.resume(rsp)
        }

        override fun onError(req: Request, response: Response) {
            RequestHelper.onError(req, response)
            // The suspended call throws this LogEntry, which carries the response code, type,
            // message and the whole response. It has to be a Throwable for resumeWithException to
            // accept it.
            continuation.resumeWithException(
                LogEntry(
                    response.code,
                    response.type,
                    response.message,
                    response
                )
            )
        }
    }

    /**
     * Works like ActivityInfoCallback but parses a GetSevenDaysPlanRsp.
     */
    class PlansCallback constructor(private val continuation: Continuation<GetSevenDaysPlanRsp>
    ) : ResponseCallback {

        override fun onSuccess(req: Request, body: ResponseBody) {
            RequestHelper.onSuccess(req, body)
            val rsp: GetSevenDaysPlanRsp =
                body.parse(GetSevenDaysPlanRsp.getDefaultInstance()) as GetSevenDaysPlanRsp
            continuation.resume(rsp)
        }

        override fun onError(req: Request, response: Response) {
            RequestHelper.onError(req, response)
            continuation.resumeWithException(
                LogEntry(
                    response.code,
                    response.type,
                    response.message,
                    response
                )
            )
        }
    }


    /**
     * Works the same way but parses a CanGetDebrisRsp.
     */
    class CanGetDebrisCallback constructor(private val continuation: Continuation<CanGetDebrisRsp>
    ) : ResponseCallback {

        override fun onSuccess(req: Request, body: ResponseBody) {
            RequestHelper.onSuccess(req, body)
            val rsp: CanGetDebrisRsp =
                body.parse(CanGetDebrisRsp.getDefaultInstance()) as CanGetDebrisRsp
            continuation.resume(rsp)
        }

        override fun onError(req: Request, response: Response) {
            RequestHelper.onError(req, response)
            continuation.resumeWithException(
                LogEntry(
                    response.code,
                    response.type,
                    response.message,
                    response
                )
            )
        }
    }


    /**
     * Works the same way but parses a GetDebrisRsp.
     */
    class GetDebrisCallback constructor(private val continuation: Continuation<GetDebrisRsp>
    ) : ResponseCallback {

        override fun onSuccess(req: Request, body: ResponseBody) {
            RequestHelper.onSuccess(req, body)
            val rsp: GetDebrisRsp =
                body.parse(GetDebrisRsp.getDefaultInstance()) as GetDebrisRsp
            continuation.resume(rsp)
        }

        override fun onError(req: Request, response: Response) {
            RequestHelper.onError(req, response)
            continuation.resumeWithException(
                LogEntry(
                    response.code,
                    response.type,
                    response.message,
                    response
                )
            )
        }
    }


    /**
     * Works the same way but parses a HasSharedRsp.
     */
    class HasSharedCallback constructor(private val continuation: Continuation<HasSharedRsp>
    ) : ResponseCallback {

        override fun onSuccess(req: Request, body: ResponseBody) {
            RequestHelper.onSuccess(req, body)
            val rsp: HasSharedRsp =
                body.parse(HasSharedRsp.getDefaultInstance()) as HasSharedRsp
            continuation.resume(rsp)
        }

        override fun onError(req: Request, response: Response) {
            RequestHelper.onError(req, response)
            continuation.resumeWithException(
                LogEntry(
                    response.code,
                    response.type,
                    response.message,
                    response
                )
            )
        }
    }

    override suspend fun getActivityInfo(): GetSevenDaysActivityInfoRsp {
        // The lambda runs once before the coroutine suspends, and the caller stays suspended until
        // the callback resumes c.
        return suspendCoroutine { c ->
            val req = Request("czactivity/SevenDays/GetActivityInfo")
            // Every endpoint in this class is sent with login not required.
            req.setNeedLogin(false)
            // The activity-info request carries an empty message with no fields set.
            req.setBody(GetSevenDaysActivityInfoReq.newBuilder().build())
            req.setCallback(ActivityInfoCallback(c))
            // prepare runs after the body and callback are set, and send comes last, so the
            // request is fully built before it is dispatched.
            RequestHelper.prepare(req)
            Dispatcher.send(req)
        }
    }


    override suspend fun getPlans(): GetSevenDaysPlanRsp {
        return suspendCoroutine { c ->
            val req = Request("czactivity/SevenDays/GetPlans")
            req.setNeedLogin(false)
            req.setBody(GetSevenDaysPlanReq.newBuilder().build())
            req.setCallback(PlansCallback(c))
            RequestHelper.prepare(req)
            Dispatcher.send(req)
        }
    }

    override suspend fun canGetDebris(courseId: Long): CanGetDebrisRsp {
        return suspendCoroutine { c ->
            val req = Request("czactivity/SevenDays/CanGetDebris")
            req.setNeedLogin(false)
            val pbReqBuilder = CanGetDebrisReq.newBuilder()
            // Only the course id is set here, and getDebris builds its request the same way.
            pbReqBuilder.courseId = courseId
            req.setBody(pbReqBuilder.build())
            req.setCallback(CanGetDebrisCallback(c))
            RequestHelper.prepare(req)
            Dispatcher.send(req)
        }
    }

    override suspend fun getDebris(courseId: Long): GetDebrisRsp {
        return suspendCoroutine { c ->
            val req = Request("czactivity/SevenDays/GetDebris")
            req.setNeedLogin(false)
            val pbReqBuilder = GetDebrisReq.newBuilder()
            pbReqBuilder.courseId = courseId
            req.setBody(pbReqBuilder.build())
            req.setCallback(GetDebrisCallback(c))
            RequestHelper.prepare(req)
            Dispatcher.send(req)
        }
    }

    override suspend fun hasShared(id: Long): HasSharedRsp {
        // Uses the implicit it for the continuation but otherwise follows the same flow as the
        // other methods, putting id into the request's id field.
        return suspendCoroutine {
            val req = Request("czactivity/SevenDays/HasShared")
            req.setNeedLogin(false)
            val pbReqBuilder = HasSharedReq.newBuilder()
            pbReqBuilder.id = id
            req.setBody(pbReqBuilder.build())
            req.setCallback(HasSharedCallback(it))
            RequestHelper.prepare(req)
            Dispatcher.send(req)
        }
    }
}
