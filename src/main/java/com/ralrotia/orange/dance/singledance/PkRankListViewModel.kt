/*
 * Pages through a course's PK rank list and posts each page as an event. launchQueryFirstPage
 * resets the page counter before querying, while launchQueryNextPage reuses it. queryPkRankList
 * advances the counter after each page except an empty first one. The current user's own PK entry
 * is kept in an observable field. Opening a list entry or the user's own row reports a click and
 * routes to the single-dance screen with the stored course.
 */
package com.ralrotia.orange.dance.singledance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ralrotia.orange.base.EventViewModel
import com.ralrotia.orange.dance.CourseManager
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.orange.report.ReportProxy
import com.ralrotia.route.DMRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PkRankListViewModel @Inject constructor(
    private val courseManager: CourseManager
) : EventViewModel() {

    /**
     * Set by both launch methods and read by both open methods to build dance_data; while still
     * null, dance_data is sent as null.
     */
    private var courseData: CourseData? = null

    val user: ObservableField<PkUser> = ObservableField()
    private var pageIndex: Long = 0
    private var empty: ObservableBoolean = ObservableBoolean(true)


    private fun resetPageIndex() {
        pageIndex = 0L
    }

    fun launchQueryFirstPage(courseData: CourseData) {
        this.courseData = courseData
        launch {
            // Resetting inside the launch block makes this request start at offset 0 even after
            // earlier pages were loaded.
            resetPageIndex()
            val list = queryPkRankList(courseId = courseData.courseId)
            postEventData("pk_get_first_page", value = list)
        }
    }

    fun launchQueryNextPage(courseData: CourseData) {
        this.courseData = courseData
        launch {
            val list = queryPkRankList(courseId = courseData.courseId)
            postEventData("pk_get_next_page", value = list)
        }
    }

    private suspend fun queryPkRankList(courseId: Long): List<UserVideoItem>? {

        // The offset counts entries, not pages: after two loaded pages pageIndex is 2, so the
        // request starts at entry 100.
        val offset = pageIndex * 50 // 每页50个

        val result = courseManager.getPkRankList(courseId, offset)
        user.set(result.currentPkUser)
        // Only an empty first page returns null; an empty later page returns its empty list and
        // still advances pageIndex.
        if (result.userVideosList.size == 0 && pageIndex == 0L) {
            empty.set(true)
            return null
        } else {
            empty.set(false)
            pageIndex++
        }
        return result.userVideosList
    }

    fun openUserVideoItem(userVideoItem: UserVideoItem) {
        trackBattleInviteClick(courseData, userVideoItem.userId.toString())
        DMRouter.getInstance().build(SingleDanceActivity.HOST_SINGLE_DANCE)
            .withObject("dance_data", courseData?.let { DanceData(it) })
            .withObject("pk_user_video_item", userVideoItem)
            .jump()
    }

    fun openPkUser() {
        // Skips both tracking and navigation when the current user's score is 0.
        if (user.get()?.score == 0L) return
        trackBattleInviteClick(courseData, user.get()?.uid.toString())
        DMRouter.getInstance().build(SingleDanceActivity.HOST_SINGLE_DANCE)
            .withObject("dance_data", courseData?.let { DanceData(it) })
            .withObject("pk_user", user.get())
            .jump()
    }

    companion object {
        /**
         * Shared by both open methods; type is the course's dance type as text, and from defaults
         * to "rank_list".
         */
        fun trackBattleInviteClick(data: CourseData?, uid: String, from: String = "rank_list") {
            ReportProxy.reportEvent(
                "battle_invite_click",
                mapOf(
                    "to_userid" to uid,
                    "type" to data?.danceType.toString(),
                    "from" to from
                ))
        }
    }
}
