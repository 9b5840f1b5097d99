/*
 * Fetches and reports dance-course data for the signed-in user by forwarding each call to an
 * injected CourseServer. Most methods add the user id from userInfoProfile, fix paging sizes at 50
 * and wrap the raw response in a local data class, so callers never touch the server types for
 * lists and rankings. The server is assigned by Injector.inject during construction, and every
 * method is a suspend call that relies on that assignment.
 */
package com.ralrotia.orange.dance

import base.lib.di.component.Injector
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.beautystory.BeautyStoryNextConfig
import com.ralrotia.orange.dance.singledance.CourseListData
import com.ralrotia.orange.dance.singledance.CourseTagData
import com.ralrotia.orange.dance.singledance.TopPkUserListRsp
import com.ralrotia.orange.dance.singledance.UserPkRecommendListRsp
import com.ralrotia.orange.dance.singledance.UserVideoProcessDataRsp
import bellenor.cz.course.mvp.MvpCzCourse
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode
import bellenor.cz.uservideo.mvp.CzUserVideo

class CourseManager(
    private val userInfoProfile: UserInfoProfile
) {

    /**
     * Filled by Injector.inject in init. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var courseServer: CourseServer

    init {
        Injector.inject(this)
    }

    /**
     * Requests up to 50 courses from offset, with source type 1 and the tag's dance type, category
     * and difficulty. The raw list response is wrapped in CourseListData.
     */
    suspend fun getCourseListData(offset: Int, courseTag: CourseTagData): CourseListData {
        val rsp = courseServer.getCourseListData(
            offset,
            50,
            userInfoProfile.getUserId(),
            courseTag.danceType,
            1,
            courseTag.categoryCourseType,
            courseTag.difficulty
        )
        return CourseListData(rsp)
    }

    /**
     * Uses the same request as getCourseListData, but always from offset 0 with source type 2.
     * Only the first page of up to 50 is ever fetched.
     */
    suspend fun getSportCourseListData(courseTag: CourseTagData): CourseListData {
        val rsp = courseServer.getCourseListData(
            0,
            50,
            userInfoProfile.getUserId(),
            courseTag.danceType,
            2,
            courseTag.categoryCourseType,
            courseTag.difficulty
        )
        return CourseListData(rsp)
    }

    /**
     * The server fills biz with its default, so only the course, user and collect type come from
     * here.
     */
    suspend fun collectCourse(
        courseId: Long,
        type: MvpCzCourse.CollectType
    ): MvpCzCourse.CollectCourseRsp {
        return courseServer.collectCourse(courseId, userInfoProfile.getUserId(), type = type)
    }

    /**
     * The end index is inclusive. For example, start 0 gives end 49 (50 entries), and start 50
     * gives 50 to 99.
     */
    suspend fun getPkRankList(courseId: Long, start: Long): TopPkUserListRsp {
        val rsp = courseServer.getTopUserVideoList(
            courseId,
            userInfoProfile.getUserId(),
            start = start,
            end = start + 50 - 1
        )
        return TopPkUserListRsp(rsp)
    }

    suspend fun getUserPkRecommendList(courseId: Long): UserPkRecommendListRsp {
        val rsp = courseServer.getUserPkRecommendList(courseId, userInfoProfile.getUserId())
        return UserPkRecommendListRsp(rsp)
    }

    /**
     * No user id is sent here, and pkId keeps the server's default of -1.
     */
    suspend fun getUserVideoProcessData(courseId: Long, videoId: Long): UserVideoProcessDataRsp {
        val rsp = courseServer.getUserVideoProcessData(
            courseId,
            videoId
        )
        return UserVideoProcessDataRsp(rsp)
    }

    /**
     * The background music id travels as the server's extraInfo field. The response is returned
     * unwrapped.
     */
    suspend fun reportDanceData(
        item: CzUserVideo.CZUserVideoItem,
        playMode: CzUserVideo.CZNBGamePlayMode,
        bgmId: String,
        targets: List<CzUserVideo.CZPkTarget>,
        courseId: Long
    ): CzUserVideo.AddUserVideoRsp {
        return courseServer.reportDanceData(
            item = item,
            mode = playMode,
            extraInfo = bgmId,
            pkTargets = targets,
            courseId = courseId
        )
    }

    suspend fun updateTargetCalorie(courseId: Long, targetCalorie: Long): CzUserVideo.UpdateTargetCalorieRsp {
        return courseServer.updateTargetCalorie(
            userId = userInfoProfile.getUserId(),
            courseId = courseId,
            targetCalorie = targetCalorie
        )
    }

    /**
     * The user id comes from UserManager rather than userInfoProfile. Chapter, section, level and
     * score are copied from the finished section's result.
     */
    suspend fun getBeautyStoryNextSection(result: FcgiCzStoryMode.UserSectionResult): BeautyStoryNextConfig {
        return BeautyStoryNextConfig(
            courseServer.getBeautyStoryNextSection(
                userId = UserManager.getUserId(),
                chapterId = result.chapterID,
                sectionId = result.sectionID,
                level = result.level,
                score = result.score
            )
        )
    }

    /**
     * Passes the section result through unchanged, with the default biz.
     */
    suspend fun reportBeautyStoryDanceData(result: FcgiCzStoryMode.UserSectionResult): FcgiCzStoryMode.UserSectionResultRsp {
        return courseServer.reportBeautyStoryDanceData(result = result)
    }
}
