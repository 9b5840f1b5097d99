/*
 * Turns each CourseServer call into a suspend function that wraps one callback-based network
 * request in a coroutine. Every method runs the same steps in the same order: create a Request for
 * a fixed path, turn caching off, build a request message from the arguments and set it as the
 * body, attach a callback, report the send to RequestMonitor, then pass the request to
 * RequestSender. The callback first reports the outcome to RequestMonitor, then resumes the
 * suspended caller with either the parsed response message or a LogEntry exception built from the
 * RequestError. One shared instance is exposed through the companion object.
 */
package com.ralrotia.orange.dance

import base.common.api.LogEntry
import base.common.api.monitor.RequestMonitor
import base.common.network.Request
import base.common.network.RequestCallback
import base.common.network.RequestError
import base.common.network.RequestSender
import base.common.network.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import bellenor.cz.course.mvp.MvpCzCourse.CategoryCourseType
import bellenor.cz.course.mvp.MvpCzCourse.CollectCourseReq
import bellenor.cz.course.mvp.MvpCzCourse.CollectCourseRsp
import bellenor.cz.course.mvp.MvpCzCourse.CollectType
import bellenor.cz.course.mvp.MvpCzCourse.GetCourseListReq
import bellenor.cz.course.mvp.MvpCzManagementCourse.GetCourseListRsp
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode.CourseLevel
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode.NextSectionRsp
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode.UserSectionResult
import bellenor.cz.uservideo.mvp.CzUserVideo.AddUserVideoReq
import bellenor.cz.uservideo.mvp.CzUserVideo.AddUserVideoRsp
import bellenor.cz.uservideo.mvp.CzUserVideo.CZNBGamePlayMode
import bellenor.cz.uservideo.mvp.CzUserVideo.CZPkTarget
import bellenor.cz.uservideo.mvp.CzUserVideo.CZUserVideoItem
import bellenor.cz.uservideo.mvp.CzUserVideo.GetTopUserVideoListReq
import bellenor.cz.uservideo.mvp.CzUserVideo.GetTopUserVideoListRsp
import bellenor.cz.uservideo.mvp.CzUserVideo.GetUserPkRecommendListReq
import bellenor.cz.uservideo.mvp.CzUserVideo.GetUserPkRecommendListRsp
import bellenor.cz.uservideo.mvp.CzUserVideo.GetUserVideoProcessDataReq
import bellenor.cz.uservideo.mvp.CzUserVideo.GetUserVideoProcessDataRsp
import bellenor.cz.uservideo.mvp.CzUserVideo.UpdateTargetCalorieReq
import bellenor.cz.uservideo.mvp.CzUserVideo.UpdateTargetCalorieRsp

/**
 * Has no fields, so calls share no state inside this class; each call makes its own Request,
 * request message and continuation.
 */
class CourseServerIml: CourseServer {


    /**
     * Uploads one dance result to cz/uservideo/adduservideo and suspends until the callback runs.
     * On failure the LogEntry is thrown at the caller's suspension point, so callers catch it
     * there rather than checking a return value.
     */
    override suspend fun reportDanceData(
        bizId: String,
        userVideo: CZUserVideoItem,
        mode: CZNBGamePlayMode,
        compositeVideoName: String,
        pkTargets: List<CZPkTarget>,
        isNotPkRank: Long
    ): AddUserVideoRsp =
        suspendCoroutine { c ->
            Request("cz/uservideo/adduservideo").run {

                // Turns caching off so this request is not answered from a cache; every method in
                // this class does the same.
                setCacheEnabled(false)
                // run returns its last expression, so req is the built message and not the
                // builder; build() has to stay the last line of the block.
                val req = AddUserVideoReq.newBuilder().run {
                    setBizID(bizId)
                    setUserVideo(userVideo)
                    setMode(mode)
                    setCompositeVideoName(compositeVideoName)
                    // Appends every element of pkTargets in list order; an empty list adds no
                    // targets, and the request is still sent.
                    addAllPkTargets(pkTargets)
                    setIsNotPkRank(isNotPkRank)
                    build()
                }
                // The body is set before sending, and the message is final by now, so later
                // changes to the arguments' builders cannot reach it.
                setBody(req)

                // The callback is attached before RequestSender.send, so a reply that arrives at
                // any time after sending has a callback to call.
                setCallback(object : RequestCallback {
                    override fun onSuccess(request: Request, response: Response) {
                        // The monitor sees the outcome before resume, so its record comes ahead of
                        // any caller code that runs after resuming.
                        RequestMonitor.onSuccess(request, response)
                        // parseBody gets the default instance as a template of the expected
                        // message type, and the result is cast to that same concrete type.
                        val rsp = response.parseBody(AddUserVideoRsp.getDefaultInstance()) as AddUserVideoRsp
                        // A continuation can be resumed only once; a second onSuccess or onFailure
                        // for the same request would make resume throw IllegalStateException.
                        c.resume(rsp)
                    }

                    override fun onFailure(request: Request, error: RequestError) {
                        RequestMonitor.onFailure(request, error)
                        // errorCode, errorMessage and errorDetail are copied into the LogEntry
                        // along with the RequestError itself; resumeWithException needs a
                        // Throwable, so LogEntry is one.
                        c.resumeWithException(LogEntry(error.errorCode, error.errorMessage, error.errorDetail, error))
                    }
                })
                // onSend is reported before send, so for each request the monitor sees onSend
                // first and then onSuccess or onFailure.
                RequestMonitor.onSend(this)

                // Sending is the last step, after the request is fully configured. No timeout is
                // set here, so the caller stays suspended until one of the two callbacks runs.
                RequestSender.send(this)
            }
        }

    /**
     * Sends bizId, uid, calorie and duration to cz/uservideo/updateTargetCalorie as given; this
     * side does no range check, so zero or negative values go out unchanged.
     */
    override suspend fun updateTargetCalorie(
        bizId: String,
        uid: Long,
        calorie: Long,
        duration: Long
    ): UpdateTargetCalorieRsp =
        suspendCoroutine { c ->
            Request("cz/uservideo/updateTargetCalorie").run {

                setCacheEnabled(false)
                val req = UpdateTargetCalorieReq.newBuilder().run {
                    setBizID(bizId)
                    // The uid setter is spelled setUID in this message but setUid in the PK
                    // recommend and process-data messages, so a block copied between methods needs
                    // that message's own setter.
                    setUID(uid)
                    setCalorie(calorie)
                    setDuration(duration)
                    build()
                }
                setBody(req)

                setCallback(object : RequestCallback {
                    override fun onSuccess(request: Request, response: Response) {
                        RequestMonitor.onSuccess(request, response)
                        val rsp = response.parseBody(UpdateTargetCalorieRsp.getDefaultInstance()) as UpdateTargetCalorieRsp
                        c.resume(rsp)
                    }

                    override fun onFailure(request: Request, error: RequestError) {
                        RequestMonitor.onFailure(request, error)
                        c.resumeWithException(LogEntry(error.errorCode, error.errorMessage, error.errorDetail, error))
                    }
                })
                RequestMonitor.onSend(this)

                RequestSender.send(this)
            }
        }

    /**
     * Sends a course, user and collectType to cz/course/collectCourse. The method does not branch
     * on collectType; which action happens is decided only by the value it carries in the request.
     */
    override suspend fun collectCourse(
        courseId: Long,
        uid: Long,
        bizId: String,
        collectType: CollectType
    ): CollectCourseRsp =
        suspendCoroutine { c ->
            Request("cz/course/collectCourse").run {

                setCacheEnabled(false)
                val req = CollectCourseReq.newBuilder().run {
                    setCourseId(courseId)
                    setUID(uid)
                    setBizID(bizId)
                    setCollectType(collectType)
                    build()
                }
                setBody(req)

                setCallback(object : RequestCallback {
                    override fun onSuccess(request: Request, response: Response) {
                        RequestMonitor.onSuccess(request, response)
                        val rsp = response.parseBody(CollectCourseRsp.getDefaultInstance()) as CollectCourseRsp
                        c.resume(rsp)
                    }

                    override fun onFailure(request: Request, error: RequestError) {
                        RequestMonitor.onFailure(request, error)
                        c.resumeWithException(LogEntry(error.errorCode, error.errorMessage, error.errorDetail, error))
                    }
                })
                RequestMonitor.onSend(this)

                RequestSender.send(this)
            }
        }

    /**
     * Requests one page of the course list. offset and limit go into the request unchanged, with
     * no check for zero or negative values; the filter fields (danceType, mode,
     * categoryCourseType, difficulty) are copied as given too.
     */
    override suspend fun getCourseListData(
        offset: Int,
        limit: Int,
        uid: Long,
        danceType: Int,
        mode: Int,
        categoryCourseType: CategoryCourseType,
        difficulty: Int
    ): GetCourseListRsp =
        suspendCoroutine { c ->
            Request("cz/course/GetCourseList").run {

                setCacheEnabled(false)
                val req = GetCourseListReq.newBuilder().run {
                    setOffset(offset)
                    setLimit(limit)
                    setUID(uid)
                    setDanceType(danceType)
                    setMode(mode)
                    setCategoryCourseType(categoryCourseType)
                    setDifficulty(difficulty)
                    build()
                }
                setBody(req)

                setCallback(object : RequestCallback {
                    override fun onSuccess(request: Request, response: Response) {
                        RequestMonitor.onSuccess(request, response)
                        // The response type comes from the MvpCzManagementCourse import, while the
                        // request type comes from MvpCzCourse, so both imports have to be kept in
                        // step if either message changes.
                        val rsp = response.parseBody(GetCourseListRsp.getDefaultInstance()) as GetCourseListRsp
                        c.resume(rsp)
                    }

                    override fun onFailure(request: Request, error: RequestError) {
                        RequestMonitor.onFailure(request, error)
                        c.resumeWithException(LogEntry(error.errorCode, error.errorMessage, error.errorDetail, error))
                    }
                })
                RequestMonitor.onSend(this)

                RequestSender.send(this)
            }
        }

    /**
     * Sends the chapter, section, current level and score to cz/story/GetNextSection and returns
     * the NextSectionRsp. chapterId is an Int while sectionId is a Long, matching the setters of
     * the request message.
     */
    override suspend fun getBeautyStoryNextSection(
        bizId: String,
        uid: Long,
        chapterId: Int,
        sectionId: Long,
        currentLevel: CourseLevel,
        score: Long
    ): NextSectionRsp =
        suspendCoroutine { c ->
            Request("cz/story/GetNextSection").run {

                setCacheEnabled(false)
                // The request type is named through FcgiCzStoryMode because only some story-mode
                // types are imported directly.
                val req = FcgiCzStoryMode.NextSectionReq.newBuilder().run {
                    setBizID(bizId)
                    setUID(uid)
                    setChapterID(chapterId)
                    setSectionID(sectionId)
                    setCurrentLevel(currentLevel)
                    setScore(score)
                    build()
                }
                setBody(req)

                setCallback(object : RequestCallback {
                    override fun onSuccess(request: Request, response: Response) {
                        RequestMonitor.onSuccess(request, response)
                        // FcgiCzStoryMode.NextSectionRsp here is the same type as the
                        // NextSectionRsp imported for the return type, so the cast matches the
                        // declared result.
                        val rsp = response.parseBody(FcgiCzStoryMode.NextSectionRsp.getDefaultInstance()) as FcgiCzStoryMode.NextSectionRsp
                        c.resume(rsp)
                    }

                    override fun onFailure(request: Request, error: RequestError) {
                        RequestMonitor.onFailure(request, error)
                        c.resumeWithException(LogEntry(error.errorCode, error.errorMessage, error.errorDetail, error))
                    }
                })
                RequestMonitor.onSend(this)

                RequestSender.send(this)
            }
        }

    /**
     * Uploads a UserSectionResult that the caller has already built to
     * cz/story/UploadUserSectionResult. The method only wraps it with bizId, so all of its fields
     * are set by the caller.
     */
    override suspend fun reportBeautyStoryDanceData(
        bizId: String,
        sectionResult: UserSectionResult
    ): FcgiCzStoryMode.UserSectionResultRsp =
        suspendCoroutine { c ->
            Request("cz/story/UploadUserSectionResult").run {

                setCacheEnabled(false)
                // setSectionResult puts the whole sectionResult message into the request; nothing
                // in it is checked or changed here.
                val req = FcgiCzStoryMode.UserSectionResultReq.newBuilder().run {
                    setBizID(bizId)
                    setSectionResult(sectionResult)
                    build()
                }
                setBody(req)

                setCallback(object : RequestCallback {
                    override fun onSuccess(request: Request, response: Response) {
                        RequestMonitor.onSuccess(request, response)
                        val rsp = response.parseBody(FcgiCzStoryMode.UserSectionResultRsp.getDefaultInstance()) as FcgiCzStoryMode.UserSectionResultRsp
                        c.resume(rsp)
                    }

                    override fun onFailure(request: Request, error: RequestError) {
                        RequestMonitor.onFailure(request, error)
                        c.resumeWithException(LogEntry(error.errorCode, error.errorMessage, error.errorDetail, error))
                    }
                })
                RequestMonitor.onSend(this)

                RequestSender.send(this)
            }
        }

    /**
     * Asks cz/uservideo/GetTopUserVideoList for top user videos of a course. start and end are
     * sent as given, with no check here that start is not greater than end.
     */
    override suspend fun getTopUserVideoList(
        courseId: Long,
        uid: Long,
        bizId: String,
        start: Long,
        end: Long
    ): GetTopUserVideoListRsp =
        suspendCoroutine { c ->
            Request("cz/uservideo/GetTopUserVideoList").run {

                setCacheEnabled(false)
                val req = GetTopUserVideoListReq.newBuilder().run {
                    setCourseId(courseId)
                    setUID(uid)
                    setBizID(bizId)
                    setStart(start)
                    setEnd(end)
                    build()
                }
                setBody(req)

                setCallback(object : RequestCallback {
                    override fun onSuccess(request: Request, response: Response) {
                        RequestMonitor.onSuccess(request, response)
                        val rsp = response.parseBody(GetTopUserVideoListRsp.getDefaultInstance()) as GetTopUserVideoListRsp
                        c.resume(rsp)
                    }

                    override fun onFailure(request: Request, error: RequestError) {
                        RequestMonitor.onFailure(request, error)
                        c.resumeWithException(LogEntry(error.errorCode, error.errorMessage, error.errorDetail, error))
                    }
                })
                RequestMonitor.onSend(this)

                RequestSender.send(this)
            }
        }

    /**
     * Sends only a course, user and bizId to cz/uservideo/GetUserPkRecommendList; any filtering or
     * ranking of the list is left to the response.
     */
    override suspend fun getUserPkRecommendList(
        courseId: Long,
        uid: Long,
        bizId: String
    ): GetUserPkRecommendListRsp =
        suspendCoroutine { c ->
            Request("cz/uservideo/GetUserPkRecommendList").run {

                setCacheEnabled(false)
                val req = GetUserPkRecommendListReq.newBuilder().run {
                    setCourseId(courseId)
                    setUid(uid)
                    setBizID(bizId)
                    build()
                }
                setBody(req)

                setCallback(object : RequestCallback {
                    override fun onSuccess(request: Request, response: Response) {
                        RequestMonitor.onSuccess(request, response)
                        val rsp = response.parseBody(GetUserPkRecommendListRsp.getDefaultInstance()) as GetUserPkRecommendListRsp
                        c.resume(rsp)
                    }

                    override fun onFailure(request: Request, error: RequestError) {
                        RequestMonitor.onFailure(request, error)
                        c.resumeWithException(LogEntry(error.errorCode, error.errorMessage, error.errorDetail, error))
                    }
                })
                RequestMonitor.onSend(this)

                RequestSender.send(this)
            }
        }

    /**
     * Sends a course, user, bizId and totalScore to cz/uservideo/getuservideoprocessdata and
     * returns the parsed GetUserVideoProcessDataRsp.
     */
    override suspend fun getUserVideoProcessData(
        courseId: Long,
        uid: Long,
        bizId: String,
        totalScore: Long
    ): GetUserVideoProcessDataRsp =
        suspendCoroutine { c ->
            Request("cz/uservideo/getuservideoprocessdata").run {

                setCacheEnabled(false)
                val req = GetUserVideoProcessDataReq.newBuilder().run {
                    setCourseId(courseId)
                    setUid(uid)
                    setBizID(bizId)
                    // totalScore is copied as a Long with no scaling or bounds check on this side.
                    setTotalScore(totalScore)
                    build()
                }
                setBody(req)

                setCallback(object : RequestCallback {
                    override fun onSuccess(request: Request, response: Response) {
                        RequestMonitor.onSuccess(request, response)
                        val rsp = response.parseBody(GetUserVideoProcessDataRsp.getDefaultInstance()) as GetUserVideoProcessDataRsp
                        c.resume(rsp)
                    }

                    override fun onFailure(request: Request, error: RequestError) {
                        RequestMonitor.onFailure(request, error)
                        c.resumeWithException(LogEntry(error.errorCode, error.errorMessage, error.errorDetail, error))
                    }
                })
                RequestMonitor.onSend(this)

                RequestSender.send(this)
            }
        }


    /**
     * INSTANCE is created when the companion is first initialized, and getInstance returns that
     * same object on every call, typed as CourseServer. The constructor stays public, so other
     * instances can still be created directly.
     */
    companion object {
        private val INSTANCE: CourseServer = CourseServerIml()
        fun getInstance(): CourseServer {
            return INSTANCE
        }
    }
}
