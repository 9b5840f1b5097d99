/*
 * Declares the suspend backend calls for course lists, collecting, PK rankings, video progress,
 * dance reports, calorie targets and story sections. Where a method declares biz, it defaults to
 * BaseInfo.getInstance().biz, evaluated anew on each call. In several methods biz comes before
 * required parameters, so callers must use named arguments to skip it, as CourseManager does.
 */
package com.ralrotia.orange.dance

import base.lib.common.BaseInfo
import bellenor.cz.course.mvp.MvpCzCourse
import bellenor.cz.course.mvp.MvpCzManagementCourse
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode
import bellenor.cz.uservideo.mvp.CzUserVideo

interface CourseServer {

    /**
     * limit is the page size and offset the starting index. CourseManager passes 50 for limit and
     * selects a list with sourceType 1 or 2.
     */
    suspend fun getCourseListData(
        offset: Int,
        limit: Int,
        userId: Long,
        danceType: Int,
        sourceType: Int,
        categoryCourseType: MvpCzCourse.CategoryCourseType,
        difficulty: Int
    ): MvpCzManagementCourse.GetCourseListRsp

    suspend fun collectCourse(
        courseId: Long,
        userId: Long,
        biz: String = BaseInfo.getInstance().biz,
        type: MvpCzCourse.CollectType
    ): MvpCzCourse.CollectCourseRsp

    /**
     * start and end bound the ranking slice. CourseManager treats end as inclusive.
     */
    suspend fun getTopUserVideoList(
        courseId: Long,
        userId: Long,
        biz: String = BaseInfo.getInstance().biz,
        start: Long,
        end: Long
    ): CzUserVideo.GetTopUserVideoListRsp

    suspend fun getUserPkRecommendList(
        courseId: Long,
        userId: Long,
        biz: String = BaseInfo.getInstance().biz
    ): CzUserVideo.GetUserPkRecommendListRsp

    /**
     * pkId falls back to -1 when the caller gives none.
     */
    suspend fun getUserVideoProcessData(
        courseId: Long,
        videoId: Long,
        biz: String = BaseInfo.getInstance().biz,
        pkId: Long = -1
    ): CzUserVideo.GetUserVideoProcessDataRsp

    /**
     * biz is declared first, so every other argument must be named whenever the default is kept.
     */
    suspend fun reportDanceData(
        biz: String = BaseInfo.getInstance().biz,
        item: CzUserVideo.CZUserVideoItem,
        mode: CzUserVideo.CZNBGamePlayMode,
        extraInfo: String,
        pkTargets: List<CzUserVideo.CZPkTarget>,
        courseId: Long
    ): CzUserVideo.AddUserVideoRsp

    suspend fun updateTargetCalorie(
        biz: String = BaseInfo.getInstance().biz,
        userId: Long,
        courseId: Long,
        targetCalorie: Long
    ): CzUserVideo.UpdateTargetCalorieRsp

    /**
     * Returns the next section to play, based on the chapter, section, level and score just
     * reached.
     */
    suspend fun getBeautyStoryNextSection(
        biz: String = BaseInfo.getInstance().biz,
        userId: Long,
        chapterId: Int,
        sectionId: Long,
        level: FcgiCzStoryMode.CourseLevel,
        score: Long
    ): FcgiCzStoryMode.NextSectionRsp

    suspend fun reportBeautyStoryDanceData(
        biz: String = BaseInfo.getInstance().biz,
        result: FcgiCzStoryMode.UserSectionResult
    ): FcgiCzStoryMode.UserSectionResultRsp
}
